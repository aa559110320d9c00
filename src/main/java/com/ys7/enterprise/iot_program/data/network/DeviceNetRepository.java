/*
 * Fetches device data for the IoT program over HTTP and through the EZOpenSDK, and can read mock
 * JSON from app assets. Every API call goes through a DeviceListApi service from RetrofitFactory,
 * and the v3 device queries send the shared header map from getCommonParams, which is built once
 * from SaasRNModule's public parameters. getDeviceList is the main flow: it requests a device's
 * resources, fills the DeviceRepository caches and adds SDK info for video devices. The
 * synchronous get...Model methods call execute(), which blocks the calling thread, and they turn a
 * non-200 status or any exception into null.
 */
package com.ys7.enterprise.iot_program.data.network;

import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.DeviceSimpleRequest;
import com.ys7.enterprise.http.request.app.ModifyDeviceNameRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.iot_program.SaasPubParams;
import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.data.AlarmNoDisturbResp;
import com.ys7.enterprise.iot_program.data.DeviceConnectionInfoResp;
import com.ys7.enterprise.iot_program.data.DeviceListResp;
import com.ys7.enterprise.iot_program.data.DeviceStatusExtInfoResp;
import com.ys7.enterprise.iot_program.data.DeviceStatusInfoResp;
import com.ys7.enterprise.iot_program.data.DeviceSwitchStatusInfoResp;
import com.ys7.enterprise.iot_program.data.network.dto.ProductDto;
import com.ys7.enterprise.iot_program.data.network.dto.SaasDeviceMetaDto;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.models.AlarmNoDisturbModel;
import com.ys7.enterprise.iot_program.models.DeviceConnectionModel;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.DeviceStatusExtModel;
import com.ys7.enterprise.iot_program.models.DeviceStatusModel;
import com.ys7.enterprise.iot_program.models.DeviceSwitchStatusModel;
import com.ys7.enterprise.privacy.PrivacyMethod;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * http协议相关设备仓库
 */
public class DeviceNetRepository {
    /**
     * When true, requestDeviceList serves the bundled mock/RS2.json asset instead of calling the
     * server.
     */
    private static boolean mockEnabled = false;
    /**
     * Volatile so that the double-checked initialisation below publishes a fully built map to
     * other threads.
     */
    private static volatile Map<String/* param */, String/* value */> commonParams;

    /**
     * Builds the header map sent with the v3 device queries. The first caller fills a local map
     * completely and only then assigns the field, so no thread can see a half-filled map. Later
     * calls return the same instance and do not re-read SaasRNModule's parameters, so values such
     * as the session id are those read on the first call.
     */
    public static Map<String, String> getCommonParams() {
        if (commonParams == null) {
            synchronized (DeviceNetRepository.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building the map twice.
                if (commonParams == null) {
                    final Map<String, String> commonParams = new HashMap<>();
                    final SaasPubParams saasPubParams = SaasRNModule.getPubParams();
                    commonParams.put("sessionId", saasPubParams.getSessionId());
                    commonParams.put("clientType", saasPubParams.getClientType());
                    commonParams.put("osVersion", Build.VERSION.RELEASE);
                    commonParams.put("clientVersion", saasPubParams.getVersionName2());
                    commonParams.put("netType", saasPubParams.getNetworkType());
                    // clientNo is a fixed value rather than one taken from the public parameters.
                    commonParams.put("clientNo", "web_site");
                    commonParams.put("featureCode", saasPubParams.getHardwareCode());
                    commonParams.put("clientName", PrivacyMethod.model());
                    commonParams.put("language", saasPubParams.getLocale());
                    commonParams.put("appId", saasPubParams.getAppId());
                    DeviceNetRepository.commonParams = commonParams;
                }
            }
        }
        return commonParams;
    }

