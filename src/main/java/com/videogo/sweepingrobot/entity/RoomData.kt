/*
 * Gson-mapped room list for one device serial, map id and version.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

// 主实体类
data class RoomData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("deviceSerial")
    val deviceSerial: String,
    @SerializedName("mapId")
    val mapId: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("room")
    val room: List<Room>?
) {
    fun hasBoundingBox(): Boolean {
        // False when room is null or no room has a non-empty boundingBox.
        return room?.any { !it.boundingBox.isNullOrEmpty() } ?: false
    }
}
