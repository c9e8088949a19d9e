// Stand-in for XPopup (com.lxj.xpopup): small list shown beside the builder's atView (or where
// the watchView was last touched); a tap reports (position, text) and closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * The real AttachListPopupView extends AttachPopupView and gets its entries through setStringData
 * and setOnSelectListener; here the data, icons and listener come straight through the
 * constructor, and the popup is a BasePopupView of the attach kind.
 */
public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context, KIND_ATTACH);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 6));
        ScrollView scroll = new ScrollView(context);
        scroll.setBackground(bg);
        scroll.setElevation(XPopupUtils.dp2px(context, 4));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int v = XPopupUtils.dp2px(context, 4);
        list.setPadding(0, v, 0, v);
        ListRows.fill(list, data, iconIds, -1, selectListener, this::dismiss);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
