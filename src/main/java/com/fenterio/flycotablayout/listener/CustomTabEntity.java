/*
 * Supplies a tab's title and the drawable resources for its selected and unselected states.
 */
package com.fenterio.flycotablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
