/*
 * Gson-mapped map element that only passes its display and zIndex up to BaseElement.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class CarpetRegion(
    @SerializedName("display")
    override val display: String,
    @SerializedName("zIndex")
    override val zIndex: Int?
) : BaseElement(display, zIndex)
