package com.torvetec.visitors.widget.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Row of filter tabs over a content view. Tapping a tab drops its panel down over the content
 * behind a dimmed mask; tapping the same tab or the mask closes it again.
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_SELECT = 0xFF2F6FE4;
    private static final int COLOR_UNSELECT = 0xFF333333;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;

    /** Tab whose panel is open, or the one opened last. */
    private int currentTabPosition = 0;
    private boolean menuOpen;

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(0xFFDDDDDD);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Builds one tab per text, each opening the panel at the same index. contentView fills the
     * area under the tabs and may be null.
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts 的数量应该等于 popupViews 的数量");
        }
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();

        for (int i = 0; i < tabTexts.size(); i++) {
            tabMenuView.addView(createTab(tabTexts.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        if (contentView != null) {
            detach(contentView);
            containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            detach(popupView);
            popupView.setVisibility(GONE);
            // Stops taps on a panel from reaching the mask behind it.
            popupView.setClickable(true);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        menuOpen = false;
        currentTabPosition = 0;
        maskView.setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
    }

    private TextView createTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_UNSELECT);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(position);
            }
        });
        return tab;
    }

    /**
     * Opens the panel of the tab at position, or closes it when it is the one open.
     */
    private void switchMenu(int position) {
        if (menuOpen && currentTabPosition == position) {
            closeMenu();
            return;
        }
        currentTabPosition = position;
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(i == position ? COLOR_SELECT : COLOR_UNSELECT);
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        maskView.setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        menuOpen = true;
    }

    /**
     * Hides the open panel and the mask; the tabs keep their texts.
     */
    public void closeMenu() {
        if (!menuOpen) {
            return;
        }
        menuOpen = false;
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(COLOR_UNSELECT);
            popupMenuViews.getChildAt(i).setVisibility(GONE);
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    /**
     * Sets the text of the current tab (the one whose panel is open).
     */
    public void setTabText(String text) {
        if (currentTabPosition >= 0 && currentTabPosition < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
