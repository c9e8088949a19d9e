/*
 * Backs the house search screen. Three bound click commands each open EstateSearchFragment in a
 * container activity and pass an idType argument. A fourth command hides the close icon and
 * signals the view to clear its input. getRegionsDatas loads the region list for the logged-in
 * user's mobile number into the shared Config.regionEntityList, puts an extra entry at its head,
 * and then fires regionListEvent so the view can read that list.
 */
package com.torvetec.visitors.ui.house;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ListEntity;
import com.torvetec.visitors.entity.RegionEntity;
import com.torvetec.visitors.utils.Config;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class HouseViewModel extends BaseViewModel<MainRepository> {

    /**
     * These fields hold View visibility constants for the layout to bind. Only the sell input
     * starts visible; the rent input, the new-house input and the close icon start as View.GONE.
     */
    public ObservableInt inputSellVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt inputRentVisible = new ObservableInt(View.GONE);
    public ObservableInt inputNewVisible = new ObservableInt(View.GONE);
    public ObservableInt closeIconVisible = new ObservableInt(View.GONE);

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Both events carry no payload, so the view reacts to the signal and reads shared state such
     * as Config.regionEntityList itself.
     */
    public class UIChangeObservable {
        SingleLiveEvent<Void> regionListEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> clearClickEvent = new SingleLiveEvent<>();
    }

    public HouseViewModel(@NonNull Application application) {
        super(application);
        // Replaces the base model with the repository from Injection, which getRegionsDatas relies
        // on for both the user and the request.
        model = Injection.provideRepository();
    }

    //点击作为二手房搜索事件
    public BindingCommand inputSellClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The sell and rent clicks both send idType "community", so the search fragment
            // receives identical arguments from either.
            bundle.putString("idType", "community");
            startContainerActivity(EstateSearchFragment.class.getCanonicalName(), bundle);
        }
    });
    //点击作为租房搜索事件
    public BindingCommand inputRentClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("idType", "community");
            startContainerActivity(EstateSearchFragment.class.getCanonicalName(), bundle);
        }
    });
    //点击作为楼盘搜索事件
    public BindingCommand inputNewClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("idType", "new");
            startContainerActivity(EstateSearchFragment.class.getCanonicalName(), bundle);
        }
    });

    //点击关闭图标的事件
    public BindingCommand clearInputClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the icon is hidden here; clearing the text itself is left to whatever observes
            // clearClickEvent.
            closeIconVisible.set(View.GONE);
            uc.clearClickEvent.call();
        }
    });

    public void getRegionsDatas() {
        showLoading();
        // The mobile number is read from the repository at call time. The two transformers move
        // the work off the main thread and map errors to the ResponseThrowable that the error
        // consumer below expects.
        addSubscribe(model.getRegionsDatas(model.getUser().getMobile())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<ListEntity<RegionEntity>>() {
                    @Override
                    public void accept(ListEntity<RegionEntity> listEntity) throws Exception {
                        hideLoading();
                        // The received list becomes the global list, and a placeholder named "全部"
                        // goes in at index 0. A response of 5 regions therefore yields 6 entries
                        // with the placeholder first.
                        Config.regionEntityList = listEntity.getList();
                        RegionEntity regionEntity = new RegionEntity();
                        regionEntity.setName("全部");
                        Config.regionEntityList.add(0,regionEntity);
                        uc.regionListEvent.call();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        // The event fires on failure too, so a waiting view still gets its signal,
                        // while Config.regionEntityList keeps whatever it held before.
                        uc.regionListEvent.call();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

}
