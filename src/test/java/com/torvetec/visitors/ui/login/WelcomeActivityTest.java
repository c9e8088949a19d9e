/*
 * Checks the launcher's two routes. With no saved user, WelcomeActivity finishes and opens the
 * container holding LoginFragment. After a login, it opens MainActivity and puts the saved token
 * back into BaseUrl.token.
 */
package com.torvetec.visitors.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.http.BaseUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher routes to login or, with a saved user, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void withoutSavedUserTheLoginScreenShows() {
        WelcomeActivity welcome = TestUtil.start(WelcomeActivity.class);
        assertTrue(welcome.isFinishing());
        Activity container = TestUtil.follow(welcome);
        assertTrue(TestUtil.fragmentOf(container) instanceof LoginFragment);
        // The phone field being present shows that the login layout actually inflated, not only
        // that the fragment was attached.
        assertNotNull(container.findViewById(com.torvetec.visitors.R.id.etPhone));
    }

    @Test
    public void withSavedUserTheTokenIsRestoredAndMainOpens() {
        String token = TestUtil.login().getAgent().getToken();
        // Blanking the global token after login makes the last assert prove that WelcomeActivity
        // restored it from the saved user.
        BaseUrl.token = "";
        WelcomeActivity welcome = TestUtil.start(WelcomeActivity.class);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(token, BaseUrl.token);
    }
}
