package com.telvavex.hbb.android.common.utils;

/**
 * 公共库里的 JSON 解析入口，与数据层共用同一个 Gson 解析
 * （parse(String, Class) 等静态方法继承自 common_data 的 JsonParser）
 */
public class JsonParser extends com.cmcc.hbb.android.phone.common_data.utils.JsonParser {
}
