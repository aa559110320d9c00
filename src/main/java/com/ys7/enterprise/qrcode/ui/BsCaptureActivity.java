/*
 * Scanning screen that reads barcodes and QR codes from the camera or from a picked image, then
 * sends each decoded text to one place: a hybrid caller's result intent, a login, invite or
 * join-company page, a web page, or the device-adding flow. Live frames come from the
 * ZXingScannerView through handleResult, and picked images are decoded by QrCodeAsyncTask; both
 * feed handleCode and then handleDecode. That routing depends on captureType, from, appId and the
 * two hybrid flags. Adding a device chains a probe, a capability request and a config request,
 * which fill the shared deviceConfigInfo before the Wi-Fi configuration page opens. A second
 * camera path, built from CameraManager, a SurfaceView and CaptureActivityHandler, is set up in
 * onResume once camera permission is held and is torn down in onPause.
 */
package com.ys7.enterprise.qrcode.ui;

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
import com.google.gson.JsonObject;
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
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.OpenSdkLinkingApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.HybridBean;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.DeviceQrcodeInfo;
import com.ys7.enterprise.http.response.app.HybridRespose;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.http.response.org.WebConfigBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.qrcode.R;
import com.ys7.enterprise.qrcode.R2;
import com.ys7.enterprise.qrcode.scan.bs1.CaptureActivityHandler;
import com.ys7.enterprise.qrcode.scan.camera.CameraManager;
import com.ys7.enterprise.qrcode.scan.main.AmbientLightManager;
import com.ys7.enterprise.qrcode.scan.main.BeepManager;
import com.ys7.enterprise.qrcode.scan.main.DecodeFormatManager;
import com.ys7.enterprise.qrcode.scan.main.DecodeHintManager;
import com.ys7.enterprise.qrcode.scan.main.InactivityTimer;
import com.ys7.enterprise.qrcode.scan.main.ViewfinderView;
import com.ys7.enterprise.qrcode.utils.bs1.DeviceConfigInfo;
import com.ys7.enterprise.qrcode.utils.bs1.DeviceQrcodeDecoder;
import com.ys7.enterprise.qrcode.view.ChooseDeviceAppDialog;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/qrcode/BsCaptureActivity")
public class BsCaptureActivity extends YsBaseActivity implements SurfaceHolder.Callback, ZXingScannerView.ResultHandler {
    private static final String TAG = "BsCaptureActivity";

    /**
     * In barcode mode a decoded text is only shown as a toast. Any other captureType value,
     * including the default 0, takes the QR path in handleDecode, handleCode and QrCodeAsyncTask.
     */
    private static final int CAPTURE_TYPE_BARCODE = 1;
    private static final int CAPTURE_TYPE_QRCODE = 2;
    @Autowired(name = "CAPTURE_TYPE")
    int captureType;
    /**
     * Read in handleDecode, where 1 routes text to handleScanResultForDevice. Read in initData,
     * where 2 hides manual serial entry. Read in onViewClicked, where 1 skips the userType check.
     * The addDevice parameter of the same name is a separate value.
     */
    @Autowired(name = "EXTRA_FROM")
    int from;
    /**
     * Passed unchanged to the device search pages and to DeviceQrcodeDecoder.decodeAndOpenSearch.
     */
    @Autowired(name = "IS_RESCAN_HIK_DEVICE")
    boolean isRescanHikDevice;
    /** 设备扫码页传入的DEVICE_SERIAL序列号. */
    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    /** 设备扫码页传入的DEVICE_VERIFY_CODE设备验证码. */
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;
    /** 设备型号. */
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    /**
     * True between surfaceCreated and surfaceDestroyed. setupCamera uses it to choose between
     * opening the camera at once and waiting for the callback, and onPause removes the callback
     * only while it is false.
     */
    private boolean hasSurface;
    /**
     * When true, decoded text goes to handleHybridQrCode, and the manual-entry button returns a
     * hybrid response instead of opening device search.
     */
    private boolean hybridAddDevice;
    /**
     * When true and hybridAddDevice is false, the raw decoded text goes back to the caller
     * unchanged as the activity result.
     */
    private boolean hybridScan;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private CameraManager cameraManager;
    /**
     * Created in initCamera2 after the driver opens, and set to null in setupCamera and onPause.
     * While it is null, restartPreviewAfterDelay sends no message and onDecodeComplete only stores
     * the result.
     */
    private CaptureActivityHandler captureActivityHandler;
    /**
     * Holds a result from onDecodeComplete until a handler exists to receive it.
     */
    private com.google.zxing.Result lastResult;
    /**
     * decodeFormats and characterSet are reset to null on every setupCamera call, while
     * decodeHints is only overwritten. All three are handed to the CaptureActivityHandler
     * constructor.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    @BindView(R2.id.llFlashLight)
    LinearLayout llFlashLight;
    @BindView(R2.id.llInputDeviceSerial)
    LinearLayout llInputDeviceSerial;
    @BindView(R2.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R2.id.ysTvFlashLight)
    YsTextView ysTvFlashLight;

    /**
     * Milliseconds to wait before the preview restarts after a code is rejected or handled.
     */
    private static final long DELAY_MILLIS = 1000;

