/*
 * Shows one tab per poster category. initData asks the view model for the category list, and the
 * observer set up in initViewObservable receives it. showPoster then builds a title and a
 * PosterPagerFragment for each entry and hands both to the sliding tab layout bound to the view
 * pager. Titles and pages stay index-aligned because one loop fills both.
 */
package com.torvetec.visitors.ui.mine.poster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentPosterBinding;
import com.torvetec.visitors.entity.DictTypeEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PosterFragment extends BaseFragment<FragmentPosterBinding, PosterViewModel> {

    /**
     * Starts empty and is replaced as a whole in showPoster once the categories arrive.
     */
    private String[] mTitles = {};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // The result comes back asynchronously through setPosterTypeEvent, not as a return value.
        viewModel.getPosterType();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.setPosterTypeEvent.observe(this, new Observer<List<DictTypeEntity>>() {
            @Override
            public void onChanged(@Nullable List<DictTypeEntity> entityList) {
                showPoster(entityList);
            }
        });
    }

    /**
     * For example, two categories give titles at positions 0 and 1 and two page fragments at the
     * same positions, each tagged with its dictType so it can request its own posters.
     */
    private void showPoster(List<DictTypeEntity> entityList) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i++) {
            titles.add(entityList.get(i).getDictName());
            mFragments.add(new PosterPagerFragment().setPosterType(entityList.get(i).getDictType()));
        }

        // setViewPager takes an array, so the list is converted after the loop.
        mTitles = titles.toArray(new String[titles.size()]);
        binding.slidingTabLayout.setViewPager(binding.viewPager, mTitles, getActivity(), mFragments);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_poster;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
