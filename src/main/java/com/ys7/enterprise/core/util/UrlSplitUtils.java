package com.ys7.enterprise.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits the query of a url into its name=value pairs.
 */
public class UrlSplitUtils {

    /** The pairs of the query; null when the url has no query. */
    public static Map<String, String> urlSplit(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        if (index < 0 || index == url.length() - 1) {
            return null;
        }
        String query = url.substring(index + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
