/*
 * Hosts two article lists, platform and company, under a tab bar. initData creates the fragments
 * in that order. It pairs each title from article_tab_name with its selected and unselected icons,
 * then passes the tabs and fragments to the tab layout together with the fl_content container.
 */
package com.torvetec.visitors.ui.mine.article;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentArticleBinding;
import com.torvetec.visitors.entity.TabEntity;
import com.fenterio.flycotablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ArticleFragment extends BaseFragment<FragmentArticleBinding, ArticleViewModel> {

    /**
     * Fragment i must line up with tab i from the resource arrays.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        mFragments.add(PlatformArticleFragment.getInstance());
        mFragments.add(CompanyArticleFragment.getInstance());

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        String[] strs = getResources().getStringArray(R.array.article_tab_name);
        TypedArray ta_unselect = getResources().obtainTypedArray(R.array.article_icon_unselect);
        TypedArray ta_select = getResources().obtainTypedArray(R.array.article_icon_select);

        // One tab per title; getResourceId returns -1 when an icon array has no entry at i, so the
        // title array sets the count.
        for (int i = 0; i < strs.length; i++) {
            mTabEntities.add(new TabEntity(strs[i], ta_select.getResourceId(i, -1), ta_unselect.getResourceId(i, -1)));
        }
        // The TypedArrays are recycled once their ids are copied, as the platform requires.
        ta_select.recycle();
        ta_unselect.recycle();

        binding.commTabLayout.setTabData(mTabEntities, getActivity(), R.id.fl_content, mFragments);
    }



    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_article;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
