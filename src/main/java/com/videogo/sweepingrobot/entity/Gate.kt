/*
 * Gson-mapped gate record with a serialized position, angle and width, plus view-side state
 * (selection, view coordinates, outline) declared in the body and so left out of equals, hashCode
 * and copy.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.RectF

import com.google.gson.annotations.SerializedName

data class Gate(
    @SerializedName("boxGateID")
    val boxGateID: Long,
    @SerializedName("sweeperGateID")
    val sweeperGateID: Long,
    @SerializedName("x")
    var x: Float,
    @SerializedName("y")
    var y: Float,
    @SerializedName("theta")
    val theta: Int,
    @SerializedName("width")
    val width: Float,
    @SerializedName("cloudCtrlBoxSerial")
    val cloudCtrlBoxSerial: String?,
) {
    var isSelected: Boolean = false
    var viewX: Float = 0f
    var viewY: Float = 0f
    var outlineRect: RectF? = null
        get() {
            // Creates an empty RectF on first read, so callers always get a rectangle despite the
            // nullable type.
            if (field == null) field = RectF()
            return field
        }
}
