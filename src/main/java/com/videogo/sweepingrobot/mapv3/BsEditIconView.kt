/*
 * Draws a set of gate or lift icons over the sweeping-robot map and lets the user move, rotate,
 * resize and delete them, each icon's point, rotation, size and hit rectangles kept in a
 * BsIconEditAttrs. A touch-down hit-tests the selected icon's handles first and then the other
 * icons. A move drags or rotates the selected icon, and a touch-up either handles a click (select,
 * delete, open the size label) or snaps a finished rotation. onDraw rebuilds every outline, handle
 * and label rectangle each frame, so hit tests always use the last drawn geometry. The parent map
 * feeds pinch and pan through onTransformStart, onScale and onTranslate, and buildGateRnData or
 * buildLiftRnData turn icon centres back into map coordinates.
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
import com.videogo.sweepingrobot.entity.Gate
import com.videogo.sweepingrobot.entity.Lift
import com.videogo.sweepingrobot.utils.checkIsClick
import com.videogo.sweepingrobot.utils.dp2px
import com.videogo.sweepingrobot.utils.expandFromPoint
import com.videogo.sweepingrobot.utils.fillValue
import com.videogo.sweepingrobot.utils.outset
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.revertPointRotation
import com.videogo.sweepingrobot.utils.revertRectRotation
import com.videogo.sweepingrobot.utils.PointUtils
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.ViewUtils

import kotlin.math.abs

/**
 * Must sit directly inside a YSSweepingRobotV3Map: onAttachedToWindow casts the parent to that
 * type, and the build and size methods dereference it with !!.
 */
class BsEditIconView(context: Context) : View(context) {

    companion object {
        private const val TAG = "BsEditIconView"

        private const val INITIAL_ROTATION = 45

        const val SIZE_UNSET = -1

        private const val LENGTH_UNIT_CM = "cm"

        private const val ROTATION_THRESHOLD = 10

        const val UI_LAYER_GATE = "gate"

        const val UI_LAYER_LIFT = "lift"

        /**
         * Texts longer than four characters are cut to their first two plus "...", so "12345"
         * shows as "12..." while "1234" or "-100" stay whole.
         */
        private fun verifyText(text: String): String {
            if (text.length > 4) return "${text.substring(startIndex = 0, endIndex = 2)}..."
            return text
        }
    }

    /**
     * List order is draw order, so the last entry is painted on top; makeCurrentAtTop relies on
     * this.
     */
    private val editAttrsList = mutableListOf<BsIconEditAttrs>()

    val editAttrsCount: Int
        get() = editAttrsList.size

    /**
     * Subtracted in computeNewAddedOffset so icons that were already present do not push newly
     * placed icons further from the centre.
     */
    var preAddedCount: Int = 0

    /**
     * Fired when a drag or rotation ends, when an icon is deleted (with null as the second
     * argument) and when a new icon is placed.
     */
    var onChangeListener: ((BsEditIconView, BsIconEditAttrs?) -> Unit)? = null

    /**
     * Fired on a click on the size label of the selected, editing icon.
     */
    var onClickFloatRect: ((BsIconEditAttrs) -> Unit)? = null

    /**
     * Chooses the main bitmap and the size formula in acquireBitmapSize; the bitmap is cached on
     * first draw, so a later change does not swap it.
     */
    var bizType: String = ""

    private var parentView: YSSweepingRobotV3Map? = null

    var minSize = 0.0f

    private var mainIconBitmap: Bitmap? = null

