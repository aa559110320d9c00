/*
 * Exposes device and AI-resource data from the local repositories to React Native JavaScript and
 * answers through callbacks with JSON strings built by one shared Gson. Reads reply with an empty
 * string when nothing is stored, and getDeviceInfoWithSyncPlatform merges preset metadata into the
 * device model before serializing it. Write methods rename a stored device, apply an incoming
 * resource to the stored one, or delete a device remotely and then locally. Modules are cached per
 * ReactApplicationContext, and each one registers as an activity listener when it is built.
 * Building a new one unregisters and drops cached modules of other contexts whose Catalyst
 * instance is gone.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository;
import com.ys7.enterprise.iot_program.data.network.dto.SaasDeviceMetaDto;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.models.DeviceConnectionModel;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.DeviceWifiModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;
import com.ys7.enterprise.iot_program.models.WifiMetaInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class EZRNDeviceDataMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Also the module name JavaScript sees, because getName returns it, so changing this string
     * changes the name the JS side must use.
     */
    private static final String TAG = "EZRNDeviceDataMoudle";
    /**
     * One module per ReactApplicationContext. getInstance returns the module cached for the given
     * context and only creates a new one for a context it has not seen. Contexts without an active
     * instance are dropped when a new module is created.
     */
    private static final Map<ReactApplicationContext, EZRNDeviceDataMoudle> INSTANCES = new HashMap<>();

    /**
     * Kept so the constructor can register this module for activity events on the same context it
     * was built for.
     */
    private final ReactApplicationContext mReactContext;
    /**
     * Main-looper handler, through which getDeviceInfoBySerial and getNewDeviceInfoBySerial post
     * both their lookup and their reply.
     */
    private final Handler mHandler;

    /**
     * Shared across all contexts: every getInstance call overwrites it with the lookup for the
     * given context, so it holds whichever module was asked for last.
     */
    private static EZRNDeviceDataMoudle INSTANCE;

    /**
     * Single Gson used for every JSON reply in this module, including the ones built through
     * toJson.
     */
    private final Gson gson = new Gson();

    @NonNull
    private static DeviceWifiModel getDeviceWifiModel(DeviceModel model, SaasDeviceMetaDto devicePresetInfo){
        DeviceWifiModel result = new DeviceWifiModel();

        result.setDeviceSerial(model.deviceSerial);

        result.setAddr(devicePresetInfo.addr);
        result.setGateway(devicePresetInfo.gateway);
        result.setMask(devicePresetInfo.mask);
        result.setNetName(devicePresetInfo.netName);
        result.setNetType(devicePresetInfo.netType);
        result.setSignal(devicePresetInfo.signal);
        result.setSsid(devicePresetInfo.ssid);
        result.setDeviceName(devicePresetInfo.deviceName);

        return result;
    }

    /**
     * Private, so modules come only from getInstance; the activity-listener registration made here
     * is the one evictDestroyedContexts later removes.
     */
    private EZRNDeviceDataMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
        mReactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The map lookup runs outside the lock, and only the creation path takes the class lock and
     * evicts before inserting. Example: A is cached and B is requested while A's Catalyst instance
     * is gone, so A's listener is removed, A's entry is dropped and B's new module is stored.
     */
    public static EZRNDeviceDataMoudle getInstance(ReactApplicationContext reactContext) {
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceDataMoudle.class) {
                if (INSTANCE == null) {
                    evictDestroyedContexts(reactContext);
                    INSTANCE = new EZRNDeviceDataMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Removes entries through the iterator so the map can shrink during the loop, and excludes the
     * requesting context by identity even if it is inactive.
     */
    private static void evictDestroyedContexts(ReactApplicationContext current) {
        Iterator<Map.Entry<ReactApplicationContext, EZRNDeviceDataMoudle>> it = INSTANCES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ReactApplicationContext, EZRNDeviceDataMoudle> entry = it.next();
            ReactApplicationContext context = entry.getKey();
            if (context != current && !context.hasActiveCatalystInstance()) {
                context.removeActivityEventListener(entry.getValue());
                it.remove();
            }
        }
    }

    /**
     * Used by getResourceListBySerial, so that reply comes from the same Gson as the others.
     */
    private String toJson(Object model) {
        return gson.toJson(model);
    }

    /**
     * 获取AI资源
     */
    @ReactMethod
    public void getAIResource(String deviceSerial, int renewable, Callback completion) {
        // Both lookups run on the calling thread, unlike getDeviceInfoBySerial, which posts to the
        // main thread.
        ResourceModel resourceModel = DeviceRepository.getResource(deviceSerial);

        DeviceModel deviceModel = DeviceRepository.getDevice(deviceSerial);

        String jsonString = "";
        if (completion != null) {
            // With no stored resource, this assignment throws, the catch logs it and the callback
            // receives the empty string. The device is set on the resource object the repository
            // returned before it is serialized.
            try {
                resourceModel.device = deviceModel;
                jsonString = gson.toJson(resourceModel);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (null == jsonString) {
                jsonString = "";
            }
            completion.invoke(jsonString);
        }
    }

    /**
     * 根据设备序列号获取设备信息
     */
    @ReactMethod
    public void getDeviceInfoBySerial(final String deviceSerial, final Callback completion) {
        // The lookup and reply run on the main thread. When no model is stored, the callback
        // receives an empty string.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceModel model = DeviceRepository.getDevice(deviceSerial);
                if (null != model) {
                    String result = gson.toJson(model);
                    completion.invoke(result);
                } else {
                    completion.invoke("");
                }
            }
        });
    }

    /**
     * 获取带有预置信息的DeviceModel
     */
    @ReactMethod
    public void getDeviceInfoWithSyncPlatform(String deviceSerial, Callback completion) {
        // Runs synchronously on the calling thread, including getDeviceMeta, and replies with the
        // empty string only when no device is stored.
        DeviceModel deviceModel = DeviceRepository.getDevice(deviceSerial);

        if (deviceModel != null) {

            // When no metadata comes back, the device is serialized as stored, and none of the
            // connection, wifi or meta info is set here.
            SaasDeviceMetaDto devicePresetInfo = DeviceNetRepository.getDeviceMeta(deviceModel.deviceSerial);

            if (devicePresetInfo != null) {
                // The connection info records the preset network type as its NAT type.
                DeviceConnectionModel deviceConnection = new DeviceConnectionModel();
                deviceConnection.setDeviceSerial(deviceModel.deviceSerial);
                deviceConnection.setNatType(devicePresetInfo.netType);
                deviceModel.connectionInfo = deviceConnection;

                DeviceWifiModel deviceWifiModel = getDeviceWifiModel(deviceModel, devicePresetInfo);
                deviceModel.wifiInfo = deviceWifiModel;

                // The same wifi model instance goes into both deviceModel.wifiInfo and
                // metaInfo.wifiInfo, so the two nested objects in the JSON carry identical values.
                WifiMetaInfo metaInfo = new WifiMetaInfo(deviceWifiModel);
                metaInfo.wifiInfo = deviceWifiModel;
                metaInfo.deviceName = devicePresetInfo.deviceName;
                metaInfo.deviceSerial = devicePresetInfo.deviceSerial;
                metaInfo.model = devicePresetInfo.model;
                metaInfo.category = devicePresetInfo.category;

                deviceModel.metaInfo = metaInfo;
            }

            // The assignments above change the model object the repository returned, before it is
            // serialized here.
            String result = gson.toJson(deviceModel);
            Log.i(TAG, "getDeviceInfoWithSyncPlatform: " + result);

            completion.invoke(result);
        } else {
            completion.invoke("");
        }
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        return TAG;
    }


    /**
     * 根据设备序列号获取设备信息
     */
    @ReactMethod
    public void getNewDeviceInfoBySerial(final String deviceSerial, final Callback completion) {

        // Same flow as getDeviceInfoBySerial, run on the main thread; the early return keeps the
        // callback from being invoked a second time with the empty string.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceModel model = DeviceRepository.getDevice(deviceSerial);
                if (null != model) {
                    String result = gson.toJson(model);
                    completion.invoke(result);
                    return;
                }
                completion.invoke("");
            }
        });
    }

    /**
     * 获取AI资源
     */
    @ReactMethod
    public void getResourceByLocalIndex(String deviceSerial, String localIndex, Callback callback){
        // Builds the reply as a JSONObject, so the device is nested under the "device" key without
        // setting a field on the stored resource as getAIResource does.
        ResourceModel resourceModel = DeviceRepository.getResource(deviceSerial);
        DeviceModel deviceModel = DeviceRepository.getDevice(deviceSerial);
        if (callback != null) {
            String jsonString = "";
            try {
                // With no stored resource, Gson produces the text null, which JSONObject rejects;
                // the catch then leaves the reply as the empty string.
                JSONObject jsonObject = new JSONObject(gson.toJson(resourceModel));
                if(deviceModel != null){
                    jsonObject.put("device", new JSONObject(gson.toJson(deviceModel)));
                }
                jsonString = jsonObject.toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            callback.invoke(jsonString);
        }
    }

    /**
     * 获取AI资源
     */
    @ReactMethod
    public void getResourceListBySerial(String deviceSerial,  Callback callback){
        // The reply is always a JSON array: "[]" when no resource is stored, otherwise a single
        // element.
        ArrayList<ResourceModel> list =  new ArrayList<ResourceModel>();
        ResourceModel resourceModel = DeviceRepository.getResource(deviceSerial);
        if (resourceModel != null) {
            list.add(resourceModel);
        }
        String jsonString = toJson(list);
        callback.invoke(jsonString);
    }

    @ReactMethod
    public void getSubDeviceResouceIDByDeviceSerial(String deviceSerial, Callback completion) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }


    /**
     * 更新AI资源
     */
    @ReactMethod
    public void updateAiResource(String resourceModel) {
        // Null or empty text is ignored, and malformed JSON is logged and ignored because
        // aiResource stays null.
        if (!TextUtils.isEmpty(resourceModel)) {
            ResourceModel aiResource = null;
            try {
                aiResource = gson.fromJson(resourceModel,
                        new TypeToken<ResourceModel>() {
                        }.getType());
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (null != aiResource) {
                // Only a resource already stored under the payload's own deviceSerial is updated,
                // through that object's update method; a payload for an unknown serial adds
                // nothing.
                ResourceModel storeAiModel = DeviceRepository.getResource(aiResource.deviceSerial);
                if (null != storeAiModel) {
                    storeAiModel.update(aiResource);
                }
            }
        }
    }

    @ReactMethod
    public void syncDeviceNameWithSerial(String deviceSerial, String deviceName) {
        // Sets the name on the stored model and writes it back through updateDevice; unknown
        // serials are ignored.
        DeviceModel deviceModel = DeviceRepository.getDevice(deviceSerial);
        if (null != deviceModel) {
            deviceModel.name = deviceName;
            DeviceRepository.updateDevice(deviceModel);
        }
    }

    @ReactMethod
    public void invokeNativeDeleteDevice(final String deviceSerial) {
        // Without a current activity, the method returns before any dialog is shown or any request
        // is sent.
        final Activity currentActivity = LifecycleList.getCurrentActivity();
        if (null == currentActivity) {
            return;
        }
        // The dialog shown on this activity is dismissed in both onNext and onError.
        WaitingDialog.showWaitingDialog(currentActivity, "", false);
        // The removal request runs on the IO scheduler and is observed on the main thread, so the
        // dialog, toasts and finish all run on the UI thread.
        DeviceNetRepository.removeDeviceSucceeded(deviceSerial).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull Boolean hasDel) {
                        WaitingDialog.dismissWaitingDialog(currentActivity);
                        // A false result keeps the local model and the activity and only shows the
                        // failure toast.
                        if (hasDel) {
                            ToastUtils.toast("删除成功");
                            DeviceRepository.removeDevice(deviceSerial);
                            // This finishes the activity that showed the dialog. The local model is
                            // removed before that happens.
                            currentActivity.finish();
                        } else {
                            ToastUtils.toast("删除失败");
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed request is handled like a false result: failure toast, dialog
                        // dismissed, local model kept.
                        e.printStackTrace();
                        ToastUtils.toast("删除失败");
                        WaitingDialog.dismissWaitingDialog(currentActivity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

}
