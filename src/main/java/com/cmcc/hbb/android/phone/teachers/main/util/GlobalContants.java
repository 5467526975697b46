package com.cmcc.hbb.android.phone.teachers.main.util;

/**
 * 全局参数设置
 */
public class GlobalContants {
    /**
     * 域名
     */
    public static final String SERVICE_URL = "http://api.service.example/";
    /**
     * HttpRequestBody post请求的参数模式
     */
    public static final String POST_REQUESTBOBY = "application/x-www-form-urlencoded";
}
