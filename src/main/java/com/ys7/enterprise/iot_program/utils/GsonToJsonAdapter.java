/*
 * Lets Gson read and write org.json JSONObject values by passing them through JSON text.
 * deserialize prints the Gson tree and parses it with JSONObject, and serialize prints the
 * JSONObject and parses the text back into a Gson tree.
 */
package com.ys7.enterprise.iot_program.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来实现gson和Json的转换
 */
public class GsonToJsonAdapter implements JsonDeserializer<JSONObject>, JsonSerializer<JSONObject> {

    @Override
    public JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            // Text that JSONObject rejects, such as a top-level array, is logged and yields null
            // instead of an exception.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JsonElement serialize(JSONObject src, Type arg1, JsonSerializationContext arg2) {
        JsonParser parser = new JsonParser();
        return parser.parse(src.toString());
    }

}
