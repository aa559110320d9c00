// Stand-in for the mini-program SDK's com.videogo.ysmp.api.DeviceInterface: the device data and actions the host
// app supplies to mini programs (the members its implementation in the app provides).
package com.videogo.ysmp.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.ys7.enterprise.iot_program.ezrn.ysmp.LocalProfile;
import com.ys7.enterprise.iot_program.ezrn.ysmp.PreivewResourceInfo;

import org.json.JSONObject;

public interface DeviceInterface {
    void addDevice(String s);

    void editResourceName(String deviceSerial, String s1, String s2, String name, Callback<Boolean> callback);

    JSONObject getAction(String s, String s1, String s2);

    JSONObject getActions(String s, String s1);

    String getDeviceInfoFromLocal(String deviceSerial);

    void getDeviceInfoFromServer(String s, Callback<String> callback);

    EntryConfigInfo getEntryConfigInfo(String deviceSerial);

    JSONObject getEvent(String s, String s1, String s2);

    JSONObject getEvents(String s, String s1);

    JSONObject getFeatureValue(String s, String s1);

    String getGroupInfo(String s, int i);

    String getGroups();

    LocalProfile getLocalProfile(String deviceSerial);

    void getResourceForPreviewEIb(String deviceSerial, String channelNo, String callbackId, SuccessCallback<PreivewResourceInfo> successCallback);

    String getResourceInfoFromLocal(String deviceSerial, String resourceId);

    void getResourceInfoList(String deviceSerial, Callback<String> callback);

    String getResourceInfoListFromLocal(String deviceSerial);

    DeviceSettingsInterface getSettingInterface(ReactApplicationContext reactApplicationContext);

    void getSubDevicesList(String s, Callback<String> callback);

    void reloadGroup(ReadableMap readableMap);

    void saveDeviceInfoToLocal(String deviceInfoJson);

    void shareDevice(String s, String s1);

    void updateFeatureValue(String deviceSerial, String propertyKey, String channelNo, Object value);

    void editResourceName(String deviceSerial, String channelNo, String cameraName, Callback<Boolean> callback);

    JSONObject getFeatureValue(String deviceSerial, String propertyKey, String channelNo);

    String getGroupInfo(String deviceSerial, String channelNo);

    String getGroupInfo(String deviceSerial, String channelNo, String cameraType);

    String getResourceInfoFromLocal(String deviceSerial, String channelNo, String s2);
}
