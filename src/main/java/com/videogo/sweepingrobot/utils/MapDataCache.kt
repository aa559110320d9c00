package com.videogo.sweepingrobot.utils

import com.videogo.sweepingrobot.entity.MapSquare

/**
 * 地图图层数据实体类
 * */
data class MapDataCache(
    val baseMapList: List<MapSquare>,
    val obstacleList: List<MapSquare>,
    val shortObstacleList: List<MapSquare>,
)
