/*
 * Draws gate icons over a robot map and handles taps on them. setData stores the gate list and map
 * rotation. When the view is attached, setData and transform turn each gate's map x/y into view
 * coordinates in viewX/viewY, using the parent map's conversion and the copied transform matrix.
 * onDraw places, rotates and scales the icon bitmap at those coordinates and writes each drawn
 * icon's bounds into the gate's outlineRect. onClickGate hit-tests against those rects, so it
 * depends on the last draw. Gates without a cloudCtrlBoxSerial are hidden unless isDrawUnMarked is
 * set, and then they are drawn semi-transparent.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.entity.Gate
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.dp2px
import com.videogo.sweepingrobot.utils.outset

/**
 * 异常门绘制view
 */
class BsGateView(context: Context) : View(context) {
    companion object {
        /**
         * GATE_GAP is added to the gate width in the same units as Gate.width before onDraw scales
         * it, so the icon spans the gate plus this margin.
         */
        private const val TAG = "BsGateView"
        // 门标的外宽放大
        const val GATE_GAP = 30f
    }

    /**
     * 是否绘制未绑定的门
     */
    var isDrawUnMarked: Boolean = false
        @MainThread
        set(value) {
            // Redraws only on a real change. The flag also decides which gates onClickGate can
            // hit.
            if (field != value) {
                LogUtil.debugLog(TAG, "isDrawUnMarked changed $value")
                field = value
                invalidate()
            }
        }

    // 地图旋转角度
    private var mapRotateDegree: Int = 0

    // 地图view
    private var parentView: YSSweepingRobotV3Map? = null

    /**
     * Scratch x/y pair reused by processPosition for each gate, so no array is allocated per
     * point.
     */
    private val tempFloatArray by lazy(LazyThreadSafetyMode.NONE) {
        FloatArray(2)
    }

    // 当前所有的异常门信息
    private val gateList = ArrayList<Gate>()

    // 图片实际图像到view的矩阵
    private val transformedMatrix = Matrix()

    // 图片实际图像到view的矩阵(中心旋转)
    private val bitmapMatrix by lazy(LazyThreadSafetyMode.NONE) {
        // Rebuilt for every gate in onDraw. After drawing it holds the last gate's transform.
        Matrix()
    }

    // 绘制门标时的旋转矩阵
    private val rotateMatrix by lazy(LazyThreadSafetyMode.NONE) {
        Matrix()
    }

