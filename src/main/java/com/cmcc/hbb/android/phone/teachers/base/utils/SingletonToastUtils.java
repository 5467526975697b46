/*
 * Shows toasts through two reused Toast objects, one short and one long, created on first use from
 * the application context. Each call replaces the text and shows the same object again, so rapid
 * calls update one toast instead of queueing several. The resource-id overloads resolve the string
 * first.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.teachers.TeacherApplication;

/**
 * @desc   切换页面时，用一个单例Toast
 */
public class SingletonToastUtils {

    private static Toast mSingleTextToast;
    private static Toast mSingleTextToastLong;
    /**
     * Taken from TeacherApplication.getInstance() once, when the class loads, not on each call.
     */
    private static Context mContext = TeacherApplication.getInstance();

    public static void showToast(@StringRes int resId){
       showToast(mContext.getString(resId));
    }

    public static void showLongToast(@StringRes int resId){
        showLongToast(mContext.getString(resId));
    }

    public static void showToast(String msg) {
        if (null == mSingleTextToast) {
            synchronized (SingletonToastUtils.class) {
                if (null == mSingleTextToast) {
                    mSingleTextToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                }
            }
        }
        // setText is needed because makeText only used the message of the very first call.
        mSingleTextToast.setText(msg);
        mSingleTextToast.show();
    }

    public static void showLongToast(String msg) {
        if (null == mSingleTextToastLong) {
            synchronized (SingletonToastUtils.class) {
                if (null == mSingleTextToastLong) {
                    mSingleTextToastLong = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
                }
            }
        }
        mSingleTextToastLong.setText(msg);
        mSingleTextToastLong.show();
    }
}
