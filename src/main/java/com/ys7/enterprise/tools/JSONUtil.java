package com.ys7.enterprise.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON conversion through Gson.
 */
public class JSONUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
