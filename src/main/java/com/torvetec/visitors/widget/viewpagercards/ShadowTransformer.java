package com.torvetec.visitors.widget.viewpagercards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card in the centre of the pager: elevation goes from the adapter's base elevation at
 * one page away up to MAX_ELEVATION_FACTOR times it in the centre, and with scaling enabled the
 * centred card also grows by up to 10%.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE_GAIN = 0.1f;

    private final ViewPager viewPager;
    private final ICardAdapter adapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, ICardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
        // Applies the change to the pages already laid out; later pages get it while paging.
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth <= 0) {
            return;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            transformPage(page, (float) (page.getLeft() - viewPager.getScrollX()) / clientWidth);
        }
    }

    /**
     * position is as ViewPager passes it: 0 when the page's left edge is at the pager's left
     * edge, so a left padding is subtracted to get the distance from the centred slot.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        CardView cardView = findCard(page);
        if (cardView == null) {
            return;
        }
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        float offset = clientWidth > 0 ? position - (float) viewPager.getPaddingLeft() / clientWidth : position;
        float closeness = 1 - Math.min(1f, Math.abs(offset));

        float base = adapter.getBaseElevation();
        cardView.setCardElevation(base + base * (ICardAdapter.MAX_ELEVATION_FACTOR - 1) * closeness);

        float scale = scalingEnabled ? 1 + MAX_SCALE_GAIN * closeness : 1f;
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
    }

    private static CardView findCard(View view) {
        if (view instanceof CardView) {
            return (CardView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CardView found = findCard(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
