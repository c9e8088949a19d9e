package com.torvetec.visitors.widget;

import android.widget.PopupWindow;

/**
 * The house list screens' context popup. They only test and dismiss it and never make one, so it
 * adds nothing to PopupWindow.
 */
public class SupportPopupWindow extends PopupWindow {
}
