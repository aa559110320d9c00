/*
 * Keeps the latest parsed map layers and per-room data in two in-memory LruCaches keyed by string,
 * each holding at most three entries. Adding a fourth entry evicts the least recently used one,
 * and a miss returns null.
 */
package com.videogo.sweepingrobot.utils

import android.util.LruCache

/**
 * 地图数据缓存管理类
 * */
object MapDataCacheManager {

    // 地图数据缓存
    private val mapDataMap = LruCache<String, MapDataCache>(3)

    // 房间数据缓存
    private val regionDataMap = LruCache<String, Map<Int, RegionDataCache>>(3)

    /**
     * 根据key获取地图数据
     * */
    fun getMapData(key: String): MapDataCache? {
        return mapDataMap[key]
    }

    /**
     * 根据key获取房间数据
     * */
    fun getRoomData(key: String): Map<Int, RegionDataCache>? {
        return regionDataMap[key]
    }

    /**
     * 缓存地图数据
     * */
    fun putMapData(key: String, dataCache: MapDataCache) {
        mapDataMap.put(key, dataCache)
    }

    /**
     * 缓存房间数据
     * */
    fun putRoomData(key: String, dataCache: Map<Int, RegionDataCache>) {
        regionDataMap.put(key, dataCache)
    }
}
