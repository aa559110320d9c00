package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

/**
 *@description 自动门图层
 */
data class AutoDoorLayer(@SerializedName("display") override val display: String,
                         @SerializedName("zIndex") override val zIndex: Int) : BaseElement(display, zIndex) {


}
