/*
 * Drives the colleague picker: it holds the search keyword, exposes clear, search, show and
 * confirm commands, and makes two requests. getMyColleague queries with the user's mobile and the
 * keyword, flattens the grouped response into one list in which each colleague carries its group's
 * pinyin, and hands that list to the fragment through setColleagueEvent. Confirm only fires
 * okEvent, so the fragment, which owns the selection, validates it and calls addTrustWorker. On
 * success addTrustWorker sends EDIT_UPDATE_CARD so the card screen reloads, then finishes this
 * screen.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.ColleagueEntity;
import com.torvetec.visitors.entity.ColleagueListEntity;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EditColleagueViewModel extends BaseViewModel<MainRepository> {
    //搜索关键词
    public ObservableField<String> keywordField = new ObservableField<>("");
    /**
     * Starts hidden to match the empty initial keyword.
     */
    public ObservableInt closeIconVisible = new ObservableInt(View.GONE);

    public UIChangeObservable uc = new UIChangeObservable();
    private UserEntity userEntity;
    /**
     * Read from cache at construction; the fragment seeds its selection from this detail's worker
     * list.
     */
    public CardDetailEntity cardDetailEntity;

    public EditColleagueViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        userEntity = model.getUser();
        cardDetailEntity = model.getCardDetail();
    }

    //监听搜索输入框
    public BindingCommand textChangeCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // The clear icon shows only while the box has text.
            if (StringUtils.isEmpty(s))
                closeIconVisible.set(View.GONE);
            else
                closeIconVisible.set(View.VISIBLE);
        }
    });
    //清空
    public BindingCommand clearCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The keyword is reset before the reload so the request runs with an empty keyword.
            keywordField.set("");
            getMyColleague();
        }
    });
    //点击搜索
    public BindingCommand searchCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getMyColleague();
        }
    });
    //展开我选择的人员
    public BindingCommand showCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.showEvent.call();
        }
    });
    //点击确定按钮
    public BindingCommand okClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.okEvent.call();
        }
    });

    //UI事件观察者
    public class UIChangeObservable {
        //展开已选人员事件
        SingleLiveEvent<Void> showEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> okEvent = new SingleLiveEvent<>();
        SingleLiveEvent<List<ColleagueEntity>> setColleagueEvent = new SingleLiveEvent<>();
    }

    /**
     * 新增或修改同事
     *
     * @param trustWorkerList 以逗号分隔的同事手机号
     */
    public void addTrustWorker(String trustWorkerList) {
        showLoading();
        addSubscribe(model.addTrustWorker(userEntity.getMobile(), trustWorkerList)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        // The message goes out before finish, so the card screen registered for
                        // this token reloads its detail.
                        Messenger.getDefault().sendNoMsg(EditCardViewModel.EDIT_UPDATE_CARD);
                        finish();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }

    /**
     * 获取我的同事
     */
    public void getMyColleague() {
        showLoading();
        // Sends the keyword as it is at call time, so search, clear and the fragment's search key
        // all pass the current text.
        addSubscribe(model.getMyColleague(userEntity.getMobile(), keywordField.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<ColleagueListEntity>() {
                    @Override
                    public void accept(ColleagueListEntity colleagueListEntity) throws Exception {
                        hideLoading();
                        showMyColleague(colleagueListEntity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }

    private void showMyColleague(ColleagueListEntity colleagueListEntity) {
        // With no response or no list, no event fires and the fragment keeps its current results.
        if (colleagueListEntity == null || colleagueListEntity.getList() == null)
            return;
        List<ColleagueListEntity.ListData> list = colleagueListEntity.getList();
        List<ColleagueEntity> colleagueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Groups are flattened in order, each child tagged with its group's pinyin. Example:
            // group A with x and y, then group B with z, gives x(A), y(A), z(B), the order the
            // adapter's headers depend on.
            String pinyin = list.get(i).getPinyin();
            List<ColleagueEntity> tmpList = list.get(i).getChildren();
            for (int j = 0; j < tmpList.size(); j++) {
                tmpList.get(j).setPinyin(pinyin);
            }
            colleagueList.addAll(tmpList);
        }
        uc.setColleagueEvent.setValue(colleagueList);
    }

}
