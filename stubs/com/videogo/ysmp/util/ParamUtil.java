// Stand-in for the mini-program SDK's ParamUtil: reads the {"data": {...}} parameters JS passes to native calls.
package com.videogo.ysmp.util;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

public class ParamUtil {

    /** The "data" map of the parameters, or the parameters themselves when there is none. */
    public static ReadableMap getParam(ReadableMap params) {
        if (params != null && params.hasKey("data") && params.getType("data") == ReadableType.Map) {
            return params.getMap("data");
        }
        return params;
    }

    public static String getDeviceSerial(ReadableMap data) {
        return getStringWithDefaultValue(data, "deviceSerial", null);
    }

    public static String getStringWithDefaultValue(ReadableMap map, String key, String defaultValue) {
        if (map == null || !map.hasKey(key) || map.isNull(key)) {
            return defaultValue;
        }
        if (map.getType(key) == ReadableType.Number) {
            return String.valueOf(map.getInt(key));
        }
        return map.getString(key);
    }

    public static boolean getBoolean(ReadableMap map, String key) {
        return map != null && map.hasKey(key) && map.getType(key) == ReadableType.Boolean && map.getBoolean(key);
    }
}
