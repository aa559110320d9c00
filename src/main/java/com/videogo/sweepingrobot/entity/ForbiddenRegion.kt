/*
 * Gson model of a forbidden region with an ID, a type, four float coordinates ltx, lty, rbx and
 * rby, and optional start and end time strings.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.RectF

import com.google.gson.annotations.SerializedName

/**
 * originRect and transformedRect read the JSON keys originPoint and transformedPoint but hold
 * nullable RectF values.
 */
data class ForbiddenRegion(
    @SerializedName("ID") val ID: Int,
    @SerializedName("type") val type: String,
    @SerializedName("ltx") var ltx: Float,
    @SerializedName("lty") var lty: Float,
    @SerializedName("rbx") var rbx: Float,
    @SerializedName("rby") var rby: Float,
    @SerializedName("timeStart") val timeStart: String?,
    @SerializedName("timeEnd") val timeEnd: String?,

    @SerializedName("originPoint") var originRect: RectF?,
    @SerializedName("transformedPoint") var transformedRect: RectF?
)
