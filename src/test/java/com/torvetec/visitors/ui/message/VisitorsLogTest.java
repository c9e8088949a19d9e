/*
 * Opens VisitorsLogActivity for one visitor's open id and compares what it shows with the local
 * server's client record and visit log. The first test waits for the name and the visit list, then
 * checks the count label and the mobile number. It then taps the call button and the newest visit,
 * expecting a dial intent and the buy-entrustment detail screen. The second test opens the
 * customer the server lists under the nickname 王海 and expects a visit count of 0.
 */
package com.torvetec.visitors.ui.message;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.databinding.ActivityVisitorLogBinding;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustBuyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One customer's profile and visit log; the call button dials him, a visit opens what he viewed. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsLogTest {

    @Test
    public void profileVisitsCallAndOpen() {
        TestUtil.login();
        // CALL_PHONE is granted up front so that tapping the call button can start ACTION_CALL,
        // which the test later checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        String openId = "oV_visitor_001";
        JsonObject client = TestUtil.server().clients(LocalServer.SEED_MOBILE).stream()
                .filter(c -> openId.equals(c.get("clientOpenId").getAsString())).findFirst().get();
        List<JsonObject> visits = TestUtil.server().visitLog(LocalServer.SEED_MOBILE);
        // The server's list is filtered in place down to this visitor's entries. Its size is the
        // expected row count, and its first entry is the visit the test taps.
        visits.removeIf(v -> !openId.equals(v.get("clientOpenId").getAsString()));

        VisitorsLogActivity activity = TestUtil.start(VisitorsLogActivity.class, new Intent().putExtra("clientOpenId", openId));
        // The binding is recovered from the content view's first child, which is the root the
        // activity's layout inflated.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityVisitorLogBinding binding = DataBindingUtil.getBinding(root);
        TestUtil.waitFor("profile", () -> binding.tvName.getText().toString().equals(client.get("clientName").getAsString()));
        TestUtil.waitFor("visits", () -> binding.recyclerView.getAdapter().getItemCount() == visits.size());
        assertEquals(String.valueOf(visits.size()), binding.tvTimes1.getText().toString());
        String mobile = client.get("clientMobile").getAsString();
        TestUtil.byText(root, mobile);

        // The call button is found by its content description, not by an id.
        TestUtil.click(TestUtil.find(root, v -> "拨打电话".equals(v.getContentDescription())));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());

        // the newest visit is a buy entrustment: its detail screen opens with it
        assertEquals("entrust-buyHouse", visits.get(0).get("type").getAsString());
        // Tapping row 0 of the list must open the detail screen for the same entrustment as the
        // server's first visit.
        TestUtil.click(binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrustBuyDetailActivity.class.getName(), open.getComponent().getClassName());
        EntrustEntity entrust = (EntrustEntity) open.getSerializableExtra("entrustEntity");
        assertEquals("5007", entrust.getId());
    }

    @Test
    public void aCustomerAddedByHandHasNoVisits() {
        TestUtil.login();
        // the customer list opens 王海 (added by hand) with his stored open id, which is empty
        String openId = TestUtil.server().clients(LocalServer.SEED_MOBILE).stream()
                .filter(c -> "王海".equals(c.get("clientNickName").getAsString())).findFirst().get().get("clientOpenId").getAsString();
        VisitorsLogActivity activity = TestUtil.start(VisitorsLogActivity.class, new Intent().putExtra("clientOpenId", openId));
        ActivityVisitorLogBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The wait only needs some text, so the 0 below is checked after the load has written the
        // label, not against its initial empty state.
        TestUtil.waitFor("visit count", () -> binding.tvTimes1.getText().length() > 0);
        assertEquals("0", binding.tvTimes1.getText().toString());
    }
}
