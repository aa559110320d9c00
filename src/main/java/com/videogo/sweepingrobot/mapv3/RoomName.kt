/*
 * Gson model holding only the display string and nullable zIndex, both passed to BaseElement.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class RoomName(@SerializedName("display") override val display: String,
                    @SerializedName("zIndex") override val zIndex: Int?) :
        BaseElement(display, zIndex)
