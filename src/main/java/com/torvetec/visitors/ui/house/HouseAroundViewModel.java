/*
 * Gives the nearby-places screen its repository and turns the navigate button click into a
 * one-shot navigateEvent. HouseAroundActivity observes that event and starts navigation with the
 * coordinates it read from its intent. The ViewModel keeps no map or location state of its own.
 */
package com.torvetec.visitors.ui.house;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class HouseAroundViewModel extends BaseViewModel<MainRepository> {

    public class UIChangeObservable{
        SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public HouseAroundViewModel(@NonNull Application application) {
        super(application);
        model=  Injection.provideRepository();
    }


    // 导航点击事件
    public BindingCommand navigateClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the activity, which supplies the coordinates and house description.
            uc.navigateEvent.call();
        }
    });

}
