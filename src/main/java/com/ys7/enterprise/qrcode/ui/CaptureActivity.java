/*
 * Runs the QR and barcode scanning screen. A ZXingScannerView reports live results through
 * handleResult, and gallery photos are decoded on a background task; both feed handleCode and then
 * handleDecode. handleDecode sends barcode text to a toast and routes QR text either down a hybrid
 * path or a device path. The hybrid path can return text to the caller, open web, login or invite
 * screens, or add a device; the device path parses a device and then searches for it or probes it
 * over the network. Extras injected in initData (from, captureType, appId and the hybrid flags)
 * steer this routing. Camera permission is checked in onResume; once granted, a CameraManager and
 * CaptureActivityHandler pipeline waits for the preview surface, and restartPreviewAfterDelay
 * re-arms that handler and resets the flash label after each handled result.
 */
package com.ys7.enterprise.qrcode.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.king.zxing.util.CodeUtils;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.workbench.WorkbenchNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.PhotoUtil;
import com.ys7.enterprise.core.util.SoundUtils;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkLinkingApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.AddTypeQueryRequest;
import com.ys7.enterprise.http.request.app.HybridBean;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.DeviceQrcodeInfo;
import com.ys7.enterprise.http.response.app.EquipmentIsolation;
import com.ys7.enterprise.http.response.app.HybridRespose;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.http.response.org.WebConfigBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.qrcode.R;
import com.ys7.enterprise.qrcode.R2;
import com.ys7.enterprise.qrcode.scan.CaptureActivityHandler;
import com.ys7.enterprise.qrcode.scan.camera.CameraManager;
import com.ys7.enterprise.qrcode.scan.main.AmbientLightManager;
import com.ys7.enterprise.qrcode.scan.main.BeepManager;
import com.ys7.enterprise.qrcode.scan.main.DecodeFormatManager;
import com.ys7.enterprise.qrcode.scan.main.DecodeHintManager;
import com.ys7.enterprise.qrcode.scan.main.InactivityTimer;
import com.ys7.enterprise.qrcode.scan.main.ViewfinderView;
import com.ys7.enterprise.qrcode.utils.CaptureDisposeUtils;
import com.ys7.enterprise.qrcode.utils.DeviceQrcodeDecoder;
import com.ys7.enterprise.qrcode.view.ChooseDeviceAppDialog;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/qrcode/CaptureActivity")
public class CaptureActivity extends YsBaseActivity implements SurfaceHolder.Callback, ZXingScannerView.ResultHandler {
    /**
     * When true, neither the light listener nor handCamraTooDark switches the torch on.
     */
    private boolean lightSensorDisabled = false;
    /**
     * Set when the camera permission prompt starts, so later resumes of this same instance do not
     * prompt again.
     */
    private boolean permissionRequested = false;
    /**
     * Set in onPause after the scanner camera stops. onResume restarts scanning only when it is
     * set, because initData already starts scanning on first launch.
     */
    private boolean scannerPaused = false;

    private static final String TAG = "CaptureActivity";

    /**
     * Delay given to restartPreviewAfterDelay after each handled or rejected result, so the same
     * code is not re-read at once.
     */
    private static final long RESTART_DELAY_MS = 1000L;

    /**
     * Values of captureType. 1 turns results into toasts and makes gallery photos be parsed as
     * barcodes; any other value, including the default 0, is handled as a QR code.
     */
    private static final int CAPTURE_TYPE_BARCODE = 1;
    private static final int CAPTURE_TYPE_QRCODE = 2;

    /**
     * Data-URI prefixes accepted by isKnownScanPrefix. A match lets setupCamera take decode
     * formats and hints from that URI's query string.
     */
    private static final String[] ZXING_SCHEMES = {
            "http://zxing.appspot.com/scan",
            "zxing://scan/"
    };

    /**
     * Stored in the HybridBean that is saved to preferences when a device QR code is returned to a
     * hybrid caller.
     */
    private static final int HYBRID_REQUEST_CODE = 123;

    @BindView(R2.id.viewfinderView)
    ViewfinderView viewfinderView;

    @BindView(R2.id.ysTvFlashLight)
    YsTextView ysTvFlashLight;

    @BindView(R2.id.llFlashLight)
    LinearLayout llFlashLight;

    /**
     * Created in initCamera3 once the camera driver opens, quit and cleared in onPause, and reset
     * in setupCamera. While it is null, restartPreviewAfterDelay only resets the flash UI and
     * handleDecodeResult keeps its result pending.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Decode result held by handleDecodeResult until a capture handler exists to receive it.
     */
    private com.google.zxing.Result lastResult;
    /**
     * Whether the preview surface currently exists. setupCamera opens the camera at once when it
     * does, and otherwise waits for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Filled by setupCamera from the launch intent and passed into the CaptureActivityHandler;
     * left null when the intent asks for none.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager; // 声音提示
    private AmbientLightManager ambientLightManager; // 闪光灯

    /**
     * Request code for the gallery picker; onActivityResult only decodes results that carry it.
     */
    private int photoRequestCode = 1;
    /**
     * Taken from the launch URI's appId query parameter, otherwise from the stored hybirdAppId
     * preference. onDestroy clears both. Any value other than "-1", including empty, sends results
     * from callers whose from is not 1 down the hybrid path.
     */
    private String appId;