    private val rotateIconBitmap: Bitmap by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_edit_rotate)
    }

    private val deleteIconBitmap: Bitmap by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_edit_delete)
    }

    private val bitmapPaint: Paint by lazy(LazyThreadSafetyMode.NONE) { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val deleteIconColor: Int = Color.parseColor("#FF3600")

    private val strokePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f.dp2px()
        }
    }

    private val fillPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    private val textBgColor: Int = Color.parseColor("#EFEFEF")

    private val textPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 12f.dp2px()
        }
    }

    private val outlineDashPathEffect: DashPathEffect by lazy(LazyThreadSafetyMode.NONE) {
        DashPathEffect(floatArrayOf(4f.dp2px(), 4f.dp2px()), 0f)
    }

    /**
     * Total pinch scale from onScale; it multiplies the drawn icon size and the outline padding.
     */
    var viewScale: Float = 1.0f

    /**
     * Diagonal step between successively placed new icons, multiplied by their count in
     * computeNewAddedOffset.
     */
    private val viewOffset: Float = 10f.dp2px()

    private val deleteLineLength: Float = 48f.dp2px()

    /**
     * Used instead of deleteLineLength when the size label is shown and the icon is drawn upside
     * down; see onDraw.
     */
    private val deleteLineLengthLong: Float = 88f.dp2px()

    private val outlineRectPadding: Float = 4f.dp2px()

    private val iconTouchPadding: Float = 4f.dp2px()

    private val rotateIconSize: Float = 12f.dp2px()

    private val roundRectRadius: Float = 6f.dp2px()

    private val roundRectWidth: Float = 32f.dp2px()

    private val roundRectHeight: Float = 28f.dp2px()

    private val roundRectBottom: Float = 16f.dp2px()

    private val textPadding: Float = 3f.dp2px()

    private val textRectWidth: Float = 28f.dp2px()

    /**
     * Scratch rectangle shared by onDraw, drawOutline and drawFloatRect, each of which overwrites
     * it, so its value is only valid until the next of these steps.
     */
    private val tempRect: RectF by lazy(LazyThreadSafetyMode.NONE) { RectF() }

    /**
     * Scratch point holder for mapping a touch or icon point through a matrix in place.
     */
    private val floatArray2: FloatArray by lazy(LazyThreadSafetyMode.NONE) { FloatArray(2) }

    private val invertedMatrix: Matrix by lazy(LazyThreadSafetyMode.NONE) { Matrix() }

    /**
     * Replaced, not concatenated, by each onScale or onTranslate call, so it holds only that one
     * transform.
     */
    private val transformMatrix: Matrix by lazy(LazyThreadSafetyMode.NONE) { Matrix() }

    private var touchDownX: Float = 0f

    private var touchDownY: Float = 0f

    private var touchDownTimeMills: Long = 0

    // 0: no action, 1: moving the icon, 4: rotating through the rotate handle
    private var actionMode: Int = 0

    private var currentEditAttrs: BsIconEditAttrs? = null

    private var touchMoveX: Float = 0f

    private var touchMoveY: Float = 0f

    /**
     * Icon hit by the last touch-down; moves act only if it is also the selected icon, and a click
     * selects it.
     */
    private var touchDownEditAttrs: BsIconEditAttrs? = null

    /**
     * Map rotation in degrees, added to the stored rotation both when drawing and when dragging
     * the rotate handle.
     */
    var mapRotateDegree: Int = 0

    /**
     * With no icons everything goes to the default handling. Otherwise the non-short-circuit `or`
     * still calls super for down, move and up, and the event counts as consumed if either side
     * takes it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (editAttrsList.isEmpty()) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return handleMotionDown(event = event) or super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                return handleMotionMove(event = event) or super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                return handleMotionUp(event = event) or super.onTouchEvent(event)
            }

            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Resets the gesture state, then tests the selected icon first so its handles win over icons
     * lying beneath them. Otherwise the first other icon in list order that is hit is recorded in
     * touchDownEditAttrs. It becomes selected here only when nothing was selected; switching from
     * another icon waits for the click in handleMotionUp.
     */
    private fun handleMotionDown(event: MotionEvent): Boolean {
        val motionX = event.x
        val motionY = event.y
        touchDownX = motionX
        touchDownY = motionY
        touchMoveX = motionX
        touchMoveY = motionY
        touchDownTimeMills = SystemClock.elapsedRealtime()
        touchDownEditAttrs = null
        actionMode = 0
        var touchConsumed = false
        currentEditAttrs?.let {
            touchConsumed = isConsumeTouchDown(editAttrs = it, ex = motionX, ey = motionY)
        }
        if (!touchConsumed) {
            // Iterates over a copy of the list.
            for (editAttrs in editAttrsList.toList()) {
                if (currentEditAttrs != editAttrs && isConsumeTouchDown(editAttrs, motionX, motionY)) {
                    if (currentEditAttrs == null) currentEditAttrs = editAttrs
                    return true
                }
            }
        }
        return touchConsumed
    }

    /**
     * The rotate, delete and outline rectangles are stored in the icon's unrotated frame (drawn
     * under outlineMatrix), so the touch is first mapped through the inverse of that matrix. The
     * size label is drawn unrotated and is tested with the raw touch. The priority order is
     * rotate, then delete or label, then outline. A delete or label hit leaves actionMode at 0, so
     * later moves do nothing. Empty rectangles of hidden handles never match.
     */
    private fun isConsumeTouchDown(editAttrs: BsIconEditAttrs, ex: Float, ey: Float): Boolean {
        floatArray2.fillValue(ex, ey)
        SweepRobotUtils.invertAndMapPoints(floatArray2, editAttrs.outlineMatrix, invertedMatrix)
        return when {
            editAttrs.rotateIconRect.contains(floatArray2[0], floatArray2[1]) -> {
                actionMode = 4
                true
            }

            editAttrs.deleteIconRect.contains(floatArray2[0], floatArray2[1]) ||
                    editAttrs.floatRoundRect.contains(ex, ey) -> {
                true
            }

            editAttrs.outlineRect.contains(floatArray2[0], floatArray2[1]) -> {
                actionMode = 1
                true
            }

            else -> {
                false
            }
        }.apply {
            if (this) touchDownEditAttrs = editAttrs
        }
    }

    /**
     * Only acts while a move or rotate mode is set and the finger went down on the selected icon
     * while it was editing.
     */
    private fun handleMotionMove(event: MotionEvent): Boolean {
        if (actionMode != 0) {
            currentEditAttrs?.let { editAttrs ->
                if (editAttrs.isEditing && currentEditAttrs == touchDownEditAttrs) {
                    val motionX = event.x
                    val motionY = event.y
                    when (actionMode) {
                        1 -> {
                            currentEditAttrs?.apply {
                                // Translates by the step since the last move event, not since
                                // touch-down, then stores the new finger position as the base for
                                // the next step.
                                translatePoint(motionX - touchMoveX, motionY - touchMoveY)
                                touchMoveX = motionX
                                touchMoveY = motionY
                                invalidate()
                                return true
                            }
                        }

                        4 -> {
                            currentEditAttrs?.apply {
                                // The rotate handle sits on the top-right corner of a square
                                // outline, diagonal from the centre, so INITIAL_ROTATION is added
                                // to the finger angle. The sum is wrapped into 0..360 and stored
                                // inverted with mapRotateDegree added, so onDraw's 360 - rotation
                                // + mapRotateDegree gives back the wrapped angle: a wrapped 75
                                // with map 0 stores 285 and draws at 75.
                                val degreeFrom = PointUtils.getRadianDegree(px, py, motionX, motionY)
                                val degree = INITIAL_ROTATION + degreeFrom
                                rotation = (
                                        360f - (if (degree < 0) degree + 360f else degree) +
                                                mapRotateDegree).toInt()
                                invalidate()
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * checkIsClick decides from the touch-down time and the distance moved. A drag or rotation
     * always reports a change. A click reports one only when it deletes an icon, and it is
     * consumed only if it hit a delete handle, a label or a touched icon.
     */
    private fun handleMotionUp(event: MotionEvent): Boolean {
        val motionX = event.x
        val motionY = event.y
        var consume = true
        val isClick = checkIsClick(touchDownTimeMills, SystemClock.elapsedRealtime(), touchDownX, touchDownY, motionX, motionY)
        var updateData = !isClick
        if (isClick) {
            consume = false
            var removeAttrs: BsIconEditAttrs? = null
            var needMak = false
            for (attrs in editAttrsList.toList()) {
                // Delete and label hits are only possible on the selected, editing icon; the
                // delete rectangle is tested in its unrotated frame and the label in raw
                // coordinates.
                if (currentEditAttrs == attrs && attrs.isEditing) {
                    floatArray2.fillValue(motionX, motionY)
                    SweepRobotUtils.invertAndMapPoints(floatArray2, attrs.outlineMatrix, invertedMatrix)
                    if (attrs.deleteIconRect.contains(floatArray2[0], floatArray2[1])) {
                        removeAttrs = attrs
                        currentEditAttrs = null
                        updateData = true
                        invalidate()
                        consume = true
                        break
                    } else if (attrs.floatRoundRect.contains(motionX, motionY)) {
                        onClickFloatRect?.invoke(attrs)
                        consume = true
                        break
                    }
                }
                // Clicking the icon hit on touch-down selects it. Any other selected icon stops
                // editing and needMak is set so the newly selected icon is raised to the top.
                // Re-clicking the current icon keeps it selected without reordering.
                if (touchDownEditAttrs == attrs) {
                    if (currentEditAttrs != null && currentEditAttrs != attrs) {
                        currentEditAttrs?.isEditing = false
                        needMak = true
                    }
                    currentEditAttrs = attrs.apply {
                        isEditing = true
                        invalidate()
                    }
                    consume = true
                    break
                }
            }
            // Removal is deferred until after the loop so the list is not changed while it is
            // being walked.
            removeAttrs?.let(editAttrsList::remove)
            if (needMak) currentEditAttrs?.let(this::makeCurrentAtTop)
        } else if (actionMode == 4) {
            currentEditAttrs?.apply {
                val degree = SweepRobotUtils.normalizeAngle(rotation)
                rotation = when {
                    abs(degree) < ROTATION_THRESHOLD || abs(degree - 360) < ROTATION_THRESHOLD -> {
                        0
                    }

                    abs(degree - 90) < ROTATION_THRESHOLD -> {
                        90
                    }

                    abs(degree - 180) < ROTATION_THRESHOLD -> {
                        180
                    }

                    abs(degree - 270) < ROTATION_THRESHOLD -> {
                        270
                    }

                    else -> {
                        degree
                    }
                }
                invalidate()
            }
        }
        // Cleared so the next move does nothing until a new touch-down hits something; after a
        // delete the listener receives null.
        actionMode = 0
        if (updateData) onChangeListener?.invoke(this, currentEditAttrs)
        return consume
    }

    /**
     * Moving the icon to the end of the list makes it drawn last, so it is painted over the
     * others.
     */
    private fun makeCurrentAtTop(editAttrs: BsIconEditAttrs) {
        editAttrsList.remove(editAttrs)
        editAttrsList.add(editAttrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentView = parent as YSSweepingRobotV3Map
    }

    @MainThread
    fun onTransformStart() {
        // Call at the start of each pinch or pan: transformPoint maps every icon from originalPx
        // and originalPy, and each call applies only the single scale or translate just set.
        editAttrsList.forEach(BsIconEditAttrs::transformStart)
    }

    @MainThread
    fun onScale(scale: Float, totalScale: Float, pivotX: Float, pivotY: Float) {
        // totalScale, not the incremental scale, is kept because onDraw sizes icons absolutely
        // from viewScale.
        viewScale = totalScale
        transformMatrix.setScale(scale, scale, pivotX, pivotY)
        if (editAttrsList.isNotEmpty()) {
            transformPoint()
            invalidate()
        }
    }

    @MainThread
    fun onTranslate(dx: Float, dy: Float) {
        transformMatrix.setTranslate(dx, dy)
        if (editAttrsList.isNotEmpty()) {
            transformPoint()
            invalidate()
        }
    }

    /**
     * The icon is appended, so it is drawn on top. computeNewAddedOffset places it only if its
     * point is not yet valid and the view has a size; otherwise onSizeChanged retries for the last
     * icon.
     */
    @MainThread
    fun addIconEditAttrs(iconEditAttrs: BsIconEditAttrs) {
        LogUtil.debugLog(TAG, "addIconEditAttrs $iconEditAttrs")
        editAttrsList.add(iconEditAttrs)
        computeNewAddedOffset(iconEditAttrs)
        invalidate()
    }

    /**
     * Each icon centre is mapped through the inverse of the parent's view matrix, converted to map
     * units, and has the map rotation undone. IDs default to -1 when missing or not stored as Long
     * (an Int value also fails the as? Long cast), and the serial defaults to null. Rotation is
     * passed as stored and size as a Float.
     */
    fun buildGateRnData(): List<Gate> {
        val gates = mutableListOf<Gate>()
        val viewMatrix = parentView!!.viewMatrix
        val mapData = parentView!!.mapData
        val degree = mapData.rotateDegree
        val mapX = mapData.x
        val mapY = mapData.y
        val mapWidth = mapData.w
        val mapHeight = mapData.h
        val pointFTemp = PointF()
        for (attrs in editAttrsList) {
            floatArray2.fillValue(attrs.px, attrs.py)
            SweepRobotUtils.invertAndMapPoints(floatArray2, viewMatrix, invertedMatrix)
            pointFTemp.set(
                parentView!!.getViewToMapX(floatArray2[0]),
                parentView!!.getViewToMapY(floatArray2[1]),
            )
            revertPointRotation(degree, mapX, mapY, mapWidth, mapHeight, pointFTemp)
            val paramMap = attrs.paramMap
            val id: Long
            val sweeperBoxGateId: Long
            val boxSerial: String?
            if (paramMap != null) {
                id = paramMap["boxGateID"] as? Long ?: -1
                sweeperBoxGateId = paramMap["sweeperGateID"] as? Long ?: -1
                boxSerial = paramMap["cloudCtrlBoxSerial"] as? String
            } else {
                id = -1L
                sweeperBoxGateId = -1L
                boxSerial = null
            }
            gates += Gate(id, sweeperBoxGateId, pointFTemp.x,
                    pointFTemp.y, attrs.rotation, attrs.size.toFloat(), boxSerial)
        }
        return gates
    }

    /**
     * Same point conversion as buildGateRnData; a lift carries no size, and liftID keeps -1 unless
     * paramMap holds a Long under that key.
     */
    fun buildLiftRnData(): List<Lift> {
        val lifts = mutableListOf<Lift>()
        val viewMatrix = parentView!!.viewMatrix
        val mapData = parentView!!.mapData
        val degree = mapData.rotateDegree
        val mapX = mapData.x
        val mapY = mapData.y
        val mapWidth = mapData.w
        val mapHeight = mapData.h
        val pointFTemp = PointF()
        for (attrs in editAttrsList) {
            floatArray2.fillValue(attrs.px, attrs.py)
            SweepRobotUtils.invertAndMapPoints(floatArray2, viewMatrix, invertedMatrix)
            pointFTemp.set(
                parentView!!.getViewToMapX(floatArray2[0]),
                parentView!!.getViewToMapY(floatArray2[1]),
            )
            revertPointRotation(degree, mapX, mapY, mapWidth, mapHeight, pointFTemp)
            var liftId = -1L
            var liftSerial: String? = null
            attrs.paramMap?.apply {
                liftId = this["liftID"] as? Long ?: liftId
                liftSerial = this["liftSerial"] as? String
            }
            lifts += Lift(liftId, pointFTemp.x, pointFTemp.y, attrs.rotation, liftSerial)
        }
        return lifts
    }

    /**
     * Returns the first non-null, non-empty message in list order, or an empty string when no icon
     * has one.
     */
    fun retrieveErrorMessage(): String {
        for (attrs in editAttrsList.toList()) {
            when {
                attrs.message.isNullOrEmpty() -> continue
                else -> return attrs.message!!
            }
        }
        return ""
    }

    /**
     * Maps every icon's gesture-start point through the current transform and writes the result
     * back as its live point.
     */
    private fun transformPoint() {
        for (editAttrs in editAttrsList) {
            floatArray2.fillValue(editAttrs.originalPx, editAttrs.originalPy)
            transformMatrix.mapPoints(floatArray2)
            editAttrs.setPoint(floatArray2[0], floatArray2[1])
        }
    }

    /**
     * Icons added before layout could not be centred because width and height were 0, so the last
     * one is placed once the size is known.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (editAttrsList.isNotEmpty()) {
            computeNewAddedOffset(editAttrsList.last())
        }
    }

    /**
     * Skips icons whose point isMapPointValid accepts. New icons go to the view centre, shifted
     * diagonally by viewOffset per earlier new icon. With 3 icons and preAddedCount 1, count is 1,
     * so the icon lands at centre plus 10dp on both axes. The placed icon becomes the only editing
     * one and the listener is told.
     */
    private fun computeNewAddedOffset(editAttrs: BsIconEditAttrs) {
        if (ViewUtils.isMapPointValid(editAttrs.px, editAttrs.py)) return
        val viewWidth = width
        val viewHeight = height
        if (viewWidth <= 0 || viewHeight <= 0) return
        val count = editAttrsList.size - preAddedCount - 1
        val offset = viewOffset * count
        editAttrs.initPoint(viewWidth * 0.5f + offset, viewHeight * 0.5f + offset)
        currentEditAttrs?.isEditing = false
        editAttrs.isEditing = true
        currentEditAttrs = editAttrs
        onChangeListener?.invoke(this, editAttrs)
    }

    /**
     * Decoded once and cached; for any bizType other than lift or gate it stays null, so only the
     * outline and handles are drawn.
     */
    private fun getMainIconBitmap(): Bitmap? {
        if (mainIconBitmap == null) {
            mainIconBitmap = when (bizType) {
                UI_LAYER_LIFT -> BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_icon_lift)
                UI_LAYER_GATE -> BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_icon_gate)
                else -> null
            }
        }
        return mainIconBitmap
    }

    /**
     * For each icon, the rotation about its centre is written into outlineMatrix, which the touch
     * code reuses for hit testing. The icon and outline are drawn under that matrix and their
     * rectangles stored in the unrotated frame. The canvas is then restored, so the size label is
     * drawn upright. The label shows only for a non-negative size on the editing icon while it is
     * not being rotated.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (editAttrs in editAttrsList) {
            val isBgVisible = editAttrs.size >= 0 && editAttrs.isEditing && actionMode != 4
            val newMatrix = editAttrs.outlineMatrix
            val saveCount = canvas.save()
            try {
                val px = editAttrs.px
                val py = editAttrs.py
                // Rotation 30 with map 0 gives 330; normalizeAngle wraps sums that leave 0..360,
                // for example when mapRotateDegree is added.
                val rotateDegree = SweepRobotUtils.normalizeAngle(360 - editAttrs.rotation + mapRotateDegree).toFloat()
                newMatrix.setRotate(rotateDegree, px, py)
                canvas.setMatrix(newMatrix)
                val halfDrawSize = acquireBitmapSize(editAttrs = editAttrs) * 0.5f * viewScale
                tempRect.expandFromPoint(px, py, halfDrawSize)
                getMainIconBitmap()?.let {
                    canvas.drawBitmap(it, null, tempRect, bitmapPaint)
                }
                val halfPadding = outlineRectPadding * viewScale
                tempRect.outset(halfPadding, halfPadding)
                editAttrs.outlineRect.set(tempRect)
                if (editAttrs.isEditing) {
                    // At drawn angles between 135 and 225 the delete line points upward on screen,
                    // toward the upright label above the icon, so the longer line carries the
                    // delete handle past it.
                    val length = if (isBgVisible && rotateDegree > 135 && rotateDegree < 225) {
                        deleteLineLengthLong
                    } else {
                        deleteLineLength
                    }
                    drawOutline(canvas, editAttrs, length)
                } else {
                    // Cleared rectangles make hidden handles impossible to hit in
                    // isConsumeTouchDown.
                    editAttrs.rotateIconRect.setEmpty()
                    editAttrs.deleteIconRect.setEmpty()
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
            if (isBgVisible) {
                drawFloatRect(canvas, editAttrs)
            } else {
                editAttrs.floatRoundRect.setEmpty()
            }
        }
    }

    /**
     * Draws a dashed outline, a rotate handle centred on its top-right corner, and a delete handle
     * at the end of a solid line from the bottom centre. Each handle's touch rectangle is its
     * drawn square enlarged by iconTouchPadding, so hits are a little more forgiving than the
     * artwork. Color and path effect are reset on each call because strokePaint is shared.
     */
    private fun drawOutline(canvas: Canvas, editAttrs: BsIconEditAttrs, lineLength: Float) {
        strokePaint.color = Color.WHITE
        strokePaint.pathEffect = outlineDashPathEffect
        val outlineRect = editAttrs.outlineRect
        canvas.drawRect(outlineRect, strokePaint)
        tempRect.expandFromPoint(outlineRect.right, outlineRect.top, rotateIconSize,)
        canvas.drawBitmap(rotateIconBitmap, null, tempRect, bitmapPaint)
        tempRect.outset(iconTouchPadding, iconTouchPadding)
        editAttrs.rotateIconRect.set(tempRect)
        strokePaint.color = deleteIconColor
        strokePaint.pathEffect = null
        val px = outlineRect.centerX()
        val startY = outlineRect.bottom
        val endY = startY + lineLength
        canvas.drawLine(px, startY, px, endY, strokePaint)
        tempRect.expandFromPoint(px, endY, rotateIconSize)
        canvas.drawBitmap(deleteIconBitmap, null, tempRect, bitmapPaint)
        tempRect.outset(iconTouchPadding, iconTouchPadding)
        editAttrs.deleteIconRect.set(tempRect)
    }

    /**
     * The label is placed in screen space: the rotated outline's bounding box comes from mapping
     * outlineMatrix, and the label is centred horizontally over it, roundRectBottom above its top,
     * 2 * roundRectWidth wide and roundRectHeight tall. The size number sits centred in an inner
     * box on the left and the unit text is right-aligned.
     */
    private fun drawFloatRect(canvas: Canvas, editAttrs: BsIconEditAttrs) {
        editAttrs.outlineMatrix.mapRect(tempRect, editAttrs.outlineRect)
        val px = tempRect.centerX()
        val baseY = tempRect.top - roundRectBottom
        editAttrs.floatRoundRect.apply {
            set(
                /* left = */ px - roundRectWidth,
                /* top = */ baseY - roundRectHeight,
                /* right = */ px + roundRectWidth,
                /* bottom = */ baseY,
            )
            fillPaint.color = Color.WHITE
            canvas.drawRoundRect(/* rect = */ this, /* rx = */ roundRectRadius,
                /* ry = */ roundRectRadius, /* paint = */ fillPaint)
        }
        val text = verifyText(editAttrs.size.toString())
        val textWidth = textPaint.measureText(text)
        val textWidthHalf = textWidth * 0.5f
        val textRectLeft = editAttrs.floatRoundRect.left + textPadding
        tempRect.set(
            /* left = */ textRectLeft,
            /* top = */ editAttrs.floatRoundRect.top + textPadding,
            /* right = */ textRectLeft + textRectWidth + textPadding,
            /* bottom = */ editAttrs.floatRoundRect.bottom - textPadding,
        )
        fillPaint.color = textBgColor
        canvas.drawRoundRect(/* rect = */ tempRect, /* rx = */ roundRectRadius,
            /* ry = */ roundRectRadius, /* paint = */ fillPaint)
        val textBaseY = ViewUtils.getBaseLineY(textPaint, tempRect.centerY())
        canvas.drawText(text, tempRect.centerX() - textWidthHalf, textBaseY, textPaint)
        canvas.drawText(LENGTH_UNIT_CM,
            editAttrs.floatRoundRect.right - textPaint.measureText(LENGTH_UNIT_CM) - textPadding,
            textBaseY, textPaint)
    }

    /**
     * Changes the selected icon's size in place without calling onChangeListener; for gates this
     * also resizes the drawn icon through acquireBitmapSize.
     */
    @MainThread
    fun setSizeText(size: Int) {
        LogUtil.debugLog(TAG, "setSizeText $size")
        currentEditAttrs?.apply {
            this.size = size
            invalidate()
        }
    }

    /**
     * For gates the map size is (size + 30) * 0.01, so size 70 gives 1.0; other types use a fixed
     * 1.2. onDraw then halves the view size returned by the parent and multiplies it by viewScale.
     */
    private fun acquireBitmapSize(editAttrs: BsIconEditAttrs): Float {
        val radius = when (bizType) {
            UI_LAYER_GATE -> (editAttrs.size + 30f) * 0.01f
            else -> 1.2f
        }
        return parentView!!.mapSizeToPureViewSize(radius)
    }
}
