/*
 * Draws a charging-pile marker over the parent map view, either as a static bitmap or as a looping
 * Lottie breathing animation chosen by an icon string. The pile's map coordinates go through the
 * parent's getMapToViewX/Y and then through the last matrix passed to transform, giving the view
 * point where the icon is drawn. setPosition only stores the coordinates until the view is
 * attached, because the parent is looked up in onAttachedToWindow. transform re-maps the stored
 * view point on every pan or zoom. setIcon creates, starts or stops the animations, and onDraw
 * reads the positions and matrices these calls leave behind.
 */
package com.videogo.sweepingrobot.mapv3

import android.annotation.SuppressLint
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
 * 充电桩图标视图
 */
@SuppressLint("ViewConstructor")
class PileIconView(context: Context) : View(context) {
  /**
   * Set in onAttachedToWindow by casting the view's parent; it stays null before attachment, which
   * is why setPosition defers the conversion.
   */
  private var parent: YSSweepingRobotV3Map? = null

  /*充电桩图标类型*/
  private var pileIcon: String = ICON_STATIC

  /*充电桩地图坐标*/
  private var pileMapX: Float = 0F
  private var pileMapY: Float = 0F

  /*充电桩View坐标*/
  private var pileViewX: Float = 0F
  private var pileViewY: Float = 0F
  /**
   * Turns on anti-aliasing and bitmap filtering for everything onDraw draws.
   */
  private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
  /**
   * Holds the last pan/zoom matrix from transform, so a position set later still lines up with the
   * current map view.
   */
  private val transformedMatrix = Matrix()
  private var preIconScale: Float = 1f
  /**
   * Each static bitmap is decoded on the first draw of its icon; staticBitmap and
   * greenStaticBitmap load the same green resource.
   */
  private val staticInStandByBitmap by lazy { decodeBitmapFromResource(R.drawable.module_sweep_icon_base_instandby) }
  private val staticStandOutBitmap by lazy { decodeBitmapFromResource(R.drawable.module_sweep_icon_baseout)}
  private val staticBitmap by lazy { decodeBitmapFromResource(R.drawable.module_sweep_icon_charge_green) }
  private val greenStaticBitmap by lazy { decodeBitmapFromResource(R.drawable.module_sweep_icon_charge_green) }
  private val redStaticBitmap by lazy { decodeBitmapFromResource(R.drawable.module_sweep_icon_charge_red) }
  private val bitmapShowSize = ViewUtil.dip2px(context, 36f)
  private val breathDrawableShowSize = 108
  private val breathDrawableOriginSize = 108
  private var iconScale: Float = 1f

  /*位置变换相关坐标*/
  private val pileViewPosition = FloatArray(2)
  private val transformedPosition = FloatArray(2)

  private val bitmapMatrix = Matrix()
  /**
   * Both are created in lateInitBreathDrawable; until then updateBreathMatrix returns early.
   */
  private var breathPositionMatrix: Matrix? = null
  private var breathDrawMatrix: Matrix? = null

  /*绿色充电桩呼吸动画*/
  private var greenBreathDrawable: LottieDrawable? = null

  /*红色充电桩呼吸动画*/
  private var redBreathDrawable: LottieDrawable? = null

  /**
   * 根据资源id，获取对应bitmap位图
   */
  private fun decodeBitmapFromResource(res: Int): Bitmap {
    val tempBitmap = BitmapFactory.decodeResource(resources, res)
    val srcWidth = tempBitmap.width
    val srcHeight = tempBitmap.height
    val destSize = bitmapShowSize
    val scaleWidth = destSize / srcWidth
    val scaleHeight = destSize / srcHeight
    //缩放到显示尺寸的1.2倍
    val matrix = Matrix()
    matrix.postScale(scaleWidth * 1.2f, scaleHeight * 1.2f)
    // Returns a new bitmap scaled by the matrix, with filtering turned on by the last argument.
    return Bitmap.createBitmap(tempBitmap, 0, 0, srcWidth, srcHeight, matrix, true)
  }

  private fun lateInitBreathDrawable(filePath: String): LottieDrawable? {
    // This bitmap is decoded only to set the view's minimum width and height.
    val breathDrawable = decodeBitmapFromResource(R.drawable.module_sweep_icon_charge_green)
    minimumWidth = breathDrawable.width
    minimumHeight = breathDrawable.height
    var lottieDrawable: LottieDrawable? = null
    // If a step throws, the exception is logged and the drawable built so far, or null, is
    // returned.
    try {
      lottieDrawable = LottieDrawable()
      lottieDrawable.enableMergePathsForKitKatAndAbove(true)
      // Setting the callback lets the drawable's own invalidation requests reach this view.
      lottieDrawable.callback = this
      val lottieResult = LottieCompositionFactory.fromAssetSync(context, filePath)
      lottieDrawable.setScale(0.40123457f)
      lottieDrawable.setComposition(lottieResult.value)
      // A repeat count of -1 is LottieDrawable.INFINITE, so the animation loops until it is
      // stopped. Each frame then invalidates the view so onDraw repaints it.
      lottieDrawable.setRepeatCount(-1)
      lottieDrawable.addAnimatorUpdateListener { invalidate() }
    } catch (e: Exception) {
      LogUtil.warnLog(TAG, "lateInitBreathDrawable", e)
    }
    // The matrices are created even when setup fails, so updateBreathMatrix works from then on.
    breathDrawMatrix = Matrix()
    breathPositionMatrix = Matrix()
    return lottieDrawable
  }

