/*
 * Screen that asks the user to join the gateway's Wi-Fi hotspot and moves on once joined. Each
 * onResume checks the network: off Wi-Fi it shows a dialog leading to Wi-Fi settings; on Wi-Fi it
 * reads the SSID and, if it has the expected prefix, fetches device info through IRACCApi, stores
 * it in IRACCStaticConstant and opens IRACCWifiConnectActivity. The connect button secures
 * location permission before opening Wi-Fi settings, and the notice text opens a dialog whose
 * confirm button closes this screen. resumeCount, shared by onResume and checkWifiSsid, keeps the
 * first resume silent.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.util.ConnectionDetector;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.IRACCApi;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceInfoResponse;

/**
 * 空调网关连接设备热点
 */
@Route(path = "/wificonfig/IRACCConnectActivity")
public class IRACCConnectActivity extends LinkingBaseActivity {

    private static final String TAG = "IRACCConnectActivity";
    private TextView noticeView;
    private Button connectButton;

    /**
     * Replaced by a new dialog on every showRestartDialog call.
     */
    private EZDialog restartDialog;

    /**
     * Kept so showWifiDialog can tell whether its dialog is still on screen and not stack a second
     * one on repeated resumes.
     */
    private AlertDialog wifiDialog;
    private PermissionHelper permissionHelper;
    /**
     * Banner shown while permission is being requested; it is dismissed on grant, or when the user
     * presses either button of a denial dialog.
     */
    private TopDialog topDialog;
    /**
     * Counts onResume calls; checkWifiSsid shows the miss toast only when this is above 1, so the
     * first resume, when the screen opens, stays quiet and later returns, e.g. from Wi-Fi
     * settings, report a wrong network.
     */
    private int resumeCount = 0;

