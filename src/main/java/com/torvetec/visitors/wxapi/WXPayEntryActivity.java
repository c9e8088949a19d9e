/*
 * Shows the result of a WeChat payment. The SDK delivers the response through handleIntent into
 * onResp, which records the error code and shows a matching message. The OK button broadcasts that
 * code under a token and then closes the screen.
 */
package com.torvetec.visitors.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvetec.visitors.R;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

/*
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private TextView tvContent;
    private Button btnOk;
    /**
     * Stays -1 until a pay response arrives and then holds its errCode, which the OK button sends
     * even if no response came.
     */
    private int isSucc = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        tvContent = (TextView) findViewById(R.id.tvContent);
        btnOk = (Button) findViewById(R.id.btnOk);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().send(isSucc, "token_buy_vip_result");
                finish();
            }
        });

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Hands the launching intent to the SDK, which calls back onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current when the running activity receives a
        // new callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        KLog.d("onPayFinish, errCode = " + resp.errCode);
        // 5: pay response
        if (resp.getType() == 5) {
            isSucc = resp.errCode;
            // 0 is shown as success and -1 as failure, and every other code is shown as cancelled
            // or already paid.
            if(resp.errCode == 0 ){
                tvContent.setText("恭喜！支付成功！");
            }else if(resp.errCode == -1){
                tvContent.setText("支付失败，请联系相关人员！");
            }else{
                tvContent.setText("用户取消支付或该订单已支付过！");
            }
        }
    }
}
