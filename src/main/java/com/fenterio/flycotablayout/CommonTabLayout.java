package com.fenterio.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenterio.flycotablayout.listener.CustomTabEntity;
import com.fenterio.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Fixed tab bar: each tab shows its icon (when the entity has one) over its title. Tabs without
 * an icon get an underline when selected. With fragments, tab i shows fragment i in the container
 * and hides the others.
 */
public class CommonTabLayout extends FrameLayout {

    private static final int COLOR_SELECT = 0xFF2F6FE4;
    private static final int COLOR_UNSELECT = 0xFF666666;
    private static final int COLOR_DOT = 0xFFE53935;

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int currentTab;
    /** Fixed tab width in dp; 0 or less shares the width equally. */
    private float tabWidth;
    /** Title size in sp. */
    private float textSize = 13;
    /** Left and right padding of each tab in dp. */
    private float tabPadding = 10;

    private OnTabSelectListener onTabSelectListener;

    private FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipChildren(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECT);
    }

    /**
     * Replaces the tabs with the given entities (the list is copied). The current tab is kept when
     * it still exists.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys 不能为空");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Also binds fragments to the tabs: all are added to containerViewId of fa's fragment manager,
     * the current tab's fragment is shown and the others hidden.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments.clear();
        this.fragments.addAll(fragments);
        setTabData(tabEntitys);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : this.fragments) {
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        showFragment(currentTab);
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(createTab(i));
        }
        applyTabPadding();
        updateTabSelection(currentTab);
        requestLayout();
        invalidate();
    }

    private View createTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);

        // The dot sits in the top right corner of the icon/title block.
        FrameLayout anchor = new FrameLayout(context);
        int dotSize = dp(8);
        anchor.setPadding(0, dotSize / 2, dotSize / 2, 0);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(context);
        title.setTag("title");
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        title.setText(tabEntities.get(position).getTabTitle());
        content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        anchor.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View dot = new View(context);
        dot.setTag("dot");
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(COLOR_DOT);
        dot.setBackground(dotBg);
        dot.setVisibility(GONE);
        anchor.addView(dot, new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));

        tab.addView(anchor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelect(position);
                    }
                } else if (onTabSelectListener != null) {
                    onTabSelectListener.onTabReselect(position);
                }
            }
        });
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyTabWidths(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Uses the fixed width when one is set and all tabs fit into available; otherwise the tabs
     * share the width equally.
     */
    private void applyTabWidths(int available) {
        int count = tabsContainer.getChildCount();
        int fixed = dp(tabWidth);
        boolean useFixed = tabWidth > 0 && (available <= 0 || fixed * count <= available);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
            lp.width = useFixed ? fixed : 0;
            lp.weight = useFixed ? 0 : 1;
        }
    }

    private void applyTabPadding() {
        int padding = dp(tabPadding);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = tabEntities.get(i);
            TextView title = tab.findViewWithTag("title");
            title.setTextColor(selected ? COLOR_SELECT : COLOR_UNSELECT);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            ImageView icon = tab.findViewWithTag("icon");
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes > 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setImageDrawable(null);
                icon.setVisibility(GONE);
            }
        }
    }

    private void showFragment(int position) {
        if (fragmentManager == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Underline under the selected tab when that tab shows text only.
        if (currentTab < 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        CustomTabEntity entity = tabEntities.get(currentTab);
        if (entity.getTabSelectedIcon() > 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        View title = tab.findViewWithTag("title");
        int lineWidth = title.getWidth() > 0 ? title.getWidth() : dp(20);
        float center = tabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - lineWidth / 2f, bottom - dp(2), center + lineWidth / 2f, bottom, indicatorPaint);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Selects the tab and switches the fragment shown, without calling the listener.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
        showFragment(currentTab);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * Shows the red dot on the tab at position.
     */
    public void showDot(int position) {
        setDotVisible(position, true);
    }

    /**
     * Hides the red dot on the tab at position.
     */
    public void hideMsg(int position) {
        setDotVisible(position, false);
    }

    private void setDotVisible(int position, boolean visible) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View dot = tabsContainer.getChildAt(position).findViewWithTag("dot");
        dot.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @param tabWidth width of each tab in dp; 0 shares the width equally
     */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
        requestLayout();
    }

    /**
     * @param textsize title size in sp
     */
    public void setTextsize(float textsize) {
        this.textSize = textsize;
        updateTabSelection(currentTab);
    }

    /**
     * @param tabPadding left and right padding of each tab in dp
     */
    public void setTabPadding(float tabPadding) {
        this.tabPadding = tabPadding;
        applyTabPadding();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
