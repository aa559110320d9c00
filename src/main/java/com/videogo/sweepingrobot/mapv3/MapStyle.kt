package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

/**
 * 地图样式
 *
 * @property left Float 左
 * @property top Float 上
 * @property right Float 右
 * @property bottom Float 下
 */
data class MapStyle(
        @SerializedName("left")
        val left: Float,

        @SerializedName("top")
        val top: Float,

        @SerializedName("right")
        val right: Float,

        @SerializedName("bottom")
        val bottom: Float
)
