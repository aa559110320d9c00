/*
 * Draws a list of rectangle and circle custom regions, each filled and then outlined, on top of
 * its parent map. setData replaces the list. transform stores a matrix that onDraw applies to the
 * canvas. Each region's map coordinates are converted to view coordinates through the parent's
 * getMapToViewX and getMapToViewY. The parent is only captured in onAttachedToWindow, so drawing
 * relies on this view being attached directly under a YSSweepingRobotV3Map.
 */
package com.videogo.sweepingrobot.mapv3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.entity.CustomRegion
import com.videogo.sweepingrobot.utils.LogUtil

class CustomRegionView : View {
    companion object {
        const val TAG = "CustomRegionView"
    }

    /**
     * Assigned in onAttachedToWindow. Reading it before then throws.
     */
    private lateinit var parent: YSSweepingRobotV3Map
    /**
     * Copy of the last matrix passed to transform, replacing the canvas matrix while regions are
     * drawn.
     */
    private val transformMatrix = Matrix()

    private val customRegionList = mutableListOf<CustomRegion>()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor("#6E40FFF5")
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp1).toFloat()
        strokePaint.color = Color.parseColor("#FF00FFE7")
    }

    constructor(context: Context) : super(context)

    @SuppressLint("DrawAllocation")
    private fun drawCustomRegion(canvas: Canvas) {
        // A single RectF is reused for every rectangle in this pass.
        val mRectF = RectF()
        customRegionList.forEach {
            val areaType = it.areaType
            val area = it.area
            // Regions whose areaType is neither "rectangle" nor "circle" are skipped.
            if ("rectangle" == areaType) {
                mRectF.apply {
                    left = parent.getMapToViewX(area.ltx.toFloat())
                    top = parent.getMapToViewY(area.lty.toFloat())
                    right = parent.getMapToViewX(area.rbx.toFloat())
                    bottom = parent.getMapToViewY(area.rby.toFloat())
                }
                // The fill is drawn first so the outline stays visible on top of it.
                canvas.drawRect(mRectF, fillPaint)
                canvas.drawRect(mRectF, strokePaint)
            } else if ("circle" == areaType) {
                val x = parent.getMapToViewX(area.x.toFloat())
                val y = parent.getMapToViewY(area.y.toFloat())
                // The radius is measured in view units as the mapped distance from the centre to a
                // point radius map units to its left. For example, if the mapping doubles x, a
                // radius of 5 becomes 10. Only the x scale is used, so the circle stays round.
                val radiusX = x - parent.getMapToViewX((area.x - area.radius).toFloat())
                canvas.drawCircle(x, y, radiusX, fillPaint)
                canvas.drawCircle(x, y, radiusX, strokePaint)
            }
        }
    }

    @MainThread
    fun clearData() {
        LogUtil.debugLog(TAG, "clearData()")
        customRegionList.clear()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws ClassCastException if the parent is any other type.
        parent = getParent() as YSSweepingRobotV3Map
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn when there are no regions, so the parent is not touched.
        if (customRegionList.isEmpty()) return
        canvas?.apply {
            save()
            // setMatrix replaces the canvas matrix rather than combining with it. save and restore
            // put the canvas back afterwards.
            setMatrix(transformMatrix)
            drawCustomRegion(this)
            restore()
        }
    }

    @MainThread
    fun setData(customRegions: List<CustomRegion>?) {
        LogUtil.debugLog(TAG, "setData() size ${customRegions?.size ?: -1}")
        // A null or empty argument leaves the view with no regions.
        this.customRegionList.clear()
        if (!customRegions.isNullOrEmpty()) {
            this.customRegionList.addAll(customRegions)
        }
        invalidate()
    }

    @MainThread
    fun transform(matrix: Matrix) {
        transformMatrix.set(matrix)
        // The matrix is always stored, but a redraw is requested only when there is something to
        // draw.
        if (customRegionList.isNotEmpty()) {
            invalidate()
        }
    }
}
