// Stand-in for the vendor SDK's JSON helper (com.ezviz.utils.JsonUtils), on Gson.
package com.ezviz.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
