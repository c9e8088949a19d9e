/*
 * Drives account deletion end to end on Robolectric, starting from a logged-in settings screen.
 * The user passes the warning dialog and a confirm dialog, and that leads to the deletion screen.
 * There a password is typed and submitted twice. A wrong password must leave the userEntity entry
 * in Hawk. The seed password, after two more confirmations, must remove that entry and land on the
 * login screen.
 */
package com.torvetec.visitors.ui.mine.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.ui.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Deleting the account checks the password, then logs out. */
@RunWith(RobolectricTestRunner.class)
public class DelUserTest {

    /**
     * Presses OK on whichever AlertDialog was shown last. Each call therefore has to come after
     * the dialog it is meant for has appeared.
     */
    private static void ok() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TestUtil.click(dialog.findViewById(me.goldze.mvvmhabit.R.id.btnOk));
    }

    @Test
    public void deleteWithTheRightPasswordLogsOut() {
        TestUtil.login();
        SettingFragment setting = TestUtil.startFragment(SettingFragment.class, null);
        TestUtil.click(TestUtil.byText(setting.requireView(), "注销账号"));
        Dialog warn = ShadowDialog.getLatestDialog();
        TestUtil.click(TestUtil.byText(warn.getWindow().getDecorView(), "继续注销"));
        ok();
        Activity delActivity = TestUtil.follow(setting.requireActivity());
        DelUserFragment del = (DelUserFragment) TestUtil.fragmentOf(delActivity);

        EditText password = TestUtil.find(del.requireView(), v -> v instanceof EditText);
        // Any value other than the seed password is expected to be refused. The toast check and
        // the still-present userEntity together show that nothing was deleted.
        password.setText("000000");
        TestUtil.click(TestUtil.byText(del.requireView(), "确认注销"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Hawk.contains("userEntity"));

        password.setText(LocalServer.SEED_PASSWORD);
        TestUtil.click(TestUtil.byText(del.requireView(), "确认注销"));
        // The correct password brings up two dialogs in turn. Both are confirmed before the test
        // checks that the stored user is gone.
        ok();
        ok();
        assertFalse(Hawk.contains("userEntity"));
        assertTrue(TestUtil.fragmentOf(TestUtil.follow(delActivity)) instanceof LoginFragment);
    }
}
