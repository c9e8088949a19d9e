/*
 * Drives the house lists reached from Mine through 我的楼盘 against the local server, covering paging,
 * the filter menus, collecting and the estate search. open logs in, follows to HouseActivity,
 * waits for the tabs and then for the chosen tab's first ten rows, and keeps the activity in house
 * so that closeLists can detach it after each test. Rows are read back from the drop-down menu's
 * RecyclerView adapter and turned into JSON with Gson, so tests compare ids and fields by name
 * without the item classes. tap and frame advance the main looper around each click, so posted
 * layout work runs the way it would after a real touch.
 */
package com.torvetec.visitors.ui.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.ui.house.newhouse.NewHouseFragment;
import com.torvetec.visitors.ui.house.rent.RentFragment;
import com.torvetec.visitors.ui.house.sell.SellFragment;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import localserver.LocalServer;
import me.goldze.mvvmhabit.bus.Messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mine → 我的楼盘, the second-hand, rent and new-house lists with their filters. */
@RunWith(RobolectricTestRunner.class)
public class HouseActivityTest {

    /**
     * Set by open and read by closeLists. It stays null if a test fails before reaching the
     * screen, and closeLists checks for that.
     */
    private HouseActivity house;

    /**
     * The lists listen on the app-wide Messenger, and a list's reply still on its way would lay
     * out this screen in the next test: let them go with the test, as onDestroy does.
     */
    @After
    public void closeLists() {
        // Clearing each ViewModelStore calls onCleared on the view models it holds, for every list
        // fragment and then for the activity itself.
        if (house != null) {
            Messenger.getDefault().unregister(house);
            for (Fragment list : house.getSupportFragmentManager().getFragments()) {
                list.getViewModelStore().clear();
            }
            house.getViewModelStore().clear();
        }
    }

    /** Opens the house lists from Mine and waits for the tab's first page. */
    private Fragment open(String tab, Class<? extends Fragment> cls) {
        TestUtil.login();
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        TestUtil.click(TestUtil.byText(mine.requireView(), "我的楼盘"));
        house = TestUtil.follow(mine.requireActivity());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // tabs are built 200 ms later once regions are known
        // The three list tabs are fragments, so at least three attached fragments means the tabs
        // exist.
        TestUtil.waitFor("tabs", () -> house.getSupportFragmentManager().getFragments().size() >= 3);
        tap(house.getWindow().getDecorView(), tab);
        // get() throws NoSuchElementException if no fragment of cls is attached after the tab was
        // tapped.
        Fragment list = house.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get();
        // A full first page is ten rows, so ids(...).size() == 10 means the first response has
        // been bound.
        TestUtil.waitFor("first page", () -> ids(list).size() == 10);
        return list;
    }

