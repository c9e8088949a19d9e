/*
 * Tests the home screen under Robolectric: that each tab shows its fragment, that the notification
 * prompt appears at most once a day, and that the service notification's tap starts
 * VisitorsService. The prompt's last day is kept in Hawk under "checkNotify", which the second
 * test reads and then rewrites to force the prompt again.
 */
package com.torvetec.visitors.ui;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.service.VisitorsService;
import com.torvetec.visitors.ui.addressbook.GuestListFragment;
import com.torvetec.visitors.ui.addressbook.MissCallFragment;
import com.torvetec.visitors.ui.message.MessageFragment;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.utils.DateUtils;
import com.torvetec.visitors.utils.NotifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its four tabs, the daily notification prompt and the service notification. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity main) {
        // Returns the first fragment that is added and not hidden; get() throws if none is.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isAdded() && !f.isHidden()).findFirst().get();
    }

    @Test
    public void eachTabShowsItsFragment() {
        TestUtil.login();
        MainActivity main = TestUtil.start(MainActivity.class);
        assertTrue(shown(main) instanceof MessageFragment);
        // Titles and fragment classes are paired by index, and the loop ends on the message tab so
        // switching back to the first tab is checked too.
        String[] titles = {"回电", "客户", "我的", "消息"};
        Class<?>[] fragments = {MissCallFragment.class, GuestListFragment.class, MineFragment.class, MessageFragment.class};
        for (int i = 0; i < titles.length; i++) {
            TestUtil.tap(TestUtil.byText(main.findViewById(com.torvetec.visitors.R.id.commTabLayout), titles[i]));
            assertTrue(titles[i], fragments[i].isInstance(shown(main)));
        }
    }

    @Test
    public void notificationPromptShowsOncePerDay() {
        Context app = RuntimeEnvironment.getApplication();
        // Importance NONE makes notifications look switched off, which is the case in which the
        // prompt appears.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setImportance(NotificationManager.IMPORTANCE_NONE);
        TestUtil.login();
        TestUtil.start(MainActivity.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请开启通知权限，否则会不显示APP的相关通知消息",
                ((android.widget.TextView) prompt.findViewById(me.goldze.mvvmhabit.R.id.tvContent)).getText().toString());
        // The prompt records today's date, and a later start the same day compares against it.
        assertEquals(DateUtils.getDate(), Hawk.get("checkNotify"));

        // Clears the last dialog, so a second start that shows nothing leaves null.
        ShadowAlertDialog.reset();
        TestUtil.start(MainActivity.class);
        assertNull("asked twice the same day", ShadowAlertDialog.getLatestAlertDialog());

        // A past date no longer matches today, so the next start prompts again.
        Hawk.put("checkNotify", "2020-01-01");
        TestUtil.start(MainActivity.class);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void tappingTheServiceNotificationStartsTheService() {
        Notification notification = NotifyUtils.getMainNotification();
        // The tap must start a service, not an activity, and the component must be
        // VisitorsService.
        assertTrue(shadowOf(notification.contentIntent).isServiceIntent());
        assertEquals(VisitorsService.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
