/*
 * Logs in, opens the main screen, then has the local server expire the seeded user's tokens so the
 * next repository call is refused. The test then checks the dialog that follows: once its OK
 * button is clicked, the saved user and the global token are cleared, and the app goes back
 * through the welcome screen to login.
 */
package com.torvetec.visitors.ui.login;

import android.app.Activity;
import android.app.AlertDialog;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import localserver.LocalServer;
import me.goldze.mvvmhabit.http.BaseUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** When the server no longer accepts the token, the app asks to log in again and starts over. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {

    @Test
    public void anInvalidTokenLeadsBackToLogin() {
        TestUtil.login();
        MainActivity main = TestUtil.start(MainActivity.class);
        TestUtil.server().expireTokens(LocalServer.SEED_MOBILE);
        try {
            // TestUtil.call is expected to throw a RuntimeException on an error reply; if it
            // returns normally, the next line fails the test.
            TestUtil.call(Injection.provideRepository().getAgentInfo(LocalServer.SEED_MOBILE));
            fail("the expired token was accepted");
        } catch (RuntimeException expected) {
            // the reply is 401
        }
        // Idling first lets the work queued by the failure run on the main looper before the
        // latest dialog is read.
        TestUtil.idle();
        AlertDialog relogin = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录过期，请重新登录!", ((android.widget.TextView) relogin.findViewById(me.goldze.mvvmhabit.R.id.tvContent)).getText().toString());
        TestUtil.click(relogin.findViewById(me.goldze.mvvmhabit.R.id.btnOk));

        // All four checks below follow from the single OK click.
        assertFalse(Hawk.contains("userEntity"));
        assertEquals("", BaseUrl.token);
        assertTrue(main.isFinishing());
        Activity welcome = TestUtil.follow(main);
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(TestUtil.fragmentOf(TestUtil.follow(welcome)) instanceof LoginFragment);
    }
}
