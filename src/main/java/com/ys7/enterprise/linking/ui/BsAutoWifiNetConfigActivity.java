/*
 * Lets the user confirm the phone's current Wi-Fi network and its password, then passes a device
 * configuration on to the next setup screen. initData injects the launch extras and requests
 * location and Wi-Fi permissions. initView binds the views and builds the 5 GHz help link. Each
 * onResume checks that the phone is on Wi-Fi, fills in the SSID and any saved password, starts a
 * five-second signal-strength poll and asks for location services if they are off; onPause and
 * onDestroy stop the poll. The next button saves the SSID and password, then routes by the
 * config's AP and sound-wave support.
 */
package com.ys7.enterprise.linking.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.util.ConnectionDetector;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.LocationUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.privacy.PrivacyMethod;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/linking/BsAutoWifiNetConfigActivity")
public class BsAutoWifiNetConfigActivity extends LinkingBaseActivity {
    /**
     * The view fields are package-visible because the binding class in this package assigns them
     * directly and clears them on unbind.
     */
    @BindView(R2.id.tvWifiWeakTip)
    TextView tvWifiWeakTip;
    @BindView(R2.id.tvWifi5gNotSupportTip)
    TextView tvWifi5gNotSupportTip;
    @BindView(R2.id.tvChangeWifi)
    TextView tvChangeWifi;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.tips)
    TextView tips;
    @BindView(R2.id.tvSSID)
    TextView tvSSID;
    @BindView(R2.id.btnPasswordStatus)
    Button btnPasswordStatus;
    /**
     * Both dialog fields let repeated resumes leave an already showing dialog in place instead of
     * stacking a new one.
     */
    private AlertDialog wifiRequiredDialog;
    private Dialog locationDialog;
    /**
     * Fetched from the application context the first time the poll starts.
     */
    private WifiManager wifiManager;
    /**
     * Non-null only while the poll runs. startRssiTimer sets it and stopRssiTimer clears it.
     */
    private Timer rssiTimer;
    private PermissionHelper permissionHelper;
    /**
     * Top banner that explains the location request. It is shown only when coarse location is not
     * yet granted, and the permission outcome handlers dismiss it.
     */
    TopDialog permissionDialog;
    /**
     * Filled from the launch intent by the injector and package-visible so the injector can write
     * it. When true, next always opens the connecting screen in AP mode.
     */
    @Autowired(name = "MODE_AP")
    boolean isModeAp;

    /**
     * Marked required, but a missing extra only logs an error and leaves this null.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    @Override
    protected void initData() {
        // Must run first so isModeAp and mDeviceConfigInfo hold the launch extras before anything
        // reads them.
        ARouter.getInstance().inject(this);

        // Request code 1 matches the system result, which onRequestPermissionsResult forwards,
        // back to this helper.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 1);
        // Only coarse location decides whether the banner appears; all four permissions are still
        // requested below.
        boolean checkPermission = permissionHelper.checkSelfPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        if (!checkPermission) {
            permissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_location_title)
                    , getResources().getString(R.string.permission_location_desc));
        }
        // On grant the banner is dismissed. On either kind of denial, a non-cancelable dialog
        // explains that location is needed and offers to open this app's system settings page.
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onPermissionDenied() {
                // Each button closes both the banner and this dialog, so neither stays on screen
                // after a choice.
                new EZDialog.Builder(BsAutoWifiNetConfigActivity.this)
                        .setTitle("权限申请")
                        .setMessage("①设备配网，需要申请相关位置权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();

                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // Points the settings details page at this app's own package.
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();

                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // Same dialog as for a plain denial, used when the system itself rejects the
                // request.
                new EZDialog.Builder(BsAutoWifiNetConfigActivity.this)
                        .setTitle("权限申请")
                        .setMessage("①设备配网，需要申请相关位置权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();

                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_net_config;
    }

    @Override
    protected void initView() {
        // Must run before any view field is touched, since every later view access relies on these
        // bindings.
        ButterKnife.bind(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reapplies the mask on each edit, so text set in code, as in updateWifiSsid,
                // follows the toggle. Selected shows the password and unselected hides it.
                if (!btnPasswordStatus.isSelected()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String tip = getResources().getString(R.string.ys_device_unsupport_5g_wifi);
        SpannableString ss = new SpannableString(tip);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the linked part of the 5 GHz notice opens the Wi-Fi help screen.
                ARouter.getInstance().build("/linking/WifiHelpActivity").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.ys_c1));// 设置文字的颜色
                ds.setUnderlineText(true);// 设置下划线
            }
        };
        // The link covers only the last four characters: for a 20-character tip that is offsets 16
        // to 20. The tip needs at least four characters or setSpan throws.
        ss.setSpan(clickableSpan, tip.length()-4, tip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tips.setText(ss);
        // Without a link movement method the span would be drawn but would not respond to taps.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        stopRssiTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startRssiTimer in onResume, so the poll runs only while the screen is in the
        // foreground.
        stopRssiTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Guarded because the helper is created in initData, not at construction.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            int connectType = ConnectionDetector.getConnectionType(this);
            // 3: connected over Wi-Fi
            if (connectType != 3) {
                // Off Wi-Fi, both fields are cleared so no earlier network or password stays
                // filled in.
                tvSSID.setText("");
                etPassword.setText("");
                showWifiRequiredDialog();
            } else {
                prepareWifiState();
                // Restarts the signal poll. startRssiTimer cancels any earlier timer first.
                startRssiTimer();
                updateWifiSsid();
                if (!LocationUtil.isOpenLocation(BsAutoWifiNetConfigActivity.this)) {
                    // The prompt warns that the Wi-Fi name may not show while location is off.
                    showLocationDialog();
                } else if (locationDialog != null && locationDialog.isShowing()) {
                    // Closes the prompt when the user comes back from settings with location now
                    // on.
                    locationDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any failure in these checks is only printed, and the screen is left as it was.
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.tvChangeWifi, R2.id.btnPasswordStatus, R2.id.btnNext})
    public void onViewClicked(View view) {
        // Clicks from all three views reach this one handler through the binding class.
        int id = view.getId();
        if (id == R.id.tvChangeWifi) {
            startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        } else if (id == R.id.btnPasswordStatus) {
            // Selected means the password is shown as plain text.
            if (btnPasswordStatus.isSelected()) {
                btnPasswordStatus.setSelected(false);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                btnPasswordStatus.setSelected(true);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Uses the full length, so the caret lands at the very end, after any trailing spaces.
            etPassword.setSelection(etPassword.getText().length());
        } else if (id == R.id.btnNext) {
            // Saved before routing so a later visit can prefill this password through
            // DeviceCache.wifiPassword for the same SSID.
            DeviceCache.saveWifiInfo(tvSSID.getText().toString(), etPassword.getText().toString());
            // Routes to AP mode when the launch flag is set or getSupportApMode() is 2. Otherwise
            // it opens the sound-wave prepare screen when getSupportSoundWave() is above 0, and
            // otherwise the connecting screen without MODE_AP. For example, a config with AP
            // support 1 and sound wave 1 goes to the wave screen.
            if (isModeAp || mDeviceConfigInfo.getSupportApMode() == 2) {
                ARouter.getInstance().build("/linking/AutoWifiConnectingActivity")
                        .withBoolean("MODE_AP", true)
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
            } else {
                if (mDeviceConfigInfo.getSupportSoundWave() > 0) {
                    ARouter.getInstance().build("/linking/AutoWifiWavePrepareActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/linking/AutoWifiConnectingActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                }
            }
        }
    }

    private void showWifiRequiredDialog() {
        // Returns early while a dialog is already showing, because onResume calls this on every
        // return to the screen.
        if (wifiRequiredDialog != null && wifiRequiredDialog.isShowing()) {
            return;
        }
        wifiRequiredDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ys_auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.ys_please_open_wifi_network)
                .setNegativeButton(R.string.ys_auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    }
                })
                .setPositiveButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create();
        wifiRequiredDialog.show();
    }

    /**
     * The positive button dismisses the dialog and opens location source settings. onResume
     * re-checks when the user returns.
     */
    private void showLocationDialog() {
        // Same guard as the Wi-Fi dialog, so repeated resumes do not stack prompts.
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        locationDialog = new EZDialog.Builder(BsAutoWifiNetConfigActivity.this)
                .setTitle("提示")
                .setMessage("定位服务(GPS)未打开,可能无法显示wifi名称，现在去打开?")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        locationDialog.show();
    }

    private void prepareWifiState() {
    }

    private void startRssiTimer() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        }
        // Cancels any earlier timer so repeated resumes keep a single poll.
        if (rssiTimer != null) {
            rssiTimer.cancel();
        }
        rssiTimer = new Timer();
        // Runs at once and then every 5000 ms on the timer's own thread, so view changes go
        // through post to reach the UI thread.
        rssiTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                WifiInfo wifiInfo = PrivacyMethod.getConnectionInfo(wifiManager);
                int rssi = PrivacyMethod.getRssi(wifiInfo);
                LG.d("wifi level :" + rssi);
                // A reading below -65 dBm counts as weak, and so does a positive reading: -70
                // shows the tip and -50 hides it. The weak tip stays hidden while the 5 GHz tip is
                // visible, so only one warning shows.
                if (rssi > 0 || rssi < -65) {
                    tvWifiWeakTip.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tvWifi5gNotSupportTip.getVisibility() == View.VISIBLE) {
                                tvWifiWeakTip.setVisibility(View.GONE);
                            } else {
                                tvWifiWeakTip.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    tvWifiWeakTip.post(new Runnable() {
                        @Override
                        public void run() {
                            tvWifiWeakTip.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 0, 5000);
    }

    private void stopRssiTimer() {
        // Nulling the field means a later start or a second stop sees no running timer.
        if (rssiTimer != null) {
            rssiTimer.cancel();
            rssiTimer = null;
        }
    }

    private void updateWifiSsid() {
        try {
            // ssid stays null unless the active-network route below yields a name quoted at both
            // ends.
            String ssid = null;
            // Only above API level O is the active network's extra info tried first.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.isConnected()){
                    String extraInfo = networkInfo.getExtraInfo();
                    if(!TextUtils.isEmpty(extraInfo)){
                        // Needs quotes at both ends: "\"Office\"" gives Office. A value missing
                        // either quote leaves ssid null.
                        if(extraInfo.startsWith("\"")){
                            String unquoted = extraInfo.substring(1);
                            if(unquoted.endsWith("\"")){
                                ssid = unquoted.substring(0, unquoted.length()-1);
                            }
                        }
                    }
                }
            }
            // A null or empty result falls back to BaseUtil.getWifiSSID.
            if(TextUtils.isEmpty(ssid)) {
                ssid = BaseUtil.getWifiSSID(this);
            }
            tvSSID.setText(ssid);
            if (!TextUtils.isEmpty(ssid)) {
                // Prefills the password that the next button stored for this SSID. With no SSID
                // the field keeps its current text.
                etPassword.setText(DeviceCache.wifiPassword(tvSSID.getText().toString()));
            }
            // Each refresh switches the field back to hidden mode.
            btnPasswordStatus.setSelected(false);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } catch (Exception e) {
            // Failures are only printed, and the SSID and password are left as they were.
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the connected network is on 5 GHz by matching its SSID against the latest
     * scan results and checking the first match's frequency. It returns false when scan results,
     * connection info or a usable SSID are missing, or when no scan result matches.
     */
    private boolean isConnectedTo5GWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = PrivacyMethod.getScanResults(wifiManager);
        WifiInfo info = PrivacyMethod.getConnectionInfo(wifiManager);
        if (scanResults == null || info == null) {
            return false;
        }
        String connectedSSID = PrivacyMethod.getSSID(info);
        // A length of 2 or less means nothing remains between the quotes.
        if (connectedSSID == null || connectedSSID.length() <= 2) {
            return false;
        }
        // Drops the first and last characters, the surrounding quotes: "\"Lab\"" becomes Lab.
        connectedSSID = connectedSSID.substring(1, connectedSSID.length() - 1);
        for (ScanResult scanResult : scanResults) {
            String scanSSID = scanResult.SSID;
            if (scanSSID != null && scanSSID.equals(connectedSSID)) {
                // Only the first scan result with the same SSID decides, even if that network also
                // shows up on another band.
                return isFiveGhzFrequency(scanResult.frequency);
            }
        }
        return false;
    }

    private boolean isFiveGhzFrequency(int frequency) {
        // Bounds are exclusive MHz values: 5180 gives true, 2437 gives false, and exactly 4900 or
        // 5900 gives false.
        return frequency > 4900 && frequency < 5900;
    }

}
