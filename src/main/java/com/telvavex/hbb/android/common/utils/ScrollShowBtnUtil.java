package com.telvavex.hbb.android.common.utils;

/**
 * 公共库里的键盘遮挡处理，与应用共用同一个实现
 * （addLayoutListener 继承自 teachers.base.utils.ScrollShowBtnUtil）
 */
public class ScrollShowBtnUtil extends com.cmcc.hbb.android.phone.teachers.base.utils.ScrollShowBtnUtil {
}
