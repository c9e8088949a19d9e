/*
 * Shows an incoming callback request whose message is displayed as plain text rather than parsed
 * into a listing, with the same call-back and end actions as the house screens. initParam reads
 * the intent extras, and initData shows the message, fetches the client's call log when an open id
 * is present and starts the ringtone for sendBack requests. After that the view-model events stop
 * the ringtone and close the screen. Back is not blocked here.
 */
package com.torvetec.visitors.ui.message.callback;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityCallBackTrustBinding;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.im.util.MediaManager;
import com.torvetec.visitors.utils.CallUtils;
import com.torvetec.visitors.utils.Config;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import org.apache.commons.lang.StringUtils;

public class TrustCallBackActivity extends BaseActivity<ActivityCallBackTrustBinding, CallBackViewModel> {

    private String clientOpenId;
    private String source;
    private String mobile;
    private String message;

    /**
     * Decides whether the ringtone plays and whether ending notifies the client; it is false when
     * the extra is missing.
     */
    private boolean sendBack;

    @Override
    public void initParam() {
        super.initParam();
        clientOpenId = getIntent().getStringExtra("clientOpenId");
        source = getIntent().getStringExtra("source");
        mobile = getIntent().getStringExtra("mobile");
        message = getIntent().getStringExtra("message");
        sendBack = getIntent().getBooleanExtra("sendBack", false);

    }

    @Override
    public void initData() {
        super.initData();

        // The message is shown as is; nothing on this screen parses it.
        binding.tvContent.setText(message);

        // Without an open id no call log is requested, so the source and date text keep their
        // layout values.
        if (StringUtils.isNotEmpty(clientOpenId)) {
            viewModel.getCallLogInfo(clientOpenId);
        }

        if (sendBack) {
            MediaManager.playCallMp3();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back stops the ringtone too.
        if (sendBack) {
            // Guarded by sendBack to match initData, which starts the ringtone only in that case.
            MediaManager.closeCallMp3();
        }
        super.onBackPressed();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.callLogEvent.observe(this, new Observer<CallLogEntity>() {
            @Override
            public void onChanged(CallLogEntity entity) {
                List<CallLogEntity.CallLog> list = entity.getList();
                // The first entry with a matching source supplies the call count and last call
                // time, and the loop stops there.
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
                // Even here the call_break message is typed house; it carries the plain message
                // text to clientOpenId before the ringtone stops and the screen finishes.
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
                // Stopping the ringtone first means an empty number still silences it, although
                // the screen stays open with a toast.
                MediaManager.closeCallMp3();
                if (StringUtils.isNotEmpty(mobile)) {
                    CallUtils.call(TrustCallBackActivity.this, mobile);
                    // RESULT_OK is set before finish so the caller knows a call was placed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("该手机号为空");
                }
            }
        });
    }



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_call_back_trust;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
