/*
 * Robolectric tests that log in, open the card editor and drive its sub-editors (basic info and
 * map pin, brief with labels and voice, style photos, colleagues, poster) through their views.
 * Each test then checks both what the card shows and what the local server stored. Tests that edit
 * the card open it through openCard, which keeps the fragment in a field so closeCard can clear
 * its view model store after the test. The helper photo writes an image before a picker is opened,
 * and choose must run right after the tap that started the picker. Typed values carry a
 * System.nanoTime suffix so server checks cannot match data left by an earlier run.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentEditBasicBinding;
import com.torvetec.visitors.databinding.FragmentEditCardBinding;
import com.torvetec.visitors.databinding.FragmentEditColleagueBinding;
import com.torvetec.visitors.databinding.FragmentEditStyleBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine → edit card, each part of the card edited against the local server. */
@RunWith(RobolectricTestRunner.class)
public class EditCardTest {

    /**
     * Asks the server for the seeded mobile's card on each call, so tests that call it after a
     * save compare against what was stored then.
     */
    private static JsonObject card() {
        return TestUtil.server().card(LocalServer.SEED_MOBILE);
    }

    /**
     * Set only by openCard; it stays null in tests that never open the editor, which is why
     * closeCard checks it.
     */
    private EditCardFragment card;

    /** The card's view model listens on the app-wide Messenger: let it go with the test. */
    @After
    public void closeCard() {
        // aSavedPinOnTheEquatorIsShown starts LocationActivity directly and leaves this null.
        if (card != null) {
            card.getViewModelStore().clear();
        }
    }

    /** Logs in and opens the card editor once it shows the server's card. */
    private EditCardFragment openCard() {
        TestUtil.login();
        card = TestUtil.startFragment(EditCardFragment.class, null);
        // The expected name is read from the server first, so the wait below ends only once the
        // editor has loaded and bound the server's card and not an empty or default one.
        String name = card().get("username").getAsString();
        TestUtil.waitFor("card", () -> name.equals(binding(card).tvName1.getText().toString()));
        return card;
    }

    private static FragmentEditCardBinding binding(EditCardFragment card) {
        // Tests reach named views through the binding attached to the fragment's root view rather
        // than through findViewById.
        return DataBindingUtil.getBinding(card.requireView());
    }