    private CameraManager cameraManager;

    private PermissionHelper permissionHelper;
    private TopDialog permissionDialog;
    private TopDialog settingsDialog;
    /**
     * Injected from EXTRA_FROM. 1 keeps scans on the device path and sends manual input to device
     * search; 2 hides the manual serial row.
     */
    @Autowired(name = "EXTRA_FROM")
    int from;

    private SensorEventListener lightSensorListener;//光感监听器
    private SensorManager sensorManager;
    /**
     * Mirrors the torch state shown on the flash label. The auto-torch code checks it so the torch
     * is switched on only once until resetFlashUi or resetFlashState clears it.
     */
    private boolean flashOn;
    private Uri imageUri;
    @Autowired(name = "IS_RESCAN_HIK_DEVICE")
    boolean isRescanHikDevice;
    /**
     * 是否由混合页面进入添加设备
     */
    private boolean hybridAddDevice;
    /**
     * The view that actually reads codes. It is started in initData, stopped in onPause and
     * onDestroy, and resumed two seconds after each result.
     */
    private ZXingScannerView scannerView;
    /**
     * From EXTRA_HYBRID_SCAN. When set, and no device is being added, the raw text is returned to
     * the caller unchanged, and the serial input row is hidden.
     */
    private boolean hybridScan;
    /**
     * Device parsed from the last device QR code; read by addDevice, showDialog and the app
     * chooser's confirm action.
     */
    private DeviceEntity deviceEntity;
    private Intent intent;
    /**
     * Built on first use and then reused, so the AppDataBean given to the constructor is the one
     * from the first call; later calls only replace the confirm listener.
     */
    ChooseDeviceAppDialog chooseAppDialog;
    /**
     * Light readings below this switch the torch on in the light listener; a reading of 10 or more
     * leaves it alone.
     */
    private static final float LIGHT_THRESHOLD = 10;

    @BindView(R2.id.llInputDeviceSerial)
    LinearLayout llInputDeviceSerial;
    /**
     * 主SERIAL
     */
    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    /**
     * 主VERY KEY
     */
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;

    /**
     * 设备类型
     */
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    /**
     * 扫码类型
     */
    @Autowired(name = "CAPTURE_TYPE")
    int captureType;

    /**
     * Set from the invite config request. If it is still empty when a hybrid scan arrives,
     * handleHybridScan substitutes a fixed path before matching login and invite codes.
     */
    private String downloadPageUrl;

