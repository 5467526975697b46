package com.telvavex.hbb.data.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.auth.responseentity.AuthTeacherResponse;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;

import java.util.List;

/**
 * 登录信息：keeps the logged-in teacher, the access token and the teacher's classes, in
 * GlobalConstants and TeacherConstant for the running app and in a preferences file for the next
 * start.
 */
public class AuthHelper {
    private static final String SP_NAME = "hbb_auth";
    private static final String KEY_LOGIN = "login_info";
    private static final String KEY_LAST_USER_NAME = "last_user_name";

    private static AuthHelper sInstance;

    private AuthHelper() {
    }

    public static synchronized AuthHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AuthHelper();
        }
        return sInstance;
    }

    private static SharedPreferences getSP() {
        return GlobalConstants.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 上次登录的用户名, "" before the first login.
     */
    public static String getLastUserName() {
        return getSP().getString(KEY_LAST_USER_NAME, "");
    }

    /**
     * Keeps a successful login and opens the user's databases.
     *
     * @param userName the name the user logged in with, shown again on the login screen
     */
    public void saveLogin(String userName, AuthTeacherResponse response) {
        getSP().edit()
                .putString(KEY_LOGIN, JsonParser.toJson(response))
                .putString(KEY_LAST_USER_NAME, userName)
                .apply();
        apply(response);
        DataLayerInitUtil.initUserDb(response.getData().getUser_id());
    }

    /**
     * Replaces the kept teacher with a reloaded copy; the token stays.
     */
    public void updateTeacher(AuthTeacherEntity teacher) {
        AuthTeacherResponse response = readLogin();
        if (response == null) {
            return;
        }
        response.setData(teacher);
        getSP().edit().putString(KEY_LOGIN, JsonParser.toJson(response)).apply();
        apply(response);
    }

    /**
     * Keeps the teacher's changed name, gender, birthday or avatar; a null or empty value leaves
     * the old one.
     */
    public void updateTeacherInfo(String userName, String gender, String birthday, String avatar) {
        AuthTeacherEntity teacher = TeacherConstant.currentActiveTeacher;
        if (teacher == null) {
            return;
        }
        JsonObject json = new com.google.gson.JsonParser().parse(JsonParser.toJson(teacher)).getAsJsonObject();
        putIfNotEmpty(json, "user_display_name", userName);
        putIfNotEmpty(json, "gender", gender);
        putIfNotEmpty(json, "birthday", birthday);
        putIfNotEmpty(json, "user_avatar", avatar);
        updateTeacher(JsonParser.parse(json.toString(), AuthTeacherEntity.class));
    }

    private static void putIfNotEmpty(JsonObject json, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            json.addProperty(key, value);
        }
    }

    /**
     * Restores the kept login into GlobalConstants.
     *
     * @return false when no login is kept
     */
    public boolean restoreLogin() {
        AuthTeacherResponse response = readLogin();
        if (response == null || response.getData() == null || TextUtils.isEmpty(response.getAccess_token())) {
            return false;
        }
        apply(response);
        return true;
    }

    /**
     * 退出登录：forgets the kept login; the last user name stays for the login screen.
     */
    public void logout() {
        getSP().edit().remove(KEY_LOGIN).apply();
        TeacherConstant.currentActiveTeacher = null;
        TeacherConstant.currentActiveClass = null;
        GlobalConstants.reset();
    }

    private AuthTeacherResponse readLogin() {
        String json = getSP().getString(KEY_LOGIN, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.parse(json, AuthTeacherResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The active class is the one flagged actived, else the first one; a teacher without a class
     * leaves classId and className null.
     */
    private void apply(AuthTeacherResponse response) {
        AuthTeacherEntity teacher = response.getData();
        TeacherConstant.currentActiveTeacher = teacher;
        GlobalConstants.access_token = response.getAccess_token();
        GlobalConstants.current_user_id = teacher.getUser_id();
        GlobalConstants.userId = teacher.getUser_id();
        GlobalConstants.user_name = teacher.getUser_display_name();
        GlobalConstants.user_avatar = teacher.getUser_avatar();
        GlobalConstants.gender = teacher.getGender();
        GlobalConstants.birthday = teacher.getBirthday();
        GlobalConstants.schoolId = response.getSchool_id();
        GlobalConstants.school_name = teacher.getSchool_name();

        ClassEntity active = null;
        List<ClassEntity> classes = teacher.getClasses();
        if (classes != null && !classes.isEmpty()) {
            active = classes.get(0);
            for (ClassEntity entity : classes) {
                if (entity.isActived()) {
                    active = entity;
                    break;
                }
            }
        }
        TeacherConstant.currentActiveClass = active;
        GlobalConstants.classId = active == null ? null : active.getClass_id();
        GlobalConstants.className = active == null ? null : active.getClass_name();
    }
}
