/*
 * Gson-deserialized map layer with a display flag and a required z-order.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class PassageRegionLayer(
        @SerializedName("display") override val display: String,
        @SerializedName("zIndex") override val zIndex: Int,
    ) : BaseElement(display, zIndex)
