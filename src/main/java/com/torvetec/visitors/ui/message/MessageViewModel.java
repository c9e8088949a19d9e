/*
 * Builds each visit-log request from the saved user's mobile and a page index. It reports success
 * or failure through SingleLiveEvents that the fragment observes. Unread counts are read straight
 * from the repository each time they are asked for. Status-line and warning taps only raise
 * events, except that a status-line tap while disconnected also starts a reconnect.
 */
package com.torvetec.visitors.ui.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.entity.VisitorsLogListEntity;
import com.torvetec.visitors.im.mqtt.MqttManager;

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

/**
 * Messages tab: pages through the visit log of all visitors (newest first), reads each visitor's
 * unread chat count from the local store, and turns the status-line and warning taps into events.
 */
public class MessageViewModel extends BaseViewModel<MainRepository> {
    /**
     * Page size of the visit-log request; a shorter page is the last one.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Public so the fragment can observe these events; each SingleLiveEvent hands a value to its
     * observer once.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        SingleLiveEvent<List<VisitorsLogEntity>> setVisitorsEvent = new SingleLiveEvent<>();
        //加载失败
        SingleLiveEvent<Void> loadFailEvent = new SingleLiveEvent<>();
        //正在重连
        SingleLiveEvent<Void> reconnectEvent = new SingleLiveEvent<>();
        //警告图标点击
        SingleLiveEvent<Void> warnEvent = new SingleLiveEvent<>();
    }

    public MessageViewModel(@NonNull Application application) {
        super(application);
        // The repository from Injection supplies both the saved user and the visit-log request.
        model = Injection.provideRepository();
    }

    /**
     * 获取访客列表，index从0开始
     */
    public void getVisitors(int index) {
        Map<String, String> param = new HashMap<>();
        param.put("mobile", model.getUser().getMobile());
        // No clientOpenId: the log of every visitor is asked for.
        param.put("index", index + "");
        // Index and page size go out as strings; for example, index 2 with a page size of 20 asks
        // for the third page.
        param.put("pageSize", PAGE_SIZE + "");
        // addSubscribe registers the subscription with the base view model. The schedulers
        // transformer delivers results on the main thread, which the setValue calls below need.
        // The exception transformer turns errors into ResponseThrowable, the type the failure
        // consumer expects.
        addSubscribe(model.getVisitorsLog(param)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<VisitorsLogListEntity>() {
                    @Override
                    public void accept(VisitorsLogListEntity visitorsLogListEntity) throws Exception {
                        // The list can be null; the fragment treats a null list as an empty, and
                        // therefore last, page.
                        uc.setVisitorsEvent.setValue(visitorsLogListEntity.getList());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The failure event is sent before the toast, and the fragment uses it to
                        // step its page index back.
                        uc.loadFailEvent.call();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 该访客的未读聊天消息数
     */
    public long getUnreadCount(String clientOpenId) {
        // Runs on the calling thread and is called once per row bind, so each list refresh queries
        // the local store again.
        return model.getUnreadTwMsgCount(clientOpenId);
    }

    /**
     * 点击状态栏：未连接时重连消息服务
     */
    public BindingCommand reconnectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // When already connected, a tap does nothing and sends no event.
            if (!MqttManager.getInstance().isConnected()) {
                // The event comes first so the title shows "connecting" at once; the reconnect
                // outcome arrives later through the MQTT status event.
                uc.reconnectEvent.call();
                MqttManager.getInstance().reconnect();
            }
        }
    });

    public BindingCommand warnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the tap; the fragment checks the notification setting itself before
            // showing a dialog.
            uc.warnEvent.call();
        }
    });
}
