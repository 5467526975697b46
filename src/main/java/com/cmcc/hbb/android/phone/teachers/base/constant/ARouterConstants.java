/*
 * Holds string constants for navigation: query parameter keys, route paths in "/group/name" form,
 * and a map from action names to target path strings. Some map values carry a query string built
 * from a parameter key and a TabBarConstants tab id, while several action names share the plain
 * INTEGRAL_MAIN path.
 */
package com.cmcc.hbb.android.phone.teachers.base.constant;

import java.util.HashMap;
import java.util.Map;

public class ARouterConstants {
    /**
     * Both keys are used as query parameter names inside ROUTE_PARAM_MAP values.
     */
    public static final String IS_OPEN_PUBLISH_POPWIN = "is_open_publish_popwin";
    public static final String SELECT_TAB_INDEX       = "select_tab_index";

    public static final String MAIN_INDEX = "/main/index";
    public static final String MAIN_CHECKIN = "/main/checkin";
    public static final String MAIN_HOME_CONTACT_BOOK = "/main/home_contact_book";
    public static final String MAIN_BEHAVIOR_RECORD = "/main/behavior_record";
    public static final String PARKWORK_DAY_OF_REGULAR = "/parkwork/day_of_regular";

    public static final String FAMILY_ACTIVITY = "/family/activity";
    public static final String FAMILY_ACTIVITY_PUBLISH = "/family/activity_publish";

    public static final String INTEGRAL_MAIN = "/integral_task_teacher/main";

    public static final String USERINFO_SETTING = "/userinfo/setting";
    public static final String USERINFO_CHANGE_PASSWORD = "/userinfo/change_password";

    public static final String ROUTE_PATH_MAP_PROVIDER = "/route/path_map_provider";
    /**
     * Filled by an instance initializer of an anonymous HashMap subclass. For example,
     * "uploadUserPhoto" resolves to "/integral_task_teacher/main?select_tab_index=4" because
     * TAG_ID_MIME is 4. "publishClassMoment" resolves to
     * "/integral_task_teacher/main?is_open_publish_popwin=1".
     */
    public static final Map<String, String> ROUTE_PARAM_MAP = new HashMap<String, String>() {
        {
            put("settingUserInfo",          USERINFO_SETTING);
            put("uploadUserPhoto",          INTEGRAL_MAIN + "?" + SELECT_TAB_INDEX + "=" + TabBarConstants.TAG_ID_MIME);
            put("changePassword",           USERINFO_CHANGE_PASSWORD);
            put("browseDiscover",           INTEGRAL_MAIN + "?" + SELECT_TAB_INDEX + "=" + TabBarConstants.TAG_ID_CMS);
            put("publishClassMoment",       INTEGRAL_MAIN + "?" + IS_OPEN_PUBLISH_POPWIN + "=1");
            put("commentClassMoment",       INTEGRAL_MAIN);
            put("addBehaviorRecord",        MAIN_BEHAVIOR_RECORD);
            put("thumbupsExcitingMoment",   INTEGRAL_MAIN);
            put("publishFamilyActivity",    FAMILY_ACTIVITY_PUBLISH);
            put("shareExcitingMoment",      INTEGRAL_MAIN);

            put("dayOfRegular",             PARKWORK_DAY_OF_REGULAR);
        }
    };
}
