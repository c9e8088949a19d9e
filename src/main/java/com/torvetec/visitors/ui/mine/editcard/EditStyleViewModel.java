/*
 * Backs the style editing screen. cardDetailEntity is read from the repository, and the two
 * binding commands only forward clicks to the fragment through uc. delAllStyle sends all queued
 * ids together with the user's id in one request, with loading shown until it ends. Success
 * broadcasts edit_update_card and closes the screen; failure toasts the message.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardDetailEntity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EditStyleViewModel extends BaseViewModel<MainRepository> {
    /**
     * Supplies the agent show list that the fragment copies for editing.
     */
    public CardDetailEntity cardDetailEntity;

    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        SingleLiveEvent<Void> delAllEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    }

    //全部删除
    public BindingCommand delAllClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.delAllEvent.call();
        }
    });
    //保存
    public BindingCommand saveClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // No validation here, because the fragment holds the ids and decides what to send.
            uc.saveEvent.call();
        }
    });

    public EditStyleViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        cardDetailEntity = model.getCardDetail();
    }

    /**
     * 保存
     */
    public void delAllStyle(String delIds) {
        // Both callbacks call hideLoading, so the dialog closes whether the request succeeds or
        // fails.
        showLoading();
        // A single request carries every queued id, comma-joined, with the current user's id.
        addSubscribe(model.delPersonalStyle(model.getUser().getId(),delIds)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object model) throws Exception {
                        hideLoading();
                        // Sent before finish so screens listening for this token can refresh the
                        // card.
                        Messenger.getDefault().sendNoMsg("edit_update_card");
                        finish();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }
}
