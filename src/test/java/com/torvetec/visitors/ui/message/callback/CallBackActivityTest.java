/*
 * Drives call-back requests end to end. Setup logs in, starts MainActivity and VisitorsService,
 * and waits until the local server sees a subscription to the user's push topic. Teardown destroys
 * the screen if it is still alive, disconnects MqttManager and waits for the subscription to go
 * away. Each test publishes a call message as a visitor, waits for the server to mark it
 * delivered, then inspects the screen the app started for it. The cases covered are: a call with
 * the main screen destroyed; a listing call, with its house, history, swallowed back key, queued
 * second call and call back; and article calls ended with back or with hang-up.
 */
package com.torvetec.visitors.ui.message.callback;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.service.VisitorsService;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.ui.addressbook.MissCallFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A visitor's call-me-back request rings its screen; the agent calls back or hangs up. */
@RunWith(RobolectricTestRunner.class)
public class CallBackActivityTest {
    /**
     * The nanoTime suffix gives each test its own visitor id, so the listing test's history count
     * of one and the missed-call match are not disturbed by other runs.
     */
    private final String visitor = "oV_j10_" + System.nanoTime();
    private ActivityController<MainActivity> main;

    @Before
    public void online() {
        TestUtil.login();
        // the ring is the device's ringtone: tell Robolectric's media player what it holds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(200, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // onStartCommand receives flags 0 and start id 1.
        Robolectric.buildService(VisitorsService.class).create().startCommand(0, 1);
        TestUtil.waitFor("subscribed", () -> TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    @After
    public void offline() {
        // The check skips the destroy for tests that already destroyed the screen themselves.
        if (!main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
        MqttManager.getInstance().disconnect();
        // Waiting for both the client to disconnect and the server to drop the subscription keeps
        // the next test's setup wait from seeing this test's subscription.
        TestUtil.waitFor("disconnected", () -> !MqttManager.getInstance().isConnected()
                && !TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    /** The visitor asks to be called back; returns the screen the app opened for it. */
    private <A extends Activity> A ring(String type, String refId) {
        // The last argument, 13900001234, is the number the call-back test later expects in the
        // dial intent.
        long id = TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "call", type,
                TestUtil.server().callMessage(type, refId, LocalServer.SEED_MOBILE, "13900001234"));
        TestUtil.waitFor("call handled", () -> TestUtil.server().isDelivered(id));
        // Peeking, rather than taking, leaves the started intent in place for TestUtil.follow to
        // use.
        TestUtil.waitFor("screen started", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        return TestUtil.follow(main.get());
    }

    @Test
    public void aCallWithNoScreenOfTheAppOpenStillRingsItsScreen() {
        // With MainActivity destroyed, started intents are read from the application's shadow
        // instead of from the screen.
        main.pause().stop().destroy();
        long id = TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "call", "second_hand",
                TestUtil.server().callMessage("second_hand", "2001", LocalServer.SEED_MOBILE, "13900001234"));
        TestUtil.waitFor("call handled", () -> TestUtil.server().isDelivered(id));
        List<String> started = new ArrayList<>();
        // The loop drains every intent started on the application, and the assert only needs the
        // call screen to be among them.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(SellCallBackActivity.class.getName()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aListingCallShowsTheHouseAndHistoryAndCallsBack() {
        MediaPlayer[] ringtone = new MediaPlayer[1];
        // The listener captures the ringtone player that the call screen creates. It is cleared
        // right after ring returns, so no later player replaces the captured one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone[0] = player);
        SellCallBackActivity screen = ring("second_hand", "2001");
        ShadowMediaPlayer.setCreateListener(null);
        TestUtil.waitFor("ringing", () -> shadowOf(ringtone[0]).getState() == ShadowMediaPlayer.State.STARTED);
        TestUtil.waitFor("listing shown", () -> "南北通透 满五唯一".equals(text(screen, R.id.tvLpName)));
        TestUtil.waitFor("call history shown", () -> text(screen, R.id.tvSource).endsWith("客户 来电1次"));
        // Both the down and up events are sent, making one full key press; a ringing listing
        // screen must stay open.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse("back is swallowed", screen.isFinishing());

        // a second request while this screen rings waits in a notification
        long waiting = TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "call", "rent",
                TestUtil.server().callMessage("rent", "3001", LocalServer.SEED_MOBILE, "13900001234"));
        TestUtil.waitFor("second call handled", () -> TestUtil.server().isDelivered(waiting));
        // The waiting call is found by its notification title, and that notification's content
        // intent must target the rent call screen.
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notified = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "有访客来电,等待接听".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals(RentCallBackActivity.class.getName(), shadowOf(notified.contentIntent).getSavedIntent().getComponent().getClassName());

        // The permission is granted only now, just before the call-back tap, so that the dial
        // which follows is ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestUtil.click(screen.findViewById(R.id.btnBackCall));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900001234", dial.getDataString());
        // Calling back both finishes the screen and releases the ringtone, whose shadow state
        // becomes END.
        assertTrue(screen.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone[0]).getState());
    }

    @Test
    public void leavingAnArticleCallWithBackStopsTheRing() {
        MediaPlayer[] ringtone = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone[0] = player);
        ArticleCallBackActivity screen = ring("article", "601");
        ShadowMediaPlayer.setCreateListener(null);
        TestUtil.waitFor("ringing", () -> shadowOf(ringtone[0]).getState() == ShadowMediaPlayer.State.STARTED);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Unlike the listing screen, the article screen finishes on back, and the ringtone is
        // released with it.
        assertTrue(screen.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone[0]).getState());
    }

    @Test
    public void hangingUpAnArticleCallSendsCallBreakAndKeepsItAsMissed() {
        ArticleCallBackActivity screen = ring("article", "601");
        TestUtil.waitFor("article shown", () -> "杭州二手房成交量连续三月回升".equals(text(screen, R.id.tvTitle)));

        // Hang-up finishes the screen at once. The call_break message reaches the server later,
        // hence the wait.
        TestUtil.click(screen.findViewById(R.id.btnEndCall));
        assertTrue(screen.isFinishing());
        TestUtil.waitFor("call_break sent", () -> TestUtil.server().messages().stream().anyMatch(m ->
                "call_break".equals(m.get("category").getAsString()) && visitor.equals(m.get("to").getAsString())));

        MissCallFragment missed = (MissCallFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MissCallFragment).findFirst().get();
        RecyclerView list = missed.requireView().findViewById(R.id.recyclerView);
        // The newest missed call sits at index 0 of the adapter's data in the main screen's
        // MissCallFragment.
        CallEntity newest = (CallEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals(visitor, newest.getClientOpenId());
    }
}
