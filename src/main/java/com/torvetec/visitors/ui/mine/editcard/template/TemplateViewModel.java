/*
 * Backs the template screen. At construction it reads the user and card once from the repository
 * and wires two binding commands. saveClick and shareClick do no work themselves. They only fire
 * saveEvent or shareEvent on uc, and whatever observes those events does the actual save or share.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.UserEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TemplateViewModel extends BaseViewModel<MainRepository> {

    public UserEntity userEntity;
    public CardEntity cardEntity;
    //保存
    public BindingCommand saveClick;
    //分享
    public BindingCommand shareClick;

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The events are package-private, so only code in this package can observe them.
     */
    public class UIChangeObservable {
        //保存
        SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    }

    public TemplateViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        saveClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Sends a signal with no data. The observer must read whatever it saves from its
                // own views.
                uc.saveEvent.call();
            }
        });
        shareClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                uc.shareEvent.call();
            }
        });

        // Read once here. Nothing in this class reads them again, so later changes require a new
        // view model or reassigning the fields.
        userEntity = model.getUser();
        cardEntity = model.getCard();
    }
}
