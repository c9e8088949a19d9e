// Stand-in for RWidgetHelper (com.ruffian.library.widget): LinearLayout used in layouts; the app
// sets nothing on it beyond the LinearLayout members.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
