/*
 * Wires the React Native hybrid SDK into the app and opens its business pages. init builds the
 * native package list and hands it, together with the bundle path definition and the public
 * parameters, to EZReactContextManager. It then registers the log, util, notification and
 * UI-controller bridge implementations, sets up bundle update info, and replaces React Native's
 * HTTP client with one that carries the app's interceptors. Each open helper builds an Intent: the
 * "biz" and "entry" extras choose the bundle and its page, and a Bundle converted from a React map
 * carries the props; EZReactBizActivity is then started in a new task.
 */
package com.ys7.enterprise.iot_program.ezrn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.AlexanderZaytsev.RNI18n.RNI18nPackage
import com.BV.LinearGradient.LinearGradientPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.beefe.picker.PickerViewPackage
import com.bolan9999.SpringScrollViewPackage
import com.brentvatne.react.ReactVideoPackage
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.network.OkHttpClientProvider
import com.github.yamill.orientation.OrientationPackage
import com.horcrux.svg.SvgPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.ninty.system.setting.SystemSettingPackage
import com.ocetnik.timer.BackgroundTimerPackage
import com.reactcommunity.rnlocalize.RNLocalizePackage
import com.reactnative.ivpusic.imagepicker.PickerPackage
import com.reactnativecommunity.art.ARTPackage
import com.reactnativecommunity.cameraroll.CameraRollPackage
import com.reactnativecommunity.geolocation.GeolocationPackage
import com.reactnativecommunity.imageeditor.ImageEditorPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.viewpager.RNCViewPagerPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.rnfs.RNFSPackage
import com.rt2zz.reactnativecontacts.ReactNativeContacts
import com.swmansion.reanimated.ReanimatedPackage
import com.videogo.ezhybridnativesdk.EZReactActivity
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef
import com.videogo.ysmp.core.YsmpBundleInfoActivity
import com.ys7.enterprise.core.application.LifecycleList
import com.ys7.enterprise.iot_program.SaasRNModule
import com.ys7.enterprise.iot_program.data.network.HttpCompatInterceptor
import com.ys7.enterprise.iot_program.ezrn.bridge.ImplLogModule
import com.ys7.enterprise.iot_program.ezrn.bridge.ImplNotificationModule
import com.ys7.enterprise.iot_program.ezrn.bridge.ImplUIControllerModule
import com.ys7.enterprise.iot_program.ezrn.bridge.ImplUtilModule
import com.ys7.enterprise.iot_program.ezrn.ysmp.RNImplPubParams
import com.ys7.enterprise.tools.SPUtil
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor
import com.zmxv.RNSound.RNSoundPackage

import fr.greweb.reactnativeviewshot.RNViewShotPackage

import okhttp3.OkHttpClient

import org.reactnative.maskedview.RNCMaskedViewPackage

object EzRnInitializer {

    /**
     * 打开当前RN业务的Bundle信息页面
     */
    private fun openBundleInfoPage() {
        // Starts from the current top activity. When that activity is an EZReactActivity, its
        // "biz" extra is copied, so the info page shows the bundle of the page that is open now.
        val top: Activity = LifecycleList.getCurrentActivity()
        val intent = Intent(top, YsmpBundleInfoActivity::class.java)
        if (top is EZReactActivity) {
            val source = top.intent
            val sourceExtras = source.extras
            intent.putExtra("biz", sourceExtras!!.getString("biz"))
        }
        // Assigning flags replaces any flag set earlier on this intent, which leaves only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        top.startActivity(intent)
    }

