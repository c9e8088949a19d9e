/*
 * Supplies the poster screen's save and share buttons and loads share text from the repository.
 * The two click commands only fire saveEvent and shareEvent; the capture work happens in the
 * observing activity. getShareWordType requests the categories for a house type, and
 * getShareWordList requests the texts for a chosen category. Each publishes its result list
 * through its own event; on failure both show the error message as a toast and publish nothing.
 */
package com.torvetec.visitors.ui.house.houseposter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.DictTypeEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HousePosterViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Fetched once in the constructor, right after model is set, since getCard needs the
     * repository.
     */
    public CardEntity cardEntity;
    private Disposable shareWordDisposable;

    public HousePosterViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        cardEntity = model.getCard();
    }

    public class UIChangeObservable {
        /**
         * Payload-free signals; the activity reacts to each by screenshotting the current poster.
         */
        SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();

        SingleLiveEvent<List<DictTypeEntity>> typeDataEvent = new SingleLiveEvent<>();
        SingleLiveEvent<List<DictTypeEntity>> dataListEvent = new SingleLiveEvent<>();
    }

    //保存
    public BindingCommand saveClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            uc.saveEvent.call();
        }
    });

    //分享
    public BindingCommand shareClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.shareEvent.call();
        }
    });

    /**
     * 获取分享文案分类
     */
    public void getShareWordType(String houseType) {
        // The dictionary key is built from the house type, so "rent" queries "title_rent". Results
        // are delivered on the main thread through typeDataEvent.
        addSubscribe(model.getShareWordType("title_" + houseType).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<List<DictTypeEntity>>() {
                    @Override
                    public void accept(List<DictTypeEntity> entities) throws Exception {
                        uc.typeDataEvent.setValue(entities);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
    /**
     * 获取分享文案
     */
    public void getShareWordList(String market, String houseName, String wordId) {
        // A newer request replaces the one still in flight, so only the last requested list
        // arrives.
        if (shareWordDisposable != null) shareWordDisposable.dispose();
        // The assignment inside addSubscribe keeps a handle on the newest request for the dispose
        // check above. addSubscribe still lets the view model clear it together with its other
        // subscriptions.
        addSubscribe(shareWordDisposable = model.getShareWordList(market, houseName, wordId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<List<DictTypeEntity>>() {
                    @Override
                    public void accept(List<DictTypeEntity> entities) throws Exception {
                        uc.dataListEvent.setValue(entities);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // No event fires on failure, so observers of dataListEvent keep the last
                        // list they received.
                        ToastUtils.showShort(throwable.getMessage());

                    }
                }));
    }

}
