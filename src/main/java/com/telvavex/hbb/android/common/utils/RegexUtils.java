/*
 * Validators that match the whole input against precompiled patterns: phone, password, user name
 * and file name. Each returns false for null instead of throwing.
 */
package com.telvavex.hbb.android.common.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegexUtils {

    /** 11 位手机号，1 开头 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6-12 位字母或数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    /** 1-10 位中文、字母或数字 */
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]{1,10}$");
    /** 文件名不能含 \ / : * ? " < > | */
    private static final Pattern FILE_NAME = Pattern.compile("^[^\\\\/:*?\"<>|]+$");

    public static boolean checkPhone(String phone) {
        // matches() requires the entire string to fit, so a value with spaces around it fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPwd(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    public static boolean checkUserName(String name) {
        return name != null && USER_NAME.matcher(name).matches();
    }

    /**
     * The pattern needs at least one character, so an empty name fails, while a name that is only
     * spaces passes.
     */
    public static boolean checkNameReg(String name) {
        return name != null && FILE_NAME.matcher(name).matches();
    }
}
