package com.ys7.enterprise.core.dclog;

import com.google.gson.Gson;

class JsonUtils {

    private static final Gson GSON = new Gson();

    static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
