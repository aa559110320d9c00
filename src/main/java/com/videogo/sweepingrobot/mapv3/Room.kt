/*
 * Gson model for a room element: display and nullable zIndex for BaseElement, plus a nullable
 * hideUncleanMask flag.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class Room(@SerializedName("display") override val display: String,
                @SerializedName("zIndex") override val zIndex: Int?,
                @SerializedName("hideUncleanMask") val hideUncleanMask: Boolean?) :
        BaseElement(display, zIndex)
