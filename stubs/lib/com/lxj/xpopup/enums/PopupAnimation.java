// Stand-in for XPopup (com.lxj.xpopup): enter animation chosen on the builder.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromRight, NoAnimation
}
