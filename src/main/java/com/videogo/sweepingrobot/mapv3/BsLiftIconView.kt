/*
 * Draws lift icons as an overlay inside a YSSweepingRobotV3Map and handles taps on them. setData
 * stores the lifts and the map rotation. processPosition turns each lift's map x/y into view
 * coordinates: first through the parent, then through the matrix passed to transform(). It writes
 * the result back into the Lift objects. onDraw builds a rotate-scale-translate matrix for each
 * icon and records the icon bounds in the lift's outlineRect. onClickLift later hit-tests against
 * those bounds, so clicks match the last drawn frame. The parent is captured only in
 * onAttachedToWindow, and positions are not computed before that.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.entity.Lift
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.dp2px
import com.videogo.sweepingrobot.utils.outset

/**
 * Description: 用来辅助绘制电梯图标的类
 */
class BsLiftIconView(context: Context) : View(context) {
    companion object {
        private const val TAG = "BsLiftIconView"
        /**
         * Passed to the parent's mapSizeToPureViewSize as 8 × 0.15 = 1.2 to size the icon.
         */
        const val LIFT_SIZE = 8f
    }

    /**
     * 是否需要绘制未被标记的电梯
     */
    var isDrawUnMarked: Boolean = false
        @MainThread
        set(value) {
            // Only a real change logs and triggers invalidate. Setting the same value again does
            // nothing.
            if (field != value) {
                LogUtil.debugLog(TAG, "isDrawUnMarked changed $value")
                field = value
                invalidate()
            }
        }

    // 主体View
    private var parentView: YSSweepingRobotV3Map? = null

    // 地图的旋转角度
    private var mapRotateDegree: Int = 0

    // 用来集中处理地图转换的xy坐标
    private val tempFloatArray by lazy(LazyThreadSafetyMode.NONE) {
        // Scratch buffer reused for every lift, so the position pass allocates nothing.
        FloatArray(2)
    }

    // 用来转换坐标的Matrix
    private val transformedMatrix = Matrix()

