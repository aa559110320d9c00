package com.videogo.sweepingrobot.mapv3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 临时指定区域
 */
@Keep
data class TempRegion(
    @SerializedName("display")
    override val display: String,
    @SerializedName("zIndex")
    override val zIndex: Int?,
) : BaseElement(display, zIndex)
