package com.cmcc.hbb.android.phone.common_data.utils.jpinyin;

/**
 * Output form of PinyinHelper.
 */
public enum PinyinFormat {
    /** Plain letters: 张 gives "zhang". */
    WITHOUT_TONE
}
