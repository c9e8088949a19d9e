// Stand-in for RWidgetHelper (com.ruffian.library.widget): background colours of an R* view.
// The normal colour shows by default, the checked colour while the view is checked or selected;
// a colour not set yet falls back to the background the view had from its layout.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class RBaseHelper {

    private final View view;
    private final Drawable original;
    private Integer normalColor;
    private Integer checkedColor;

    public RBaseHelper(View view) {
        this.view = view;
        this.original = view.getBackground();
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        normalColor = color;
        apply();
        return this;
    }

    public RBaseHelper setBackgroundColorChecked(int color) {
        checkedColor = color;
        apply();
        return this;
    }

    private Drawable drawable(Integer color) {
        if (color != null) {
            return new ColorDrawable(color);
        }
        return original == null ? null : original.getConstantState() != null
                ? original.getConstantState().newDrawable().mutate() : original;
    }

    private void apply() {
        StateListDrawable background = new StateListDrawable();
        Drawable checked = drawable(checkedColor);
        if (checked != null) {
            background.addState(new int[]{android.R.attr.state_checked}, checked);
            background.addState(new int[]{android.R.attr.state_selected}, drawable(checkedColor));
        }
        Drawable normal = drawable(normalColor);
        if (normal != null) {
            background.addState(new int[0], normal);
        }
        view.setBackground(background);
    }
}
