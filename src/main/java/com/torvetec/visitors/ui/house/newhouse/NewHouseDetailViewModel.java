/*
 * Loads one new-house detail and backs the detail screen's actions: collecting the house, sharing,
 * poster and map clicks. getHouseDetail stores the fetched entity in newHouseDetailEntity and
 * posts it through uc.newHouseDetailEvent. collectHouse and onMapClick read that stored entity and
 * return early while it or its houses is still null, so they only take effect after a detail load
 * has succeeded. The click commands only fire uc events or toasts, and whoever observes uc handles
 * the dialogs and navigation.
 */
package com.torvetec.visitors.ui.house.newhouse;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.NewHouseDetailEntity;
import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.house.HouseAroundActivity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class NewHouseDetailViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Category labels for the surroundings screen; onMapClick passes types[pos] as circumType, so
     * pos must lie in 0..5.
     */
    private String[] types = new String[]{"公交", "地铁", "教育", "医院", "购物", "休闲"};
    private NewHouseDetailEntity newHouseDetailEntity;
    /**
     * Read once in the constructor, so shareClick checks the VIP flag of the user as the
     * repository held it when this view model was created.
     */
    public UserEntity userEntity;

    public NewHouseDetailViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        userEntity = model.getUser();
    }

    /**
     * "tt_applet" picks getNewHouseDetail, and any other tag, null included, picks
     * getTwNewHouseDetail; both paths then handle the result the same way.
     */
    public void getHouseDetail(String houseId, String sourceTag) {
        if ("tt_applet".equals(sourceTag)) {
            addSubscribe(model.getNewHouseDetail(houseId)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .subscribe(new Consumer<NewHouseDetailEntity>() {
                        @Override
                        public void accept(NewHouseDetailEntity entity) throws Exception {
                            // Kept for collectHouse and onMapClick, which take the house id and
                            // the coordinates from it.
                            newHouseDetailEntity = entity;
                            uc.newHouseDetailEvent.setValue(entity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            // On failure any previously stored entity is left as it was and no
                            // event is posted.
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        } else {
            addSubscribe(model.getTwNewHouseDetail(houseId)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .subscribe(new Consumer<NewHouseDetailEntity>() {
                        @Override
                        public void accept(NewHouseDetailEntity entity) throws Exception {
                            newHouseDetailEntity = entity;
                            uc.newHouseDetailEvent.setValue(entity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }

    }

    public void collectHouse(String collectType) {
        // Nothing happens until getHouseDetail has delivered newHouseDetailEntity and its houses.
        if (newHouseDetailEntity == null
                || newHouseDetailEntity.getHouses() == null) {
            return;
        }
        // The id comes from the stored detail rather than a parameter, so the request always
        // targets the house last loaded; the action type is fixed to "collect" and the category to
        // "new".
        String houseId = newHouseDetailEntity.getHouses().getId();
        // Each branch below calls hideLoading, so the loading state is cleared whether the request
        // succeeds or fails.
        showLoading();
        addSubscribe(model.collectHouse("collect", "new", collectType, houseId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        ToastUtils.showShort("操作成功");
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    public BindingCommand buildPosterClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("暂不只支持该功能");
        }
    });

    public BindingCommand shareClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (userEntity.isVip()) {
                uc.shareClickEvent.call();
            } else {
                uc.showVipEvent.call();
            }
        }
    });

    public BindingCommand collectClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // No request is sent here; the observer of collectClickEvent decides what follows.
            uc.collectClickEvent.call();
        }
    });

    public void onMapClick(int pos) {
        if (newHouseDetailEntity == null
                || newHouseDetailEntity.getHouses() == null) {
            return;
        }
        NewHouseEntity houseEntity = newHouseDetailEntity.getHouses();
        // Opening the surroundings screen needs coordinates: lat must be non-blank (not only
        // whitespace), while lng only has to be non-empty; otherwise a toast is shown instead.
        if (StringUtils.isNotBlank(houseEntity.getLat()) && StringUtils.isNotEmpty(houseEntity.getLng())) {
            String houseInfo = houseEntity.getName();
            // The keys lng, lat, circumType and houseInfo are the extras HouseAroundActivity
            // receives.
            Bundle bundle = new Bundle();
            bundle.putString("lng", houseEntity.getLng());
            bundle.putString("lat", houseEntity.getLat());
            bundle.putString("circumType", types[pos]);
            bundle.putString("houseInfo", houseInfo);
            startActivity(HouseAroundActivity.class, bundle);
        } else {
            ToastUtils.showShort("该楼盘没有标记坐标");
        }

    }

    /**
     * Events observed by the screen; the Void events are fired with call() and carry no payload.
     */
    public class UIChangeObservable {
        SingleLiveEvent<NewHouseDetailEntity> newHouseDetailEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> shareClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> collectClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> showVipEvent = new SingleLiveEvent<>();
    }
}
