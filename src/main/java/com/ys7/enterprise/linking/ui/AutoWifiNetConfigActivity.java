/*
 * Screen in the device network-setup flow where the user confirms the phone's current Wi-Fi and
 * types its password before moving on. initData injects the intent extras and builds
 * mDeviceConfigInfo from the JSON extra, the parcel extra, or a new object with the serial and an
 * asynchronously fetched capability string; it then requests location and Wi-Fi permissions. Each
 * onResume checks for a Wi-Fi connection, fills the SSID and cached password, starts a 5-second
 * signal poll that toggles a weak-signal tip, and prompts for location services; onPause and
 * onDestroy stop the poll. Next saves the SSID and password and routes to the AP, sound-wave or
 * standard connecting screen, chosen from the flags and the config.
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.util.ConnectionDetector;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.LocationUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.LogUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 连接wifi网络  介绍什么的的常规界面
 */
@Route(path = "/linking/AutoWifiNetConfigActivity")
public class AutoWifiNetConfigActivity extends LinkingBaseActivity {
    private static final String TAG = "AutoWifiNetConfigActivi";
    /**
     * Config of the device being added: set by injection, replaced in initData when deviceJson is
     * present, and passed on as "DEVICE_CONFIG". Its AP-mode and sound-wave values pick the next
     * screen.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    @BindView(R2.id.tvSSID)
    TextView tvSSID;
    @BindView(R2.id.etPassword)
    EditText etPassword;

    @BindView(R2.id.btnPasswordStatus)
    Button btnPasswordStatus;
    /**
     * When the "MODE_AP" extra is true, Next goes to the AP-mode connecting screen whatever the
     * device config says.
     */
    @Autowired(name = "MODE_AP")
    boolean isModeAp;

    /**
     * When non-null, this takes priority over the parcel extra: initData parses it into
     * mDeviceConfigInfo with Gson.
     */
    @Autowired(name = "DEVICE_JSON")
    String deviceJson;

    /**
     * Forwarded unchanged as "DEVICE_IS_NET" on the AP and standard routes from onViewClicked, but
     * not on the sound-wave route.
     */
    @Autowired(name = "DEVICE_IS_NET")
    boolean isBs;
    /**
     * Used only when deviceJson is null; it sets the serial on the config and starts the
     * capability fetch.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    @BindView(R2.id.tips)
    TextView tips;

    @BindView(R2.id.tvWifiWeakTip)
    TextView tvWifiWeakTip;

    @BindView(R2.id.tvChangeWifi)
    TextView tvChangeWifi;

    @BindView(R2.id.tvWifi5gNotSupportTip)
    TextView tvWifi5gNotSupportTip;

    /**
     * Timer of the signal poll, null while not polling. startWifiSignalPolling cancels any
     * previous one, so at most one poll runs.
     */
    private Timer wifiScanTimer;
    private WifiManager wifiManager;
    /**
     * Both dialogs are kept so their show methods can return early while one is already on screen,
     * and so onResume can close the location prompt.
     */
    private AlertDialog wifiRequiredDialog;
    private Dialog locationDialog;

    private PermissionHelper permissionHelper;
    /**
     * Banner explaining the location request, shown only while coarse location is not granted;
     * every permission outcome closes it.
     */
    TopDialog topDialog;

    private void reserved() {
    }

    /**
     * Returns true only when the connected SSID, with its surrounding quotes stripped, matches a
     * scan entry whose frequency is in the 5 GHz band. It returns false when scan results or
     * connection info are null, when the SSID has two or fewer characters, or when no entry
     * matches.
     */
    private boolean is5GWifiConnected(Context context) {
        boolean result = false;

        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);

        //搜索WIFI
        List<ScanResult> scanResultList = PrivacyMethod.getScanResults(wifiManager);
        //取得已连接的WIFI相关信息
        WifiInfo wifiInfo = PrivacyMethod.getConnectionInfo(wifiManager);