    /**
     * Clears the flash flag so the auto-torch code can fire again, restores the "off" label and
     * shows the viewfinder; it does not call the camera.
     */
    private void resetFlashUi() {
        flashOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
        viewfinderView.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the helpers that setupCamera, onPause and onDestroy call. It runs from initView so
     * they exist before any of those.
     */
    private void initHelpers() {
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    /**
     * Builds a listener that switches the torch on once when the light falls below
     * LIGHT_THRESHOLD, then looks up the sensor service.
     */
    private void registerLightSensor() {
        lightSensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                android.util.Log.d(TAG, " onAccuracyChanged:accuracy" + accuracy);
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                android.util.Log.d(TAG, "SensorEvent event:accuracy" + event.accuracy + ",values" + event.values[0] + ",values.size" + event.values.length + "," + event.values);
                // Stops if auto-torch is disabled, the event has no values, the light is at or
                // above the threshold, or the torch is already on. For example, a reading of 4
                // with the torch off switches it on, while a reading of 12 does nothing.
                if (lightSensorDisabled || event == null || event.values == null || event.values[0] >= LIGHT_THRESHOLD || flashOn) {
                    return;
                }
                flashOn = true;
                ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
                cameraManager.setTorch(true);
            }
        };


        // A failure here is printed and ignored, which can leave sensorManager null;
        // unregisterLightSensor checks for that.
        try {
            sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result handler is set before the camera starts, so the first decoded code already
     * reaches handleResult.
     */
    private void startScanning() {
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.startCamera();
    }

    /**
     * Both references are cleared after unregistering, so a second call does nothing.
     */
    private void unregisterLightSensor() {
        if (sensorManager != null && lightSensorListener != null) {
            try {
                sensorManager.unregisterListener(lightSensorListener);
                sensorManager = null;
                lightSensorListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Probes the parsed device's serial and type over the network and passes the response,
     * together with the device, to CaptureDisposeUtils. Success and failure both dismiss the
     * waiting dialog and schedule a preview restart. It returns at once when no device was parsed.
     */
    private void showDialog() {
        if (deviceEntity == null) {
            return;
        }
        OpenSdkLinkingApi.probDeviceInfo(deviceEntity.getmSerialNoStr(), deviceEntity.getDeviceType(), new YsCallback<ProbDeviceInfoResponse>() {
            @Override
            public void onNext(@NonNull ProbDeviceInfoResponse response) {
                dismissWaitingDialog();
                restartPreviewAfterDelay(RESTART_DELAY_MS);
                CaptureDisposeUtils.dispose(CaptureActivity.this, response, deviceEntity);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                showToast("请求异常");
                dismissWaitingDialog();
                restartPreviewAfterDelay(RESTART_DELAY_MS);
            }
        });
    }

    /**
     * scanSource 1 comes from handleDecode's device path; 2 comes from handleDeviceQr on the
     * hybrid path. A waiting dialog is shown before either branch runs.
     */
    public void addDevice(final String code, final int scanSource) {
        showWaitingDialog(null);
        if (TextUtils.equals("1", "2")) {
            AddTypeQueryRequest addTypeQueryRequest = new AddTypeQueryRequest();
            addTypeQueryRequest.setDeviceSerial(deviceEntity.getmSerialNoStr());
            DeviceApi.equipmentIsolationQuery(addTypeQueryRequest, new YsCallback<BaseResponse<EquipmentIsolation>>() {
                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(throwable);
                    restartPreviewAfterDelay(RESTART_DELAY_MS);
                }

                @Override
                public void onNext(@NonNull BaseResponse<EquipmentIsolation> equipmentIsolationResponse) {
                    dismissWaitingDialog();
                    if (equipmentIsolationResponse.succeed()) {
                        /**
                         * 不可使用
                         */
                        if (equipmentIsolationResponse.data.addType == 0) {
                            showToast("无法添加该设备，请向您的供应商进行确认");
                        } else if (scanSource == 1) {
                            if (!DeviceQrcodeDecoder.decodeAndOpenSearch(code, appId, isRescanHikDevice)) {
                                showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
                                restartPreviewAfterDelay(RESTART_DELAY_MS);
                            } else {
                                finish();
                            }
                        } else {
                            //设备信息采集
                            showDialog();
                        }
                    } else {
                        showToast(equipmentIsolationResponse.msg);
                    }
                    restartPreviewAfterDelay(RESTART_DELAY_MS);
                }
            });
        } else {
            // Source 1 decodes the code and opens device search, finishing on success; if the code
            // cannot be decoded the user is told and scanning resumes. Any other source probes the
            // device through showDialog.
            if (scanSource == 1) {
                if (!DeviceQrcodeDecoder.decodeAndOpenSearch(code, appId, isRescanHikDevice)) {
                    showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
                    restartPreviewAfterDelay(RESTART_DELAY_MS);
                } else {
                    finish();
                }
            } else {
                //设备信息采集
                showDialog();
            }
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Null until setupCamera runs, which happens only after camera permission is held.
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null until initCamera3 opens the camera, and null again after onPause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Switches the torch on once when the frame is reported dark, using the same guards as the
     * light listener. Passing false never switches it off.
     */
    public void handCamraTooDark(boolean isDark) {
        if (isDark && !lightSensorDisabled && !flashOn) {
            flashOn = true;
            ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
            cameraManager.setTorch(true);
        }
    }

    /**
     * 处理识别出的文字结果，为空时提示无法识别
     *
     * @param text 返回的文字结果
     */
    public void handleCode(String text) {
        dismissWaitingDialog();
        // Null comes from a gallery decode that found nothing. The message names a barcode or a QR
        // code according to captureType.
        if (text == null) {
            if (captureType == CAPTURE_TYPE_BARCODE) {
                showToast("无法识别条形码");
            } else {
                showToast("无法识别二维码");
            }
        } else {
            // Empty text is passed on too; handleDecode restarts the preview for it.
            handleDecode(text, null);
        }
    }

    public void handleDecode(String rawResult, Bitmap barcode) {
        // Empty text schedules a preview restart and goes no further.
        if (TextUtils.isEmpty(rawResult)) {
            restartPreviewAfterDelay(RESTART_DELAY_MS);
            return;
        }
        // In barcode mode the text is only shown; no routing happens.
        if (captureType == CAPTURE_TYPE_BARCODE) {
            showToast(rawResult);
            return;
        }
        // && binds tighter than ||, so the hybrid path is taken when a device is being added for a
        // hybrid page, or when from is not 1 and appId is not "-1". For example, from 0 with appId
        // "" goes hybrid, while from 1 with appId "x" goes to the device path.
        if (from != 1 && !TextUtils.equals(appId, "-1") || hybridAddDevice) {
            handleHybridScan(rawResult);
        } else {
            handleDeviceScan(rawResult);
        }
    }

    /**
     * 处理扫描结果
     *
     * @param rawResult 结果
     */
    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        // Empty text is skipped. The resume is posted in every case, because resumeCameraPreview
        // is what re-arms the scanner view for the next code.
        String url = rawResult.getText();
        if (!TextUtils.isEmpty(url)) {
            handleCode(url);
        }

        // Resume scanning after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(CaptureActivity.this);
            }
        }, 2000);
    }

    @Override
    protected void initData() {
        // 依赖注入
        ARouter.getInstance().inject(this);

        // 已带序列号时直接跳转设备搜索
        if (!TextUtils.isEmpty(mSerialNoStr)) {
            // A serial number in the extras goes straight to device search. finish() does not
            // return, so the rest of initData still runs before the activity closes.
            ARouter.getInstance().build("/linking/DeviceSearchActivity")
                    .withString("DEVICE_SERIAL", mSerialNoStr)
                    .withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr)
                    .withString("DEVICE_TYPE", deviceType)
                    .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                    .navigation();
            finish();
        }
        hybridAddDevice = getIntent().getBooleanExtra("EXTRA_HYBRID_ADD_DEVICE", false);
        hybridScan = getIntent().getBooleanExtra("EXTRA_HYBRID_SCAN", false);

        // Request code 1 matches the check in onRequestPermissionsResult.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, 1);
        // Hybrid scans and from == 2 hide manual serial entry; all other launches show it.
        if (hybridScan || from == 2) {
            llInputDeviceSerial.setVisibility(View.GONE);
        } else {
            llInputDeviceSerial.setVisibility(View.VISIBLE);
        }

        if (getIntent().getData() != null){
            // An appId in the launch URI takes precedence; the stored hybirdAppId preference is
            // used only when the URI gives none.
            appId = getIntent().getData().getQueryParameter("appId");
        }

        if (TextUtils.isEmpty(appId)) {
            appId = SPUtil.getString("hybirdAppId", "");
            LG.d(TAG + " hybirdAppId==============" + appId);
        }
        startScanning();
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views are bound first because the helper and flash setup that follows writes to
        // ysTvFlashLight and other bound views.
        ButterKnife.bind(this);

        scannerView = findViewById(R.id.scanner);
        scannerView.setBorderColor(Color.WHITE);
        scannerView.setAspectTolerance(0.5f);
        initHelpers();
        resetFlashState();
        setupDefaults();
        registerLightSensor();
        // Started while the view is being created so downloadPageUrl is usually known before the
        // first scan.
        loadInviteConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful picks under photoRequestCode are handled. The waiting dialog stays up
        // until handleCode dismisses it after background decoding, or is dismissed at once when no
        // URI came back.
        if (resultCode == RESULT_OK) {
            if (requestCode == photoRequestCode) {
                showWaitingDialog(null);
                imageUri = intent.getData();
                if (imageUri == null) {
                    Toast.makeText(getApplicationContext(), "路径获取失败", Toast.LENGTH_SHORT).show();
                    dismissWaitingDialog();
                    return;
                }
                decodeImageUri(imageUri);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The timer, light listener and EventBus registration are released before the base class
        // is destroyed.
        inactivityTimer.shutdown();
        unregisterLightSensor();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // appId and the stored hybirdAppId are cleared, so a later launch without an appId in its
        // URI does not reuse this one.
        appId = null;
        SPUtil.putString("hybirdAppId", "");
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (settingsDialog != null) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(QrLoginEvent event) {
        // 扫码登录成功后关闭扫码界面
        finish();
    }

    /**
     * Tears down the CameraManager pipeline. The capture handler is quit first, so no decode
     * message targets a camera that is closing, and then the driver is closed.
     */
    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        // When there is no surface yet, the callback added by setupCamera is removed, so a late
        // surfaceCreated cannot open the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        // Marks the pause so onResume restarts the scanner view.
        if (scannerView != null) {
            scannerView.stopCamera();
            scannerPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper == null) {
            return;
        }
        // Only request code 1, the code given to PermissionHelper in initData, is forwarded.
        if (requestCode == 1) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the scanner only after a real pause, then builds the camera pipeline when the
        // permission is held. Without permission it shows an explanation and asks, at most once
        // per instance.
        if (scannerPaused && scannerView != null) {
            scannerPaused = false;
            startScanning();
        }
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            setupCamera();
        } else if (!permissionRequested) {
            permissionRequested = true;
            permissionDialog = TopDialog.show(CaptureActivity.this,
                    getResources().getString(R.string.permission_camera_title),
                    getResources().getString(R.string.permission_camera_desc));
            permissionHelper.request(new PermissionHelper.PermissionCallback() {

                @Override
                public void onPermissionGranted() {
                    // After a grant the activity relaunches itself with the same extras and no
                    // transition, so the new instance starts with the permission already held.
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    Intent intent = new Intent(CaptureActivity.this, CaptureActivity.this.getClass());
                    intent.putExtras(CaptureActivity.this.getIntent());
                    CaptureActivity.this.startActivity(intent);
                    CaptureActivity.this.overridePendingTransition(0, 0);
                    CaptureActivity.this.finish();
                }

                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {
                }

                // Both denial callbacks offer this app's system settings page or cancel.
                // setCancelable(false) means the user must pick one of those two buttons.
                @Override
                public void onPermissionDenied() {
                    new EZDialog.Builder(CaptureActivity.this).setTitle("权限申请")
                            .setMessage(getResources().getString(R.string.notice_permission_camera))
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (permissionDialog != null && permissionDialog.isShowing()) {
                                        permissionDialog.dismiss();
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
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create().show();
                }

                @Override
                public void onPermissionDeniedBySystem() {
                    new EZDialog.Builder(CaptureActivity.this).setTitle("权限申请")
                            .setMessage(getResources().getString(R.string.notice_permission_camera))
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (permissionDialog != null && permissionDialog.isShowing()) {
                                        permissionDialog.dismiss();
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
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create().show();
                }
            });
        }
    }

    @OnClick({R2.id.llFlashLight, R2.id.llPhotoAlbum, R2.id.llInputDeviceSerial})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llFlashLight) {
            // The label follows the scanner view's own flash state after the toggle, not the
            // flashOn field.
            scannerView.toggleFlash();
            if (scannerView != null) {
                if (scannerView.getFlash()) {
                    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
                } else {
                    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
                }
            }
        } else if (id == R.id.llPhotoAlbum) {
            PhotoUtil.gotoPhoneFile(this, photoRequestCode);
        } else if (id == R.id.llInputDeviceSerial) {
            //输入序列号
            if (hybridAddDevice) {
                sendCancelResult();
            } else if (from == 1 || !TextUtils.isEmpty(appId)) {
                LG.d("from==================" + from + "======appId==============" + appId);
                ARouter.getInstance().build("/linking/DeviceSearchActivity")
                        .withBoolean("FROM_INPUT", true)
                        .withString("APP_ID", appId)
                        .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                        .navigation();
            } else {
                if (CompanyData.get().userType != 2) {
                    ARouter.getInstance().build("/workbench/EnterDeviceSerialActivity").navigation();
                } else {
                    showToast(R.string.ys_workbench_add_device_qr_code_tip);
                }
            }

        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_qrcode_capture_activity;
    }

    /**
     * 在延时后重新启用摄像头
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // The restart message is posted only when a capture handler exists, but the flash UI is
        // reset either way, so every handled result leaves flashOn false.
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.ys_restart_preview, delayMS);
        }
        resetFlashUi();
    }

    public void showChooseDeviceAppDialog(AppDataBean appData) {
        if (chooseAppDialog == null) {
            chooseAppDialog = new ChooseDeviceAppDialog(this, appData);
        }
        // The listener is replaced on every call, so confirming uses this call's appData with the
        // last parsed deviceEntity and then closes the screen.
        chooseAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                ARouterServiceProvider
                        .provide(WorkbenchNavigator.WorkbenchService.class, "/workbench/service")
                        .toVideoEntity(appData, deviceEntity, CaptureActivity.this);
                finish();
            }
        });
        chooseAppDialog.show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The hasSurface guard makes repeated callbacks open the camera only once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera3(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next setupCamera waits for a new surface instead of opening on one that
        // is gone.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Used when a hybrid page asked to add a device. http(s) text is returned under code "1000"
     * with the text in qrString. Other text must convert to device JSON, which is returned and
     * also stored under key_to_hybrid_json. Anything else is rejected and scanning resumes.
     */
    private void handleHybridQr(String result) {
        if (result.startsWith("http") && result.matches("https?://.*")) {
            playNoticeSound();
            Gson gson = new Gson();
            DeviceQrcodeInfo deviceQrcodeInfo = new DeviceQrcodeInfo();
            deviceQrcodeInfo.qrString = result;
            BaseResponse baseResponse = new HybridRespose();
            baseResponse.code = "1000";
            baseResponse.data = deviceQrcodeInfo;
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", gson.toJson(baseResponse));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            //设备二维码
            String json = DeviceQrcodeDecoder.buildDeviceJson(result);
            if (!TextUtils.isEmpty(json)) {
                playNoticeSound();
                Intent intent = new Intent();
                intent.putExtra("hybrid_response", DeviceQrcodeDecoder.buildDeviceJson(result));
                setResult(Activity.RESULT_OK, intent);


                // The same JSON is also saved with HYBRID_REQUEST_CODE under key_to_hybrid_json in
                // preferences, next to the activity result.
                HybridBean hybridBean = new HybridBean();
                hybridBean.code = 0xffffffff;
                hybridBean.requestCode = HYBRID_REQUEST_CODE;
                hybridBean.json = json;
                SPUtil.putString("key_to_hybrid_json", new Gson().toJson(hybridBean));
                finish();
            } else {
                showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
                restartPreviewAfterDelay(RESTART_DELAY_MS);
            }
        }
    }

    private void loadInviteConfig() {
        // Valid, parsable data sets downloadPageUrl; errors, failed responses and unparsable data
        // toast instead. Every outcome schedules a preview restart.
        OrganizationApi.getInviteConfig(new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                restartPreviewAfterDelay(RESTART_DELAY_MS);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.succeed() && !TextUtils.isEmpty(response.data)) {
                    WebConfigBean webConfigBean = JSONUtil.fromJson(response.data, WebConfigBean.class);
                    if (webConfigBean != null) {
                        downloadPageUrl = webConfigBean.web_downloadpage_url;
                    } else {
                        showToast(R.string.ys_login_failed_network_error);
                    }
                } else {
                    showToast(R.string.ys_login_failed_network_error);
                }
                restartPreviewAfterDelay(RESTART_DELAY_MS);
            }
        });
    }

