/*
 * Loads one second-hand house listing and serves its detail page: getHouseDetail fetches the
 * listing from one of two repository calls, stores it in houseDetailEntity and posts it through
 * uc.houseDetailEvent. The collect, map, poster and copy actions all read that stored entity, so
 * they rely on a detail load having completed first. Poster building and sharing are gated on the
 * user read from the repository at construction, and non-VIP users get uc.showVipEvent instead.
 * Results the view must act on, such as copy data or share and collect clicks, leave as
 * single-shot events in uc.
 */
package com.torvetec.visitors.ui.house.sell;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.entity.HouseEntity;
import com.torvetec.visitors.entity.HousePosterEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.enity.TwHouseDetailEntity;
import com.torvetec.visitors.ui.house.HouseAroundActivity;
import com.torvetec.visitors.ui.house.houseposter.HousePosterActivity;
import com.torvetec.visitors.utils.Config;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

/**
 * @Description 二手房详情Viewmodel
 */
public class SellDetailViewModel extends BaseViewModel<MainRepository> {
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Holds the single-shot events the view observes; the Void events are fired through call() and
     * carry no payload.
     */
    public class UIChangeObservable {
        //房源信息观察者
        SingleLiveEvent<HouseDetailEntity> houseDetailEvent = new SingleLiveEvent<>();
        SingleLiveEvent<HousePosterEntity> copyEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> shareClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> collectClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> closeVideoEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> showVipEvent = new SingleLiveEvent<>();
    }

    /**
     * Read once from the repository in the constructor, so the VIP checks in buildPosterClick and
     * shareClick use this snapshot rather than a fresh lookup.
     */
    public UserEntity userEntity;
    public CardEntity cardEntity;

    public SellDetailViewModel(@NonNull Application application) {
        super(application);
        // The repository must be assigned before getUser and getCard are read from it.
        model = Injection.provideRepository();
        userEntity = model.getUser();
        cardEntity = model.getCard();
    }

    //周边配套
    private String[] types = {"公交","地铁","教育","医院","购物","休闲"};

    //房源介绍
    public void getHouseDetail(String houseId,String source){
        // A "tt_applet" source gets a HouseDetailEntity directly; any other source, including
        // null, goes through getTwSellDetail and is rebuilt into the same type.
        if ("tt_applet".equals(source)){
            addSubscribe(model.getSellDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<HouseDetailEntity>() {
                        @Override
                        public void accept(HouseDetailEntity housDetailEntity) throws Exception {
                            houseDetailEntity = housDetailEntity;
                            uc.houseDetailEvent.setValue(housDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable responseThrowable) throws Exception {
                            // A failure only shows its message as a toast, so houseDetailEntity
                            // keeps its earlier value, which is null if no load has succeeded.
                            ToastUtils.showShort(responseThrowable.getMessage());
                        }
                    }));
        }else{
            addSubscribe(model.getTwSellDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<TwHouseDetailEntity>() {
                        @Override
                        public void accept(TwHouseDetailEntity twHouseDetailEntity) throws Exception {
                            // Only the community, second-hand house and pictures are copied into a
                            // fresh HouseDetailEntity; fields not set here keep what the
                            // no-argument constructor gives them.
                            houseDetailEntity = new HouseDetailEntity();
                            houseDetailEntity.setCommunity(twHouseDetailEntity.getCommunity());
                            houseDetailEntity.setSecondHandHouse(twHouseDetailEntity.getSecondHandHouse());
                            houseDetailEntity.setPictures(twHouseDetailEntity.getPictures());
                            uc.houseDetailEvent.setValue(houseDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable responseThrowable) throws Exception {
                            ToastUtils.showShort(responseThrowable.getMessage());
                        }
                    }));
        }

    }

