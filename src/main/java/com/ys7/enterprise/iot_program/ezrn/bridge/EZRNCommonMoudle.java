/*
 * Exposes native Android helpers to React Native JavaScript: closing and opening pages, public
 * request parameters, version and screen info, local device lookups, bundle loading, logging and a
 * small key-value cache. getInstance keeps one module object per ReactApplicationContext in a
 * static map. The constructor registers that module as an activity event listener, and
 * onCatalystInstanceDestroy or invalidate undo both when the context is torn down. Work that
 * touches activities, windows or activity launches is posted to a main-looper Handler, because
 * bridge methods are not called on the UI thread. Results go back to JavaScript through the
 * Callback or Promise passed in. startReactNative turns its parameters into Intent extras for
 * EZReactBizActivity.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.ParameterDataCache;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.core.util.HardwareUtil;
import com.ys7.enterprise.core.util.ScreenUtils;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity;
import com.ys7.enterprise.iot_program.ezrn.ysmp.YsmpInitializer;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;
import com.ys7.enterprise.iot_program.utils.RNActivityUtils;
import com.ys7.enterprise.iot_program.utils.RNUtil;
import com.ys7.enterprise.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EZRNCommonMoudle extends ReactContextBaseJavaModule implements ActivityEventListener{
    /**
     * Maps each React context to its module. The context is a strong key, so an entry stays until
     * teardown removes it. The HashMap is not thread-safe; getInstance and teardown write to it
     * while holding the class lock.
     */
    private static final Map<ReactApplicationContext,EZRNCommonMoudle> INSTANCES = new HashMap<>();
    private static final String TAG = EZRNCommonMoudle.class.getSimpleName();

    /**
     * Holds the module most recently returned by getInstance. Every call reassigns it, so it
     * follows the last context looked up rather than one fixed context.
     */
    private static EZRNCommonMoudle INSTANCE;
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread, where activity
     * finishing, window flags and activity starts happen.
     */
    private final Handler mHandler;

    /**
     * Registering here means activity events for this context reach the module for as long as it
     * lives. onCatalystInstanceDestroy removes the registration.
     */
    private EZRNCommonMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Copies the JS map into a Bundle and returns it as RESULT_OK extras before finishing the
     * activity. Any exception is printed and swallowed, so JavaScript gets no error back.
     */
    private void finish(Activity activity, ReadableMap data) {
        try {
            Intent intent = new Intent();
            intent.putExtras(Arguments.toBundle(data));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A second call with the same context finds the cached entry and returns the same object. A
     * new context gets a fresh module, which is stored for later calls.
     */
    public static EZRNCommonMoudle getInstance(ReactApplicationContext reactContext){
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNCommonMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNCommonMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Called by React when this module's context is torn down. Drops the listener and the cached
     * module for that context.
     */
    public void onCatalystInstanceDestroy() {
        // Unregisters first, so the context stops delivering activity events to a module that is
        // being dropped.
        getReactApplicationContext().removeActivityEventListener(this);
        synchronized (EZRNCommonMoudle.class) {
            // Removing the map entry releases the static map's hold on the context.
            INSTANCES.remove(getReactApplicationContext());
            // Clears the shared static only if it still points at this module. That leaves a
            // module belonging to a different context untouched.
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    /**
     * Runs the same cleanup, so either teardown path leaves the map and the listener list in the
     * same state.
     */
    public void invalidate() {
        onCatalystInstanceDestroy();
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        // JavaScript looks the module up by this string, so renaming the class changes the name
        // the JS side must use.
        return TAG;
    }

    /**
     * 打开H5页面
     * @param url
     */
    @ReactMethod
    public void openH5(final String url){
        SaasRNModule.getRnNavigator().navigateTo(url);
    }

    /**
     * 关闭当前页面
     */
    @ReactMethod
    public void pageDoneSuccessful() {
        // Runs on the calling bridge thread rather than through mHandler. Nothing happens when no
        // activity is current.
        if(getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }

    /**
     * 关闭当前RN页面
     */
    @ReactMethod
    public void popNativeNavigation() {
        // Posting to the main thread keeps finish() and the LifecycleList changes on the UI
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // Prefers the activity that LifecycleList tracks as current. React's own
                    // current activity is used only when the tracked one fails the validity check.
                    final Activity currentActivity = LifecycleList.getCurrentActivity();
                    if (RNActivityUtils.isActivityValid(currentActivity)) {
                        currentActivity.finish();
                        // Matches the manufacturer string case-insensitively by substring. The
                        // delayed removal runs only on those devices; on others LifecycleList is
                        // not updated here.
                        if (Build.MANUFACTURER != null && (Build.MANUFACTURER.toLowerCase().contains("samsung")
                                || Build.MANUFACTURER.toLowerCase().contains("vivo")
                                || Build.MANUFACTURER.toLowerCase().contains("huawei"))) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 部分厂商机型延迟将已关闭的页面从列表中移除
                                    LifecycleList.remove(currentActivity);
                                }
                            }, 100L);
                        }
                    }else {
                        Activity activity = getCurrentActivity();
                        if(RNActivityUtils.isActivityValid(activity)){
                            activity.finish();
                        }
                    }
                }catch (Exception e){
                    // Exceptions are caught inside the Runnable. An uncaught one on the main
                    // thread would crash the app instead of just failing this call.
                    e.printStackTrace();
                }
            }
        });
    }

    @ReactMethod
    public void popToBatchAddPage(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @ReactMethod
    public void openPage(final String page) {
    }

    /**
     * 获取公共参数
     * @param callback
     */
    @ReactMethod
    public void getPubParams(Callback callback) {
        // Each field is read from YsmpInitializer's public parameters at call time. The callback
        // is invoked once with the whole map, and the hardware code goes out under the key
        // "featureCode".
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("sessionId", YsmpInitializer.INSTANCE.getPubParams().getSessionId());
        writableMap.putString("clientType", YsmpInitializer.INSTANCE.getPubParams().getClientType());
        writableMap.putString("clientVersion", YsmpInitializer.INSTANCE.getPubParams().getClientVersion());
        writableMap.putString("netType", YsmpInitializer.INSTANCE.getPubParams().getNetType());
        writableMap.putString("featureCode", YsmpInitializer.INSTANCE.getPubParams().getHardCode());
        writableMap.putString("appId", YsmpInitializer.INSTANCE.getPubParams().getAppId());
        callback.invoke(writableMap);
    }


    @ReactMethod
    public void openRouterPage(final String route) {
    }

    /**
     * 获取客户端版本
     */
    @ReactMethod
    public void getClientVersion(Callback callback) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("versionName", AppUtil.getVer());
        // WritableMap has no long setter, so the version code is cast to int for the JS map.
        writableMap.putInt("versionCode", (int) AppUtil.getVersionCode());
        callback.invoke(writableMap);
    }

    @ReactMethod
    public void openNativeVideoVC(final String params, Callback successCallback) {
    }

    @ReactMethod
    public void openNativeVideoVCV2(final String data, Callback successCallback) {

    }

    @ReactMethod
    public void getScreenSize(Callback callback) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("width", ScreenUtils.getScreenWidth(getReactApplicationContext()));
        writableMap.putInt("height", ScreenUtils.getScreenHeight(getReactApplicationContext()));
        // "bar" carries the navigation bar height beside the screen width and height.
        writableMap.putInt("bar", ScreenUtils.getNavigationBarHeight(getReactApplicationContext()));
        callback.invoke(writableMap);
    }

    /**
     * RN打开小程序
     */
    @ReactMethod
    public void openMiniProgramByResourceId(String resourceIdentifier) {
        // A null identifier, or one with no local resource, leads to no navigation, and JavaScript
        // gets no reply in either case. A match opens the detail page with 0 as the last argument.
        if (resourceIdentifier == null) {
            return;
        }
        ResourceModel resourceModel = DeviceRepository.getResourceByIdentifier(resourceIdentifier);
        if (resourceModel != null) {
            SaasRNModule.navigateToDetail(resourceModel.deviceSerial, resourceModel.localIndex, resourceModel.resourceIdentifier, 0);
        }
    }
    @ReactMethod
    public void openMiniProgramByResourceInfo(String deviceSerial, String deviceModel, String resourceIdentifier, String resource, int resourceInfoIndex) {
        // Tries a local resource matching both serial and identifier first. If none exists, it
        // opens the mini program by device model and resourceInfoIndex instead.
        ResourceModel resourceModel = DeviceRepository.getResourceBySerialAndIdentifier(deviceSerial, resourceIdentifier);
        if (resourceModel != null) {
            SaasRNModule.navigateToDetail(resourceModel.deviceSerial, resourceModel.localIndex, resourceModel.resourceIdentifier, 0);
        } else {
            SaasRNModule.openMiniProgramByDeviceModel(deviceModel, resourceInfoIndex);
        }
    }

    @ReactMethod
    public void openMPMessage(final ReadableMap data) {
    }

    /**
     * 关闭栈顶的 data + 1 个页面
     * @param data
     */
    @ReactMethod
    public void goBack(final int data) {
        // total is data + 1, so data = 1 asks for two pages. Each pass reads the tracked count
        // again and finishes the activity at count - i - 1, but only while the count is greater
        // than total. A stack holding total activities or fewer is therefore left alone on that
        // pass.
        int act = data;
        int total = act+1;
        for(int i=0;i<total;i++){
           if(LifecycleList.getActivityCount()>total) LifecycleList.getActivity(LifecycleList.getActivityCount()-i-1).finish();
        }
    }

    @ReactMethod
    public void openNativeVideoCarouselVC(final String deviceSerial,final String cameraNO,final String title,final int fullScreenIndex,final boolean showNavInFullscreen,final boolean fullscreenVertical,final boolean autoCarousel,final Callback callback) {
    }

    @ReactMethod
    public void currentGroupIsCommon(final Callback callback) {
        Log.e(TAG,  "currentGroupIsCommon: " );
    }

    @ReactMethod
    public void requestPermissions(final String[] permissions,final boolean isShowDialog,final int msgResourceId,final int[] noticeResourceIds,final Callback callback) {
        Log.e(TAG,  "requestPermissions: " );
    }

    @ReactMethod
    public void xlogAction(int type,String msg) {
        // Messages containing this path are dropped before any logging. A null msg skips this
        // check and is still logged.
        if(msg!=null&&msg.contains("SweepingRobot/0/SweeperTaskMgr/QueryCurrentTas")){
            return;
        }
        // type 1 logs at info, 2 at warn and 3 through logObject; any other value, including 0,
        // logs at debug.
        switch (type){
            case 1:
                LogUtils.logInfo("RNLog_xlogAction", "xlogAction", msg);
                break;
            case 2:
                LogUtils.logWarn("RNLog_xlogAction", "xlogAction", msg);
                break;
            case 3:
                LogUtils.logObject("RNLog_xlogAction", "xlogAction", msg);
                break;
            default:
                LogUtils.logDebug("RNLog_xlogAction", "xlogAction", msg);
                break;
        }
    }


    @ReactMethod
    public void jsonDclog(String log,int logType) {
        LogUtils.logInfo("RNLog_jsonDclog", "jsonDclog", "jsonDclog jsonStr:"+log + " logType:"+logType);
    }

    @ReactMethod
    public void rnCheckDecrypt(String serialNo,Callback callback) {
        Log.e(TAG,  "rnCheckDecrypt: " );
        // Answers false when the serial is unknown locally or the device has no ezDeviceInfo. It
        // answers true only when getIsEncrypt() returns exactly 1.
        DeviceModel deviceModel = DeviceRepository.getDevice(serialNo);
        if (deviceModel == null) {
            callback.invoke(false);
            return;
        }
        if (deviceModel.ezDeviceInfo != null && deviceModel.ezDeviceInfo.getIsEncrypt() == 1) {
            callback.invoke(true);
        } else {
            callback.invoke(false);
        }
    }

    @ReactMethod
    public void getHardwareCode(Callback callback) {
        Log.e(TAG,  "getHardwareCode: " );
        // Passes the hardware code to the callback as a plain value, not wrapped in a map as
        // getPubParams does.
        callback.invoke(HardwareUtil.getSaasHardwareCodeFromware());
    }

    @ReactMethod
    public void loadBizModule(String module, Promise promise) {
        // BundleManager does the loading with the app's ReactNativeHost and is responsible for
        // resolving or rejecting the promise.
        BundleManager.loadBizModule(getReactApplicationContext(), EZReactContextManager.getReactNativeHost(), module, promise);
    }

    @ReactMethod
    public void loadBundleSuccess(String moduleName, String version) {
        BundleManager.loadBundleSuccess(getReactApplicationContext(), moduleName);
    }

    @ReactMethod
    public void insertContact(String deviceSerial,String phoneNum) {
        Log.e(TAG,  "insertContact: " );
    }

    @ReactMethod
    public void hasShortcut(String shortcutName, Callback callback) {
        Log.e(TAG,  "hasShortcut: " );
    }

    @ReactMethod
    public void addShortCut(String shortCutName ,String deviceSerial, Callback callback) {
        Log.e(TAG,  "addShortCut: " );
    }

    @ReactMethod
    public void setFullScreen(boolean isFullScreen ) {
        Log.e(TAG,  "setFullScreen: " );
        // This early check skips posting when no activity is in front. It is repeated inside the
        // Runnable because the activity can be gone by the time it runs.
        if(getCurrentActivity()==null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(getCurrentActivity()==null) {
                    return;
                }
                final Window window = getCurrentActivity().getWindow();
                if(window !=null){
                    if(isFullScreen){
                        // Passing FLAG_FULLSCREEN as both value and mask sets only that flag and
                        // leaves the window's other flags as they were.
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }else{
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
        });
    }
    @ReactMethod
    public void getStorageWithAlert(String email, String type, Promise promise) {
        Log.e(TAG,  "getStorageWithAlert: " );
    }
    @ReactMethod
    public void refreshSession(Callback callback) {
        Log.e(TAG,  "refreshSession: " );
    }

    @ReactMethod
    public void getTerminalInfo(Callback callback) {
        Log.e(TAG,  "getTerminalInfo: " );
    }

    @ReactMethod
    public void getLocation(Promise promise) {
        Log.e(TAG,  "getLocation: " );
    }

    @ReactMethod
    public void getLocationWithAlert(String email, String type, Promise promise) {
        Log.e(TAG,  "getLocationWithAlert: " );
    }

    @ReactMethod
    public void showCloudSpaceViewController() {
        Log.e(TAG,  "showCloudSpaceViewController: " );
    }

    @ReactMethod
    public void sendNotification(String title,Callback callback) {
        Log.e(TAG,  "sendNotification: " );
    }

    @ReactMethod
    public void dclogDeviceAction(int actionType,String deviceSerial) {
        // Forwards with errorReason 0, so the short JS call maps onto the three-argument one.
        deviceActionDclog(actionType,deviceSerial,0);
    }
    @ReactMethod
    public  void deviceActionDclog(int eventKey,String deviceSerial,int errorReason) {

    }

    @ReactMethod
    public void actionDclog(int eventKey,int errorReason) {

    }

    @ReactMethod
    public void dclogAction(int actionType) {
        // Forwards with errorReason 0, in the same way dclogDeviceAction does.
        actionDclog(actionType,0);
    }

    @ReactMethod
    public void dclogActionWithKey(int eventKey, String value) {

    }

    @ReactMethod
    public void finishWithParams(ReadableMap data) {
        Log.e(TAG,  "finishWithParams: " );
    }

    @ReactMethod
    public void startReactNative(final String biz, final String entry,final ReadableMap params) {
        // The launch runs on the main thread with the application context. biz and entry always go
        // into the Intent, and how params are passed depends on biz.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = getReactApplicationContext();
                Intent intent = new Intent();
                intent.putExtra("biz", biz);
                intent.putExtra("entry", entry);
                // For these three biz values, String entries are kept out of the Intent: they go
                // into a map stored in ParameterDataCache, and only the returned key travels as
                // DATA_CACHE_KEY. Other types go into a Bundle. For example, {serial: "X",
                // channel: 1} puts serial in the cache map and channel in the Bundle as the double
                // 1.0.
                if("DeviceSetting".equals(biz)||"ModuleSetting".equals(biz)||"DeviceEnterHouse".equals(biz)) {
                    Map<String,String> map = new HashMap<>();
                    ReadableMapKeySetIterator iterator = params.keySetIterator();
                    Bundle bundle = new Bundle();
                    while (iterator.hasNextKey()) {
                        String key = iterator.nextKey();
                        ReadableType readableType = params.getType(key);
                        switch (readableType) {
                            case Null:
                                bundle.putString(key, null);
                                break;
                            case Boolean:
                                bundle.putBoolean(key, params.getBoolean(key));
                                break;
                            case Number:
                                // Can be int or double.
                                bundle.putDouble(key, params.getDouble(key));
                                break;
                            case String:
                                map.put(key,params.getString(key));
                                break;
                            case Map:
                                bundle.putBundle(key, Arguments.toBundle(params.getMap(key)));
                                break;
                            case Array:
                                bundle.putSerializable(key, Arguments.toList(params.getArray(key)));
                                break;
                        }
                    }
                    String cacheKey = ParameterDataCache.getInstance().add(map);
                    intent.putExtras(bundle);
                    intent.putExtra("DATA_CACHE_KEY", cacheKey);
                }else if("ServiceVideoCustomer".equals(biz)){
                    // Only shows a toast. Execution then continues below and still starts
                    // EZReactBizActivity, with biz and entry but no params extras.
                    UIUtil.toast("联系客服，暂未实现");
                }else{
                    // All other biz values copy the whole params map into extras with
                    // Arguments.toBundle.
                    intent.putExtras(Arguments.toBundle(params));
                }
                intent.setClass(context,EZReactBizActivity.class);
                // Required because the start uses the application context, not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    @ReactMethod
    public void dclogJSON(String jsonStr) {
        LogUtils.logInfo("RNLog_dclogJSON", "dclogJSON", jsonStr);
    }

    /**
     * RN 读取客户端读取应用缓存
     */
    @ReactMethod
    public void rnReadCache(String cacheKey,Callback callback){
        // Returns an empty string both when the preferences are unavailable and when the key is
        // absent, so JavaScript cannot tell the two cases apart.
        callback.invoke(RNUtil.getRNPreferences()!=null?RNUtil.getRNPreferences().getString(cacheKey,""):"");
    }

    /**
     * RN 写入应用缓存
     */
    @ReactMethod
    public void rnSaveCache(String key,String value){
        // The write is skipped silently when no preferences exist. apply() commits in the
        // background, so a read right after still sees the new value in memory.
        if (RNUtil.getRNPreferences() != null) {
            RNUtil.getRNPreferences().edit().putString(key, value).apply();
        }
    }
}
