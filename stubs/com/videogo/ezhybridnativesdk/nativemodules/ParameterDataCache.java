// Stand-in for the RN host SDK's ParameterDataCache: large page parameters kept under a key.
package com.videogo.ezhybridnativesdk.nativemodules;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ParameterDataCache {
    private static final ParameterDataCache INSTANCE = new ParameterDataCache();
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static ParameterDataCache getInstance() {
        return INSTANCE;
    }

    public String add(Object data) {
        String key = UUID.randomUUID().toString();
        cache.put(key, data);
        return key;
    }

    public Object get(String key) {
        return cache.get(key);
    }
}
