/*
 * Decides what happens after a scanned device has been probed. The listed error codes show the
 * server's message in a toast and leave the scan screen open. Every other response goes on to
 * routing. Routing either opens the device search screen with the scanned serial, verify code and
 * type and then closes the activity, or shows a dialog that cannot be dismissed and whose confirm
 * button closes the activity.
 */
package com.ys7.enterprise.qrcode.utils.bs1;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.qrcode.R;
import com.ys7.enterprise.tools.SPUtil;

public class CaptureDisposeUtils {
    /**
     * Only reached from the default branch of handleProbError, so response is non-null here.
     * deviceEntity is read only on the navigation branch.
     */
    private static void routeToAddDevice(Activity activity,
                                         ProbDeviceInfoResponse response,
                                         DeviceEntity deviceEntity) {
        try {
            if (response.data == null) {
                Toast.makeText(activity, "请去设备管理添加设备", Toast.LENGTH_SHORT).show();
                return;
            }
            String parentCategory = response.data.parentCategory;
            String model = response.data.model;
            // A null parentCategory or model throws here and lands in the catch below, which
            // finishes the activity without any message. The model test is a prefix match, so any
            // model beginning with NVR qualifies.
            if (parentCategory.equals("IPC") || parentCategory.equals("CatEye") || model.startsWith("NVR")) {
                // The flag is written to shared preferences as true before navigating, and nothing
                // in this class clears it.
                SPUtil.put("key_add_device_from_home", true);
                ARouter.getInstance()
                        .build("/linking/BsDeviceSearchActivity")
                        .withString("DEVICE_SERIAL",
                                deviceEntity.getmSerialNoStr())
                        .withString("DEVICE_VERIFY_CODE",
                                deviceEntity.getmSerialVeryCodeStr())
                        .withString("DEVICE_TYPE",
                                deviceEntity.getDeviceType())
                        .navigation();
                activity.finish();
            } else {

                // Every other category ends at this dialog. Because setCancelable(false) is called
                // below, back presses and outside taps cannot close it, so the confirm button is
                // the only way out and it finishes the activity.
                EZDialog.Builder builder = new EZDialog.Builder(activity).setMessage(
                                "请使用设备管理添加设备。在设备管理中，只有管理员和被分配运维权限人员才可以添加设备。")
                        .setPositiveButton(activity.getString(R.string.ys_confirm1),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.finish();
                                    }
                                });
                builder.setCancelable(false);
                builder.create().show();
            }
        } catch (Exception e) {
            activity.finish();
            e.printStackTrace();
        }

    }

    /**
     * bs1 设备添加处理扫码失败的处理
     */
    public static void handleProbError(Activity activity,
                                       ProbDeviceInfoResponse response,
                                       DeviceEntity deviceEntity) {
        if (response == null) {
            return;
        }
        // 以下错误码直接提示服务端返回的信息，其余情况继续添加流程
        switch (response.code) {
            case "20002":
                Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                break;
            case "20017":
                Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                break;
            case "20020":
                Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                break;
            case "20022":
                Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                break;
            case "20024":
                Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                break;
            case "20029":
                Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                routeToAddDevice(activity, response, deviceEntity);
                break;
        }
    }
}
