/*
 * Decides whether the screen has a notch and how tall it is, choosing a vendor-specific probe by a
 * case-insensitive match on Build.MANUFACTURER. hasNotch and getNotchHeight share the same four
 * manufacturer branches. getNotchHeight calls hasNotch first and returns 0 when it is false, so a
 * height is measured only for a screen already judged notched. The probes use reflection on vendor
 * or hidden platform classes, system features or resources, and each failure falls back to false
 * or 0 instead of throwing.
 */
package com.ys7.enterprise.iot_program.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.ys7.enterprise.core.ui.widget.util.ViewUtil

import java.lang.reflect.Method

object NotchUtil {
    /**
     * 判断是否缺口屏
     */
    fun hasNotch(activity: Activity): Boolean {
        val manufacturer = Build.MANUFACTURER
        // An empty manufacturer string, or any manufacturer outside the four matched names, counts
        // as having no notch.
        if (TextUtils.isEmpty(manufacturer)) {
            return false
        }

        return when {
            manufacturer.equals("huawei", ignoreCase = true) -> {
                hasHuaweiNotch(activity)
            }

            manufacturer.equals("xiaomi", ignoreCase = true) -> {
                isXiaomiNotch(activity)
            }

            manufacturer.equals("oppo", ignoreCase = true) -> {
                hasOppoNotch(activity)
            }

            manufacturer.equals("vivo", ignoreCase = true) -> {
                isVivoNotch(activity)
            }

            else -> {
                false
            }
        }
    }

    /****
     * 适配华为
     */
    fun hasHuaweiNotch(activity: Activity): Boolean {
        var hasNotch = false
        // Loads the vendor helper through the activity's class loader and calls its static
        // no-argument method. On any exception, including the class being absent, the result stays
        // false.
        try {
            val HwNotchSizeUtil =
                activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            hasNotch = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {
        }
        return hasNotch
    }

    /**
     * 适配小米
     */
    private fun isXiaomiNotch(activity: Activity): Boolean {
        var ret = 0
        try {
            // Reads the system property ro.miui.notch through the hidden SystemProperties.getInt,
            // with a default of 0. Only a value of exactly 1 counts as notched, so a missing
            // property, any other value or a reflection failure gives false.
            val c = Class.forName("android.os.SystemProperties")
            val get: Method = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            ret = get.invoke(c, "ro.miui.notch", 0) as Int
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ret == 1
    }

    /****
     * 适配oppo
     */
    private fun hasOppoNotch(activity: Activity): Boolean {
        // A plain package-manager feature check with no reflection, so a missing class cannot make
        // it throw.
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * 适配vivo
     */
    private fun isVivoNotch(activity: Activity): Boolean {
        return try {
            val FtFeature = Class.forName("android.util.FtFeature")
            val method =
                FtFeature.getMethod("isFeatureSupport", Int::class.java)
            // Passes a fixed feature flag to the static method. Any reflection failure is logged
            // and treated as no notch.
            method.invoke(FtFeature, 0x00000020) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getNotchHeight(activity: Activity): Int {
        if (!hasNotch(activity)) {
            return 0
        }
        val manufacturer = Build.MANUFACTURER
        var statusBarHeight: Int
        statusBarHeight = when {
            manufacturer.equals("huawei", ignoreCase = true) -> {
                getHuaweiNotchHeight(activity)
            }

            manufacturer.equals("xiaomi", ignoreCase = true) -> {
                getXiaomiNotchHeight(activity)
            }

            manufacturer.equals("oppo", ignoreCase = true) -> {
                getOppoNotchHeight()
            }

            manufacturer.equals("vivo", ignoreCase = true) -> {
                getVivoNotchHeight(activity)
            }

            else -> {
                0
            }
        }
        return statusBarHeight
    }

    /**
     * 适配华为缺口尺寸
     */
    fun getHuaweiNotchHeight(context: Context): Int {
        // Starts from {0, 0} so that any exception returns 0. On success, the second element of
        // the returned array is taken as the height.
        var ret = intArrayOf(0, 0)
        try {
            val cl = context.classLoader
            val hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = hwNotchSizeUtil.getMethod("getNotchSize")
            ret = get.invoke(hwNotchSizeUtil) as IntArray
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret[1]
    }

    /**
     * 适配小米缺口尺寸
     */
    fun getXiaomiNotchHeight(context: Context): Int {
        // Looks up a dimension resource by name in the android package. getIdentifier returns 0
        // when the resource does not exist, which yields a height of 0.
        val resourceId = context.resources.getIdentifier("notch_height", "dimen", "android")
        val height = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        return height
    }

    /**
     * 适配vivo缺口尺寸
     */
    fun getVivoNotchHeight(context: Context): Int {
        // A fixed density-independent value converted to pixels for this context, so the result
        // scales with screen density.
        return ViewUtil.dp2px(context, 27f)
    }

    /**
     * 适配oppo缺口尺寸
     */
    fun getOppoNotchHeight(): Int {
        // A fixed pixel value with no density conversion, unlike the dp-based value above.
        return 80
    }

}
