/*
 * Draws forbidden regions as filled, outlined rectangles, with an optional type icon in each one's
 * top-right corner. setData stores the regions. Once the view is attached to its
 * YSSweepingRobotV3Map parent, processRect converts each region's map corners into view
 * coordinates (originRect) and maps them through the current matrix into transformedRect, which
 * onDraw reads. transform replaces that matrix and remaps every region. Because processRect needs
 * the parent, onAttachedToWindow also processes any data set before attachment.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.entity.ForbiddenRegion
import com.videogo.sweepingrobot.utils.LogUtil
import kotlin.math.min

class ForbiddenRegionView(context: Context) : View(context) {
    /**
     * Assigned in onAttachedToWindow; processRect dereferences it, so setData converts regions
     * only after attachment.
     */
    private var parent: YSSweepingRobotV3Map? = null
    /**
     * Holds the last matrix from transform, so regions processed later get the same pan and zoom.
     */
    private val transformMatrix = Matrix()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val forbiddenRegionList = ArrayList<ForbiddenRegion>()

    /**
     * 状态图标默认尺寸
     */
    private var defaultStatusIconSize = resources.getDimensionPixelSize(R.dimen.dp22)
    /**
     * 状态图标的内边距
     */
    private val statusIconPadding = resources.getDimensionPixelSize(R.dimen.dp1)

    /**
     * Only values below 1 shrink the icon; larger scales leave it at its computed size.
     */
    private var transformScale = 1f

    /**
     * 用于坐标变换的临时 RectF 对象
     */
    private val transformedRect = RectF()

    init {
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.dp1).toFloat()
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor("#CCFB4848")

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = Color.parseColor("#FFD90008")
    }

    private fun drawForbiddenRegion(canvas: Canvas) {
        val rect = RectF()
        forbiddenRegionList.forEach {
            // Relies on processRect having filled transformedRect for this region.
            rect.set(it.transformedRect!!)
            canvas.drawRect(rect, fillPaint)
            canvas.drawRect(rect, strokePaint)

            val statusIcon = when (it.type) {
                "mop" -> R.drawable.module_sweep_robot_icon_mop
                "sweep" -> R.drawable.module_sweep_robot_icon_sweep
                "time" -> R.drawable.module_sweep_robot_icon_fobidden_time
                else -> 0
            }

            if (statusIcon > 0) {
                // The icon fits the region's shorter side. For example, a 15×40 px rect with a 22
                // px default gives 15, and a transformScale of 0.5 then gives 7.
                val min = min(rect.width(), rect.height())
                var iconSize = if (min < defaultStatusIconSize) {
                    min.toInt()
                } else {
                    defaultStatusIconSize
                }
                if (transformScale < 1f) {
                    iconSize = (iconSize * transformScale).toInt()
                }
                // Anchors the icon to the rect's top-right corner, inset by statusIconPadding.
                val l = (rect.right - iconSize - statusIconPadding).toInt()
                val t = (rect.top + statusIconPadding).toInt()
                val drawable: Drawable = resources.getDrawable(statusIcon)
                drawable.setBounds(l, t, l + iconSize, t + iconSize)
                drawable.draw(canvas)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parent = getParent() as YSSweepingRobotV3Map
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Converts regions that setData stored before the parent was known.
        processRect()
    }

    /**
     * 将地图坐标转换为 View 坐标
     */
    private fun processRect() {
        for (fr in forbiddenRegionList) {
            val l = parent!!.getMapToViewX(fr.ltx)
            val t = parent!!.getMapToViewY(fr.lty)

            val r = parent!!.getMapToViewX(fr.rbx)
            val b = parent!!.getMapToViewY(fr.rby)
            var _l = l
            var _r = r
            var _t = t
            var _b = b
            // Corners are swapped so the RectF is never inverted. For example, with t=300 and
            // b=100 the result is top 100 and bottom 300.
            if (l > r) {
                _l = r
                _r = l
            }
            if (t > b) {
                _t = b
                _b = t
            }

            // originRect keeps the untransformed view coordinates, so every later transform maps
            // from this base rather than compounding.
            fr.originRect = RectF(_l, _t, _r, _b)
            fr.transformedRect = RectF()
            transformRect(fr, transformMatrix)
        }
    }

    private fun transformRect(fr: ForbiddenRegion, matrix: Matrix) {
        // A shared scratch rect is reused across regions instead of allocating one per call.
        transformedRect.set(fr.originRect!!)
        matrix.mapRect(transformedRect)
        fr.transformedRect!!.set(transformedRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (forbiddenRegionList.isEmpty()) {
            return
        }
        canvas?.apply {
            drawForbiddenRegion(this)
        }
    }


    /**
     * 设置禁区数据
     */
    @MainThread
    fun setData(forbiddenRegion: List<ForbiddenRegion>?) {
        LogUtil.debugLog(
            TAG,
            "setData() size ${forbiddenRegion?.size ?: -1}"
        )
        // A null or empty input leaves the list cleared, so the next draw shows nothing.
        forbiddenRegionList.clear()
        if (!forbiddenRegion.isNullOrEmpty()) {
            forbiddenRegionList.addAll(forbiddenRegion)
            if (parent != null) {
                processRect()
            }
        }
        invalidate()
    }


    /**
     * 清除数据
     */
    @MainThread
    fun clearData() {
        LogUtil.debugLog(TAG, "clearData()")
        forbiddenRegionList.clear()
        invalidate()
    }

    @MainThread
    fun transform(matrix: Matrix) {
        // The matrix is stored even when the list is empty, so regions set later use it.
        transformMatrix.set(matrix)
        if (!forbiddenRegionList.isNullOrEmpty()) {
            forbiddenRegionList.forEach {
                transformRect(it, matrix)
            }
            invalidate()
        }
    }

    /**
     * Does not call invalidate; the new scale applies at the next draw.
     */
    fun changeScale(scale: Float) {
        transformScale = scale
    }

    companion object {
        const val TAG = "ForbiddenRegionView"
    }
}
