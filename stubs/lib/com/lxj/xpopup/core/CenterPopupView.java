// Stand-in for XPopup (com.lxj.xpopup): popup shown in the middle of the window (85% of its width at most).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, KIND_CENTER);
    }
}
