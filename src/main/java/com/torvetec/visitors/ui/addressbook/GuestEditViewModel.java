/*
 * Holds a guest being added or edited, checks it when the confirm command fires, and submits it
 * through the repository's saveOrUpdateGuest call. The screen binds to guestEntity and isMale.
 * setGuestEntity seeds both from an existing record, and okClick writes isMale back into the
 * entity's sex code before addGuest builds the request map. On success it shows a toast,
 * broadcasts under TOKEN_SAVE_GUEST so that GuestListViewModel reloads, and closes the screen. On
 * failure it only shows the error message.
 */
package com.torvetec.visitors.ui.addressbook;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.GuestEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class GuestEditViewModel extends BaseViewModel<MainRepository> {
    /**
     * Messenger token shared with GuestListViewModel, which re-fetches the guest list whenever a
     * message arrives under it.
     */
    public static final String TOKEN_SAVE_GUEST ="token_save_guest";

    /**
     * Bound form state: a blank entity for a new guest, or replaced whole by setGuestEntity when
     * editing.
     */
    public GuestEntity guestEntity=new GuestEntity();
    /**
     * Starts as true, so a new guest is saved with sex code "1" unless the user switches the
     * toggle.
     */
    public ObservableBoolean isMale=new ObservableBoolean(true);

    public UIChangeObservable uc=new UIChangeObservable();

    public GuestEditViewModel(@NonNull Application application) {
        super(application);
        model= Injection.provideRepository();
    }

    public void setGuestEntity(GuestEntity guestEntity) {
        this.guestEntity = guestEntity;
        // Only the code "2" counts as not male. "1", null or any other value shows as male; a
        // record with a null sex, for example, selects the male option.
        isMale.set(!"2".equals(guestEntity.getClientSex()));
        // set() only notifies when the value changes, so this forces bound views to refresh even
        // when the toggle already held the same value.
        isMale.notifyChange();
    }

    /**
     * 保存客户信息
     */
    public void addGuest() {
        // Owner mobile, nickname, client mobile and sex are always sent; label and remark are
        // added only when non-empty.
        Map<String,String> map=new HashMap<>();
        map.put("mobile",model.getUser().getMobile());
        map.put("clientNickName",guestEntity.getClientNickName());
        map.put("clientMobile",guestEntity.getClientMobile());
        map.put("clientSex",guestEntity.getClientSex());
        if(StringUtils.isNotEmpty(guestEntity.getClientLabel())){
            map.put("clientLabel",guestEntity.getClientLabel());
        }
        if(StringUtils.isNotEmpty(guestEntity.getRemark())){
            map.put("remark",guestEntity.getRemark());
        }
        // A guest without an open id is flagged as manually entered, and one with an id sends the
        // id instead, so "source" and "clientOpenId" never appear together.
        if(StringUtils.isEmpty(guestEntity.getClientOpenId())){
            map.put("source","manual"); //添加手动标志
        }else{
            map.put("clientOpenId",guestEntity.getClientOpenId());
        }
        // The transformers switch threads and turn errors into ResponseThrowable before the error
        // consumer sees them; addSubscribe registers the subscription with the base view model.
        addSubscribe(model.saveOrUpdateGuest(map)
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ToastUtils.showShort("保存成功");
                                // The broadcast goes out before finish(), while this view model is
                                // still active.
                                Messenger.getDefault().send("保存成功",TOKEN_SAVE_GUEST);
                                finish();
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }));
    }

    public BindingCommand okClick=new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Nickname and mobile are required. The checks stop at the first empty field, so only
            // one toast appears.
            if(StringUtils.isEmpty(guestEntity.getClientNickName())){
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if(StringUtils.isEmpty(guestEntity.getClientMobile())){
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // The toggle is copied into the entity only here, just before saving, so the request
            // always carries "1" or "2" whatever the entity held before.
            guestEntity.setClientSex(isMale.get()?"1":"2");

            addGuest();
        }
    });

    public class UIChangeObservable{
        SingleLiveEvent<Void> saveEvent=new SingleLiveEvent<>();
    }
}
