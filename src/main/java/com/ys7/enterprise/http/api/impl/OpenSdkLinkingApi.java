package com.ys7.enterprise.http.api.impl;

import com.ys7.enterprise.http.api.OpenSdkService;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Open-platform calls of the device adding flow.
 */
public class OpenSdkLinkingApi {

    /**
     * 查询设备信息（添加前探测）
     */
    public static void probDeviceInfo(String deviceSerial, String model, Observer<ProbDeviceInfoResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        if (model != null) {
            params.put("model", model);
        }
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).probDeviceInfo(params)
                .cast(ProbDeviceInfoResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
