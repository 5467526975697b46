package com.cmcc.hbb.android.phone.common_data.utils.jpinyin;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese characters to pinyin, through the ICU transliterator of the platform (Android 10 and
 * later). On older systems the text is returned unchanged, so names sort under "#".
 */
public class PinyinHelper {
    private static Transliterator sTransliterator;

    /**
     * Each Chinese character becomes its pinyin, joined by separator; other characters are kept
     * as they are. A null text gives "".
     */
    public static String convertToPinyinString(String text, String separator, PinyinFormat format) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        Transliterator transliterator = getTransliterator();
        StringBuilder sb = new StringBuilder();
        boolean lastWasHan = false;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            boolean isHan = Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
            if (isHan) {
                if (lastWasHan) {
                    sb.append(separator);
                }
                sb.append(transliterator.transliterate(ch).trim());
            } else {
                sb.append(ch);
            }
            lastWasHan = isHan;
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    private static synchronized Transliterator getTransliterator() {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator;
    }
}