  /**
   * 地图坐标转换为屏幕上View的坐标
   */
  private fun  processPosition() {
    // A position of (0,0) counts as not set, so the view point stays unchanged and no redraw is
    // requested.
    if (DecimalUtils.floatEquals(pileMapX, 0F) && DecimalUtils.floatEquals(pileMapY, 0F)) {
      return
    }
    // The !! depends on the callers: setPosition returns while parent is null, and
    // onAttachedToWindow sets parent before calling this.
    pileViewPosition[0] = parent!!.getMapToViewX(pileMapX)
    pileViewPosition[1] = parent!!.getMapToViewY(pileMapY)
    // Applies the last pan/zoom; for example, a translate of (10, 20) maps view point (100, 200)
    // to (110, 220).
    transformedMatrix.mapPoints(transformedPosition, pileViewPosition)
    pileViewX = transformedPosition[0]
    pileViewY = transformedPosition[1]
    invalidate()
  }

  private fun stopBreathAnimation(drawable: LottieDrawable?) {
    LogUtil.debugLog(TAG, "stopBreathAnimation")
    // Only a running drawable is stopped; a null or idle one is ignored.
    if (drawable?.isRunning == true) {
      drawable.stop()
    }
  }

  /**
   * 设置充电桩位图位置
   */
  private fun transformBitmapMatrix() {
    // Centres the icon on the pile point. For example, 36dp at 3x density is 108 px, decoded at
    // 1.2x to about 130 px, so the icon shifts left and up by about 65 px.
    val pileBitmapHv = bitmapShowSize * 1.2f * 0.5f
    val offX = pileViewX - pileBitmapHv
    val offY = pileViewY - pileBitmapHv
    // setScale resets the matrix first, so postTranslate does not stack with earlier offsets; a
    // scale of 1 leaves only the translation.
    bitmapMatrix.setScale(1f, 1f, pileBitmapHv, pileBitmapHv)
    bitmapMatrix.postTranslate(offX, offY)
  }

  private fun updateBreathDrawable() {
    // Only the breathing icons have a drawable to move; static icons are placed in onDraw.
    if (ICON_GREEN == pileIcon || ICON_RED == pileIcon) {
      val currentDrawable = if (pileIcon == ICON_GREEN) greenBreathDrawable else redBreathDrawable
      updateBreathMatrix(currentDrawable)
    }
  }

  private fun updateBreathMatrix(drawable: LottieDrawable?) {
    if (breathPositionMatrix == null || breathDrawMatrix == null) {
      return
    }
    drawable?.setScale(0.40123457f)
    // Puts the drawable's origin a fixed 65 px above and left of the pile point at any density,
    // unlike the static offset, which scales with bitmapShowSize.
    breathPositionMatrix!!.setTranslate(
        pileViewX - 65f,
        pileViewY - 65f
    )
    breathDrawMatrix!!.set(breathPositionMatrix)
  }

  /**
   * 更新图标缩放比
   */
  @MainThread
  fun changeScale(scale: Float) {
    iconScale = scale
    invalidate()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The cast throws if the view is added to any other parent type; a position stored before
    // attachment is converted here.
    parent = getParent() as YSSweepingRobotV3Map
    processPosition()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops both loops so their update listeners no longer invalidate a detached view.
    stopBreathAnimation(greenBreathDrawable)
    stopBreathAnimation(redBreathDrawable)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Nothing is drawn for ICON_NONE or before a positive view point exists, for example when the
    // pile was never placed.
    if (ICON_NONE == pileIcon || pileViewPosition[0] <= 0 || pileViewPosition[1] <= 0 || canvas == null) {
      return
    }
    canvas.drawFilter = drawFilter
    when (pileIcon) {
      ICON_STATIC -> {
        // Rebuilt on every draw from the current pileViewX/Y, so the static icon follows the
        // latest transform.
        transformBitmapMatrix()
        canvas.drawBitmap(staticBitmap, bitmapMatrix, null)
      }
      ICON_RED_STATIC -> {
        transformBitmapMatrix()
        canvas.drawBitmap(redStaticBitmap, bitmapMatrix, null)
      }
      ICON_GREEN_STATIC -> {
        transformBitmapMatrix()
        canvas.drawBitmap(greenStaticBitmap, bitmapMatrix, null)
      }
      ICON_RED, ICON_GREEN -> {
        val currentDrawable = if (pileIcon == ICON_GREEN) greenBreathDrawable else redBreathDrawable
        canvas.save()
        // setMatrix replaces the canvas matrix with this one, and restore brings back the previous
        // matrix; a null matrix means identity, and a null drawable draws nothing.
        canvas.setMatrix(breathDrawMatrix)
        currentDrawable?.draw(canvas)
        canvas.restore()
      }
      ICON_STATIC_INSTANDBY -> {
        transformBitmapMatrix()
        canvas.drawBitmap(staticInStandByBitmap, bitmapMatrix, null)
      }
      ICON_STATIC_OUT -> {
        transformBitmapMatrix()
        canvas.drawBitmap(staticStandOutBitmap, bitmapMatrix, null)
      }
      else -> {}
    }
  }

