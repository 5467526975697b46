/*
 * Null-tolerant string helpers: checks for empty or blank, trimming that also catches Unicode
 * space characters such as the full-width space, truncation with or without an ellipsis, and
 * conversion of full-width characters to half-width.
 */
package com.telvavex.hbb.android.common.utils;

/**
 * 字符串处理
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空串或只有空白字符（含全角空格）时为 true
     */
    public static boolean isBlank(String str) {
        return isEmpty(trim(str));
    }

    /**
     * 去掉首尾的空白字符，包括全角空格；null 返回 null
     */
    public static String trim(String str) {
        if (str == null) {
            return null;
        }
        int start = 0;
        int end = str.length();
        while (start < end && isSpace(str.charAt(start))) {
            start++;
        }
        while (end > start && isSpace(str.charAt(end - 1))) {
            end--;
        }
        return str.substring(start, end);
    }

    /**
     * 去掉所有空白字符，包括中间的；null 返回 null
     */
    public static String trimAll(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isSpace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 最多保留前 length 个字符；null 返回空串
     */
    public static String substring2Length(String str, int length) {
        // length must not be negative, or substring throws.
        if (str == null) {
            return "";
        }
        return str.length() > length ? str.substring(0, length) : str;
    }

    /**
     * 超过 length 个字符时截断并加上省略号；null 返回空串
     */
    public static String subString(int length, String str) {
        if (str == null) {
            return "";
        }
        // The ellipsis comes after the kept characters, so the result can be length + 1 characters
        // long; "abcdef" with 3 gives "abc…".
        return str.length() > length ? str.substring(0, length) + "…" : str;
    }

    /**
     * 全角字符转半角，避免 TextView 因全角标点提前换行
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, which becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    private static boolean isSpace(char c) {
        // isWhitespace alone misses no-break and ideographic spaces; isSpaceChar adds them.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
