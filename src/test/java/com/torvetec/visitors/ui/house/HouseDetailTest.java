/*
 * Opens each kind of listing's detail from the house lists and checks its text and banner photos,
 * the amenity map with its hand-off to a navigation app, and sharing to WeChat, which only a VIP
 * user can do. openFirstRow and waitForText are public and are also used by HousePosterTest.
 * NATIVE graphics mode gives bitmaps real pixels, which assertPhotos reads. The sharing test swaps
 * the static AppApplication.api for a recording proxy and sets the user as VIP, and restores both
 * in its finally block.
 */
package com.torvetec.visitors.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.AppApplication;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.house.newhouse.NewHouseFragment;
import com.torvetec.visitors.ui.house.rent.RentFragment;
import com.torvetec.visitors.ui.house.sell.SellDetailActivity;
import com.torvetec.visitors.ui.house.sell.SellFragment;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.ui.vip.VipIntroduceView;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;
import me.goldze.mvvmhabit.bus.Messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A listing's detail, the amenities around it, sharing it to WeChat [VIP]. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseDetailTest {

    /** Mine (which loads the agent's card) → 我的楼盘 → the tab → its first row: the screen it opened. */
    public static Activity openFirstRow(String tab, Class<? extends Fragment> cls) {
        TestUtil.login();
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        // Waits until the stored card carries the seed mobile, that is, until Mine's card request
        // has reached the repository before the test moves on.
        TestUtil.waitFor("card", () -> LocalServer.SEED_MOBILE.equals(Injection.provideRepository().getCard().getMobile()));
        TestUtil.click(TestUtil.byText(mine.requireView(), "我的楼盘"));
        HouseActivity house = TestUtil.follow(mine.requireActivity());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // tabs are built 200 ms later
        TestUtil.waitFor("tabs", () -> house.getSupportFragmentManager().getFragments().size() >= 3);
        TestUtil.tap(TestUtil.byText(house.getWindow().getDecorView(), tab));
        // One 50 ms frame after the tab tap lets the tab's fragment become current before it is
        // looked up.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Fragment list = house.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get();
        MyDropDownMenu menu = TestUtil.find(list.requireView(), v -> v instanceof MyDropDownMenu);
        // At least one row must be laid out, because the click below goes to child 0.
        TestUtil.waitFor("rows", () -> menu.rcvContent.getChildCount() > 0);
        TestUtil.click(menu.rcvContent.getChildAt(0));
        // the lists outlive the test unless let go of the app-wide Messenger, as onDestroy does
        Messenger.getDefault().unregister(house);
        // follow returns the detail screen that the row click started.
        return TestUtil.follow(house);
    }

    public static void waitForText(Activity screen, String text) {
        // Matches only a shown TextView whose whole text equals the given text. A hidden view or a
        // partial match does not count.
        TestUtil.waitFor(text, () -> TestUtil.find(screen.getWindow().getDecorView(), v -> v instanceof TextView
                && v.isShown() && text.equals(((TextView) v).getText().toString())) != null);
    }

    /**
     * The banner's pages, and the colour in the middle of the first page once loaded: the server
     * paints each picture in the colour its URL names, lighter in the middle.
     */
    private static void assertPhotos(Activity screen, int count, int firstColour) {
        ViewPager pager = TestUtil.find(screen.findViewById(R.id.banner), v -> v instanceof ViewPager);
        assertEquals(count, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // Waits until the bitmap is as wide as the ImageView. A drawable of any other width, or
        // one that is not a BitmapDrawable, keeps the wait going.
        TestUtil.waitFor("first photo", () -> first.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == first.getWidth());
        Bitmap b = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // Color.brighter divides each channel by 0.7 and caps it at 255. For 0x4a90d9, that turns
        // red 74 into 105, green 144 into 205, and blue 217 into 255. The pixel sampled is the one
        // at the centre of the bitmap.
        int want = new java.awt.Color(firstColour).brighter().getRGB(), got = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Shifts of 0, 8 and 16 compare blue, green and red in turn, each within 3, and leave
        // alpha out.
        for (int shift = 0; shift < 24; shift += 8) { // JPEG is near, not exact
            assertEquals(want >> shift & 0xff, got >> shift & 0xff, 3);
        }
    }

    @Test
    public void eachDetailShowsTheChosenListingFromTheServer() {
        Activity sell = openFirstRow("二手房", SellFragment.class);
        waitForText(sell, "南北通透 满五唯一");
        TestUtil.byText(sell.getWindow().getDecorView(), "285万");
        assertPhotos(sell, 3, 0x4a90d9);

        Activity rent = openFirstRow("租房", RentFragment.class);
        waitForText(rent, "翠苑一区 拎包入住 近地铁");
        TestUtil.byText(rent.getWindow().getDecorView(), "3200元");
        assertPhotos(rent, 3, 0x8e44ad);

        Activity newHouse = openFirstRow("新房", NewHouseFragment.class);
        waitForText(newHouse, "西湖·星河湾");
        TestUtil.byText(newHouse.getWindow().getDecorView(), "52000元/㎡");
        assertPhotos(newHouse, 4, 0x4a90d9);
    }

    /** What the map's markers name in their info window when tapped, as a user reads them. */
    private static Set<String> places(MapView map) {
        // The map's ScrollView holds one row per place in its first child. More than one row means
        // the search results have arrived.
        ViewGroup rows = (ViewGroup) ((ScrollView) TestUtil.find(map, v -> v instanceof ScrollView)).getChildAt(0);
        TestUtil.waitFor("places", () -> rows.getChildCount() > 1);
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicking a row opens that marker's info window. Child 1 of the map holds the Button
            // that shows the place's name, and repeated names count once.
            TestUtil.click(rows.getChildAt(i));
            names.add(((Button) TestUtil.find(map.getChildAt(1), v -> v instanceof Button)).getText().toString());
        }
        return names;
    }

    @Test
    public void anAmenityKindShowsThePlacesOfThatKindAroundTheListing() {
        TestUtil.login();
        // Starts the detail directly with houseId and source extras, without going through the
        // lists.
        Activity detail = TestUtil.start(SellDetailActivity.class, new Intent().putExtra("houseId", "2001").putExtra("source", "tt_applet"));
        waitForText(detail, "南北通透 满五唯一");
        TestUtil.tap(TestUtil.byText(detail.getWindow().getDecorView(), "地铁"));
        HouseAroundActivity around = TestUtil.follow(detail);
        MapView map = around.findViewById(R.id.mapView);
        // within 2 km of 翠苑一区, nearest first
        assertEquals(new LinkedHashSet<>(Arrays.asList("翠苑一区地铁站", "嘉绿苑地铁站", "古荡新村地铁站")), places(map));
        TestUtil.tap(TestUtil.byText(around.getWindow().getDecorView(), "教育"));
        assertEquals(new LinkedHashSet<>(Arrays.asList("翠苑一区小学", "嘉绿苑小学", "古荡新村小学")), places(map));

        // 导航 hands the place to the Baidu Map app, once it is installed
        TestUtil.click(TestUtil.byText(around.getWindow().getDecorView(), "导航"));
        // With no com.baidu.BaiduMap package installed, 导航 shows this toast and starts nothing.
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo baiduMap = new android.content.pm.PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(around.getPackageManager()).installPackage(baiduMap);
        TestUtil.click(TestUtil.byText(around.getWindow().getDecorView(), "导航"));
        assertTrue(shadowOf(around.getApplication()).getNextStartedActivity().getData().toString().startsWith("baidumap://map/marker"));
    }

    @Test
    public void sharingAListingIsForVipUsersAndTheWeChatRequestCarriesIt() {
        TestUtil.login();
        Intent open = new Intent().putExtra("houseId", "2001").putExtra("source", "tt_applet");
        SellDetailActivity detail = TestUtil.start(SellDetailActivity.class, open);
        waitForText(detail, "南北通透 满五唯一");
        TestUtil.tap(TestUtil.byText(detail.getWindow().getDecorView(), "分享"));
        // For a non-VIP user, 分享 adds the VIP plans fragment under the tag vipIntroduceView
        // instead of sharing.
        TestUtil.waitFor("VIP plans", () -> detail.getSupportFragmentManager().findFragmentByTag("vipIntroduceView") instanceof VipIntroduceView);

        // a VIP user, made here only; the served WeChat SDK still gets every request
        UserEntity user = Injection.provideRepository().getUser();
        // The user is saved with vipType "1" here and saved back as "0" in the finally block, so
        // later tests see a non-VIP user.
        user.setVipType("1");
        Injection.provideRepository().saveUser(user);
        IWXAPI wechat = AppApplication.api;
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // The proxy forwards every call to the original api through m.invoke, and records only the
        // requests passed to sendReq. Code that reads AppApplication.api after this line gets the
        // proxy.
        AppApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent.add((SendMessageToWX.Req) args[0]);
            }
            return m.invoke(wechat, args);
        });
        try {
            // The server's share count is taken before the share, so the new record sits at index
            // shares.
            int shares = TestUtil.server().shares().size();
            // A second detail screen, opened after the VIP save, this time leads to the share
            // popup.
            SellDetailActivity vip = TestUtil.start(SellDetailActivity.class, open);
            waitForText(vip, "南北通透 满五唯一");
            TestUtil.tap(TestUtil.byText(vip.getWindow().getDecorView(), "分享"));
            TestUtil.waitFor("share popup", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.imgWeiChat) != null);
            TestUtil.click(ShadowDialog.getLatestDialog().findViewById(R.id.imgWeiChat));

            // The title is the [售] mark followed by the estate, the listing title, the layout, the
            // area, the floor and the price, separated by spaces.
            assertEquals("[售]翠苑一区 南北通透 满五唯一 2室1厅 68.5㎡ 5层 285万", sent.get(0).message.title);
            String page = ((WXMiniProgramObject) sent.get(0).message.mediaObject).path;
            // The mini-program path carries the listing id, source=applet rather than the intent's
            // tt_applet, and the seed mobile as shareMobile.
            assertTrue(page, page.startsWith("/pages/second/secondDetail?id=2001&source=applet&shareMobile=" + LocalServer.SEED_MOBILE));
            // The server logs each share, and the new record names the kind "second" and the house
            // 2001.
            TestUtil.waitFor("share counted", () -> TestUtil.server().shares().size() == shares + 1);
            JsonObject share = TestUtil.server().shares().get(shares);
            assertEquals("second 2001", share.get("idType").getAsString() + " " + share.get("houseId").getAsString());
        } finally {
            // Restores the real api even when an assertion above fails.
            AppApplication.api = wechat;
            user.setVipType("0");
            Injection.provideRepository().saveUser(user);
        }
    }
}
