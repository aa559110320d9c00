package com.videogo.sweepingrobot.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 每个地图视图（以 hashCode 区分）各自的单线程池：解析、地图数据、旋转、区域算法
 */
public class ThreadScheduler {

    private static final Map<String, ExecutorService> sPools = new HashMap<>();

    public static ExecutorService parseThreadPool(int owner) {
        return pool("parse", owner);
    }

    public static ExecutorService mapDataThreadPool(int owner) {
        return pool("mapData", owner);
    }

    public static ExecutorService rotateThreadPool(int owner) {
        return pool("rotate", owner);
    }

    public static ExecutorService algoRegionThreadPool(int owner) {
        return pool("algoRegion", owner);
    }

    /**
     * 关闭该视图的所有线程池
     */
    public static synchronized void stopAllThreadPool(int owner) {
        String suffix = "-" + owner;
        Iterator<Map.Entry<String, ExecutorService>> it = sPools.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ExecutorService> entry = it.next();
            if (entry.getKey().endsWith(suffix)) {
                entry.getValue().shutdownNow();
                it.remove();
            }
        }
    }

    private static synchronized ExecutorService pool(String kind, int owner) {
        final String key = kind + "-" + owner;
        ExecutorService pool = sPools.get(key);
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor(r -> new Thread(r, key));
            sPools.put(key, pool);
        }
        return pool;
    }
}
