/*
 * Shows one shared popup for an incoming call. The popup describes the house the caller asked
 * about, then lets the agent end the call or call back. show parses the call's message as a
 * TwHouseEntity and picks the sale or rent layout by its type. It then starts a house-detail
 * request and a call-log request, and their results fill the popup's text views when they arrive.
 * Each request remembers the popup it started for and drops its result if that popup was closed or
 * replaced meanwhile. The buttons clear the popup. End call may send a call_break MQTT message to
 * the client, and call back passes the house's mobile number to the dialer.
 */
package com.torvetec.visitors.widget;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.entity.HouseEntity;
import com.torvetec.visitors.entity.RentDetailEntity;
import com.torvetec.visitors.entity.RentEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.im.http.CallBack;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.utils.CallUtils;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.BannerImgLoader;
import com.youth.banner.Banner;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class BackCallView implements View.OnClickListener {

    /**
     * Parsed from the call message in show; also supplies the rent price, area and layout and the
     * number to dial.
     */
    private TwHouseEntity twHouseEntity;
    private CallEntity callEntity;
    /**
     * Told onComplete(null) just before a call back is dialled.
     */
    private CallBack callBack;
    /**
     * When true, ending the call sends a call_break message to the client.
     */
    private boolean sendBack;

    /**
     * Null when nothing is shown; async results also compare against it to tell whether their
     * popup is still the current one.
     */
    private SystemPopupWindow popupWindow;

    private BackCallView() {
    }

    private static BackCallView instance;

    /**
     * Synchronized lazy singleton, so every caller shares the same popup state.
     */
    public static synchronized BackCallView getInstance() {
        if (instance == null) {
            instance = new BackCallView();
        }
        return instance;
    }

    public void show(CallEntity entity, boolean isSendBack, CallBack callBack) {
        // A second call while the popup is visible is ignored, and the first call's entity stays.
        if (isShowing()){
            return;
        }
        KLog.d("显示回拨界面:" + entity.getMessage());
        this.callEntity = entity;
        this.sendBack = isSendBack;
        this.callBack = callBack;
        twHouseEntity = GsonUtils.fromJson(callEntity.getMessage(), TwHouseEntity.class);
        // Only "second_hand" and "rent" create a popup and start a detail request; any other type
        // creates none.
        if ("second_hand".equals(twHouseEntity.getType())) {
            popupWindow = SystemPopupWindow.newInstance(R.layout.view_back_call_sell);
            KLog.d("显示出售回拨界面");
            getSellDetail(twHouseEntity.getId());
        } else if ("rent".equals(twHouseEntity.getType())) {
            popupWindow = SystemPopupWindow.newInstance(R.layout.view_back_call_rent);
            KLog.d("显示出租回拨界面");
            getRentDetail(twHouseEntity.getId());
        }
        // The call-log request is started whatever the type; its result is dropped if no popup
        // exists when it returns.
        getCallLogInfo(entity.getClientOpenId());

        // Button listeners are attached to whichever layout was just inflated before it is shown.
        if (popupWindow != null) {
            popupWindow.findViewById(R.id.btnEndCall).setOnClickListener(this);
            popupWindow.findViewById(R.id.btnBackCall).setOnClickListener(this);
            popupWindow.show(true);
        }
    }

    @SuppressLint("CheckResult")
    private void getSellDetail(String houseId) {
        // Captures the popup this request belongs to, so a late response cannot write into a newer
        // popup.
        final SystemPopupWindow window = popupWindow;
        Injection.provideRepository()
                .getSellDetail(houseId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<HouseDetailEntity>() {
                    @Override
                    public void accept(HouseDetailEntity houseDetailEntity) throws Exception {
                        // Drops the result if the popup was closed (null) or replaced by a later
                        // show.
                        if (popupWindow == null || popupWindow != window) {
                            return;
                        }
                        // Only the indoor pictures feed the banner.
                        initSellInfo(houseDetailEntity.getSecondHandHouse(), houseDetailEntity.getCommunity(), houseDetailEntity.getPictures().getIndoor());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    private void initSellInfo(HouseEntity houseEntity, CommunityEntity communityEntity, List<String> images) {
        KLog.d("显示出售详情");
        setText(R.id.tvLpName, communityEntity.getName() + " " + houseEntity.getTitle());
        setText(R.id.tvCommunity, communityEntity.getName());
        // Example: a total of "120" becomes
        // "<font><big>120</big></font><font><small>万</small></font>", a large number with a small
        // unit.
        setHtmlText(R.id.tvPrice, toBig(houseEntity.getTotal()) + toSmall("万"));
        setHtmlText(R.id.tvArea, toBig(houseEntity.getAcreage()) + toSmall("㎡"));
        setHtmlText(R.id.tvHouseType, toBig(houseEntity.getBedroomTotal()) + toSmall("室")
                + toBig(houseEntity.getLivingRoomTotal()) + toSmall("厅"));
        setText(R.id.tvHouseNo, houseEntity.getHouseNo());
        setText(R.id.tvEPrice, houseEntity.getPrice());
        setText(R.id.tvDecoration, houseEntity.getRemodelLevel());
        setText(R.id.tvZone, houseEntity.getArea());
        setText(R.id.tvStatus, houseEntity.getHouseStatus());
        setText(R.id.tvDirection, houseEntity.getDirection());
        setText(R.id.tvLayer, houseEntity.getLayer());
        setText(R.id.tvBuildingYear, houseEntity.getHouseCreatedYear());
        setText(R.id.tvPropertyYear, houseEntity.getHouseYear());

        // The banner starts only when there are pictures and changes slide every 3000 ms.
        if (images != null && images.size() > 0) {
            Banner banner = (Banner) popupWindow.findViewById(R.id.banner);
            banner.setImageLoader(new BannerImgLoader());
            banner.setDelayTime(3000);
            banner.setImages(images);
            banner.start();
        }
    }

    @SuppressLint("CheckResult")
    private void getRentDetail(String houseId) {
        final SystemPopupWindow window = popupWindow;
        Injection.provideRepository()
                .getRentDetail(houseId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<RentDetailEntity>() {
                    @Override
                    public void accept(RentDetailEntity rentDetailEntity) throws Exception {
                        if (popupWindow == null || popupWindow != window) {
                            return;
                        }
                        initRentInfo(rentDetailEntity.getRentHouse(), rentDetailEntity.getCommunity(), rentDetailEntity.getPictures().getIndoor());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Price, area and room counts come from the call message's twHouseEntity, not from the fetched
     * rentEntity; the other fields come from rentEntity.
     */
    private void initRentInfo(RentEntity rentEntity, CommunityEntity communityEntity, List<String> images) {
        KLog.d("显示出租详情");
        setText(R.id.tvLpName, communityEntity.getName() + " " + rentEntity.getTitle());
        setText(R.id.tvCommunity, communityEntity.getName());
        setHtmlText(R.id.tvPrice, toBig(twHouseEntity.getPrice()) + toSmall("元"));
        setHtmlText(R.id.tvArea, toBig(twHouseEntity.getAcreage()) + toSmall("㎡"));
        setHtmlText(R.id.tvHouseType, toBig(twHouseEntity.getBedroomTotal()) + toSmall("室")
                + toBig(twHouseEntity.getLivingRoomTotal()) + toSmall("厅"));

        setText(R.id.tvFeature, rentEntity.getIsJointRent());
        setText(R.id.tvHouseNo, rentEntity.getHouseNo());
        setText(R.id.tvPayMode, rentEntity.getPayMode());
        setText(R.id.tvRuZhu, rentEntity.getExpireTime());
        setText(R.id.tvDecoration, rentEntity.getRemodelLevel());
        setText(R.id.tvDeposit, rentEntity.getDeposit());
        setText(R.id.tvStatus, rentEntity.getRentStatus());
        setText(R.id.tvDirection, rentEntity.getDirection());
        setText(R.id.tvLayer, rentEntity.getLayer());
        setText(R.id.tvZone, rentEntity.getArea());

        if (images != null && images.size() > 0) {
            Banner banner = (Banner) popupWindow.findViewById(R.id.banner);
            banner.setImageLoader(new BannerImgLoader());
            banner.setDelayTime(3000);
            banner.setImages(images);
            banner.start();
        }
    }

    @SuppressLint("CheckResult")
    private void getCallLogInfo(String clientOpenId) {
        // The log is looked up by the signed-in user's mobile number together with the caller's
        // open id.
        UserEntity user = Injection.provideRepository().getUser();
        final SystemPopupWindow window = popupWindow;
        Injection.provideRepository()
                .getCallLogInfo(user.getMobile(), clientOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CallLogEntity>() {
                    @Override
                    public void accept(CallLogEntity callLogEntity) throws Exception {
                        if (popupWindow == null || popupWindow != window) {
                            return;
                        }
                        List<CallLogEntity.CallLog> list = callLogEntity.getList();
                        // Uses the first record whose source is tt_applet; if none matches, the
                        // source and date views keep their layout text.
                        for (int i = 0; i < list.size(); i++) {
                            //取第一条来源为tt_applet的通话记录
                            if ("tt_applet".equals(list.get(i).getSource())) {

                                // The line reads as the caller's source name, then "客户 来电", the
                                // total call count and "次".
                                setText(R.id.tvSource,Config.getSourceName(callEntity.getSource()) +
                                        "客户 来电" + list.get(i).getTotalTimes() + "次");
                                setText(R.id.tvDate, "最后一次通话时间：" + list.get(i).getLastTime());
                                break;
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Each id passed here must exist in the layout chosen in show; rent-only ids such as tvFeature
     * are set only on the rent path.
     */
    private void setText(int viewId, String value) {
        TextView textView = (TextView) popupWindow.findViewById(viewId);
        textView.setText(value);
    }

    private void setHtmlText(int viewId, String value) {
        // Html.fromHtml turns the big and small tags built by toBig and toSmall into text size
        // spans.
        Spanned spanned = Html.fromHtml(value);
        TextView textView = (TextView) popupWindow.findViewById(viewId);
        textView.setText(spanned);
    }

    private String toBig(String text) {
        // The value is inserted as is between the tags.
        return "<font><big>" + text + "</big></font>";
    }

    private String toSmall(String text) {
        return "<font><small>" + text + "</small></font>";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEndCall:
                // The popup is cleared and the field nulled first, so pending requests drop their
                // results and isShowing turns false.
                popupWindow.clear();
                popupWindow = null;
                //发送通知给客户端
                if (sendBack){
                    TwMsgContent msgContent = new TwMsgContent();
                    msgContent.setType("house");
                    msgContent.setMessage(callEntity.getMessage());
                    MqttManager.getInstance().sendMessage("call_break", callEntity.getClientOpenId(), msgContent, null);
                }
                break;
            case R.id.btnBackCall:
                popupWindow.clear();
                popupWindow = null;
                // Dials only with a non-empty mobile number; the callback is told first, then the
                // system dialer is started.
                if (twHouseEntity != null && !TextUtils.isEmpty(twHouseEntity.getMobile())) {
                    if (callBack != null) {
                        callBack.onComplete(null);

                    }
                    //开始进行系统拨号
                    CallUtils.call(Utils.getContext(), twHouseEntity.getMobile());
                } else {
                    ToastUtils.showShort("该手机号为空");
                }
                break;
        }
    }

    /**
     * False whenever no popup has been created or the last one was closed by a button.
     */
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }
}
