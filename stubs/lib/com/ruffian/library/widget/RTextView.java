// Stand-in for RWidgetHelper (com.ruffian.library.widget): TextView whose background colours are
// set in code through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {

    private RBaseHelper helper;

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * The R-specific attributes in the AttributeSet are not read here, unlike the real RTextView,
     * which applies them through its helper when it is constructed.
     */
    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper getHelper() {
        if (helper == null) {
            helper = new RBaseHelper(this);
        }
        return helper;
    }
}
