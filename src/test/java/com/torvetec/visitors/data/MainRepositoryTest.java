/*
 * Checks the repository's login against the local server through TestUtil.call. That call applies
 * RxUtils.exceptionTransformer and blocks for the first item, so the right password yields the
 * unwrapped agent and a wrong one yields the server's error.
 */
package com.torvetec.visitors.data;

import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.LoginRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** The data layer against the local server, through the envelope as view models see it. */
@RunWith(RobolectricTestRunner.class)
public class MainRepositoryTest {

    @Test
    public void loginReturnsTheUnwrappedAgent() {
        LoginRes res = TestUtil.call(Injection.provideRepository().login(LocalServer.SEED_MOBILE, LocalServer.SEED_PASSWORD));
        assertEquals(LocalServer.SEED_MOBILE, res.getAgent().getMobile());
        assertNotNull(res.getAgent().getToken());
    }

    @Test
    public void anErrorReplyArrivesWithTheServersMessage() {
        try {
            TestUtil.call(Injection.provideRepository().login(LocalServer.SEED_MOBILE, "wrong"));
            fail("logged in with a wrong password");
        } catch (RuntimeException e) {
            // blockingFirst rethrows a checked error wrapped in a RuntimeException, so the
            // ResponseThrowable is its cause. Its message is the server's own, kept unchanged by
            // handleException.
            ResponseThrowable error = (ResponseThrowable) e.getCause();
            assertEquals("密码错误", error.getMessage());
        }
    }
}
