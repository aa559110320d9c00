/*
 * Draws a tappable "move to target" marker over the robot map: a location pin at a point and,
 * above it, a button with a close icon. Callers pass map coordinates to setClickLocation or
 * setShowLocation, which map them through the parent's viewMatrix into the shared position array
 * that onDraw and transform read. The first click plays a drop-and-bounce animation for the pin
 * and then fades in the button; later clicks just move it. In MODE_SHOW_TARGET only the pin is
 * drawn and touches pass through. Taps on the button or close area go to OnButtonClickListener.
 */
package com.videogo.sweepingrobot.mapv3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.annotation.MainThread

import com.videogo.sweepingrobot.R
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.ViewUtils

class MoveTargetView(context: Context): View(context) {

    companion object {
        const val MODE_FIRST_IN = 1
        const val MODE_CLICK_TARGET = 2
        const val MODE_SHOW_TARGET = 3
        private const val ANIMATION_DURATION = 300L

        private const val TAG = "MoveTargetView"
    }

    /**
     * Set in onAttachedToWindow; its viewMatrix turns map coordinates into view coordinates.
     */
    private var parent: YSSweepingRobotV3Map? = null

    /**
     * View-space point of the pin tip as x at index 0 and y at index 1, written by setLocation,
     * transform and the drop animation and read by onDraw.
     */
    private val position = FloatArray(2)

    /**
     * Unmapped coordinates as passed in, kept so transform can re-map them and onConfirm can
     * report them.
     */
    private var positionX = 0f
    private var positionY = 0f
    private var locationRect = RectF()
    private val locationWidth = resources.getDimensionPixelSize(R.dimen.dp40)
    private val locationHeight = resources.getDimensionPixelSize(R.dimen.dp40)

    private var onButtonClickListener: OnButtonClickListener? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val buttonRect = RectF()
    private val closeRect = RectF()
    private val closeRectWithPadding = RectF()

    private val closeBtnBgDrawable = resources.getDrawable(R.drawable.module_sweep_robot_shape_target_close_btn_bg)
    private val buttonWidth = resources.getDimensionPixelSize(R.dimen.dp130).toFloat()
    private val buttonHeight = resources.getDimensionPixelSize(R.dimen.dp30).toFloat()
    private val buttonBottom = resources.getDimensionPixelSize(R.dimen.dp53).toFloat()

    private val closeWidth = resources.getDimensionPixelSize(R.dimen.dp30).toFloat()
    private val closeIconPadding = resources.getDimensionPixelSize(R.dimen.dp6).toFloat()

    private val buttonBgRect = RectF()
    private val buttonBgWidth = resources.getDimensionPixelSize(R.dimen.dp170)
    private val buttonBgHeight = resources.getDimensionPixelSize(R.dimen.dp72)
    private val buttonBgBottom = resources.getDimensionPixelSize(R.dimen.dp28)
    /**
     * Time of the ACTION_DOWN that landed on the button, used for the 200 ms tap window.
     */
    private var downTimeMills = 0L
    /**
     * Starts at 0, so the button stays hidden until the button animator raises it to 255.
     */
    private var buttonAlpha = 0

    private val buttonCornerRadius: Float
    private val buttonText = resources.getString(R.string.button_move_to_target_position)
    private val textSize = resources.getDimensionPixelSize(R.dimen.dp14).toFloat()

    private var buttonBgBitmap: Bitmap
    private var closeBitmap: Bitmap
    private var locationBitmap: Bitmap

    private var locationAnimatorSet = AnimatorSet()
    private var locationAlpha = 0xFF
    private var locationScale = 1f
    private var buttonScale = 1f
    private var dropdownDistance = 300f

    private var alphaOutAnimator: ValueAnimator? = null

    private var showMode = MODE_FIRST_IN

    private var iconScale = 1f

    init {
        textPaint.textSize = textSize
        textPaint.color = Color.WHITE
        buttonPaint.style = Paint.Style.FILL
        buttonPaint.color = Color.parseColor("#FB703E")
        buttonCornerRadius = resources.getDimensionPixelSize(R.dimen.dp4).toFloat()
        closeBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.module_sweep_robot_icon_close_white)

