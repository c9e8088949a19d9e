/*
 * Backs the rental-detail screen. getHouseDetail loads one listing from the repository, stores it
 * in rentDetailEntity and pushes it to the view through uc.rentDetailEvent. The collect, copy,
 * poster and map actions all read that stored listing, so they need a completed load first. Most
 * click commands post a SingleLiveEvent for the view to handle. The poster action and onMapClick
 * instead build a Bundle and start the next activity themselves. The VIP flag of the cached user
 * decides whether the poster and share actions run or the VIP prompt is shown.
 */
package com.torvetec.visitors.ui.house.rent;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.HousePosterEntity;
import com.torvetec.visitors.entity.RentDetailEntity;
import com.torvetec.visitors.entity.RentEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.enity.TwRentDetailEntity;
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

public class RentDetailViewModel extends BaseViewModel<MainRepository> {
    /**
     * Read once in the constructor. buildPosterClick and shareClick consult its isVip flag at
     * click time.
     */
    public UserEntity userEntity;
    public CardEntity cardEntity;
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Labels for the map-surroundings categories, indexed by the position passed to onMapClick.
     * Valid positions are 0 to 5, and any other value throws ArrayIndexOutOfBoundsException.
     */
    private String[] types = new String[]{"公交", "地铁", "教育", "医院", "购物", "休闲"};
    /**
     * Null until getHouseDetail succeeds. collectHouse, copyClick and jumpBuildPoster dereference
     * its rent house, so they are only usable after a load.
     */
    private RentDetailEntity rentDetailEntity;

    public RentDetailViewModel(@NonNull Application application) {
        super(application);
        // The repository comes from Injection rather than from the constructor argument, and the
        // user and card are read from it right after.
        model = Injection.provideRepository();
        userEntity = model.getUser();
        cardEntity = model.getCard();
    }

