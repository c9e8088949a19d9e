/*
 * Seeds missed call-back requests straight into the repository, opens the 回电 tab of the main
 * screen, and checks the tab's list against the repository as a user calls back, deletes one entry
 * and clears all. missedCall stores each request, rows counts what the list's adapter holds, and
 * ok confirms the alert dialog that appeared last. The test goes through seeding, opening the tab,
 * acting, confirming, and then comparing both the list and the repository.
 */
package com.torvetec.visitors.ui.addressbook;

import android.Manifest;
import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.ui.message.callback.SellCallBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The missed call-back requests kept on the phone: review, delete one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class MissCallFragmentTest {

    /**
     * Every seeded call has the same type, the same source and the same listing id inside its JSON
     * message. Only the open id, title and mobile vary. The time comes from the current clock, so
     * a later insert is newer than an earlier one.
     */
    private static void missedCall(String openId, String title, String mobile) {
        CallEntity call = new CallEntity();
        call.setClientOpenId(openId);
        call.setType("second_hand");
        call.setSource("applet");
        call.setMobile(mobile);
        call.setMessage("{\"id\":\"2001\",\"title\":\"" + title + "\",\"type\":\"second_hand\"}");
        call.setTime(System.currentTimeMillis());
        Injection.provideRepository().insertMissCall(call);
    }

    /**
     * Counts the adapter's data, not the laid-out children, so rows that are off screen still
     * count. A list whose adapter is not a BaseQuickAdapter would throw ClassCastException here.
     */
    private static int rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads the most recent alert dialog Robolectric recorded, so call it straight after the
     * action that opened the confirmation.
     */
    private static void ok() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TestUtil.click(dialog.findViewById(me.goldze.mvvmhabit.R.id.btnOk));
    }

    @Test
    public void deleteOneThenClearAll() {
        TestUtil.login();
        missedCall("oV_visitor_001", "翠苑一区 南北通透三房", "13922223333");
        missedCall("oV_visitor_002", "大关小区 两房", "13900000002");
        // the first visitor asks again and leaves another number
        missedCall("oV_visitor_001", "南北通透 满五唯一", "13966667777");
        MainActivity main = TestUtil.start(MainActivity.class);
        TestUtil.tap(TestUtil.byText(main.getWindow().getDecorView(), "回电"));
        MissCallFragment tab = (MissCallFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MissCallFragment).findFirst().get();
        assertEquals(android.view.View.VISIBLE, tab.requireView().getVisibility());
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        // Without a measure and a layout at a fixed 1080x1920, findViewHolderForAdapterPosition
        // below would find no holder for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three inserts from two open ids give two rows, both in the list and on page 1 of the
        // repository. The two requests from oV_visitor_001 show as one entry.
        assertEquals(2, rows(list));
        assertEquals(2, Injection.provideRepository().getMissCallList(1).size());

        TestUtil.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnLook));
        SellCallBackActivity screen = TestUtil.follow(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestUtil.click(screen.findViewById(R.id.btnBackCall));
        // That merged entry dials 13966667777, the number from the later insert. CALL_PHONE is
        // granted first, so the tap starts the dial intent whose data is checked here.
        assertEquals("tel:13966667777", shadowOf(screen).getNextStartedActivity().getDataString());

        // Deleting the row after confirmation removes it from the list and from the repository, as
        // the two counts of 1 show.
        TestUtil.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDel));
        ok();
        assertEquals(1, rows(list));
        assertEquals(1, Injection.provideRepository().getMissCallList(1).size());

        // 一键清除 with its confirmation empties both the list and the stored calls.
        TestUtil.click(TestUtil.byText(main.getWindow().getDecorView(), "一键清除"));
        ok();
        assertEquals(0, rows(list));
        assertEquals(0, Injection.provideRepository().getMissCallList(1).size());
    }
}
