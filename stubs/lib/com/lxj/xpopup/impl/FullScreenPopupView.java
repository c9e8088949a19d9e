// Stand-in for XPopup (com.lxj.xpopup): popup that fills the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context, KIND_FULL_SCREEN);
    }
}
