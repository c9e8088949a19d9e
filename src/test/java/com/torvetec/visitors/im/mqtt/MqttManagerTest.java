/*
 * Drives MqttManager end to end. Each test logs the seed agent in, stores the agent's auto-reply
 * and visit-reminder settings, starts VisitorsService and waits until the local server sees the
 * agent's push topic subscribed. A visitor's message is published through the server, and push
 * waits for its delivery receipt. The checks then read the messages sent back to the visitor, the
 * stored chat history, or the notifications and the screens their intents open. After each test
 * MQTT is disconnected and the subscription must be gone, because the manager is a singleton that
 * outlives the test.
 */
package com.torvetec.visitors.im.mqtt;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.service.VisitorsService;
import com.torvetec.visitors.ui.message.VisitorsLogActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustSellDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Auto-reply and visit notifications, as MqttManager handles what the visitors push. */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {
    /**
     * A fresh visitor id for each test keeps messages and history from other tests out of
     * toVisitor and the stored-history counts.
     */
    private final String visitor = "oV_mq_" + System.nanoTime();

    @Before
    public void loggedIn() {
        TestUtil.login();
    }

    @After
    public void offline() {
        MqttManager.getInstance().disconnect();
        // Both the client state and the server's subscription must be gone, so the next test
        // starts with no live session.
        TestUtil.waitFor("disconnected", () -> !MqttManager.getInstance().isConnected()
                && !TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    /** Saves the agent's settings as the setting screen would, then goes online. */
    private void connectAs(String activeReply, String houseRemind) {
        UserEntity user = Injection.provideRepository().getUser();
        user.setActiveReply(activeReply);
        user.setHouseRemind(houseRemind);
        Injection.provideRepository().saveUser(user);
        // Connecting happens off the main thread, so readiness is the server seeing the
        // subscription, not this call returning.
        Robolectric.buildService(VisitorsService.class).create().startCommand(0, 1);
        TestUtil.waitFor("subscribed", () -> TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    /** A visitor's push, once the app has handled it (its delivery receipt is in). */
    private void push(String category, String type, String message) {
        long id = TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, category, type, message);
        TestUtil.waitFor("handled " + type, () -> TestUtil.server().isDelivered(id));
    }

    private List<JsonObject> toVisitor() {
        List<JsonObject> all = TestUtil.server().messages();
        // Keeps only the messages addressed to this test's visitor.
        all.removeIf(m -> !m.get("to").getAsString().equals(visitor));
        return all;
    }

    /** The notification shown with this title, or null. */
    private static Notification notified(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification with a matching title wins, so repeated notifications under one
        // title are not told apart.
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
    }

    @Test
    public void aHouseLinkGetsTheAutoReplyOnceInTenMinutes() throws InterruptedException {
        connectAs("您好，我是林晓峰，稍后联系您", "1");
        TwMsg earlier = new TwMsg();
        earlier.setFrom(visitor);
        earlier.setTo(LocalServer.SEED_MOBILE);
        earlier.setUser(visitor);
        earlier.setCategory("chat");
        TwMsgContent text = new TwMsgContent();
        text.setType("text");
        text.setMessage("上次聊过");
        earlier.setContent(text);
        // Thirty minutes back is 30 × 60,000 = 1,800,000 ms, outside the ten-minute window, so the
        // first house link must still trigger the reply.
        earlier.setTime(new Date(System.currentTimeMillis() - 30 * 60_000L));
        Injection.provideRepository().insertTwMsg(earlier);
        String link = TestUtil.server().visitMessage("second_hand", "2001", LocalServer.SEED_MOBILE);
        push("chat", "house", link);
        TestUtil.waitFor("auto reply sent", () -> toVisitor().size() == 1);
        assertEquals("您好，我是林晓峰，稍后联系您", toVisitor().get(0).getAsJsonObject("content").get("message").getAsString());
        // The history reaching two entries shows that the auto-reply was also stored locally.
        TestUtil.waitFor("own reply stored", () -> Injection.provideRepository().getLocalChatHistory(visitor, 1, 50).size() == 2);

        push("chat", "house", link); // the newest entry, not the oldest, counts
        // A reply that is never sent gives no event to wait on, so a fixed pause stands in for the
        // wait.
        Thread.sleep(500); // a second reply would have been posted by now
        // The second link arrives well within ten minutes of the stored auto-reply, so the count
        // stays at one.
        assertEquals(1, toVisitor().size());
    }

    @Test
    public void visitsNotifyByTheAgentsSwitchesAndOpenTheirScreens() {
        // With houseRemind "0", listing visits stay silent while card visits and entrust requests
        // still notify, as the asserts below check.
        connectAs("", "0");
        push("house", "second_hand", TestUtil.server().visitMessage("second_hand", "2001", LocalServer.SEED_MOBILE));
        push("house", "card", TestUtil.server().visitMessage("card", "", LocalServer.SEED_MOBILE));
        Notification card = notified("有客户正在访问您的名片");
        // The PendingIntent's saved Intent tells which screen a tap on the notification would
        // open.
        assertEquals(VisitorsLogActivity.class.getName(), shadowOf(card.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull("listing views are switched off", notified("有客户正在访问你分享的房源"));

        push("house", "entrust-seller", "{\"username\":\"王先生\",\"contact\":\"13900000000\",\"communityName\":\"翠苑一区\"}");
        Notification trust = notified("有客户委托您【卖房】!");
        assertEquals(TrustSellDetailActivity.class.getName(), shadowOf(trust.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anImageMessageIsNotifiedAsAnImage() {
        connectAs("", "1");
        push("chat", "img", TestUtil.server().baseUrl() + "img/200x200/3498db/plan.png");
        // An image push is summarised in the notification text instead of showing its URL.
        assertEquals("[图片]", notified("新消息").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
