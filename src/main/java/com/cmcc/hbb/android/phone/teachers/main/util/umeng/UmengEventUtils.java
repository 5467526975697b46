package com.cmcc.hbb.android.phone.teachers.main.util.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts a user action under one of the keys of UmengContantsUtils.
 */
public class UmengEventUtils {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
