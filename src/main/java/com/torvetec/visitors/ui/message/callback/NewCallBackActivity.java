/*
 * Shows a new-house listing during a call-back and lets the user hang up or dial back, in the same
 * way as the article screen but with house data. initParam reads the Intent extras and parses the
 * message JSON into a TwHouseEntity. initData uses its id to request the new-house detail and,
 * with clientOpenId, the call log; when parsing yields null it shows a dialog instead. The view
 * model's newHouseDetailEvent then fills the bound house fields, the HTML price line and the image
 * banner. The call log, hang-up and dial events behave as on the article screen.
 */
package com.torvetec.visitors.ui.message.callback;

import android.os.Bundle;
import android.text.Html;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityCallBackNewBinding;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.NewHouseDetailEntity;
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

public class NewCallBackActivity extends BaseActivity<ActivityCallBackNewBinding, CallBackViewModel> {

    /**
     * Banner image list owned by this screen. initBanner appends each result's pictures to it, and
     * the click listener reads it to enlarge the tapped image.
     */
    private List<Object> picList = new ArrayList<>();

    private String clientOpenId, source, mobile, message;
    private TwHouseEntity twHouseEntity;
    private boolean sendBack;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_call_back_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        clientOpenId = getIntent().getStringExtra("clientOpenId");
        source = getIntent().getStringExtra("source");
        mobile = getIntent().getStringExtra("mobile");
        message = getIntent().getStringExtra("message");

        sendBack = getIntent().getBooleanExtra("sendBack", false);
        // Parsed once here so that initData can branch on null. The raw message is still kept for
        // the hang-up content.
        twHouseEntity = GsonUtils.fromJson(message, TwHouseEntity.class);
    }

    @Override
    public void initData() {
        super.initData();
        binding.banner.setImageLoader(new BannerImgLoader());
        // Banner pages advance every 3000 ms once initBanner calls start.
        binding.banner.setDelayTime(3000);

        // Both requests depend on the parsed house. Without it only the dialog appears, and the
        // ring sound below still starts for sendBack launches.
        if (twHouseEntity != null) {
            viewModel.getNewHouseDetail(twHouseEntity.getId(), source);

            viewModel.getCallLogInfo(clientOpenId);
        } else {
            DialogUtils.showDialog("楼盘ID为空", null);
        }
        if (sendBack) {
            MediaManager.playCallMp3();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.newHouseDetailEvent.observe(this, new Observer<NewHouseDetailEntity>() {
            @Override
            public void onChanged(NewHouseDetailEntity entity) {
                // An empty or null brief is replaced in the entity itself before binding, so the
                // layout shows placeholder text instead of a blank.
                if (StringUtils.isEmpty(entity.getHouses().getHousesBrief())) {
                    entity.getHouses().setHousesBrief("暂无简介");
                }
                binding.setHouseEntity(entity.getHouses());
                setInfo(entity);
                initBanner(entity);
            }
        });
        //通话日志
        viewModel.uc.callLogEvent.observe(this, new Observer<CallLogEntity>() {
            @Override
            public void onChanged(CallLogEntity entity) {
                List<CallLogEntity.CallLog> callLogs = entity.getList();
                // The first log whose source matches wins, as on the article screen. With no
                // match, both text views keep the text they already had.
                for (int i = 0; i < callLogs.size(); i++) {
                    if (source.equals(callLogs.get(i).getSource())) {
                        binding.tvSource.setText(Config.getSourceName(source) + "客户 来电" + callLogs.get(i).getTotalTimes() + "次");
                        binding.tvDate.setText("上次通话时间：" + callLogs.get(i).getLastTime());
                        break;
                    }
                }
            }
        });

        //挂断电话
        viewModel.uc.endCallEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The hang-up message goes out only for sendBack launches and carries the original
                // message JSON under type house.
                if (sendBack) {
                    //发送挂断电话消息
                    KLog.d("发送挂断消息");
                    TwMsgContent msgContent = new TwMsgContent();
                    msgContent.setType("house");
                    msgContent.setMessage(message);

                    MqttManager.getInstance().sendMessage("call_break", clientOpenId, msgContent, null);
                }
                MediaManager.closeCallMp3();
                finish();
            }
        });

        //打电话
        viewModel.uc.callEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The ring sound stops before the number is checked. An empty number leaves the
                // screen open with a toast, and RESULT_OK is set only after dialing.
                MediaManager.closeCallMp3();
                if (StringUtils.isNotEmpty(mobile)) {
                    CallUtils.call(NewCallBackActivity.this, mobile);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("该手机号为空");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back stops the ringtone too.
        if (sendBack) {
            MediaManager.closeCallMp3();
        }
        super.onBackPressed();
    }

    /**
     * 填充信息
     *
     * @param entity 实体
     */
    private void setInfo(NewHouseDetailEntity entity) {
        /*
          均价
         */
        String averagePrice = entity.getHouses().getAveragePrice();
        // Wraps the price in big font tags and the unit in small ones. For example, 12000 gives
        // <font><big>12000</big></font><font><small>元/㎡</small></font>, which Html.fromHtml
        // renders in two sizes.
        String priceStr = toBig(averagePrice) + toSmall("元/㎡");
        binding.tvPrice.setText(Html.fromHtml(priceStr));
    }


    /**
     * 将字符串放大
     *
     * @param string 字符串
     * @return html字符串
     */
    private String toBig(String string) {
        return "<font><big>" + string + "</big></font>";
    }

    /**
     * 将字符串缩小
     *
     * @param string 字符串
     * @return html字符串
     */
    private String toSmall(String string) {
        return "<font><small>" + string + "</small></font>";
    }

    /**
     * 初始化Banner
     *
     * @param entity 新房详情
     */
    private void initBanner(NewHouseDetailEntity entity) {
        // Copies each picture into picList in order, so a banner position is also the index that
        // enlargeImage receives.
        for (int i = 0; i < entity.getPictures().size(); i++) {
            picList.add(entity.getPictures().get(i));
        }
        binding.banner.setImages(picList);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImgUtils.enlargeImage(NewCallBackActivity.this, picList, position);
            }
        });
        // start runs only after the images and click listener are set, so the banner begins with
        // the full list.
        binding.banner.start();
    }
}
