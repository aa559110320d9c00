/*
 * Holds one editable four-cornered region. It keeps its live corners p1 to p4, a snapshot of them
 * in the original points, and a Path with its bounds rebuilt from the corners. Callers move the
 * corners, either one at a time or all together with translatePoint, and then call
 * attachPointToPath so that path and pathRect match them again. The fill and anchor colours are
 * picked lazily from bizType.
 */
package com.videogo.sweepingrobot.mapv3

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.videogo.sweepingrobot.utils.isPositive

class BsQuadrangleEditAttrs {

    /**
     * Stays -1 unless the three-argument constructor supplies an id.
     */
    var uId = -1L

    /**
     * "general" = 普通区域
     * "brush_lift" = 滚刷升降区域
     */
    var bizType = ""

    val p1 = PointF()

    val p2 = PointF()

    val p3 = PointF()

    val p4 = PointF()

    val originalP1 = PointF()

    val originalP2 = PointF()

    val originalP3 = PointF()

    val originalP4 = PointF()

    var isEditing = false

    var message: String? = null

    val deleteIconRect = RectF()

    val path = Path()

    val pathRect = RectF()

    var contentColor: Int = 0
        get() {
            if (field == 0) {
                field = if (bizType == "general") {
                    Color.parseColor("#9900C783")
                } else {
                    Color.parseColor("#99009702")
                }
            }
            return field
        }

    var anchorColor: Int = 0
        get() {
            if (field == 0) {
                field = if (bizType == "general") {
                    Color.parseColor("#00D089")
                } else {
                    Color.parseColor("#009702")
                }
            }
            return field
        }

    constructor()

    constructor(rollBrushLift: Boolean) {
        if (rollBrushLift) {
            bizType = "brush_lift"
        } else {
            bizType = "general"
        }
    }

    constructor(id: Long, pointArray: FloatArray, rollBrushLift: Boolean) {
        uId = id
        // Coordinates are read in pairs (x1, y1, x2, y2, ...). An array of any other length leaves
        // all four corners at their default (0,0).
        if (pointArray.size == 8) {
            p1.set(pointArray[0], pointArray[1])
            p2.set(pointArray[2], pointArray[3])
            p3.set(pointArray[4], pointArray[5])
            p4.set(pointArray[6], pointArray[7])
        }
        if (rollBrushLift) {
            bizType = "brush_lift"
        } else {
            bizType = "general"
        }
    }

    /**
     * True as soon as any single corner fails isPositive.
     */
    fun isEmpty(): Boolean {
        return !p1.isPositive() || !p2.isPositive() || !p3.isPositive() || !p4.isPositive()
    }

    /**
     * Shifts every corner by the same offset. Path and pathRect stay stale until attachPointToPath
     * is called.
     */
    fun translatePoint(dx: Float, dy: Float) {
        p1.x = p1.x + dx
        p1.y = p1.y + dy
        p2.x = p2.x + dx
        p2.y = p2.y + dy
        p3.x = p3.x + dx
        p3.y = p3.y + dy
        p4.x = p4.x + dx
        p4.y = p4.y + dy
    }

    /**
     * Snapshots the current corners so a later edit can be compared against, or reset to, where it
     * started.
     */
    fun copyToOriginalPoint() {
        originalP1.set(p1)
        originalP2.set(p2)
        originalP3.set(p3)
        originalP4.set(p4)
    }

    /**
     * Builds an axis-aligned rectangle with p1 at top-left, p2 at top-right, p3 at bottom-right
     * and p4 at bottom-left. For example, (10, 20, 50, 60) gives the corners (10,20), (50,20),
     * (50,60) and (10,60).
     */
    fun initPoint(ltx: Float, lty: Float, rbx: Float, rby: Float) {
        p1.set(ltx, lty)
        p2.set(rbx, lty)
        p3.set(rbx, rby)
        p4.set(ltx, rby)
    }

    /**
     * Rebuilds the closed outline p1→p2→p3→p4 and recomputes pathRect as its exact bounds. Call it
     * after any corner change and before path or pathRect are read.
     */
    fun attachPointToPath() {
        path.reset()
        path.moveTo(p1.x, p1.y)
        path.lineTo(p2.x, p2.y)
        path.lineTo(p3.x, p3.y)
        path.lineTo(p4.x, p4.y)
        path.close()
        path.computeBounds(pathRect, true)
    }

    override fun toString(): String {
        return "QuadranglePoint(uId=$uId, bizType='$bizType',p1=$p1, p2=$p2, p3=$p3, p4=$p4, isEditing=$isEditing, message=$message)"
    }
}
