/*
 * Connects the core router's IoT program service to the React Native module. Setup and preloading
 * go to SaasRNModule, device detail requests end in SaasRNModule.openDeviceChannel, and free-form
 * RN entries go to the EzvizRNManager singleton.
 */
package com.ys7.enterprise.iot_program.arouter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.bridge.ReadableMap;
import com.ys7.enterprise.core.router.iot_program.IoTDeviceModel;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.ezrn.EzvizRNManager;

/**
 * Registered with ARouter under this path, so callers obtain the service by path rather than by
 * class.
 */
@Route(path = "/iot_program/rn")
public class IoTProgramServiceImpl implements IoTProgramNavigator.IoTProgramModuleService {
    @Override
    public void initIoTProgram(Application application, IoTProgramNavigator.RNNavigator rnNavigator) {
        SaasRNModule.init(application, rnNavigator);
    }

    @Override
    public void navigateToDetail(IoTDeviceModel iotDeviceModel) {
        // A sub-device is addressed as the parent serial and the sub serial joined by a dash, e.g.
        // "A123" and "S1" give "A123-S1"; a null or empty subSerial leaves just "A123".
        String deviceSerial = TextUtils.isEmpty(iotDeviceModel.subSerial) ?
                iotDeviceModel.deviceSerial : iotDeviceModel.deviceSerial + "-" + iotDeviceModel.subSerial;
        navigateToDetailBySerial(deviceSerial);
    }

    @Override
    public void navigateToDetailBySerial(String serial) {
        // Opening by serial alone defaults to channel 0.
        navigateToDetailBySerial(serial, 0);
    }

    @Override
    public void navigateToRn(String bizId, String rnEntry, ReadableMap initParams) {
        EzvizRNManager ezvizRNManager = EzvizRNManager.getEzvizRNManager();
        // If no manager instance exists, the request is dropped without any error.
        if (ezvizRNManager != null) {
            ezvizRNManager.startReactNative(bizId, rnEntry, initParams);
        }
    }

    @Override
    public void navigateToDetailBySerial(String serial, int channelNo) {
        SaasRNModule.openDeviceChannel(serial, channelNo);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void preload(Application application) {
        SaasRNModule.preload(application);
    }
}