    private void openWebPage(String url) {
        // Plays the notice, opens the URL in the hybrid web screen and closes the scanner.
        playNoticeSound();
        ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", url)
                .navigation();
        finish();
        restartPreviewAfterDelay(RESTART_DELAY_MS);
    }

    private void handleLoginOrInvite(final String rawResult) {
        LG.d(TAG, "handleDecode = true");
        // A uuid parameter takes precedence over inviteCode, so "?uuid=a&inviteCode=b" opens
        // login.
        Map<String, String> params = DeviceQrcodeDecoder.parseQueryParams(rawResult);
        if (params.size() > 0) {
            playNoticeSound();
            if (params.containsKey("uuid")) {
                ARouter.getInstance().build("/workbench/QrLoginActivity")
                        .withString("uuid", params.get("uuid"))
                        .withString("from", params.get("from"))
                        .navigation();
                finish();
                return;
            }

            // If navigation throws, a parse-failure toast is shown. Either way this branch returns
            // without restarting the preview.
            if (params.containsKey("inviteCode")) {
                try {
                    ARouter.getInstance().build("/workbench/JoinCompanyActivity")
                            .withString("inviteCode", params.get("inviteCode"))
                            .withString("companyName", params.get("companyName"))
                            .withString("logoUrl", params.get("logoUrl"))
                            .navigation();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("二维码解析失败");
                }

                return;
            }
        } else {
            // Without parameters the user is told the code is unrecognised. Parameters with
            // neither uuid nor inviteCode fall through silently to the restart.
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }

        restartPreviewAfterDelay(RESTART_DELAY_MS);
    }

