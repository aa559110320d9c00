/*
 * Draws auto-door lines over the parent map. setData fills a private door list, and transform
 * stores a matrix. onDraw applies that matrix and draws each door that has a non-empty
 * cloudCtrlBoxSerial. It converts the door's map coordinates to view coordinates through the
 * parent, then strokes the line and its end marks. Each setter calls invalidate to redraw.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View

import androidx.annotation.MainThread

import com.videogo.sweepingrobot.entity.AutoDoor
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.PointUtils
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.dp2px

import kotlin.LazyThreadSafetyMode

/**************************************************************************
 * @Description   自动门
 **************************************************************************/
class BsAutoDoorView(context: Context) : View(context) {

    /**
     * Set in onAttachedToWindow by casting the parent, so this view must sit inside a
     * YSSweepingRobotV3Map; drawAutoDoor dereferences it with !!.
     */
    private var parentView: YSSweepingRobotV3Map? = null
    private val autoDoorList = ArrayList<AutoDoor>()
    private val transformedMatrix = Matrix()


    private val endPointStokeWidth = 1.4f.dp2px()
    private val endPointLength = 2.5f.dp2px()

    private val midLineStokeWidth = 1.0f.dp2px()
    private val lineGapLength = 0.5f.dp2px()

    /**
     * Scratch buffer holding two segments (x0,y0,x1,y1 at indices 0–3 and 4–7); both helper calls
     * overwrite it, so each result is read before the next call.
     */
    private val pointArray = FloatArray(8)

    private val fillPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = midLineStokeWidth
            color = Color.parseColor("#407aff")
        }
    }


    /**
     * 自动门绘制
     */
    private fun drawAutoDoor(canvas: Canvas) {
        val parentView = this.parentView!!
        autoDoorList.forEach {
            // Doors whose serial is null or empty are skipped.
            if (it.cloudCtrlBoxSerial?.isNotEmpty() != true) {
                return@forEach
            }
            val startX = parentView.getMapToViewX(it.startX)
            val startY = parentView.getMapToViewY(it.startY)
            val endX = parentView.getMapToViewX(it.endX)
            val endY = parentView.getMapToViewY(it.endY)
            val distance = PointUtils.getLineDistance(startX, startY, endX, endY)

            // Reset because the previous door left the paint at the end-mark width.
            fillPaint.strokeWidth = this.midLineStokeWidth

            val midLineStartX: Float
            val midLineStartY: Float
            val midLineEndX: Float
            val midLineEndY: Float
            // A door no longer than lineGapLength (0.5dp in px) is drawn as one plain line instead
            // of the two truncated segments.
            if (distance > lineGapLength) {
                SweepRobotUtils.truncateLineSegment(
                    startX, startY, endX, endY, lineGapLength, pointArray
                )
                midLineStartX = pointArray[0]
                midLineStartY = pointArray[1]
                midLineEndX = pointArray[2]
                midLineEndY = pointArray[3]
                canvas.drawLine(midLineStartX, midLineStartY, midLineEndX, midLineEndY, fillPaint)
                canvas.drawLine(pointArray[4], pointArray[5], pointArray[6], pointArray[7], fillPaint)
            } else {
                canvas.drawLine(startX, startY, endX, endY, fillPaint)
            }

            // 绘制两端垂线
            SweepRobotUtils.calculatePerpendicularLines(
                startX, startY, endX, endY, endPointLength, pointArray
            )

            // End marks use a thicker stroke than the body line, 1.4dp versus 1.0dp.
            fillPaint.strokeWidth = this.endPointStokeWidth
            canvas.drawLine(pointArray[0], pointArray[1], pointArray[2], pointArray[3], fillPaint)
            canvas.drawLine(pointArray[4], pointArray[5], pointArray[6], pointArray[7], fillPaint)
        }
    }

    @MainThread
    fun clearData() {
        LogUtil.debugLog(TAG, "clearData()")
        autoDoorList.clear()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentView = (parent as YSSweepingRobotV3Map)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing to draw, so the save and restore are skipped as well.
        if (autoDoorList.isEmpty()) {
            return
        }
        // setMatrix replaces the canvas matrix rather than combining with it, so the saved state
        // is restored in finally even if drawing throws.
        val state = canvas.save()
        try {
            canvas.setMatrix(this.transformedMatrix)
            drawAutoDoor(canvas)
        } finally {
            canvas.restoreToCount(state)
        }
    }

    @MainThread
    fun setData(autoDoors: List<AutoDoor>?) {
        LogUtil.debugLog(TAG, "setData() size ${autoDoors?.size ?: -1}")
        // The list is replaced, not merged; null leaves it empty, and the log prints -1 for null.
        autoDoorList.clear()
        if (autoDoors != null) {
            autoDoorList.addAll(autoDoors)
        }
        invalidate()
    }

    @MainThread
    fun transform(matrix: Matrix) {
        // Copies the values, so later changes to the caller's Matrix have no effect until
        // transform is called again.
        this.transformedMatrix.set(matrix)
        invalidate()
    }

    companion object {
        private const val TAG = "BsAutoDoorView"
    }
}