  /**
   * 切换充电桩图标，不同图标不同动画
   * @param icon 待切换目标图标
   */
  @MainThread
  fun setIcon(icon: String) {
    LogUtil.debugLog(TAG, "setIcon() $icon")
    // Stored first so that onDraw and updateBreathDrawable see the new icon.
    pileIcon = icon
    if (ICON_GREEN == icon || ICON_RED == icon) {
      val currentDrawable: LottieDrawable?
      if (ICON_GREEN == icon) {
        // Built on first use and reused afterwards; if creation returned null, it is tried again
        // on the next call.
        if (greenBreathDrawable == null) {
          greenBreathDrawable = lateInitBreathDrawable("sweep_robot_charge_green_lottie_anim.json")
        }
        currentDrawable = greenBreathDrawable
      } else {
        if (redBreathDrawable == null) {
          redBreathDrawable = lateInitBreathDrawable("sweep_robot_charge_red_lottie_anim.json")
        }
        currentDrawable = redBreathDrawable
      }
      updateBreathMatrix(currentDrawable)
      currentDrawable?.start()
    } else {
      // Switching to any non-breathing icon stops both animations, whichever one was running.
      stopBreathAnimation(greenBreathDrawable)
      stopBreathAnimation(redBreathDrawable)
    }
    invalidate()
  }

  /**
   * 设置充电桩地图坐标位置
   * @param x 目标充电桩地图坐标位置x
   * @param y 目标充电桩地图坐标位置y
   */
  @MainThread
  fun setPosition(x: Float, y: Float) {
    LogUtil.debugLog(TAG, "setPosition() x: $x, y: $y")
    pileMapX = x
    pileMapY = y
    // Before attachment only the map coordinates are kept; onAttachedToWindow converts them.
    if (parent == null) {
      return
    }
    processPosition()
    // processPosition only moves the point; the breathing drawable's matrix needs its own update.
    updateBreathDrawable()
  }

  /**
   * 更新记录的缩放比
   * @param scale 缩放比
   */
  @MainThread
  fun setPreIconScale(scale: Float) {
    LogUtil.debugLog(TAG, "setPreIconScale() scale: $scale")
    preIconScale = scale
    invalidate()
  }

  /**
   * 负责同步坐标系的平移缩放
   */
  @MainThread
  fun transform(matrix: Matrix) {
    // The matrix is kept even when no point can be mapped yet, so processPosition applies it once
    // a position arrives.
    transformedMatrix.set(matrix)
    if (pileViewPosition[0] <= 0 || pileViewPosition[1] <= 0) {
      return
    }
    // Always maps from the untransformed point, so repeated calls do not compound.
    matrix.mapPoints(transformedPosition, pileViewPosition)
    pileViewX = transformedPosition[0]
    pileViewY = transformedPosition[1]
    updateBreathDrawable()
    invalidate()
  }

  companion object {
    private const val TAG = "PileIconView"
    /**
     * These strings are matched against setIcon's argument in onDraw.
     */
    const val ICON_NONE = "none"
    const val ICON_STATIC = "static" // 图标-绿色静态充电桩
    const val ICON_RED_STATIC = "red_static"  // 图标-红色静态充电桩
    const val ICON_GREEN_STATIC = "green_static"  // 图标-绿色静态充电桩
    const val ICON_RED = "red" // 图标-红色呼吸动画
    const val ICON_GREEN = "green" // 图标-绿色呼吸动画
    const val ICON_STATIC_INSTANDBY = "baseInStandby" // 图标-基站的静态icon，待机状态
    const val ICON_STATIC_OUT = "baseOut" // 图标-基站的静态icon，脱机状态
  }
}
