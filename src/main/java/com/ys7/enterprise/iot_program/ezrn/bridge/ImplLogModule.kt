/*
 * Implements the SDK's logging hooks by writing each call's arguments to Logcat at info level
 * under the tag "RN_log". No hook sends anything elsewhere, and nullable arguments appear as
 * "null" in the text.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge

import android.util.Log

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterface

/**
 * RN框架日志埋点
 */
class ImplLogModule : LogModuleInterface {
    /**
     * Every method here logs under this one tag, so filtering Logcat by "RN_log" shows all of the
     * bridge's log traffic.
     */
    val tag = "RN_log"

    override fun actionDclog(actionKey: Int, logType: Int) {
        Log.i(tag, "actionDclog-actionKey：$actionKey logType：$logType")
    }

    override fun crashReport(
        name: String?,
        ver: String?,
        bizProps: String?,
        errorMessage: String,
        errorStack: String
    ) {
        // errorStack is not included in the message; only the name, version, business props and
        // error message are logged.
        Log.i(tag, "crashReport-name：$name ver：$ver bizProps：$bizProps errorMessage：$errorMessage")
    }

    override fun dclogAction(actionKey: Int) {
        Log.i(tag, "dclogAction-actionKey：$actionKey")
    }

    override fun dclogJSON(jsonStr: String) {
        Log.i(tag, "dclogJSON-jsonStr：$jsonStr")
    }

    override fun jsonDclog(jsonStr: String?, logType: Int) {
        Log.i(tag, "jsonDclog-jsonStr：$jsonStr logType：$logType")
    }

    override fun sceneErrorLog(category: String?, sceneName: String?, errorCode: Int, errorDesc: String?) {
        Log.i(tag, "sceneErrorLog-category：$category sceneName：$sceneName errorCode：$errorCode errorDesc：$errorDesc")
    }

    override fun xlogAction(type: Int, content: String?) {
        Log.i(tag, "xlogAction-type：$type content：$content")
    }

}
