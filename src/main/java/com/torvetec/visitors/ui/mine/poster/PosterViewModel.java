/*
 * Loads poster categories and poster lists from the repository and delivers them to the fragments
 * through live events. Each request shows the loading indicator, runs through the shared scheduler
 * and exception transformers, and hides the indicator on both success and error. Success posts the
 * list to its event; an error shows its message as a toast. The user and card entities are read
 * once at construction and exposed for the fragments' VIP and QR code checks.
 */
package com.torvetec.visitors.ui.mine.poster;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.DictTypeEntity;
import com.torvetec.visitors.entity.PosterEntity;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PosterViewModel extends BaseViewModel<MainRepository> {

    /**
     * Holds the events the fragments observe; each event is fed by one request method.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public UserEntity userEntity;
    public CardEntity cardEntity;

    public PosterViewModel(@NonNull Application application) {
        super(application);
        // The repository is taken from Injection here rather than passed in through the
        // constructor.
        model = Injection.provideRepository();
        userEntity = model.getUser();
        cardEntity = model.getCard();
    }

    public void getPosterType() {
        showLoading();

        // "poster" selects the category list; PosterFragment later passes each returned entry's
        // dictType to a page, which sends it to getPosterData.
        addSubscribe(model.getPosterType("poster")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<List<DictTypeEntity>>() {
                    @Override
                    public void accept(List<DictTypeEntity> entityList) throws Exception {
                        hideLoading();
                        uc.setPosterTypeEvent.setValue(entityList);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * wzCode is the dictType of one category, supplied by PosterPagerFragment.
     */
    public void getPosterData(String wzCode) {
        showLoading();

        addSubscribe(model.getPosterData(wzCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<List<PosterEntity>>() {
                    @Override
                    public void accept(List<PosterEntity> entityList) throws Exception {
                        hideLoading();
                        uc.setPosterDataEvent.setValue(entityList);

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * The event fields are package-private, so only classes in this package, such as the two
     * fragments, can observe them.
     */
    public class UIChangeObservable {
        SingleLiveEvent<List<DictTypeEntity>> setPosterTypeEvent = new SingleLiveEvent<>();
        SingleLiveEvent<List<PosterEntity>> setPosterDataEvent = new SingleLiveEvent<>();
    }
}
