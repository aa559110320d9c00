package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.entity.PassageRegion
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.checkIsClick
import com.videogo.sweepingrobot.utils.dp2px
import com.videogo.sweepingrobot.utils.revertPointRotation

/**
 * 通道虚拟区域编辑视图：可拖动四个角点或整个四边形，点击删除角标删除
 */
class BsEditQuadrangleView(context: Context) : View(context) {

    companion object {
        private const val TAG = "BsEditQuadrangleView"
    }

    private val editAttrsList = mutableListOf<BsQuadrangleEditAttrs>()

    private var currentEditAttrs: BsQuadrangleEditAttrs? = null

    private val viewOffset = 10f.dp2px()
    private val anchorSize = 6f.dp2px()
    private val anchorBorder = 1f.dp2px()
    private val deleteIconSize = 10f.dp2px()
    private val touchPadding = 8f.dp2px()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f.dp2px()
    }

    private val transformMatrix = Matrix()
    private val invertedMatrix = Matrix()
    private val floatArray8 = FloatArray(8)

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoveX = 0f
    private var touchMoveY = 0f
    private var touchDownTimeMills = 0L

    /** 拖动的角点（null 表示拖动整个四边形） */
    private var draggingPoint: PointF? = null
    private var dragging = false

    var minSize = 0f
    var initialSize = 0f
    var preAddedCount = 0

    var onChangeListener: ((view: BsEditQuadrangleView, attrs: BsQuadrangleEditAttrs?) -> Unit)? = null

    val editAttrsCount: Int
        get() = editAttrsList.size

    fun addQuadrangleEditAttrs(attrs: BsQuadrangleEditAttrs) {
        LogUtil.debugLog(TAG, "addQuadrangleEditAttrs $attrs")
        editAttrsList.add(attrs)
        if (attrs.isEmpty()) {
            computeNewAddedOffset(attrs)
        } else {
            attrs.attachPointToPath()
        }
        invalidate()
    }

    /**
     * 新加入的四边形居中放置，后加入的依次向右下偏移
     */
    private fun computeNewAddedOffset(attrs: BsQuadrangleEditAttrs) {
        val vw = width
        val vh = height
        if (vw <= 0 || vh <= 0) return
        val offset = viewOffset * (editAttrsList.size - preAddedCount - 1)
        val left = (vw - initialSize) * 0.5f + offset
        val top = (vh - initialSize) * 0.5f + offset
        attrs.initPoint(left, top, left + initialSize, top + initialSize)
        attrs.attachPointToPath()
        currentEditAttrs?.isEditing = false
        attrs.isEditing = true
        currentEditAttrs = attrs
        onChangeListener?.invoke(this, attrs)
    }

    /**
     * 转换为地图坐标的通道区域数据
     */
    fun buildRnData(v3map: YSSweepingRobotV3Map): List<PassageRegion> {
        val matrix = v3map.viewMatrix
        val mapData = v3map.getMapData()
        return editAttrsList.map {
            fillCorners(it.p1, it.p2, it.p3, it.p4)
            SweepRobotUtils.invertAndMapPoints(floatArray8, matrix, invertedMatrix)
            val points = Array(4) { i ->
                val point = PointF(v3map.getViewToMapX(floatArray8[i * 2]), v3map.getViewToMapY(floatArray8[i * 2 + 1]))
                if (mapData != null) {
                    revertPointRotation(mapData.rotateDegree, mapData.x, mapData.y, mapData.w, mapData.h, point)
                }
                point
            }
            // p1 左上，p2 右上，p3 右下，p4 左下
            PassageRegion(
                it.uId,
                points[0].x, points[0].y,
                points[3].x, points[3].y,
                points[2].x, points[2].y,
                points[1].x, points[1].y,
                it.bizType == "brush_lift"
            )
        }
    }

    @MainThread
    fun onScale(scale: Float, pivotX: Float, pivotY: Float) {
        transformMatrix.setScale(scale, scale, pivotX, pivotY)
        transformPoint()
    }

    @MainThread
    fun onTransformStart() {
        for (e in editAttrsList) {
            e.copyToOriginalPoint()
        }
    }

    @MainThread
    fun onTranslate(dx: Float, dy: Float) {
        transformMatrix.setTranslate(dx, dy)
        transformPoint()
    }

    /** Puts the four corners into floatArray8 as x, y pairs. */
    private fun fillCorners(p1: PointF, p2: PointF, p3: PointF, p4: PointF) {
        floatArray8[0] = p1.x
        floatArray8[1] = p1.y
        floatArray8[2] = p2.x
        floatArray8[3] = p2.y
        floatArray8[4] = p3.x
        floatArray8[5] = p3.y
        floatArray8[6] = p4.x
        floatArray8[7] = p4.y
    }

    /**
     * 以变换开始时的点为基准做本次变换
     */
    private fun transformPoint() {
        if (editAttrsList.isEmpty()) return
        for (e in editAttrsList) {
            fillCorners(e.originalP1, e.originalP2, e.originalP3, e.originalP4)
            transformMatrix.mapPoints(floatArray8)
            e.p1.set(floatArray8[0], floatArray8[1])
            e.p2.set(floatArray8[2], floatArray8[3])
            e.p3.set(floatArray8[4], floatArray8[5])
            e.p4.set(floatArray8[6], floatArray8[7])
            e.attachPointToPath()
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (editAttrsList.isNotEmpty() && editAttrsList.last().isEmpty()) {
            computeNewAddedOffset(editAttrsList.last())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (e in editAttrsList) {
            fillPaint.color = e.contentColor
            canvas.drawPath(e.path, fillPaint)
            strokePaint.color = e.anchorColor
            canvas.drawPath(e.path, strokePaint)
            if (e.isEditing) {
                for (p in arrayOf(e.p1, e.p2, e.p3, e.p4)) {
                    fillPaint.color = Color.WHITE
                    canvas.drawCircle(p.x, p.y, anchorSize + anchorBorder, fillPaint)
                    fillPaint.color = e.anchorColor
                    canvas.drawCircle(p.x, p.y, anchorSize, fillPaint)
                }
                // 删除角标在右上角外侧
                e.deleteIconRect.set(
                    e.pathRect.right, e.pathRect.top - deleteIconSize * 2,
                    e.pathRect.right + deleteIconSize * 2, e.pathRect.top
                )
                fillPaint.color = Color.parseColor("#FF5C5C")
                canvas.drawCircle(e.deleteIconRect.centerX(), e.deleteIconRect.centerY(), deleteIconSize, fillPaint)
            } else {
                e.deleteIconRect.setEmpty()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (editAttrsList.isEmpty()) {
            return super.onTouchEvent(event)
        }
        val ex = event.x
        val ey = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ex
                touchDownY = ey
                touchMoveX = ex
                touchMoveY = ey
                touchDownTimeMills = SystemClock.elapsedRealtime()
                dragging = false
                draggingPoint = null
                val current = currentEditAttrs
                if (current != null) {
                    draggingPoint = arrayOf(current.p1, current.p2, current.p3, current.p4).firstOrNull {
                        Math.abs(it.x - ex) <= anchorSize + touchPadding && Math.abs(it.y - ey) <= anchorSize + touchPadding
                    }
                    if (draggingPoint != null || current.pathRect.contains(ex, ey)) {
                        dragging = true
                        return true
                    }
                }
                return editAttrsList.any { it.pathRect.contains(ex, ey) || it.deleteIconRect.contains(ex, ey) }
            }

            MotionEvent.ACTION_MOVE -> {
                val current = currentEditAttrs
                if (dragging && current != null) {
                    val dx = ex - touchMoveX
                    val dy = ey - touchMoveY
                    val point = draggingPoint
                    if (point != null) {
                        point.offset(dx, dy)
                    } else {
                        current.translatePoint(dx, dy)
                    }
                    current.attachPointToPath()
                    touchMoveX = ex
                    touchMoveY = ey
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                val isClick = checkIsClick(touchDownTimeMills, SystemClock.elapsedRealtime(), touchDownX, touchDownY, ex, ey)
                val current = currentEditAttrs
                if (isClick) {
                    if (current != null && current.deleteIconRect.contains(ex, ey)) {
                        editAttrsList.remove(current)
                        currentEditAttrs = null
                        invalidate()
                        onChangeListener?.invoke(this, null)
                        return true
                    }
                    val touched = editAttrsList.lastOrNull { it.pathRect.contains(ex, ey) }
                    if (touched != null && touched !== current) {
                        current?.isEditing = false
                        touched.isEditing = true
                        currentEditAttrs = touched
                        invalidate()
                    }
                    return touched != null
                } else if (dragging && current != null) {
                    dragging = false
                    onChangeListener?.invoke(this, current)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
