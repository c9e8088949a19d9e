/*
 * Logs in through LoginFragment after accepting the privacy dialog that opens with it. A correct
 * password opens MainActivity and saves the user under the Hawk key userEntity. A wrong one saves
 * nothing and shows the server's message. openLogin accepts the dialog and checks that the
 * agreement checkbox ends up checked. enter fills in both fields and taps the login button.
 */
package com.torvetec.visitors.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import localserver.LocalServer;
import me.goldze.mvvmhabit.http.BaseUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agree to the privacy statement, then log in with account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginFragment openLogin() {
        LoginFragment login = TestUtil.startFragment(LoginFragment.class, null);
        // the privacy statement shows on entry; its buttons appear a second after the page loads
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The latest dialog is the privacy statement shown on entry, and its page is in this
        // WebView.
        WebView page = privacy.findViewById(R.id.webview);
        // The page finish is signalled by hand, and one second of looper time then brings up the
        // buttons that the comment above describes.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestUtil.click(privacy.findViewById(R.id.btnOk));
        assertTrue(((CheckBox) login.requireView().findViewById(R.id.checkbox)).isChecked());
        return login;
    }

    private void enter(LoginFragment login, String account, String password) {
        ((EditText) login.requireView().findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.requireView().findViewById(R.id.etPassword)).setText(password);
        TestUtil.click(login.requireView().findViewById(R.id.btnLogin));
    }

    @Test
    public void loginOpensMainWithTheUserSaved() {
        LoginFragment login = openLogin();
        enter(login, LocalServer.SEED_MOBILE, LocalServer.SEED_PASSWORD);
        Activity container = login.requireActivity();
        // peekNextStartedActivity leaves the intent queued, so the class check and follow below
        // still find it.
        TestUtil.waitFor("main screen", () -> shadowOf(container).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(container).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(container.isFinishing());
        UserEntity saved = Hawk.get("userEntity");
        assertEquals(LocalServer.SEED_MOBILE, saved.getMobile());
        // The saved user's token is also set in BaseUrl.token.
        assertEquals(saved.getToken(), BaseUrl.token);
        // Following the intent starts MainActivity, whose layout has the commTabLayout tab bar.
        assertNotNull(TestUtil.follow(container).findViewById(R.id.commTabLayout));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginFragment login = openLogin();
        enter(login, LocalServer.SEED_MOBILE, "654321");
        // The toast shows the message the server returns for a wrong password.
        TestUtil.waitFor("error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves no userEntity in Hawk and keeps the login screen open.
        assertFalse(Hawk.contains("userEntity"));
        assertFalse(login.requireActivity().isFinishing());
    }
}
