/*
 * Subclasses another package's clearable edit text, adding only the two-argument constructor used
 * when inflating from XML.
 */
package com.cmcc.hbb.android.phone.teachers.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 登录页的可清除输入框，沿用公共库的 ClearableEditText
 */
public class ClearableEditText extends com.telvavex.hbb.android.common.widget.ClearableEditText {

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
