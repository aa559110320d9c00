/*
 * Gson-mapped pair of room ids and temporary areas; either list may be null.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class TempRegionData(
    @SerializedName("swpRoomIds") val swpRoomIds: List<Int>?,
    @SerializedName("swpTempArea") val swpTempArea: List<SwpTempArea>?
)
