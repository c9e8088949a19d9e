/*
 * Shows the business card in six template pages, one custom page and five fixed styles, each given
 * the card's QR code URL, inside a view pager with a sliding tab strip. The pager, the titles
 * array and the switch in getScreenShot all rely on the same index order: 0 for the custom page
 * and 1 to 5 for the styles. Save and share events from TemplateViewModel take a bitmap of the
 * current page. Save writes it as a PNG named from the user's mobile number and the tab, then
 * calls ImgUtils.updateMedia on the same path, while share passes the bitmap to ShareUtil.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityTemplateBinding;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.utils.share.ShareUtil;
import com.fenterio.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 名片模板
 */
public class TemplateActivity extends BaseActivity<ActivityTemplateBinding, TemplateViewModel> {

    private MyPagerAdapter myPagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles in page order; the array's length has to match the six fragments added in initData,
     * since getPageTitle indexes it directly.
     */
    private String mTitles[] = {"自定义", "样式一", "样式二", "样式三", "样式四", "样式五"};

    @Override
    public void initData() {
        super.initData();
        String appletCardQrCode = viewModel.cardEntity.getAppletCardQrCode();
        // Without a QR code URL no pages are built: a dialog is shown whose button closes the
        // activity, and the method returns early.
        if (StringUtils.isEmpty(appletCardQrCode)) {
            DialogUtils.showDialog("名片二维码为空", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        }

        //构造模板界面
        mFragments.add(TemplateDiyFragment.newIntance().setBitmap(appletCardQrCode));
        mFragments.add(TemplateOneFragment.newIntance().setBitmap(appletCardQrCode));
        mFragments.add(TemplateTwoFragment.newIntance().setBitmap(appletCardQrCode));
        mFragments.add(TemplateThreeFragment.newIntance().setBitmap(appletCardQrCode));
        mFragments.add(TemplateFourFragment.newIntance().setBitmap(appletCardQrCode));
        mFragments.add(TemplateFiveFragment.newIntance().setBitmap(appletCardQrCode));

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPage.setAdapter(myPagerAdapter);
        binding.slidingTabLayout.setTabWidth(63);
        binding.slidingTabLayout.setTextsize(12);
        binding.slidingTabLayout.setTabPadding(0);
        binding.slidingTabLayout.setViewPager(binding.viewPage);
        // Both selecting and reselecting the custom tab call reset, so coming back to it or
        // tapping it again clears a picked background picture.
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) { //切换到自定义页面时重置状态
                    ((TemplateDiyFragment) mFragments.get(position)).reset();
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) { //切换到自定义页面时重置状态
                    ((TemplateDiyFragment) mFragments.get(position)).reset();
                }
            }
        });
        // Opens on the first fixed style, index 1, rather than on the custom page.
        binding.viewPage.setCurrentItem(1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //保存
        viewModel.uc.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // A null bitmap means the current page could not produce one, so the user only
                // sees a toast and nothing is written.
                Bitmap bitmap = getScreenShot();
                if (bitmap != null) {
                    String fileName = getFilePath();
                    //保存到本地
                    ImgUtils.saveBitmapFilePath(TemplateActivity.this, bitmap, fileName);
                    //同步到相册
                    ImgUtils.updateMedia(TemplateActivity.this, fileName);
                } else {
                    ToastUtils.showShort("截图失败");
                }
            }
        });
        viewModel.uc.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                Bitmap bitmap = getScreenShot();
                if (bitmap != null) {
                    ShareUtil.getInstance().shareImage(TemplateActivity.this, bitmap, "card", null);
                } else {
                    ToastUtils.showShort("截图失败");
                }
            }
        });
    }

    /**
     * 获取文件路径
     */
    private String getFilePath() {
        // Uses the tab index plus one, so the custom page gives 1 and the fifth style gives 6; for
        // example, on index 2 the name is the mobile number followed by _3.png, and the same tab
        // gives the same name each time.
        int currentTab = binding.slidingTabLayout.getCurrentTab() + 1;
        String fileName = viewModel.userEntity.getMobile() + "_" + currentTab
                + ".png";
        return Environment.getExternalStorageDirectory() + "/visitors/card/" + fileName;
    }

    /**
     * 获取截图
     */
    private Bitmap getScreenShot() {
        // Casts each page to its own class by index; an index outside 0 to 5 leaves the bitmap
        // null.
        Bitmap bitmap = null;
        int currentTab = binding.slidingTabLayout.getCurrentTab();
        switch (currentTab) {
            case 0: //自定义样式
                TemplateDiyFragment customFragment = (TemplateDiyFragment) mFragments.get(currentTab);
                bitmap = customFragment.getScreenShot();
                break;
            case 1: //第一个界面
                TemplateOneFragment firstFragment = (TemplateOneFragment) mFragments.get(currentTab);
                bitmap = firstFragment.getScreenShot();
                break;
            case 2:
                TemplateTwoFragment twoFragment = (TemplateTwoFragment) mFragments.get(currentTab);
                bitmap = twoFragment.getScreenShot();
                break;
            case 3:
                TemplateThreeFragment threeFragment = (TemplateThreeFragment) mFragments.get(currentTab);
                bitmap = threeFragment.getScreenShot();
                break;
            case 4:
                TemplateFourFragment fourFragment = (TemplateFourFragment) mFragments.get(currentTab);
                bitmap = fourFragment.getScreenShot();
                break;
            case 5:
                TemplateFiveFragment fiveFragment = (TemplateFiveFragment) mFragments.get(currentTab);
                bitmap = fiveFragment.getScreenShot();
                break;
        }
        return bitmap;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_template;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * getItem returns the instances built in initData rather than new ones, and instantiateItem
     * puts a page restored by the fragment manager in their place, so the casts in this activity
     * reach the pages being shown.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, so a seventh fragment would need a seventh title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