    /** Lets a frame pass (layout), as after a user's action. */
    private static void frame() {
        // Advances main-looper time by 50 ms, so posted runnables due within that window run.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Clicks the nearest view showing the text that reacts to clicks. */
    private static void tap(View root, String text) {
        frame();
        View v = TestUtil.byText(root, text);
        // The text usually sits on a child TextView while the click listener is on a row or item
        // container, so the loop walks up the parents to the first view that has a listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        frame();
    }

    /** Long-presses the row and picks the context menu item with this title. */
    private static void choose(View row, String title) {
        // The long press opens the context menu as an alert dialog. The loop then clicks every
        // entry whose title equals the given one, using the position as the item id.
        row.performLongClick();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(menu.getItemAtPosition(i).toString())) {
                menu.performItemClick(null, i, i);
            }
        }
        TestUtil.idle();
    }

    private static RecyclerView rows(Fragment list) {
        // The list rows live in the MyDropDownMenu's rcvContent, not directly in the fragment's
        // own layout.
        return ((MyDropDownMenu) TestUtil.find(list.requireView(), v -> v instanceof MyDropDownMenu)).rcvContent;
    }

    private static JsonObject row(Object item) {
        // Gson serialises the item's fields by name, so tests read "id" or "collectType" whatever
        // the item's class is.
        return new Gson().toJsonTree(item).getAsJsonObject();
    }

    private static JsonObject row(Fragment list, int position) {
        return row(((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData().get(position));
    }

    private static List<String> ids(Fragment list) {
        // Collects the item ids as strings in adapter order. An item without an "id" field would
        // throw a NullPointerException.
        return ((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData().stream()
                .map(item -> row(item).get("id").getAsString()).collect(Collectors.toList());
    }

    private static void waitForIds(Fragment list, String... expected) {
        // List equality needs the same ids, in the same order and the same count. A list with
        // extra rows keeps waiting until the time runs out.
        TestUtil.waitFor(Arrays.toString(expected), () -> ids(list).equals(Arrays.asList(expected)));
    }

    @Test
    public void secondHandListPagesAndNarrowsByRegionAndPrice() {
        Fragment sell = open("二手房", SellFragment.class);
        assertEquals("2001", ids(sell).get(0));
        RecyclerView rows = rows(sell);
        // Scrolling to the last of the first ten rows asks for the next page. The wait below
        // expects it to add two rows, for a total of 12.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        frame();
        TestUtil.waitFor("next page", () -> ids(sell).size() == 12);

        View menu = sell.requireView();
        // Opens the region menu, picks 西湖区 and then both 翠苑 and 古荡, and confirms. The list shrinks
        // to listings 2001 and 2002.
        tap(menu, "区域");
        tap(menu, "西湖区");
        tap(menu, "翠苑");
        tap(menu, "古荡");
        tap(menu, "确定");
        waitForIds(sell, "2001", "2002");
        tap(menu, "价格");
        // The price range is applied on top of the region already chosen, so 200-300万 within those
        // areas leaves only 2001.
        tap(menu, "200-300万");
        tap(menu, "确定");
        waitForIds(sell, "2001");
    }

    @Test
    public void rentListNarrowsByMoveIn() {
        Fragment rent = open("租房", RentFragment.class);
        View menu = rent.requireView();
        tap(menu, "更多");
        tap(menu, "随时入住");
        tap(menu, "确定");
        // Choosing 随时入住 under 更多 leaves four rentals: 3001, 3004, 3007 and 3010.
        waitForIds(rent, "3001", "3004", "3007", "3010");
    }

    @Test
    public void newHouseListNarrowsByUse() {
        Fragment newHouse = open("新房", NewHouseFragment.class);
        View menu = newHouse.requireView();
        tap(menu, "用途");
        tap(menu, "别墅");
        tap(menu, "商铺");
        tap(menu, "确定");
        // Both 别墅 and 商铺 stay selected before 确定, and the list ends up with 4003 and 4008.
        waitForIds(newHouse, "4003", "4008");
    }

    @Test
    public void aCollectedHouseIsListedUnderCollected() {
        Fragment sell = open("二手房", SellFragment.class);
        // Child 1 is the second row on screen, listing 2002, as the server check below confirms.
        choose(rows(sell).getChildAt(1), "收藏");
        // collectType turns "1" once the collect request succeeds and the row is updated in place.
        TestUtil.waitFor("collected", () -> "1".equals(row(sell, 1).get("collectType").getAsString()));
        assertTrue(TestUtil.server().isMarked(LocalServer.SEED_MOBILE, "second", "2002", "collect"));
        // 我的收藏 switches the list to collected listings only, which leaves 2002 as row 0.
        TestUtil.click(TestUtil.byText(sell.requireView(), "我的收藏"));
        waitForIds(sell, "2002");

        // put it back
        choose(rows(sell).getChildAt(0), "取消收藏");
        // Un-collecting sets collectType back to "0", and the server no longer marks 2002 for the
        // seed mobile.
        TestUtil.waitFor("uncollected", () -> "0".equals(row(sell, 0).get("collectType").getAsString()));
        assertFalse(TestUtil.server().isMarked(LocalServer.SEED_MOBILE, "second", "2002", "collect"));
    }

    @Test
    public void theEstatePickedInSearchBecomesTheListsKeyword() {
        Fragment sell = open("二手房", SellFragment.class);
        // The estate name field opens a search screen, and the test follows it to get the
        // EstateSearchFragment it hosts.
        TestUtil.click(house.findViewById(R.id.tvSellName));
        EstateSearchFragment search = (EstateSearchFragment) TestUtil.fragmentOf(TestUtil.follow(house));
        ((EditText) search.requireView().findViewById(R.id.edit_text)).setText("翠苑");
        RecyclerView names = search.requireView().findViewById(R.id.recyclerView);
        // Typing 翠苑 yields exactly one matching estate name.
        TestUtil.waitFor("names", () -> names.getAdapter().getItemCount() == 1);
        tap(search.requireView(), "翠苑一区");
        // Picking the name finishes the search screen and writes it into tvSellName on the house
        // screen.
        assertTrue(search.requireActivity().isFinishing());
        assertEquals("翠苑一区", ((TextView) house.findViewById(R.id.tvSellName)).getText().toString());
        // With that estate name as the keyword, the second-hand list reloads to listing 2001
        // alone.
        waitForIds(sell, "2001");
    }
}
