package com.torvetec.visitors.widget.viewpagercards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of CardFragments, in the order they are added. Each card's view exists once its page has
 * been created.
 */
public class CardFragmentPagerAdapter extends FragmentPagerAdapter implements ICardAdapter {

    private final List<CardFragment> fragments = new ArrayList<>();
    private final float baseElevation;

    /**
     * @param baseElevation resting card elevation in px
     */
    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.baseElevation = baseElevation;
    }

    public void addCardFragment(CardFragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    /**
     * The card of the page at position, or null before that page's view is created.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The fragment manager may hand back an instance it kept, so the list follows it.
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }
}
