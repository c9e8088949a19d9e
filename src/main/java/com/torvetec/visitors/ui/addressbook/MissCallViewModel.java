/*
 * Gives the missed-call screen access to the repository's missed-call list, deletion and clearing.
 * It turns a button click and a bus notification into one-shot events that the view observes.
 * refreshEvent fires when any sender posts TOKEN_NEW_MISS_CALL. clearEvent fires on the clear
 * button. The view answers these by calling getMissCallList or clearMissCall, because the events
 * themselves load and delete nothing.
 */
package com.torvetec.visitors.ui.addressbook;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.im.enity.CallEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MissCallViewModel extends BaseViewModel<MainRepository> {
    /**
     * Other code posts a message with no argument under this token on the Messenger bus to say
     * that a new missed call exists.
     */
    public static final String TOKEN_NEW_MISS_CALL = "token_new_miss_call";
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //刷新事件
        SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
        //清空事件
        SingleLiveEvent<Void> clearEvent = new SingleLiveEvent<>();
        SingleLiveEvent<List<CallEntity>> setMissCallEvent = new SingleLiveEvent<>();
    }

    /**
     * Only signals the view. Nothing is removed until the view calls clearMissCall.
     */
    public BindingCommand clearClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.clearEvent.call();
        }
    });

    public MissCallViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();

        //注册收到新增未接来电的推送
        Messenger.getDefault().register(MissCallViewModel.this, TOKEN_NEW_MISS_CALL, new BindingAction() {
            @Override
            public void call() {
                // The bus callback only asks the view to reload. The data is read later through
                // getMissCallList.
                uc.refreshEvent.call();
            }
        });
    }

    /**
     * 获取未接来电列表
     */
    public void getMissCallList(int pageNum) {
        // The read runs on the calling thread. LiveData.setValue must run on the main thread, so
        // this method must be called from there.
        List<CallEntity> missCallList = model.getMissCallList(pageNum);
        uc.setMissCallEvent.setValue(missCallList);
    }

    /**
     * 删除当前选中的未接来电
     */
    public void delMissCall(CallEntity entity) {
        model.delMissCall(entity);
    }

    /**
     * 清空所有未接来电
     */
    public void clearMissCall() {
        model.clearAllMissCall();
    }

}
