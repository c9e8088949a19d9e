/*
 * Runs the VIP checkout: genOrderNo asks the repository for an order number, then goPay turns it
 * into a payment order. The outcome is published to BuyVipActivity through the single-delivery
 * events in UIChangeObservable. The loading indicator stays up across both requests and is hidden
 * when either request fails or when the second succeeds. The constructor also listens on the
 * Messenger for a payment result under TOKEN_BUY_VIP_RESULT; result 0 marks the stored user as
 * VIP, and any result finishes the screen.
 */
package com.torvetec.visitors.ui.vip;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.OrderEntity;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class BuyVipViewModel extends BaseViewModel<MainRepository> {

    /**
     * The token that payment results are sent under; an Integer payload of 0 counts as success.
     */
    public static final String TOKEN_BUY_VIP_RESULT = "token_buy_vip_result";

    public CardEntity cardEntity = new CardEntity();
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Loaded once at construction; the result handler updates and saves this same instance.
     */
    public UserEntity userEntity;

    public BuyVipViewModel(@NonNull Application application) {
        super(application);
        this.model = Injection.provideRepository();
        userEntity = model.getUser();

        Messenger.getDefault().register(this, TOKEN_BUY_VIP_RESULT, Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer o) {
                // Only 0 upgrades the user; for example -1 still finishes the screen but leaves
                // vipType unchanged.
                if(o == 0){
                    // Writes "1" locally and saves it through the repository, so later reads of
                    // the user see the VIP state.
                    userEntity.setVipType("1");
                    model.saveUser(userEntity);
                }
                BuyVipViewModel.this.finish();
            }
        });
    }

    public void genOrderNo(String attributeType){
        // The indicator is hidden only in the failure branch below or in goPay's callbacks, so on
        // success it stays up while the second request runs.
        showLoading();
        addSubscribe(model.genOrderNo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long orderNo) throws Exception {
                        // attributeType is carried from the caller through to the payment order
                        // request.
                        goPay(orderNo,attributeType);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        uc.failEvent.setValue("生成订单编号失败");
                    }
                }));
    }

    private void goPay(Long orderNo,String attributeType){
        addSubscribe(model.goPay(orderNo,"0",attributeType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<OrderEntity>() {
                    @Override
                    public void accept(OrderEntity result) throws Exception {
                        hideLoading();
                        // Delivered once to the activity's observer, which stores the order and
                        // reveals the pay button.
                        uc.orderEntityEvent.setValue(result);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        // Both request failures end in failEvent with their own message, and the
                        // activity finishes once the dialog is confirmed.
                        uc.failEvent.setValue("下单失败");
                    }
                }));
    }

    /**
     * Each SingleLiveEvent delivers a value once rather than replaying it, so an observer that
     * attaches again does not repeat a dialog or a payment.
     */
    public class UIChangeObservable {
        SingleLiveEvent<OrderEntity> orderEntityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> backClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> payClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<String> failEvent = new SingleLiveEvent<>();
    }

    /**
     * Bound from the layout; it only raises the event, and the activity decides whether to leave.
     */
    public BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.backClickEvent.call();
        }
    });

    /**
     * The activity ignores this event until an order has arrived.
     */
    public BindingCommand payClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.payClickEvent.call();
        }
    });
}
