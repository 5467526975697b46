/*
 * Finds an image resource id in the app's own package from its name, for callers that hold only
 * the name as a string.
 */
package com.cmcc.hbb.android.phone.integral.common.util;

import android.content.Context;

/**
 * 资源工具
 */
public class ResUtils {

    /**
     * 根据图片名称获得资源id：先找 mipmap，再找 drawable；都没有时返回 0
     */
    public static int getImgResIdByName(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return resId;
    }
}