    private void handleDeviceQr(String rawResult) {
        // http text is refused unless it contains one of the two listed host strings.
        if (rawResult.startsWith("http")
                && !rawResult.contains("vendor.example")
                && !rawResult.contains("service.maker.example/mobile")) {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            restartPreviewAfterDelay(RESTART_DELAY_MS);
            return;
        }
        deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(rawResult);
        // When parsing finds no device, the whole text becomes a serial number. handleDecode never
        // passes empty text, so this branch always yields a device.
        if (deviceEntity == null && !TextUtils.isEmpty(rawResult)) {
            deviceEntity = new DeviceEntity();
            deviceEntity.setmSerialNoStr(rawResult);
        }
        if (deviceEntity != null) {
            // Users of type 2 are refused; all other users add the device as source 2.
            if (CompanyData.get().userType != 2) {
                playNoticeSound();
                addDevice(rawResult, 2);
            } else {
                showToast(R.string.ys_workbench_add_device_qr_code_tip);
                restartPreviewAfterDelay(RESTART_DELAY_MS);
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            restartPreviewAfterDelay(RESTART_DELAY_MS);
        }
    }

    private void handleDeviceScan(String rawResult) {
        // scanapp text opens in the web screen and closes the scanner. http text without the
        // listed host strings is refused.
        if (rawResult.startsWith("scanapp")) {
            playNoticeSound();
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", rawResult)
                    .navigation();
            finish();
            return;
        } else if (rawResult.startsWith("http")
                && !rawResult.contains("vendor")
                && !rawResult.contains("service.maker.example/mobile")) {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            restartPreviewAfterDelay(RESTART_DELAY_MS);
            return;
        }
        // A parsed device goes to addDevice as source 1. The preview restart that follows is
        // scheduled after every parse attempt, whether or not a device was found.
        deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(rawResult);
        if (deviceEntity != null) {
            addDevice(rawResult, 1);
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }
        restartPreviewAfterDelay(RESTART_DELAY_MS);
    }

    private void handleHybridScan(String rawResult) {
        // Checks run in order: device adding for a hybrid page, raw return to a hybrid caller,
        // login or invite links, invite URLs on the API host, web pages, and finally device QR
        // codes.
        if (hybridAddDevice) {
            handleHybridQr(rawResult);
        } else {
            if (hybridScan) {
                // hybrid扫描
                Intent intent = new Intent();
                intent.putExtra("hybrid_response", rawResult);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
            LG.d(TAG, "handleDecode = " + rawResult);
            if (TextUtils.isEmpty(downloadPageUrl)) {
                downloadPageUrl = "/0tgzh";
            }
            LG.d(TAG, "handleDecode = " + HttpCache.getInstance().getHost() + "/h5/web/wx/invite");
            // Download-page and custom-download links carry login or invite parameters in their
            // query.
            if (rawResult.contains(downloadPageUrl)
                    || rawResult.contains("/h5/custom-download.html")) {
                handleLoginOrInvite(rawResult);
            } else if (rawResult.startsWith(HttpCache.getInstance().getHost() + "/h5/web/wx/invite")) {
                handleInviteUrl(rawResult);
            } else if ((YsCoreSDK.getInstance().isDebug()
                    && rawResult.startsWith("http")
                    && !rawResult.contains("vendor.example")
                    && !rawResult.contains("service.maker.example/mobile"))
                    || (rawResult.startsWith("scanapp")
                    || (rawResult.startsWith("http") && (isHostInDomain(rawResult, "partner.example")
                    || isHostInDomain(rawResult, "maker.example") && !rawResult.contains("service.maker.example/mobile"))))) {
                openWebPage(rawResult);
            } else {
                handleDeviceQr(rawResult);
            }
        }
    }

    /**
     * Accepts only http or https URLs whose lower-cased host equals the domain or ends with "."
     * plus the domain. For domain d.com, host sub.d.com matches, xd.com does not, and a URL that
     * cannot be parsed returns false.
     */
    private static boolean isHostInDomain(String url, String domain) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals(domain) || host.endsWith("." + domain);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Null returns false, so setupCamera can pass a missing data string.
     */
    private static boolean isKnownScanPrefix(String rawResult) {
        if (rawResult == null) {
            return false;
        }

        for (String zxingScheme : ZXING_SCHEMES) {
            if (rawResult.startsWith(zxingScheme)) {
                return true;
            }
        }
        return false;
    }

    private void handleInviteUrl(String rawResult) {
        // Each numeric field must parse. A missing or non-numeric companyId, orgId, memberType or
        // inviteUserId makes valueOf throw, which is caught as a parse-failure toast with no
        // preview restart.
        Map<String, String> params = DeviceQrcodeDecoder.parseQueryParams(rawResult);
        if (params.size() > 0) {
            playNoticeSound();
            try {
                ARouter.getInstance().build("/workbench/ApplyCompanyActivity")
                        .withLong("companyId", Long.valueOf(params.get("companyId")).longValue())
                        .withString("logoUrl", params.get("logoUrl"))
                        .withLong("orgId", Long.valueOf(params.get("orgId")).longValue())
                        .withString("orgName", params.get("orgName"))
                        .withInt("memberType", Integer.valueOf(params.get("memberType")).intValue())
                        .withLong("inviteUserId", Long.valueOf(params.get("inviteUserId")).longValue())
                        .withString("corpId", params.get("corpId"))
                        .navigation();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("二维码解析失败");
            }
            return;
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }

        restartPreviewAfterDelay(RESTART_DELAY_MS);
    }

    /**
     * Maps the current rotation to an ActivityInfo orientation so it can be locked: 0 landscape, 8
     * reverse landscape, 1 portrait, 9 reverse portrait. For example, a portrait configuration at
     * ROTATION_180 gives 9.
     */
    private int getDisplayOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Natural orientation is landscape.
            return (rotation == Surface.ROTATION_0 ||
                    rotation == Surface.ROTATION_90) ? 0 : 8;
        } else {
            // Natural orientation is portrait.
            return (rotation == Surface.ROTATION_0 ||
                    rotation == Surface.ROTATION_270) ? 1 : 9;
        }
    }

