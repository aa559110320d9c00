/*
 * Draws virtual walls as red line segments over the robot map. The host map pushes walls through
 * setData or clearData and its current transform through transform, all on the main thread, and
 * each of these only schedules a redraw. At draw time each wall's map coordinates pass through the
 * parent map's getMapToViewX/Y, and the stored matrix then positions them on the canvas.
 */
package com.videogo.sweepingrobot.mapv3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import androidx.annotation.MainThread
import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.entity.VirtualWall
import com.videogo.sweepingrobot.utils.LogUtil

/**
 * 虚拟墙显示图层
 */
internal class VirtualWallView @JvmOverloads constructor(
    context: Context,
) : View(context) {

    @MainThread
    fun setData(virtualWalls: List<VirtualWall>?) {
        LogUtil.debugLog(TAG, "setData() size ${virtualWalls?.size ?: -1}")
        virtualWallList.clear()
        if (virtualWalls?.isNotEmpty() == true) {
            virtualWallList.addAll(virtualWalls)
        }

        invalidate()
    }

    @MainThread
    fun clearData() {
        LogUtil.debugLog(TAG, "clearData()")
        virtualWallList.clear()

        invalidate()
    }

    @MainThread
    fun transform(matrix: Matrix) {
        // The matrix is copied, so later changes to the caller's matrix are ignored until the next
        // call; with no walls the redraw is skipped.
        this.transformMatrix.set(matrix)

        if (virtualWallList.isNotEmpty()) {
            invalidate()
        }
    }

    private var parent: YSSweepingRobotV3Map? = null

    private val transformMatrix: Matrix = Matrix()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = resources.getDimensionPixelSize(R.dimen.dp1).toFloat()
        color = Color.parseColor("#FFFB4848")
    }

    private val virtualWallList = mutableListOf<VirtualWall>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view must be added directly inside a YSSweepingRobotV3Map; any other parent makes
        // this cast throw.
        this.parent = getParent() as YSSweepingRobotV3Map
        //使用硬件加速图层
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until onAttachedToWindow has captured the map parent.
        if (virtualWallList.isEmpty() || parent == null || canvas == null) {
            return
        }

        canvas.save()
        // setMatrix replaces the canvas matrix instead of concatenating onto it, so the walls are
        // placed solely by the map transform.
        canvas.setMatrix(transformMatrix)

        drawVirtualWall(canvas)

        canvas.restore()
    }

    private fun drawVirtualWall(canvas: Canvas) {
        virtualWallList.forEach { wall ->
            canvas.drawLine(
                parent!!.getMapToViewX(wall.startX.toFloat()),
                parent!!.getMapToViewY(wall.startY.toFloat()),
                parent!!.getMapToViewX(wall.endX.toFloat()),
                parent!!.getMapToViewY(wall.endY.toFloat()),
                paint
            )
        }
    }

    companion object {
        const val TAG = "VirtualWallView"
    }
}