        if (scanResultList == null || wifiInfo == null) {
            return false;
        }

        String connectedWifiSSID = PrivacyMethod.getSSID(wifiInfo);
        // The SSID is reported wrapped in double quotes, so "\"Office\"" becomes Office; two
        // characters or fewer leave no usable name.
        if (connectedWifiSSID != null && connectedWifiSSID.length() > 2) {
            connectedWifiSSID = connectedWifiSSID.substring(1, connectedWifiSSID.length() - 1);
        } else {            //未连接WIFI或异常则无法获取到连接WIFI的SSID
            return false;
        }

        for (ScanResult scanResult : scanResultList) {
            if (scanResult.SSID == null || !scanResult.SSID.equals(connectedWifiSSID)) {
                continue;
            }
            // Only the first scan entry with a matching SSID decides; if the same name is
            // broadcast on both bands, whichever entry comes first wins.
            result = isFiveGhzFrequency(scanResult.frequency);
            break;
        }

        return result;
    }

    private boolean isFiveGhzFrequency(int frequency) {
        // Both bounds are exclusive: 5180 MHz gives true, 2437 MHz gives false, and exactly 4900
        // or 5900 give false.
        if (frequency > 4900 && frequency < 5900) {
            //2.4GHz频段频率范围：2412MHz（中心频率）
            //2.4G频段的范围从2400M到2483.5M
            //5GHz:4.9G～5.9GHz
            return true;
        }

        return false;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_net_config;
    }


    /**
     * The Settings button opens the system location settings. Returning from there runs onResume
     * again, which closes this dialog once location is on.
     */
    private void showLocationSettingsDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        // 提示用户进行定位服务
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
     * Not cancelable, so one of the two buttons must close it. The negative button opens Wi-Fi
     * settings, and coming back reruns the Wi-Fi check in onResume.
     */
    private void showWifiRequiredDialog() {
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

                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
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

        wifiRequiredDialog.show();
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener and span setup below use the bound views.
        ButterKnife.bind(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reapplies the masking that matches the toggle on every edit, so text set in code
                // also stays hidden or shown as the button says.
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

        String tipMsg = getResources().getString(R.string.ys_device_unsupport_5g_wifi);

        SpannableString spannableString = new SpannableString(tipMsg);

        // The last four characters of the localized tip become a link to the Wi-Fi help screen, so
        // the tip string must be at least four characters long.
        spannableString.setSpan(new  ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/linking/WifiHelpActivity").navigation();
            }

            @Override
            public void updateDrawState( TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.ys_c1));    //设置文字颜色
                ds.setUnderlineText(true);
            }
        }, tipMsg.length()-4, tipMsg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tips.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tips.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Polls RSSI on the Timer thread with no delay and then every 5000 ms, posting UI changes to
     * the view's thread. A value above 0 or below -65 dBm shows the weak tip: -70 shows it, -50
     * hides it.
     */
    private void startWifiSignalPolling() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        }

        // Cancels the earlier timer so that repeated onResume calls do not leave parallel polls
        // running.
        if (wifiScanTimer != null) {
            wifiScanTimer.cancel();
        }

        wifiScanTimer = new Timer();
        wifiScanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                WifiInfo wifiInfo = PrivacyMethod.getConnectionInfo(wifiManager);
                if (wifiInfo == null) {
                    // With no connection info, this tick leaves the tip as it was.
                    return;
                }

                int rssi = PrivacyMethod.getRssi(wifiInfo);
                LG.d("wifi level :" + rssi);
                if (rssi > 0 || rssi < -65) {
                    tvWifiWeakTip.post(new Runnable() {
                        @Override
                        public void run() {
                            // The 5 GHz tip takes precedence, so the two warnings never appear
                            // together.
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

    /**
     * Cancels and clears the timer; a second call finds null and does nothing.
     */
    private void stopWifiSignalPolling() {
        if (wifiScanTimer != null) {
            wifiScanTimer.cancel();
            wifiScanTimer = null;
        }
    }

    /**
     * 更新wifi名称和密码
     */
    private void updateWifiSsid() {
        // On API levels above O, the SSID is first read from the active network's extra info, and
        // BaseUtil.getWifiSSID is the fallback when that gives nothing. For example, "\"Home\""
        // gives Home, while an unquoted value is ignored.
        try {
            String wifiName = null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    String extraInfo = networkInfo.getExtraInfo();
                    // only a quoted extra info is taken as the SSID
                    if (!TextUtils.isEmpty(extraInfo) && extraInfo.startsWith("\"")){
                        String unquoted = extraInfo.substring(1);
                        if (unquoted.endsWith("\"")){
                            wifiName = unquoted.substring(0,unquoted.length() -1);
                        }
                    }

                }
            }

            if (TextUtils.isEmpty(wifiName)){
                wifiName = BaseUtil.getWifiSSID(this);
            }

            // The password saved for this SSID is prefilled. After that the field is masked and
            // the toggle reset, whatever it was before.
            tvSSID.setText(wifiName);
            if (!TextUtils.isEmpty(wifiName)) {
                String pwd = DeviceCache.wifiPassword(tvSSID.getText().toString());
                etPassword.setText(pwd);
            }

            btnPasswordStatus.setSelected(false);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // Injection must run first so that deviceJson, deviceSerial and the parcel field are set
        // before the branch below.
        ARouter.getInstance().inject(this);
        LogUtils.log(TAG,"initData " + deviceSerial + ", "+ deviceJson);
        if (deviceJson != null) {
            Gson gson = new Gson();
            mDeviceConfigInfo = gson.fromJson(deviceJson,DeviceConfigInfo.class);
        } else {
            // With neither JSON nor a parcel, an empty config is created so later getters have an
            // object to use.
            if (mDeviceConfigInfo == null){
                mDeviceConfigInfo = new DeviceConfigInfo();
            }
            if (!TextUtils.isEmpty(deviceSerial)){
                mDeviceConfigInfo.setDeviceSerial(deviceSerial);
                // The capability fetch is asynchronous and stores supportExt only on success. If
                // Next is pressed before it returns, the config goes on without that value.
                OpenSdkApi.getDeviceCapacityString(deviceSerial, new YsCallback<BaseResponse<JsonObject>>() {
                    @Override
                    public void onNext(BaseResponse<JsonObject> response) {
                        if (response.succeed()) {
                            mDeviceConfigInfo.setSupportExt(response.data.toString());
                        }
                    }
                });
            }
        }

        // Request code 1; the results come back through onRequestPermissionsResult, which passes
        // them to this helper.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CHANGE_WIFI_STATE,Manifest.permission.ACCESS_WIFI_STATE}, 1);

        if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})){
            topDialog = TopDialog.show(this,getResources().getString(R.string.permission_location_title),getResources().getString(R.string.permission_location_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

                if (topDialog != null && topDialog.isShowing()){
                    topDialog.dismiss();
                }
            }

            @Override
            public void onPermissionDenied() {
                // Both buttons close the banner. "去设置" opens this app's system details page in a
                // new task so the user can grant location there.
                new EZDialog.Builder(
                        AutoWifiNetConfigActivity.this).setTitle("权限申请") //标题
                        .setMessage("\u2460设备配网，需要申请相关位置权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which) {

                                if (topDialog != null && topDialog.isShowing()){
                                    topDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (topDialog != null && topDialog.isShowing()){
                            topDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();                                     // 显示对话框
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(
                        AutoWifiNetConfigActivity.this).setTitle("权限申请") //标题
                        .setMessage("\u2460设备配网，需要申请相关位置权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which) {

                                if (topDialog != null && topDialog.isShowing()){
                                    topDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (topDialog != null && topDialog.isShowing()){
                            topDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();                                     // 显示对话框
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });

    }


    @OnClick({R2.id.tvChangeWifi,R2.id.btnPasswordStatus, R2.id.btnNext})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // Click ids are compared with R ids, while the bindings use the matching R2 ids.
        if (id == R.id.tvChangeWifi) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } else if (id == R.id.btnPasswordStatus) {
            // Selected means the password is shown in plain text; each tap flips the toggle and
            // the masking together.
            if (btnPasswordStatus.isSelected()) {
                btnPasswordStatus.setSelected(false);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                btnPasswordStatus.setSelected(true);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Places the cursor at the end. For "abc  " that is 5, after the trailing spaces.
            etPassword.setSelection(etPassword.getText().length());
        } else if (id == R.id.btnNext) {
            // Saved before routing so that updateWifiSsid can prefill the password the next time
            // this SSID is connected.
            DeviceCache.saveWifiInfo(tvSSID.getText().toString(), etPassword.getText().toString());
            // AP mode is used when the extra asks for it or when supportApMode is 2. Otherwise a
            // positive sound-wave value picks the wave screen, and anything else picks the
            // standard screen; for example, supportApMode 1 with soundWave 1 goes to
            // AutoWifiWavePrepareActivity.
            if (isModeAp || mDeviceConfigInfo.getSupportApMode() == 2) {
                ARouter.getInstance().build("/linking/AutoWifiConnectingActivity"). //跳转的地址
                        withBoolean("MODE_AP", true).
                        withBoolean("DEVICE_IS_NET", isBs).
                        withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).//设备的配置bean
                        navigation();
            } else {
                if (mDeviceConfigInfo.getSupportSoundWave() > 0) {
                    ARouter.getInstance().build("/linking/AutoWifiWavePrepareActivity"). //跳转的地址
                            withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
                } else {
                    ARouter.getInstance().build("/linking/AutoWifiConnectingActivity").//跳转的地址
                            withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).//设备的配置bean
                            withBoolean("DEVICE_IS_NET", isBs).
                            navigation();
                }
            }
        }
    }

    private void navigateToNextStep() {
        // Makes the same choice as Next but routes to BsAutoWifiConnectingActivity. It neither
        // forwards DEVICE_IS_NET nor saves the Wi-Fi info.
        if (isModeAp || mDeviceConfigInfo.getSupportApMode() == 2) {
            ARouter.getInstance().build("/linking/BsAutoWifiConnectingActivity"). //跳转的地址
                    withBoolean("MODE_AP", true).
                    withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).//设备的配置bean
                    navigation();
        } else {
            if (mDeviceConfigInfo.getSupportSoundWave() > 0) {
                ARouter.getInstance().build("/linking/AutoWifiWavePrepareActivity"). //跳转的地址
                                withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
            } else {
                ARouter.getInstance().build("/linking/BsAutoWifiConnectingActivity").//跳转的地址
                        withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).//设备的配置bean
                        navigation();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including coming back from the Wi-Fi or location
        // settings opened by the dialogs.
        try {
            int networkStatus = ConnectionDetector.getConnectionType(this);
            // 3 is a Wi-Fi connection
            if (networkStatus != 3) {
                // Off Wi-Fi, the fields are cleared so a stale SSID and password are not shown,
                // and polling is not started.
                tvSSID.setText("");
                etPassword.setText("");
                showWifiRequiredDialog();
            } else {
                reserved();
                startWifiSignalPolling();
                updateWifiSsid();
                // With location off the prompt is shown; once it is on, any earlier prompt is
                // closed.
                if (!LocationUtil.isOpenLocation(this)) {
                    showLocationSettingsDialog();
                } else if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is not visible, and onResume restarts it.
        stopWifiSignalPolling();

    }

    @Override
    protected void onDestroy() {
        // Stopped again before destroy, in case onPause left a timer behind.
        stopWifiSignalPolling();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper sees the result only when initData created it, and it then runs the matching
        // callback.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
