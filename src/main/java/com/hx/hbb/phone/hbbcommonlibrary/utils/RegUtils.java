/*
 * Validates code input with anchored regular expressions; null is rejected before matching.
 */
package com.hx.hbb.phone.hbbcommonlibrary.utils;

import java.util.regex.Pattern;

/**
 * 验证码格式校验
 */
public class RegUtils {

    /** 短信验证码：6 位数字 */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{6}$");
    /** 图片验证码：4 位字母或数字 */
    private static final Pattern PIC_CODE = Pattern.compile("^[A-Za-z0-9]{4}$");

    /**
     * "123456" passes; "12345", "1234567" and "12a456" fail.
     */
    public static boolean checkSmsCode(String code) {
        return code != null && SMS_CODE.matcher(code).matches();
    }

    /**
     * "a1B2" passes; "a1B" and "a1-2" fail.
     */
    public static boolean checkPicCode(String code) {
        return code != null && PIC_CODE.matcher(code).matches();
    }
}
