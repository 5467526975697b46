/*
 * Status codes from the server are kept as strings, so a response code must be compared as text;
 * 1000 means success, the rest are errors.
 */
package com.cmcc.hbb.android.phone.teachers.main.util.netword;

public class BaseStatusUtils {
	
	public static final String SUCCESS_CODE = "1000";
	
	public static final String ERROR_VIPEND_CODE = "1012";
	
	
	public static final String ERROE_VIPSK_CODE = "1013";// VIP用户的会员过期，但添加的是家宝
	
	public static final String ERROR_NOBABY_CODE = "1014";//该宝宝没有课程
	
	public static final String ERROR_NOTODAY_CODE = "1015";
	
	
	
}
