/*
 * Builds the background once, in the constructor, as a StateListDrawable of three rounded solid
 * fills, each with its own colour. It then sets white centred text and clears both minimum
 * heights, so the layout alone decides the button's height.
 */
package com.torvetec.visitors.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.torvetec.visitors.R;

/**
 * Rounded button with a colour per state: primary when enabled, darker when pressed, grey when
 * disabled (the chat's send button).
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is 4dp converted to pixels; for example, a density of 3.0 gives 12px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry whose states all match, so order matters: a
        // disabled button that is also pressed stays grey because this entry comes first.
        background.addState(new int[]{-android.R.attr.state_enabled},
                round(ContextCompat.getColor(context, R.color.gray5), radius));
        background.addState(new int[]{android.R.attr.state_pressed},
                round(ContextCompat.getColor(context, R.color.colorPrimaryDark), radius));
        // The empty state set matches every state, so this entry must stay last or it would hide
        // the two above.
        background.addState(new int[]{},
                round(ContextCompat.getColor(context, R.color.colorPrimary), radius));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // TextView's setMinHeight and View's setMinimumHeight are separate limits, so both are
        // cleared.
        setMinHeight(0);
        setMinimumHeight(0);
    }

    /**
     * Each call returns a new drawable, so each state gets its own fill colour.
     */
    private static GradientDrawable round(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
