/*
 * Checks the colleague list against the local server's seed data: the fragment shows the same
 * colleagues, in the same order, as a direct repository query with an empty keyword, and caches
 * them in Hawk under "colleague". A keyword query must return a strict, non-empty subset whose
 * names all contain it. Tapping a row's call and text buttons must start ACTION_CALL and
 * ACTION_SENDTO intents for that colleague's mobile.
 */
package com.torvetec.visitors.ui.addressbook;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentColleagueBinding;
import com.torvetec.visitors.entity.ColleagueEntity;
import com.torvetec.visitors.entity.ColleagueListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company's colleagues A–Z (kept in Hawk), a keyword narrows them; call or text one. */
@RunWith(RobolectricTestRunner.class)
public class ColleagueTest {

    /**
     * Queries the repository directly and flattens the letter groups in their order, giving the
     * expected sequence of rows the list should show.
     */
    private static List<String> names(String keyword) {
        List<String> names = new ArrayList<>();
        ColleagueListEntity groups = TestUtil.call(Injection.provideRepository().getMyColleague(LocalServer.SEED_MOBILE, keyword));
        for (ColleagueListEntity.ListData group : groups.getList()) {
            for (ColleagueEntity c : group.getChildren()) {
                names.add(c.getUsername());
            }
        }
        return names;
    }

    @Test
    public void colleaguesSearchCallAndText() {
        TestUtil.login();
        // ACTION_CALL needs CALL_PHONE; with it granted the call button can start the call intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ColleagueFragment fragment = TestUtil.startFragment(ColleagueFragment.class, null);
        RecyclerView rowsView = ((FragmentColleagueBinding) DataBindingUtil.getBinding(fragment.requireView())).recyclerView;
        // The adapter's live list, so the wait below sees it fill once the load finishes.
        List<ColleagueEntity> rows = ((ColleagueFragment.ColleagueAdapter) rowsView.getAdapter()).getData();
        List<String> all = names("");
        // The sizes must match first; only then is the order compared name by name.
        TestUtil.waitFor("colleagues", () -> rows.size() == all.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(all.get(i), rows.get(i).getUsername());
        }
        assertTrue(all.contains("王丽"));
        assertFalse(all.contains("林晓峰"));
        assertEquals(rows.size(), Hawk.<List<ColleagueEntity>>get("colleague").size());

        List<String> some = names("王");
        // A keyword must narrow the list: fewer than all, but not empty.
        assertTrue(some.size() > 0 && some.size() < all.size());
        some.forEach(n -> assertTrue(n, n.contains("王")));

        View row = rowsView.findViewHolderForAdapterPosition(0).itemView;
        String mobile = rows.get(0).getMobile();
        TestUtil.click(row.findViewById(R.id.img_call));
        // getNextStartedActivity removes the intent it returns, so the next call below returns the
        // text intent, not this one.
        Intent call = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());
        TestUtil.click(row.findViewById(R.id.img_dx));
        Intent sms = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + mobile, sms.getDataString());
    }
}
