package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

/**
 * 地图信息
 *
 * @property display String 显示图层
 * @property zIndex Int? 层级
 * @property passColor String 通过区域颜色
 * @property unexploredColor String 未探索区域颜色
 */
data class Map(
        @SerializedName("display")
        override val display: String,
        @SerializedName("zIndex")
        override val zIndex: Int?,
        @SerializedName("passColor")
        val passColor: String,
        @SerializedName("unexploredColor")
        val unexploredColor: String
): BaseElement(display, zIndex) {

}
