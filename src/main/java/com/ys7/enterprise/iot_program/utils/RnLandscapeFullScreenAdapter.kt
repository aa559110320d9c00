/*
 * Lays out an activity window for full-screen landscape and restores it for portrait. Depending on
 * the manufacturer and measured sizes, it either covers the navigation-bar area with black
 * placeholder strips or marks the navigation bars to be hidden. enterLandscape posts
 * applyLandscapeLayout to the decor view. That method retries through postEnterLandscape until
 * both the decor and content views are wider than tall, then sets FLAG_FULLSCREEN and picks a
 * branch. As an orientation listener the adapter reacts only after attach; while screenMode is
 * landscape, a flip between the two landscape rotations re-runs enterLandscape. fakeBars and
 * navBarHidden carry state from landscape entry to enterPortrait, which undoes them.
 */
package com.ys7.enterprise.iot_program.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.MainThread

import com.ez.stream.LogUtil
import com.ys7.enterprise.core.ui.widget.util.StatusBarUtil
import com.ys7.enterprise.core.util.ScreenUtils
import com.ys7.enterprise.privacy.PrivacyMethod

/**
 * 横屏全屏功能适配器
 */
class RnLandscapeFullScreenAdapter(context: Context) :
    OrientationEventListener(context) {
    /**
     * 假导航栏
     */
    private val fakeBars: MutableList<View> = ArrayList()

    /**
     * true表示隐藏了底部HomeBar
     */
    private var navBarHidden = false
    /**
     * Set by attach and cleared by detach. onOrientationChanged ignores events while it is null,
     * and the posted rotation re-entry reads it again when it runs.
     */
    private var activity: Activity? = null

    /**
     * 上一次检测到的屏幕旋转方向(Surface.ROTATION_*)
     */
    private var lastRotation = 0

    /**
     * 1 竖屏，2 横屏
     */
    private var screenMode = 1

    /**
     * Stops sensor callbacks before clearing the activity. Fake bars and window flags are left
     * untouched.
     */
    fun detach() {
        if (canDetectOrientation()) {
            disable()
        }
        activity = null
    }


    /**
     * Stores the activity before enabling, so the first callback can already read the display
     * rotation. If orientation cannot be detected, the activity is kept but no callbacks arrive.
     */
    fun attach(activity: Activity) {
        this.activity = activity
        if (canDetectOrientation()) {
            enable()
        }
    }


    /**
     * Uses the display rotation rather than the raw sensor angle, and acts only when it differs
     * from lastRotation, so repeated callbacks within one rotation do nothing. Example: a change
     * from ROTATION_90 to ROTATION_270 while screenMode is 2 posts a re-entry. A change from
     * ROTATION_0 to ROTATION_90 only updates lastRotation.
     */
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN || activity == null) return
        val wm = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        if (lastRotation == rotation) return
        LogUtil.d(TAG, "onOrientationChanged $orientation - $rotation")

        //处理横屏之间(90与270)切换的情况
        if (screenMode == 2 && (lastRotation == Surface.ROTATION_90 && rotation == Surface.ROTATION_270 || lastRotation == Surface.ROTATION_270 && rotation == Surface.ROTATION_90)) {
            val currActivity = activity!!
            val window = currActivity.window
            if (window != null && window.decorView != null) {
                // Posted to the decor view so it runs on the main thread after the window has
                // re-laid out. enterLandscapeWithActivity reads the activity at run time and does
                // nothing if detach ran in between.
                window.decorView.post { enterLandscapeWithActivity(this) }
            }
        }
        // Updated only after the check, so the comparison above sees the previous rotation.
        lastRotation = rotation
    }

    @MainThread
    fun removeFakeBar(activity: Activity) {
        LogUtil.d(TAG, "removeFakeBar")
        val window = activity.window
        if (window != null && window.decorView != null) {
            removeFakeBars(window.decorView as ViewGroup)
        }
    }


    /**
     * Sets screenMode to 2 even when no layout is applied, so rotation flips are tracked from then
     * on. Layout is applied only when the app screen width is at least its height. The real
     * display width is passed along so the branches can infer how many pixels the system bars
     * take.
     */
    @MainThread
    fun enterLandscape(currActivity: Activity) {
        screenMode = 2
        val navH = StatusBarUtil.getNavBarHeight(currActivity)
        val statH = StatusBarUtil.getStatusBarHeight(currActivity)
        val screenW = ScreenUtils.getScreenWidth(currActivity)
        val screenH = ScreenUtils.getScreenHeight(currActivity)
        val metrics = ScreenUtils.getRealMetrics(currActivity)
        val realW = metrics.widthPixels
        LogUtil.i(
            TAG,
            "landscape navH " + navH + ", statH " + statH + ", screenW "
                    + screenW + ", screenH " + screenH + ", realW " + realW + ", realH " + metrics.heightPixels
        )
        if (screenW >= screenH) {
            val window = currActivity.window
            if (window != null) {
                // Deferred so that the decor and content views report their landscape sizes when
                // they are measured.
                window.decorView.post {
                    applyLandscapeLayout(
                        window, this@RnLandscapeFullScreenAdapter, currActivity, realW, screenW,
                        navH, statH
                    )
                }
            }
        }
    }

    /**
     * Creates a black, full-height strip of the given width at the given edge and records it in
     * fakeBars for later removal. Setting a click listener makes the strip clickable, so it
     * consumes touches on that area.
     */
    private fun addFakeBar(decorView: ViewGroup, size: Int, gravity: Int) {
        val fakeBar = View(decorView.context)
        fakeBar.setOnClickListener { v -> onFakeBarClick(v) }
        fakeBar.setBackgroundColor(Color.BLACK)
        val lp = FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.gravity = gravity
        decorView.addView(fakeBar, lp)
        fakeBars.add(fakeBar)
    }

    /**
     * Removes only tracked bars that are currently direct children of this decor view, dropping
     * them from fakeBars through the iterator. Bars not found there stay in the list.
     */
    private fun removeFakeBars(decorView: ViewGroup) {
        val iterator: MutableIterator<View> = fakeBars.iterator()
        while (iterator.hasNext()) {
            val fakeBar = iterator.next()
            val count = decorView.childCount
            for (i in 0 until count) {
                if (fakeBar == decorView.getChildAt(i)) {
                    decorView.removeView(fakeBar)
                    iterator.remove()
                    break
                }
            }
        }
    }

    /**
     * Undoes landscape entry: removes the bars, clears FLAG_FULLSCREEN and, on API 30 and above,
     * calls showNavigationBars only if landscape had set navBarHidden. For an unknown manufacturer
     * with an AOSP model, it returns before painting the decor and navigation bar white.
     */
    @MainThread
    fun enterPortrait(currActivity: Activity) {
        LogUtil.d(TAG, "portrait")
        screenMode = 1
        val window = currActivity.window
        if (window != null) {
            removeFakeBars(window.decorView as ViewGroup)
            val attr = window.attributes
            attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attr
            if (navBarHidden) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 显示HomeBar
                    StatusBarUtil.showNavigationBars(currActivity)
                }
                navBarHidden = false
            }

            if (Build.MANUFACTURER.equals("unknown", ignoreCase = true)) {
                if (PrivacyMethod.model().contains("AOSP", ignoreCase = true)) {
                    return
                }
            }

            window.decorView.setBackgroundColor(Color.WHITE)
            window.navigationBarColor = Color.WHITE
        }
    }

    private fun onFakeBarClick(v: View) {
    }

    companion object {
        private const val TAG = "RnLandscapeFullScreenAd"
        /**
         * A static helper that takes the adapter explicitly; it runs on the main thread from a
         * posted task.
         */
        private fun applyLandscapeLayout(
            window: Window,
            adapter: RnLandscapeFullScreenAdapter, activity: Activity,
            realW: Int, screenW: Int, navH: Int, statH: Int
        ) {
            val w = window.decorView.width
            val h = window.decorView.height
            val cont = window.decorView.findViewById<View>(android.R.id.content)
            LogUtil.i(
                TAG,
                "landscape decor w " + w + ", h " + h + ", contentW " + cont.width + ", contentH " + cont.height
            )
            // If either view is still portrait-shaped, the window has not finished rotating. It
            // posts another enterLandscape on the content view and stops, repeating until the
            // sizes agree.
            if (w < h || cont.width < cont.height) {
                cont.post { postEnterLandscape(adapter, activity) }
                return
            }
            // Clearing earlier bars first keeps retries and rotation flips from stacking more than
            // one strip.
            adapter.removeFakeBars(window.decorView as ViewGroup)
            val attr = window.attributes
            attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attr
            if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
                if (NotchUtil.hasHuaweiNotch(activity)) { //含刘海屏
                    // 华为(含刘海)
                    val realNavW = realW - screenW
                    if (Math.abs(realNavW - navH) < 2 || Math.abs(realNavW - statH) < 2) {
                        LogUtil.i(
                            TAG,
                            "fullScreen huawei 含刘海 手势导航"
                        )
                    } else {
                        LogUtil.i(TAG, "fullScreen huawei 含刘海 屏幕内三键导航")
                        // At ROTATION_90 the strip is navH wide; at other rotations statH is added
                        // to its width. It is placed on the right in both cases.
                        val size: Int = if (activity.windowManager.defaultDisplay.rotation == Surface.ROTATION_90) {
                            navH
                        } else {
                            navH + statH
                        }
                        adapter.addFakeBar(window.decorView as ViewGroup, size, Gravity.RIGHT)
                    }
                } else { //不含刘海屏
                    val realNavW = realW - screenW
                    // Without a notch, a strip is added only when realNavW matches navH, and never
                    // for the one listed model.
                    if (Math.abs(realNavW - navH) < 2) {
                        LogUtil.i(
                            TAG,
                            "fullScreen huawei 不含刘海 屏幕内三键导航"
                        )
                        if ("MHA-AL00".equals(PrivacyMethod.model(), ignoreCase = true)) {
                            // 华为(不含刘海) MHA-AL00 不添加假导航栏
                        } else {
                            adapter.addFakeBar(window.decorView as ViewGroup, navH, Gravity.RIGHT)
                        }
                    }
                }
            } else if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                //小米
                val realNavW = realW - screenW
                // Here the reserved width is compared with the status and navigation heights
                // combined. A match leaves the layout alone; anything else marks the bars to be
                // hidden.
                if (Math.abs(realNavW - statH - navH) < 2) {
                    LogUtil.d(
                        TAG,
                        "fullScreen xiaomi 屏幕内三键导航"
                    )
                } else {
                    LogUtil.d(TAG, "fullScreen xiaomi 手势导航")
                    adapter.navBarHidden = true
                }
            } else { //其他
                if ((Build.MANUFACTURER.equals("vivo", ignoreCase = true)
                            || Build.MANUFACTURER.equals(
                        "OnePlus",
                        ignoreCase = true
                    )
                            || (Build.MANUFACTURER.equals("unknown", ignoreCase = true)
                            && PrivacyMethod.model().contains("AOSP", ignoreCase = true)))
                ) {
                    // This group measures the decor width minus the content width instead of using
                    // the real display width.
                    val realNavW = w - cont.width
                    if (Math.abs(realNavW - navH) < 2) {
                        LogUtil.d(
                            TAG,
                            "fullScreen vivo or 1+ or unknown 屏幕内三键导航"
                        )
                        // The strip goes on the right edge at ROTATION_90 and on the left edge for
                        // other rotations.
                        val gravity: Int = if (activity.windowManager.defaultDisplay.rotation == Surface.ROTATION_90) {
                            Gravity.RIGHT
                        } else {
                            Gravity.LEFT
                        }
                        adapter.addFakeBar(window.decorView as ViewGroup, navH, gravity)
                    } else {
                        LogUtil.d(TAG, "fullScreen vivo or 1+ or unknown 手势导航")
                        // In the gesture case, the unknown-manufacturer AOSP model only logs and
                        // keeps its bars; every other device in this group sets navBarHidden.
                        if (Build.MANUFACTURER.equals("unknown", ignoreCase = true)) {
                            if (PrivacyMethod.model().contains("AOSP", ignoreCase = true)) {
                                LogUtil.d(TAG, "fullScreen unknown ")
                            } else {
                                adapter.navBarHidden = true
                            }
                        } else {
                            adapter.navBarHidden = true
                        }
                    }
                } else if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                    // 三星
                    val realNavW = w - screenW
                    // realNavW here is the decor width minus the app screen width. A match with
                    // navH adds a navH strip, except for one listed model. A gap of at least 3
                    // pixels but below statH gets a strip of exactly that width: for example, w
                    // 2400, screenW 2340 and statH 80 give a 60-pixel strip. Anything else sets
                    // navBarHidden.
                    if (Math.abs(realNavW - navH) < 2) {
                        LogUtil.d(TAG, "fullScreen samsung 屏幕内三键导航")
                        if ("SM-G9500" != PrivacyMethod.model()) {
                            adapter.addFakeBar(window.decorView as ViewGroup, navH, Gravity.RIGHT)
                        }
                    } else {
                        if (realNavW >= 3 && realNavW < statH) {
                            LogUtil.d(TAG, "fullScreen samsung 手势导航")
                            adapter.addFakeBar(window.decorView as ViewGroup, realNavW, Gravity.RIGHT)
                        } else {
                            adapter.navBarHidden = true
                        }
                    }
                } else {
                    // Any manufacturer not matched above sets navBarHidden.
                    adapter.navBarHidden = true
                }
            }
            // navBarHidden is cleared only in enterPortrait, so once set it stays true across
            // landscape re-entries. hideNavigationBars is called only on API 30 and above.
            if (adapter.navBarHidden) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 隐藏HomeBar
                    StatusBarUtil.hideNavigationBars(activity)
                }
            }
            // The black decor and navigation-bar colours match the strips; enterPortrait sets them
            // back to white.
            window.decorView.setBackgroundColor(Color.BLACK)
            window.navigationBarColor = Color.BLACK
        }

        private fun enterLandscapeWithActivity(adapter: RnLandscapeFullScreenAdapter) {
            adapter.activity?.let { adapter.enterLandscape(it) }
        }

        /**
         * Called from a task posted on the content view, it restarts the full measure-and-apply
         * cycle with the activity captured at the first attempt.
         */
        private fun postEnterLandscape(adapter: RnLandscapeFullScreenAdapter, activity: Activity) {
            adapter.enterLandscape(activity)
        }
    }
}