    // 门标bitmap
    private val gateBitmap by lazy(LazyThreadSafetyMode.NONE) {
        // Decoded on first draw. Half its width serves as the pivot for both axes in onDraw.
        BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_icon_gate)
    }

    // 图片画笔
    private val bitmapPaint by lazy(LazyThreadSafetyMode.NONE) {
        // Its alpha is overwritten for each gate before drawing.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    }

    // view缩放率(与地图进行同步)
    private var viewScale = 1f

    // 框框画笔
    private val outlinePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#FF5C5C")
            strokeWidth = 2.0f.dp2px()
        }
    }
    /**
     * Added on every side of the icon bounds to give the outline and stored outlineRect some room.
     */
    private val outlinePadding = 2f.dp2px()
    private val outlineRadius = 4f.dp2px()
    /**
     * Enlarges each gate's hit area in onClickGate by this amount on every side.
     */
    private val touchPadding = 8f.dp2px()

    // 临时绘制矩形
    private val touchRect by lazy(LazyThreadSafetyMode.NONE) {
        RectF()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This cast throws if the parent is not a YSSweepingRobotV3Map. A non-null parentView is
        // what lets setData and transform compute positions.
        parentView = parent as YSSweepingRobotV3Map
    }

    @MainThread
    fun clearSelected() {
        LogUtil.debugLog(TAG, "clearSelected")
        // Redraws only if at least one gate was actually deselected.
        var changed = false
        gateList.forEach {
            if (it.isSelected) {
                it.isSelected = false
                changed = true
            }
        }
        if (changed) {
            invalidate()
        }
    }

    @MainThread
    fun clearData() {
        LogUtil.debugLog(TAG, "clearData()")
        gateList.clear()
        invalidate()
    }

    /**
     * Only stores the factor without invalidating, so it shows at the next draw, where it
     * multiplies the icon scale.
     */
    fun changeScale(scale: Float) {
        viewScale = scale
    }

    @MainThread
    fun transform(matrix: Matrix) {
        // The matrix is copied even before attach, so a later setData can use it.
        transformedMatrix.set(matrix)
        if (parentView == null) return
        // With no gates there is nothing to recompute or redraw.
        if (gateList.isNotEmpty()) {
            gateList.forEach {
                processPosition(it)
            }
            invalidate()
        }
    }

    /**
     * 获取当前view上的点对应的门标
     */
    @MainThread
    fun onClickGate(ex: Float, ey: Float): Gate? {
        LogUtil.debugLog(TAG, "onClickGate $ex, $ey")
        var result: Gate? = null
        var changed = false
        // 获取local的一份, 避免影响更新
        gateList.toList().forEach {
            // outlineRect is filled by onDraw, so this assumes the gate has been drawn at least
            // once. Its bounds are from that last draw.
            val rect = it.outlineRect!!
            touchRect.set(rect)
            touchRect.outset(touchPadding, touchPadding)
            // Mirrors onDraw's skip rules so that hidden gates cannot be tapped.
            val isDrawn = it.viewX > 0 && it.viewY > 0 &&
                    (isDrawUnMarked || !it.cloudCtrlBoxSerial.isNullOrEmpty())
            // Every gate whose padded rect contains the point becomes selected, and the last such
            // gate in list order is returned. All other gates are deselected.
            if (isDrawn && touchRect.contains(ex, ey)) {
                result = it
                if (!it.isSelected) {
                    it.isSelected = true
                    changed = true
                }
            } else if (it.isSelected) {
                it.isSelected = false
                changed = true
            }
        }
        if (changed) {
            invalidate()
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (gateList.isEmpty()) {
            return
        }
        val bitWidth = gateBitmap.width.toFloat()
        val bitHeight = gateBitmap.height.toFloat()
        // Used as the pivot on both axes. For a 48-pixel-wide icon the pivot is (24, 24).
        val bitCenterX = bitWidth * 0.5f
        gateList.forEach {
            val cx = it.viewX
            val cy = it.viewY
            // 左上不可见
            if (cx <= 0 || cy <= 0) {
                return@forEach
            }
            // 设置透明度
            val alpha = if (isDrawUnMarked) {
                // 绘制未绑定的
                if (it.cloudCtrlBoxSerial.isNullOrEmpty()) 0x80 else 0xff
            } else {
                // 成功绑定才允许绘制
                if (it.cloudCtrlBoxSerial.isNullOrEmpty()) {
                    return@forEach
                }
                0xff
            }
            // Example: a gate width of 70 gives 0.01 × (30 + 70) = 1.0 in map size.
            val mapSize = 0.01f * (GATE_GAP + it.width)
            val viewMapScale = parentView!!.mapSizeToPureViewSize(mapSize)
            // The drawn width is bitWidth × scale = viewMapScale × viewScale. Example: a 48-pixel
            // icon with viewMapScale 60 and viewScale 1 gives scale 60 × 0.5 / 24 = 1.25, so it is
            // drawn 60 pixels wide.
            val scale = viewMapScale * 0.5f / bitCenterX * viewScale
            val theta = it.theta
            //不知道为啥这个地会者翻转
            val rotateDegree = SweepRobotUtils.normalizeAngle(360 - theta + mapRotateDegree)
            // Rotating and scaling about the pivot, then translating by (cx − pivot, cy − pivot),
            // centres the icon on (cx, cy).
            bitmapMatrix.setRotate(rotateDegree.toFloat(), bitCenterX, bitCenterX)
            bitmapMatrix.postScale(scale, scale, bitCenterX, bitCenterX)
            bitmapMatrix.postTranslate(cx - bitCenterX, cy - bitCenterX)
            bitmapPaint.alpha = alpha
            canvas.drawBitmap(gateBitmap, bitmapMatrix, bitmapPaint)

            // 设置点中框的位置
            val rect = it.outlineRect!!
            // Stores the axis-aligned bounds of the rotated icon plus padding. onClickGate
            // hit-tests against these.
            rect.set(0f, 0f, bitWidth, bitHeight)
            bitmapMatrix.mapRect(rect)
            rect.outset(outlinePadding, outlinePadding)

            if (it.isSelected) {
                // Undoing the rotation about (cx, cy) gives the unrotated icon bounds. Drawing
                // them through a pure rotation makes the outline turn with the icon.
                rotateMatrix.set(bitmapMatrix)
                rotateMatrix.postRotate(-rotateDegree.toFloat(), cx, cy)
                touchRect.set(0f, 0f, bitWidth, bitHeight)
                rotateMatrix.mapRect(touchRect)
                touchRect.outset(outlinePadding, outlinePadding)
                rotateMatrix.setRotate(rotateDegree.toFloat(), cx, cy)
                val sc = canvas.save()
                try {
                    // concat keeps the existing canvas matrix; restoreToCount in finally undoes
                    // it before the next gate is drawn.
                    canvas.concat(rotateMatrix)
                    canvas.drawRoundRect(touchRect, outlineRadius, outlineRadius, outlinePaint)
                } finally {
                    canvas.restoreToCount(sc)
                }
            }
        }
    }

    /**
     * 计算异常门映射到真实view上的坐标
     */
    private fun processPosition(gate: Gate) {
        // Requires the view to be attached. Both callers return early while parentView is null.
        val viewMap = parentView!!
        tempFloatArray[0] = viewMap.getMapToViewX(gate.x)
        tempFloatArray[1] = viewMap.getMapToViewY(gate.y)
        // Applies the pan/zoom matrix from transform to the base view coordinates.
        transformedMatrix.mapPoints(tempFloatArray)
        gate.viewX = tempFloatArray[0]
        gate.viewY = tempFloatArray[1]
    }

    /**
     * 设置异常门信息和地图旋转角度
     */
    @MainThread
    fun setData(gates: List<Gate>?, rotateDegree: Int) {
        // Logs -1 when gates is null. In that case the list is simply cleared.
        LogUtil.debugLog(TAG, "setData() ${gates?.size ?: -1}, $rotateDegree")
        mapRotateDegree = rotateDegree
        gateList.clear()
        if (gates != null) {
            gateList.addAll(gates)
        }
        // Before attach, gates are stored without view coordinates; they are computed on the first
        // transform() after attach.
        if (parentView == null) {
            // 还未附加到view上
            return
        }
        // 根据新的矩阵, 重新计算点的位置
        gateList.forEach {
            processPosition(it)
        }
        invalidate()
    }
}