    // 电梯图标
    private val iconBitmap: Bitmap by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(resources, R.drawable.module_sweep_robot_icon_lift)
    }

    // 绘制icon的画笔
    private val bitmapPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(
            Paint.ANTI_ALIAS_FLAG or
                    Paint.FILTER_BITMAP_FLAG or
                    Paint.DITHER_FLAG
        )
    }

    // 绘制icon的matrix
    private val bitmapMatrix by lazy(LazyThreadSafetyMode.NONE) {
        Matrix()
    }

    // 用来按照需求转换矩形
    private val rotateMatrix by lazy(LazyThreadSafetyMode.NONE) {
        Matrix()
    }

    // 用来绘制电梯图片的尺寸
    private val bitmapDrawSize by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once, on the first draw, and then cached. It needs parentView to be set
        // already, and later size changes in the parent are not picked up.
        parentView!!.mapSizeToPureViewSize(LIFT_SIZE * 0.15f)
    }

    /**
     * Multiplies the icon size in transformBitmapMatrix. changeScale does not invalidate, so a new
     * value only shows on the next draw.
     */
    private var viewScale = 1f

    // 电梯数据
    private val liftPositionList = mutableListOf<Lift>()

    // 外圈画笔
    private val outlinePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(
            Paint.ANTI_ALIAS_FLAG
        ).apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#FF5C5C")
            strokeWidth = 2f.dp2px()
        }
    }

    // 外圈圆角
    private val outlineRadius = 4f.dp2px()

    // touch时候的padding
    private val touchPadding = 8f.dp2px()

    // 用来hit test的矩形
    private val touchRect by lazy(LazyThreadSafetyMode.NONE) {
        RectF()
    }

    /**
     * 设置电梯信息，用来设置整个电梯的数据
     * @param list 电梯数据
     * @param rotateDegree 地图旋转角度
     */
    @MainThread
    fun setData(list: List<Lift>?, rotateDegree: Int) {
        // Logs -1 when the list is null. A null list simply leaves the view empty.
        LogUtil.debugLog(TAG, "setData() size ${list?.size ?: -1}, $rotateDegree")
        mapRotateDegree = rotateDegree
        liftPositionList.clear()
        list?.let {
            liftPositionList.addAll(list)
        }
        // Before attach the lifts are stored but their viewX/viewY are not recomputed. A transform
        // call made after attach fills them in.
        if (parentView == null) return
        liftPositionList.forEach { processPosition(it) }
        invalidate()
    }

    /**
     * 根据电梯的地图坐标，计算其在view上的坐标
     */
    private fun processPosition(lift: Lift) {
        val lx = lift.x
        val ly = lift.y

        // 分开进行坐标系转换
        tempFloatArray[0] = parentView!!.getMapToViewX(lx)
        tempFloatArray[1] = parentView!!.getMapToViewY(ly)
        transformedMatrix.mapPoints(tempFloatArray)

        lift.viewX = tempFloatArray[0]
        lift.viewY = tempFloatArray[1]
    }

    /**
     * 根据旋转角度和标注位置，来变换图标的matrix
     * 这里需要把角度单独拿出来，不然显示会有问题
     * 因为软件中直接保存的是一个逆时针的角度，例如 90 度表示逆时针旋转了一个直角
     * 但是我们用起来会比较习惯顺时针，先把逆时针的角度转换成顺时针的角度进行绘制
     */
    private fun transformBitmapMatrix(lift: Lift, degree: Float): Boolean {
        val dx = lift.viewX
        val dy = lift.viewY
        // A lift whose viewX and viewY are both ≤ 0 counts as unplaced and is not drawn. For
        // example (0, 0) is skipped, but (-5, 10) is drawn.
        if (dx <= 0 && dy <= 0) return false

        // 获取基本的宽高数据信息
        val bitmapWidth = iconBitmap.width.toFloat()
        val bitmapHeight = iconBitmap.height.toFloat()
        // 以宽度的一半作为两个方向上的中心
        val centerX = bitmapWidth * 0.5f

        // 获取需要缩放图片大小的size
        val finalSize = (bitmapDrawSize * 0.5f) / centerX
        // 最终绘制的尺寸
        val finalDrawSize = finalSize * viewScale
        // 构建matrix
        // 首先进行旋转
        bitmapMatrix.setRotate(degree, centerX, centerX);
        bitmapMatrix.postScale(finalDrawSize, finalDrawSize, centerX, centerX)
        bitmapMatrix.postTranslate(dx - centerX, dy - centerX)
        // Stores the axis-aligned bounds of the transformed bitmap, which onClickLift uses as its
        // hit area.
        lift.outlineRect!!.apply {
            set(0f, 0f, bitmapWidth, bitmapHeight)
            bitmapMatrix.mapRect(this)
        }
        return true
    }

    /**
     * 改变缩放比例，用来实现动态辅助绘制不同scale下的电梯信息
     */
    fun changeScale(scale: Float) {
        viewScale = scale
    }

    /**
     * 根据坐标点击lift
     * @param ex 点击的viewX坐标
     * @param ey 点击的viewY坐标
     * @return 如果命中则返回命中的电梯，否则返回空
     */
    @MainThread
    fun onClickLift(ex: Float, ey: Float): Lift? {
        LogUtil.debugLog(TAG, "clickLift $ex, $ey")
        var clickitem: Lift? = null
        var redraw = false
        // A lift that is not hit is deselected. If several padded rects contain the tap, all of
        // them become selected and the last one in the list is returned.
        liftPositionList.toList().forEach { lift ->
            lift.outlineRect!!.let { rect ->
                touchRect.set(rect)
                // Adds 8 dp on each side so small icons are easier to tap.
                touchRect.outset(touchPadding, touchPadding)
                // Uses the same visibility rules as onDraw, so hidden or unplaced lifts cannot be
                // selected.
                val isDrawn = (isDrawUnMarked || !lift.liftSerial.isNullOrEmpty()) &&
                        !(lift.viewX <= 0 && lift.viewY <= 0)
                if (isDrawn && touchRect.contains(ex, ey)) {
                    if (!lift.isSelected) {
                        lift.isSelected = true
                        redraw = true
                    }
                    clickitem = lift
                } else {
                    if (lift.isSelected) {
                        lift.isSelected = false
                        redraw = true
                    }
                }
            }
        }

        // Redraws only when some lift's selection state actually changed.
        if (redraw) {
            invalidate()
        }
        return clickitem
    }

    @MainThread
    fun clearSelected() {
        LogUtil.debugLog(TAG, "clearSelected")
        var redraw = false
        liftPositionList.forEach {
            if (it.isSelected) {
                it.isSelected = false
                redraw = true
            }
        }
        if (redraw) {
            invalidate()
        }
    }

    /**
     * 变换矩阵
     * 需要依赖主view
     */
    @MainThread
    fun transform(matrix: Matrix) {
        transformedMatrix.set(matrix)
        // The matrix is stored even with no lifts or before attach, so a later setData still uses it.
        if (parentView == null) return
        if (liftPositionList.isNotEmpty()) {
            liftPositionList.forEach { lift -> processPosition(lift) }
            invalidate()
        }
    }

    @MainThread
    fun clearData() {
        LogUtil.debugLog(TAG, "clearData()")
        liftPositionList.clear()
        invalidate()
    }

    /**
     * The cast throws if the view is added to any parent other than YSSweepingRobotV3Map.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentView = parent as YSSweepingRobotV3Map
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (liftPositionList.isEmpty()) {
            return
        }

        liftPositionList.forEach { lift ->
            var alpha = 255
            // Lifts without a serial are drawn at half alpha when isDrawUnMarked is true, and
            // skipped otherwise.
            if (isDrawUnMarked) {
                if (lift.liftSerial.isNullOrEmpty()) {
                    alpha = 128
                }
            } else {
                if (lift.liftSerial.isNullOrEmpty()) {
                    return@forEach
                }
            }

            // Turns the stored counter-clockwise theta into a clockwise angle and adds the map
            // rotation. For example, theta 90 with map rotation 90 gives 360 before normalizing.
            val degree = 360 - lift.theta + mapRotateDegree
            val finalDegree = SweepRobotUtils.normalizeAngle(degree)

            // 旋转图片
            if (transformBitmapMatrix(lift, finalDegree.toFloat())) {
                bitmapPaint.alpha = alpha
                canvas.drawBitmap(
                    iconBitmap,
                    bitmapMatrix,
                    bitmapPaint
                )
                // 如果被选中了需要绘制一个外圈
                if (lift.isSelected) {
                    lift.outlineRect!!.let { rect ->
                        // 构建matrix
                        rotateMatrix.set(bitmapMatrix)
                        rotateMatrix.postRotate(-finalDegree.toFloat(), lift.viewX, lift.viewY)
                        touchRect.set(0f, 0f, iconBitmap.width.toFloat(), iconBitmap.height.toFloat())
                        rotateMatrix.mapRect(touchRect)
                        // The same rotation is then applied to the canvas, so the rounded outline
                        // turns with the icon instead of staying axis-aligned.
                        rotateMatrix.setRotate(finalDegree.toFloat(), lift.viewX, lift.viewY)
                        val save = canvas.save()
                        try {
                            // concat keeps the existing canvas matrix. The
                            // restore in finally keeps the next icons from drawing rotated.
                            canvas.concat(rotateMatrix)
                            canvas.drawRoundRect(
                                touchRect,
                                outlineRadius,
                                outlineRadius,
                                outlinePaint
                            )
                        } finally {
                            canvas.restoreToCount(save)
                        }
                    }
                }
            }
        }
    }
}
