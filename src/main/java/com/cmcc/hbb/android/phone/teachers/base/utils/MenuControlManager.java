/*
 * Keeps a single menu switch, behavior_score, in shared preferences and mirrors it into
 * GlobalConstants.menuControlEntity, which isShowMenuControl reads. saveMenuControlConfig only
 * persists the value. initLocalMenuControl reads the stored value back, defaulting to "0", and
 * installs it in memory. A saved change therefore reaches isShowMenuControl only after
 * initLocalMenuControl or setMenuControlConfig runs.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;

/**
 *
 * 功能描述：本类为 各个菜单栏 是否显示的控制
 */

public class MenuControlManager {

    public static final String BEHAVIOR_SCORE = "behavior_score";

    public static void saveMenuControlConfig(MenuControlEntity menuControlEntity){
        String behaviorScore;
        // A null entity stores "0", which is how clearMenuControlConfig resets the switch.
        if (menuControlEntity==null){
            behaviorScore = "0";
        }else {
            behaviorScore = menuControlEntity.getBehavior_score();
        }
        SharedPreferenceUtil.getSP().edit().putString(BEHAVIOR_SCORE, behaviorScore).apply();
    }

    public static void setMenuControlConfig(MenuControlEntity menuControlEntity){
        GlobalConstants.menuControlEntity = menuControlEntity;
    }

    /**
     * 获取所有菜单栏配置
     */
    public static void initLocalMenuControl(){
        String behaviorScore = SharedPreferenceUtil.getSP().getString(BEHAVIOR_SCORE,"0");
        MenuControlEntity menuControlEntity = new MenuControlEntity();
        menuControlEntity.setBehavior_score(behaviorScore);
        setMenuControlConfig(menuControlEntity);
    }

    public static void clearMenuControlConfig(){
        saveMenuControlConfig(null);
    }

    /**
     * 菜单是否显示
     */
    public static boolean isShowMenuControl(String type){
        if(TextUtils.isEmpty(type) || (GlobalConstants.menuControlEntity == null)){
            return false;
        }

        if(type.equals(BEHAVIOR_SCORE)){
            // Only the exact string "1" shows the menu; "0" or any other value hides it.
            return GlobalConstants.menuControlEntity.getBehavior_score().equals("1");
        }

        return false;
    }

}
