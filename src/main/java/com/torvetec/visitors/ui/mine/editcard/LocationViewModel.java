/*
 * Holds the marker position chosen in LocationActivity and exposes two commands: one fires
 * locationEvent so the activity re-centres on live location, and the other sends markerPos over
 * Messenger under TOKEN_LOCATION_MARKER and then closes the screen.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/*
 * @描述： //地图
 */
public class LocationViewModel extends BaseViewModel<MainRepository> {

    //获取标记坐标的TOKEN
    public static final String TOKEN_LOCATION_MARKER = "token_location_marker";
    /**
     * Written by the activity for every marker it adds; it is null until a marker exists and is
     * sent as is on confirm.
     */
    public LatLng markerPos;
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //回到当前位置
        SingleLiveEvent<Void> locationEvent = new SingleLiveEvent<>();
    }

    public LocationViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    //回到当前位置
    public BindingCommand locationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.locationEvent.call();
        }
    });

    //确认
    public BindingCommand okClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The message goes out before finish, so a receiver registered for the token gets the
            // position while this screen closes.
            Messenger.getDefault().send(markerPos, TOKEN_LOCATION_MARKER);
            finish();
        }
    });
}
