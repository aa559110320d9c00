/*
 * Gson-mapped lift record with a serialized position and angle, plus selection, view coordinates
 * and outline declared in the body and so left out of equals, hashCode and copy.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.RectF

import com.google.gson.annotations.SerializedName

data class Lift(
    @SerializedName("liftID")
    val liftID: Long,
    @SerializedName("x")
    var x: Float,
    @SerializedName("y")
    var y: Float,
    @SerializedName("theta")
    val theta: Int,
    @SerializedName("liftSerial")
    val liftSerial: String?,
) {
    var isSelected: Boolean = false
    var viewX: Float = 0f
    var viewY: Float = 0f
    var outlineRect: RectF? = null
        get() {
            // Creates an empty RectF on first read, so callers always get a rectangle.
            if (field == null) field = RectF()
            return field
        }
}
