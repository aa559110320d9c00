/*
 * Supplies the SDK's utility hooks. Only opening H5 pages does real work: it is delegated to the
 * navigator from SaasRNModule. Image download and QR scanning are no-ops, and their callbacks are
 * never invoked.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterface
import com.ys7.enterprise.iot_program.SaasRNModule

class ImplUtilModule : UtilModuleInterface {

    override fun openH5(url: String?) {
        // A null or empty URL returns at once; any other value goes unchanged to navigateTo.
        if(TextUtils.isEmpty(url)) return
        val navigator = SaasRNModule.getRnNavigator()
        navigator.navigateTo(url)
    }

    override fun downloadImage(url: String, activity: Activity, callback: DownloadImageCallback) {

    }

    /**
     * Returns 0 without starting any scan activity.
     */
    override fun scanQRCode(activity: Activity?): Int {
        return 0
    }

    override fun scanQRCodeResultHandler(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        callback: ScanQRCodeCallback?
    ) {

    }

}
