/*
 * A Gson-mapped rectangle given by two opposite corners, with an extra point and radius, that
 * computes its center and tests whether a point lies strictly inside.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class Area(

    @SerializedName("ltx")
    var ltx: Double,
    @SerializedName("lty")
    var lty: Double,

    @SerializedName("rbx")
    var rbx: Double,
    @SerializedName("rby")
    var rby: Double,

    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double,

    @SerializedName("radius")
    val radius: Double
) {

    fun centerX() = ((this.rbx + this.ltx) / 2).toFloat()

    fun centerY() = ((this.rby + this.lty) / 2).toFloat()

    fun contains(x: Float, y: Float): Boolean {

        // 判断x、y是否在范围内
        val minX: Float
        val maxX: Float
        // The corners may arrive in either order, so they are sorted first; for example, ltx 8 and
        // rbx 2 give minX 2 and maxX 8.
        if (ltx < rbx) {
            minX = ltx.toFloat()
            maxX = rbx.toFloat()
        } else {
            maxX = ltx.toFloat()
            minX = rbx.toFloat()
        }


        val minY: Float
        val maxY: Float
        if (lty < rby) {
            minY = lty.toFloat()
            maxY = rby.toFloat()
        } else {
            maxY = lty.toFloat()
            minY = rby.toFloat()
        }

        // The comparisons are strict, so a point on an edge counts as outside.
        return x > minX && x < maxX && y > minY && y < maxY

    }
}
