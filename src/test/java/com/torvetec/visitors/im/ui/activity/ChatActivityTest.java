/*
 * Exercises ChatActivity against the local server, with the seed agent logged in and MQTT
 * subscribed before each test. Visitor messages are published through the server, and the screen
 * is built with Robolectric. The checks read its data-binding views, the repository's stored
 * history and the server's record of messages pushed to the visitor, where lastTo picks the newest
 * one. The tests cover text both ways, paged history loaded by a pull-down, house and article
 * cards, and image upload with failure and resend. Teardown destroys the screen and waits until
 * MQTT is disconnected on both sides.
 */
package com.torvetec.visitors.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.ActivityChatuiBinding;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.service.VisitorsService;
import com.torvetec.visitors.ui.mine.article.ArticleDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;
import me.goldze.mvvmhabit.base.ContainerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with one visitor over the push service and MQTT. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Kept so that teardown can destroy the screen; it stays null in a test that never opens the
     * chat.
     */
    private ActivityController<ChatActivity> chat;
    /**
     * A unique visitor per test keeps other tests' messages out of lastTo and the stored history.
     */
    private final String visitor = "oV_j6_" + System.nanoTime();

    @Before
    public void online() {
        TestUtil.login();
        Robolectric.buildService(VisitorsService.class).create().startCommand(0, 1);
        // Connecting happens off the main thread, so the server seeing the subscription marks the
        // agent online.
        TestUtil.waitFor("subscribed", () -> TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    @After
    public void offline() {
        // the chat screen listens on the app-wide EventBus: close it, and leave MQTT disconnected
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        MqttManager.getInstance().disconnect();
        TestUtil.waitFor("disconnected", () -> !MqttManager.getInstance().isConnected()
                && !TestUtil.server().isSubscribed("push/" + LocalServer.SEED_MOBILE));
    }

    private ChatActivity openChat() {
        // The clientOpenId extra selects which visitor's conversation the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("clientOpenId", visitor);
        // setup brings the screen to resumed without draining the looper, so answers posted to the
        // main thread wait until a test idles it.
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat.get();
    }

    private static boolean shows(ActivityChatuiBinding b, String text) {
        // Only the message list is searched, so the same text in the input box does not count.
        return TestUtil.find(b.recyclerView, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null;
    }

    private static ActivityChatuiBinding binding(Activity chat) {
        // The layout's root is the single child of the content frame, and DataBindingUtil returns
        // the binding attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0));
    }

    private JsonObject lastTo(String to) {
        List<JsonObject> all = TestUtil.server().messages();
        // Scanning from the end makes the newest message to that recipient win; null means nothing
        // was pushed to it yet.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).get("to").getAsString().equals(to)) {
                return all.get(i);
            }
        }
        return null;
    }

    @Test
    public void textGoesOutAndTheVisitorsReplyShowsAndIsStored() {
        // Published before the screen exists, so the first text must appear once the history
        // loads.
        TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "chat", "text", "请问还在卖吗");
        ActivityChatuiBinding b = binding(openChat());
        TestUtil.waitFor("history shown", () -> shows(b, "请问还在卖吗"));

        b.editText.setText("在的，欢迎看房");
        TestUtil.click(b.emotionSend);
        TestUtil.waitFor("text pushed to the visitor", () -> lastTo(visitor) != null);
        JsonObject sent = lastTo(visitor);
        assertEquals(LocalServer.SEED_MOBILE, sent.get("from").getAsString());
        assertEquals("在的，欢迎看房", sent.getAsJsonObject("content").get("message").getAsString());

        TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "chat", "text", "周六可以吗");
        TestUtil.waitFor("reply shown", () -> shows(b, "周六可以吗"));
        List<TwMsg> stored = Injection.provideRepository().getLocalChatHistory(visitor, 1, 50);
        assertEquals("周六可以吗", stored.get(stored.size() - 1).getContent().getMessage());
        // The reply arrived while this visitor's chat was open, so it is stored as read.
        assertTrue(stored.get(stored.size() - 1).getIsRead());
    }

    /** The numbered texts the chat shows, top to bottom, in a list of the given height. */
    private static List<String> numbered(ActivityChatuiBinding b, int height) {
        // A fixed width of 1080 and the given height decide which rows the RecyclerView binds:
        // 20000 fits every row, while 1920 fits about one screen.
        b.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        b.recyclerView.layout(0, 0, 1080, height);
        List<String> texts = new ArrayList<>();
        // The predicate returns false after adding each match, so find keeps walking and collects
        // every numbered text in tree order instead of stopping at the first.
        TestUtil.find(b.recyclerView, v -> v instanceof TextView && ((TextView) v).getText().toString().matches("第\\d+条")
                && !texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    private static List<String> numbers(int from, int to) {
        List<String> texts = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            texts.add("第" + i + "条");
        }
        return texts;
    }

    @Test
    public void historyOpensOnTheNewestPageAndAPullDownAddsTheOlderOnes() throws InterruptedException {
        // 53 messages make one full page of 50 plus an older page of 3.
        for (int i = 1; i <= 53; i++) {
            TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "chat", "text", "第" + i + "条");
            Thread.sleep(2);
        }
        TestUtil.waitFor("all stored", () -> Injection.provideRepository().getUnreadTwMsgCount(visitor) == 53);
        ActivityChatuiBinding b = binding(openChat());
        // The newest page holds 50 of the 53, so messages 4 through 53 show: 53 − 50 + 1 = 4.
        TestUtil.waitFor("newest page", () -> b.recyclerView.getAdapter().getItemCount() == 50);
        assertEquals(numbers(4, 53), numbered(b, 20000));
        // drag always returns true, so the condition keeps repeating a 400-pixel pull-down until
        // the three older messages are loaded.
        TestUtil.waitFor("older page", () -> TestUtil.drag(b.refreshLayout, 400) && b.recyclerView.getAdapter().getItemCount() == 53);
        // the screen shows where the page just loaded meets the messages read before
        assertTrue(numbered(b, 1920).containsAll(numbers(3, 4)));
        // Once loaded, all 53 show in order, with no gaps or repeats.
        assertEquals(numbers(1, 53), numbered(b, 20000));
    }

    @Test
    public void aTapOnTheHouseCardBeforeTheVisitorsLogArrivesOpensNothing() {
        TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "chat", "text", "你好");
        ChatActivity screen = openChat();
        // the visitor's log is still on its way: its answer waits until the test lets the main thread run
        TestUtil.click(binding(screen).top);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Running the main thread delivers the log, which fills the card's title.
        TestUtil.waitFor("visitor's log", () -> binding(screen).tvTopTitle.getText().length() > 0);
    }

    @Test
    public void anImageIsUploadedAndItsUrlSent() throws Exception {
        ChatActivity screen = openChat();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.png");
        // The upload is later compared byte for byte with the file the server stored under the URL
        // that was sent.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        pick(screen, photo);

        TestUtil.waitFor("image pushed", () -> lastTo(visitor) != null);
        JsonObject sent = lastTo(visitor);
        assertEquals("img", sent.getAsJsonObject("content").get("type").getAsString());
        assertArrayEquals(bytes, TestUtil.server().storedFile(sent.getAsJsonObject("content").get("message").getAsString()));
    }

    private static void pick(ChatActivity screen, File photo) {
        // Opens the function panel and taps the photo entry, then answers the album's
        // start-for-result with the chosen path, as the picker would return it.
        TestUtil.click(binding(screen).emotionAdd);
        TestUtil.click(screen.findViewById(R.id.chat_function_photo));
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotosActivity.EXTRA_PATHS,
                new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    @Test
    public void anImageWhoseUploadFailsIsMarkedAndResendingUploadsIt() throws Exception {
        ChatActivity screen = openChat();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "moved.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        pick(screen, photo);
        // the photo is moved away while it is sent: its upload finds no file
        Thread.sleep(500);
        Files.move(photo.toPath(), photo.toPath().resolveSibling("kept.png"));
        TestUtil.waitFor("failure shown", () -> TestUtil.find(binding(screen).recyclerView,
                v -> v.getId() == R.id.chat_item_fail && v.isShown()) != null);
        // A failed upload pushes nothing to the visitor.
        assertNull(lastTo(visitor));

        // The file is put back before the resend, so the second upload can read it.
        Files.move(photo.toPath().resolveSibling("kept.png"), photo.toPath());
        // tap climbs to the nearest ancestor with a click listener, which opens the message menu
        // as a dialog.
        TestUtil.tap(TestUtil.find(binding(screen).recyclerView, v -> v.getId() == R.id.chat_item_fail));
        TestUtil.click(ShadowDialog.getLatestDialog().findViewById(R.id.chat_menu_resend));
        TestUtil.waitFor("image pushed", () -> lastTo(visitor) != null);
        assertEquals("img", lastTo(visitor).getAsJsonObject("content").get("type").getAsString());
    }

    @Test
    public void theArticleCardOpensTheArticleById() {
        // The article card's payload carries id 601, which must reach the screen that the card
        // opens.
        String article = TestUtil.server().visitMessage("article", "601", LocalServer.SEED_MOBILE);
        TestUtil.server().publishAsVisitor(visitor, LocalServer.SEED_MOBILE, "house", "article", article);
        ChatActivity screen = openChat();
        TestUtil.waitFor("house card", () -> binding(screen).tvTitle.getText().length() > 0);
        TestUtil.click(binding(screen).top);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The article opens as ArticleDetailFragment inside ContainerActivity, so the test checks
        // the fragment name and the bundle's id instead of an activity class.
        assertEquals(ArticleDetailFragment.class.getCanonicalName(), TestUtil.containerFragmentOf(next));
        assertEquals("601", next.getBundleExtra(ContainerActivity.BUNDLE).getString("id"));
    }
}