    Uri pickedImageUri;
    private PermissionHelper permissionHelper;
    private ZXingScannerView scannerView;
    /**
     * Torch state as this screen tracks it. The automatic paths (the light listener and
     * handCamraTooDark) act only while it is false, so they switch the torch on at most once
     * between resets.
     */
    private boolean flashOn;
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;
    /** 待添加的设备. */
    private DeviceEntity deviceEntity;
    private Intent savedIntent;
    /**
     * Comes from the launch URI's appId query parameter, or else from the hybirdAppId preference;
     * onDestroy clears both. The value "-1" sends decoded text down the device path in
     * handleDecode.
     */
    private String appId;
    /**
     * Collects device extras, probe info, the capability string and config steps across addDevice
     * and the three network callbacks. It is then serialized as DEVICE_JSON for the Wi-Fi
     * configuration page.
     */
    final DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
    /**
     * Limits the camera permission request to once per instance, even though onResume runs many
     * times.
     */
    private boolean permissionRequested = false;
    /**
     * When true, the light-sensor and too-dark paths leave the torch alone.
     */
    private boolean manualFlashOff = false;
    /**
     * Set when onPause stops the scanner view, so that onResume restarts it. It is false on the
     * first resume because initData has already started scanning.
     */
    private boolean scannerStopped = false;
    /**
     * Banner that explains the camera request while the system prompt is up. Each permission
     * outcome dismisses it, and so does onDestroy.
     */
    private TopDialog permissionDialog;
    private TopDialog tipDialog;
    /**
     * Invite/download path loaded by fetchInviteConfig. dispatchDecodedText substitutes a fixed
     * path if this is still empty when a code arrives.
     */
    private String webDownloadUrl;

    ChooseDeviceAppDialog chooseDeviceAppDialog;

    /**
     * Launch-URI prefixes accepted by isKnownScanUrl; setupCamera then reads decode formats and
     * hints from that URI.
     */
    private static final String[] SCAN_URL_PREFIXES = {
            "http://zxing.appspot.com/scan",
            "zxing://scan/"
    };

    // hybird 扫码
    private static final int HYBRID_REQUEST_CODE = 123;

    /**
     * A reading below 10 lux turns the torch on. For example, 4.5 lux with flashOn false switches
     * it on, while 12 lux does nothing.
     */
    private static final float FLASH_LUX_THRESHOLD = 10.0f;

