/*
 * Draws the robot marker on top of its parent YSSweepingRobotV3Map. setPosition stores map
 * coordinates, and processPosition converts them through the parent's map-to-view functions and
 * then through the last matrix given to transform(). onDraw then draws one of three pre-scaled
 * bitmaps rotated by the heading, or a looping Lottie breath animation, centred on that point. The
 * parent is captured in onAttachedToWindow, so positions set earlier are only stored and are
 * converted on attach. Each breath drawable is created on the first setIcon call for its colour
 * and is stopped on detach or when a non-breath icon is set.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.View

import androidx.annotation.MainThread

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.utils.DecimalUtils
import com.videogo.sweepingrobot.utils.LogUtil
import com.ys7.enterprise.core.ui.widget.util.ViewUtil

/**
 * Must be added directly to a YSSweepingRobotV3Map, because onAttachedToWindow casts getParent()
 * to that type and every position conversion goes through it.
 */
class RobotIconView(context: Context) : View(context) {

    companion object {

        private const val TAG = "RobotIconView"

        /**
         * 机器人图标大小，单位px
         */
        const val IconSize = 130f

        /**
         * 机器人正常图标显示
         */
        const val ICON_NORMAL = "normal"

        /**
         * 机器人将要导航的图标显示
         */
        const val ICON_MOVE_TO_LOCATION = "move_to_location"

        /**
         * 机器人异常时图标显示
         */
        const val ICON_WARN = "warn"

        /**
         * 机器人呼吸图标显示
         */
        const val ICON_BREATH_WHITE = "breath_white"

        /**
         * 机器人呼吸图标显示
         */
        const val ICON_BREATH_RED = "breath_red"

        /**
         * 机器人不显示图标
         */
        const val ICON_NONE = "none"
    }

    /**
     * Holds one of the ICON_ constants. Any other value matches no branch in onDraw, so nothing is
     * drawn.
     */
    private var robotIcon = ICON_NORMAL

    /**
     * Map coordinates from setPosition. When both are exactly 0, processPosition treats the
     * position as unset and skips it.
     */
    private var robotMapX = 0f

    private var robotMapY = 0f

    /**
     * Final on-screen point after the map-to-view conversion and transformedMatrix. It is the
     * centre for both the bitmap and the breath animation.
     */
    private var robotViewX = 0f

    private var robotViewY = 0f

    /**
     * Heading in degrees. transformBitmapMatrix rotates by 180 minus this value.
     */
    private var robotDegree = 0f

    /**
     * Stays null until attach, so setPosition before attachment only stores its values.
     */
    private var parent: YSSweepingRobotV3Map? = null

