// Stand-in for XPopup (com.lxj.xpopup): builds the rows of the list popups in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * This helper has no public counterpart. The real list popups bind their rows through a
 * RecyclerView adapter, while this builds every row at once into a LinearLayout, so long lists are
 * never recycled.
 */
final class ListRows {

    static final int CHECKED_COLOR = 0xFF1E88E5;

    private ListRows() {
    }

    /** Adds one row per text to list; a click reports (position, text) and then runs after. */
    static void fill(LinearLayout list, String[] data, int[] iconIds, int checkedPosition,
                     OnSelectListener listener, Runnable after) {
        Context context = list.getContext();
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(XPopupUtils.dp2px(context, 48));
            int h = XPopupUtils.dp2px(context, 16);
            row.setPadding(h, 0, h, 0);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFEEEEEE));
            bg.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            row.setBackground(bg);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconIds[i]);
                int size = XPopupUtils.dp2px(context, 20);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = XPopupUtils.dp2px(context, 10);
                row.addView(icon, lp);
            }
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(i == checkedPosition ? CHECKED_COLOR : 0xFF333333);
            row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (i == checkedPosition) {
                TextView mark = new TextView(context);
                mark.setText("✓");
                mark.setTextColor(CHECKED_COLOR);
                row.addView(mark);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(position, text);
                    }
                    after.run();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
