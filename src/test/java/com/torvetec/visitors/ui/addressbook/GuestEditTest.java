/*
 * Tests the customer form against the local server: a new customer saved with sex, two tags and a
 * note appears in the list and is stored with those fields, and editing the name through the row's
 * edit button updates that same record. A second test checks that a missing name and a too-short
 * mobile are refused without saving. Records are found on the server by mobile through storedWith,
 * and rows in the list by nickname through rowOf.
 */
package com.torvetec.visitors.ui.addressbook;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.databinding.FragmentGuestEditVisitorsBinding;
import com.torvetec.visitors.databinding.FragmentGuestListBinding;
import com.torvetec.visitors.entity.GuestEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Add a customer through the form, see him in the list, edit him; what the form refuses. */
@RunWith(RobolectricTestRunner.class)
public class GuestEditTest {

    private static String freshMobile() {
        // "137" plus the last eight digits of nanoTime, zero-padded, gives eleven digits; for
        // example nanoTime 123456789012 gives 56789012 and so "13756789012", and 4321 would give
        // "13700004321".
        return "137" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    private static List<JsonObject> storedWith(String mobile) {
        List<JsonObject> clients = TestUtil.server().clients(LocalServer.SEED_MOBILE);
        // Keeps only the records with this exact mobile; removeIf changes the list the server
        // returned.
        clients.removeIf(c -> !mobile.equals(c.get("clientMobile").getAsString()));
        return clients;
    }

    private static int rowOf(List<GuestEntity> rows, String nickName) {
        for (int i = 0; i < rows.size(); i++) {
            if (nickName.equals(rows.get(i).getClientNickName())) {
                return i;
            }
        }
        // -1 means not listed, which is why the waits check >= 0.
        return -1;
    }

    @Test
    public void newClientShowsInTheListAndAnEditChangesIt() {
        TestUtil.login();
        GuestListFragment list = TestUtil.startFragment(GuestListFragment.class, null);
        RecyclerView rowsView = ((FragmentGuestListBinding) DataBindingUtil.getBinding(list.requireView())).recyclerView;
        // The adapter's live list, so the waits see saves and reloads.
        List<GuestEntity> rows = ((GuestListFragment.ContactsAdapter) rowsView.getAdapter()).getData();

        View form = TestUtil.startFragment(GuestEditFragment.class, null).requireView();
        // nanoTime modulo 100000 keeps the name short while making it differ between runs.
        String name = "测试" + System.nanoTime() % 100000, mobile = freshMobile();
        TestUtil.byHint(form, "请输入姓名").setText(name);
        TestUtil.byHint(form, "请输入手机号").setText(mobile);
        TestUtil.click(TestUtil.byText(form, "女"));
        // The tag's text sits inside a clickable parent, so the parent is clicked to select the
        // tag.
        TestUtil.click((View) TestUtil.byText(form, "重要").getParent());
        TestUtil.click((View) TestUtil.byText(form, "同行").getParent());
        TestUtil.byHint(form, "请输入备注").setText("周末看房");
        TestUtil.click(TestUtil.byText(form, "保存"));
        TestUtil.waitFor("saved and listed", () -> rowOf(rows, name) >= 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = storedWith(mobile).get(0);
        assertEquals("manual", stored.get("source").getAsString());
        // The sex chosen in the form is stored as the code "2".
        assertEquals("2", stored.get("clientSex").getAsString());
        // Labels are stored comma-joined, in the order they were tapped.
        assertEquals("重要,同行", stored.get("clientLabel").getAsString());
        assertEquals("周末看房", stored.get("remark").getAsString());

        // the row's edit button opens the form filled in; a new name replaces the old one
        int row = rowOf(rows, name);
        // Scrolling and letting layout run makes sure a view holder exists for the row before its
        // edit button is looked up.
        rowsView.scrollToPosition(row);
        TestUtil.idle();
        TestUtil.click(rowsView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_edit));
        // The edit button opens a new screen that hosts the form; follow gives that screen and
        // fragmentOf its fragment.
        GuestEditFragment edit = (GuestEditFragment) TestUtil.fragmentOf(TestUtil.follow(list.requireActivity()));
        FragmentGuestEditVisitorsBinding binding = DataBindingUtil.getBinding(edit.requireView());
        assertEquals(mobile, TestUtil.byHint(edit.requireView(), "请输入手机号").getText().toString());
        assertEquals(2, binding.tagFlowLayout.getSelectedList().size());
        // The reload replaces the list entries, so the old entry leaving the list marks the
        // reload.
        GuestEntity before = rows.get(row);
        TestUtil.byHint(edit.requireView(), "请输入姓名").setText(name + "改");
        TestUtil.click(TestUtil.byText(edit.requireView(), "保存"));
        TestUtil.waitFor("list reloaded", () -> !rows.contains(before) && rowOf(rows, name + "改") >= 0);
        assertTrue(edit.requireActivity().isFinishing());
        // Still one record for the mobile: the edit updated the existing customer rather than
        // adding one.
        assertEquals(1, storedWith(mobile).size());
        assertEquals(name + "改", storedWith(mobile).get(0).get("clientNickName").getAsString());
        // the JVM keeps this screen after the test: unhook its view model from the static Messenger
        list.getViewModelStore().clear();
    }

    @Test
    public void missingNameAndMalformedMobileAreRefused() {
        TestUtil.login();
        GuestEditFragment edit = TestUtil.startFragment(GuestEditFragment.class, null);
        View form = edit.requireView();
        TestUtil.byHint(form, "请输入手机号").setText(freshMobile());
        TestUtil.click(TestUtil.byText(form, "保存"));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // Eight digits instead of eleven, so the mobile is malformed.
        String bad = freshMobile().substring(0, 8);
        TestUtil.byHint(form, "请输入姓名").setText("王先生");
        TestUtil.byHint(form, "请输入手机号").setText(bad);
        TestUtil.click(TestUtil.byText(form, "保存"));
        // This refusal is awaited, unlike the missing-name one, which is checked right after the
        // click.
        TestUtil.waitFor("refused", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(storedWith(bad).isEmpty());
        // The form stays open after a refusal.
        assertFalse(edit.requireActivity().isFinishing());
    }
}
