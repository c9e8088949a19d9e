/*
 * Shows a house poster in five styles and saves or shares the visible one as an image. The
 * HousePosterEntity comes from the intent in initParam. initData then requests a QR code bitmap
 * and stores it on the entity; only on success are the five poster fragments built, all sharing
 * that one entity, into a ViewPager with a tab strip. Save and share clicks arrive from
 * HousePosterViewModel as events. Both take a screenshot of the fragment under the current tab,
 * then either write it to external storage or pass it to ShareUtil.
 */
package com.torvetec.visitors.ui.house.houseposter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityHousePosterBinding;
import com.torvetec.visitors.entity.HousePosterEntity;
import com.torvetec.visitors.utils.CardUtils;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.utils.share.ShareHouseEntity;
import com.torvetec.visitors.utils.share.ShareUtil;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HousePosterActivity extends BaseActivity<ActivityHousePosterBinding, HousePosterViewModel> {

    /**
     * Read in initParam, before initData uses its type and house id; it later receives the QR
     * bitmap and is handed to every poster fragment.
     */
    private HousePosterEntity housePosterEntity;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles by position; they must line up with the order in which initView adds the
     * fragments.
     */
    private String[] mTitles = {"样式一", "样式二", "样式三", "样式四", "样式五"};
    private MyPagerAdapter myPagerAdapter;

    @Override
    public void initParam() {
        super.initParam();
        housePosterEntity = (HousePosterEntity) getIntent().getSerializableExtra("housePosterEntity");
    }

    @Override
    public void initData() {
        super.initData();
        getCardRqCode();
    }

    public void getCardRqCode() {
        // The loading indicator stays up until either callback runs. Both callbacks post their
        // work to the UI thread because they touch views.
        showLoading();
        CardUtils.getHouseRqCode(housePosterEntity.getType(), housePosterEntity.getHouseId(), new CardUtils.OnCallBack() {
            @Override
            public void onSucc(Bitmap bmp) {
                // Stored on the entity before initView runs, so the fragments find the bitmap when
                // they bind their views.
                housePosterEntity.setQrCodeBmp(bmp);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        initView();
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        DialogUtils.showDialog("数据加载失败,点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry repeats the whole request, including showLoading.
                                getCardRqCode();
                            }
                        });
                    }
                });
            }
        });
    }

    private void initView() {
        // Every fragment gets the same entity instance, so the QR bitmap and house data are shared
        // by all five styles.
        mFragments.add(PosterOneFragment.newIntance().setPosterEntity(housePosterEntity));
        mFragments.add(PosterTwoFragment.newIntance().setPosterEntity(housePosterEntity));
        mFragments.add(PosterThreeFragment.newIntance().setPosterEntity(housePosterEntity));
        mFragments.add(PosterFourFragment.newIntance().setPosterEntity(housePosterEntity));
        mFragments.add(PosterFiveFragment.newIntance().setPosterEntity(housePosterEntity));

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPage.setAdapter(myPagerAdapter);
        // With five pages, a limit of 5 keeps every page's fragment view alive while the user
        // switches tabs.
        binding.viewPage.setOffscreenPageLimit(5);
        binding.slidingTabLayout.setTabWidth(75);
        binding.slidingTabLayout.setTextsize(12f);
        binding.slidingTabLayout.setTabPadding(0);
        binding.slidingTabLayout.setViewPager(binding.viewPage);
    }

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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return a fragment it already holds, such as one restored
            // after recreation, instead of the one from getItem. Storing it back keeps mFragments
            // pointing at the instance actually on screen, which getScreenShot depends on.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_house_poster;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Null when the pages are not built yet or the current tab index has no case in
                // getScreenShot.
                Bitmap bitmap = getScreenShot();
                if(bitmap != null) {
                    String fileSrc = getFilePath();
                    // Writes the bitmap to the path from getFilePath, then passes the same path to
                    // ImgUtils.updateMedia.
                    ImgUtils.saveBitmapFilePath(HousePosterActivity.this, bitmap, fileSrc);
                    ImgUtils.updateMedia(HousePosterActivity.this, fileSrc);
                } else {
                    ToastUtils.showShort("截图失败");
                }
            }
        });
        viewModel.uc.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

                Bitmap bitmap = getScreenShot();
                if(bitmap != null) {
                    ShareHouseEntity shareHouseEntity = new ShareHouseEntity();
                    shareHouseEntity.setHouseType(housePosterEntity.getType());
                    shareHouseEntity.setHouseId(housePosterEntity.getHouseId());
                    // The share carries the house type and id alongside the image, with an empty
                    // string as the text argument.
                    ShareUtil.getInstance().shareImage(HousePosterActivity.this, bitmap, "", shareHouseEntity);

                } else {
                    ToastUtils.showShort("截图失败");
                }
            }
        });
    }

    private String getFilePath() {

        // Tabs are 0-based while the file suffix is 1-based. For house id 88 on the third tab,
        // index 2 becomes 3 and the name is 88_3.png.
        int index = (binding.slidingTabLayout.getCurrentTab() + 1);

        String fileName = housePosterEntity.getHouseId() + "_" + index + ".png";

        // The same house and style always map to the same path, so saving again targets the same
        // file.
        String path = Environment.getExternalStorageDirectory() + "/visitors/house/poster/" + fileName;
        return path;
    }

    private Bitmap getScreenShot() {

        Bitmap bitmap = null;
        // The list stays empty until the QR request succeeds and initView runs, so a save or share
        // before then yields null.
        if (mFragments.isEmpty()) {
            return null;
        }
        int index = binding.slidingTabLayout.getCurrentTab();
        // Each case casts to the fragment class that initView adds at that position, so the order
        // there and here must match.
        switch (index) {
            case 0:
                bitmap = ((PosterOneFragment)mFragments.get(index)).getScreenShot();
                break;
            case 1:
                bitmap = ((PosterTwoFragment)mFragments.get(index)).getScreenShot();
                break;
            case 2:
                bitmap = ((PosterThreeFragment)mFragments.get(index)).getScreenShot();
                break;
            case 3:
                bitmap = ((PosterFourFragment)mFragments.get(index)).getScreenShot();
                break;
            case 4:
                bitmap = ((PosterFiveFragment)mFragments.get(index)).getScreenShot();
                break;
        }
        return bitmap;
    }
}