    /**
     * The source selects the backend call. With "tt_applet", getRentDetail already returns a
     * RentDetailEntity. Any other value, including null (equals is called on the literal), uses
     * getTwRentDetail and converts its result. Both paths apply the RxUtils scheduler and
     * exception transformers and are tracked with addSubscribe.
     */
    public void getHouseDetail(String houseId,String source) {
        if ("tt_applet".equals(source)){
            addSubscribe(model.getRentDetail(houseId).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<RentDetailEntity>() {
                        @Override
                        public void accept(RentDetailEntity rentDetailEntity) throws Exception {
                            // Stored before the event is posted, so the other actions see the same
                            // listing the view is showing.
                            RentDetailViewModel.this.rentDetailEntity = rentDetailEntity;
                            uc.rentDetailEvent.setValue(rentDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }else {
            addSubscribe(model.getTwRentDetail(houseId).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<TwRentDetailEntity>() {
                        @Override
                        public void accept(TwRentDetailEntity rentDetailEntity) throws Exception {
                            // Only community, rent house and pictures are copied into a fresh
                            // RentDetailEntity, so the rest of the ViewModel handles both sources
                            // with one type. Any other RentDetailEntity fields stay at their
                            // defaults.
                            RentDetailViewModel.this.rentDetailEntity = new RentDetailEntity();
                            RentDetailViewModel.this.rentDetailEntity.setCommunity(rentDetailEntity.getCommunity());
                            RentDetailViewModel.this.rentDetailEntity.setRentHouse(rentDetailEntity.getRentHouse());
                            RentDetailViewModel.this.rentDetailEntity.setPictures(rentDetailEntity.getPictures());
                            uc.rentDetailEvent.setValue(RentDetailViewModel.this.rentDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * Sends a "collect" action of kind "rent" for the loaded house, passing type through
     * unchanged. The loading indicator is shown before the call and hidden in both the success and
     * the error consumer, so it never stays up after the request ends.
     */
    public void collectHouse(String type) {
        RentEntity rentHouse = rentDetailEntity.getRentHouse();
        String houseId = rentHouse.getId();
        showLoading();
        addSubscribe(model.collectHouse("collect", "rent", type, houseId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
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

    /**
     * Builds poster data from the loaded listing and hands it to the view via copyEvent. Unlike
     * jumpBuildPoster it has no VIP check and leaves the picture list unset. Example: price 3000
     * and acreage 89 become "3000元" and "89㎡".
     */
    public BindingCommand copyClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RentEntity rentHouse = rentDetailEntity.getRentHouse();
            String houseType = Config.getHouseType(rentHouse.getBedroomTotal(),
                    rentHouse.getLivingRoomTotal(),
                    rentHouse.getToiletRoomTotal());
            HousePosterEntity housePosterEntity = new HousePosterEntity();
            housePosterEntity.setType("rent");
            housePosterEntity.setHouseId(rentHouse.getId());
            housePosterEntity.setLpName(rentDetailEntity.getCommunity().getName());
            housePosterEntity.setPrice(rentHouse.getPrice()+"元");
            housePosterEntity.setArea(rentHouse.getAcreage()+"㎡");
            housePosterEntity.setLayer(rentHouse.getLayer());
            housePosterEntity.setHouseType(houseType);
            uc.copyEvent.setValue(housePosterEntity);
        }
    });

    //生成海报
    public BindingCommand buildPosterClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (userEntity.isVip()) {
                jumpBuildPoster();
            } else {
                uc.showVipEvent.call();
            }
        }
    });

    //分享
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

    //收藏
    public BindingCommand collectClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.collectClickEvent.call();
        }
    });

    public BindingCommand closeVideoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.closeVideoEvent.call();
        }
    });

    //查看地图周边
    public void onMapClick(int position) {
        // Returns silently before the first load. The coordinate test uses isBlank for lat but
        // isEmpty for lng, so a whitespace-only lng still passes.
        if (rentDetailEntity == null || rentDetailEntity.getRentHouse() == null) return;
        RentEntity rentHouse = rentDetailEntity.getRentHouse();
        CommunityEntity community = rentDetailEntity.getCommunity();
        if (!StringUtils.isBlank(rentHouse.getLat()) && !StringUtils.isEmpty(rentHouse.getLng())) {
            String houseInfo = community.getName();
            Bundle bundle = new Bundle();
            bundle.putString("lng", rentHouse.getLng());
            bundle.putString("lat", rentHouse.getLat());
            // The position chooses the category label. The range limits are noted on types.
            bundle.putString("circumType", types[position]);
            bundle.putString("houseInfo", houseInfo);
            startActivity(HouseAroundActivity.class, bundle);
        } else {
            ToastUtils.showShort("该楼盘没有标记坐标");
        }
    }

    /**
     * Indoor pictures are copied in order into picList when the listing has any; otherwise an
     * empty list is sent. The finished entity goes to HousePosterActivity as a Serializable extra
     * under "housePosterEntity".
     */
    private void jumpBuildPoster() {
        if (rentDetailEntity == null) return;
        RentEntity rentHouse = rentDetailEntity.getRentHouse();
        String houseType = Config.getHouseType(rentHouse.getBedroomTotal(),
                rentHouse.getLivingRoomTotal(),
                rentHouse.getToiletRoomTotal());
        ArrayList<String> picList = new ArrayList<>();
        if (rentDetailEntity!=null&&rentDetailEntity.getPictures() != null && rentDetailEntity.getPictures().getIndoor() != null) {
            for (int i = 0; i < rentDetailEntity.getPictures().getIndoor().size(); i++) {
                picList.add(rentDetailEntity.getPictures().getIndoor().get(i));
            }
        }
        HousePosterEntity housePosterEntity = new HousePosterEntity();
        housePosterEntity.setType("rent");
        housePosterEntity.setHouseId(rentHouse.getId());
        housePosterEntity.setLpName(rentDetailEntity.getCommunity().getName());
        housePosterEntity.setPrice(rentHouse.getPrice()+"元");
        housePosterEntity.setArea(rentHouse.getAcreage()+"㎡");
        housePosterEntity.setLayer(rentHouse.getLayer());
        housePosterEntity.setHouseType(houseType);
        housePosterEntity.setPicList(picList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("housePosterEntity", housePosterEntity);
        startActivity(HousePosterActivity.class, bundle);
    }

    /**
     * One-shot events observed by the view. The fields are package-private, so only code in this
     * package can subscribe to them.
     */
    public class UIChangeObservable {
        //租房详情通知
        SingleLiveEvent<RentDetailEntity> rentDetailEvent = new SingleLiveEvent<>();
        //复制
        SingleLiveEvent<HousePosterEntity> copyEvent = new SingleLiveEvent<>();
        //分享
        SingleLiveEvent<Void> shareClickEvent = new SingleLiveEvent<>();
        //收藏
        SingleLiveEvent<Void> collectClickEvent = new SingleLiveEvent<>();
        //关闭视频
        SingleLiveEvent<Void> closeVideoEvent = new SingleLiveEvent<>();
        //提示购买VIP
        SingleLiveEvent<Void> showVipEvent = new SingleLiveEvent<>();
    }
}
