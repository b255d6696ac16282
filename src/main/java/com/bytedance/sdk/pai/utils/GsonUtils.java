/*
 * Thin static access to the shared Gson instance. fromJson gives null for null or empty input, and
 * toJson of null gives the text "null".
 */
package com.bytedance.sdk.pai.utils;

import com.google.gson.Gson;

import util.JsonUtil;

/**
 * The SDK's shared Gson (util.JsonUtil's). Unlike util.JsonUtil, fromJson throws
 * JsonSyntaxException on bad JSON, so callers decide what a bad payload means.
 */
public final class GsonUtils {
    private static final Gson GSON = JsonUtil.GSON;

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
