/*
 * Checks that the VisitorsService which MainActivity starts goes online over MQTT, pulls a chat
 * message published while it was offline, and stores a live message with a delivery receipt.
 * Messages are published as a visitor before the activity exists, then the service is built by
 * hand from the intent MainActivity recorded. Progress is observed through stored, which counts
 * the visitor's local chat history. Teardown destroys the activity and disconnects the MqttManager
 * singleton, then waits until the server no longer sees the subscription, so the next test starts
 * offline.
 */
package com.torvetec.visitors.service;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentMessageBinding;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.ui.message.MessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The service MainActivity starts goes online, pulls what waited and stores what comes. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsServiceTest {
    /**
     * Held in a field so goOffline can destroy it; it is still null if the test fails before
     * setup.
     */
    private ActivityController<MainActivity> main;

    @After
    public void goOffline() {
        // MainActivity listens on the app-wide EventBus, and MqttManager outlives the test
        if (main != null) {
            main.pause().stop().destroy();
        }
        MqttManager.getInstance().disconnect();
        // Waits for both sides: the client reports disconnected and the server has dropped the
        // push topic subscription.
        TestUtil.waitFor("disconnected", () -> !MqttManager.getInstance().isConnected()
                && !TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    private static int stored(String visitor) {
        // Reads page 1 with up to 50 entries, enough for the one or two messages this test
        // expects.
        return Injection.provideRepository().getLocalChatHistory(visitor, 1, 50).size();
    }

    @Test
    public void goesOnlinePullsWhatWaitedAndStoresWhatComes() {
        TestUtil.login();
        // A new visitor id per run makes the stored count start at zero.
        String visitor = "oV_j4_" + System.nanoTime();
        // Published before MainActivity exists, so this message can only arrive by the pull when
        // the service comes online.
        TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "chat", "text", "我先留个言");
        // a call waiting beside it goes to the call-back flow, not into the chat history
        TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "call", "second_hand",
                TestUtil.server().callMessage("second_hand", "2001", LocalServer.SEED_MOBILE, "13900001234"));

        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric records the service start without running it, so the service is built from
        // that intent and create and startCommand are called directly.
        Intent started = shadowOf(main.get()).getNextStartedService();
        VisitorsService service = Robolectric.buildService(VisitorsService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // A count of 1 means the chat message was stored and the waiting call was not.
        TestUtil.waitFor("waiting message pulled and stored", () -> stored(visitor) == 1);
        MessageFragment messages = (MessageFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        FragmentMessageBinding status = DataBindingUtil.getBinding(messages.requireView());
        TestUtil.waitFor("status line online", () -> "消息".equals(status.tvMqttStatus.getText().toString()));
        // The live message below is published only after the server sees the subscription;
        // published earlier, it would not be a live delivery.
        TestUtil.waitFor("subscribed", () -> TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));

        // publishAsVisitor returns the message id that the delivery receipt check uses.
        long live = TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "chat", "text", "在吗");
        TestUtil.waitFor("live message stored", () -> stored(visitor) == 2);
        TestUtil.waitFor("delivery receipt", () -> TestUtil.server().isDelivered(live));
        // Index 1 is the second stored entry, the live message, after the one that was pulled.
        assertEquals("在吗", Injection.provideRepository().getLocalChatHistory(visitor, 1, 50).get(1).getContent().getMessage());
    }
}
