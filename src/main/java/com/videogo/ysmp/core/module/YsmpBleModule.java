/*
 * React Native module "BLE" that connects to, disconnects from and sets the clock on a Bluetooth
 * LE device identified by its serial. connect first requests location and Bluetooth permissions.
 * It then checks BLE support, location services and the adapter state. Next it either runs device
 * init through EZIoTBleManager, when the manager returns a device for the serial, or starts a
 * scan. A scan hit for the serial stops scanning and runs connect again with the same arguments.
 * Results go back through the JS Callback with numeric error codes 1 to 5, and connection changes
 * are pushed as "YSMPNativeBleMessage" events. One scan callback object is shared by all calls, so
 * a later connect replaces the serial, params and callback that an earlier pending scan would use.
 */
package com.videogo.ysmp.core.module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.eziot.ble.EZIoTBleManager;
import com.eziot.ble.callback.EZIoTBleInitCallback;
import com.eziot.ble.callback.EZIoTBleScanCallback;
import com.eziot.ble.device.IEZIoTBleDevice;
import com.eziot.ble.http.core.callback.IEZIoTResultCallback;
import com.eziot.ble.model.EZIoTBleTimeZone;
import com.eziot.ble.model.EZIoTPeripheral;
import com.eziot.ble.operate.bleinit.BleInitType;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.PermissionUtil;
import com.videogo.ysmp.util.ToastUtil;
import com.videogo.ysmp.widget.EzDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Ble(蓝牙)模块
 */
public class YsmpBleModule extends BaseJavaModule {
    private final String TAG = YsmpBleModule.class.getSimpleName();
    private final ReactApplicationContext reactContext;
    /**
     * Created on first scan and reused by all later scans.
     */
    private InnerEZIoTBleScanCallback innerEZIoTBleScanCallback;
    /**
     * Explanation text shown to the user while the permissions for connect are requested.
     */
    String permissionRequestTips;

