/*
 * Gson model of one cleaning setting for a room or custom region, plus three mutable points.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.PointF

import com.google.gson.annotations.SerializedName

/**
 * The settings are read-only once parsed, while originPoint, transformedPoint and centerPoint are
 * vars and can be reassigned after parsing.
 */
data class Config(
    @SerializedName("cleanTimes") val cleanTimes: Int,
    @SerializedName("fanMode") val fanMode: String,
    @SerializedName("order") val order: Int,
    @SerializedName("roomID") val roomID: Int,
    @SerializedName("waterQuantity") val waterQuantity: String,
    @SerializedName("regionType") val regionType: String,
    @SerializedName("customRegionID") val customRegionID: Int,
    @SerializedName("roomName") val roomName: String,

    @SerializedName("originPoint") var originPoint: PointF,
    @SerializedName("transformedPoint") var transformedPoint: PointF,
    @SerializedName("centerPoint") var centerPoint: PointF
)
