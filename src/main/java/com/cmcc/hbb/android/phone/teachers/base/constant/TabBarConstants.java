/*
 * Tab ids numbered 0 to 4. TAG_ID_CMS and TAG_ID_MIME also appear as select_tab_index values in
 * ARouterConstants.
 */
package com.cmcc.hbb.android.phone.teachers.base.constant;

public class TabBarConstants {
    public static final int TAG_ID_CLASSROOM        = 0;//选课
    public static final int TAG_ID_PARK_WORK        = 1;//功能
    public static final int TAG_ID_CMS              = 2;//圈
    public static final int TAG_ID_MSG              = 3;//沟通
    public static final int TAG_ID_MIME             = 4;//我的
}
