/*
 * Screen where the user confirms the Wi-Fi network and password that a device should join. ARouter
 * injection in initData fills mDeviceConfigInfo and isModeAp, and initView binds the views and
 * attaches the three click listeners. On each resume the screen either asks for Wi-Fi when the
 * phone is not on it, or loads the SSID and saved password, starts a five-second signal poll and
 * checks location services. The next button's listener then saves the password and routes onward
 * using the injected fields.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.util.ConnectionDetector;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.LocationUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;
import com.ys7.enterprise.wificonfig.device.DeviceCache;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reached through ARouter at this path; callers supply DEVICE_CONFIG and may supply MODE_AP as
 * Intent extras.
 */
@Route(path = "/wificonfig/AutoWifiNetConfigActivity")
public class AutoWifiNetConfigActivity extends LinkingBaseActivity {

    //wifi名称
    TextView ssidView;
    //密码输入框
    EditText passwordEdit;
    //密码隐藏开关
    Button passwordStatusButton;
    //切换WiFi
    private TextView changeWifiView;

    private Button nextButton;

    /**
     * With the injector shown, a missing DEVICE_CONFIG leaves this null and only logs an error.
     * Package-private so the injector can assign it and the click listeners can read it.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    //是否AP模式，由上级传入
    @Autowired(name = "MODE_AP")
    boolean isModeAp;

    /**
     * Both dialogs are kept so the show methods can skip building a second one while one is still
     * showing.
     */
    private AlertDialog wifiDialog;
    private Dialog locationDialog;

    private WifiManager wifiManager;
    private PermissionHelper permissionHelper;

