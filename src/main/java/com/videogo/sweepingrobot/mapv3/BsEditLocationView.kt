/*
 * Draws a list of location markers over a map and turns touches into selecting, dragging and
 * deleting them. Markers live in editAttrsList in drawing order. onDraw recomputes each marker's
 * outlineRect, and for the marker being edited also its deleteRect, so the touch handlers hit-test
 * against the geometry of the last frame. A gesture runs down, then move, then up: down picks the
 * pressed marker and the mode, move drags that marker only if it is already the editing one, and
 * up turns a click into a select or a delete and notifies onChangeListener. Map gestures arrive
 * through onTransformStart, onScale and onTranslate, which move every marker, and buildRnData maps
 * the current view positions back into map coordinates.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.annotation.MainThread

import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.utils.checkIsClick
import com.videogo.sweepingrobot.utils.dp2px
import com.videogo.sweepingrobot.utils.expandFromPoint
import com.videogo.sweepingrobot.utils.fillValue
import com.videogo.sweepingrobot.utils.outset
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.revertPointRotation
import com.videogo.sweepingrobot.utils.revertRectRotation
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.ViewUtils

class BsEditLocationView(context: Context) : View(context) {
    var maxSize = 0f
    var minSize = 0f
    /** @param editAttrs 当前被编辑的，可能为null */
    var onChangeListener: ((BsEditLocationView, BsLocationEditAttrs?) -> Unit)? = null

    /**
     * Either MODE_NONE or MODE_TRANSLATE; it becomes MODE_TRANSLATE only when a press lands inside
     * a marker's outline, and every up resets it.
     */
    private var actionMode = MODE_NONE
    private var touchDownTimeMills = 0L
    /**
     * Position of the last applied drag step, so each move translates by the distance since the
     * previous move rather than since the down.
     */
    private var touchMoveX = 0f
    private var touchMoveY = 0f
    /**
     * Down position and time, which checkIsClick compares with the up to tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /** 触摸到的，可以为任意状态 */
    private var touchDownEditAttrs: BsLocationEditAttrs? = null
    /** 当前正在编辑的，可能为null */
    private var currentEditAttrs: BsLocationEditAttrs? = null

    private val deleteIconBitmap: Bitmap by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_edit_delete)
    }
    private val locationIconBitmap: Bitmap by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_edit_location)
    }
    private val bitmapPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    }
    private val strokePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f.dp2px()
        }
    }
    /**
     * Equal 4dp dash and 4dp gap for the outline of the editing marker.
     */
    private val outlineDashPathEffect: DashPathEffect by lazy(LazyThreadSafetyMode.NONE) {
        val interval = 4f.dp2px()
        DashPathEffect(floatArrayOf(interval, interval), 0f)
    }

    // 顺序是在操作过的显示顺序
    private val editAttrsList = mutableListOf<BsLocationEditAttrs>()

    /**
     * Step by which each newly added marker is shifted from the view centre so that new markers do
     * not stack exactly.
     */
    private val viewOffset = 10f.dp2px()
    /** 边框的内边距 */
    private val outlineRectPadding = 8f.dp2px()
    /** 位置图标的大小（正方形） */
    private val locationIconSize = 28f.dp2px()
    /** 位图的内边距（顶部和底部） */
    private val bitmapPadding = 2f.dp2px()
    /** 删除图标触摸区域的外扩距离 */
    private val iconTouchPadding = 4f.dp2px()
    /** 删除线长度 */
    private val deleteLineLength = 40f.dp2px()
    /** 删除图标大小 */
    private val deleteIconSize = 12f.dp2px()
    private val deleteIconColor = Color.parseColor("#FF3600")

    /**
     * Shared scratch objects that each use overwrites, so their values do not carry over between
     * calls.
     */
    private val floatArray2: FloatArray by lazy(LazyThreadSafetyMode.NONE) { FloatArray(2) }
    private val transformMatrix: Matrix by lazy(LazyThreadSafetyMode.NONE) { Matrix() }
    private val invertedMatrix: Matrix by lazy(LazyThreadSafetyMode.NONE) { Matrix() }
    private val tempRect: RectF by lazy(LazyThreadSafetyMode.NONE) { RectF() }

    companion object {
        private const val TAG = "BsEditLocationView"

        private const val MODE_NONE = 0
        private const val MODE_TRANSLATE = 1
    }

    /**
     * 求编辑模式下，新地点初始位置偏移量
     */
    private fun computeNewAddedOffset(editAttrs: BsLocationEditAttrs) {
        // A marker that already has a valid point keeps its position; only unplaced markers are
        // centred.
        if (ViewUtils.isMapPointValid(editAttrs.px, editAttrs.py)) {
            return
        }
        val width = width
        val height = height
        // Before layout, width and height are 0, so placement waits and onSizeChanged retries it
        // for the last added marker.
        if (width > 0 && height > 0) {
            // 对宽高的偏移量，用来错开新地点
            val offset = viewOffset * (editAttrsList.size - 1)
            editAttrs.initPoint(offset + width * 0.5f, offset + height * 0.5f)
            // The newly placed marker takes over editing from the previous one, and the listener
            // is told about it.
            currentEditAttrs?.isEditing = false
            editAttrs.isEditing = true
            currentEditAttrs = editAttrs
            onChangeListener?.invoke(this, editAttrs)
        }
    }

    private fun drawOutline(canvas: Canvas, editAttrs: BsLocationEditAttrs) {
        strokePaint.color = Color.WHITE
        strokePaint.pathEffect = outlineDashPathEffect
        canvas.drawRect(editAttrs.outlineRect, strokePaint)

        // 绘制底部删除线及图标
        val outlineRect = editAttrs.outlineRect
        val drawY = outlineRect.bottom
        val drawX = outlineRect.centerX()
        strokePaint.color = deleteIconColor
        strokePaint.pathEffect = null
        canvas.drawLine(drawX, drawY, drawX, drawY + deleteLineLength, strokePaint)
        // The delete icon is centred on the end of the line.
        tempRect.expandFromPoint(drawX, drawY + deleteLineLength, deleteIconSize)
        canvas.drawBitmap(deleteIconBitmap, null, tempRect, bitmapPaint)
        // deleteRect is refreshed only while the marker is drawn in editing state, so a delete tap
        // is tested against the last drawn frame.
        tempRect.outset(iconTouchPadding, iconTouchPadding)
        editAttrs.deleteRect.set(tempRect)
    }

    private fun handleMotionDown(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y

        touchDownX = touchX
        touchDownY = touchY
        touchMoveX = touchX
        touchMoveY = touchY

        // Reset at every down so that a mode or target from the previous gesture cannot carry
        // over.
        touchDownTimeMills = SystemClock.elapsedRealtime()
        touchDownEditAttrs = null
        actionMode = MODE_NONE
        // The marker being edited is tested first, so it wins over other markers that overlap it.
        var consumed = currentEditAttrs?.let { isConsumeTouchDown(it, touchX, touchY) } ?: false
        if (!consumed) {
            // 依次检查其他编辑点
            for (editAttrs in editAttrsList.toList()) {
                if (currentEditAttrs == editAttrs) {
                    continue
                }
                if (isConsumeTouchDown(editAttrs, touchX, touchY)) {
                    // With nothing selected, the pressed marker becomes current here, but
                    // isEditing is only set on up, so it cannot be dragged in the same gesture.
                    if (currentEditAttrs == null) {
                        currentEditAttrs = editAttrs
                    }
                    consumed = true
                    break
                }
            }
        }
        return consumed
    }

    private fun handleMotionMove(event: MotionEvent): Boolean {
        val currentEditAttrs = currentEditAttrs
        var consumed = false
        // Dragging needs an active mode, a current marker that is editing, and that same marker
        // pressed on down; pressing an unselected marker and moving does nothing.
        if (actionMode != MODE_NONE && currentEditAttrs != null && currentEditAttrs.isEditing && currentEditAttrs == touchDownEditAttrs) {
            val touchX = event.x
            val touchY = event.y
            if (actionMode == MODE_TRANSLATE) {
                this.currentEditAttrs!!.translatePoint(touchX - touchMoveX, touchY - touchMoveY)
                touchMoveX = touchX
                touchMoveY = touchY
                invalidate()
                consumed = true
            }
        }
        return consumed
    }

    private fun handleMotionUp(event: MotionEvent): Boolean {
        val touchUpX = event.x
        val touchUpY = event.y
        // The click decision uses the elapsed time and the distance between down and up.
        val isClick = checkIsClick(
            touchDownTimeMills, SystemClock.elapsedRealtime(),
            touchDownX, touchDownY, touchUpX, touchUpY
        )
        var consumed = false
        var needNotify = false
        if (isClick) {
            var selectedTopEditAttrs = false
            var removedEditAttrs: BsLocationEditAttrs? = null
            for (editAttrs in editAttrsList.toList()) {
                // 点击删除按钮
                if (currentEditAttrs == editAttrs && editAttrs.isEditing && editAttrs.deleteRect.contains(
                        touchUpX,
                        touchUpY
                    )
                ) {
                    needNotify = true
                    consumed = true
                    // Clearing current means the listener is later called with null after a
                    // delete.
                    currentEditAttrs = null
                    removedEditAttrs = editAttrs
                    invalidate()
                    break
                }
                // The tapped marker becomes the editing one; if another marker was current, that
                // one is deselected. A plain selection sets no needNotify flag.
                if (touchDownEditAttrs == editAttrs) {
                    if (currentEditAttrs != null && currentEditAttrs != editAttrs) {
                        currentEditAttrs!!.isEditing = false
                        selectedTopEditAttrs = true
                    }
                    editAttrs.isEditing = true
                    currentEditAttrs = editAttrs
                    invalidate()
                    consumed = true
                    break
                }
            }
            // Removal happens after the loop, once the marker to drop is known.
            if (removedEditAttrs != null) {
                editAttrsList.remove(removedEditAttrs)
            }
            // The newly selected marker moves to the end of the list so it is drawn last, on top.
            // A marker that became current on down is not moved.
            if (selectedTopEditAttrs) {
                makeCurrentAtTop(currentEditAttrs!!)
            }
        } else {
            // A non-click with an active mode is the end of a drag, so the final position is
            // reported.
            if (actionMode != MODE_NONE) {
                needNotify = true
                consumed = true
            }
        }
        actionMode = MODE_NONE
        if (needNotify) {
            onChangeListener?.invoke(this, currentEditAttrs)
        }
        return consumed
    }

    /** 按下位置在删除区域或边框内即消费，边框内进入平移模式 */
    private fun isConsumeTouchDown(editAttrs: BsLocationEditAttrs, ex: Float, ey: Float): Boolean {
        var consumed = true
        if (!(editAttrs.isEditing && editAttrs.deleteRect.contains(ex, ey))) {
            if (editAttrs.outlineRect.contains(ex, ey)) {
                actionMode = MODE_TRANSLATE
            } else {
                consumed = false
            }
        }
        if (consumed) {
            touchDownEditAttrs = editAttrs
        }
        return consumed
    }

    private fun makeCurrentAtTop(editAttrs: BsLocationEditAttrs) {
        editAttrsList.remove(editAttrs)
        editAttrsList.add(editAttrs)
    }

    /**
     * The matrix is applied to originalPx/originalPy and replaces the current positions, so each
     * onScale or onTranslate gives the whole transform from those originals instead of adding to
     * the last call.
     */
    private fun transformPoint() {
        for (editAttrs in editAttrsList) {
            floatArray2.fillValue(editAttrs.originalPx, editAttrs.originalPy)
            transformMatrix.mapPoints(floatArray2)
            editAttrs.setPoint(floatArray2[0], floatArray2[1])
        }
    }

    /** 主线程添加编辑点 */
    @MainThread
    fun addLocationEditAttrs(locationEditAttrs: BsLocationEditAttrs) {
        LogUtil.debugLog(TAG, "addLocationEditAttrs $locationEditAttrs")
        editAttrsList.add(locationEditAttrs)
        computeNewAddedOffset(locationEditAttrs)
        invalidate()
    }

    /**
     * Returns one point per marker in list order, which changes as selected markers move to the
     * end: it inverts the view matrix, converts view to map coordinates, then undoes the map
     * rotation.
     */
    fun buildRnData(v3Map: YSSweepingRobotV3Map): List<PointF> {
        val rnData = ArrayList<PointF>()
        val viewMatrix = v3Map.viewMatrix
        val mapData = v3Map.mapData
        val rotateDegree = mapData.rotateDegree
        val mapX = mapData.x
        val mapY = mapData.y
        val mapW = mapData.w
        val mapH = mapData.h
        val pointF = PointF()
        for (editAttrs in editAttrsList) {
            floatArray2.fillValue(editAttrs.px, editAttrs.py)
            SweepRobotUtils.invertAndMapPoints(floatArray2, viewMatrix, invertedMatrix)
            pointF.set(
                v3Map.getViewToMapX(floatArray2[0]),
                v3Map.getViewToMapY(floatArray2[1])
            )
            revertPointRotation(rotateDegree, mapX, mapY, mapW, mapH, pointF)
            // A new PointF is added because pointF is reused on every iteration.
            rnData.add(PointF(pointF.x, pointF.y))
        }
        return rnData
    }

    fun getEditAttrsCount(): Int {
        return editAttrsList.size
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Draws the overlay into a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (editAttrs in editAttrsList) {
            val px = editAttrs.px
            val py = editAttrs.py
            val halfSize = locationIconSize * 0.5f
            // The icon's bottom sits bitmapPadding below (px, py); for example, with size 28dp and
            // padding 2dp it spans py-26dp to py+2dp, and the outline adds 8dp on every side.
            tempRect.set(px - halfSize, py - locationIconSize + bitmapPadding, px + halfSize, py  + bitmapPadding)
            editAttrs.outlineRect.run {
                set(tempRect)
                outset(outlineRectPadding, outlineRectPadding)
            }
            // Drawn before drawOutline, which reuses tempRect.
            canvas.drawBitmap(locationIconBitmap, null, tempRect, bitmapPaint)
            if (editAttrs.isEditing) {
                drawOutline(canvas, editAttrs)
            }
        }
    }

    @MainThread
    fun onScale(scale: Float, pivotX: Float, pivotY: Float) {
        // setScale replaces the matrix instead of concatenating to it.
        transformMatrix.setScale(scale, scale, pivotX, pivotY)
        if (editAttrsList.isNotEmpty()) {
            transformPoint()
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the last marker is retried; markers with valid points return early in
        // computeNewAddedOffset.
        if (editAttrsList.isNotEmpty()) {
            val lastEditAttrs = editAttrsList.last()
            computeNewAddedOffset(lastEditAttrs)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no markers the view falls back to default handling and adds no marker logic.
        if (editAttrsList.isEmpty()) {
            return super.onTouchEvent(event)
        }
        val consumed: Boolean
        // event.action is compared unmasked, so cancel and secondary-pointer events fall to the
        // else branch.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                consumed = handleMotionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                consumed = handleMotionMove(event)
            }
            MotionEvent.ACTION_UP -> {
                consumed = handleMotionUp(event)
            }
            else -> {
                consumed = false
            }
        }
        // The non-short-circuit or makes super.onTouchEvent run for every event.
        return super.onTouchEvent(event) or consumed
    }

    @MainThread
    fun onTransformStart() {
        for (editAttrs in editAttrsList) {
            editAttrs.transformStart()
        }
    }

    @MainThread
    fun onTranslate(distanceX: Float, distanceY: Float) {
        transformMatrix.setTranslate(distanceX, distanceY)
        if (editAttrsList.isNotEmpty()) {
            transformPoint()
            invalidate()
        }
    }

    /**
     * Returns the first non-empty message in list order, or an empty string if no marker has one.
     */
    fun retrieveErrorMessage(): String {
        for (editAttrs in editAttrsList.toList()) {
            val message = editAttrs.message
            if (!message.isNullOrEmpty()) {
                return message
            }
        }
        return ""
    }
}
