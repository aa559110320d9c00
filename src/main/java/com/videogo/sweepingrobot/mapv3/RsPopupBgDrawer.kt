/*
 * Draws a filled, shadowed rounded-rectangle popup with a downward triangular pointer, placed so
 * the pointer tip lands on a given point. Each draw call rebuilds one shared Path clockwise from
 * the top-left corner and reuses the same RectF objects. This suits single-threaded use inside a
 * drawing pass, and the rectangle it returns is overwritten by the next call.
 */
package com.videogo.sweepingrobot.mapv3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.videogo.sweepingrobot.utils.dp2px

/**
 * 带向下箭头的圆角气泡背景
 */
internal class RsPopupBgDrawer(
    /**
     * 气泡宽度
     */
    var width: Float,
    /**
     * 气泡总高度（含箭头）
     */
    private val height: Float,
    /**
     * 拐角圆弧直径
     */
    private val roundRadius: Float,

    /**
     * 箭头高度
     */
    private val anchorHeight: Float,
) {

    private val path by lazy(LazyThreadSafetyMode.NONE) { Path() }
    private val outRect by lazy(LazyThreadSafetyMode.NONE) { RectF() }
    private val pathRect by lazy(LazyThreadSafetyMode.NONE) { RectF() }

    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = this@RsPopupBgDrawer.fillColor
            // Soft shadow with a 1dp blur and no offset, so it spreads evenly around the whole
            // outline.
            setShadowLayer(1F.dp2px(), 0F, 0F, Color.parseColor("#33000000"))
        }
    }

    /**
     * Setting the colour updates the paint at once; the initial value reaches the paint through
     * the lazy initializer instead.
     */
    var fillColor: Int = Color.WHITE
        set(value) {
            field = value
            this.paint.color = value
        }


    /**
     * 绘制气泡内容
     *
     * @param x 箭头尖端的X坐标
     * @param y 箭头尖端的Y坐标
     */
    fun draw(canvas: Canvas, x: Float, y: Float): RectF {
        path.reset()

        // Example: width 100, height 50, anchorHeight 8 and tip at (200, 300) give leftX 150,
        // rightX 250, topY 250 and bottomY 292, so the body spans 250 to 292 and the arrow fills
        // the last 8 px.
        val halfWidth = width.times(0.5F)
        val leftX = x - halfWidth
        val rightX = x + halfWidth
        val bottomY = y - anchorHeight
        val topY = y - this.height

        outRect.set(leftX, topY, rightX, bottomY)

        //中间锐角x坐标
        val centerX = (leftX + rightX).times(0.5F)
        // roundRadius works as a diameter: each corner arc sits in a roundRadius square, so the
        // straight edges stop half of it short of every corner.
        val halfRoundRadius = roundRadius * 0.5F
        //以左上为原点，顺时针绘制
        path.moveTo(leftX, topY + halfRoundRadius)

        //左上圆弧
        pathRect.set(leftX, topY, leftX + roundRadius, topY + roundRadius)
        // Arc angles are measured clockwise from the positive x axis in the y-down canvas, so 180
        // to 270 sweeps from the left side up to the top.
        path.arcTo(pathRect, 180F, 90F)

        //上直线
        path.lineTo(rightX - halfRoundRadius, topY)

        //右上圆弧
        pathRect.set(rightX - roundRadius, topY, rightX, topY + roundRadius)
        path.arcTo(pathRect, 270F, 90F)

        //右直线
        path.lineTo(rightX, bottomY - halfRoundRadius)

        //右下圆弧
        pathRect.set(rightX - roundRadius, bottomY - roundRadius, rightX, bottomY)
        path.arcTo(pathRect, 0F, 90F)

        //下直线1
        path.lineTo(centerX + anchorHeight, bottomY)

        //三角形尖端
        path.lineTo(centerX, bottomY + anchorHeight)

        //三角形左下
        path.lineTo(centerX - anchorHeight, bottomY)

        //下直线2
        path.lineTo(leftX + halfRoundRadius, bottomY)

        //左下圆弧
        pathRect.set(leftX, bottomY - roundRadius, leftX + roundRadius, bottomY)
        path.arcTo(pathRect, 90F, 90F)

        //左直线
        path.lineTo(leftX, topY + halfRoundRadius)

        path.close()

        paint.color = this.fillColor
        canvas.drawPath(path, paint)

        return outRect
    }
}
