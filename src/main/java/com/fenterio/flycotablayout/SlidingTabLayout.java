/*
 * Keeps a row of TextView tabs in step with a ViewPager. Either setViewPager overload fills
 * titles, then bind registers this view as the pager's page-change listener and rebuilds the tabs,
 * and the pager's current item stays the record of the selected page. onPageScrolled stores
 * scrollPosition and scrollOffset: onDraw turns them into an underline sliding between
 * neighbouring tabs, and scrollToCurrentTab turns them into the strip's scroll position.
 * onPageSelected only recolours titles. A tab tap moves the pager first and then reports to the
 * listener, so the listener already sees the new current tab.
 */
package com.fenterio.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenterio.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Scrollable strip of title tabs bound to a ViewPager. Tapping a tab selects its page; paging
 * moves the underline and keeps the current tab in view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Used for the current tab's title and, through indicatorPaint, for the underline;
     * COLOR_UNSELECT colours every other title.
     */
    private static final int COLOR_SELECT = 0xFF2F6FE4;
    private static final int COLOR_UNSELECT = 0xFF666666;

    /**
     * Only child of the scroll view; it holds one TextView per title in order, so child i is tab i
     * and page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * notifyDataSetChanged builds one tab per entry, so the tab count follows this list rather
     * than the pager's page count.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    /**
     * Null until the first setViewPager, and the tabs' click handlers read it, so tabs are only
     * built after a pager is bound.
     */
    private ViewPager viewPager;
    private OnTabSelectListener onTabSelectListener;

    /** Page the underline starts from and how far (0..1) it has moved to the next one. */
    private int scrollPosition;
    /**
     * For example, halfway through a swipe from page 2 to page 3, onPageScrolled passes position 2
     * and offset 0.5.
     */
    private float scrollOffset;

    /** Fixed tab width in dp; 0 or less sizes each tab to its title. */
    private float tabWidth;
    /** Title size in sp. */
    private float textSize = 14;
    /** Left and right padding of each tab in dp. */
    private float tabPadding = 20;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to the viewport width when the tabs together are narrower than the
        // view.
        setFillViewport(true);
        // Keeps onDraw running for this view, which is where the underline is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the view, which is what makes the strip
        // scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECT);
    }

    /**
     * Binds to a pager that already has an adapter; tab titles are the adapter's page titles.
     */
    public void setViewPager(ViewPager vp) {
        // The check runs before any state changes, so a failed call leaves the previous pager and
        // titles in place.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager 或其 adapter 不能为空");
        }
        PagerAdapter adapter = vp.getAdapter();
        titles.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page with a null title gets an empty tab instead of failing.
            titles.add(title == null ? "" : title.toString());
        }
        bind(vp);
    }

    /**
     * Gives the pager a fragment adapter over fragments (with fa's fragment manager) and uses titles
     * as the tab titles; both lists are matched by index.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager 不能为空");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles 不能为空");
        }
        // The adapter keeps references to fragments and titles. Page count is fragments.size() and
        // getPageTitle indexes titles by page, so titles needs at least as many entries as
        // fragments.
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        this.titles.clear();
        for (String title : titles) {
            this.titles.add(title);
        }
        bind(vp);
    }

    private void bind(ViewPager vp) {
        if (viewPager != null) {
            // Detaches from the previous pager so its page changes stop moving this strip;
            // rebinding the same pager also avoids registering this listener twice.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        // Starts the underline at the pager's current page, not at page 0, when the pager has
        // already moved.
        scrollPosition = viewPager.getCurrentItem();
        scrollOffset = 0;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // The anonymous listener needs a final copy of the index so that each tab keeps its
            // own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setText(titles.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check uses the pager's page rather than a stored field, so it stays
                    // right after the user pages by swiping.
                    if (viewPager.getCurrentItem() != position) {
                        // setCurrentItem fires onPageSelected, which recolours the titles before
                        // the listener below is called.
                        viewPager.setCurrentItem(position);
                        if (onTabSelectListener != null) {
                            onTabSelectListener.onTabSelect(position);
                        }
                    } else if (onTabSelectListener != null) {
                        onTabSelectListener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        // The highlighted title always follows the pager's page, or tab 0 while no pager is bound.
        int current = getCurrentTab();
        int padding = dp(tabPadding);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // A new LayoutParams replaces the old one on every call, so switching tabWidth between
            // a fixed value and 0 takes effect on the next layout.
            tab.setLayoutParams(tabWidth > 0
                    ? new LinearLayout.LayoutParams(dp(tabWidth), LinearLayout.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == current ? COLOR_SELECT : COLOR_UNSELECT);
        }
        invalidate();
    }

    /**
     * Scrolls the strip so the tab under the underline sits near the left edge.
     */
    private void scrollToCurrentTab() {
        if (scrollPosition < 0 || scrollPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(scrollPosition);
        // Example: tab left 600, width 200, view width 1080, scrollOffset 0 gives target = 600 −
        // (540 − 100) = 160, which places the tab's centre at 540, the middle of the view.
        int offset = (int) (scrollOffset * tab.getWidth());
        int target = tab.getLeft() + offset;
        // Page 0 with no offset skips the centring step and scrolls to 0; Math.max below keeps
        // targets for early tabs from going negative.
        if (scrollPosition > 0 || offset > 0) {
            target -= getWidth() / 2 - tab.getWidth() / 2;
        }
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0 || scrollPosition < 0 || scrollPosition >= count) {
            return;
        }
        View tab = tabsContainer.getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Moves both edges toward the next tab. Example: tab 0..200, next tab 200..360, offset 0.5
        // gives left 100 and right 280.
        if (scrollOffset > 0 && scrollPosition < count - 1) {
            View next = tabsContainer.getChildAt(scrollPosition + 1);
            left += scrollOffset * (next.getLeft() - left);
            right += scrollOffset * (next.getRight() - right);
        }
        // The inset trims the tab padding off both ends so the underline roughly matches the
        // title; with padding 0 it falls back to 8 dp.
        int inset = dp(tabPadding) > 0 ? dp(tabPadding) : dp(8);
        // A tab narrower than both insets gets a full-width underline instead of a rectangle with
        // left past right.
        if (right - left <= 2 * inset) {
            inset = 0;
        }
        // The underline is 2 dp thick and sits on the bottom edge, above any bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left + inset, bottom - dp(2), right - inset, bottom, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called many times during a swipe or an animated page change, so the underline and the
        // scroll follow the finger.
        scrollPosition = position;
        scrollOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the colours change here; the underline and the scroll come from onPageScrolled.
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The pager's current page, or 0 before a pager is bound.
     */
    public int getCurrentTab() {
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * @param tabWidth width of each tab in dp; 0 sizes each tab to its title
     */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
        updateTabStyles();
    }

    /**
     * @param textsize title size in sp
     */
    public void setTextsize(float textsize) {
        this.textSize = textsize;
        updateTabStyles();
    }

    /**
     * @param tabPadding left and right padding of each tab in dp
     */
    public void setTabPadding(float tabPadding) {
        this.tabPadding = tabPadding;
        updateTabStyles();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 13 dp at density 1.5 gives 19.5 + 0.5, cast to 20.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            // With this behaviour only the current page's fragment reaches RESUMED; the others are
            // held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException when position is past the end of the titles
            // array.
            return titles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
