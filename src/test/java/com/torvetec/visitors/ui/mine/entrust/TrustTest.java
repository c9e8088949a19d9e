/*
 * Opens 我的委托 from Mine and checks the four tab titles against counts fetched from the repository
 * and the rows of each tab's list. It also marks a rent entrustment handled through its detail
 * screen and checks the call button's intent. The helper list finds a tab's fragment by class, row
 * lays that list out and finds a row by entrustment number, and tab waits for a title that already
 * carries its count.
 */
package com.torvetec.visitors.ui.mine.entrust;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenterio.flycotablayout.CommonTabLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentTrustSellBinding;
import com.torvetec.visitors.entity.EntrustCountEntity;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustRentDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustSellDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 我的委托: four tabs with the server's counts and lists, detail, call, mark handled. */
@RunWith(RobolectricTestRunner.class)
public class TrustTest {

    private static TrustActivity openFromMine() {
        TestUtil.login();
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        TestUtil.click(TestUtil.byText(mine.requireView(), "我的委托"));
        // Returns the 我的委托 screen started by the tap, typed as TrustActivity.
        return TestUtil.follow(mine.requireActivity());
    }

    /**
     * Looks at the attached fragments only, and fails with an AssertionError naming the tab when
     * none is of that class.
     */
    private static RecyclerView list(TrustActivity trust, Class<? extends Fragment> tab) {
        for (Fragment f : trust.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // The binding of every tab's view is read as FragmentTrustSellBinding, so all four
                // tabs expose recyclerView this way.
                return ((FragmentTrustSellBinding) DataBindingUtil.getBinding(f.requireView())).recyclerView;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The row showing this entrustment number, once the list has it. */
    private static View row(RecyclerView list, String id) {
        // A one-element array lets the lambda hand the found view out.
        View[] no = new View[1];
        TestUtil.waitFor("row " + id, () -> {
            // Each poll measures and lays the list out at 1080×4000, so new rows get bound and
            // become findable without a window layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            no[0] = TestUtil.find(list, v -> v.getId() == R.id.tvTrustNo && id.equals(((TextView) v).getText().toString()));
            return no[0] != null;
        });
        // Maps the matched number's text view up to the root view of its row.
        return list.findContainingItemView(no[0]);
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tvStatus)).getText().toString();
    }

    /** The tab title, once the counts have come. */
    private static TextView tab(Activity trust, String title) {
        TextView[] found = new TextView[1];
        // Matches only a title followed by "(", so "出租" alone is not found until the count
        // arrives, as in "出租(3)".
        TestUtil.waitFor("count of " + title, () -> (found[0] = TestUtil.find(trust.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith(title + "("))) != null);
        return found[0];
    }

    @Test
    public void tabsShowTheServersCountsAndLists() {
        TrustActivity trust = openFromMine();
        // The counts come straight from the repository call, the same source the screen uses.
        EntrustCountEntity counts = TestUtil.call(Injection.provideRepository().getEntrustCount());
        assertEquals("卖房(" + counts.getSeller() + ")", tab(trust, "卖房").getText().toString());
        assertEquals("出租(" + counts.getRent() + ")", tab(trust, "出租").getText().toString());
        assertEquals("买房(" + counts.getBuyHouse() + ")", tab(trust, "买房").getText().toString());
        assertEquals("租房(" + counts.getRental() + ")", tab(trust, "租房").getText().toString());

        // Seeded 5001 is untreated and 5002 treated in the sell tab.
        assertEquals("未处理", status(row(list(trust, TrustSellFragment.class), "5001")));
        assertEquals("已处理", status(row(list(trust, TrustSellFragment.class), "5002")));
        row(list(trust, TrustRentFragment.class), "5003");
        row(list(trust, TrustBuyFragment.class), "5005");
        row(list(trust, TrustLeaseFragment.class), "5006");
    }

    @Test
    public void markingOneHandledShowsOnReturnAndOnTheServer() {
        TrustActivity trust = openFromMine();
        View tab = tab(trust, "出租");
        // The title text itself has no listener, so the loop climbs to the clickable tab
        // container.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        TestUtil.click(tab);
        // Index 1 is the 出租 tab.
        assertEquals(1, ((CommonTabLayout) trust.findViewById(R.id.commTabLayout)).getCurrentTab());
        View row = row(list(trust, TrustRentFragment.class), "5004");
        assertEquals("未处理", status(row));
        TestUtil.click(row);
        // Peeked so the same request can be answered at the end with the detail's result code.
        Intent open = shadowOf(trust).peekNextStartedActivityForResult().intent;
        TrustRentDetailActivity detail = TestUtil.follow(trust);
        View ok = detail.findViewById(R.id.btnOk);
        // The handle button is waited for until it is shown, as it appears only after the detail
        // has loaded.
        TestUtil.waitFor("handle button", ok::isShown);

        TestUtil.click(ok);
        TestUtil.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(me.goldze.mvvmhabit.R.id.btnOk));
        TestUtil.waitFor("detail closed", detail::isFinishing);
        // Status "10" on the server is the handled state for entrustment 5004.
        assertEquals("10", TestUtil.server().entrust("5004").get("status").getAsString());
        // Delivers the detail's result to the list screen, which then shows 5004 as handled.
        shadowOf(trust).receiveResult(open, shadowOf(detail).getResultCode(), null);
        assertEquals("已处理", status(row(list(trust, TrustRentFragment.class), "5004")));
    }

    @Test
    public void theCallButtonDialsTheClient() {
        TrustActivity trust = openFromMine();
        TestUtil.click(row(list(trust, TrustSellFragment.class), "5001"));
        TrustSellDetailActivity detail = TestUtil.follow(trust);
        TestUtil.byText(detail.getWindow().getDecorView(), "钱先生");
        // Granted before the tap, as an ACTION_CALL intent needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestUtil.click(detail.findViewById(R.id.btnCall));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The seeded client's number, dialled directly.
        assertEquals("tel:13911110001", call.getDataString());
    }
}
