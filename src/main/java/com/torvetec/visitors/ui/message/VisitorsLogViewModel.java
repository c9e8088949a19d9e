/*
 * Supplies the visit log screen with data by loading one client's profile and their paged visit
 * log from the repository. Results reach the activity through the one-shot events in
 * UIChangeObservable. Both requests run through RxJava with the scheduler and exception
 * transformers and are registered with addSubscribe. Layout binding commands handle the copy,
 * call, edit and chat actions, and all but copy read the guestEntity stored from the profile
 * response.
 */
package com.torvetec.visitors.ui.message;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.entity.GuestInfoRes;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.entity.VisitorsLogListEntity;
import com.torvetec.visitors.im.ui.activity.ChatActivity;
import com.torvetec.visitors.ui.addressbook.GuestEditFragment;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class VisitorsLogViewModel extends BaseViewModel<MainRepository> {
    /**
     * Read once from the repository at construction; its mobile identifies the user in
     * getGuestInfo, while getGuestLog reads the user from the repository again on each call.
     */
    private UserEntity userEntity;//用户信息实体
    /**
     * Null until getGuestInfo succeeds; the edit, call and chat commands read it.
     */
    private GuestEntity guestEntity;

    /**
     * The activity sets this to GONE when the profile response holds no client.
     */
    public ObservableInt isGuestVisible = new ObservableInt(View.VISIBLE);
    /**
     * Holds the total count from the latest log response, as a string.
     */
    public ObservableField<String> totalCountField = new ObservableField<>();
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public VisitorsLogViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        userEntity = model.getUser();
    }

    public void getGuestInfo(String clientOpenId) {
        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        addSubscribe(model.getGuestInfo(userEntity.getMobile(),clientOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<GuestInfoRes>() {
                    @Override
                    public void accept(GuestInfoRes guestInfoRes) throws Exception {
                        hideLoading();
                        guestEntity = guestInfoRes.getMyClient();
                        // Posts null when the response has no client, and the activity then hides
                        // the header.
                        uc.guestEntityEvent.setValue(guestEntity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    public void getGuestLog(String index,String clientOpenId) {
        // index is the zero-based page number as a string. pageSize is fixed at 10, and the
        // activity's end-of-data check relies on that value.
        Map<String, String> param = new HashMap<>();
        param.put("mobile", model.getUser().getMobile());
        param.put("clientOpenId", clientOpenId);
        param.put("index", index);
        param.put("pageSize", "10");
        addSubscribe(model.getVisitorsLog(param)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<VisitorsLogListEntity>() {
                    @Override
                    public void accept(VisitorsLogListEntity visitorsLogListEntity) throws Exception {
                        // Only the total count and the page list are forwarded, and the log
                        // request shows no loading indicator.
                        totalCountField.set(visitorsLogListEntity.getTotalCount()+"");
                        uc.setVisitorsLogEvent.setValue(visitorsLogListEntity.getList());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // On failure only a toast is shown and no log event is posted.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * One-shot events that the activity observes in initViewObservable.
     */
    public class UIChangeObservable {
        SingleLiveEvent<GuestEntity> guestEntityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> copyClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<String> callEvent = new SingleLiveEvent<>();
        SingleLiveEvent<List<VisitorsLogEntity>> setVisitorsLogEvent = new SingleLiveEvent<>();
    }
    /**
     * Only signals the activity, which reads the name from its binding.
     */
    public BindingCommand copyNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.copyClickEvent.call();
        }
    });

    public BindingCommand editCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes the profile as loaded so far to the edit fragment.
            bundle.putSerializable("guestEntity", guestEntity);
            startContainerActivity(GuestEditFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand callClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The number is checked here so the activity's call observer always gets a non-empty
            // one; otherwise a toast reports that the current client's phone number is empty.
            if (guestEntity != null && StringUtils.isNotEmpty(guestEntity.getClientMobile())) {
                uc.callEvent.setValue(guestEntity.getClientMobile());
            }else {
                ToastUtils.showShort("当前客户的电话号码为空");
            }
        }
    });

    public BindingCommand dxClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing until the profile has loaded; the chat opens with unread fixed at 100
            // and the client's openId.
            if (guestEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("unread", 100);
                bundle.putString("clientOpenId", guestEntity.getClientOpenId());
                startActivity(ChatActivity.class, bundle);
            }
        }
    });
}
