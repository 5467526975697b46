package com.cmcc.hbb.android.phone.common_data.constant;

import android.net.Uri;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

/**
 * Addresses of the web pages the app opens, with the teacher's session appended as query
 * parameters.
 */
public class UrlConstants {

    /**
     * "?access_token=..&current_user_id=..&client_role=..&school_id=..&class_id=..", from the session
     * as it is now.
     */
    public static String getTeacherCMSParams() {
        return "?access_token=" + encode(GlobalConstants.access_token)
                + "&current_user_id=" + encode(GlobalConstants.current_user_id)
                + "&client_role=" + encode(GlobalConstants.client_role)
                + "&school_id=" + encode(GlobalConstants.schoolId)
                + "&class_id=" + encode(GlobalConstants.classId);
    }

    public static String getTeacherCMSEndpoint() {
        return EnvUrlConstants.TEACHER_CMS_ENDPOINT + getTeacherCMSParams();
    }

    public static String getTeacherIntroductionEndpoint() {
        return EnvUrlConstants.TEACHER_INTRODUCTION_ENDPOINT + getTeacherCMSParams();
    }

    public static String getLovePointsUrl(String id) {
        return EnvUrlConstants.LOVE_POINTS_ENDPOINT + getTeacherCMSParams() + "&id=" + encode(id);
    }

    public static String getMomentShareEndpoint(String momentId, String shareTag) {
        return EnvUrlConstants.MOMENT_SHARE_ENDPOINT + "?moment_id=" + encode(momentId)
                + "&share_tag=" + encode(shareTag);
    }

    /**
     * url with the teacher's session parameters appended; an empty url stays empty.
     */
    public static String buildUrlWithTeacherParams(String url) {
        return appendParamWithUrl(url, getTeacherCMSParams().substring(1));
    }

    /**
     * Appends params ("a=1&b=2") to url with "?" or "&" as the url needs. An empty url gives "".
     */
    public static String appendParamWithUrl(String url, String params) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        String joint = !url.contains("?") ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
        return url + joint + params;
    }

    /**
     * Makes the teacher's class at activedIndex the current class of the session.
     */
    public static void setTeacherClassActiveInfo(AuthTeacherEntity teacher, int activedIndex) {
        ClassEntity classEntity = teacher.getClasses().get(activedIndex);
        TeacherConstant.currentActiveClass = classEntity;
        GlobalConstants.classId = classEntity.getClass_id();
        GlobalConstants.className = classEntity.getClass_name();
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}
