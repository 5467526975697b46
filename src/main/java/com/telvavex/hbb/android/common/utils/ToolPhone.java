/*
 * Checks phone and password formats through RegexUtils, and opens the dialer with a number filled
 * in, either directly or from a URL that starts with "tel:".
 */
package com.telvavex.hbb.android.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话号码与密码的校验，拨打电话
 */
public class ToolPhone {

    /**
     * Matching is case-sensitive, so only lower-case "tel:" is recognised.
     */
    private static final String TEL_SCHEME = "tel:";

    public static boolean judgePhone(String phone) {
        return RegexUtils.checkPhone(phone);
    }

    /**
     * 登录时的密码格式：6-12 位字母或数字
     */
    public static boolean judgePassword(String password) {
        return RegexUtils.checkPwd(password);
    }

    /**
     * 修改密码时的密码格式，与登录相同
     */
    public static boolean judgePasswordWhenChange(String password) {
        // Uses the same rule as judgePassword.
        return RegexUtils.checkPwd(password);
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only pre-fills the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(TEL_SCHEME + phone));
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有拨号应用时不做处理
        }
    }

    /**
     * 网页里的 tel: 链接交给拨号界面，返回 true；其他链接返回 false
     */
    public static boolean callPhoneByUrl(Context context, String url) {
        if (url == null || !url.startsWith(TEL_SCHEME)) {
            return false;
        }
        // Strips the scheme, so "tel:12345" dials "12345".
        callPhone(context, url.substring(TEL_SCHEME.length()));
        return true;
    }
}
