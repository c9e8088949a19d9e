/*
 * Loads the signed-in user's guests from the repository and hands the fragment one flat list
 * through setGuestEvent, or fires failEvent on error. The response holds groups, each with a
 * pinyin letter and its children. showMyGuest stamps every child with its group's letter and joins
 * the groups in the order received; the fragment's headers and letter bar depend on that. The
 * constructor also listens on GuestEditViewModel's save token, so a saved guest triggers a reload.
 */
package com.torvetec.visitors.ui.addressbook;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.entity.GuestListEntity;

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
import me.goldze.mvvmhabit.utils.ToastUtils;

public class GuestListViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uc=new UIChangeObservable();

    public GuestListViewModel(@NonNull Application application) {
        super(application);
        model= Injection.provideRepository();
        //注册修改客户信息的信息接收器
        Messenger.getDefault().register(this, GuestEditViewModel.TOKEN_SAVE_GUEST, String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                getMyGuest();
            }
        });
    }

    /**
     * 查询所有客户信息
     */
    public void getMyGuest(){
        String customerMobile=model.getUser().getMobile();
        // The user's mobile is read at call time, so each reload queries with the current user.
        addSubscribe(model.getMyGuest(customerMobile,"").compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
        .subscribe(new Consumer<GuestListEntity>() {
            @Override
            public void accept(GuestListEntity guestListEntity) throws Exception {
                showMyGuest(guestListEntity);
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                // failEvent fires before the toast so the fragment can stop its refresh spinner
                // even though no list arrives.
                uc.failEvent.call();
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    private void showMyGuest(GuestListEntity guestListEntity) {
        List<GuestEntity> guestList=new ArrayList<>();
        // A null response or a null group list still posts an empty list, so the fragment clears
        // its rows and ends refreshing.
        if(guestListEntity==null||guestListEntity.getList()==null){
            uc.setGuestEvent.setValue(guestList);
            return;
        }
        List<GuestListEntity.ListData> datas=guestListEntity.getList();
        // Groups A:[Ann, Amy] and B:[Bob] become [Ann(A), Amy(A), Bob(B)]. Order is kept, so each
        // letter's rows stay together.
        for(int i=0;i<datas.size();i++){
            String pinyin=datas.get(i).getPinyin();
            List<GuestEntity> childs=datas.get(i).getChildren();
            for(int j=0;j<childs.size();j++){
                childs.get(j).setPinyin(pinyin);
            }
            guestList.addAll(childs);
        }
        uc.setGuestEvent.setValue(guestList);
    }

    /**
     * Opens ColleagueFragment through a container activity.
     */
    public BindingCommand colleagueClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(ColleagueFragment.class.getCanonicalName());
        }
    });

    /**
     * setGuestEvent carries a full replacement list; failEvent carries no data and only signals
     * that the load ended.
     */
    public class UIChangeObservable{
        SingleLiveEvent<List<GuestEntity>>setGuestEvent=new SingleLiveEvent<>();
        SingleLiveEvent<Void> failEvent=new SingleLiveEvent<>();
    }
}
