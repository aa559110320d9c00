/*
 * Stateless Android helpers for views and graphics. They turn a drawable into a bitmap, centre
 * text vertically on a canvas, show or hide the soft keyboard for a text view, clip a bitmap to
 * rounded corners, show toasts and check a map point.
 */
package com.videogo.sweepingrobot.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ys7.enterprise.core.util.ToastUtils

object ViewUtils {
    const val CLICK_TIMEOUT = 200

    /**
     * Renders at the drawable's intrinsic size into a new ARGB_8888 bitmap; a drawable with no
     * intrinsic size reports -1, which makes createBitmap throw.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Font metrics are measured from the baseline, with top negative and bottom positive, so
     * subtracting their mean centres the text box on centerY; e.g. top -20, bottom 5, centerY 100
     * gives 100 + 10 - 2.5 = 107.5.
     */
    fun getBaseLineY(textPaint: Paint, centerY: Float): Float {
        val fontMetrics = textPaint.fontMetrics
        return centerY - fontMetrics.top/2 - fontMetrics.bottom/2
    }

    fun hideSoftInput(view: TextView) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Fills a rounded-rectangle path the size of src with a shader of src, so pixels outside the
     * corners stay unpainted; corner is both the x and y radius of all four corners.
     */
    fun rectToRoundCornerBitmap(src: Bitmap, corner: Float): Bitmap? {
        val width = src.width
        val height = src.height
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val output = Bitmap.createBitmap(width, height, src.config!!)
        val shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        val canvas = Canvas(output)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val path = Path()
        path.addRoundRect(
            rectF,
            floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner),
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
        return output
    }

    fun showShortToast(context: Context, content: String) {
        ToastUtils.toast(content)
    }

    /**
     * The view must hold focus before showSoftInput is called, so it is made focusable and asks
     * for focus first.
     */
    fun showSoftInput(view: TextView) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)

    }

    fun showShortToast(context: Context, resId: Int) {
        ToastUtils.toast(resId)
    }

    /**
     * True when either coordinate is positive, so (0, 5) passes while (0, 0) and (-1, -1) do not.
     */
    fun isMapPointValid(x: Float, y: Float): Boolean {
        return x > 0 || y > 0
    }
}