    //收藏/精选
    public void collectHouse(String collectType){
        // The id comes from the stored detail, so this needs getHouseDetail to have delivered
        // first.
        String houseId = houseDetailEntity.getSecondHandHouse().getId();
        // The loading indicator shown here is hidden again in both the success and the error
        // consumer.
        showLoading();
        // Sends the fixed action "collect" and category "second", with the caller's collectType as
        // the third argument.
        addSubscribe(model.collectHouse("collect","second",collectType,houseId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        ToastUtils.showShort("操作成功");
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }

    //打开地图
    public void onMapClick(int position){
        if (houseDetailEntity == null || houseDetailEntity.getSecondHandHouse() == null) return;
        HouseEntity houseEntity = houseDetailEntity.getSecondHandHouse();
        CommunityEntity community = houseDetailEntity.getCommunity();
        // Both coordinates must be present before the map screen opens; otherwise a toast is shown
        // and nothing starts.
        if (!StringUtils.isNotBlank(houseEntity.getLat()) || !StringUtils.isNotEmpty(houseEntity.getLng())){
            ToastUtils.showShort("该楼盘没有标记坐标");
            return;
        }
        // The community name is what the map screen receives as houseInfo.
        String houseInfo = community.getName();
        Bundle bundle = new Bundle();
        bundle.putString("lng",houseEntity.getLng());
        bundle.putString("lat",houseEntity.getLat());
        // position indexes the six-entry types array, so only 0 to 5 are valid; for example
        // position 1 sends "地铁" as circumType.
        bundle.putString("circumType",types[position]);
        bundle.putString("houseInfo",houseInfo);
        startActivity(HouseAroundActivity.class,bundle);
    }

    //生成海报点击事件
    public BindingCommand buildPosterClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Non-VIP users get showVipEvent instead of the poster screen.
            if (userEntity.isVip()){
                jumpBuildPoster();
            }else{
                uc.showVipEvent.call();
            }
        }
    });

    private HouseDetailEntity houseDetailEntity;
    //复制海报点击事件
    public BindingCommand copyClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Builds the same poster fields as jumpBuildPoster, minus the picture list, and hands
            // them to the view through copyEvent instead of opening a screen.
            HouseEntity houseEntity = houseDetailEntity.getSecondHandHouse();
            final String houseType = Config.getHouseType(houseEntity.getBedroomTotal(), houseEntity.getLivingRoomTotal(), houseEntity.getToiletRoomTotal());
            HousePosterEntity housePosterEntity = new HousePosterEntity();
            housePosterEntity.setType("second_hand");
            housePosterEntity.setHouseId(houseEntity.getId());
            housePosterEntity.setLpName(houseDetailEntity.getCommunity().getName());
            // Price and area go out as display text with units appended; a total of 120 and an
            // acreage of 89 give "120万" and "89㎡".
            housePosterEntity.setPrice(houseEntity.getTotal() + "万");
            housePosterEntity.setArea(houseEntity.getAcreage() + "㎡");
            housePosterEntity.setLayer(houseEntity.getLayer());
            housePosterEntity.setHouseType(houseType);
            uc.copyEvent.setValue(housePosterEntity);
        }
    });

    //分享点击事件
    public BindingCommand shareClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sharing has the same VIP gate as poster building.
            if (userEntity.isVip()){
                uc.shareClickEvent.call();
            }else{
                uc.showVipEvent.call();
            }

        }
    });

    //收藏点击事件
    public BindingCommand collectClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only forwards the click to the view; no request is made here.
            uc.collectClickEvent.call();
        }
    });

    //关闭播放视频
    public BindingCommand closeVideoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.closeVideoEvent.call();
        }
    });

    //生成海报页面
    private void jumpBuildPoster() {
        // Returns quietly when no detail has been loaded yet.
        if (houseDetailEntity == null) return;
        HouseEntity houseEntity = houseDetailEntity.getSecondHandHouse();
        final String houseType = Config.getHouseType(houseEntity.getBedroomTotal(), houseEntity.getLivingRoomTotal(), houseEntity.getToiletRoomTotal());
        ArrayList<String> picList = new ArrayList<>();
        // Indoor pictures are copied one by one into a new list; a missing picture set or indoor
        // list leaves it empty.
        if (houseDetailEntity != null && houseDetailEntity.getPictures() != null && houseDetailEntity.getPictures().getIndoor() != null){
            for (int i = 0; i < houseDetailEntity.getPictures().getIndoor().size(); i++){
                picList.add(houseDetailEntity.getPictures().getIndoor().get(i));
            }
        }

        HousePosterEntity housePosterEntity = new HousePosterEntity();
        housePosterEntity.setType("second_hand");
        housePosterEntity.setHouseId(houseEntity.getId());
        housePosterEntity.setLpName(houseDetailEntity.getCommunity().getName());
        housePosterEntity.setPrice(houseEntity.getTotal() + "万");
        housePosterEntity.setArea(houseEntity.getAcreage() + "㎡");
        housePosterEntity.setLayer(houseEntity.getLayer());
        housePosterEntity.setHouseType(houseType);
        housePosterEntity.setPicList(picList);

        Bundle bundle = new Bundle();
        // The poster entity travels to HousePosterActivity as a Serializable under the key
        // "housePosterEntity".
        bundle.putSerializable("housePosterEntity",housePosterEntity);
        startActivity(HousePosterActivity.class,bundle);
    }
}
