/*
 * Serves device, product and resource data to the React mini-program layer by implementing
 * DeviceInterface over the local cache in the YsRemoteRepository singleton. Lookups fetch a
 * DeviceModel by serial and, where needed, follow its product primary key to a ProductModel. They
 * return either parsed objects or Gson JSON strings. Renaming confirms with the server through
 * DeviceNetRepository before touching the cache, while saved device info and updated feature
 * values are written straight to the repository. Several interface methods only write a log line.
 */
package com.ys7.enterprise.iot_program.ezrn.ysmp;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.DeviceSettingsInterface;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.eib.FeatureModel;
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ProductModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;
import com.ys7.enterprise.iot_program.process.YsRemoteRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class DeviceConfigImpl implements DeviceInterface {
    String logTag = "EZEibDeviceConfig";

    @Override
    public void addDevice(String s) {
        Log.e(logTag,"addDevice");
    }

    /**
     * Runs the rename request on the IO scheduler and delivers the result on the Android main
     * thread. Only a true result updates the cached name and then calls onSuccess(true). A false
     * result or any error leaves the cache unchanged and calls onFail(true). The two middle string
     * arguments are not used.
     */
    @Override
    public void editResourceName(final String deviceSerial, String s1, String s2, final String name, final Callback<Boolean> callback) {
        DeviceNetRepository.modifyDeviceName2(deviceSerial, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Boolean aBoolean) {
                        if(aBoolean){
                            YsRemoteRepository.getInstance().modifyDeviceName(deviceSerial,name);
                            callback.onSuccess(true);
                        }else{
                            callback.onFail(true);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        callback.onFail(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public JSONObject getAction(String s, String s1, String s2) {
        Log.e(logTag,"getAction");
        return null;
    }

    @Override
    public JSONObject getActions(String s, String s1) {
        Log.e(logTag,"getActions");
        return null;
    }

    /**
     * When no device is cached for the serial, Gson writes the text "null", so callers get a
     * string rather than a Java null.
     */
    @Override
    public String getDeviceInfoFromLocal(String deviceSerial) {
        DeviceModel deviceInfo = YsRemoteRepository.getInstance().getDeviceInfo(deviceSerial);
        return new Gson().toJson(deviceInfo);
    }

    @Override
    public void getDeviceInfoFromServer(String s, Callback<String> callback) {
        Log.e(logTag,"getDeviceInfoFromServer ");
    }

    /**
     * Follows the device's product primary key to its ProductModel, whose rnPackage string
     * EntryConfigInfo.parse turns into the entry config. A missing device or missing product
     * yields null.
     */
    @Override
    public EntryConfigInfo getEntryConfigInfo(String deviceSerial) {
        DeviceModel deviceInfo = YsRemoteRepository.getInstance().getDeviceInfo(deviceSerial);
        if(deviceInfo== null){
            return null;
        }
        String productPrimaryKey = deviceInfo.getProductPrimaryKey();
        ProductModel productModel = YsRemoteRepository.getInstance().getProductModel(productPrimaryKey);
        if(productModel == null){
            return null;
        }
        return EntryConfigInfo.parse(productModel.getRnPackage());
    }

    @Override
    public JSONObject getEvent(String s, String s1, String s2) {
        Log.e(logTag,"getEvent");
        return null;
    }

    @Override
    public JSONObject getEvents(String s, String s1) {
        Log.e(logTag,"getEvents");
        return null;
    }

    @Override
    public JSONObject getFeatureValue(String s, String s1) {
        Log.e(logTag,"getFeatureValue 1");
        return null;
    }

    @Override
    public String getGroupInfo(String s, int i) {
        Log.e(logTag,"getGroupInfo ");

        return null;
    }

    /**
     * A null group list returns null, while an empty list becomes the JSON text [].
     */
    @Override
    public String getGroups() {
        List<ResourceModel> resourceGroups = YsRemoteRepository.getInstance().getResourceGroups();
        if(resourceGroups == null){
            return null;
        }
        return new Gson().toJson(resourceGroups);
    }

    /**
     * Pairs the product's profile with the device's own feature values. Both the device and its
     * product must be cached, otherwise the result is null.
     */
    @Override
    public LocalProfile getLocalProfile(String deviceSerial) {
        DeviceModel deviceInfo = YsRemoteRepository.getInstance().getDeviceInfo(deviceSerial);
        if(deviceInfo == null){
            return null;
        }

        String featureValues = deviceInfo.getFeatureValues();
        Log.e(logTag,"featureValues:"+featureValues);

        String productPrimaryKey = deviceInfo.getProductPrimaryKey();
        ProductModel productModel = YsRemoteRepository.getInstance().getProductModel(productPrimaryKey);
        if(productModel == null){
            return null;
        }
        Log.e(logTag,"profile:"+productModel.getProfile());


        return new LocalProfile(productModel.getProfile(),featureValues);
    }

    @Override
    public void getResourceForPreviewEIb(String deviceSerial, String channelNo, @Nullable String callbackId, SuccessCallback<PreivewResourceInfo> successCallback) {
        Log.e(logTag,"getResourceForPreviewEIb");

    }

    /**
     * Looks the resource up by serial and resource id. A missing resource gives the text "null",
     * as in getDeviceInfoFromLocal.
     */
    @Override
    public String getResourceInfoFromLocal(String deviceSerial, String resourceId) {
        ResourceModel resourceModel = YsRemoteRepository.getInstance().getResourceBySerialIndex(deviceSerial, resourceId);
        return new Gson().toJson(resourceModel);
    }

    @Override
    public void getResourceInfoList(String deviceSerial, Callback<String> callback) {
        Log.e(logTag,"getResourceInfoList");

    }

    /**
     * Serializes every cached resource of the serial; an empty list becomes [] and a null list
     * becomes the text "null".
     */
    @Override
    public String getResourceInfoListFromLocal(String deviceSerial) {
        List<ResourceModel> resourceModels = YsRemoteRepository.getInstance().getResourceListBySerial(deviceSerial);
        return new Gson().toJson(resourceModels);
    }

    /**
     * Creates a fresh DeviceSettingsImpl bound to the given React context on every call; nothing
     * is kept between calls.
     */
    @Override
    public DeviceSettingsInterface getSettingInterface(ReactApplicationContext reactApplicationContext) {
        Log.e(logTag,"getSettingInterface");
        return new DeviceSettingsImpl(reactApplicationContext);
    }

    @Override
    public void getSubDevicesList(String s, Callback<String> callback) {
        Log.e(logTag,"getSubDevicesList ");

    }

    @Override
    public void reloadGroup(ReadableMap readableMap) {
        Log.e(logTag,"reloadGroup");

    }

    /**
     * Gson parse errors are not caught here and reach the caller. The text "null" parses to a null
     * model, which is passed on to saveDeviceInfo.
     */
    @Override
    public void saveDeviceInfoToLocal(String deviceInfoJson) {
        Log.e(logTag,"saveDeviceInfoToLocal ");
        DeviceModel deviceModel = new Gson().fromJson(deviceInfoJson, DeviceModel.class);
        YsRemoteRepository.getInstance().saveDeviceInfo(deviceModel);

    }

    @Override
    public void shareDevice(String s, String s1) {
        Log.e(logTag,"shareDevice");
    }

    /**
     * Hands the three key parts, the channel and the value to the serial's FeatureModel, then
     * stores the feature-values string that update returns. For example "a#b#c" gives a, b, c, and
     * any parts after the third are ignored. A key with fewer than three parts throws
     * ArrayIndexOutOfBoundsException. That exception, like any exception from FeatureModel or the
     * repository, ends in a printed stack trace with nothing stored.
     */
    @Override
    public void updateFeatureValue(String deviceSerial, String propertyKey, String channelNo, Object value) {
        try {
            FeatureModel model = FeatureModel.Factory.obtain(deviceSerial);
            // propertyKey is made of three parts joined by '#'
            String[] subValues = propertyKey.split("[#]");
            String featureValues = model.update(
                    subValues[0],
                    subValues[1],
                    subValues[2],
                    channelNo,
                    value
            );

            YsRemoteRepository.getInstance().updateFeatureValue(deviceSerial,featureValues);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void editResourceName(String deviceSerial, String channelNo, String cameraName, Callback<Boolean> callback) {
        Log.e(logTag,"editResourceName2  deviceSerial:" +deviceSerial +" localIndex:"+channelNo +" name:" + cameraName);
    }

    /**
     * Returns the raw JSON of one property for the channel from the serial's FeatureModel. Unlike
     * updateFeatureValue, no exception is caught here.
     */
    @Override
    public JSONObject getFeatureValue(String deviceSerial, String propertyKey, String channelNo) {
        Log.e(logTag,"getFeatureValue 2 deviceSerial:" +deviceSerial +" itemKey:"+propertyKey +" localIndex:"+channelNo);
        FeatureModel model = FeatureModel.Factory.obtain(deviceSerial);
        return model.getProperty(
                propertyKey,
                channelNo
        ).getRawData();
    }

    @Override
    public String getGroupInfo(String deviceSerial, String channelNo) {
        Log.e(logTag,"getGroupInfo 1");

        return null;
    }

    /**
     * Builds the JSON by hand from the resource found by serial, channel and camera type. For
     * example, groupId 5 and groupName Hall give {"groupId":"5","groupName":"Hall"}, with both
     * values written as JSON strings.
     */
    @Override
    public String getGroupInfo(String deviceSerial, String channelNo, String cameraType) {
        ResourceModel resourceModel = YsRemoteRepository.getInstance().getResourceByIdentifier(deviceSerial, channelNo,cameraType);
        return "{\"groupId\":\""+resourceModel.groupId+"\""+","+"\"groupName\":\""+resourceModel.groupName+"\"}";
    }

    /**
     * Uses the same repository lookup as getGroupInfo, with localIndex as the third identifier,
     * and returns the whole resource as Gson JSON.
     */
    @Override
    public String getResourceInfoFromLocal(String deviceSerial, String channelNo, String localIndex) {
        ResourceModel resourceBySerialIndex = YsRemoteRepository.getInstance().getResourceByIdentifier(deviceSerial, channelNo,localIndex);
        return new Gson().toJson(resourceBySerialIndex);
    }
}
