// Stand-in for XPopup (com.lxj.xpopup): full-width popup that opens right below (or above) the
// builder's atView; only the part of the window on that side is shaded.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context, KIND_PART_SHADOW);
    }
}
