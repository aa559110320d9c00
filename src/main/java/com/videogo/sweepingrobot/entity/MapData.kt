/*
 * Gson-mapped map record holding size, offset, rotation, charger position and a mapData string,
 * with an optional extra from which border points are read.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.PointF

import com.google.gson.annotations.SerializedName

data class MapData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("mapId")
    val mapId: Long,
    @SerializedName("taskId")
    val taskId: Int,
    @SerializedName("w")
    var w: Int,
    @SerializedName("h")
    var h: Int,

    @SerializedName("x")
    var x: Int,
    @SerializedName("y")
    var y: Int,

    @SerializedName("rotateDegree")
    var rotateDegree: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("deviceSerial")
    val deviceSerial: String,

    @SerializedName("chargerX")
    var chargerX: Int,
    @SerializedName("chargerY")
    var chargerY: Int,
    @SerializedName("mapData")
    val mapData: String,
    @SerializedName("extra")
    var extra: Extra?
) {
    /**
     * True only when both extra and its borderPointList are non-null; an empty list still counts
     * as present.
     */
    fun hasBorderData(): Boolean {
        return extra?.borderPointList != null
    }

    /**
     * Returns null both when extra is absent and when it has no border list, so callers must
     * handle null or check hasBorderData first.
     */
    fun getBorderData(): List<PointF>? {
        return extra?.borderPointList
    }
}
