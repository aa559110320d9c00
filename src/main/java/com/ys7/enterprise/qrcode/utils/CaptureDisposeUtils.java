/*
 * Turns a device lookup response from a scan into one UI outcome: a toast, a jump to the device
 * search screen, or a blocking dialog. dispose answers six listed result codes with the server
 * message and passes every other response to dispatchDeviceAdd. dispatchDeviceAdd routes on the
 * device's parent category and model. It finishes the calling activity after navigating, on dialog
 * confirm, or on any exception.
 */
package com.ys7.enterprise.qrcode.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.qrcode.R;
import com.ys7.enterprise.tools.SPUtil;

/**
 * 扫码后结果处理
 */
public class CaptureDisposeUtils {

    /**
     * A null parentCategory or model, or a null deviceEntity, throws inside the try and lands in
     * the catch, which finishes the activity and prints the stack trace.
     */
    private static void dispatchDeviceAdd(final Activity activity, ProbDeviceInfoResponse result, DeviceEntity deviceEntity) {
        try {
            if (result.data == null) {
                Toast.makeText(activity, "请去设备管理添加设备", Toast.LENGTH_SHORT).show();
            } else {
                String parentCategory = result.data.parentCategory;
                String model = result.data.model;
                // The IPC and CatEye categories, and models starting with NVR, go to the search
                // screen with the scanned serial, verify code and type. The preference flag is
                // written before navigation starts.
                if (parentCategory.equals("IPC") || parentCategory.equals("CatEye") || model.startsWith("NVR")) {
                    SPUtil.put("key_add_device_from_home", true);
                    ARouter.getInstance()
                            .build("/linking/DeviceSearchActivity")
                            .withString("DEVICE_SERIAL", deviceEntity.getmSerialNoStr())
                            .withString("DEVICE_VERIFY_CODE", deviceEntity.getmSerialVeryCodeStr())
                            .withString("DEVICE_TYPE", deviceEntity.getDeviceType())
                            .navigation();
                    activity.finish();
                } else {
                    // Other device kinds get a non-cancelable dialog, so its confirm button is the
                    // way out, and that button finishes the activity.
                    new EZDialog.Builder(activity)
                            .setMessage("请使用设备管理添加设备。在设备管理中，只有管理员和被分配运维权限人员才可以添加设备。")
                            .setPositiveButton(activity.getString(R.string.ys_confirm1), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        } catch (Exception e) {
            activity.finish();
            e.printStackTrace();
        }
    }

    public static void dispose(Activity activity, ProbDeviceInfoResponse result, DeviceEntity deviceEntity) {
        if (result == null) {
            return;
        }
        // A switch on a String throws NullPointerException when code is null. The listed codes
        // only show msg and leave the activity open.
        switch (result.code) {
            case "20020":
            case "20002":
            case "20022":
            case "20024":
            case "20029":
            case "20017":
                Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                dispatchDeviceAdd(activity, result, deviceEntity);
                break;
        }
    }
}
