// Stand-in for XPopup (com.lxj.xpopup): popup shown full width at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, KIND_BOTTOM);
    }
}
