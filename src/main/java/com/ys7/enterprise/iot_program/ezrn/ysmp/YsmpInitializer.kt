/*
 * Configures the YSMP runtime: init2 fills the YsmpConfig singleton with the application, shared
 * public params, the network interceptor, config and device implementations, and a navigator, then
 * calls init() last. The navigator passes URL and main-page requests to the given RNNavigator and
 * passes RN-to-RN jumps to SaasRNModule. Public params are built lazily from
 * SaasRNModule.getPubParams() and cached, so init2 and later callers share one instance.
 */
package com.ys7.enterprise.iot_program.ezrn.ysmp

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.videogo.ysmp.api.DcLogger
import com.videogo.ysmp.api.NavigatorInterface
import com.videogo.ysmp.api.VideoViewInterface
import com.videogo.ysmp.api.YsmpConfig
import com.videogo.ysmp.util.ToastUtil
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator
import com.ys7.enterprise.iot_program.SaasRNModule
import com.ys7.enterprise.iot_program.data.network.HttpCompatInterceptor

object YsmpInitializer {


    /**
     * Stays null until the first getPubParams call, which builds it and caches it.
     */
    private var pubParams: YsmpPubParams? = null

    fun init2(
        application: Application,
        eibNavigator: IoTProgramNavigator.RNNavigator,
    ) {
        val deviceInterface = DeviceConfigImpl()

        YsmpConfig.getInstance()
            .setApplication(application)
            .setPubParams(getPubParams())
            .setShowDebugToast(false)
            .setDebug(false)
            .addNetworkInterceptor(HttpCompatInterceptor.instance)
            .setConfigInterface(ConfigImpl())
            // 监控 bundle 的 Url
            .setBundleCheckUrl("")
            .setAccountInfo("aaa", "bbb", null, null)
            .setNavigator(object : NavigatorInterface {

                /**
                 * 原生处理url跳转。
                 */
                override fun navigateTo(url: String): Boolean {
                    android.util.Log.e("SaasRNModule", "navigateTo: $url")
                    // The navigator's Boolean tells YSMP whether the URL was handled.
                    return eibNavigator.navigateTo(url)
                }

                /**
                 * 返回主页
                 */
                override fun navigateToMainPage() {
                    eibNavigator.navigateToMainPage()
                }

                /**
                 * RN 之间的跳转。
                 */
                override fun navigateToRn(biz: String, entry: String, jsonParams: Bundle): Boolean {
                    android.util.Log.e(
                        "SaasRNModule",
                        "navigateToRn---" +
                                " biz:" + biz +
                                " entry:" + entry +
                                " jsonParams:" + jsonParams
                    )

                    // This one biz/entry pair only shows a toast and starts no activity. Every
                    // other pair starts a React activity, and both paths report the jump as
                    // handled.
                    if (biz == "ModuleSmart" && entry == "MainScene") {
                        ToastUtil.showToast("暂不支持")
                        return true
                    }
                    SaasRNModule.startReactActivity(biz, entry, jsonParams)
                    return true
                }
            })
            .setDcLogger(DcLogger.DEFAULT)
            .setCustomWidgetInterface { context ->
                createCustomWidget(context)
            }
            .setDeviceInterface(deviceInterface)
            .setDeviceUuid(getPubParams().getHardCode())
            .init()
    }

    /**
     * On the first call this wraps SaasRNModule's params and caches them; every later call returns
     * that same object.
     */
    fun getPubParams(): YsmpPubParams {
        if (pubParams == null) {
            pubParams = YsmpPubParams(SaasRNModule.getPubParams())
        }
        return pubParams!!
    }

    /**
     * Returns null for every context, so the widget factory passed to the config supplies no
     * custom video view.
     */
    private fun createCustomWidget(context: Context): VideoViewInterface? {
        return null
    }

}
