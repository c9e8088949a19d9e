package com.fenterio.flycotablayout.listener;

/**
 * Tab taps reported by CommonTabLayout and SlidingTabLayout.
 */
public interface OnTabSelectListener {
    /**
     * A tab other than the current one was tapped; getCurrentTab already returns position.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