    public YsmpBleModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.permissionRequestTips = reactContext.getString(R.string.ysmp_tips_permission_blue_loc);
    }

    @Override
    public String getName() {
        return "BLE";
    }

    private void debugCheckPid(ReadableMap map) {
        // Debug-only toast that lists likely causes of a failed scan and includes the serial taken
        // from map.
        DebugToast.show("可能原因：\n" +
                "1.设备和手机距离过远，没有扫描到设备。\n" +
                "2.设备序列号与固件中的不一致：" + ParamUtil.getDeviceSerial(map) + "，请查看蓝牙扫描日志比对序列号\n" +
                "3.设备或手机蓝牙状态异常，尝试手机关闭重启蓝牙开关，设备重新上电, APP重新启动");
    }

    private InnerEZIoTBleScanCallback getInnerEZIoTBleScanCallback() {
        if (innerEZIoTBleScanCallback == null) {
            synchronized (this) {
                if (innerEZIoTBleScanCallback == null) {
                    innerEZIoTBleScanCallback = new InnerEZIoTBleScanCallback();
                }
            }
        }
        return innerEZIoTBleScanCallback;
    }

    @SuppressLint("MissingPermission")
    private boolean isBluetoothEnabled(boolean ignoreBluetoothOff) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            if (!ignoreBluetoothOff) {
                ToastUtil.showToast(reactContext.getString(R.string.ysmp_bluetooth_disabled));
            }
            return false;
        }

        return true;
    }

    /**
     * Enabled when either the GPS or the network provider is on. connect stops with error code 4
     * when neither is on.
     */
    private boolean isLocationServiceEnabled() {
        LocationManager locationManager =
                (LocationManager) YsmpConfig.getInstance().getApplication().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    private boolean isSupportHighBle(Context context) {
        if (context == null) {
            return false;
        }
        // Needs API 23 or higher and the LE hardware feature. A null context counts as
        // unsupported.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    private void sendBleStateMsgToRn(String deviceSerial, boolean connected) {
        try {
            // The payload looks like {"deviceSerial":"ABC","type":"disconnected"}, sent as a JSON
            // string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceSerial", deviceSerial);
            jsonObject.put("type", connected ? "connected" : "disconnected");
            Ysmp.sendEvent("YSMPNativeBleMessage", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showLocationEnableDialog() {
        String title = reactContext.getString(R.string.ysmp_tips_loc_service);
        String message = reactContext.getString(R.string.ysmp_connect_ble_device_tips);
        // Built on the current activity. The confirm button opens the system location settings,
        // and a missing settings screen is only logged.
        new EzDialog.Builder(reactContext.getCurrentActivity())
                .setMessage(message)
                .setTitle(title)
                .setNegativeButton(R.string.ysmp_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ysmp_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent it = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            reactContext.getCurrentActivity().startActivity(it);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create().show();
    }

    private void showNotSupportDialog() {
        new EzDialog.Builder(reactContext.getCurrentActivity())
                .setMessage(R.string.ysmp_not_support_ble)
                .setNegativeButton(R.string.ysmp_confirm, (dialog, which) -> {
                }).show();
    }

    private void startScanBleDevice(String deviceSerial, ReadableMap params, Callback callback) {
        InnerEZIoTBleScanCallback innerEZIoTBleScanCallback = getInnerEZIoTBleScanCallback();
        // The target is set before the isScaning check, so a scan that is already running reports
        // hits for the new serial to the new callback without restarting.
        innerEZIoTBleScanCallback.setCallback(callback);
        innerEZIoTBleScanCallback.setDeviceSerial(deviceSerial);
        innerEZIoTBleScanCallback.setReadableMap(params);
        if (EZIoTBleManager.INSTANCE.isScaning()) {
            return;
        }
        EZIoTBleManager.INSTANCE.scanPeripherals(reactContext, innerEZIoTBleScanCallback);

    }

    private void stopScanBleDevice() {
        if (EZIoTBleManager.INSTANCE.isScaning()) {
            EZIoTBleManager.INSTANCE.stopScan();
        }
    }

    public void connect(final ReadableMap params, final Callback callback) {
        final ReadableMap data = ParamUtil.getParam(params);
        String deviceSerial = ParamUtil.getDeviceSerial(data);
        // Read from the top-level params and not the nested data. It defaults to "0" when absent.
        final String localIndex = ParamUtil.getStringWithDefaultValue(params, "localIndex", "0");
        PermissionUtil.requestPermissions(reactContext, false, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH}, permissionRequestTips, new PermissionUtil.OnPermissionsCallback() {
            // Fields of the permission callback. They stay false unless onGranted reads them from
            // options.
            boolean ignoreBluetoothUnauthorized = false;
            boolean ignoreBluetoothOff = false;
            boolean ignoreDeviceNotFound = false;
            boolean ignoreSupportBle = false;

            @Override
            public void onGranted() {
                try {
                    // A missing options map or any read failure resets all four flags to false.
                    ReadableMap options = data.getMap("options");
                    ignoreBluetoothUnauthorized = ParamUtil.getBoolean(options, "ignoreBluetoothUnauthorized");
                    ignoreBluetoothOff = ParamUtil.getBoolean(options, "ignoreBluetoothOff");
                    ignoreDeviceNotFound = ParamUtil.getBoolean(options, "ignoreDeviceNotFound");
                    ignoreSupportBle = ParamUtil.getBoolean(options, "ignoreSupportBle");
                } catch (Exception e) {
                    ignoreBluetoothUnauthorized = false;
                    ignoreBluetoothOff = false;
                    ignoreDeviceNotFound = false;
                    ignoreSupportBle = false;
                }
                String deviceSerial = ParamUtil.getDeviceSerial(ParamUtil.getParam(params));
                // Checks run in this order: BLE support (code 5), location services (code 4),
                // adapter on (code 2). Each failure sends a disconnected event and ends connect.
                if (!isSupportHighBle(reactContext)) {
                    CallHelper.internalError("Phone not support ble", 5, callback);
                    sendBleStateMsgToRn(deviceSerial, false);
                    return;
                }
                if (!isLocationServiceEnabled()) {
                    // The location dialog is suppressed by ignoreBluetoothUnauthorized. The error
                    // is still returned.
                    if (!ignoreBluetoothUnauthorized) {
                        showLocationEnableDialog();
                    }
                    CallHelper.internalError("service not enabled", 4, callback);
                    sendBleStateMsgToRn(deviceSerial, false);
                    return;
                }
                if (!isBluetoothEnabled(ignoreBluetoothOff)) {
                    CallHelper.internalError("bluetooth not enabled", 2, callback);
                    sendBleStateMsgToRn(deviceSerial, false);
                    return;
                }
                // A non-null device means the manager can start init directly. Null leads to a
                // scan, and a scan hit re-enters connect.
                final IEZIoTBleDevice bleDevice = EZIoTBleManager.INSTANCE.getBleDevice(reactContext, deviceSerial);
                if (bleDevice != null) {
                    bleDevice.startBleConnectInit(localIndex, new EZIoTBleInitCallback() {

                        // Set only by controlInitComplete and used to gate
                        // onConnectionStateChange.
                        boolean isAuthed;

                        @Override
                        public void process(@NotNull BleInitType type) {

                        }

                        @Override
                        public void controlInitFail(@NotNull BleInitType type, int errorCode, @Nullable String message) {
                            sendBleStateMsgToRn(deviceSerial, false);
                            // Init failure reports the SDK message without a numeric code.
                            CallHelper.internalError(message, callback);
                        }

                        @Override
                        public void controlInitComplete() {
                            isAuthed = true;
                            sendBleStateMsgToRn(deviceSerial, true);
                            CallHelper.callSucceed(callback);
                        }

                        @Override
                        public void onError(@NotNull BleInitType type, int errorCode, @Nullable String message) {
                            LogUtil.e(TAG, message);
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.e(TAG, "蓝牙连接成功");
                        }

                        @Override
                        public void onConnectionStateChange(int status) {
                            // State changes before init completes are ignored. controlInitComplete
                            // sends the first "connected" event itself.
                            if (!isAuthed) {
                                return;
                            }
                            // transitional states are not reported
                            if (status == BluetoothGatt.STATE_CONNECTING || status == BluetoothGatt.STATE_DISCONNECTING) {
                                return;
                            }
                            // The disconnect toast is suppressed by ignoreBluetoothOff, the same
                            // flag that silences the adapter-off toast.
                            if (status == BluetoothGatt.STATE_DISCONNECTED && !ignoreBluetoothOff) {
                                ToastUtil.showToast(reactContext.getString(R.string.ysmp_bluetooth_disconnected));
                            }
                            // Only STATE_CONNECTED is reported as connected. Every other status
                            // that reaches this line, including STATE_DISCONNECTED, is sent as
                            // disconnected.
                            sendBleStateMsgToRn(deviceSerial, status == BluetoothGatt.STATE_CONNECTED);
                        }
                    });
                } else {
                    // No reply is sent here. The callback is answered later, either by the re-run
                    // connect after a scan hit or by onScanFail with code 3.
                    startScanBleDevice(deviceSerial, params, callback);
                }
            }


            @Override
            public void onDenied(List<String> deniedPermissionList) {
                // Denial sends a disconnected event and error code 1.
                sendBleStateMsgToRn(deviceSerial, false);
                CallHelper.internalError("permission denied", 1, callback);
            }
        });
    }

    public void disconnect(ReadableMap params, Callback callback) {
        // Succeeds even when no device is known for the serial, and stops any running scan after
        // replying.
        String deviceSerial = ParamUtil.getDeviceSerial(ParamUtil.getParam(params));
        IEZIoTBleDevice bleDevice = EZIoTBleManager.INSTANCE.getBleDevice(reactContext, deviceSerial);
        if (bleDevice != null) {
            bleDevice.disconnect();
        }
        CallHelper.callSucceed(callback);
        stopScanBleDevice();
    }

    public void setTime(ReadableMap params, Callback callback) {
        String deviceSerial = ParamUtil.getDeviceSerial(ParamUtil.getParam(params));
        IEZIoTBleDevice bleDevice = EZIoTBleManager.INSTANCE.getBleDevice(reactContext, deviceSerial);
        if (bleDevice == null) {
            CallHelper.internalError("ble device not found", callback);
            return;
        }
        EZIoTBleTimeZone timeZone = new EZIoTBleTimeZone();
        // The time zone sent to the device is fixed at UTC+08:00 and does not depend on the
        // phone's setting.
        timeZone.setTzValue("UTC+08:00");
        bleDevice.schoolHourDevice(timeZone, new IEZIoTResultCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // The Long returned by the device is ignored. Only success is reported.
                CallHelper.callSucceed(callback);
            }

            @Override
            public void onError(int errorCode, @Nullable String message) {
                CallHelper.internalError(message, callback);
            }
        });
    }

    private class InnerEZIoTBleScanCallback implements EZIoTBleScanCallback {
        private String deviceSerial;
        private ReadableMap params;

        private Callback callback;

        @Override
        public void onScanResult(@NotNull EZIoTPeripheral ezIoTPeripheral, int i, @NotNull ScanResult scanResult) {
            // Only an exact serial match counts. Other devices are ignored and the scan continues,
            // and a null serial never matches.
            if (deviceSerial != null && deviceSerial.equals(ezIoTPeripheral.getDeviceSerial())) {
                stopScanBleDevice();
                // Runs connect again with the stored params and callback, which requests
                // permissions and repeats every check.
                connect(params, callback);
            }
        }

        @Override
        public void onScanFail(int errorCode) {
            sendBleStateMsgToRn(deviceSerial, false);
            // Scan failure returns code 3 with the platform scan error code, shows the debug hint
            // and stops scanning.
            CallHelper.internalError("not find ble device,scan fail code:" + errorCode, 3, callback);
            ReadableMap dataParams = ParamUtil.getParam(params);
            debugCheckPid(dataParams);
            stopScanBleDevice();
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public void setReadableMap(ReadableMap params) {
            this.params = params;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }


}