    private val drawFilter = PaintFlagsDrawFilter(0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * 机器人呼吸图标动画
     */
    private var whiteBreathDrawable: LottieDrawable? = null

    /**
     * Red variant, built on the first setIcon(ICON_BREATH_RED) call and reused after that.
     */
    private var redBreathDrawable: LottieDrawable? = null

    /**
     * 机器人呼吸动画的位置
     */
    private lateinit var breathDrawMatrix: Matrix

    /**
     * 机器人呼吸动画的位移矩阵
     */
    private lateinit var breathPositionMatrix: Matrix

    /**
     * 机器人图标在View的坐标系位置
     */
    private val robotViewPosition = FloatArray(2)

    /**
     * 机器人图标在View的坐标系的转换后位置
     */
    private val transformedPosition = FloatArray(2)

    /**
     * 机器人正常图标
     */
    private val normalBitmap: Bitmap by lazy {
        // Decoded on first access, then cached for the life of the view.
        decodeBitmapFromResource(R.drawable.module_sweep_robot_icon_sweeping)
    }

    /**
     * 机器人异常图标
     */
    private val warnBitmap: Bitmap by lazy {
        decodeBitmapFromResource(R.drawable.module_sweep_robot_icon_error1)
    }

    private val moveToLocationBitmap: Bitmap by lazy {
        decodeBitmapFromResource(R.drawable.module_sweep_robot_icon_move)
    }

    /**
     * 机器人图标显示大小
     */
    private val bitmapShowSize = ViewUtil.dip2px(context, 36f)

    /**
     * 机器人图标与地图变换矩阵
     */
    private val transformedMatrix = Matrix()

    /**
     * 机器人图标在View的坐标系的变换矩阵
     */
    private val bitmapMatrix = Matrix()

    /**
     * 机器人图标缩放比例
     */
    private var iconScale = 1f

    /**
     * 展示缩放地图之前机器人图标的缩放比例
     */
    private var preIconScale = 1f

    /**
     * Decodes a drawable and rescales it so its width becomes IconSize px, with the height scaled
     * by the same factor. For example, a 260 px wide source gets a scale of 0.5 and comes out 130
     * px wide. transformBitmapMatrix relies on this fixed width when it scales down to
     * bitmapShowSize.
     */
    private fun decodeBitmapFromResource(res: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(resources, res)
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        val scale = IconSize / width
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * Builds a looping Lottie drawable from an asset file. If an exception is thrown, it logs it
     * and returns the drawable built so far, which is null if construction itself failed. The
     * lateinit matrices are created here, and every code path that reads them runs only after
     * setIcon has called this for the selected breath icon.
     */
    private fun lateInitBreathDrawable(filePath: String): LottieDrawable? {
        var drawable: LottieDrawable? = null
        try {
            drawable = LottieDrawable()
            drawable.enableMergePathsForKitKatAndAbove(true)
            drawable.setCallback(this)

            // Reads and parses the asset synchronously on the calling thread, which setIcon's
            // annotation marks as the main thread.
            val compositionResult = LottieCompositionFactory.fromAssetSync(context, filePath)

            // 动画缩放比例
            drawable.setScale(0.40123457f)

            drawable.setComposition(compositionResult.value)
            // -1 makes the animation repeat indefinitely.
            drawable.setRepeatCount(-1)

            // Every animation frame invalidates the whole view, so redraws continue for as long as
            // the drawable is running.
            drawable.addAnimatorUpdateListener {
                // 更新后重绘
                invalidate()
            }
        } catch (e: Exception) {
            LogUtil.warnLog(TAG, "lateInitBreathDrawable", e)
        }

        breathDrawMatrix = Matrix()
        breathPositionMatrix = Matrix()

        return drawable
    }

    /**
     * Returns early when the map position is exactly (0,0), leaving the previous view coordinates
     * unchanged. parent must already be set, which both callers ensure.
     */
    private fun processPosition() {
        // 坐标为(0,0)时不绘制
        if (DecimalUtils.floatEquals(robotMapX, 0f) && DecimalUtils.floatEquals(robotMapY, 0f)) {
            return
        }

        // robotViewPosition keeps the view coordinates from before the transform, so transform()
        // can apply a new matrix to them without another map lookup.
        robotViewPosition[0] = parent!!.getMapToViewX(robotMapX)
        robotViewPosition[1] = parent!!.getMapToViewY(robotMapY)
        transformedMatrix.mapPoints(transformedPosition, robotViewPosition)
        robotViewX = transformedPosition[0]
        robotViewY = transformedPosition[1]

        invalidate()
    }

    /**
     * Ignores a drawable that is null or not running, so it can be called for both colours
     * whichever one exists.
     */
    private fun stopBreathAnimation(drawable: LottieDrawable?) {
        LogUtil.debugLog(TAG, "stopBreathAnimation ")
        if (drawable != null && drawable.isRunning) {
            drawable.stop()
        }
    }

    /**
     * Scales the bitmap to a bitmapShowSize square, rotates about its centre, then moves that
     * square so it is centred on robotViewX/robotViewY. For example, degree 90 gives a 90°
     * rotation, and degree 180 gives none.
     */
    private fun transformBitmapMatrix() {
        // Example: bitmapShowSize 108 px with the robot at (500,400) gives halfSize 54, left 446
        // and top 346. A scale of 108/130 ≈ 0.83 shrinks the 130 px bitmap to 108 px. The rotation
        // pivots at (54,54), the centre of the scaled square, and the translation then puts that
        // centre on (500,400).
        val halfSize = bitmapShowSize * 0.5f
        val left = robotViewX - halfSize
        val top = robotViewY - halfSize
        // 位图不跟随控件矩阵缩放，按显示大小缩放后再加旋转和位移，避免拉伸
        bitmapMatrix.setScale(bitmapShowSize / IconSize, bitmapShowSize / IconSize)

        // 按机器人朝向旋转
        bitmapMatrix.postRotate(-robotDegree + 180, halfSize, halfSize)

        bitmapMatrix.postTranslate(left, top)
    }

    /**
     * Moves the active breath animation to the robot's latest view position. It does nothing for
     * bitmap icons.
     */
    private fun updateBreathDrawable() {
        if (ICON_BREATH_RED == robotIcon || ICON_BREATH_WHITE == robotIcon) {
            updateBreathMatrix(
                if (ICON_BREATH_WHITE == robotIcon) {
                    whiteBreathDrawable
                } else {
                    redBreathDrawable
                }
            )
        }
    }

    /**
     * Re-applies the creation-time scale and places the animation's top-left corner 65 px (half of
     * IconSize) left of and above the robot point. The drawable itself is not moved; onDraw
     * applies breathDrawMatrix to the canvas before drawing.
     */
    private fun updateBreathMatrix(drawable: LottieDrawable?) {
        if (drawable != null) {
            drawable.setScale(0.40123457f)
        }

        // 以机器人位置为中心，偏移半个图标大小
        breathPositionMatrix.setTranslate(robotViewX - 65f, robotViewY - 65f)
        breathDrawMatrix.set(breathPositionMatrix)
    }

    @MainThread
    fun changeScale(scale: Float) {
        iconScale = scale

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This cast fails for any other parent type. processPosition then converts any position
        // that was stored before attachment.
        parent = getParent() as YSSweepingRobotV3Map

        processPosition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the per-frame invalidation while the view is detached. Both drawables are kept,
        // and they start again only on a later setIcon call with a breath icon.
        stopBreathAnimation(whiteBreathDrawable)
        stopBreathAnimation(redBreathDrawable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Checks the untransformed robotViewPosition. Nothing is drawn until a position other than
        // (0,0) has been converted, or while either coordinate is zero or negative.
        if (ICON_NONE == robotIcon || robotViewPosition[0] <= 0 || robotViewPosition[1] <= 0) {
            return
        }

        if (canvas == null) {
            return
        }

        canvas.drawFilter = drawFilter

        when (robotIcon) {
            ICON_NORMAL -> {
                // The matrix is rebuilt on every draw from the current robotViewX/Y and heading.
                transformBitmapMatrix()
                canvas.drawBitmap(normalBitmap, bitmapMatrix, null)
            }
            ICON_MOVE_TO_LOCATION -> {
                transformBitmapMatrix()
                canvas.drawBitmap(moveToLocationBitmap, bitmapMatrix, null)
            }
            ICON_WARN -> {
                transformBitmapMatrix()
                canvas.drawBitmap(warnBitmap, bitmapMatrix, null)
            }
            // Replaces the canvas matrix with breathDrawMatrix, which is only a translation,
            // inside save/restore. The breath animation is therefore not rotated by the heading.
            ICON_BREATH_WHITE, ICON_BREATH_RED -> {
                canvas.save()
                canvas.setMatrix(breathDrawMatrix)
                val drawable =
                    if (ICON_BREATH_WHITE == robotIcon) {
                        whiteBreathDrawable
                    } else {
                        redBreathDrawable
                    }
                // A drawable whose creation failed is null, so nothing is drawn.
                drawable?.draw(canvas)
                canvas.restore()
            }
        }
    }

    @MainThread
    fun setIcon(icon: String) {
        LogUtil.debugLog(TAG, "setIcon() $icon")

        robotIcon = icon

        // Each breath colour creates its drawable once, positions it at the current point and
        // starts it. Any non-breath icon stops both drawables.
        if (ICON_BREATH_RED == icon || ICON_BREATH_WHITE == icon) {
            val drawable = if (ICON_BREATH_WHITE == icon) {
                if (whiteBreathDrawable == null) {
                    whiteBreathDrawable = lateInitBreathDrawable("sweep_robot_white_icon_lottie_anim.json")
                }
                whiteBreathDrawable
            } else {
                if (redBreathDrawable == null) {
                    redBreathDrawable = lateInitBreathDrawable("sweep_robot_red_icon_lottie_anim.json")
                }
                redBreathDrawable
            }

            // 更新呼吸动画位置后开始播放
            updateBreathMatrix(drawable)
            drawable?.start()
        } else {
            stopBreathAnimation(whiteBreathDrawable)
            stopBreathAnimation(redBreathDrawable)
        }

        invalidate()
    }

    /**
     * Before attachment this only stores the values. After attachment it converts them at once and
     * repositions the breath animation. If x and y are both 0, the previous on-screen point stays,
     * but the new degree still applies on the next draw.
     */
    @MainThread
    fun setPosition(x: Float, y: Float, degree: Float) {
        LogUtil.debugLog(TAG, "setPosition() x: $x, y: $y, degree: $degree")

        robotMapX = x
        robotMapY = y
        robotDegree = degree

        if (parent == null) {
            return
        }

        processPosition()

        updateBreathDrawable()
    }

    @MainThread
    fun setPreIconScale(scale: Float) {
        LogUtil.debugLog(TAG, "setPreIconScale $scale")
        preIconScale = scale
        invalidate()
    }

    /**
     * Receives the map's current matrix and re-maps the stored untransformed point. For example, a
     * matrix that scales by 2 and then translates by (10,20) turns (100,50) into (210,120). Before
     * the first valid position, it only stores the matrix.
     */
    @MainThread
    fun transform(matrix: Matrix) {
        // Matrix.set copies the values, so later changes to the caller's matrix do not affect this
        // view.
        transformedMatrix.set(matrix)

        if (robotViewPosition[0] <= 0 || robotViewPosition[1] <= 0) {
            return
        }

        matrix.mapPoints(transformedPosition, robotViewPosition)
        robotViewX = transformedPosition[0]
        robotViewY = transformedPosition[1]
        updateBreathDrawable()

        invalidate()
    }
}