    fun init(application: Application) {
        val pkgs = createPackages()
        // The bridge modules below are registered right after this call, before bundle info and
        // network setup run.
        EZReactContextManager.initParamsOnly(
            application,
            false,
            BundlePathInterfaceDef(),
            pkgs,
            RNImplPubParams(SaasRNModule.getPubParams())
        )

        EZReactContextManager.setLogModule(ImplLogModule())
        EZReactContextManager.setUtilModule(ImplUtilModule())
        EZReactContextManager.setNotificationModuleInterface(ImplNotificationModule())
        EZReactContextManager.setUIControllerModule(ImplUIControllerModule())

        // If bundle info setup fails, the exception is only printed, so the HTTP client setup
        // below still runs.
        try {
            initBundleInfo(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Interceptors run in the order they are added: the compat interceptor first, then
        // logging. The logger therefore sees each request after the compat interceptor has handled
        // it.
        val builder = OkHttpClientProvider.createClientBuilder()
        builder.addInterceptor(HttpCompatInterceptor.instance)
        val interceptor = HttpLoggingInterceptor.getInstance()
        builder.addInterceptor(interceptor)
        val client: OkHttpClient = builder.build()
        // The factory returns this one prebuilt client every time it is asked, so every client it
        // supplies shares the same interceptors.
        OkHttpClientProvider.setOkHttpClientFactory {
            client
        }
    }

    private fun initBundleInfo(app: Application) {
        // The check path is appended to whatever base is stored under KEY_RN_HOT_RELOAD, or to the
        // default when nothing is stored. A stored base that ends in a slash would therefore yield
        // a double slash before "nodeupdate".
        val url = SPUtil.getString("KEY_RN_HOT_RELOAD", "https://api.vendor.example") + "/nodeupdate/v8/rn/check"
        BundleManager.initBundleInfo(app, url, true)
    }

    /**
     * The app's own SaasRnPackage comes first, followed by the third-party packages; init passes
     * the whole list to the SDK.
     */
    private fun createPackages(): List<ReactPackage> {
        val pkgs = ArrayList<ReactPackage>()

        pkgs.add(SaasRnPackage())

        pkgs.add(SvgPackage())
        pkgs.add(RNI18nPackage())
        pkgs.add(ReactVideoPackage())//视频播放
        pkgs.add(PickerPackage())
        pkgs.add(PickerViewPackage())
        pkgs.add(LinearGradientPackage())
        pkgs.add(SystemSettingPackage())
        pkgs.add(OrientationPackage())

        pkgs.add(RNFSPackage())
        pkgs.add(RNSoundPackage())
        pkgs.add(LottiePackage())

        pkgs.add(ReanimatedPackage())
        pkgs.add(ReactNativeContacts())

        pkgs.add(RNCWebViewPackage())
        pkgs.add(NetInfoPackage())
        pkgs.add(RNLocalizePackage())

        pkgs.add(RNCMaskedViewPackage())
        pkgs.add(RNViewShotPackage())
        pkgs.add(BackgroundTimerPackage())
        pkgs.add(RNDeviceInfo())
        pkgs.add(SpringScrollViewPackage())
        pkgs.add(GeolocationPackage())
        pkgs.add(ARTPackage())
        pkgs.add(RNCViewPagerPackage())

        pkgs.add(CameraRollPackage())
        pkgs.add(ImageEditorPackage())
        return pkgs
    }

    //以固定参数打开DeviceHAC100业务页面
    fun openDeviceHac100(context: Context) {
        // Opens the DeviceHAC100 bundle at its "index" entry with a fixed set of props.
        val intent = Intent()
        intent.putExtra("biz", "DeviceHAC100")
        intent.putExtra("entry", "index")
        val params = Arguments.createMap()
        params.putString("entry", "index")
        params.putInt("groupId", 86444172)
        params.putString("devName", "A3(G72959804)")
        params.putInt("widget", 0)
        params.putString("biz", "DeviceHAC100")
        params.putString("resourceId", "0eeb043710254b28819e7e6424f0b0ca")
        params.putString("subSerial", "G72959804")
        params.putBoolean("supportAssociate", false)

        // putExtras merges this Bundle into the intent extras, so "biz" and "entry" are written
        // twice, both times with the same values as the direct extras above.
        val bundle = Arguments.toBundle(params)

        intent.putExtras(bundle!!)
        intent.setClass(context, EZReactBizActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The only prop passed to the SaaSDeviceSweepingRobotBS bundle is the caller's deviceSerial;
     * the page is its "index" entry.
     */
    fun openSweepingRobot(context: Context, deviceSerial: String) {
        val intent = Intent()
        intent.putExtra("biz", "SaaSDeviceSweepingRobotBS")
        intent.putExtra("entry", "index")
        val params = Arguments.createMap()
        params.putString("deviceSerial", deviceSerial)

        val bundle = Arguments.toBundle(params)

        intent.putExtras(bundle!!)
        intent.setClass(context, EZReactBizActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
