/*
 * Holds one passage region that Gson fills from JSON keys matching each property name, with eight
 * coordinate values and a roll-brush lift flag.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the coordinates are var, so a parsed region's coordinates can be changed in place while ID
 * and rollBrushLift stay fixed.
 */
data class PassageRegion(
    @SerializedName("ID")
    val ID: Long,
    @SerializedName("ltx")
    var ltx: Float,
    @SerializedName("lty")
    var lty: Float,
    @SerializedName("lbx")
    var lbx: Float,
    @SerializedName("lby")
    var lby: Float,
    @SerializedName("rbx")
    var rbx: Float,
    @SerializedName("rby")
    var rby: Float,
    @SerializedName("rtx")
    var rtx: Float,
    @SerializedName("rty")
    var rty: Float,
    @SerializedName("rollBrushLift")
    val rollBrushLift: Boolean
)
