/*
 * Opens MineFragment after a login and checks several things. The card name must match the local
 * server's card for 13800000000, and the VIP badge must show only for a VIP user. Logout goes
 * through a confirm dialog, and the three info popups must each open. VIP is switched on by saving
 * a changed user through the repository and opening a new fragment. Clicking OK in the logout
 * dialog clears the saved user, finishes the host and leads to the login screen.
 */
package com.torvetec.visitors.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentMineBinding;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My card summary and VIP badge, logout, the about-us, copyright and permission popups. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Starts a new MineFragment each call and waits until the name has text, so callers read a
     * filled card. A later call reads whatever user has been saved since.
     */
    private static FragmentMineBinding open() {
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        FragmentMineBinding binding = DataBindingUtil.getBinding(mine.requireView());
        TestUtil.waitFor("card", () -> binding.tvName.getText().length() > 0);
        return binding;
    }

    @Test
    public void showsTheCardAndTheVipBadgeOnlyForVip() {
        TestUtil.login();
        FragmentMineBinding binding = open();
        String cardName = TestUtil.server().card("13800000000").get("username").getAsString();
        assertEquals(cardName, binding.tvName.getText().toString());
        // The badge is gone for the freshly logged-in user.
        assertEquals(View.GONE, binding.imgVip.getVisibility());

        // VIP is set here in test code only: nothing in the app or the server makes a user VIP
        UserEntity vip = Injection.provideRepository().getUser();
        vip.setVipType("1");
        Injection.provideRepository().saveUser(vip);
        // A second open() gives a new fragment, which reads the VIP user just saved.
        assertEquals(View.VISIBLE, open().imgVip.getVisibility());
    }

    @Test
    public void logoutClearsTheUserAndShowsLogin() {
        TestUtil.login();
        FragmentMineBinding binding = open();
        Activity host = (Activity) binding.getRoot().getContext();
        TestUtil.click(TestUtil.byText(binding.getRoot(), "退出登录"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TestUtil.click(confirm.findViewById(me.goldze.mvvmhabit.R.id.btnOk));
        assertFalse(Hawk.contains("userEntity"));
        assertTrue(host.isFinishing());
        assertTrue(TestUtil.fragmentOf(TestUtil.follow(host)) instanceof LoginFragment);
    }

    @Test
    public void eachPopupOpens() {
        TestUtil.login();
        FragmentMineBinding binding = open();
        for (String[] entry : new String[][]{{"关于我们", "关于我们"}, {"版权说明", "版权声明"}, {"权限说明", "权限说明"}}) {
            TestUtil.click(TestUtil.byText(binding.getRoot(), entry[0]));
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(entry[0], popup.isShowing());
            View title = TestUtil.find(popup.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                    && ((android.widget.TextView) v).getText().toString().contains(entry[1]));
            assertTrue(entry[0], title != null);
            // Each popup is dismissed before the next entry is tapped, so the latest dialog is
            // always the one just opened.
            popup.dismiss();
        }
    }
}
