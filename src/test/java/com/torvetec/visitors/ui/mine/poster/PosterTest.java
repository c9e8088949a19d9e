/*
 * Opens 生成海报 from Mine and checks the three category titles and the four posters of the first
 * category, then that a non-VIP tap on a poster shows the VIP plans. After the user is saved as
 * VIP it opens the posters again, checks that the preview shows the card's name and the user's
 * mobile, and saves the poster with a long press and 保存. The saved PNG is checked against the
 * preview layout's size. openPosters starts a fresh MineFragment on each call, so the second call
 * sees the VIP user.
 */
package com.torvetec.visitors.ui.mine.poster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentMineBinding;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.ui.vip.VipIntroduceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** Mine → 生成海报: categories and posters from the server; previewing and saving one is for VIP users. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    /** Opens the posters from Mine; returns the page of the first category once it lists its posters. */
    private static PosterPagerFragment openPosters() {
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        FragmentMineBinding shown = DataBindingUtil.getBinding(mine.requireView());
        // The card must have loaded before 生成海报 is tapped.
        TestUtil.waitFor("card", () -> shown.getCardEntity() != null);
        TestUtil.click(TestUtil.byText(mine.requireView(), "生成海报"));
        FragmentActivity host = TestUtil.follow(mine.requireActivity());
        // A resumed category page means the categories have arrived and the first page is on
        // screen.
        TestUtil.waitFor("categories", () -> host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PosterPagerFragment && f.isResumed()));
        // The first page in the fragment manager's order is taken as the first category.
        PosterPagerFragment first = (PosterPagerFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PosterPagerFragment).findFirst().get();
        // Exactly four posters are expected in the first category.
        TestUtil.waitFor("posters", () -> list(first).getAdapter().getItemCount() == 4);
        return first;
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    private static void tapPoster(PosterPagerFragment page, int position) {
        // A row is clicked only once its view holder is bound, otherwise there is no view to
        // click.
        TestUtil.waitFor("poster " + position, () -> list(page).findViewHolderForAdapterPosition(position) != null);
        TestUtil.click(list(page).findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void categoriesAndPostersComeFromTheServerAndAVipSavesOneWithHisCard() {
        TestUtil.login();
        PosterPagerFragment plain = openPosters();
        View tabs = plain.requireActivity().getWindow().getDecorView();
        TestUtil.byText(tabs, "早安问候");
        TestUtil.byText(tabs, "节日海报");
        TestUtil.byText(tabs, "房产知识");
        tapPoster(plain, 0);
        // A non-VIP tap opens the plans as a child fragment of the page instead of a preview.
        TestUtil.waitFor("VIP plans", () -> plain.getChildFragmentManager().findFragmentByTag("vipIntroduceView") instanceof VipIntroduceView);

        // a VIP user, made here only
        UserEntity user = Injection.provideRepository().getUser();
        user.setVipType("1");
        Injection.provideRepository().saveUser(user);
        PosterPagerFragment page = openPosters();
        tapPoster(page, 1); // poster 1102 of 早安问候
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String name = TestUtil.server().card(user.getMobile()).get("username").getAsString();
        // The preview labels the card owner's name and mobile with these prefixes.
        assertEquals("联系人：" + name, ((TextView) preview.findViewById(R.id.tvName)).getText().toString());
        assertEquals("联系电话：" + user.getMobile(), ((TextView) preview.findViewById(R.id.tvPhone)).getText().toString());
        // The file is named after the poster id; it is deleted first so only this save can create
        // it.
        File saved = new File(Environment.getExternalStorageDirectory(), "visitors/poster/1102.png");
        saved.delete();
        preview.findViewById(R.id.imageView).performLongClick();
        // Lets the long press's menu dialog appear before 保存 is looked up in it.
        TestUtil.idle();
        TestUtil.tap(TestUtil.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        View content = preview.findViewById(R.id.contentLayout);
        // Equal width and height mean the saved image is contentLayout drawn at its laid-out size.
        assertEquals(content.getWidth(), image.getWidth());
        assertEquals(content.getHeight(), image.getHeight());
    }
}