    /**
     * Answers a hybrid add-device caller with code "1001" and an empty DeviceQrcodeInfo,
     * serialized by Gson under hybrid_response, then finishes. It runs when the manual-entry
     * button is tapped in hybrid add-device mode.
     */
    private void returnHybridResponse() {
        Gson gson = new Gson();

        DeviceQrcodeInfo deviceQrcodeInfo = new DeviceQrcodeInfo();

        BaseResponse baseResponse = new HybridRespose();
        baseResponse.code = "1001";
        baseResponse.data = deviceQrcodeInfo;

        String hybirdResponse = gson.toJson(baseResponse);
        Intent intent = new Intent();
        intent.putExtra("hybrid_response", hybirdResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Creates the timer, beep and ambient-light helpers. setupCamera starts them; onPause and
     * onDestroy use them without null checks, so this must run first.
     */
    private void init() {
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    private void playNoticeSound() {
        SoundUtils.playSound(R.raw.notice);
    }

    /**
     * Request code for the album picker. Case 1 in onActivityResult matches this value.
     */
    private int photoRequestCode = 1;


    /**
     * Resets only the tracked flag and the label; it does not call setTorch.
     */
    private void resetFlashAndShowViewfinder() {
        flashOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
        viewfinderView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a light-sensor listener that turns the torch on through cameraManager, and obtains
     * the sensor service. A failure in the lookup is only printed.
     */
    private void registerSensorListener() {
        // 创建监听器
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                Log.d(TAG, " onAccuracyChanged:accuracy" + accuracy);
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                Log.d(TAG, "SensorEvent event:accuracy" + event.accuracy + ",values" + event.values[0] + ",values.size" + event.values.length + "," + event.values);
                if (manualFlashOff)
                    return;
                if (event == null)
                    return;
                if (event.values == null)
                    return;
                // For a light sensor, values[0] is the ambient level in lux.
                float lux = event.values[0];
                // This only switches the torch on; a brighter reading never turns it back off.
                if (lux < FLASH_LUX_THRESHOLD && !flashOn) {
                    flashOn = true;
                    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
                    cameraManager.setTorch(true);
                }
            }
        };
        try {
            // 获取光线传感器
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

            sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes this activity the target of handleResult and opens the scanner view's camera. It is
     * called from initData, and again from onResume after onPause stopped the view.
     */
    private void startScanning() {
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    /**
     * Both fields are set to null, so a second call does nothing.
     */
    private void unregisterSensorListener() {
        if (sensorManager != null && sensorEventListener != null) {
            try {
                sensorManager.unregisterListener(sensorEventListener);
                sensorManager = null;
                sensorEventListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取探头设备信息后继续获取设备能力与配置
     */
    private void showDialog() {
        // Returns quietly when no device was parsed. On success the probe result is stored and the
        // retry-Wi-Fi flag cleared; on failure the capability and config requests still run, so
        // either way the chain continues toward fetchDeviceConfig.
        if(deviceEntity == null){
            return;
        }
        OpenSdkLinkingApi.probDeviceInfo(deviceEntity.getmSerialNoStr(), deviceEntity.getDeviceType(),new YsCallback<ProbDeviceInfoResponse>(){
            @Override
            public void onNext(ProbDeviceInfoResponse probDeviceInfoResponse) {
                SPUtil.put("key_is_retry_wifi_config", false);
                deviceConfigInfo.setDeviceInfo(probDeviceInfoResponse);
                fetchDeviceCapacity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fetchDeviceCapacity();
            }
        });
    }

    /**
     * 添加设备
     */
    public void addDevice(String qrStr, int from) {
        // 设备信息拼接
        deviceConfigInfo.setDeviceExtras(deviceEntity.getmSerialNoStr(), deviceEntity.getmSerialVeryCodeStr(), deviceEntity.getDeviceType(), appId);

        // deviceEntity must already be set, because it is read on the line above. The waiting
        // dialog is dismissed in fetchDeviceConfig's onNext, or right away in the from == 1 branch.
        showWaitingDialog(null);
        if (TextUtils.equals("1","2")){
            OpenSdkLinkingApi.probDeviceInfo(deviceEntity.getmSerialNoStr(), deviceEntity.getDeviceType(), new YsCallback<ProbDeviceInfoResponse>() {
                @Override
                public void onNext(ProbDeviceInfoResponse probDeviceInfoResponse) {
                    SPUtil.put("key_is_retry_wifi_config", false);
                    deviceConfigInfo.setDeviceInfo(probDeviceInfoResponse);
                    fetchDeviceCapacity();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                }
            });
        }
        else
        if (from == 1) {
            dismissWaitingDialog();
            // decodeAndOpenSearch reports whether it recognized the text. On false a tip is shown
            // and the preview restarts so scanning continues; on true this screen finishes.
            if(!DeviceQrcodeDecoder.decodeAndOpenSearch(qrStr, appId, isRescanHikDevice)){
                showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
                restartPreviewAfterDelay(DELAY_MILLIS);
            }else{
                finish();
            }
        } else {
            // Any from other than 1 starts the probe, capability and config chain, which ends on
            // the Wi-Fi configuration page.
            showDialog();
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Returns null until initCamera2 creates the handler, and null again after onPause.
     */
    public Handler getHandler() {
        return captureActivityHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * 处理相机是否位于过暗的环境。如果是，则自动打开闪光灯。
     *
     * @param isTooDark 光是否视为黑暗
     */
    public void handCamraTooDark(boolean isTooDark) {
        // Follows the same one-way rule as the light listener: it never turns the torch off, and
        // does nothing while flashOn is already true.
        if (isTooDark && !manualFlashOff && !flashOn) {
            flashOn = true;
            ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
            cameraManager.setTorch(true);
        }
    }

    /**
     * 处理条形码解码
     */
    public void handleCode(String result) {
        // Called both from handleResult and from the picked-image task, so this also closes the
        // waiting dialog opened in onActivityResult. A null result only shows a toast and does not
        // restart the preview.
        dismissWaitingDialog();
        if (result == null) {
            if (captureType == CAPTURE_TYPE_BARCODE) {
                showToast("无法识别条形码");
            } else {
                showToast("无法识别二维码");
            }
        } else {
            handleDecode(result, null);
        }
    }

    /**
     * 处理二维码
     */
    public void handleDecode(final String rawResult, Bitmap barcode) {
        // Empty text only schedules a preview restart after DELAY_MILLIS.
        if (TextUtils.isEmpty(rawResult)) {
            restartPreviewAfterDelay(DELAY_MILLIS);
            return;
        }
        if (captureType == CAPTURE_TYPE_BARCODE) {
            showToast(rawResult);
            return;
        }
        // Example: from 1 with hybridAddDevice false goes to handleScanResultForDevice. From 1
        // with hybridAddDevice true falls through to dispatchDecodedText, which passes the text to
        // handleHybridQrCode.
        if (from == 1 || TextUtils.equals(appId, "-1") ) {
            if(!hybridAddDevice) {
                handleScanResultForDevice(rawResult);
                return;
            }
        }
        dispatchDecodedText(rawResult);
    }

    @Override
    protected void initData() {
        // Injection must come first, because every check below reads the autowired fields.
        ARouter.getInstance().inject(this);
        // A serial passed in by the caller skips scanning: device search opens with the given
        // serial, verify code and type, and this screen finishes.
        if (!TextUtils.isEmpty(mSerialNoStr)){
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
        permissionHelper = new PermissionHelper(this, new String[]{"android.permission.CAMERA"}, 1);

        // Manual serial entry is hidden for a hybrid scan or when from is 2.
        if (hybridScan || from == 2) {
            llInputDeviceSerial.setVisibility(View.GONE);
        } else {
            llInputDeviceSerial.setVisibility(View.VISIBLE);
        }
        // An appId query parameter on the launch URI takes priority over the saved hybirdAppId
        // preference.
        if (getIntent().getData() != null) {
            appId = getIntent().getData().getQueryParameter("appId");
        }
        if (TextUtils.isEmpty(appId)) {
            appId = SPUtil.getString("hybirdAppId", "");
            LG.d("CaptureActivity hybirdAppId==============" + appId);
        }
        startScanning();
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding must come before resetFlashState and the other calls below that touch the bound
        // views.
        ButterKnife.bind(this);
        // 扫描预览view
        scannerView = findViewById(R.id.scanner);
        scannerView.setBorderColor(Color.WHITE);
        // 如果长宽比与屏幕的相差一定的容忍度，则扫描器会优先将相机传感器的纵横比与屏幕的纵横比相匹配，而不考虑预览的纵横比
        scannerView.setAspectTolerance(0.5f);

        // 初始化
        init();
        resetFlashState();
        initHandlers();

        registerSensorListener();

        // Loads webDownloadUrl for dispatchDecodedText. Until it answers, a scan uses the fixed
        // fallback path.
        fetchInviteConfig();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            // Request code 1 is the album pick. A cancelled pick is ignored and shows no dialog.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The waiting dialog stays up until handleCode receives the task's result.
                    showWaitingDialog(null);
                    pickedImageUri = imageReturnedIntent.getData();
                    if (pickedImageUri != null) {
                        decodeImageUri(pickedImageUri);
                    } else {
                        dismissWaitingDialog();
                        Toast.makeText(getApplicationContext(), "路径获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        unregisterSensorListener();

        EventBus.getDefault().unregister(this);

        super.onDestroy();

        //销毁hybird保存的appId
        appId = null;
        // Clearing the preference stops this appId from carrying over into a later scan screen
        // whose URI has no appId.
        SPUtil.putString("hybirdAppId", "");

        // Both banners are dismissed and released so that neither outlives the activity.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }

        if (scannerView != null)
            scannerView.stopCamera();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_qrcode_capture_activity;
    }

    /**
     * 延时重新启动预览，并重置闪光灯状态
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // The restart message goes only to the SurfaceView path's handler. When that handler is
        // null, only the flash label and the viewfinder are reset.
        if (captureActivityHandler != null) {
            captureActivityHandler.sendEmptyMessageDelayed(R.id.ys_restart_preview, delayMS);
        }
        resetFlashAndShowViewfinder();
    }

    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        // Called by ZXingScannerView for each decoded frame. Empty text skips routing, but the
        // preview is still resumed below.
        String token = rawResult.getText();
        if (!TextUtils.isEmpty(token)) {
            handleCode(token);
        }
        // resumeCameraPreview re-arms the scanner view with this activity as handler after 2000
        // ms, whatever the routing did.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(BsCaptureActivity.this);
            }
        }, 2000);
    }

    public void showChooseDeviceAppDialog(AppDataBean appData) {
        // The dialog is built once, with the first appData. Later calls reuse it and only replace
        // the confirm listener, which captures the new appData argument.
        if (chooseDeviceAppDialog == null)
            chooseDeviceAppDialog = new ChooseDeviceAppDialog(this, appData);
        chooseDeviceAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                // Confirming hands appData and the pending deviceEntity to the workbench service,
                // then finishes this screen.
                ARouterServiceProvider.provide(WorkbenchNavigator.WorkbenchService.class, "/workbench/service").toVideoEntity(appData, deviceEntity, BsCaptureActivity.this);
                finish();
            }
        });
        chooseDeviceAppDialog.show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera the first time a surface appears after setupCamera registered this
        // callback. initCamera2 also ignores a second open.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next setupCamera waits for a new surface instead of opening at once.
        hasSurface = false;

    }

    @Override
    protected void onPause() {
        // The handler is stopped and dropped before the driver closes. initCamera2 builds a fresh
        // one on the next resume.
        if (captureActivityHandler != null) {
            captureActivityHandler.quitSynchronously();
            captureActivityHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        if (cameraManager != null)
            cameraManager.closeDriver();
        // While no surface exists, the callback added by setupCamera is removed, so a late
        // surfaceCreated cannot open the camera of a paused screen.
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        if (scannerView != null) {
            scannerView.stopCamera();
            scannerStopped = true;
        }
        super.onPause();
    }

    @OnClick({R2.id.llFlashLight, R2.id.llPhotoAlbum, R2.id.llInputDeviceSerial})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.llFlashLight) {
            // The flash button sets the label from the scanner view's own flash state after
            // toggling; it does not read or change flashOn.
            scannerView.toggleFlash();
            if(scannerView!=null){
            if (scannerView.getFlash()) {
                ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
            } else {
                ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
            }}

        } else if (i == R.id.llPhotoAlbum) {
            // The picked image comes back through onActivityResult under photoRequestCode.
            PhotoUtil.gotoPhoneFile(BsCaptureActivity.this, photoRequestCode);

        } else if (i == R.id.llInputDeviceSerial) {
            // Example: with appId empty and from 0, a user whose userType is 2 only gets a tip.
            // With from 1 or a non-empty appId, device search opens without that check.
            if (hybridAddDevice) {
                returnHybridResponse();
            } else if (from != 1 && TextUtils.isEmpty(appId)) {
                // userType 为 2 的用户不能添加设备
                if (CompanyData.get().userType != 2) {
                    ARouter.getInstance().build("/linking/BsDeviceSearchActivity")
                            .withBoolean("FROM_INPUT", true)
                            .withString("APP_ID", appId)
                            .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                            .navigation();
                } else {
                    showToast(R.string.ys_workbench_add_device_qr_code_tip);
                }
            } else {
                LG.d("from==================" + from + "======appId==============" + appId);
                ARouter.getInstance().build("/linking/BsDeviceSearchActivity")
                        .withBoolean("FROM_INPUT", true)
                        .withString("APP_ID", appId)
                        .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                        .navigation();
            }
        }

    }

    ///// hybrid
    /**
     * 点击扫描统一加设备
     *
     * @param qrText 二维码信息
     */
    private void handleHybridQrCode(String qrText) {
        if (qrText.startsWith("http")) {  // 判断字符串是否为url
            if (qrText.matches("https?://.*")) {
                playNoticeSound();
                Gson gson = new Gson();

                DeviceQrcodeInfo deviceQrcodeInfo = new DeviceQrcodeInfo();
                deviceQrcodeInfo.qrString = qrText;

                BaseResponse baseResponse = new HybridRespose();
                baseResponse.code = "1000"; // 扫描到二维码
                baseResponse.data = deviceQrcodeInfo;

                String hybirdResponse = gson.toJson(baseResponse);
                Intent intent = new Intent();
                intent.putExtra("hybrid_response", hybirdResponse);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        // buildDeviceJson gives empty or null text when the code is not a device code; in that
        // case a tip is shown and scanning resumes.
        String json = DeviceQrcodeDecoder.buildDeviceJson(qrText);
        if (!TextUtils.isEmpty(json)) {
            playNoticeSound();
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", DeviceQrcodeDecoder.buildDeviceJson(qrText));
            setResult(RESULT_OK, intent);
            // The same JSON, tagged with HYBRID_REQUEST_CODE and code -1, is also saved in
            // preferences under key_to_hybrid_json.
            HybridBean bean = new HybridBean();
            bean.code = -1;
            bean.requestCode = HYBRID_REQUEST_CODE;
            bean.json = json;
            // 存一下json到本地
            SPUtil.putString("key_to_hybrid_json", new Gson().toJson(bean));
            finish();
            return;
        }
        showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
        restartPreviewAfterDelay(DELAY_MILLIS);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 收到 QrLoginEvent 时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(QrLoginEvent qrLoginEvent) {
        finish();
    }


    /**
     * Decodes a picked image off the main thread. The activity is held through a WeakReference so
     * a pending task does not keep a destroyed screen reachable, and onPostExecute skips delivery
     * once it is gone.
     */
    static class QrCodeAsyncTask extends AsyncTask<Uri, Integer, String> {
        Bitmap thumbnail = null;

        private WeakReference<Activity> activityRef;

        private String filePath;

        public QrCodeAsyncTask(Activity activity, Uri uri) {
            activityRef = new WeakReference<>(activity);
            // The file path is resolved here on the creating thread; doInBackground works from
            // this path, not from its Uri arguments.
            filePath = ImageUtil.getFilePathByUri(YsCoreSDK.getInstance().getContext(), uri);
        }

        @Override
        protected String doInBackground(Uri... params) {
            BsCaptureActivity activity = (BsCaptureActivity) activityRef.get();
            // captureType chooses barcode or QR parsing. A null result becomes a "cannot
            // recognize" toast in handleCode.
            if (activity.captureType == CAPTURE_TYPE_BARCODE) {
                return CodeUtils.parseBarCode(filePath);
            } else {
                return CodeUtils.parseQRCode(filePath);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            BsCaptureActivity barCaptureActivity = (BsCaptureActivity) activityRef.get();
            if (barCaptureActivity != null)
                barCaptureActivity.handleCode(result);
        }
    }

    private void decodeImageUri(Uri pickedImageUri) {
        new QrCodeAsyncTask(this, pickedImageUri).execute(pickedImageUri);
    }

    /**
     * 暂存解码结果，Handler 就绪时将其作为解码成功消息发出。
     *
     * @param barcode 解码的图像
     * @param rawResult 解码结果
     */
    private void onDecodeComplete(Bitmap barcode, com.google.zxing.Result rawResult) {
        // With no handler, the result is parked in lastResult. Once a handler exists, a new
        // non-null result replaces the parked one, whatever is held is sent as
        // ys_decode_succeeded, and then it is cleared. initCamera2 calls this with null to flush a
        // parked result.
        if (captureActivityHandler == null) {
            lastResult = rawResult;
        } else {
            if (rawResult != null)
                lastResult = rawResult;
            if (lastResult != null) {
                Message message = Message.obtain(captureActivityHandler, R.id.ys_decode_succeeded, lastResult);
                captureActivityHandler.sendMessage(message);
            }
            lastResult = null;
        }
    }

    private void handleDeviceQr(String qrText){
        // 其他 http 二维码无法识别
        if (qrText.startsWith("http") && !(qrText.contains("devicevendor.example") || qrText.contains("service.cloudvendor.example/mobile"))) {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            restartPreviewAfterDelay(DELAY_MILLIS);
            return;
        }
        // parseDeviceEntity returns null for text it cannot parse. Non-empty text then becomes a
        // serial-only DeviceEntity, so only empty text can reach the final else.
        deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(qrText);
        // 解析失败时把原文当作序列号
        if (deviceEntity == null) {
            if (!TextUtils.isEmpty(qrText)){
                deviceEntity = new DeviceEntity();
                deviceEntity.setmSerialNoStr(qrText);
            }
        }
        if (deviceEntity != null) {
            // userType 为 2 的用户不能扫码添加设备
            if (CompanyData.get().userType == 2) {
                showToast(R.string.ys_workbench_add_device_qr_code_tip);
                restartPreviewAfterDelay(DELAY_MILLIS);
            } else {
                playNoticeSound();
                // Passing 2 makes addDevice run the probe, capability and config chain.
                addDevice(qrText, 2);
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            restartPreviewAfterDelay(DELAY_MILLIS);
        }
    }

    // ezvizsaas 开头的二维码走 H5，否则按设备二维码处理
    private void handleScanResultForDevice(String result){
        // A code with this scheme prefix opens in the web activity, and the screen finishes before
        // any device parsing.
        if (result.startsWith("ezvizsaas")){
            playNoticeSound();
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", result)
                    .navigation();
            finish();
            return;
        }
        // 其他 http 二维码无法识别
        if (result.startsWith("http") && !result.contains("devicevendor") && !result.contains("service.cloudvendor.example/mobile")) {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            restartPreviewAfterDelay(DELAY_MILLIS);
            return;
        }
        // Unlike handleDeviceQr, text that fails to parse is not retried as a plain serial.
        deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(result);
        if (deviceEntity != null) {
            // Passing 1 makes addDevice hand the text to decodeAndOpenSearch.
            addDevice(result, 1);
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }
        restartPreviewAfterDelay(DELAY_MILLIS);
    }

    private void handleLoginOrInviteQr(String qrText){
        LG.d(TAG, "handleDecode = true");
        // Example: a query with uuid=abc opens QR login with uuid and from, and a query with
        // inviteCode opens the join-company page. A non-empty query with neither key plays the
        // sound and falls through to the preview restart with no toast.
        Map<String, String> params = DeviceQrcodeDecoder.parseQueryParams(qrText);
        if (params.size() > 0) {
            playNoticeSound();
            if (params.containsKey("uuid")) {
                ARouter.getInstance().build("/workbench/QrLoginActivity")
                        .withString("uuid", params.get("uuid"))
                        .withString("from", params.get("from"))
                        .navigation();
                finish();
                return;
            } else if (params.containsKey("inviteCode")) {
                // A navigation failure is caught and shown as a parse-failure toast. This branch
                // returns without restarting the preview.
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
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }
        restartPreviewAfterDelay(DELAY_MILLIS);
    }

    private void fetchInviteConfig() {
        OrganizationApi.getInviteConfig(new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                restartPreviewAfterDelay(DELAY_MILLIS);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // webDownloadUrl is set only when the response succeeds and its data parses into a
                // WebConfigBean. Every outcome, including onError, restarts the preview.
                if(response.succeed() && !TextUtils.isEmpty(response.data)){
                    WebConfigBean companyConfig = JSONUtil.fromJson(response.data, WebConfigBean.class);
                    if(companyConfig != null){
                        webDownloadUrl = companyConfig.web_downloadpage_url;
                    }else{
                        showToast(R.string.ys_login_failed_network_error);
                    }
                }else{
                    showToast(R.string.ys_login_failed_network_error);
                }
                restartPreviewAfterDelay(DELAY_MILLIS);
            }
        });
    }

    private void dispatchDecodedText(String text) {
        // hybrid 扫码加设备
        if (hybridAddDevice) {
            handleHybridQrCode(text);
        } else if (hybridScan) {
            // A hybrid scan returns the raw text unchanged as hybrid_response.
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", text);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            LG.d(TAG, "handleDecode = " + text);

            // This fallback applies when fetchInviteConfig has not filled the field or failed. The
            // value is stored in the field, so later scans keep it.
            if(TextUtils.isEmpty(webDownloadUrl)){
                webDownloadUrl = "/0tgzh";
            }
            // The branches are tested in order and the first match wins: invite/download links,
            // then the host's apply-to-join URL, then web pages, then everything else as a device
            // code.
            LG.d(TAG, "handleDecode = " + HttpCache.getInstance().getHost() + "/h5/web/wx/invite");
            // Example: in a debug build, any http link outside the two device hosts opens as a web
            // page. In a release build, such a link outside the listed web domains reaches
            // handleDeviceQr, which shows a tip and resumes scanning.
            if (text.contains(webDownloadUrl) || text.contains("/h5/custom-download.html")) {
                handleLoginOrInviteQr(text);
            } else if (text.startsWith(HttpCache.getInstance().getHost() + "/h5/web/wx/invite")) { // 申请加入企业流程
                openApplyCompany(text);
            } else if( (YsCoreSDK.getInstance().isDebug() && text.startsWith("http") && !(text.contains("devicevendor.example") || text.contains("service.cloudvendor.example/mobile"))) || text.startsWith("ezvizsaas")
                    || (text.startsWith("http") && (isHostUnder(text, "partner.example") || (isHostUnder(text, "cloudvendor.example") && !text.contains("service.cloudvendor.example/mobile"))))){
                // 测试环境下的其他 http 二维码走 H5
                // ezvizsaas 开头的二维码走 H5
                // partner.example 与 cloudvendor.example（service.cloudvendor.example/mobile 除外）的链接走 H5
                openWebPage(text);
            } else {
                // 验证码/条形码即认为是序列号
                handleDeviceQr(text);
            }
        }

    }

    private void openWebPage(String url) {
        playNoticeSound();
        ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", url)
                .navigation();
        finish();
        restartPreviewAfterDelay(DELAY_MILLIS);
    }

    /**
     * 链接的主机是否为指定域名或其子域名
     */
    private static boolean isHostUnder(String url, String domain) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * 是否为已知分享二维码格式
     */
    private static boolean isKnownScanUrl(String url) {
        // getDataString is null for an intent without data, and that case counts as unknown.
        if (url == null) {
            return false;
        }
        for (String scanUrl : SCAN_URL_PREFIXES) {
            if (url.startsWith(scanUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开申请加入企业页面
     */
    private void openApplyCompany(String text) {
        // A missing or non-numeric companyId, orgId, memberType or inviteUserId throws inside the
        // try. It ends in the parse-failure toast without a preview restart.
        Map<String, String> params = DeviceQrcodeDecoder.parseQueryParams(text);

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
        }
        showToast(R.string.ys_unable_identify_qr_code_tip);
        restartPreviewAfterDelay(DELAY_MILLIS);
    }


    private int computeOrientation() {
        // Locks the activity to the orientation it shows now. Example: landscape at rotation 270
        // gives reverse landscape, and portrait at rotation 180 gives reverse portrait.
        int screenRotation = getWindowManager().getDefaultDisplay().getRotation();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (screenRotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            switch (screenRotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
        }
    }

    private void fetchDeviceCapacity() {
        // deviceEntity must be non-null here. The capability JSON is stored as a string only on
        // success, and both outcomes continue to fetchDeviceConfig.
        OpenSdkApi.getDeviceCapacityString(deviceEntity.getmSerialNoStr(), new YsCallback<BaseResponse<JsonObject>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fetchDeviceConfig();
            }

            @Override
            public void onNext(BaseResponse<JsonObject> baseResponse) {
                if (baseResponse.succeed()) {
                    deviceConfigInfo.setSupportExt(baseResponse.data.toString());
                }
                fetchDeviceConfig();
            }
        });
    }


    /**
     * 开启摄像机扫码
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setupCamera() {
        // A new CameraManager is made on each resume that has permission. The handler is cleared
        // so initCamera2 builds one bound to this manager.
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);

        captureActivityHandler = null;

        // 通过首选项中的设置设置摄影机的方向
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preferences_orientation setting defaults to true, which locks to the current
        // orientation; false locks to sensor landscape.
        if (prefs.getBoolean("preferences_orientation", true)) {
            setRequestedOrientation(computeOrientation());
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        resetFlashAndShowViewfinder();

        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();

        Intent intent = getIntent();

        decodeFormats = null;
        characterSet = null;

        if (intent != null) {

            String action = intent.getAction();
            String dataString = intent.getDataString();

            // At most one of three sources applies: a SCAN action with its extras, a product-scan
            // link, or a URI starting with a known share prefix.
            if ("com.google.zxing.client.android.SCAN".equals(action)) {

                // 扫描意图
                decodeFormats = DecodeFormatManager.parseDecodeFormats(intent);

                decodeHints = DecodeHintManager.parseDecodeHints(intent);

                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    int width = intent.getIntExtra("SCAN_WIDTH", 0);
                    int height = intent.getIntExtra("SCAN_HEIGHT", 0);
                    // A manual frame is set only when both sizes are positive, for example 600 by
                    // 400. A missing extra reads as 0 and is ignored.
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height);
                    }
                }

                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
                    // The default of -1 means no camera was requested, and the manager's own
                    // choice stands.
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId);
                    }
                }
            } else if (dataString != null && dataString.contains("http://www.google") && dataString.contains("/m/products/scan")) {
                // Google 商品扫描链接
                decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;
            } else if (isKnownScanUrl(dataString)) {
                // 扫描二维码分享网址
                Uri uri = Uri.parse(dataString);
                decodeFormats = DecodeFormatManager.parseDecodeFormats(uri);
                decodeHints = DecodeHintManager.parseDecodeHints(uri);
            }
            // The character set is read for any non-null intent, whatever branch matched above.
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        if (hasSurface) {
            // SurfaceView 已经存在，不会再回调 surfaceCreated，直接打开相机
            initCamera2(surfaceHolder);
        } else {
            // 等待 surfaceCreated 回调后再打开相机
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * 用给定的 SurfaceHolder 打开相机并创建解码 Handler
     *
     * @param surfaceHolder     视图查找器
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A late surfaceCreated that arrives after setupCamera has already opened the camera ends
        // here and is ignored.
        if (cameraManager.isOpen()) {
            Log.d(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            // The handler is created only after openDriver succeeds. The null call that follows
            // sends any result parked while no handler existed.
            cameraManager.openDriver(surfaceHolder);
            if (captureActivityHandler == null) {
                captureActivityHandler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            onDecodeComplete(null, null);
        } catch (IOException | RuntimeException ioe) {
            if(ioe instanceof  IOException)
                Log.d(TAG, ioe.getMessage());
            else
                Log.d(TAG, "Unexpected error initializing camera", ioe);
            showCameraOpenError();
        }
    }

    private void fetchDeviceConfig() {
        // Last step of the add-device chain. Success and failure both open the Wi-Fi configuration
        // page with deviceConfigInfo as JSON, then finish; config steps are loaded only from a
        // successful response with non-null data.
        OpenSdkApi.getDeviceConfig(deviceEntity.getDeviceType(), new YsCallback<BaseResponse<List<StepBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ARouter.getInstance()
                        .build("/linking/AutoWifiNetConfigActivity")
                        .withBoolean("DEVICE_IS_NET", true)
                        .withString("DEVICE_JSON", new Gson().toJson(deviceConfigInfo, DeviceConfigInfo.class))
                        .navigation();
                finish();
            }

            @Override
            public void onNext(BaseResponse<List<StepBean>> listBaseResponse) {
                dismissWaitingDialog();
                if(listBaseResponse.succeed()){
                    if (listBaseResponse.data != null) {
                        deviceConfigInfo.load(listBaseResponse.data);
                    }
                }
                ARouter.getInstance()
                        .build("/linking/AutoWifiNetConfigActivity")
                        .withBoolean("DEVICE_IS_NET", true)
                        .withString("DEVICE_JSON", new Gson().toJson(deviceConfigInfo, DeviceConfigInfo.class))
                        .navigation();
                finish();
            }
        });
    }

    private void initHandlers(){

    }

    /**
     * Same as resetFlashAndShowViewfinder, but it leaves the viewfinder's visibility alone.
     */
    private void resetFlashState() {
        flashOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
    }

    /**
     * 在用户使可见后启动摄像机
     */
    @Override
    protected void onResume() {
        super.onResume();
        // scannerStopped is set only by onPause, so the scanner restarts only after a pause and
        // not on the first resume.
        if (scannerStopped) {
            scannerStopped = false;
            startScanning();
        }
        // If permission is already held, the SurfaceView camera path is set up. Otherwise the
        // banner and request happen only once per instance.
        if (permissionHelper.checkSelfPermission(new String[]{"android.permission.CAMERA"})) {
            setupCamera();
        } else {
            if (!permissionRequested) {
                permissionRequested = true;
                permissionDialog = TopDialog.show(BsCaptureActivity.this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (permissionDialog != null && permissionDialog.isShowing())
                            permissionDialog.dismiss();
                        // After a grant, the screen starts a copy of itself with the same extras
                        // and no animation, then finishes. Setup then runs again with permission
                        // held.
                        Intent intent = new Intent(BsCaptureActivity.this, BsCaptureActivity.this.getClass());
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }

                    @Override
                    public void onPermissionDenied() {
                        // Both denial callbacks show the same non-cancelable dialog, which offers
                        // this app's system settings page or cancel. Either button also dismisses
                        // the permission banner.
                        new EZDialog.Builder(BsCaptureActivity.this).setTitle("权限申请")
                                .setMessage(getResources().getString(R.string.notice_permission_camera))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (permissionDialog != null && permissionDialog.isShowing())
                                            permissionDialog.dismiss();
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (permissionDialog != null && permissionDialog.isShowing())
                                            permissionDialog.dismiss();
                                        dialog.dismiss();

                                    }
                                })
                                .setCancelable(false).create().show();
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        new EZDialog.Builder(BsCaptureActivity.this).setTitle("权限申请")
                                .setMessage(getResources().getString(R.string.notice_permission_camera))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (permissionDialog != null && permissionDialog.isShowing())
                                            permissionDialog.dismiss();
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (permissionDialog != null && permissionDialog.isShowing())
                                            permissionDialog.dismiss();
                                        dialog.dismiss();

                                    }
                                })
                                .setCancelable(false).create().show();
                    }
                });
            }

        }



    }

    private void showCameraOpenError() {
        showToast(R.string.ys_open_camera_fail);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the code PermissionHelper was built with in initData, is forwarded;
        // that forwarding is what fires the callbacks registered in onResume.
        if (permissionHelper != null && requestCode == 1) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
