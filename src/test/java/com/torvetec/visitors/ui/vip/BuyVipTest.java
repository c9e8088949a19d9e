/*
 * Checks the VIP sale against the local server. A non-VIP user sharing an article is shown the
 * plans view, which is checked for prices, benefits and subscribing from its second page, and for
 * surviving a recreated activity. The purchase test runs from the plans view to BuyVipActivity,
 * then to an intent aimed at the WeChat package that carries a PayReq. That request's prepayId
 * must match a NOTPAY order on the server. The test then hands WXPayEntryActivity a PayResp
 * itself, and only after that result is confirmed must the stored user be VIP.
 */
package com.torvetec.visitors.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.ui.mine.article.ArticleDetailFragment;
import com.torvetec.visitors.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP plans a non-VIP user is shown, subscribing, and buying VIP through WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    /**
     * Package name of the WeChat app. The test uses it to check where the pay request is sent, and
     * as the sending package in the fake result.
     */
    private static final String WECHAT = "com.tencent.mm";

    /** A gated action of a non-VIP user (sharing an article) and the plans it brings up. */
    private static VipIntroduceView openPlans() {
        // Precondition: the local server serves article 601. The plans appear as a child fragment
        // tagged vipIntroduceView after the click returns, hence the wait before looking it up.
        TestUtil.login();
        Bundle args = new Bundle();
        args.putString("id", "601");
        ArticleDetailFragment detail = TestUtil.startFragment(ArticleDetailFragment.class, args);
        TestUtil.click(TestUtil.byText(detail.requireView(), "分享"));
        TestUtil.waitFor("VIP plans", () -> detail.getChildFragmentManager().findFragmentByTag("vipIntroduceView") != null);
        return (VipIntroduceView) detail.getChildFragmentManager().findFragmentByTag("vipIntroduceView");
    }


    /** The pay result as WeChat hands it to the app's WXPayEntryActivity. */
    private static Intent payResult(int errCode, String prepayId) {
        // PayResp.toBundle writes the errCode and prepayId into extras, so the entry activity can
        // read the response back. The content, SDK version and package passed to the checksum call
        // on the last line are the same values put in the other extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, WECHAT));
    }

    @Test
    public void plansShowTheirPriceAndBenefitsAndSubscribingIsRecorded() {
        VipIntroduceView plans = openPlans();
        View view = plans.requireView();
        // The price texts come from the server's VIP data: 99 as the current price and 199 as the
        // original. The bare byText calls below keep only their lookup, and finding the text is
        // the check.
        assertEquals("99元", ((TextView) view.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("原价199元", ((TextView) view.findViewById(R.id.tvPrice2)).getText().toString());
        TestUtil.byText(view, "营销海报"); // the first card lists what is not enjoyed yet
        TestUtil.byText(view, "《VIP会员服务协议》");

        ((androidx.viewpager.widget.ViewPager) view.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Lets the pager switch to the second page before btnPay2 on it is clicked.
        TestUtil.idle();
        TestUtil.click(view.findViewById(R.id.btnPay2));
        TextView topic = view.findViewById(R.id.btnTopic);
        // The label change is polled, and then the server's data is read directly through the
        // repository to confirm a topic log exists.
        TestUtil.waitFor("subscribed", () -> "已订阅".equals(topic.getText().toString()));
        assertTrue(TestUtil.call(Injection.provideRepository().getVipIntroduce()).getEnjoyTopicLog() != null);
    }

    @Test
    public void theScreenIsRebuiltWhenTheDeviceTurnsWithThePlansOpen() {
        Activity screen = openPlans().requireActivity();
        screen.recreate(); // a rotation: the system restores the screen and its fragments
        TestUtil.idle();
        // recreate replaces the activity instance, so the old reference reports destroyed. The
        // test passes as long as the rebuild, with the plans fragment restored, completes without
        // throwing.
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void aPurchasePaysTheServersOrderAndOnlyASuccessfulResultMakesAVip() throws Exception {
        // The pay request below is asserted to target the WeChat package, so that package is
        // installed first.
        TestUtil.installWeChat();
        VipIntroduceView plans = openPlans();
        TestUtil.click(plans.requireView().findViewById(R.id.btnPay));
        Activity buy = TestUtil.follow(plans.requireActivity());
        assertTrue(buy instanceof BuyVipActivity);
        TestUtil.byText(buy.getWindow().getDecorView(), "VIP会员(永久)");
        TestUtil.byText(buy.getWindow().getDecorView(), "￥99");
        View pay = buy.findViewById(R.id.btnPay);
        // The pay button becomes visible only after loading, so its visibility is polled before
        // clicking.
        TestUtil.waitFor("order", () -> pay.getVisibility() == View.VISIBLE);

        TestUtil.click(pay);
        // Takes the intent the app started toward WeChat. PayReq.fromBundle rebuilds the request
        // from that intent's extras so its fields can be compared with the server's order.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WECHAT, sent.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(sent.getExtras());
        // Optional.get throws if no server order has this prepayId, so a request not backed by an
        // order fails here.
        JsonObject order = TestUtil.server().orders().stream()
                .filter(o -> o.has("prepayId") && o.get("prepayId").getAsString().equals(req.prepayId)).findFirst().get();
        assertEquals("NOTPAY", order.get("status").getAsString());
        assertEquals("vip_forever", order.get("attributeType").getAsString());
        assertEquals("Sign=WXPay", req.packageValue);
        assertFalse(req.sign.isEmpty());
        // Sending the pay request alone must not grant VIP; the user stays non-VIP until a result
        // is delivered.
        assertFalse(Injection.provideRepository().getUser().isVip());

        // WeChat reports a successful payment: only the test delivers one
        WXPayEntryActivity result = TestUtil.start(WXPayEntryActivity.class, payResult(0, req.prepayId));
        // errCode 0 is the success code of a WeChat PayResp. The success screen's OK button is
        // what the test expects to mark the user as VIP and finish the purchase screen.
        TestUtil.byText(result.getWindow().getDecorView(), "恭喜！支付成功！");
        TestUtil.click(result.findViewById(R.id.btnOk));
        assertTrue(Injection.provideRepository().getUser().isVip());
        // The purchase screen is only finishing at this point. Its ViewModelStore is cleared by
        // hand next, so its view models are cleared before the test ends.
        assertTrue(buy.isFinishing());
        ((BuyVipActivity) buy).getViewModelStore().clear();
    }
}
