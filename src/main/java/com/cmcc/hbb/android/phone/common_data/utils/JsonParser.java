/*
 * Wraps a single Gson instance that turns objects into JSON text and back, either by class or by
 * generic Type.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning objects into JSON and back.
 */
public class JsonParser {
    /**
     * Gson instances are thread-safe, so this one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Use this overload for generic targets such as a List of entities, whose element type a Class
     * can't carry.
     */
    public static <T> T parse(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
