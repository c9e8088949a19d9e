/*
 * Shows an incoming callback request about a second-hand sale listing and offers two actions,
 * calling the client back or ending the request. The intent extras are read in initParam, and the
 * message JSON becomes the house entity whose id initData uses to request the sale detail and the
 * client's call log from the view model. The view-model events then drive the screen: the detail
 * and call-log events fill the layout, and the call and end-call events stop the ringtone started
 * for sendBack requests and close the screen. Ending a sendBack request first sends a call_break
 * message over MQTT to the client.
 */
package com.torvetec.visitors.ui.message.callback;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityCallBackSellBinding;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.im.util.MediaManager;
import com.torvetec.visitors.utils.CallUtils;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.BannerImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.KLog;

import org.apache.commons.lang.StringUtils;

public class SellCallBackActivity extends BaseActivity<ActivityCallBackSellBinding, CallBackViewModel> {

    private String clientOpenId;
    private String source;
    private String mobile;
    /**
     * Raw house JSON from the intent, parsed into twHouseEntity and later forwarded unchanged in
     * the call_break message.
     */
    private String message;
    private TwHouseEntity twHouseEntity;
    /**
     * When true, the ringtone plays and ending the request notifies the client; it defaults to
     * false when the extra is absent.
     */
    private boolean sendBack;
    /**
     * Indoor pictures for the banner; click positions index into this list when the enlarge view
     * opens.
     */
    private List<Object> picList = new ArrayList<>();

    @Override
    public void initParam() {
        super.initParam();
        clientOpenId = getIntent().getStringExtra("clientOpenId");
        source = getIntent().getStringExtra("source");
        mobile = getIntent().getStringExtra("mobile");
        message = getIntent().getStringExtra("message");
        sendBack = getIntent().getBooleanExtra("sendBack", false);

        // If this yields null, initData shows the empty-id dialog and makes no requests.
        twHouseEntity = GsonUtils.fromJson(message, TwHouseEntity.class);
    }

    @Override
    public void initData() {
        super.initData();
        binding.banner.setImageLoader(new BannerImgLoader());
        // 3000 ms between slides once the banner is started.
        binding.banner.setDelayTime(3000);

        // The detail and call-log requests are both skipped when no house entity was parsed.
        if (twHouseEntity != null) {
            viewModel.getSellDetail(twHouseEntity.getId(), source);
            viewModel.getCallLogInfo(clientOpenId);
        } else {
            DialogUtils.showDialog("房源ID为空", null);
        }

        // Starts ringing regardless of load results; on this screen only the end-call and call
        // handlers stop it.
        if (sendBack) {
            MediaManager.playCallMp3();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.houseDetailEvent.observe(this, new Observer<HouseDetailEntity>() {
            @Override
            public void onChanged(HouseDetailEntity entity) {
                // The community and the second-hand house object go to data binding, while setInfo
                // and initBanner fill the views that need formatting.
                binding.setCommunity(entity.getCommunity());
                binding.setHouseEntity(entity.getSecondHandHouse());

                setInfo(entity);

                initBanner(entity);
            }
        });

        viewModel.uc.callLogEvent.observe(this, new Observer<CallLogEntity>() {
            @Override
            public void onChanged(CallLogEntity entity) {
                // Stops at the first entry whose source matches this call's source; with no match,
                // the source and date text are left untouched.
                List<CallLogEntity.CallLog> list = entity.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (source.equals(list.get(i).getSource())){
                        binding.tvSource.setText(Config.getSourceName(source) + "客户 来电" + list.get(i).getTotalTimes() +"次");
                        binding.tvDate.setText("上次通话时间：" + list.get(i).getLastTime());
                        break;
                    }
                }
            }
        });

        viewModel.uc.endCallEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // A call_break message of type house, holding the original JSON, goes to
                // clientOpenId only for sendBack requests; the ringtone is stopped and the screen
                // finished in either case.
                if (sendBack) {
                    KLog.d("发送挂断消息");
                    TwMsgContent twMsgContent = new TwMsgContent();
                    twMsgContent.setType("house");
                    twMsgContent.setMessage(message);
                    MqttManager.getInstance().sendMessage("call_break", clientOpenId, twMsgContent, null);
                }
                MediaManager.closeCallMp3();
                finish();
            }
        });

        viewModel.uc.callEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The ringtone is silenced before the number check, so an empty number leaves the
                // screen open but quiet, with a toast.
                MediaManager.closeCallMp3();
                if (StringUtils.isNotEmpty(mobile)) {
                    CallUtils.call(SellCallBackActivity.this, mobile);
                    // RESULT_OK is set before finish so the caller learns that the call went out.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("该手机号为空");
                }
            }
        });
    }

    private void setInfo(HouseDetailEntity entity) {
        // The sale screen shows the total price with the unit 万, so a total of 120 renders as a
        // large 120 followed by a small 万.
        String price = entity.getSecondHandHouse().getTotal();
        String area = entity.getSecondHandHouse().getAcreage();
        String bedroomTotal = entity.getSecondHandHouse().getBedroomTotal();
        String livingRoomTotal = entity.getSecondHandHouse().getLivingRoomTotal();

        binding.tvPrice.setText(Html.fromHtml(toBig(price) + toSmall("万")));
        binding.tvArea.setText(Html.fromHtml(toBig(area) + toSmall("㎡")));
        // Counts are enlarged and units shrunk, giving for example 3室2厅.
        binding.tvHouseType.setText(Html.fromHtml(toBig(bedroomTotal) +toSmall("室") + toBig(livingRoomTotal) + toSmall("厅")));
    }

    private String toBig(String msg){
        return "<font><big>" + msg + "</big></font>";
    }

    private String toSmall(String msg){
        return "<font><small>" + msg + "</small></font>";
    }

    private void initBanner(HouseDetailEntity entity) {
        // With no pictures object or an empty indoor list, the banner is left without images and
        // never started.
        if (entity.getPictures() != null && entity.getPictures().getIndoor().size() > 0) {
            for (int i = 0; i < entity.getPictures().getIndoor().size(); i++) {
                picList.add(entity.getPictures().getIndoor().get(i));
            }

            binding.banner.setImages(picList);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ImgUtils.enlargeImage(SellCallBackActivity.this, picList, position);
                }
            });
            binding.banner.start();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super for Back keeps the default handling from closing the screen, so it leaves
        // through the end-call or call action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_call_back_sell;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
