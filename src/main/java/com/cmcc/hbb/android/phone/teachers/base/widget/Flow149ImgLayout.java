/*
 * Subclasses the work-notification module's Flow149ImgLayout, only passing each of the three
 * constructors through, so this package can use that layout under its own name.
 */
package com.cmcc.hbb.android.phone.teachers.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 1 4 9 的图片布局，与工作通知模块的同名布局相同
 */
public class Flow149ImgLayout extends com.app.cmandroid.phone.worknotification.widget.Flow149ImgLayout {

    public Flow149ImgLayout(Context context) {
        super(context);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
