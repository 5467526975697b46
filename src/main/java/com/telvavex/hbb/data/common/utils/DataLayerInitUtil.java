package com.telvavex.hbb.data.common.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.config.repository.ConfigRepoImpl;

/**
 * 数据层初始化
 */
public class DataLayerInitUtil {

    /**
     * 初始化登录的信息：restores the kept login into GlobalConstants.
     *
     * @return whether a user is logged in
     */
    public static boolean checkIsLogin() {
        return AuthHelper.getInstance().restoreLogin();
    }

    /**
     * 初始化数据层：the count of failed dynamic-config loads carries over from the last run.
     */
    public static void initDateLayer() {
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT =
                SharedPreferenceUtil.getInstance().getInteger(ConfigRepoImpl.KEY_DYNAMIC_CONFIG_FAILURE_COUNT, 0);
    }

    /**
     * 动态参数变量：the user's dynamic config as last loaded, until the network brings a new one.
     */
    public static void initDynamicConfig(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        GlobalConstants.teacherDynamicConfigEntity = ConfigRepoImpl.readDynamicConfig(userId);
    }

    /**
     * Opens the databases of a user who has just logged in, the same ones the application opens at
     * start for a kept login.
     */
    public static void initUserDb(String userId) {
        if (TextUtils.isEmpty(userId) || userId.equals(DataDbInit.mInitedCurrentUserId)) {
            return;
        }
        String[] paths = {"/commondata_database/initcommondata", "/integral_data/initdb", "/work_notification/initdb"};
        for (String path : paths) {
            Object provider = ARouter.getInstance().build(path).navigation();
            if (provider instanceof DBProvider) {
                ((DBProvider) provider).initDB(GlobalConstants.context, userId);
            }
        }
        DataDbInit.getInstance().init(GlobalConstants.context, userId);
        DataDbInit.mInitedCurrentUserId = userId;
    }
}
