/*
 * Runs the entrust requests for the entrust screens and passes each result to observers through
 * the single-use events in uc. Every request method builds the same chain: a repository
 * observable, the thread-scheduling and error-conversion transformers, and a subscription
 * registered with addSubscribe. A success posts to the matching event in UIChangeObservable. A
 * failure only shows a short toast with the error message and posts nothing. The list fragments
 * call getEntrustList with a type string and a page, and read the rows from entrustListEvent.
 */
package com.torvetec.visitors.ui.mine.entrust;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.EntrustCountEntity;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.entity.EntrustRes;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TrustViewModel extends BaseViewModel<MainRepository> {

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Read once from the repository in the constructor.
     */
    public UserEntity userEntity;

    public TrustViewModel(@NonNull Application application) {
        super(application);
        // The repository comes from Injection rather than a constructor argument, and it must be
        // set before the next line reads the user from it.
        model = Injection.provideRepository();
        userEntity = model.getUser();
    }

    public void getEntrustCount() {
        // addSubscribe registers the subscription with BaseViewModel instead of dropping the
        // Disposable.
        addSubscribe(model.getEntrustCount()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的过滤转换
                .subscribe(new Consumer<EntrustCountEntity>() {
                    @Override
                    public void accept(EntrustCountEntity entity) throws Exception {
                        uc.entrustCountEvent.setValue(entity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }

    public void getEntrustList(String entrustType, int page) {
        addSubscribe(model.getEntrustList(entrustType, page)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的过滤转换
                .subscribe(new Consumer<EntrustRes>() {
                    @Override
                    public void accept(EntrustRes entrustRes) throws Exception {
                        // Only the inner list is forwarded; the other fields of EntrustRes stop
                        // here. The list fragments use its size to detect the last page.
                        uc.entrustListEvent.setValue(entrustRes.getList());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }

    public void getEntrustDetail(String entrustId) {
        addSubscribe(model.getEntrustDetail(entrustId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的过滤转换
                .subscribe(new Consumer<EntrustEntity>() {
                    @Override
                    public void accept(EntrustEntity entrustEntity) throws Exception {
                        // The fetched record is posted whole to entrustDetailEvent.
                        uc.entrustDetailEvent.setValue(entrustEntity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }

    public void updateEntrust(String entrustId) {
        addSubscribe(model.updateEntrust(entrustId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的过滤转换
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The update reply carries nothing to pass on, so call() fires
                        // updateSuccEvent without a payload.
                        uc.updateSuccEvent.call();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }


    /**
     * Groups one event per request. As SingleLiveEvent instances they deliver each value once, so
     * a fragment that starts observing again does not receive an old page a second time.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<EntrustCountEntity> entrustCountEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<EntrustEntity>> entrustListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<EntrustEntity> entrustDetailEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> updateSuccEvent = new SingleLiveEvent<>();
    }

}
