/*
 * Resets the seed agent's password through ForgetPasswordFragment with the SMS code the local
 * server records, then logs in with the new password. The finally block sets the seed password
 * again through the repository with a freshly sent code, so the other tests still log in with the
 * seed credentials. That cleanup runs even when reset fails partway.
 */
package com.torvetec.visitors.ui.login;

import android.app.AlertDialog;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentForgetPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password with the SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetWithTheSmsCodeThenLogIn() {
        try {
            // Runs first, so that the code sendCode requests afterwards is a new one.
            reset();
        } finally {
            // the seed password back for the other tests
            TestUtil.call(Injection.provideRepository().resetPassword(LocalServer.SEED_MOBILE, LocalServer.SEED_PASSWORD,
                    sendCode()));
        }
    }

    private void reset() {
        ForgetPasswordFragment fragment = TestUtil.startFragment(ForgetPasswordFragment.class, null);
        // The binding is looked up from the fragment's root view, which gives direct access to the
        // send and submit buttons.
        FragmentForgetPasswordBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        android.view.View root = fragment.requireView();
        TestUtil.byHint(root, "请输入手机号").setText(LocalServer.SEED_MOBILE);
        TestUtil.click(binding.btnSend);
        // The server recording a code for the mobile shows that the send request arrived.
        TestUtil.waitFor("the code", () -> TestUtil.server().smsCode(LocalServer.SEED_MOBILE) != null);
        // the resend button waits 60 s
        assertFalse(binding.btnSend.isClickable());
        assertEquals("重新获取:60秒", binding.btnSend.getText().toString());
        // Sixty seconds of main-looper time run the countdown to its end, after which the button
        // is clickable again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(binding.btnSend.isClickable());

        // The code typed in is the one the server recorded for the mobile.
        TestUtil.byHint(root, "请输入验证码").setText(TestUtil.server().smsCode(LocalServer.SEED_MOBILE));
        TestUtil.byHint(root, "请输入新密码").setText("654321");
        TestUtil.click(binding.btnLogin);
        TestUtil.waitFor("success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(me.goldze.mvvmhabit.R.id.btnOk) != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        TestUtil.click(done.findViewById(me.goldze.mvvmhabit.R.id.btnOk));
        // Confirming the success dialog finishes the hosting activity.
        assertTrue(fragment.requireActivity().isFinishing());

        // The server now holds the new password, and a login with it returns a result.
        assertEquals("654321", TestUtil.server().agent(LocalServer.SEED_MOBILE).get("password").getAsString());
        assertNotNull(TestUtil.login(LocalServer.SEED_MOBILE, "654321"));
    }

    private String sendCode() {
        // Requests a code through the repository without the screen, and returns the code the
        // server recorded for the mobile.
        TestUtil.call(Injection.provideRepository().sendVerifyCode(LocalServer.SEED_MOBILE, "10"));
        return TestUtil.server().smsCode(LocalServer.SEED_MOBILE);
    }
}
