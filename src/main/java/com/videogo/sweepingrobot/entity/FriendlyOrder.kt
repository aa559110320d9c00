/*
 * Gson-mapped record pairing a room id and order with origin, transformed and center points; only
 * centerPoint can be reassigned after parsing.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.PointF

import com.google.gson.annotations.SerializedName

data class FriendlyOrder(
    @SerializedName("roomId")
    val roomId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("originPoint")
    val originPoint: PointF,
    @SerializedName("transformedPoint")
    val transformedPoint: PointF,
    @SerializedName("centerPoint")
    var centerPoint: PointF
)
