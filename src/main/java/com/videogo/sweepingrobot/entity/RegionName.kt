/*
 * Mutable data holder for a named, ordered region with two points.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.PointF

data class RegionName(var id: Int, var name: String, var order: Int, var uiStatus: Int = 0,var originPoint:PointF,var transformedPoint:PointF) {
}
