package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

/**
 * 升降层信息
 *
 * @property display String 显示图层
 * @property zIndex Int 层级
 */
data class LiftLayer(
        @SerializedName("display")
        override val display: String,
        @SerializedName("zIndex")
        override val zIndex: Int
): BaseElement(display, zIndex) {

}
