/*
 * Pairs a drawable resource id with a string resource id for an icon-and-label item; the
 * no-argument constructor leaves both at 0.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class IconTitleEntity {
    @DrawableRes
    public int localIcon;
    @StringRes
    public int title;


    public IconTitleEntity() {
    }

    public IconTitleEntity(@DrawableRes int localIcon, @StringRes int title) {
        this.localIcon = localIcon;
        this.title = title;
    }
}
