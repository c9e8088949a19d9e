package com.torvetec.visitors.ui.addressbook;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.databinding.FragmentGuestListBinding;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.widget.SideIndexBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Customers tab lists the stored clients under their letters; the index bar jumps. */
@RunWith(RobolectricTestRunner.class)
public class GuestListTest {

    @Test
    public void listsClientsByLetterWithTagsAndJumps() {
        TestUtil.login();
        GuestListFragment list = TestUtil.startFragment(GuestListFragment.class, null);
        FragmentGuestListBinding binding = DataBindingUtil.getBinding(list.requireView());
        GuestListFragment.ContactsAdapter adapter = (GuestListFragment.ContactsAdapter) binding.recyclerView.getAdapter();
        List<JsonObject> stored = TestUtil.server().clients(LocalServer.SEED_MOBILE);
        TestUtil.waitFor("clients", () -> adapter.getItemCount() == stored.size());

        List<GuestEntity> rows = adapter.getData();
        for (int i = 1; i < rows.size(); i++) {
            assertTrue("A-Z", rows.get(i - 1).getPinyin().compareTo(rows.get(i).getPinyin()) <= 0
                    || rows.get(i).getPinyin().equals("#"));
        }
        // the first row: its letter header, name and tags (its own labels plus 同乡 / 校友)
        GuestEntity first = rows.get(0);
        TestUtil.byText(binding.recyclerView, first.getPinyin());
        TestUtil.byText(binding.recyclerView, first.getClientName());
        for (String tag : first.getClientLabel().split(",")) {
            TestUtil.byText(binding.recyclerView, tag);
        }

        // touching the bar at the second group's letter scrolls its first row to the top
        int target = 0;
        while (rows.get(target).getPinyin().equals(first.getPinyin())) {
            target++;
        }
        String letter = rows.get(target).getPinyin();
        int index = Arrays.asList(SideIndexBar.LETTERS).indexOf(letter);
        SideIndexBar bar = binding.sideBar;
        float y = (index + 0.5f) * bar.getHeight() / SideIndexBar.LETTERS.length;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(letter, binding.textDialog.getText().toString());
        TestUtil.idle();
        assertEquals(target, ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // the JVM keeps this screen after the test: unhook its view model from the static Messenger
        list.getViewModelStore().clear();
    }
}
