// Stand-in for XPopup (com.lxj.xpopup): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public View atView;
    /** Last touch-down point (screen coordinates) on the view given to watchView, or null. */
    public PointF touchPoint;
    public PopupPosition popupPosition;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public int maxHeight = 0;
    public PopupAnimation popupAnimation;
    public int offsetX = 0;
    public boolean moveUpToKeyboard = true;
    public boolean hasShadowBg = true;
}
