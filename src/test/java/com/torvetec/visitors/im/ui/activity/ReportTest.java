/*
 * Drives the visitor report screen under Robolectric against the local server reached through
 * TestUtil.server(). The first test opens the screen from a chat, picks a reason, types text, adds
 * two album photos and submits, then checks the stored report. The second test hands the view
 * model one photo that cannot upload plus four good ones, and checks that submitting is refused
 * until the failed photo is deleted. photo writes real PNGs where the album looks, addPhoto goes
 * through the album screen and returns its result by hand, and reportWith finds a stored report by
 * its exact content.
 */
package com.torvetec.visitors.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.databinding.FragmentReportBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a visitor from the chat screen, with photos uploaded first. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Only the first test sets this; it stays null when the report fragment is started on its own,
     * which is why closeChat checks it.
     */
    private ActivityController<ChatActivity> chat;

    /** The chat screen listens on the app-wide EventBus: close it with the test. */
    @After
    public void closeChat() {
        if (chat != null) {
            // Walks the chat screen back through the lifecycle in order, so its teardown callbacks
            // run before the next test.
            chat.pause().stop().destroy();
        }
    }

    /** A PNG in the pictures directory, where the album finds it. */
    private static File photo(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored because the directory already exists on every call after the
        // first.
        dir.mkdirs();
        File file = new File(dir, name);
        // A solid 64×48 bitmap gives a valid, non-empty PNG, unlike the zero-byte file the second
        // test uses to make an upload fail.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xcc, 0x44, 0x22));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The shown view with this text (every cell holds the add button's text, hidden on photos). */
    private static TextView shown(View root, String text) {
        // isShown skips the hidden copies of the text in photo cells, so this returns the one
        // visible match or null; the second test relies on null once five photos hide the add
        // cell.
        return TestUtil.find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the add cell, ticks album tile n (tile 0 is the camera) and confirms. */
    private static void addPhoto(Activity screen, View form, int tile) {
        TestUtil.tap(shown(form, "＋ 添加"));
        // Peeking leaves the album intent queued for TestUtil.follow and keeps it, so the result
        // can be matched to it below.
        Intent open = shadowOf(screen).peekNextStartedActivity();
        Activity album = TestUtil.follow(screen);
        View root = album.getWindow().getDecorView();
        AdapterView<?> grid = TestUtil.find(root, v -> v instanceof AdapterView);
        // Position and id are both the tile index, so the calls with 1 and then 2 tick different
        // album tiles and add two different files.
        grid.performItemClick(null, tile, tile);
        TestUtil.click(TestUtil.byText(root, "完成(1/1)"));
        // Robolectric does not return results on its own, so the album's result code and intent
        // are handed back to the report screen against the intent that opened the album.
        shadowOf(screen).receiveResult(open, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        TestUtil.idle();
    }

    /**
     * Returns the first stored report whose content is exactly this string, or null when there is
     * none; the second test uses the null case to show nothing was sent.
     */
    private static JsonObject reportWith(String content) {
        return TestUtil.server().feedbackReports().stream()
                .filter(r -> content.equals(r.get("content").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void aReasonTextAndTwoPhotosReachTheServer() throws IOException {
        TestUtil.login();
        // The nanoTime suffix gives each run a new visitor id, so it does not mix with state left
        // on the server by earlier runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("clientOpenId", "oV_j8_" + System.nanoTime());
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        TestUtil.click(TestUtil.byText(chat.get().getWindow().getDecorView(), "举报"));
        Activity screen = TestUtil.follow(chat.get());
        FragmentReportBinding b = DataBindingUtil.getBinding(TestUtil.fragmentOf(screen).requireView());
        View form = b.getRoot();

        TestUtil.click(TestUtil.byText(form, "广告推销"));
        // A unique text lets reportWith find this run's report among earlier ones.
        String text = "反复发楼盘广告 " + System.nanoTime();
        b.editText.setText(text);
        TestUtil.idle();
        // The counter reads the text length over 200; for example, a 25-character text must show
        // "25/200", or the lookup fails.
        TestUtil.byText(form, text.length() + "/200");
        photo("ad1.png");
        photo("ad2.png");
        addPhoto(screen, form, 1);
        addPhoto(screen, form, 2);
        // Submitting is refused while any photo is still uploading (see the second test), so wait
        // until the list holds three entries and every one reports uploaded.
        TestUtil.waitFor("photos uploaded", () -> b.getViewModel().picList.size() == 3
                && b.getViewModel().picList.stream().allMatch(p -> p.picEntity.get().isUploaded()));

        TestUtil.click(TestUtil.byText(form, "提交"));
        TestUtil.waitFor("report sent, screen closed", screen::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The server stores the chosen reason and the text joined by "###".
        JsonObject report = reportWith("广告推销###" + text);
        assertEquals(2, report.getAsJsonArray("images").size());
        String first = report.getAsJsonArray("images").get(0).getAsString();
        String second = report.getAsJsonArray("images").get(1).getAsString();
        // Different URLs show that each photo was uploaded on its own rather than sent twice.
        assertNotEquals(first, second);
        assertTrue(first.contains("/files/feed/"));
        // The server must still hold a file behind each URL, not just have recorded the link.
        assertNotNull(TestUtil.server().storedFile(first));
        assertNotNull(TestUtil.server().storedFile(second));
    }

    /**
     * A photo whose upload failed blocks the report until it is deleted; the fifth photo takes the
     * add cell's place and a deletion brings it back.
     */
    @Test
    public void aFailedUploadBlocksTheReportUntilThatPhotoIsDeleted() throws IOException {
        TestUtil.login();
        // The fragment is started without the chat screen, so chat stays null for the @After
        // method.
        ReportFragment report = TestUtil.startFragment(ReportFragment.class, null);
        FragmentReportBinding b = DataBindingUtil.getBinding(report.requireView());
        ReportViewModel vm = b.getViewModel();
        // A zero-byte file, which the server refuses with the toast awaited below.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        Files.write(empty.toPath(), new byte[0]);
        PicEntity failed = new PicEntity(empty.getPath(), false);
        vm.addPic(failed);
        TestUtil.waitFor("upload refused", () -> "请选择上传的文件".equals(ShadowToast.getTextOfLatestToast()));
        // Four good photos bring the list to five, the count at which the add cell gives way (the
        // adapter shows five items and no add cell).
        for (int i = 0; i < 4; i++) {
            vm.addPic(new PicEntity(photo("p" + i + ".png").getPath(), false));
        }
        // The count stops at four because the empty file never becomes uploaded.
        TestUtil.waitFor("four uploaded", () -> vm.picList.stream().filter(p -> p.picEntity.get().isUploaded()).count() == 4);
        RecyclerView grid = TestUtil.find(b.getRoot(), v -> v instanceof RecyclerView);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertNull(shown(b.getRoot(), "＋ 添加"));

        String text = "冒充业主 " + System.nanoTime();
        b.editText.setText(text);
        TestUtil.click(TestUtil.byText(b.getRoot(), "提交"));
        // The refusal is checked right after the click, with no wait, so it happens before
        // anything is sent.
        assertEquals("请等待图片上传完成.", ShadowToast.getTextOfLatestToast());
        // No reason is tapped in this test, so the content carries "骚扰辱骂" as the reason.
        assertNull(reportWith("骚扰辱骂###" + text));

        // Position 0 holds the failed photo, since it was added first; the cell's R.id.dimage view
        // deletes it.
        TestUtil.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dimage));
        assertFalse(vm.picList.stream().anyMatch(p -> p.picEntity.get() == failed));
        assertNotNull(shown(b.getRoot(), "＋ 添加"));
        TestUtil.click(TestUtil.byText(b.getRoot(), "提交"));
        TestUtil.waitFor("report stored", () -> reportWith("骚扰辱骂###" + text) != null);
        // Only the four photos that uploaded are sent with the report.
        assertEquals(4, reportWith("骚扰辱骂###" + text).getAsJsonArray("images").size());
    }
}
