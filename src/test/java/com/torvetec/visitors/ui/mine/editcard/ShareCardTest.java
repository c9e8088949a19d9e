/*
 * Checks the share action on the card editor: without VIP a tap opens the VIP plans, with VIP a
 * tap opens a share sheet whose two targets each send a request to WeChat, and every share is
 * recorded on the local server. openCard stores the fragment for closeCard, so the test closes the
 * non-VIP card before it saves the user as VIP and opens a second one. share reads the intent the
 * WeChat SDK started and rebuilds the request from its extras.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Dialog;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentEditCardBinding;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.vip.VipIntroduceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine → edit card → 分享名片, gated by VIP, to a WeChat chat (mini-program) or Moments (web page). */
@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {

    private EditCardFragment card;

    @After
    public void closeCard() {
        if (card != null) {
            card.getViewModelStore().clear();
        }
    }

    private EditCardFragment openCard() {
        card = TestUtil.startFragment(EditCardFragment.class, null);
        FragmentEditCardBinding shown = DataBindingUtil.getBinding(card.requireView());
        // The card entity in the binding means the card has loaded, so the share button acts on
        // real card data.
        TestUtil.waitFor("card", () -> shown.getCardEntity() != null);
        return card;
    }


    /** Taps 分享名片, then a target in the share sheet; returns the request the SDK handed WeChat. */
    private SendMessageToWX.Req share(int target) {
        TestUtil.click(TestUtil.byText(card.requireView(), "分享名片"));
        // The sheet is awaited as a dialog that is showing and holds the target view, so a
        // different dialog cannot be taken for it.
        TestUtil.waitFor("share sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(target) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestUtil.click(sheet.findViewById(target));
        // Taken, not peeked, so the second share reads its own intent and not the first one's.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras, so the scene and message fields can be
        // asserted as the SDK sent them.
        return new SendMessageToWX.Req(sent.getExtras());
    }

    @Test
    public void onlyAVipSharesTheCardToAChatOrMomentsAndTheShareIsRecorded() throws Exception {
        TestUtil.login();
        EditCardFragment plain = openCard();
        TestUtil.click(TestUtil.byText(plain.requireView(), "分享名片"));
        TestUtil.waitFor("VIP plans", () -> plain.getChildFragmentManager().findFragmentByTag("vipIntroduceView") instanceof VipIntroduceView);
        // Clears the non-VIP editor's view model before a second editor is opened in the same
        // test.
        closeCard();

        // a VIP user, made here only
        UserEntity user = Injection.provideRepository().getUser();
        // vipType "1" is what these tests save to make the user VIP.
        user.setVipType("1");
        Injection.provideRepository().saveUser(user);
        // Done before sharing, so the SDK finds WeChat installed when the target is tapped.
        TestUtil.installWeChat();
        openCard();
        // Counted before sharing, so only the shares made by this test are checked.
        int before = TestUtil.server().shares().size();

        SendMessageToWX.Req chat = share(R.id.imgWeiChat);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        WXMiniProgramObject mini = (WXMiniProgramObject) chat.message.mediaObject;
        // A chat share is a mini-program message whose path carries the user's mobile as
        // shareMobile.
        assertTrue(mini.path, mini.path.startsWith("/pages/businessCard/businessCard") && mini.path.contains("shareMobile=" + user.getMobile()));
        assertTrue(chat.message.title, chat.message.title.contains(user.getUsername()));
        assertTrue(chat.message.thumbData.length > 0);

        SendMessageToWX.Req moments = share(R.id.imgWechatMoments);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        String url = ((WXWebpageObject) moments.message.mediaObject).webpageUrl;
        // A Moments share is a web page whose URL ends with the same card path plus
        // shareSource=app.
        assertTrue(url, url.endsWith("#/pages/businessCard/businessCard?shareMobile=" + user.getMobile() + "&shareSource=app"));

        // Two shares, chat and Moments, each add one record.
        TestUtil.waitFor("shares recorded", () -> TestUtil.server().shares().size() == before + 2);
        List<JsonObject> shares = TestUtil.server().shares();
        JsonObject last = shares.get(shares.size() - 1);
        assertEquals("card", last.get("idType").getAsString());
        assertEquals(user.getId(), last.get("agentId").getAsString());
        assertEquals("wx", last.get("shareTo").getAsString());
    }
}
