/*
 * Reaches the article screens through MineFragment and checks them against the local server's
 * articles. Helpers find a tab fragment by class, read the articles a tab's adapter holds, and tap
 * the clickable view that owns some text. The tests cover paging and search on both tabs and the
 * detail of one article from each tab. They also cover share, which opens the VIP plans for a
 * normal user and the share popup for a VIP user.
 */
package com.torvetec.visitors.ui.mine.article;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentArticleDetailBinding;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.ui.vip.VipIntroduceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Platform and company article lists with search and paging; an article's detail and its VIP-gated share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** Mine → 文章管理: the activity hosting ArticleFragment with its two tabs. */
    private static Activity openArticles() {
        TestUtil.login();
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        TestUtil.click(TestUtil.byText(mine.requireView(), "文章管理"));
        // The next activity started from Mine's host is the article screen.
        return TestUtil.follow(mine.requireActivity());
    }

    /** Taps the view showing text where a finger would: its first clickable ancestor. */
    private static void tap(View root, String text) {
        View v = TestUtil.byText(root, text);
        // The loop climbs parents until one is clickable, so it relies on the text having a
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        TestUtil.click(v);
    }

    private static Fragment tab(Activity host, Class<? extends Fragment> cls) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        // Throwing AssertionError makes a missing tab fail the test like a failed assert.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static List<ArticleEntity> shown(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        // The result reflects only what the adapter holds so far, so callers wrap checks on it in
        // waitFor.
        return ((BaseQuickAdapter<ArticleEntity, ?>) list.getAdapter()).getData();
    }

    @Test
    public void bothTabsListTheServersArticlesAndSearchNarrowsThem() {
        Activity host = openArticles();
        Fragment platform = tab(host, PlatformArticleFragment.class);
        // Page one holds 10. With 11 matching articles in all, page two adds only one, after which
        // the footer reports nothing more.
        TestUtil.waitFor("platform page 1", () -> shown(platform).size() == 10);
        assertEquals("买房交定金前一定要知道的事", shown(platform).get(0).getTitle());
        View list = platform.requireView().findViewById(R.id.refreshLayout);
        // scrolling to the end pulls up the next page: 11 articles of classifyId 27 (650, another
        // class, is not among them), and the footer says there are no more
        TestUtil.waitFor("platform page 2", () -> TestUtil.drag(list, -600) && shown(platform).size() == 11);
        // One more drag brings the last row and the footer into view so byText can find them.
        TestUtil.drag(list, -600);
        TestUtil.byText(list, shown(platform).get(10).getTitle());
        // The footer text comes from the refresh library's own string resource.
        TestUtil.byText(list, platform.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing));
        EditText search = TestUtil.byHint(platform.requireView(), "搜索平台文章");
        search.setText("首套");
        // Only the Enter key's ACTION_DOWN is sent, and that alone must start the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestUtil.waitFor("platform search", () -> shown(platform).size() == 1);
        // with the search cleared, a pull down refreshes the list and paging works again
        search.setText("");
        TestUtil.drag(list, 400);
        TestUtil.waitFor("platform refreshed", () -> shown(platform).size() == 10);
        TestUtil.waitFor("platform page 2 again", () -> TestUtil.drag(list, -600) && shown(platform).size() == 11);

        tap(host.getWindow().getDecorView(), "公司文章");
        Fragment company = tab(host, CompanyArticleFragment.class);
        TestUtil.waitFor("company list", () -> shown(company).size() == 4);
        TestUtil.byHint(company.requireView(), "搜索公司文章").setText("通知");
        // The company tab is searched with its button rather than the Enter key.
        TestUtil.click(TestUtil.byText(company.requireView(), "搜索"));
        TestUtil.waitFor("company search", () -> shown(company).size() == 1);
        assertEquals("关于规范带看流程的通知", shown(company).get(0).getTitle());
    }

    @Test
    public void detailShowsTheChosenArticleFromEitherList() {
        Activity host = openArticles();
        Fragment platform = tab(host, PlatformArticleFragment.class);
        TestUtil.waitFor("platform list", () -> !shown(platform).isEmpty());
        tap(platform.requireView(), "买房交定金前一定要知道的事");
        // follow(host) takes the detail activity just started, and loaded waits for its bound
        // article.
        FragmentArticleDetailBinding detail = loaded(TestUtil.fragmentOf(TestUtil.follow(host)));
        TestUtil.byText(detail.getRoot(), "买房交定金前一定要知道的事");
        assertTrue(shadowOf(detail.webview).getLastLoadDataWithBaseURL().data.contains("<h2>买房交定金前一定要知道的事</h2>"));
        // The platform article hides the source line, while the company article below shows its
        // company as the source.
        assertEquals(View.GONE, detail.tvSource.getVisibility());

        tap(host.getWindow().getDecorView(), "公司文章");
        Fragment company = tab(host, CompanyArticleFragment.class);
        TestUtil.waitFor("company list", () -> !shown(company).isEmpty());
        tap(company.requireView(), "五一假期值班表");
        detail = loaded(TestUtil.fragmentOf(TestUtil.follow(host)));
        TestUtil.byText(detail.getRoot(), "五一假期值班表");
        assertTrue(shadowOf(detail.webview).getLastLoadDataWithBaseURL().data.contains("五一假期值班表，请相互转告"));
        assertEquals("杭州安居房产", detail.tvSource.getText().toString());
    }

    /**
     * A non-null article in the binding marks the detail as loaded.
     */
    private static FragmentArticleDetailBinding loaded(Fragment detail) {
        FragmentArticleDetailBinding binding = DataBindingUtil.getBinding(detail.requireView());
        TestUtil.waitFor("article detail", () -> binding.getArticleEntity() != null);
        return binding;
    }

    @Test
    public void sharingIsForVipUsersOnly() {
        TestUtil.login();
        Bundle args = new Bundle();
        args.putString("id", "601");
        ArticleDetailFragment detail = TestUtil.startFragment(ArticleDetailFragment.class, args);
        TestUtil.click(TestUtil.byText(detail.requireView(), "分享"));
        // For a non-VIP user, share adds VipIntroduceView as a child fragment with this tag
        // instead of the share popup.
        TestUtil.waitFor("VIP plans", () -> detail.getChildFragmentManager().findFragmentByTag("vipIntroduceView") instanceof VipIntroduceView);

        // a VIP user, made here only
        UserEntity user = Injection.provideRepository().getUser();
        user.setVipType("1");
        Injection.provideRepository().saveUser(user);
        // A new detail fragment with the same id reads the VIP user just saved.
        ArticleDetailFragment vip = TestUtil.startFragment(ArticleDetailFragment.class, args);
        loaded(vip);
        TestUtil.click(TestUtil.byText(vip.requireView(), "分享"));
        TestUtil.waitFor("share popup", () -> ShadowDialog.getLatestDialog().findViewById(R.id.imgWeiChat) != null);
        assertNull(vip.getChildFragmentManager().findFragmentByTag("vipIntroduceView"));
        // the served WeChat SDK with no WeChat app installed: the request goes nowhere
        Dialog popup = ShadowDialog.getLatestDialog();
        TestUtil.click(popup.findViewById(R.id.imgWeiChat));
        // The WeChat tap must close the popup.
        assertFalse(popup.isShowing());
        // The user is saved back as non-VIP at the end.
        user.setVipType("0");
        Injection.provideRepository().saveUser(user);
    }
}
