/*
 * Shows an incoming callback request about a rental listing and lets the agent either call the
 * client back or end the request. initParam reads the intent extras and parses the message JSON
 * into a house entity. initData uses that entity's id to ask the view model for the rent detail
 * and the client's call log, and the observers in initViewObservable fill the layout when those
 * results arrive. When sendBack is set, a ringtone plays until the call or end-call handler stops
 * it; ending also publishes a call_break message over MQTT before the screen closes.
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
import com.torvetec.visitors.databinding.ActivityCallBackRentBinding;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.RentDetailEntity;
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

import org.apache.commons.lang.StringUtils;

public class RentCallBackActivity extends BaseActivity<ActivityCallBackRentBinding, CallBackViewModel> {

    private String clientOpenId;
    private String source;
    private String mobile;
    /**
     * Raw house JSON from the intent: it is parsed into twHouseEntity and also forwarded unchanged
     * in the call_break message.
     */
    private String message;
    private TwHouseEntity twHouseEntity;

    /**
     * True when this screen should ring and, on ending, notify the client; a missing extra gives
     * false.
     */
    private boolean sendBack;
    /**
     * Indoor picture entries shown by the banner and passed to the enlarge view, so a banner
     * position indexes into this same list.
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

        // A null result is handled in initData, which then requests nothing and shows an empty-id
        // dialog instead.
        twHouseEntity = GsonUtils.fromJson(message, TwHouseEntity.class);

    }

    @Override
    public void initData() {
        super.initData();

        binding.banner.setImageLoader(new BannerImgLoader());
        // Slides advance every 3000 ms once initBanner starts the banner.
        binding.banner.setDelayTime(3000);

        // Both requests need the parsed entity; without it neither the detail nor the call log is
        // requested here.
        if (twHouseEntity != null) {
            viewModel.getRentDetail(twHouseEntity.getId(), source);
            viewModel.getCallLogInfo(clientOpenId);
        } else {
            DialogUtils.showDialog("房源ID为空", null);
        }

        // The ringtone starts whether or not the detail loads; on this screen it is stopped by the
        // end-call or call handler.
        if (sendBack) {
            MediaManager.playCallMp3();
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.rentDetailEvent.observe(this, new Observer<RentDetailEntity>() {
            @Override
            public void onChanged(RentDetailEntity entity) {
                binding.setCommunity(entity.getCommunity());
                binding.setHouseEntity(entity.getRentHouse());
                setInfo(entity);

                initBanner(entity);

            }
        });

        viewModel.uc.callLogEvent.observe(this, new Observer<CallLogEntity>() {
            @Override
            public void onChanged(CallLogEntity entity) {
                // Takes the first entry whose source equals this call's source and shows its total
                // call count and last call time; if none match, both text fields keep their layout
                // values.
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
                // Only a sendBack request notifies the client: a call_break message of type house,
                // carrying the original JSON, goes to clientOpenId before the ringtone stops and
                // the screen finishes.
                if (sendBack) {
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
                // The ringtone stops first, so it is silenced even when the number is empty and
                // the screen stays open with a toast.
                MediaManager.closeCallMp3();
                if (StringUtils.isNotEmpty(mobile)) {
                    CallUtils.call(RentCallBackActivity.this, mobile);
                    // RESULT_OK tells the caller that a call was placed; it is set before finish
                    // so the caller receives it.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("该手机号为空");
                }
            }
        });
    }

    private void setInfo(RentDetailEntity entity) {
        String price = entity.getRentHouse().getPrice();
        String area = entity.getRentHouse().getAcreage();
        String bedroomTotal = entity.getRentHouse().getBedroomTotal();
        String livingRoomTotal = entity.getRentHouse().getLivingRoomTotal();

        // Each value is wrapped in big tags and its unit in small tags, then parsed as HTML; a
        // price of 3500 becomes <font><big>3500</big></font><font><small>元</small></font>, which
        // shows a large number with a smaller unit.
        binding.tvPrice.setText(Html.fromHtml(toBig(price) + toSmall("元")));
        binding.tvArea.setText(Html.fromHtml(toBig(area) + toSmall("㎡")));
        // Renders like 2室1厅, with both counts large and both units small.
        binding.tvHouseType.setText(Html.fromHtml(toBig(bedroomTotal) +toSmall("室") + toBig(livingRoomTotal) + toSmall("厅")));
    }

    private String toBig(String msg){
        return "<font><big>" + msg + "</big></font>";
    }

    private String toSmall(String msg){
        return "<font><small>" + msg + "</small></font>";
    }

    private void initBanner(RentDetailEntity entity) {
        // Runs only when there is at least one indoor picture; otherwise the banner gets no images
        // and is not started.
        if (entity.getPictures() != null && entity.getPictures().getIndoor().size() > 0) {
            for (int i = 0; i < entity.getPictures().getIndoor().size(); i++) {
                picList.add(entity.getPictures().getIndoor().get(i));
            }

            binding.banner.setImages(picList);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ImgUtils.enlargeImage(RentCallBackActivity.this, picList, position);
                }
            });
            binding.banner.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the default Back handling is skipped and the
        // screen stays open until an end-call or call action finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_call_back_rent;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
