/*
 * Opens the ModuleFeatureCard business of EZReactBizActivity at its index entry for one device
 * channel, copying serial, type, version and picture prefix from a DeviceModel into intent extras.
 */
package com.ys7.enterprise.iot_program.ezrn.navigator;

import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity;
import com.ys7.enterprise.iot_program.models.DeviceModel;

public class RNDeviceNavigator {
    public static void openFeatureCard(Context context,
                                       DeviceModel deviceModel, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        // experience devices are reported with origin 3, all others with 1
        int devOrigin = deviceModel.isExperience != null && deviceModel.isExperience ? 3 : 1;
        intent.putExtra("biz", "ModuleFeatureCard");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceModel.deviceSerial);
        intent.putExtra("devType", deviceModel.deviceType);
        intent.putExtra("devVersion", deviceModel.version);
        intent.putExtra("devImage", deviceModel.devicePicPrefix);
        // isNeedUpgrade is always sent as 0, whatever the model holds.
        intent.putExtra("isNeedUpgrade", 0);
        intent.putExtra("devOrigin", devOrigin);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }
}
