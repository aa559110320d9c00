package com.ys7.enterprise.core.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file of the app's assets.
 */
public class GetJsonDataUtil {

    /** The file's text, or "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            LG.e("GetJsonDataUtil", "getJson " + fileName + ": " + e);
        }
        return builder.toString();
    }
}
