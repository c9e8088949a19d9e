/*
 * Seeds two unread chat messages from the visitor of the newest visit-log entry, then opens
 * MainActivity and checks the Messages tab. The visitor's row must show the name and an unread
 * count of 2, and the tab's dot must be visible. Tapping the row must start ChatActivity with that
 * visitor and the count. The messages go straight into the repository before the main screen
 * starts, so no server push is involved.
 */
package com.torvetec.visitors.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.im.ui.activity.ChatActivity;
import com.torvetec.visitors.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab lists the visitors of the visit log with their unread chat counts. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * Builds a text chat message from the given sender to the seeded user and stores it. Two calls
     * are what make the expected count of 2.
     */
    private static void unread(String from, String text) {
        TwMsgContent content = new TwMsgContent();
        content.setType("text");
        content.setMessage(text);
        TwMsg msg = new TwMsg();
        msg.setFrom(from);
        msg.setTo(LocalServer.SEED_MOBILE);
        msg.setCategory("chat");
        msg.setContent(content);
        msg.setTime(new java.util.Date());
        Injection.provideRepository().insertTwMsg(msg);
    }

    @Test
    public void listsVisitorsWithUnreadCountsAndOpensTheChat() {
        TestUtil.login();
        // Index 0 is taken as the newest entry, and its visitor is expected in the first row of
        // the list.
        JsonObject newest = TestUtil.server().visitLog(LocalServer.SEED_MOBILE).get(0);
        String openId = newest.get("clientOpenId").getAsString();
        unread(openId, "你好，这套房还在吗？");
        unread(openId, "方便看房吗？");
        MainActivity main = TestUtil.start(MainActivity.class);
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        TestUtil.waitFor("visitors", () -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out by hand, here at 1080 by 1920, makes the RecyclerView
        // bind its rows. Without it, findViewHolderForAdapterPosition(0) would have no holder to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(newest.get("name").getAsString(), ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.tvUnread)).getText().toString());
        // the Messages tab shows its red dot
        View dot = main.findViewById(R.id.commTabLayout).findViewWithTag("dot");
        assertEquals(View.VISIBLE, dot.getVisibility());

        TestUtil.click(first);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(openId, ((VisitorsLogEntity) chat.getSerializableExtra("visitorsLogEntity")).getClientOpenId());
        // Either type of extra is accepted. getLongExtra and getIntExtra each return the default 0
        // when the extra was stored as the other type.
        assertTrue(chat.getLongExtra("unread", 0) == 2 || chat.getIntExtra("unread", 0) == 2);
    }
}