    /**
     * 删除设备是否成功
     *
     * @param deviceSerial
     * @return
     */
    public static Observable<Boolean> removeDeviceSucceeded(String deviceSerial) {
        // Only the business result is turned into a Boolean; network or parsing errors still reach
        // subscribers as onError, not as false.
        return removeDevice(deviceSerial).map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NotNull BaseResponse baseResponse) throws Exception {
                return baseResponse.succeed();
            }
        });
    }

    /**
     * 移除设备
     */
    public static Observable<BaseResponse> removeDevice(String deviceSerial) {
        DeviceSimpleRequest request = new DeviceSimpleRequest();
        request.deviceSerial = deviceSerial;
        // The service is obtained from RetrofitFactory on every call, and the request is sent only
        // when the returned Observable is subscribed.
        return RetrofitFactory.getInstance().createService(DeviceListApi.class).removeDevice(request);
    }


    /**
     * 修改设备名称
     *
     * @param deviceSerial
     * @param name
     * @return
     */
    public static Observable<Boolean> modifyDeviceName2(String deviceSerial, String name) {
        // Same pattern as removeDeviceSucceeded: the rename result is reduced to the envelope's
        // succeed() flag.
        ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
        request.setDeviceName(name);
        request.setDeviceSerial(deviceSerial);
        return RetrofitFactory.getInstance().createService(DeviceListApi.class).modifyDeviceName(request).map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NotNull BaseResponse baseResponse) throws Exception {
                return baseResponse.succeed();
            }
        });

    }


    /**
     * Single source for the resources response: either the mock asset or the network call with the
     * given headers.
     */
    private static Observable<DeviceListResp> requestDeviceList(String deviceSerial, Map<String, String> params) {
        if (mockEnabled) {
            return Observable.create(new ObservableOnSubscribe<DeviceListResp>() {
                @Override
                public void subscribe(@NotNull ObservableEmitter<DeviceListResp> emitter) throws Exception {
                    // The asset is loaded when a subscriber arrives; a missing or unparsable asset
                    // gives null, which is reported as an error because RxJava does not accept
                    // null items.
                    DeviceListResp deviceListResp = loadDeviceListFromAsset("mock/RS2.json");
                    if (deviceListResp != null) {
                        emitter.onNext(deviceListResp);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new NullPointerException("deviceListResp==null"));
                    }
                }
            });
        }
        return RetrofitFactory.getInstance().createService(DeviceListApi.class).getDeviceResources(deviceSerial, params).map(new Function<DeviceListResp, DeviceListResp>() {
            @Override
            public DeviceListResp apply(@NotNull DeviceListResp deviceListResp) throws Exception {
                return deviceListResp;
            }
        });
    }


    public static Observable<DeviceListResp> getDeviceList(final String deviceSerial) {
        // These side effects run on whatever thread emits the response, before subscribers see it.
        return requestDeviceList(deviceSerial, getCommonParams()).map(new Function<DeviceListResp, DeviceListResp>() {
            @Override
            public DeviceListResp apply(@NotNull DeviceListResp deviceListResp) throws Exception {
                if (deviceListResp.resources != null) {
                    // Resources are cached under the first device's name, or under a null title
                    // when the device list is missing or empty.
                    final String title = (deviceListResp.deviceInfos == null || deviceListResp.deviceInfos.isEmpty())
                            ? null : deviceListResp.deviceInfos.get(0).name;
                    DeviceRepository.cacheResources(title, deviceListResp.resources);
                }
                if (deviceListResp.productInfos != null) {
                    DeviceRepository.cacheProducts(deviceListResp.productInfos);
                }
                // The SDK lookup is a synchronous call made inside this map, and only for
                // responses that isVideo marks as video.
                if (deviceListResp.isVideo()){
                    deviceListResp.ezDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
                }
                // Cached last, so the stored response already holds ezDeviceInfo when the device
                // is a video device.
                DeviceRepository.cacheDevices(deviceListResp);
                return deviceListResp;
            }
        });
    }

    /**
     * 获取设备免打扰信息
     * @param deviceSerial
     * @return
     */
    public static AlarmNoDisturbModel getAlarmNoDisturbModel(String deviceSerial) {
        try {
            // Blocks the calling thread; the single serial is sent as the deviceSerials query and
            // then used to pick its own entry from the returned map.
            Response<AlarmNoDisturbResp> response = RetrofitFactory.getInstance().createService(DeviceListApi.class).getAlarmNoDisturbInfo(deviceSerial, getCommonParams()).execute();
            // Only HTTP 200 counts as success; any other status falls through to null.
            if (response.code() == 200) {
                AlarmNoDisturbResp resp = response.body();
                if (resp != null && resp.alarmNodisturbInfos.size() > 0) {
                    AlarmNoDisturbModel model = resp.alarmNodisturbInfos.get(deviceSerial);
                    // The serial is written back onto the model, so the model carries it apart
                    // from the map key.
                    model.setDeviceSerial(deviceSerial);
                    return model;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached on a non-200 status, a null body, an empty map, or any exception caught above.
        return null;
    }

    /**
     * 获取设备连接信息
     * @param deviceSerial
     * @return
     */
    public static DeviceConnectionModel getDeviceConnectionModel(String deviceSerial) {
        try {
            // isExperience is always sent as false from here.
            Response<DeviceConnectionInfoResp> response = RetrofitFactory.getInstance().createService(DeviceListApi.class).getConnectionInfo(deviceSerial, false, getCommonParams()).execute();
            if (response.code() == 200) {
                DeviceConnectionInfoResp resp = response.body();
                if (resp != null && resp.connectionInfos.size() > 0) {
                    DeviceConnectionModel model = resp.connectionInfos.get(deviceSerial);
                    model.setDeviceSerial(deviceSerial);
                    return model;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备状态信息
     */
    public static DeviceStatusModel getDeviceStatusModel(String deviceSerial) {
        try {
            // Same request-and-pick pattern as getAlarmNoDisturbModel, against the status
            // endpoint.
            Response<DeviceStatusInfoResp> response = RetrofitFactory.getInstance().createService(DeviceListApi.class).getStatusInfo(deviceSerial, getCommonParams()).execute();
            if (response.code() == 200) {
                DeviceStatusInfoResp resp = response.body();
                if (resp != null && resp.statusInfos.size() > 0) {
                    DeviceStatusModel model = resp.statusInfos.get(deviceSerial);
                    model.setDeviceSerial(deviceSerial);
                    return model;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }


    /**
     * 获取开关状态
     */
    public static List<DeviceSwitchStatusModel> getDeviceSwitchStatusModels(String deviceSerial) {
        try {
            // Unlike the single-model getters, this collects every entry in the map, not only the
            // one for the requested serial.
            Response<DeviceSwitchStatusInfoResp> response = RetrofitFactory.getInstance().createService(DeviceListApi.class).getSwitchStatusInfo(deviceSerial, getCommonParams()).execute();
            if (response.code() == 200) {
                DeviceSwitchStatusInfoResp resp = response.body();
                // A null body returns null, which differs from the empty list returned when the
                // map has no entries.
                if (resp == null) {
                    return null;
                }
                Set<Map.Entry<String, List<DeviceSwitchStatusModel>>> entrySet = resp.switchStatusInfos.entrySet();
                List<DeviceSwitchStatusModel> statusModelList = new ArrayList<>();
                if (!entrySet.isEmpty()) {
                    for (Map.Entry<String, List<DeviceSwitchStatusModel>> entry : entrySet) {
                        // Flattening example: {"A":[s1,s2],"B":[s3]} becomes [s1,s2,s3], with s1
                        // and s2 tagged "A" and s3 tagged "B".
                        for (DeviceSwitchStatusModel statusModel : entry.getValue()) {
                            statusModel.setDeviceSerial(entry.getKey());
                            statusModelList.add(statusModel);
                        }
                    }
                }
                return statusModelList;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 加载本地模拟数据
     */
    public static DeviceListResp loadDeviceListFromAsset(String path) {
        try {
            String json = readAssetText(path);
            // Any read or parse failure becomes null; a null text from readAssetText also makes
            // Gson return null.
            return new Gson().fromJson(json, DeviceListResp.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a whole asset file from the application's AssetManager into a string; failures are
     * printed and give null, and the stream is closed on both paths.
     */
    public static String readAssetText(String filePath) {
        InputStream inputStream = null;
        try {
            inputStream = SaasRNModule.application.getAssets().open(filePath);
            // The buffer is sized from available(), and the bytes are decoded with the platform
            // default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return null;
        }

    }

    /**
     * 获取ezvizDeviceInfo
     *
     * @param deviceSerial
     * @return
     */
    public static Observable<EZDeviceInfo> getEzDeviceInfo(final String deviceSerial) {
        // Wraps the SDK lookup so it runs at subscription time; a null result becomes onError,
        // because RxJava does not allow emitting null.
        return Observable.create(new ObservableOnSubscribe<EZDeviceInfo>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EZDeviceInfo> e) throws Exception {
                EZDeviceInfo ezDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
                if (ezDeviceInfo == null) {
                    e.onError(new NullPointerException("ezDeviceInfo=null"));
                } else {
                    e.onNext(ezDeviceInfo);
                    e.onComplete();
                }
            }
        });
    }

    /**
     * 获取设备元数据
     *
     * @param deviceSerial
     * @return
     */
    public static SaasDeviceMetaDto getDeviceMeta(String deviceSerial) {
        // Metadata is requested without the common header map, unlike the v3 queries.
        try {
            DeviceSimpleRequest request = new DeviceSimpleRequest();
            request.deviceSerial = deviceSerial;
            Response<BaseResponse<SaasDeviceMetaDto>> response =
                    RetrofitFactory.getInstance().createService(DeviceListApi.class).getDeviceMetadata(request).execute();
            if (response.code() == 200) {
                BaseResponse<SaasDeviceMetaDto> resp = response.body();
                // Both HTTP 200 and a successful business code in the envelope are needed before
                // the data is returned.
                if (resp != null && resp.succeed()) {
                    return resp.data;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备最新的状态扩展信息
     *
     * @param deviceSerial
     * @return
     */
    public static DeviceStatusExtModel getDeviceStatusExtModel(String deviceSerial) {
        try {
            // Same request-and-pick pattern as getAlarmNoDisturbModel, against the status
            // extension endpoint.
            Response<DeviceStatusExtInfoResp> response = RetrofitFactory.getInstance().createService(DeviceListApi.class).getStatusExtInfo(deviceSerial, getCommonParams()).execute();
            if (response.code() == 200) {
                DeviceStatusExtInfoResp resp = response.body();
                if (resp != null && resp.statusExtInfos.size() > 0) {
                    DeviceStatusExtModel model = resp.statusExtInfos.get(deviceSerial);
                    model.setDeviceSerial(deviceSerial);
                    return model;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 保存json到外部存储
     *
     * @param name
     * @param json
     */
    public static void saveJsonToExternal(String name, String json) {
        // Nothing is written when external storage is not mounted.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // For the name "RS2" the target is RS2.json directly under the external storage root;
            // an existing file is overwritten.
            File file = new File(PrivacyMethod.getExternalStorageDirectory() + "/" + name + ".json");
            try {
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    stream.write(json.getBytes());
                } finally {
                    stream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
