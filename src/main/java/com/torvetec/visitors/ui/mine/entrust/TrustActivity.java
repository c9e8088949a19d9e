/*
 * Screen with four tabs of the user's entrusts, each tab backed by its own fragment hosted in
 * frameLayout. initData builds the fragments and the tab entities in one shared order, then asks
 * the view model for counts. When entrustCountEvent delivers them, the tab titles are rebuilt with
 * each count in brackets.
 */
package com.torvetec.visitors.ui.mine.entrust;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityMyTrustBinding;
import com.torvetec.visitors.entity.EntrustCountEntity;
import com.torvetec.visitors.entity.TabEntity;
import com.fenterio.flycotablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

public class TrustActivity extends BaseActivity<ActivityMyTrustBinding,
        TrustViewModel> {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Base titles. Their order must match the fragment order in initData and the count order in
     * the observer.
     */
    private String[] mTitles = {"卖房", "出租", "买房", "租房"};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_trust;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Fragments are added as sell, rent, buy, lease, the same order as mTitles, because tab i
        // shows fragment i.
        mFragments.add(TrustSellFragment.newIntance());
        mFragments.add(TrustRentFragment.newIntance());
        mFragments.add(TrustBuyFragment.newIntance());
        mFragments.add(TrustLeaseFragment.newIntance());

        // The first titles carry no count until the count request answers.
        for (int i = 0; i < mTitles.length; i++)
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));

        binding.commTabLayout.setTabWidth(95);
        binding.commTabLayout.setTextsize(13);
        binding.commTabLayout.setTabPadding(0);
        binding.commTabLayout.setTabData(mTabEntities, this, R.id.frameLayout, mFragments);
        // Counts are requested only after the tabs exist, because the observer relabels them in
        // place.
        viewModel.getEntrustCount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.entrustCountEvent.observe(this, new Observer<EntrustCountEntity>() {
            @Override
            public void onChanged(EntrustCountEntity entity) {
                // Index 0 gets the seller count, 1 rent, 2 buyHouse and 3 rental. For example, if
                // getSeller returns 3, the first tab reads its base title followed by (3).
                mTabEntities.clear();
                mTabEntities.add(new TabEntity(mTitles[0] + "(" + entity.getSeller() + ")", 0, 0));
                mTabEntities.add(new TabEntity(mTitles[1] + "(" + entity.getRent() + ")", 0, 0));
                mTabEntities.add(new TabEntity(mTitles[2] + "(" + entity.getBuyHouse() + ")", 0, 0));
                mTabEntities.add(new TabEntity(mTitles[3] + "(" + entity.getRental() + ")", 0, 0));
                // This overload receives only the relabelled entities; the fragments set up in
                // initData are not passed again.
                binding.commTabLayout.setTabData(mTabEntities);
            }
        });
    }
}