    /**
     * Tells the hybrid caller that the scan was cancelled: code "1001" with an empty device info
     * object, then closes the screen.
     */
    private void sendCancelResult() {
        Gson gson = new Gson();
        DeviceQrcodeInfo deviceQrcodeInfo = new DeviceQrcodeInfo();
        BaseResponse baseResponse = new HybridRespose();
        baseResponse.code = "1001";
        baseResponse.data = deviceQrcodeInfo;
        Intent intent = new Intent();
        intent.putExtra("hybrid_response", gson.toJson(baseResponse));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 二维码解码
     *
     * @param uri 图片地址
     */
    private void decodeImageUri(final Uri uri) {
        new QrCodeAsyncTask(this, uri).execute(uri);
    }

    /**
     * Holds the activity weakly, so a decode that finishes after the activity is gone does
     * nothing. The file path is resolved in the constructor on the calling thread. doInBackground
     * picks the barcode or QR parser by captureType, and the result goes to handleCode on the main
     * thread.
     */
    static class QrCodeAsyncTask extends AsyncTask<Uri, Integer, String> {
        private WeakReference<Activity> activityRef;
        private String filePath;
        private Bitmap bitmap;

        public QrCodeAsyncTask(Activity activity, Uri uri) {
            activityRef = new WeakReference<>(activity);
            filePath = ImageUtil.getFilePathByUri(YsCoreSDK.getInstance().getContext(),uri);
        }

        @Override
        protected String doInBackground(Uri... params) {
            CaptureActivity captureActivity = (CaptureActivity) activityRef.get();
            // Returning null here reaches onPostExecute, which also finds no activity and does
            // nothing.
            if (captureActivity == null) {
                return null;
            }
            if (captureActivity.captureType == CAPTURE_TYPE_BARCODE) {
                return CodeUtils.parseBarCode(filePath);
            } else {
                return CodeUtils.parseQRCode(filePath);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            CaptureActivity activity = (CaptureActivity) activityRef.get();
            if (activity != null) {
                activity.handleCode(result);
            }
        }
    }

    /**
     * Needs cameraManager from setupCamera. An already open camera is left alone. After opening,
     * it creates the capture handler once and flushes any pending result. Failures to open only
     * show a toast.
     */
    private void initCamera3(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.d(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);

            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }

            // Passing null flushes a result that was stored before the handler existed.
            handleDecodeResult(null, null);
        } catch (IOException ioe) {
            Log.d(TAG, ioe.getMessage());
            showCameraError();
        } catch (RuntimeException e) {
            // Barcode Scanner has seen crashes in the wild of this variety:
            // java.?lang.?RuntimeException: Fail to connect to camera service
            Log.d(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    private void playNoticeSound() {
        SoundUtils.playSound(R.raw.notice);
    }

    /**
     * Runs on each resume once the permission is held. It creates a new CameraManager, locks the
     * orientation, restarts the helpers, reads decode settings from the intent, and then opens the
     * camera or waits for the surface.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setupCamera() {
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        captureHandler = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference defaults to true, which locks the current orientation; false forces
        // sensor landscape.
        boolean isFollowSystemRotationEnabled = preferences.getBoolean("preferences_orientation", true);
        if (isFollowSystemRotationEnabled) {
            setRequestedOrientation(getDisplayOrientation());
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        resetFlashUi();
        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();
        Intent intent = getIntent();
        // Formats and character set are cleared each time so an earlier intent's settings do not
        // carry over. decodeHints is overwritten only by the branches that parse it.
        decodeFormats = null;
        characterSet = null;
        if (null != intent) {
            String action = intent.getAction();
            String dataString = intent.getDataString();
            if ("com.google.zxing.client.android.SCAN".equals(action)) {
                // Scan the formats the intent requested, and return the result to the calling activity.
                decodeFormats = DecodeFormatManager.parseDecodeFormats(intent);
                decodeHints = DecodeHintManager.parseDecodeHints(intent);

                // Both extras must be present and positive. For example, 600 by 0 is ignored and
                // the default framing is kept.
                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    int width = intent.getIntExtra("SCAN_WIDTH", 0);
                    int height = intent.getIntExtra("SCAN_HEIGHT", 0);
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height);
                    }
                }

                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
                    // A missing or negative camera id leaves the default camera.
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId);
                    }
                }
            } else if (dataString != null &&
                    dataString.contains("http://www.google") &&
                    dataString.contains("/m/products/scan")) {
                // Scan only products.
                decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;

            } else if (isKnownScanPrefix(dataString)) {
                // Scan formats requested in query string.
                Uri inputUri = Uri.parse(dataString);
                decodeFormats = DecodeFormatManager.parseDecodeFormats(inputUri);
                decodeHints = DecodeHintManager.parseDecodeHints(inputUri);

            }
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera3(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * Like resetFlashUi but leaves the viewfinder's visibility untouched.
     */
    private void resetFlashState() {
        flashOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
    }

    private void showCameraError() {
        showToast(R.string.ys_open_camera_fail);
    }

    /**
     * Hands a pending decode result to the capture handler, or keeps it until the handler exists.
     *
     * @param barcode   A greyscale bitmap of the camera data which was decoded.
     * @param rawResult The contents of the barcode.
     */
    private void handleDecodeResult(Bitmap barcode, com.google.zxing.Result rawResult) {
        // With no handler, the argument replaces the pending result, even when it is null. With a
        // handler, a new result replaces the pending one, it is sent as ys_decode_succeeded, and
        // then it is cleared so it is not sent twice.
        if (captureHandler == null) {
            lastResult = rawResult;
        } else {
            if (rawResult != null) {
                lastResult = rawResult;
            }
            if (lastResult != null) {
                Message message = Message.obtain(captureHandler, R.id.ys_decode_succeeded, lastResult);
                captureHandler.sendMessage(message);
            }
            lastResult = null;
        }
    }

    private void setupDefaults() {
    }

    /**
     * Opts this activity into EventBus so onLoginEvent receives QrLoginEvent; onDestroy
     * unregisters it.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

}
