/*
 * Uses the local server to check three things on the settings screen. The house and article
 * reminder switches and the auto-reply text must be saved on the server and come back on a fresh
 * login. The change-password dialog must refuse mismatched new passwords and store a matching one
 * both on the server and in the local repository. Each check reads the server's agent record
 * through agentField rather than the screen. The second test ends by restoring the seed password,
 * because later tests log in with it.
 */
package com.torvetec.visitors.ui.mine.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentSettingBinding;
import com.torvetec.visitors.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;

/** The visit-notification switches and the auto-reply text are kept by the server; change password. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Reads one named field of the seed account's agent record as the server currently holds it,
     * returned as a string.
     */
    private static String agentField(String name) {
        return TestUtil.server().agent(LocalServer.SEED_MOBILE).get(name).getAsString();
    }

    @Test
    public void switchesAndAutoReplyComeBackAtTheNextLogin() {
        TestUtil.login();
        SettingFragment setting = TestUtil.startFragment(SettingFragment.class, null);
        FragmentSettingBinding binding = DataBindingUtil.getBinding(setting.requireView());
        // Each switch is set to the opposite of what the screen loaded, so the value really
        // changes whatever the seed held. Flags are stored on the server as "1" for on and "0" for
        // off.
        boolean house = !binding.fySwitch.isChecked();
        boolean article = !binding.bwSwitch.isChecked();
        binding.fySwitch.setChecked(house);
        // Saving happens after setChecked returns, so the test polls the server record until the
        // expected flag appears.
        TestUtil.waitFor("house switch saved", () -> agentField("houseRemind").equals(house ? "1" : "0"));
        binding.bwSwitch.setChecked(article);
        TestUtil.waitFor("article switch saved", () -> agentField("articleRemind").equals(article ? "1" : "0"));

        TestUtil.click(TestUtil.byText(setting.requireView(), "自动回复语"));
        Dialog reply = ShadowDialog.getLatestDialog();
        // The nanoTime suffix makes the text different on every run, so a reply saved by an
        // earlier run cannot satisfy the wait.
        String text = "您好，我是林晓峰，稍后回复您" + System.nanoTime();
        ((EditText) reply.findViewById(R.id.tvContent)).setText(text);
        TestUtil.click(reply.findViewById(R.id.btnOk));
        TestUtil.waitFor("auto reply saved", () -> agentField("activeReply").equals(text));

        // Logging in again fetches the agent anew, so these assertions show the values were kept
        // by the server and not just by the screen.
        UserEntity again = TestUtil.login().getAgent();
        assertEquals(house ? "1" : "0", again.getHouseRemind());
        assertEquals(article ? "1" : "0", again.getArticleRemind());
        assertEquals(text, again.getActiveReply());
    }

    @Test
    public void changePasswordEndToEnd() {
        TestUtil.login();
        SettingFragment setting = TestUtil.startFragment(SettingFragment.class, null);
        TestUtil.click(TestUtil.byText(setting.requireView(), "修改登录密码"));
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.etOld)).setText(LocalServer.SEED_PASSWORD);
        ((EditText) change.findViewById(R.id.etNew)).setText("abc789");
        ((EditText) change.findViewById(R.id.etNew2)).setText("abc788");
        // The two new passwords differ by one character. The dialog stays open after the refusal
        // toast, and the same fields are edited below.
        TestUtil.click(change.findViewById(R.id.btnOk));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.etNew2)).setText("abc789");
        TestUtil.click(change.findViewById(R.id.btnOk));
        TestUtil.waitFor("changed", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new password has to land in two places: the server record, and the repository's
        // saved user that account deletion compares against.
        assertEquals("abc789", agentField("password"));
        // deleting the account checks against the saved password: it must be the new one
        assertEquals("abc789", Injection.provideRepository().getUser().getPassword());
        // The new password must now be accepted at login before it is changed back.
        TestUtil.login(LocalServer.SEED_MOBILE, "abc789");
        // put the seed password back for the other tests
        SettingFragment again = TestUtil.startFragment(SettingFragment.class, null);
        TestUtil.click(TestUtil.byText(again.requireView(), "修改登录密码"));
        Dialog back = ShadowDialog.getLatestDialog();
        ((EditText) back.findViewById(R.id.etOld)).setText("abc789");
        ((EditText) back.findViewById(R.id.etNew)).setText(LocalServer.SEED_PASSWORD);
        ((EditText) back.findViewById(R.id.etNew2)).setText(LocalServer.SEED_PASSWORD);
        TestUtil.click(back.findViewById(R.id.btnOk));
        // The restore is only confirmed once the server's stored password equals the seed password
        // again.
        TestUtil.waitFor("changed back", () -> LocalServer.SEED_PASSWORD.equals(agentField("password")));
    }
}
