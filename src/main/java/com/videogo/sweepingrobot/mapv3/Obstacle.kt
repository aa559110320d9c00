/*
 * Gson-deserialized map element with display flag, optional z-order, and a colour string.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class Obstacle(
    @SerializedName("display") override val display: String,
    @SerializedName("zIndex") override val zIndex: Int?,
    @SerializedName("color") val color: String,
) : BaseElement(display, zIndex)
