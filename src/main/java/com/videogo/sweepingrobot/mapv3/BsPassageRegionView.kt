package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.entity.PassageRegion
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.dp2px

/**
 * 通道虚拟区域视图：把每个通道区域（四个角点，地图坐标）画成四边形
 */
class BsPassageRegionView(context: Context) : View(context) {

    companion object {
        private const val TAG = "BsPassageRegionView"
    }

    private val regionList = mutableListOf<PassageRegion>()

    private val transformedMatrix = Matrix()

    private val pointArray = FloatArray(8)

    private val path = Path()

    private var parentView: YSSweepingRobotV3Map? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f.dp2px()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentView = parent as YSSweepingRobotV3Map
    }

    @MainThread
    fun setData(regions: List<PassageRegion>?) {
        LogUtil.debugLog(TAG, "setData() ${regions?.size ?: -1}")
        regionList.clear()
        if (regions != null) {
            regionList.addAll(regions)
        }
        invalidate()
    }

    @MainThread
    fun clearData() {
        regionList.clear()
        invalidate()
    }

    @MainThread
    fun transform(matrix: Matrix) {
        transformedMatrix.set(matrix)
        if (regionList.isNotEmpty()) {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewMap = parentView ?: return
        for (region in regionList) {
            pointArray[0] = viewMap.getMapToViewX(region.ltx)
            pointArray[1] = viewMap.getMapToViewY(region.lty)
            pointArray[2] = viewMap.getMapToViewX(region.rtx)
            pointArray[3] = viewMap.getMapToViewY(region.rty)
            pointArray[4] = viewMap.getMapToViewX(region.rbx)
            pointArray[5] = viewMap.getMapToViewY(region.rby)
            pointArray[6] = viewMap.getMapToViewX(region.lbx)
            pointArray[7] = viewMap.getMapToViewY(region.lby)
            transformedMatrix.mapPoints(pointArray)
            path.reset()
            path.moveTo(pointArray[0], pointArray[1])
            path.lineTo(pointArray[2], pointArray[3])
            path.lineTo(pointArray[4], pointArray[5])
            path.lineTo(pointArray[6], pointArray[7])
            path.close()
            val brushLift = region.rollBrushLift
            fillPaint.color = if (brushLift) Color.parseColor("#66009702") else Color.parseColor("#6600C783")
            strokePaint.color = if (brushLift) Color.parseColor("#009702") else Color.parseColor("#00D089")
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        }
    }
}