    /** A photo in the pictures directory, where the album finds it. */
    private static void photo(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored because the directory may already exist from an earlier photo in
        // the same test.
        dir.mkdirs();
        // A solid 300×240 image is enough: only a decodable file in the album matters, not its
        // content.
        Bitmap bitmap = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x33, 0xbb, 0x77));
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the written bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The user goes through the picker the screen opened: taps the entry (the adapter item equal
     * to entry), taps confirm when it is not null; the picker's result goes back to the screen.
     */
    private static void choose(Activity screen, Object entry, String confirm) {
        // Peeked and not taken, so follow can still start the picker, and the same intent can be
        // paired with the result delivered at the end.
        Intent open = shadowOf(screen).peekNextStartedActivity();
        Activity picker = TestUtil.follow(screen);
        View root = picker.getWindow().getDecorView();
        AdapterView<?> list = TestUtil.find(root, v -> v instanceof AdapterView);
        // Every adapter item equal to entry is clicked; with an Integer entry only an item equal
        // to that Integer matches, and with no match nothing is selected.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        if (confirm != null) {
            TestUtil.click(TestUtil.byText(root, confirm));
        }
        // The picker's result code and intent are handed to the screen by hand with the intent
        // peeked earlier, so the screen's result handling runs as it would after a real pick.
        shadowOf(screen).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the screen finish handling the result, such as an upload, before the caller's next
        // step.
        TestUtil.idle();
    }

    @Test
    public void editedBasicsAndPinReachTheServerAndShowOnTheCard() throws IOException {
        EditCardFragment card = openCard();
        TestUtil.click(binding(card).cardTop);
        Activity editor = TestUtil.follow(card.requireActivity());
        FragmentEditBasicBinding basic = DataBindingUtil.getBinding(TestUtil.fragmentOf(editor).requireView());
        View form = basic.getRoot();

        // An empty name must be refused on save with the toast checked below, before any valid
        // data is entered.
        TestUtil.byHint(form, "请输入姓名").setText("");
        TestUtil.click(TestUtil.byText(form, "保存"));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        // The suffix is nanoTime mod 1000, so a clock reading ending in 4567 gives "林晓峰567".
        String name = "林晓峰" + System.nanoTime() % 1000;
        TestUtil.byHint(form, "请输入姓名").setText(name);
        // Derived from the name so the assertion after the save can rebuild the same value without
        // storing it.
        TestUtil.byHint(form, "请输入微信号").setText("wx_" + name.hashCode());
        photo("head.png");
        // The tap goes to the row holding imgHead, not to the image view itself.
        TestUtil.click((View) basic.imgHead.getParent());
        // Entry 1 is the first photo tile, and the confirm label reads one of one selected.
        choose(editor, 1, "完成(1/1)"); // tile 0 is the camera
        photo("qr.png");
        TestUtil.click((View) basic.imgWeiChat.getParent());
        choose(editor, 1, "完成(1/1)");

        // the pin: back to the device's position, long press there, confirm
        System.setProperty(LocationClient.LOCATION_PROPERTY, "30.2741,120.1551");
        // LocationClient refuses to locate without this privacy flag.
        LocationClient.setAgreePrivacy(true); // MainActivity does this on start
        TestUtil.click(basic.btnLocation);
        Activity map = TestUtil.follow(editor);
        TestUtil.click(TestUtil.byText(map.getWindow().getDecorView(), "回到当前位置"));
        // With the map moved back to the device position, the long press drops the pin there,
        // which is why the server later holds the same coordinates as the property.
        map.findViewById(R.id.mapView).performLongClick();
        TestUtil.click(map.findViewById(R.id.btnOk));
        // Cleared so later tests in the same process do not inherit this position.
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
        // The button text is the only visible sign on the form that a pin was taken.
        assertEquals("已标点", basic.btnLocation.getText().toString());

        TestUtil.click(TestUtil.byText(form, "保存"));
        // The new name on the card shows the save went through and the card was reloaded; only
        // then are the server fields read.
        TestUtil.waitFor("card shows the new name", () -> name.equals(binding(card).tvName1.getText().toString()));
        JsonObject saved = card();
        assertEquals("wx_" + name.hashCode(), saved.get("wechatNum").getAsString());
        // The stored latitude and longitude are the two halves of the property string, "30.2741"
        // and "120.1551".
        assertEquals("30.2741", saved.get("lat").getAsString());
        assertEquals("120.1551", saved.get("lng").getAsString());
        // Avatar and QR code are stored as paths of uploaded files, so only their directory part
        // is checked.
        assertTrue(saved.get("avatar").getAsString().contains("/files/avatar/"));
        assertTrue(saved.get("wechatQrCode").getAsString().contains("/files/card/qrcode/"));
    }

    /** A finger's tap on a switch, then the time its animation takes. */
    private static void flip(View toggle) {
        // Down and up carry the same timestamp at point (5,5) inside the view, which the switch
        // takes as a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        toggle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A saved pin with latitude 0 is a pin all the same. */
    @Test
    public void aSavedPinOnTheEquatorIsShown() {
        // Latitude "0" is passed as a string, so a check that treated zero as "no pin" would hide
        // it.
        Intent saved = new Intent().putExtra("lat", "0").putExtra("lng", "120.1551");
        LocationActivity map = TestUtil.start(LocationActivity.class, saved);
        // The lookup itself is the check: the label must show both coordinates to five decimals,
        // the zero latitude as "0.00000".
        TestUtil.byText(map.getWindow().getDecorView(), "0.00000, 120.15510");
    }

    @Test
    public void briefLabelsAndAPickedVoiceFileAreSavedAndComeBack() throws IOException {
        EditCardFragment card = openCard();
        // The tappable row is the parent of the 个人介绍 label.
        TestUtil.click((View) TestUtil.byText(card.requireView(), "个人介绍").getParent());
        Activity editor = TestUtil.follow(card.requireActivity());
        View form = TestUtil.fragmentOf(editor).requireView();
        String brief = "专注西湖区二手房 " + System.nanoTime();
        TestUtil.byHint(form, "请输入文字介绍").setText(brief);
        // Toggles the 成交达人 label; the server later holds its id "23" in labelIds.
        TestUtil.click((View) TestUtil.byText(form, "成交达人").getParent());

        File voice = new File(Environment.getExternalStorageDirectory(), "intro.mp3");
        // The file holds 2048 zero bytes: its content is never played, only its metadata below is
        // read.
        Files.write(voice.toPath(), new byte[2048]);
        // Registers the file with the media player shadow as lasting 7200 ms, which the card later
        // shows as "7".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(7200, 0));
        TestUtil.click(form.findViewById(R.id.tvSelect));
        // The voice picker returns on the tap of the File entry itself, so no confirm button is
        // passed.
        choose(editor, voice, null);
        TextView tip = form.findViewById(R.id.tv_voice_tip);
        // The tip text changes only after the upload answer, so saving before this would send no
        // voice.
        TestUtil.waitFor("voice uploaded", () -> "语音上传成功".equals(tip.getText().toString()));

        // the save check reads the switches as they are now: school shown needs a school,
        // hometown hidden needs none
        TestUtil.byHint(form, "请输入学校").setText("");
        flip(form.findViewById(R.id.schoolSwitch));
        TestUtil.click(TestUtil.byText(form, "保存"));
        assertEquals("请填写学校", ShadowToast.getTextOfLatestToast());
        // Flipped back to hidden, so school is again not required; with two flips the saved
        // schoolShow is 0.
        flip(form.findViewById(R.id.schoolSwitch));
        TestUtil.byHint(form, "请输入家乡").setText("");
        // One flip hides the hometown, so the emptied hometown field passes the save check and
        // homeShow is saved as 0.
        flip(form.findViewById(R.id.homeSwitch));

        TestUtil.click(TestUtil.byText(form, "保存"));
        FragmentEditCardBinding shown = binding(card);
        TestUtil.waitFor("card shows the brief", () -> brief.equals(shown.tvJianjie.getText().toString()));
        // 7200 ms of media info shows as the number of seconds, 7.
        assertEquals("7", shown.tvVoice.getText().toString());
        TestUtil.byText(shown.tagFlowLayout, "成交达人");
        JsonObject saved = card();
        assertTrue(saved.get("labelIds").getAsJsonArray().contains(new JsonPrimitive("23")));
        assertTrue(saved.get("voiceBrief").getAsString().contains("/files/voice/"));
        // Both show flags end at 0: hometown hidden by one flip, school shown and hidden again by
        // two.
        assertEquals(0, saved.get("homeShow").getAsInt());
        assertEquals(0, saved.get("schoolShow").getAsInt());
    }

    @Test
    public void aStylePhotoIsAddedThenDeleted() throws IOException {
        EditCardFragment card = openCard();
        // The section is located by its title so that the "+ 添加" below is the style section's one,
        // not the colleagues' one.
        View styles = (View) TestUtil.byText(card.requireView(), "个人风采").getParent();
        TestUtil.click(TestUtil.byText(styles, "+ 添加"));
        Activity add = TestUtil.follow(card.requireActivity());
        View form = TestUtil.fragmentOf(add).requireView();
        photo("style.png");
        TestUtil.click(TestUtil.byText(form, "+ 添加图片"));
        // The photo written just before is the first tile after the camera.
        choose(add, 1, "完成(1/1)");
        String caption = "门店开业 " + System.nanoTime();
        TestUtil.byHint(form, "请输入图片描述").setText(caption);
        TestUtil.click(TestUtil.byText(form, "保存"));
        // the card reloads after the save; the style editor lists what it loaded
        TestUtil.waitFor("photo added", () -> add.isFinishing() && Injection.provideRepository().getCardDetail()
                .getAgentShowList().stream().anyMatch(s -> caption.equals(s.getImgBrief())));

        // The first row of the card's style list opens the style editor on the whole list.
        TestUtil.click(row(binding(card).recyclerViewFc, 0));
        Activity edit = TestUtil.follow(card.requireActivity());
        FragmentEditStyleBinding list = DataBindingUtil.getBinding(TestUtil.fragmentOf(edit).requireView());
        // The photo just added is expected as the last row of the editor's list.
        View added = row(list.recyclerView, list.recyclerView.getAdapter().getItemCount() - 1);
        assertEquals(caption, ((TextView) added.findViewById(R.id.tvTitle)).getText().toString());
        TestUtil.click(added.findViewById(R.id.btnDel));
        // The confirm button comes from the mvvmhabit library's dialog layout, so its R is named
        // in full.
        TestUtil.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(me.goldze.mvvmhabit.R.id.btnOk));
        TestUtil.click(list.btnOk);
        // The server's shows, as JSON text, no longer containing the unique caption means the
        // deletion was saved.
        TestUtil.waitFor("photo deleted", () -> !card().get("shows").toString().contains(caption));
    }

    @Test
    public void fewerThanThreeColleaguesAreRefusedThreeSavedOneRemoved() {
        EditCardFragment card = openCard();
        View colleagues = (View) TestUtil.byText(card.requireView(), "我的同事").getParent();
        TestUtil.click(TestUtil.byText(colleagues, "+ 添加"));
        Activity pick = TestUtil.follow(card.requireActivity());
        FragmentEditColleagueBinding form = DataBindingUtil.getBinding(TestUtil.fragmentOf(pick).requireView());
        // At least four colleagues must load so that two, then three, distinct rows can be picked.
        TestUtil.waitFor("colleagues", () -> form.recyclerView.getAdapter().getItemCount() >= 4);
        TestUtil.click(form.tvContent);
        // 清空 empties any preselected colleagues, so the counts below start from zero.
        TestUtil.click(TestUtil.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空"));
        TestUtil.click(row(form.recyclerView, 0));
        TestUtil.click(row(form.recyclerView, 1));
        TestUtil.click(form.tvSave);
        // Two picked is below the 3 to 15 range stated by the toast.
        assertEquals("限制3-15人", ShadowToast.getTextOfLatestToast());

        // A third pick brings the selection to three, the lower bound, so the next save is
        // accepted.
        TestUtil.click(row(form.recyclerView, 2));
        TestUtil.click(form.tvSave);
        // Waits for both the stored list of three mobiles and the picker closing, so the card
        // reopened next sees the saved list.
        TestUtil.waitFor("3 saved", () -> card().getAsJsonArray("workerMobiles").size() == 3 && pick.isFinishing());
        // the card shown afresh lists the three
        RecyclerView onCard = binding(openCard()).recyclerViewTs;
        TestUtil.waitFor("card shows them", () -> onCard.getAdapter().getItemCount() == 3);
        // Each colleague row on the card has its own delete button; the confirm dialog follows.
        TestUtil.click(row(onCard, 0).findViewById(R.id.btnDel));
        TestUtil.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(me.goldze.mvvmhabit.R.id.btnOk));
        TestUtil.waitFor("one removed", () -> card().getAsJsonArray("workerMobiles").size() == 2);
        // the card shown afresh lists the two left
        RecyclerView again = binding(openCard()).recyclerViewTs;
        TestUtil.waitFor("card shows two", () -> again.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aChosenPosterIsShownOnTheCardAndHiddenAgain() {
        EditCardFragment card = openCard();
        FragmentEditCardBinding shown = binding(card);
        // The tap target is the row holding imgPoster2, which opens a dialog listing posters.
        TestUtil.click((View) shown.imgPoster2.getParent());
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 1 of the dialog's list is the poster whose image path contains "contact-1".
        TestUtil.click(row(TestUtil.find(popup, v -> v instanceof RecyclerView), 1));
        TestUtil.click(TestUtil.byText(popup, "确定"));
        // Both the server and the repository's cached card must hold the new image, so the switch
        // below acts on a card that already has it.
        TestUtil.waitFor("poster chosen", () -> card().get("contactUsImg").getAsString().contains("contact-1")
                && Injection.provideRepository().getCardDetail().getAgentCard().getContactUsImg().contains("contact-1"));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the switches listen a second after the card shows
        // setChecked fires the switch's listener, which saves contactUsShow.
        shown.posterSwitch2.setChecked(true);
        // the app has the server's answer (the card shows again after the save)
        TestUtil.waitFor("poster shown", () -> card().get("contactUsShow").getAsInt() == 1
                && Injection.provideRepository().getCardDetail().getAgentCard().getContactUsShow() == 1);
        // The card shows again after the save, and its switches listen again only a second later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shown.posterSwitch2.setChecked(false);
        TestUtil.waitFor("poster hidden", () -> card().get("contactUsShow").getAsInt() == 0);
        // Hiding the poster keeps the chosen image on the server.
        assertTrue(card().get("contactUsImg").getAsString().contains("contact-1"));
    }

    /** The row of a list at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Rows outside the visible range have no view holder; scrolling and then waiting makes the
        // holder exist. A position at or beyond the item count never gets one.
        list.scrollToPosition(position);
        TestUtil.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
