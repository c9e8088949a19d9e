/*
 * Runs the estate name search for EstateSearchFragment. The search input is bound to
 * textChangeCommand. Non-empty text shows the clear icon and sends a request with the user's
 * mobile, the text and idType. Empty text hides the icon, cancels any request still in flight and
 * posts null so the list empties. Results and errors come back asynchronously: the entity goes to
 * the fragment through searchListEvent, and an error goes to a toast.
 */
package com.torvetec.visitors.ui.house;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.EstateSearchEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EstateSearchViewModel extends BaseViewModel<MainRepository> {

    /**
     * The fragment's adapter also reads this to highlight the matched part of each name.
     */
    public ObservableField<String> keyWord = new ObservableField<>("");
    // 搜索关键字清空按钮的显示与隐藏
    public ObservableInt closeIconVisible = new ObservableInt(View.GONE);
    public static final String SELECT_ESTATE_NAME = "select_estate_name";
    /**
     * Sent with every request. It is replaced by setIdType, which the fragment calls in initData
     * before any search.
     */
    private String idType = "community";
    /**
     * Only the latest request is kept, so it can be cancelled by the next keystroke or by
     * clearing.
     */
    private Disposable searchDisposable;

    public class UIChangeObservable{
        SingleLiveEvent<EstateSearchEntity> searchListEvent = new SingleLiveEvent();
    }
    public UIChangeObservable uc = new UIChangeObservable();

    public EstateSearchViewModel(@NonNull Application application) {
        super(application);
        model=  Injection.provideRepository();
    }

    public void setIdType(String idType){
        this.idType = idType;
    }

    /**
     * 根据小区名称，获取小区列表
     */
    private void getEstateSearch(String name){
        // Every non-empty text change issues its own request and drops the one before, so each
        // result replaces the whole list shown.
        if (searchDisposable != null) searchDisposable.dispose();
        // addSubscribe also registers the request with the ViewModel's own subscriptions, so it is
        // released with the ViewModel as well as by the manual dispose.
        addSubscribe(searchDisposable = model.getSearchEstate(model.getUser().getMobile(),name,idType)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<EstateSearchEntity>() {
                    @Override
                    public void accept(EstateSearchEntity entity) throws Exception {
                        // The whole entity is forwarded, and the fragment swaps its list for
                        // entity.getList().
                        uc.searchListEvent.setValue(entity);
                    }
                },(Consumer) new Consumer<ResponseThrowable>(){
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }


    // 搜索框关键字清空事件
    public BindingCommand clearInputClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only resets the keyword. The list and the icon change when textChangeCommand
            // receives the empty text.
            keyWord.set("");
        }
    });


    // 搜索框输入框文字监听
    public BindingCommand textChangeCommand = new BindingCommand(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // Null and empty text both count as a cleared box.
            if(StringUtils.isEmpty(s)){
                closeIconVisible.set(View.GONE);
                // Cancelling here stops a late response from refilling the list after the user has
                // cleared the box.
                if (searchDisposable != null) searchDisposable.dispose();
                uc.searchListEvent.setValue(null);
            }else{
                closeIconVisible.set(View.VISIBLE);
                getEstateSearch(s);
            }
        }
    });


}