    private TextView unsupported5gTip;
    private TextView tipsView;
    /**
     * Non-null only while polling: startRssiTimer replaces it and stopRssiTimer cancels and clears
     * it.
     */
    private Timer rssiTimer;
    private TextView weakWifiTip;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_net_config;
    }

    @Override
    protected void initView() {
        weakWifiTip = findViewById(R.id.tvWifiWeakTip);
        unsupported5gTip = findViewById(R.id.tvWifi5gNotSupportTip);
        changeWifiView = findViewById(R.id.tvChangeWifi);
        passwordEdit = findViewById(R.id.etPassword);
        tipsView = findViewById(R.id.tips);
        ssidView = findViewById(R.id.tvSSID);
        passwordStatusButton = findViewById(R.id.btnPasswordStatus);
        nextButton = findViewById(R.id.btnNext);
        // On every edit the transformation is reapplied from the visibility button's selected
        // state, so text set by code, such as the restored password, follows the current choice.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!passwordStatusButton.isSelected()) {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The last four characters of the unsupported-5G message become an underlined, colored
        // link that opens the Wi-Fi help screen and closes this one; for a 30-character message
        // the span covers indices 26 to 30. LinkMovementMethod below lets the span receive taps.
        String alert = getResources().getString(R.string.ys_device_unsupport_5g_wifi);
        SpannableString clickableString = new SpannableString(alert);
        clickableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.ys_c1));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/wificonfig/WifiHelpActivity").navigation();
                finish();
            }
        }, alert.length() - 4, alert.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tipsView.setText(clickableString);
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        setClickListeners();
    }

    @Override
    protected void initData() {
        // Injection must come before anything reads mDeviceConfigInfo or isModeAp, which the next
        // button's listener reads.
        ARouter.getInstance().inject(this);
        // Location and Wi-Fi state permissions are requested together under request code 1, and
        // their results come back through onRequestPermissionsResult, which forwards them to this
        // helper.
        permissionHelper = new PermissionHelper(this, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
        }, 1);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onIndividualPermissionGranted(String[] permissions) {

            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The poll is stopped before the base teardown so its task stops posting to this screen's
        // views.
        stopRssiTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling runs only while the screen is in the foreground; onResume restarts it when the
        // phone is on Wi-Fi.
        stopRssiTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //3 表示当前为WiFi连接
        if (ConnectionDetector.getConnectionType(this) != 3) {
            // Without Wi-Fi the fields are cleared and the Wi-Fi dialog is shown; no poll starts,
            // so the signal tip is not updated.
            ssidView.setText("");
            passwordEdit.setText("");
            showWifiDialog();
        } else {
            // On Wi-Fi, polling starts and the SSID and saved password load. The location dialog
            // then appears if location is off, or is dismissed if it was left open and location is
            // now on.
            onConnectionReady();
            startRssiTimer();
            loadWifiSsid();
            if (!LocationUtil.isOpenLocation(this)) {
                showLocationDialog();
            } else if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
            }
        }
    }

    //Hook here
    private void onConnectionReady() {

    }

    /**
     * Prefers the active network's extra info on API levels above O (26), where the SSID arrives
     * in quotes: "Office" becomes Office. A value that does not both start and end with a quote is
     * ignored, and an empty result falls back to BaseUtil.getWifiSSID. A non-empty SSID refills
     * the password the next button saved for it, and the text is masked again on every load.
     */
    private void loadWifiSsid() {
        String wifiSSID = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                String extraInfo = networkInfo.getExtraInfo();
                if (extraInfo != null && extraInfo.startsWith("\"")) {
                    String unquoted = extraInfo.substring(1);
                    if (unquoted.endsWith("\"")) {
                        wifiSSID = unquoted.substring(0, unquoted.length() - 1);
                    }
                }
            }
        }
        if (TextUtils.isEmpty(wifiSSID)) {
            wifiSSID = BaseUtil.getWifiSSID(this);
        }
        ssidView.setText(wifiSSID);
        if (!TextUtils.isEmpty(wifiSSID)) {
            // Reading the key back from ssidView matches exactly how goToNextStep saves it.
            passwordEdit.setText(DeviceCache.getWifiPassword(ssidView.getText().toString()));
        }
        passwordStatusButton.setSelected(false);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Each listener keeps this activity and reads its package-private views and routed fields.
     */
    private void setClickListeners() {

        //前往wifi界面
        changeWifiView.setOnClickListener(new AutoWifiNetConfigActivity$6(this));

        //密码显示状态切换
        passwordStatusButton.setOnClickListener(new AutoWifiNetConfigActivity$7(this));

        //下一步
        nextButton.setOnClickListener(new AutoWifiNetConfigActivity$8(this));
    }

    /**
     * Returns early while a location dialog is showing, so repeated resumes do not stack them. The
     * positive button opens the system location source settings; both buttons dismiss the dialog.
     */
    private void showLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        locationDialog = new EZDialog.Builder(this)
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
                })
                .create();
        locationDialog.show();
    }

    /**
     * Uses the same single-instance guard as the location dialog. Back and outside taps cannot
     * cancel it, so the user must press a button; the negative one opens Wi-Fi settings.
     */
    private void showWifiDialog() {
        if (wifiDialog != null && wifiDialog.isShowing()) {
            return;
        }
        wifiDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ys_auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.ys_please_open_wifi_network)
                .setNegativeButton(R.string.ys_auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                })
                .setPositiveButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
        wifiDialog.show();
    }

    /**
     * Polls the signal every 5000 ms, starting at once, on the timer's own thread, which is why
     * every view change is posted to the UI thread. Any earlier timer is cancelled first, so one
     * resume leaves a single poll running.
     */
    private void startRssiTimer() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (rssiTimer != null) {
            rssiTimer.cancel();
        }
        rssiTimer = new Timer();
        rssiTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                WifiInfo info = PrivacyMethod.getConnectionInfo(wifiManager);
                int rssi = PrivacyMethod.getRssi(info);
                LogUtils.log("wifi level :" + rssi);
                // Good signal is 0 down to -65 dBm: a reading of -60 hides the weak tip, while -70
                // or any positive reading counts as weak.
                if (rssi <= 0 && rssi >= -65) {
                    //wifi信号好
                    weakWifiTip.post(new Runnable() {
                        @Override
                        public void run() {
                            weakWifiTip.setVisibility(View.GONE);
                        }
                    });
                } else {
                    //wifi信号弱
                    weakWifiTip.post(new Runnable() {
                        @Override
                        public void run() {
                            // The 5G tip takes precedence: while it is visible, the weak tip stays
                            // hidden even on a weak signal.
                            if (unsupported5gTip.getVisibility() == View.VISIBLE) {
                                weakWifiTip.setVisibility(View.GONE);
                                return;
                            }
                            weakWifiTip.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }, 0, 5000);
    }

    private void stopRssiTimer() {
        if (rssiTimer != null) {
            rssiTimer.cancel();
            rssiTimer = null;
        }
    }

    /**
     * Strips the first and last character of the connected SSID, its quotes ("Lab" becomes Lab),
     * and looks it up among the scan results; the first result with that SSID decides by its
     * frequency. No scan results, no connection info, an SSID of two characters or fewer, or no
     * match all give false.
     */
    private boolean isConnectedTo5gWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        List<ScanResult> scanResults = PrivacyMethod.getScanResults(wifiManager);
        WifiInfo connectionInfo = PrivacyMethod.getConnectionInfo(wifiManager);
        if (scanResults != null && connectionInfo != null) {
            String ssid = PrivacyMethod.getSSID(connectionInfo);
            if (ssid != null && ssid.length() > 2) {
                String currentWifiSsid = ssid.substring(1, ssid.length() - 1);
                for (ScanResult result : scanResults) {
                    String scanWifiSsid = result.SSID;
                    if (scanWifiSsid != null && scanWifiSsid.equals(currentWifiSsid)) {
                        int connectedWifiFreq = result.frequency;
                        return isFiveGhzFrequency(connectedWifiFreq);
                    }
                }
            }
        }
        return false;
    }

    private boolean isFiveGhzFrequency(int freq) {
        // Both bounds are exclusive: 5180 MHz gives true, while 2437 MHz and exactly 4900 MHz give
        // false.
        return freq > 4900 && freq < 5900;
    }
}
