/*
 * Gson model of an optional carpet list and border data string.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.PointF

import com.google.gson.annotations.SerializedName

data class Extra(
    @SerializedName("carpet") val carpet: List<Carpet>?,
    @SerializedName("mapBorderData") val mapBorderData: String?
) {
    /**
     * Body property, so equals, hashCode and copy ignore it; starts null.
     */
    var borderPointList: List<PointF>? = null
}
