/*
 * Answers the SDK's UI-control queries with fixed values and handles autorotation requests,
 * passing them on to EZReactBizActivity when that is the calling page.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge

import android.app.Activity
import android.content.pm.ActivityInfo

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity

class ImplUIControllerModule : UIControllerModuleInterface {
    /**
     * An EZReactBizActivity receives the flag itself. For any other activity, only a false value
     * forces portrait; true leaves its orientation unchanged.
     */
    override fun setShouldAutorotate(address: String?, autorotate: Boolean?, activity: Activity?) {
        if (activity is EZReactBizActivity) {
            activity.setShouldAutorotate(autorotate)
        } else if (!autorotate!! && activity != null) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Always reports light mode, an empty theme name and an empty JSON object for the theme
     * values.
     */
    override fun getLastColorMode(): String {
        return "light"
    }

    override fun getAppTheme(): String {
        return ""
    }

    override fun getAppThemeValueMap(): String {
        return "{}"
    }

    /**
     * Native route requests from RN pages are accepted but ignored.
     */
    override fun nativeRouterHandler(activity: Activity?, page: String?, fromBiz: String?) {
    }
}
