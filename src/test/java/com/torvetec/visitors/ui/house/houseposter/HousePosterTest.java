/*
 * Covers the ready-made share texts for a second-hand listing and the VIP-only house poster,
 * reaching the detail through HouseDetailTest.openFirstRow. copy waits for a text, taps it, and
 * checks both the toast and the first item of the system clipboard. The poster test saves the user
 * as VIP for its duration and saves a poster to external storage. It then compares the image
 * file's size with the poster view and checks that a new-house detail refuses to make a poster.
 * The VIP flag is reset in finally.
 */
package com.torvetec.visitors.ui.house.houseposter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.house.HouseDetailTest;
import com.torvetec.visitors.ui.house.newhouse.NewHouseDetailFragment;
import com.torvetec.visitors.ui.house.sell.SellDetailActivity;
import com.torvetec.visitors.ui.house.sell.SellFragment;
import com.torvetec.visitors.ui.vip.VipIntroduceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ready-made share texts for a listing, a house poster [VIP]. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HousePosterTest {

    private static String clipboard() {
        // A clipboard with nothing on it has no primary clip, and this line then throws a
        // NullPointerException.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Waits, letting frames pass, until the text is shown. */
    private static void waitForText(View root, String text) {
        TestUtil.waitFor(text, () -> {
            // Unlike HouseDetailTest.waitForText, this advances the main looper by 20 ms on each
            // poll, so posted work in the popup and the list can run between checks.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return TestUtil.find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) != null;
        });
    }

    /** Taps a share text once it is shown: it lands on the clipboard. */
    private static void copy(View root, String text) {
        waitForText(root, text);
        TestUtil.tap(TestUtil.byText(root, text));
        // A successful copy shows 复制成功 and puts exactly the tapped text on the clipboard.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(text, clipboard());
    }

    @Test
    public void shareTextsFilledWithTheHouseAndTheAgentAreCopied() {
        Activity detail = HouseDetailTest.openFirstRow("二手房", SellFragment.class);
        HouseDetailTest.waitForText(detail, "南北通透 满五唯一");
        TestUtil.tap(TestUtil.byText(detail.getWindow().getDecorView(), "复制房源"));
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The text is filled with the estate, the layout, the area, the floor and the total price
        // of listing 2001, and with the agent's name and mobile.
        copy(popup, "【翠苑一区】2室1厅1卫，68.5㎡，5层，总价285万，业主诚心出售，欢迎咨询林晓峰：13800000000");

        // 更多话术: the kinds of texts for second-hand listings, each kind's texts
        TestUtil.tap(TestUtil.byText(popup, "更多话术"));
        // 更多话术 in the popup starts ShareWordsActivity from the detail screen.
        ShareWordsActivity more = TestUtil.follow(detail);
        View words = more.getWindow().getDecorView();
        // The screen opens on one kind whose text is already filled in. Tapping 急售 below switches
        // to that kind's texts.
        waitForText(words, "【学区好房】翠苑一区，2室1厅1卫，68.5㎡，5层，总价285万，孩子上学近！林晓峰 13800000000");
        TestUtil.tap(TestUtil.byText(words, "急售"));
        copy(words, "业主急售！翠苑一区 2室1厅1卫，68.5㎡，仅售285万，价格可谈。林晓峰 13800000000");
    }

    @Test
    public void aPosterWithTheHousesQrIsSavedAndNewHousesHaveNone() throws IOException {
        SellDetailActivity detail = (SellDetailActivity) HouseDetailTest.openFirstRow("二手房", SellFragment.class);
        HouseDetailTest.waitForText(detail, "南北通透 满五唯一");
        TestUtil.tap(TestUtil.byText(detail.getWindow().getDecorView(), "生成海报"));
        // Without VIP, 生成海报 shows the plans fragment and opens no poster screen.
        TestUtil.waitFor("VIP plans", () -> detail.getSupportFragmentManager().findFragmentByTag("vipIntroduceView") instanceof VipIntroduceView);

        // a VIP user, made here only
        UserEntity user = Injection.provideRepository().getUser();
        user.setVipType("1");
        Injection.provideRepository().saveUser(user);
        try {
            // Restarting with the same intent reopens listing 2001, now for a user saved as VIP.
            Activity vip = TestUtil.start(SellDetailActivity.class, detail.getIntent());
            HouseDetailTest.waitForText(vip, "南北通透 满五唯一");
            TestUtil.tap(TestUtil.byText(vip.getWindow().getDecorView(), "生成海报"));
            HousePosterActivity poster = TestUtil.follow(vip);
            ViewPager styles = poster.findViewById(R.id.viewPage);
            // The style pager only gets its adapter once the house's QR is available.
            TestUtil.waitFor("the house's QR (push service)", () -> styles.getAdapter() != null);
            View first = styles.getChildAt(0);
            ImageView qr = first.findViewById(R.id.imgWeiChat);
            // A QR bitmap wider than zero shows that an image was decoded into the first style's
            // QR view.
            assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
            TestUtil.byText(first, "翠苑一区");

            TestUtil.click(poster.findViewById(R.id.btnSave));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // The first poster for listing 2001 is written to visitors/house/poster/2001_1.png
            // under external storage.
            java.awt.image.BufferedImage saved = ImageIO.read(new File(Environment.getExternalStorageDirectory(), "visitors/house/poster/2001_1.png"));
            View container = first.findViewById(R.id.container);
            // The saved image has the same pixel size as the laid-out container view of the first
            // style.
            assertEquals(container.getWidth() + "x" + container.getHeight(), saved.getWidth() + "x" + saved.getHeight());

            Bundle args = new Bundle();
            args.putString("houseId", "4001");
            args.putString("source", "tt_applet");
            // A new-house detail is opened as a fragment with houseId and source arguments instead
            // of through the lists.
            NewHouseDetailFragment newHouse = TestUtil.startFragment(NewHouseDetailFragment.class, args);
            HouseDetailTest.waitForText(newHouse.requireActivity(), "西湖·星河湾");
            TestUtil.tap(TestUtil.byText(newHouse.requireView(), "生成海报"));
            // For new houses, 生成海报 only shows this toast.
            assertEquals("暂不只支持该功能", ShadowToast.getTextOfLatestToast());
        } finally {
            user.setVipType("0");
            Injection.provideRepository().saveUser(user);
        }
    }
}