        val locationOption = BitmapFactory.Options()
        locationOption.outWidth = locationWidth
        locationOption.outHeight = locationHeight
        locationBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.module_sweep_icon_move_location)

        val buttonBgOption = BitmapFactory.Options()
        buttonBgOption.outWidth = buttonBgWidth
        buttonBgOption.outHeight = buttonBgHeight
        buttonBgBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.module_sweep_icon_move_target_bg, buttonBgOption)

        // Stays hidden until setLocation makes it visible.
        visibility = INVISIBLE
    }

    private fun cancelOutAnimator() {
        alphaOutAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    private fun playInAnimator() {
        val buttonAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_DURATION)
        buttonAnimator.addUpdateListener {
            buttonAlpha = ((it.animatedValue as Float) * 0xFF).toInt()
            buttonScale = it.animatedValue as Float
            invalidate()
        }

        // With endPos 500 and dropdownDistance 300, the pin starts at 200 and its y grows back to
        // 500 while its alpha rises from 0 to 255.
        val endPos = position[1]
        val startPos = endPos - dropdownDistance
        val dropAnimator = ValueAnimator.ofFloat(0f, dropdownDistance).setDuration(ANIMATION_DURATION)
        dropAnimator.addUpdateListener {
            locationAlpha = (it.animatedFraction * 0xFF).toInt()
            position[1] = startPos + (it.animatedValue as Float)
            invalidate()
        }

        // REVERSE with repeatCount 1 runs 1 → 1.3 → 1, so the bounce takes twice
        // ANIMATION_DURATION.
        val scaleAnimator = ValueAnimator.ofFloat(1f, 1.3f).setDuration(ANIMATION_DURATION)
        scaleAnimator.repeatMode = ValueAnimator.REVERSE
        scaleAnimator.repeatCount = 1
        scaleAnimator.addUpdateListener {
            locationScale = it.animatedValue as Float
            invalidate()
        }
        locationAnimatorSet = AnimatorSet()
        locationAnimatorSet.playSequentially(dropAnimator, scaleAnimator)
        // The button starts only after the drop and bounce both finish, about 900 ms after the
        // start in total.
        locationAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                buttonAnimator.start()
            }

        })
        locationAnimatorSet.start()
    }

    /**
     * Fades the whole view's alpha, then hides it; onAnimationEnd also runs when the animator is
     * cancelled.
     */
    private fun playOutAnimator() {
        val outAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(ANIMATION_DURATION)
        outAnimator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        outAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = INVISIBLE
            }
        })
        outAnimator.start()
        alphaOutAnimator = outAnimator
    }

    private fun setLocation(positionX: Float, positionY: Float) {
        this.positionX = positionX
        this.positionY = positionY
        position[0] = positionX
        position[1] = positionY
        // Without a parent, position keeps the raw coordinates.
        parent?.viewMatrix?.mapPoints(position)
        visibility = VISIBLE
        alpha = 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showMode = MODE_FIRST_IN
        // The cast throws unless the view is added to a YSSweepingRobotV3Map.
        parent = getParent() as YSSweepingRobotV3Map
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops update listeners from writing state and invalidating after detach.
        if (locationAnimatorSet.isRunning) {
            locationAnimatorSet.cancel()
        }
        cancelOutAnimator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = position[0]
        val y = position[1]
        // A mapped point with zero or negative x or y draws nothing.
        if (x <= 0 || y <= 0) return

        // The button is skipped while the pin is still dropping and in show mode.
        if (!locationAnimatorSet.isRunning && showMode != MODE_SHOW_TARGET) {
            val buttonBgRectCX = x
            // The background's bottom edge sits buttonBgBottom above the pin tip, and the button's
            // bottom sits buttonBottom above it, so the button falls inside the background at
            // equal scale.
            val buttonBgRectCY = y - buttonBgBottom - buttonBgHeight * 0.5f

            val rectHalfWidth = buttonBgWidth * buttonScale * 0.5f
            val rectHalfHeight = buttonBgHeight * buttonScale * 0.5f
            buttonBgRect.set(buttonBgRectCX - rectHalfWidth,
                    buttonBgRectCY - rectHalfHeight,
                    buttonBgRectCX + rectHalfWidth,
                    buttonBgRectCY + rectHalfHeight)

            bitmapPaint.alpha = buttonAlpha
            canvas?.drawBitmap(buttonBgBitmap, null, buttonBgRect, bitmapPaint)

            val rectCX = x
            val rectCY = y - buttonBottom - buttonHeight * 0.5f

            val subRectHalfWidth = buttonWidth * buttonScale * 0.5f
            val subRectHalfHeight = buttonHeight * buttonScale * 0.5f
            buttonRect.set(rectCX - subRectHalfWidth,
                    rectCY - subRectHalfHeight,
                    rectCX + subRectHalfWidth,
                    rectCY + subRectHalfHeight)
            buttonPaint.alpha = buttonAlpha
            canvas?.drawRoundRect(buttonRect, buttonCornerRadius, buttonCornerRadius, buttonPaint)

            textPaint.textSize = textSize * buttonScale
            val textWidth = textPaint.measureText(buttonText)
            // The close icon and label are drawn only when the scaled text fits the scaled button
            // width.
            if (textWidth < buttonRect.width()) {
                closeRect.set(buttonRect.right - closeWidth * buttonScale, buttonRect.top, buttonRect.right, buttonRect.bottom)
                closeBtnBgDrawable.setBounds(closeRect.left.toInt(), closeRect.top.toInt(), closeRect.right.toInt(), closeRect.bottom.toInt())
                closeBtnBgDrawable.alpha = buttonAlpha
                canvas?.let { closeBtnBgDrawable.draw(it) }

                bitmapPaint.alpha = buttonAlpha
                closeRectWithPadding.set(closeRect.left + closeIconPadding,
                        closeRect.top + closeIconPadding,
                        closeRect.right - closeIconPadding,
                        closeRect.bottom - closeIconPadding)
                canvas?.drawBitmap(closeBitmap, null, closeRectWithPadding, bitmapPaint)

                textPaint.alpha = buttonAlpha
                // Centres the label in the part of the button left of the close area: the centre
                // is shifted left by half of closeWidth.
                canvas?.drawText(buttonText, rectCX - closeWidth * 0.5f * buttonScale - textWidth * 0.5f, ViewUtils.getBaseLineY(textPaint, buttonRect.centerY()), textPaint)
            }
        }

        // The pin's bottom edge is anchored at y, so the half-width is halved but the height is
        // used in full.
        val locationRectHalfWidth = locationWidth * locationScale * 0.5f * iconScale
        val locationRectHalfHeight = locationHeight * locationScale * iconScale
        locationRect.set(x - locationRectHalfWidth,
                y - locationRectHalfHeight,
                x + locationRectHalfWidth,
                y)

        bitmapPaint.alpha = locationAlpha
        canvas?.drawBitmap(locationBitmap, null, locationRect, bitmapPaint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var consumed = false
        // In show mode the marker takes no taps.
        if (showMode == MODE_SHOW_TARGET) return super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press counts only if it starts on the close area or the button background.
                if (closeRect.contains(event.x, event.y) || buttonBgRect.contains(event.x, event.y)) {
                    downTimeMills = SystemClock.elapsedRealtime()
                    consumed = true
                }
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                // Only a release within 200 ms of the press counts as a tap.
                if (SystemClock.elapsedRealtime() - downTimeMills < 200) {
                    // Close is checked first because its rectangle lies inside the button
                    // background.
                    if (closeRect.contains(x, y)) {
                        playOutAnimator()
                        showMode = MODE_FIRST_IN
                        onButtonClickListener?.onClose()
                        consumed = true
                    } else if (buttonBgRect.contains(x, y)) {
                        invalidate()
                        // Reports the unmapped coordinates, not the view-space ones.
                        onButtonClickListener?.onConfirm(positionX, positionY)
                        consumed = true
                    }
                }
            }
            else -> consumed = false
        }
        // Consumes the event if either the base View or the checks above handled it.
        return super.onTouchEvent(event) or consumed
    }

    @MainThread
    fun setClickLocation(x: Float, y: Float) {
        LogUtil.debugLog(TAG, "setClickLocation() x $x, y $y, mode $showMode")
        if (showMode == MODE_SHOW_TARGET) return
        // Cancels before setLocation, so the fade-out's INVISIBLE end callback runs before the
        // view is made visible again.
        cancelOutAnimator()
        setLocation(x, y)
        // Only the first click after attach or close plays the drop animation; later clicks just
        // move the marker.
        if (showMode == MODE_FIRST_IN) {
            showMode = MODE_CLICK_TARGET
            cancelOutAnimator()
            playInAnimator()
        } else {
            showMode = MODE_CLICK_TARGET
            invalidate()
        }
    }

    @MainThread
    fun setShowLocation(x: Float, y: Float) {
        LogUtil.debugLog(TAG, "setShowLocation() x $x, y $y, mode $showMode")
        setLocation(x, y)
        // Setting show mode hides the button, turns off taps and makes setClickLocation ignore
        // calls until the mode changes.
        showMode = MODE_SHOW_TARGET
        invalidate()
    }

    @MainThread
    fun transform(matrix: Matrix) {
        position[0] = positionX
        position[1] = positionY
        matrix.mapPoints(position)
        invalidate()
    }

    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener?) {
        this.onButtonClickListener = onButtonClickListener
    }

    /**
     * Sets the mode directly, with no animation or redraw.
     */
    fun setShowMode(mode: Int) {
        this.showMode = mode
    }

    interface OnButtonClickListener {
        fun onConfirm(x: Float, y: Float)
        fun onClose()
    }
}