    /**
     * Nothing is loaded up front; all network checks run in onResume.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        noticeView = findViewById(R.id.tvNotice);
        connectButton = findViewById(R.id.btnConnect);
        // Each listener holds this activity and calls back into its package-private methods: the
        // notice into showRestartDialog, the button into requestLocationPermission.
        noticeView.setOnClickListener(new IRACCConnectActivity$1(this));
        connectButton.setOnClickListener(new IRACCConnectActivity$2(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Incremented before the check, so the first pass through checkWifiSsid sees 1.
        resumeCount++;
        // Failures from the network check are caught and printed here, so they don't escape
        // onResume.
        try {
            // 非 WiFi 连接时提示打开 WiFi
            if (ConnectionDetector.getConnectionType(this) != 3) {
                showWifiDialog();
                // Off Wi-Fi there is no hotspot SSID to test, so the check stops here.
                return;
            }
            checkWifiSsid();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_iracc_connect;
    }

    /**
     * Offers to open the system location settings; cancel only closes the dialog.
     */
    private void showGpsDialog() {
        new EZDialog.Builder(this)
                .setTitle("提示")
                .setMessage("定位服务(GPS)未打开,可能无法显示wifi名称，现在去打开?")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 根据iracc的wifi名称判断是否能连接上
     */
    private void checkWifiSsid() {
        //通过名称判断
        String ssidName = null;
        try {
            // On releases newer than O the SSID is first read from the active network's extra
            // info, which carries it in double quotes: "\"ABC\"" loses the leading quote, then the
            // trailing one, leaving ABC. A value lacking either quote leaves ssidName null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    String extraInfo = networkInfo.getExtraInfo();
                    if (!TextUtils.isEmpty(extraInfo) && extraInfo.startsWith("\"")) {
                        String wifiSsid = extraInfo.substring(1);
                        if (wifiSsid.endsWith("\"")) {
                            ssidName = wifiSsid.substring(0, wifiSsid.length() - 1);
                        }
                    }
                }
            }
            // Falls back to BaseUtil.getWifiSSID whenever the path above produced nothing, which
            // is always the case on O and older.
            if (TextUtils.isEmpty(ssidName)) {
                ssidName = BaseUtil.getWifiSSID(this);
            }
            LogUtils.info(TAG, "ssidName:" + ssidName);
            // Only a network name starting with this prefix counts as the gateway hotspot and
            // triggers the device-info request.
            if (ssidName.startsWith("Ezviz_VRV_")) {
                requestDeviceInfo();
            } else {
                // With resumeCount at 1 nothing is shown; from 2 on the user is told the phone is
                // not on the device hotspot.
                if (resumeCount > 1) {
                    showToast("未连接到设备热点");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWifiDialog() {
        // Returns early while an earlier dialog is still visible, so repeated resumes off Wi-Fi
        // show at most one.
        if (wifiDialog != null && wifiDialog.isShowing()) {
            return;
        }
        wifiDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ys_auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.ys_please_open_wifi_network)
                .setNegativeButton(R.string.ys_auto_wifi_dialog_btn_wifi,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        })
                .setPositiveButton(R.string.ys_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false).create();
        wifiDialog.show();
    }

    /**
     * Requests the gateway's info; a non-null reply is copied into IRACCStaticConstant and then
     * IRACCWifiConnectActivity is opened, while a null reply does nothing and an error is passed
     * to the base callback and logged.
     */
    private void requestDeviceInfo() {
        IRACCApi.getDeviceInfo(new YsCallback<IRACCDeviceInfoResponse>() {
            @Override
            public void onNext(IRACCDeviceInfoResponse entity) {
                if (entity != null) {
                    // The static fields are written before startActivity, so they are set by the
                    // time the next screen is started.
                    IRACCStaticConstant.apVersion = entity.ap_version;
                    IRACCStaticConstant.firmwareVersion = entity.dev_firmwareversion;
                    IRACCStaticConstant.subSerial = entity.dev_subserial;
                    IRACCStaticConstant.devType = entity.dev_type;

                    startActivity(new Intent(IRACCConnectActivity.this, IRACCWifiConnectActivity.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.error(TAG, e.getMessage());
            }
        });
    }

    /**
     * Called from the connect button listener. If coarse location is already granted it opens
     * Wi-Fi settings at once; otherwise it shows a top banner explaining the need and asks
     * PermissionHelper for all four permissions, reacting to the outcome through the callback
     * below.
     */
    final void requestLocationPermission() {
        permissionHelper = new PermissionHelper(this, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
        }, 1);
        // Coarse location alone decides whether the request step is skipped.
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else {
            topDialog = TopDialog.show(this, "位置权限", "空调网关配网需要位置权限");
            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                // Both denial callbacks show the same non-cancelable dialog: 去设置 closes the banner
                // and opens this app's details page in system settings, cancel closes the banner
                // and the dialog.
                @Override
                public void onPermissionDeniedBySystem() {
                    EZDialog dialog = new EZDialog.Builder(IRACCConnectActivity.this)
                    .setTitle("权限申请")
                    .setMessage("设备配网，需要申请相关位置权限")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (topDialog != null && topDialog.isShowing()) {
                                topDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI built from getPackageName makes the settings page open
                            // on this app.
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (topDialog != null && topDialog.isShowing()) {
                                topDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create();
                    dialog.show();
                }

                @Override
                public void onPermissionDenied() {
                    EZDialog dialog = new EZDialog.Builder(IRACCConnectActivity.this)
                    .setTitle("权限申请")
                    .setMessage("设备配网，需要申请相关位置权限")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (topDialog != null && topDialog.isShowing()) {
                                topDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (topDialog != null && topDialog.isShowing()) {
                                topDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create();
                    dialog.show();
                }

                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {

                }

                @Override
                public void onPermissionGranted() {
                    // The banner is removed before leaving for Wi-Fi settings.
                    if (topDialog != null && topDialog.isShowing()) {
                        topDialog.dismiss();
                    }
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
        }

    }

    /**
     * Builds a new non-cancelable dialog on each call and keeps it in restartDialog; confirming
     * finishes this activity, cancel only dismisses the dialog.
     */
    final void showRestartDialog(){
        restartDialog = new EZDialog.Builder(IRACCConnectActivity.this)
                .setMessage(getResources().getString(R.string.ys_device_iracc_connect_notice_dialog))
                .setPositiveButton("重启设备", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Confirming leaves this screen by finishing the activity.
                        finish();
                    }
                }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create();
        restartDialog.show();
    }
}
