/*
 * Supplies common parameters for the SaaS runtime: app version, the RN files directory, hardware
 * code, API host, locale, session token, user phone and several fixed constants. Values are read
 * from HttpCache, SaasRNModule.application, the default Locale and the routed user service. Only
 * the version name is cached. Every other value is read fresh on each access, so it reflects login
 * or host changes made since the last read.
 */
package com.ys7.enterprise.iot_program

import android.text.TextUtils

import com.videogo.ysmp.data.http.HttpsUtils
import com.ys7.enterprise.core.dclog.Utils
import com.ys7.enterprise.core.router.ARouterServiceProvider
import com.ys7.enterprise.core.router.AccountNavigator
import com.ys7.enterprise.http.constant.HttpCache
import com.ys7.enterprise.http.constant.UrlConstants
import com.ys7.enterprise.http.response.app.UserBean
import com.ys7.enterprise.tools.HardwareUtil

import java.util.Locale

import javax.net.ssl.SSLSocketFactory

open class SaasPubParams {
    private val TAG: String = "SaasPubParams"
    private var versionName: String = ""

    val versionName2: String
        get() {
            // The lookup runs on the first read and its result is kept. If that result is itself
            // empty, the lookup repeats on every read.
            if (versionName == "") {
                versionName = Utils.getVersionName(SaasRNModule.application)
            }
            return versionName

        }

    fun getRnDirectory(): String {
        // The path goes under filesDir. For example, a filesDir of "/d/files" gives
        // "/d/files/files/rn".
        return SaasRNModule.application.filesDir.path + "/files/rn"
    }

    fun getHardwareCode(): String {
        return HardwareUtil.getSaasHardwareCodeFromware()
    }

    fun getHost2(): String {
        val host: String? = HttpCache.getInstance().host
        // A null or empty cached host falls back to UrlConstants.HTTP_HOST.
        return if (TextUtils.isEmpty(host)) {
            UrlConstants.HTTP_HOST
        } else host!!
    }

    val locale: String
        get() {
            val default = Locale.getDefault();
            // English in the US gives "en_US". A locale with no country gives "en_".
            return default.language + "_" + default.country
        }

    val countryCode: String
        get() = Locale.getDefault().country

    val isDebugMode: Boolean
        get() = false

    fun getAppId() : String{
        return "esApp"
    }

    fun getSslSocketFactory2(): SSLSocketFactory {
        return HttpsUtils.getSslSocketFactory().sSLSocketFactory
    }

    fun getSessionId(): String {
        // The IoT token is preferred, then the EZ token, then an empty string. Only null causes a
        // fallback, so an empty IoT token is returned as it is.
        return if (HttpCache.getInstance().iotAccessToken == null) if (HttpCache.getInstance().ezAccessToken == null) "" else HttpCache.getInstance().ezAccessToken else HttpCache.getInstance().iotAccessToken
    }

    fun getNetworkType(): String {
        return "Wifi"
    }

    fun getPlatform(): String {
        return "saas"
    }

    fun getClientType(): String {
        return "3"
    }

    val userPhone2: String
        get() {
            val userService = ARouterServiceProvider.provide(AccountNavigator.UserService::class.java, "/UserService/GetUser")
            val user: UserBean? = userService.user
            // The logged-in user's mobile comes first. With no user, the cached phone is used, and
            // the `!!` throws if that is null too.
            if (user != null) return user.mobile
            return HttpCache.getInstance().userPhone!!
        }

    fun getReservedParam(): String {
        return ""
    }

    fun getSecondReservedParam(): String {
        return ""
    }
}
