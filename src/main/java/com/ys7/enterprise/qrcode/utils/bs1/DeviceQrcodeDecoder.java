package com.ys7.enterprise.qrcode.utils.bs1;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.DeviceEntity;

import java.util.Map;

/**
 * Reading of scanned codes for the Bs scanners: the same parsing as qrcode.utils.DeviceQrcodeDecoder, but a
 * device code opens /linking/BsDeviceSearchActivity.
 */
public class DeviceQrcodeDecoder {

    public static boolean decodeAndOpenSearch(String result, String appId, boolean isRescanHikDevice) {
        DeviceEntity entity = parseDeviceEntity(result);
        if (entity == null) {
            return false;
        }
        String deviceType = entity.getDeviceType();
        ARouter.getInstance()
                .build("/linking/BsDeviceSearchActivity")
                .withString("DEVICE_SERIAL", entity.getmSerialNoStr())
                .withString("DEVICE_VERIFY_CODE", entity.getmSerialVeryCodeStr())
                .withString("DEVICE_TYPE", deviceType)
                .withString("APP_ID", appId)
                .withBoolean("IS_DETECTOR", deviceType != null && (deviceType.startsWith("T0") || deviceType.startsWith("K0")))
                .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                .navigation();
        return true;
    }

    public static DeviceEntity parseDeviceEntity(String result) {
        return com.ys7.enterprise.qrcode.utils.DeviceQrcodeDecoder.parseDeviceEntity(result);
    }

    public static String buildDeviceJson(String result) {
        return com.ys7.enterprise.qrcode.utils.DeviceQrcodeDecoder.buildDeviceJson(result);
    }

    public static Map<String, String> parseQueryParams(String url) {
        return com.ys7.enterprise.qrcode.utils.DeviceQrcodeDecoder.parseQueryParams(url);
    }
}
