package com.videogo.sweepingrobot.saas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundImageView : AppCompatImageView {

    var mWidth = 0f
    var mHeight = 0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * The image is clipped to a rounded rectangle with 12px corners before it is drawn, and views
     * 12px or smaller draw unclipped.
     */
    override fun onDraw(canvas: Canvas) {
        // clip the drawing to a rectangle with rounded corners of 12px
        if (width >= 12 && height > 12) {
            val path = Path()
            // Each corner is a quadratic curve whose control point is the view corner, so a 100x50
            // view has straight edges from x=12 to 88 and y=12 to 38.
            path.moveTo(12f, 0f) // Go to the top left point
            path.lineTo((mWidth - 12), 0f) // Draw a line to top right point
            path.quadTo(mWidth, 0f, mWidth, 12f)
            path.lineTo(mWidth, mHeight - 12)
            path.quadTo(mWidth, mHeight, mWidth - 12f, mHeight)
            path.lineTo(12f, mHeight)
            path.quadTo(0f, mHeight, 0f, mHeight - 12f)
            path.lineTo(0f, 12f)
            path.quadTo(0f, 0f, 12f, 0f)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
        // This call will paint the rest of your layout in the clipped area
    }

    /**
     * The laid-out size is cached here for the clip path in onDraw.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = width.toFloat()
        mHeight = height.toFloat()
    }
}
