/*
 * Forwards the context and drawable resource to ItemDivider's constructor and adds no behaviour of
 * its own.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.telvavex.hbb.android.common.utils.ItemDivider;

/**
 * 竖向列表的分割线，在每一项下面画给定的 drawable
 */
public class LinearSpacingItemDecoration extends ItemDivider {

    public LinearSpacingItemDecoration(Context context, @DrawableRes int drawableRes) {
        super(context, drawableRes);
    }
}
