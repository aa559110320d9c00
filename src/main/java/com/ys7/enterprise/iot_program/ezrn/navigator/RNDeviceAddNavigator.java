/*
 * Starts EZReactBizActivity in the ModuleAssociate business with an entry value that picks the
 * start screen, passing the device-adding parameters as intent extras. Both helpers are static and
 * put the same biz value and the same seven device extras. They differ only in the entry value,
 * and startIndex adds three more string payloads. Each helper starts the activity directly from
 * the caller's context and returns nothing.
 */
package com.ys7.enterprise.iot_program.ezrn.navigator;

import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity;

class RNDeviceAddNavigator {
    /**
     * Opens the searchDevice entry. fromBatchAddDevice is stored as a boolean extra, and every
     * other argument is stored as a string extra under its own parameter name, null values
     * included.
     */
    public static void startSearchDevice(Context context,
                                         String superDeviceSerial,
                                         String deviceSerial,
                                         String verifycode,
                                         String deviceType,
                                         String subType,
                                         boolean fromBatchAddDevice,
                                         String entryType) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAssociate");
        intent.putExtra("entry", "searchDevice");
        intent.putExtra("superDeviceSerial", superDeviceSerial);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceType",deviceType);
        intent.putExtra("subType",subType);
        intent.putExtra("verifycode", verifycode);
        intent.putExtra("fromBatchAddDevice", fromBatchAddDevice);
        intent.putExtra("entryType",entryType);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as startSearchDevice under the index entry, plus qrInfoStr, searchInfos
     * and configInfos passed through unchanged as strings.
     */
    public static void startIndex(Context context,
                                              String superDeviceSerial,
                                              String deviceSerial,
                                              String verifycode,
                                              String deviceType,
                                              String subType,
                                              boolean fromBatchAddDevice,
                                              String entryType,
                                              String qrInfoStr,String searchInfos,String configInfos) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAssociate");
        intent.putExtra("entry", "index");
        intent.putExtra("superDeviceSerial", superDeviceSerial);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceType",deviceType);
        intent.putExtra("subType",subType);
        intent.putExtra("verifycode", verifycode);
        intent.putExtra("fromBatchAddDevice", fromBatchAddDevice);
        intent.putExtra("entryType",entryType);
        intent.putExtra("qrInfoStr",qrInfoStr);
        intent.putExtra("searchInfos",searchInfos);
        intent.putExtra("configInfos",configInfos);
        context.startActivity(intent);
    }
}
