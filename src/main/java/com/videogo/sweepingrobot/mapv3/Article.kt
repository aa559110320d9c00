package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

/**
 *@description 物品属性
 */
data class Article(@SerializedName("display") override val display: String,
                   @SerializedName("zIndex") override val zIndex: Int?) : BaseElement(display, zIndex) {


}
