/*
 * Provides extension helpers for the robot map views: click detection from touch down/up samples,
 * and RectF normalization, building, growing and approximate comparison. Also provides in-place
 * collection and array refills, dp conversion, and small View and Lottie state guards. All are
 * stateless; dp2px reads display density through RnSweepRobotEventEmitter.reactContext.
 */
package com.videogo.sweepingrobot.utils

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewConfiguration

import com.airbnb.lottie.LottieDrawable
import com.videogo.sweepingrobot.rn.RnSweepRobotEventEmitter

import kotlin.math.abs

// 低速点击判定幅度 ，滑动距离不能超过touchSlop的1/5低速
const val CLICK_SLOP_DIVIDER = 0.2F

// 点击判断
fun View.checkIsClick(
    downTimeMills: Long,
    upTimeMills: Long,
    downX: Float,
    downY: Float,
    upX: Float,
    upY: Float
): Boolean {
    // A touch counts as a click only if it lasted under 200 ms and moved less than a fifth of the
    // touch slop; with a slop of 24 px, that means under 4.8 px.
    return if (upTimeMills - downTimeMills < 200L
        && PointUtils.getLineDistance(
            downX,
            downY,
            upX,
            upY
        ) < ViewConfiguration.get(context).scaledTouchSlop * CLICK_SLOP_DIVIDER
    ) {
        true
    } else {
        false
    }
}

// 保证left<=right、top<=bottom后再设置矩形
fun RectF.checkThenSet(left: Float, top: Float, right: Float, bottom: Float) {
    var nextLeft = left
    var nextTop = top
    var nextRight = right
    var nextBottom = bottom
    if (left > right) {
        // also captures the old right before the block overwrites it, so left 10, right 5 becomes
        // left 5, right 10.
        nextLeft = nextRight.also {
            nextRight = nextLeft
        }
    }
    if (top > bottom) {
        nextTop = nextBottom.also {
            nextBottom = nextTop
        }
    }
    this.set(nextLeft, nextTop, nextRight, nextBottom)
}

// 刷新数据
fun <E> MutableCollection<E>.clearAddAll(list: Collection<E>) {
    // The receiver is cleared even when the new collection is empty, which leaves it empty.
    clear()
    if (list.isNotEmpty()) {
        addAll(list)
    }
}

// dp转px
fun Float.dp2px() : Float
    = this * RnSweepRobotEventEmitter.reactContext.resources.displayMetrics.density + 0.5F

// 以某个点为中心创建一个正方形(计算矩形边界点坐标)
fun RectF.expandFromPoint(px: Float, py: Float, halfSize: Float) {
    set(
        px - halfSize,
        py - halfSize,
        px + halfSize,
        py + halfSize
    )
}

// 给数组赋值
fun FloatArray.fillValue(vararg element: Float) {
    // 安全性校验：避免index越界
    if (element.size != size) return
    // Copies values by position; this runs only when the vararg count equals the array size,
    // otherwise the array keeps its old values.
    var index = 0
    element.forEach {
        set(index, it)
        index++
    }
}

// 矩形是否重叠(默认建图误差范围在4个像素内)
private const val RECT_OVERLAP_THRESHOLD = 4

fun RectF.isOverlap(other: RectF): Boolean {
    // This is near-equality, not intersection: left, top, width and height must each differ by
    // less than 4, so left 10 against 13.9 passes but against 14 fails.
    return abs(this.left - other.left) < RECT_OVERLAP_THRESHOLD
        && abs(this.top - other.top) < RECT_OVERLAP_THRESHOLD
        && abs(this.width() - other.width()) < RECT_OVERLAP_THRESHOLD
        && abs(this.height() - other.height()) < RECT_OVERLAP_THRESHOLD
}

// x和y都为正
fun PointF.isPositive() : Boolean {
    // Zero on either axis counts as not positive.
    return x > 0 && y > 0
}

// 上下左右都向外扩展
fun RectF.outset(dx: Float, dy: Float) {
    // A negative dx or dy shrinks the rectangle instead.
    left -= dx
    right += dx
    top -= dy
    bottom += dy
}

// 设置圆角矩形
fun View.setRoundRect(color: Int = Color.WHITE, cornerRadius: Int = 15) {
    val gradientDrawable = GradientDrawable().apply {
        setColor(color)
        // 设置圆角半径
        this.cornerRadius = cornerRadius.toFloat()
    }
    background = gradientDrawable
}

// 避免setVisible连续调用重复置值
fun View.setVisible(visible: Int) {
    if (visibility != visible) {
        visibility = visible
    } else {
        // 即使重复设置也强制触发invalidate
        invalidate()
    }
}

// 停止播放动画
fun LottieDrawable.stopAnim() {
    if(isRunning){
        stop()
    }
}

// 按浮点精度比较矩形各边是否相等
fun RectF.valueEquals(src: RectF): Boolean {
    if (!DecimalUtils.floatEquals(left, src.left)) return false
    if (!DecimalUtils.floatEquals(top, src.top)) return false
    if (!DecimalUtils.floatEquals(right, src.right)) return false
    if (!DecimalUtils.floatEquals(bottom, src.bottom)) return false
    return true
}

fun <E> MutableList<E>.clearAddAll(list: List<E>) {
    clear()
    if (list.isNotEmpty()) {
        addAll(list)
    }
}
