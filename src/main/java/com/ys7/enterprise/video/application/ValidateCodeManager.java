/*
 * Keeps device passwords in a lazily created in-memory map that falls back to DevPwdUtil storage.
 * cachePassword writes to both places, getPassword prefers the map, and clearCache drops only the
 * map, so later reads come from storage.
 */
package com.ys7.enterprise.video.application;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.linking.sadp.DevPwdUtil;

import java.util.HashMap;
import java.util.Map;

public class ValidateCodeManager {

    private static Map<String, String> cache;

    public static void cachePassword(String deviceSerial, String password) {
        if (null == cache) {
            cache = new HashMap<>();
        }

        cache.put(deviceSerial, password);

        //同时持久化保存
        DevPwdUtil.savePwd(YsCoreSDK.getInstance().getContext(), deviceSerial, password);
    }

    public static String getPassword(String deviceSerial) {

        if (null == cache) {
            return DevPwdUtil.getPwd(YsCoreSDK.getInstance().getContext(), deviceSerial, 0);
        }

        // A serial missing from the map, or mapped to null, is looked up in storage.
        if (null == cache.get(deviceSerial)) {
            return DevPwdUtil.getPwd(YsCoreSDK.getInstance().getContext(), deviceSerial, 0);
        }

        return cache.get(deviceSerial);
    }

    public static void clearCache() {
        if (null != cache) {
            cache.clear();
            // Setting the map to null makes the next cachePassword create a fresh map.
            cache = null;
        }

    }

}
