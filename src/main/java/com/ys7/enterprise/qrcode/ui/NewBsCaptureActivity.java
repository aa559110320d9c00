/*
 * Runs a camera QR scanner screen that decodes codes from a live preview or from a picked photo,
 * then routes each result by launch mode. Both sources feed handleCode and then handleDecode,
 * which either parses the text as a device code or hands it to routeHybridResult. That method
 * picks among returning the text to the caller, opening login, join or invite screens, opening a
 * web page, or starting device lookup. Device lookup chains probDeviceInfo, fetchDeviceCapacity
 * and loadDeviceConfigAndFinish, filling the shared deviceConfigInfo before opening the Wi-Fi
 * configuration screen. Scanning pauses on each accepted preview result, and rejected codes resume
 * it two seconds later through resumeHandler. Camera permission is checked in onCreate and
 * onResume, and the activity relaunches itself once permission arrives after the scanner was
 * skipped.
 */
package com.ys7.enterprise.qrcode.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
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
import com.ys7.enterprise.qrcode.utils.bs1.DeviceConfigInfo;
import com.ys7.enterprise.qrcode.utils.bs1.DeviceQrcodeDecoder;
import com.ys7.enterprise.qrcode.view.ChooseDeviceAppDialog;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.SPUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/qrcode/NewBsCaptureActivity")
public class NewBsCaptureActivity extends YsBaseActivity {
    private static final String LOG_TAG = "BsCaptureActivity";

    /**
     * Copied into the HybridBean that handleHybridQrcode stores in SPUtil alongside the decoded
     * device JSON.
     */
    private static final int HYBRID_REQUEST_CODE = 123;
    private boolean scanEnabled = false;
    /**
     * Released by unregisterSensor during onDestroy; that method returns early while either this
     * field or sensorListener is null.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /**
     * Banner explaining camera use, shown while the system permission prompt is up. It is
     * dismissed on grant, by either button of the denial dialogs, or in onDestroy.
     */
    private TopDialog cameraPermissionDialog;
    private TopDialog settingsDialog;
    private static final float DEFAULT_SCAN_SCALE = 10;
    private static final String[] ZXING_SCAN_URLS = { "http://zxing.appspot.com/scan", "zxing://scan/" };

    private static final long RESTART_DELAY_MS = 1000L;
    // 是否已申请过相机权限
    private boolean permissionDialogShown = false;
    /* 是否是单纯的打开扫描 */
    private boolean isHybridScan;
    /* 是否是扫码添加设备 */
    private boolean isHybridAddDevice;

    /**
     * Icon-font text view whose glyph string is swapped between the flashlight on and off icons.
     */
    @BindView(R2.id.ys_tv_flash_light)
    YsTextView ysTvFlashLight;
    /**
     * Container that receives the RemoteView at full width and height in initScanView.
     */
    @BindView(R2.id.fl_frage_layout)
    FrameLayout frameLayout;
    @BindView(R2.id.llFlashLight)
    LinearLayout llFlashLight;
    /**
     * Manual serial-entry button. initData hides it for plain hybrid scans and when from is 2; in
     * hybrid add-device mode it acts as a cancel.
     */
    @BindView(R2.id.llInputDeviceSerial)
    LinearLayout llInputDeviceSerial;
    /**
     * Read from EXTRA_FROM. A value of 1 sends decoded text to the device-code path and allows
     * manual entry regardless of appId; 2 hides manual entry.
     */
    @Autowired(name = "EXTRA_FROM")
    int from;

    /**
     * Created in onCreate and again in initData with request code 1; onRequestPermissionsResult
     * forwards only that code to it.
     */
    private PermissionHelper permissionHelper;

    /**
     * Passed unchanged to DeviceSearchActivity, BsDeviceSearchActivity and
     * DeviceQrcodeDecoder.decodeAndOpenSearch.
     */
    @Autowired(name = "IS_RESCAN_HIK_DEVICE")
    boolean isRescanHikDevice;

    /**
     * 设备序列号
     */
    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    /**
     * 设备验证码
     */
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;
    /**
     * 设备类型
     */
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;

    /**
     * When 1, decoded text is only shown as a toast and scanning resumes, and the null-result
     * message names a barcode instead of a QR code.
     */
    @Autowired(name = "CAPTURE_TYPE")
    int captureType;
    private boolean flashLightOn;
    /**
     * Device parsed from the last accepted code. addDevice, showDialog and the lookup callbacks
     * all read it, so it must be set before addDevice runs.
     */
    private DeviceEntity deviceEntity;
    /**
     * Collects device extras, probe info, capability JSON and config steps across the lookup
     * chain, then is serialized with Gson as DEVICE_JSON.
     */
    final DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
    private Intent resultIntent;
    /**
     * Selects how addDevice proceeds: a QR code goes to DeviceQrcodeDecoder.decodeAndOpenSearch,
     * and a serial goes through the showDialog lookup chain.
     */
    private static final int ADD_TYPE_QRCODE = 1;
    private static final int ADD_TYPE_SERIAL = 2;

    /**
     * Path fragment that marks login or join codes. loadInviteConfig fills it, and
     * routeHybridResult falls back to a fixed fragment if it is still empty when a code arrives.
     */
    private String downloadPageUrl;
    /**
     * Taken from the launch URI's appId query parameter, else from the hybirdAppId preference;
     * onDestroy clears both. The value "-1" forces the device-code path in handleDecode.
     */
    private String appId;
    /**
     * Scanner view, built only when camera permission is already held at onCreate. onResume
     * relaunches the activity when permission is held but this is still null.
     */
    private RemoteView remoteView;
    /**
     * Kept so initScanView can pass the saved state to RemoteView.onCreate after the permission
     * check.
     */
    private Bundle savedState;
    /**
     * Side of the square scan window in dp, converted to pixels with the display density.
     */
    final int scanSizeDp = 240;
    int screenWidth;
    int screenHeight;

    /**
     * Builds the scanner only when the camera permission is already held. Otherwise onResume
     * requests the permission and relaunches the activity once it is granted.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        // Keeps the screen awake while the camera preview runs.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, 1);
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            initScanView();
        }
    }

    /**
     * Centres a square scan window on the screen, builds the RemoteView restricted to QR codes,
     * wires the flashlight and result callbacks, and adds the view to frameLayout. Example:
     * density 3.0 gives scanBoxSize 720 px, so on a 1080 by 2340 screen the box spans left 180,
     * right 900, top 810, bottom 1530.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void initScanView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 扫描框的宽和高，单位是像素
        int scanBoxSize = (int) (density * scanSizeDp);
        Rect mScanBoundsRect = new Rect();
        mScanBoundsRect.left = screenWidth / 2 - scanBoxSize / 2;
        mScanBoundsRect.right = screenWidth / 2 + scanBoxSize / 2;
        mScanBoundsRect.top = screenHeight / 2 - scanBoxSize / 2;
        mScanBoundsRect.bottom = screenHeight / 2 + scanBoxSize / 2;

        /* 创建 RemoteView 实例 */
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(mScanBoundsRect).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        // 闪光灯按钮可见时更新图标
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // Only the visible transition updates the icon; hiding the button leaves the text
                // unchanged.
                if (visible) {
                    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
                }
            }
        });

        /* 订阅扫码结果回调事件 */
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Ignores empty callbacks and blank first results; only the first decoded code is
                // used.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    /* 停止扫码 */
                    remoteView.pauseContinuouslyScan();
                    LogUtils.debug("tag", result.toString());
                    handleCode(result[0].getOriginalValue());
                }
            }
        });

        /* 加载 RemoteView */
        remoteView.onCreate(savedState);

        /* 将 rv 添加进布局 */
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
    }

    /**
     * Opts in to EventBus so onLoginEvent can receive QrLoginEvent; onDestroy unregisters this
     * object.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Created with the activity on the main thread. onDestroy removes its pending callbacks so no
     * queued resume touches the scanner after teardown.
     */
    private final Handler resumeHandler = new Handler();

    /**
     * Posts a resume of continuous scanning 2000 ms later. remoteView must be non-null when the
     * runnable runs. Repeated calls queue several resumes, and onDestroy clears them all.
     */
    private void resumeScanDelayed() {
        Handler handler = resumeHandler;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                remoteView.resumeContinuouslyScan();
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Resets the flashlight flag and icon, then schedules a resume through resumeScanDelayed.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        turnOffFlashLight();
        resumeScanDelayed();
    }

    /**
     * Only updates the flag and icon; it does not call switchLight on the scanner view.
     */
    private void turnOffFlashLight() {
        flashLightOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
    }

    /**
     * Closes the scanner whenever a QrLoginEvent is posted, with delivery on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(QrLoginEvent event) {
        finish();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_new_qrcode_capture_activity;
    }

    /**
     * Injects the extras first, because every later check reads the injected fields.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // A serial passed in skips scanning: the values go to DeviceSearchActivity and this screen
        // finishes.
        if (!TextUtils.isEmpty(mSerialNoStr)) {
            ARouter.getInstance().build("/linking/DeviceSearchActivity").withString("DEVICE_SERIAL", mSerialNoStr)
                    .withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr)
                    .withString("DEVICE_TYPE", deviceType)
                    .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice).navigation();
            finish();
        }
        // 是否是扫码添加设备
        isHybridAddDevice = getIntent().getBooleanExtra("EXTRA_HYBRID_ADD_DEVICE", false);
        // 是不是扫描
        isHybridScan = getIntent().getBooleanExtra("EXTRA_HYBRID_SCAN", false);
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, 1);
        // Manual entry is hidden for plain hybrid scans and when from is 2; hybrid add-device
        // scans keep it visible.
        if (isHybridScan || from == 2) {
            llInputDeviceSerial.setVisibility(View.GONE);
        } else {
            llInputDeviceSerial.setVisibility(View.VISIBLE);
        }
        // A deep link's appId query parameter takes priority over the stored preference.
        if (getIntent().getData() != null) {
            appId = getIntent().getData().getQueryParameter("appId");
        }
        if (TextUtils.isEmpty(appId)) {
            appId = SPUtil.getString("hybirdAppId", "");
            LG.d("CaptureActivity hybirdAppId==============" + appId);
        }
    }

    /**
     * Binds views with ButterKnife before setupViews, then starts the invite-config request that
     * fills downloadPageUrl.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setupViews();
        loadInviteConfig();
    }

    /**
     * Handles only a successful photo pick. It loads the bitmap, decodes it in photo mode, and
     * passes the first non-empty result to handleCode. A blank decode or an IOException shows an
     * error and schedules a scan resume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == photoRequestCode) {
            showWaitingDialog(null);
            try {

                // Requires data to carry the picked image URI.
                Bitmap mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                /* 识别照片中的二维码或条形码，并返回结果为 hmsScan 数组 */
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this,
                        mBitmap,
                        new HmsScanAnalyzerOptions.Creator()
                                .setPhotoMode(true)
                                .create());
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    handleCode(hmsScans[0].getOriginalValue());
                } else {
                    dismissWaitingDialog();
                    showToast("无法识别二维码");
                    resumeScanDelayed();
                }

            } catch (IOException e) {
                e.printStackTrace();
                dismissWaitingDialog();
                showToast("无法识别二维码");
                resumeScanDelayed();
            }
        }
    }

    private Uri photoUri;
    /**
     * Request code used when onViewClicked opens the picker and matched in onActivityResult. It
     * shares the value 1 with the permission request, which arrives through a different callback.
     */
    private int photoRequestCode = 1;

    /**
     * Dismisses any waiting dialog left from a photo decode. It rejects null with a message worded
     * for a barcode or a QR code depending on captureType, and passes any other text to
     * handleDecode.
     */
    public void handleCode(String content) {
        dismissWaitingDialog();
        if (content == null) {
            if (captureType == 1) {
                showToast("无法识别条形码");
            } else {
                showToast("无法识别二维码");
            }
            return;
        }
        handleDecode(content, null);
    }

    /**
     * 处理返回的结果
     */
    public void handleDecode(String content, Bitmap bitmap) {
        // Empty text only restarts scanning.
        if (TextUtils.isEmpty(content)) {
            resumeScanDelayed();
            return;
        }
        // captureType 1 shows the raw text and keeps scanning without routing it.
        if (captureType == 1) {
            showToast(content);
            resumeScanDelayed();
            return;
        }
        // Example: from 1 or appId "-1", with isHybridAddDevice false, goes to handleDeviceQrcode.
        // from 0 with appId "42" goes to routeHybridResult, and so does every hybrid add-device
        // scan.
        if ((from == 1 || TextUtils.equals(appId, "-1")) && !isHybridAddDevice) {
            handleDeviceQrcode(content);
        } else {
            routeHybridResult(content);
        }
    }

    /**
     * Codes starting with ezvizsaas open the web screen. Other http links are rejected unless they
     * contain one of two vendor markers. Everything else must parse to a DeviceEntity before
     * addDevice runs.
     */
    private void handleDeviceQrcode(String content) {
        if (content.startsWith("ezvizsaas")) {
            playScanSound();
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", content).navigation();
            finish();
            return;
        }
        if (content.startsWith("http") && !content.contains("devicevendor") && !content.contains("service.appvendor.example/mobile")) {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            resumeScanDelayed();
            return;
        }
        deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(content);
        if (deviceEntity != null) {
            addDevice(content, ADD_TYPE_QRCODE);
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }
        // Scanning resumes after both outcomes; when addDevice finishes the activity, onDestroy
        // drops the pending resume.
        resumeScanDelayed();
    }

    /**
     * The checks run in a fixed order and the first match wins: hybrid add-device, plain hybrid
     * scan, login or join link, invite link, web link, then device or serial.
     */
    private void routeHybridResult(String content) {
        if (isHybridAddDevice) {
            handleHybridQrcode(content);
            return;
        }
        if (isHybridScan) {
            // Plain scan mode returns the untouched text to the caller under hybrid_response.
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", content);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        LG.d(LOG_TAG, "handleDecode = " + content);
        // Fallback fragment used when loadInviteConfig has not filled downloadPageUrl yet or
        // returned no value.
        if (TextUtils.isEmpty(downloadPageUrl)) {
            downloadPageUrl = "/0tgzh";
        }
        LG.d(LOG_TAG, "handleDecode = " + HttpCache.getInstance().getHost() + "/h5/web/wx/invite");
        // Content containing downloadPageUrl or /h5/custom-download.html goes to
        // handleLoginOrJoinQrcode before the invite prefix is checked.
        if (content.contains(downloadPageUrl) || content.contains("/h5/custom-download.html")) {
            handleLoginOrJoinQrcode(content);
            return;
        }
        // Invite links must begin with the current API host followed by /h5/web/wx/invite.
        if (content.startsWith(HttpCache.getInstance().getHost() + "/h5/web/wx/invite")) {
            handleInviteUrl(content);
            return;
        }
        // Because && binds tighter than ||, this opens a web page when any one of three conditions
        // holds. The first is a debug build with an http link lacking both vendor markers. The
        // second is a link starting with ezvizsaas. The third is an http link whose host is
        // partner.example or its subdomain, or appvendor.example or its subdomain when the link
        // lacks service.appvendor.example/mobile.
        if (YsCoreSDK.getInstance().isDebug() && content.startsWith("http") && !content.contains("devicevendor.example") && !content.contains("service.appvendor.example/mobile")
                || content.startsWith("ezvizsaas")
                || (content.startsWith("http") && (isHostInDomain(content, "partner.example") || (isHostInDomain(content, "appvendor.example") && !content.contains("service.appvendor.example/mobile"))))) {
            openWebPage(content);
            return;
        }
        handleDeviceOrSerial(content);
    }

    private static boolean isHostInDomain(String url, String domain) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Opens YsWebActivity with the scanned URL and closes the scanner.
     */
    private void openWebPage(String content) {
        playScanSound();
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", content).navigation();
        finish();
        resumeScanDelayed();
    }

    /**
     * Reads the query parameters: a uuid opens QR login, otherwise an inviteCode opens company
     * join. With neither key scanning resumes, and with no parameters at all an error toast shows.
     */
    private void handleLoginOrJoinQrcode(String content) {
        LG.d(LOG_TAG, "handleDecode = " + true);
        Map<String, String> map = DeviceQrcodeDecoder.parseQueryParams(content);
        if (map.size() > 0) {
            playScanSound();
            // uuid takes precedence when both keys are present.
            if (map.containsKey("uuid")) {
                ARouter.getInstance().build("/workbench/QrLoginActivity")
                        .withString("uuid", map.get("uuid"))
                        .withString("from", map.get("from")).navigation();
                finish();
            } else if (map.containsKey("inviteCode")) {
                try {
                    ARouter.getInstance().build("/workbench/JoinCompanyActivity")
                            .withString("inviteCode", map.get("inviteCode"))
                            .withString("companyName", map.get("companyName"))
                            .withString("logoUrl", map.get("logoUrl"))
                            .navigation();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("二维码解析失败");
                }
            } else {
                resumeScanDelayed();
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            resumeScanDelayed();
        }
    }

    /**
     * Rejects http links without a vendor marker, then treats any text that does not parse as a
     * device code as a bare serial. Example: "ABC123" fails parsing, becomes a DeviceEntity with
     * serial ABC123, and goes to addDevice as ADD_TYPE_SERIAL.
     */
    private void handleDeviceOrSerial(String content) {
        if (content.startsWith("http") && !content.contains("devicevendor.example") && !content.contains("service.appvendor.example/mobile")) {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            resumeScanDelayed();
            return;
        }
        deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(content);
        if (deviceEntity == null && !TextUtils.isEmpty(content)) {
            deviceEntity = new DeviceEntity();
            deviceEntity.setmSerialNoStr(content);
        }
        if (deviceEntity != null) {
            // Users whose userType is 2 get a tip instead of adding the device.
            if (CompanyData.get().userType != 2) {
                playScanSound();
                addDevice(content, ADD_TYPE_SERIAL);
            } else {
                showToast(R.string.ys_workbench_add_device_qr_code_tip);
                resumeScanDelayed();
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            resumeScanDelayed();
        }
    }

    /**
     * Fetches the web config asynchronously and stores its download-page fragment. Failures only
     * show a toast, which leaves routeHybridResult to use its fallback fragment.
     */
    private void loadInviteConfig() {
        OrganizationApi.getInviteConfig(new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.succeed() && !TextUtils.isEmpty(response.data)) {
                    WebConfigBean bean = JSONUtil.fromJson(response.data, WebConfigBean.class);
                    if (bean != null) {
                        downloadPageUrl = bean.web_downloadpage_url;
                    } else {
                        showToast(R.string.ys_login_failed_network_error);
                    }
                } else {
                    showToast(R.string.ys_login_failed_network_error);
                }
            }
        });
    }

    /**
     * Copies serial, verify code, type and appId into deviceConfigInfo and shows the waiting
     * dialog. With isNetwork fixed at "2", it then branches on type: ADD_TYPE_QRCODE hands the raw
     * text to decodeAndOpenSearch and finishes on success, and ADD_TYPE_SERIAL starts the lookup
     * chain in showDialog.
     */
    public void addDevice(String content, int type) {
        // deviceEntity must be non-null here; both callers set it just before calling.
        deviceConfigInfo.setDeviceExtras(deviceEntity.getmSerialNoStr(), deviceEntity.getmSerialVeryCodeStr(), deviceEntity.getDeviceType(), appId);
        showWaitingDialog(null);
        String isNetwork = "2";
        if (TextUtils.equals("1", isNetwork)) {
            OpenSdkLinkingApi.probDeviceInfo(deviceEntity.getmSerialNoStr(), deviceEntity.getDeviceType(), new YsCallback<ProbDeviceInfoResponse>() {
                @Override
                public void onNext(ProbDeviceInfoResponse data) {
                    SPUtil.put("key_is_retry_wifi_config", false);
                    deviceConfigInfo.setDeviceInfo(data);
                    fetchDeviceCapacity();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                }
            });
        } else {
            if (type == ADD_TYPE_QRCODE) {
                if (!DeviceQrcodeDecoder.decodeAndOpenSearch(content, appId, isRescanHikDevice)) {
                    showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
                    resumeScanDelayed();
                } else {
                    finish();
                }
            } else {
                showDialog();
            }
        }
    }

    /**
     * Second lookup step. It stores the capability JSON only on a successful response, then
     * continues to loadDeviceConfigAndFinish on success, failure or error alike, so a capability
     * failure does not stop the flow.
     */
    private void fetchDeviceCapacity() {
        OpenSdkApi.getDeviceCapacityString(deviceEntity.getmSerialNoStr(), new YsCallback<BaseResponse<JsonObject>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadDeviceConfigAndFinish();
            }

            @Override
            public void onNext(BaseResponse<JsonObject> response) {
                if (response.succeed()) {
                    deviceConfigInfo.setSupportExt(response.data.toString());
                }
                loadDeviceConfigAndFinish();
            }
        });
    }

    /**
     * Last lookup step. It loads the config steps for the device type when present, opens
     * AutoWifiNetConfigActivity with DEVICE_IS_NET true and the Gson-serialized deviceConfigInfo,
     * and finishes. On error it navigates the same way, only without steps.
     */
    private void loadDeviceConfigAndFinish() {
        OpenSdkApi.getDeviceConfig(deviceEntity.getDeviceType(), new YsCallback<BaseResponse<List<StepBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                        .withBoolean("DEVICE_IS_NET", true)
                        .withString("DEVICE_JSON", new Gson().toJson(deviceConfigInfo, DeviceConfigInfo.class))
                        .navigation();
                finish();
            }

            @Override
            public void onNext(BaseResponse<List<StepBean>> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    if (response.data != null) {
                        deviceConfigInfo.load(response.data);
                    }
                }
                ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                        .withBoolean("DEVICE_IS_NET", true)
                        .withString("DEVICE_JSON", new Gson().toJson(deviceConfigInfo, DeviceConfigInfo.class))
                        .navigation();
                finish();
            }
        });
    }

    /**
     * Builds the result for hybrid add-device mode. An http or https link is wrapped in a
     * HybridRespose with code "1000" holding the raw string. Other text goes through
     * buildDeviceJson and, when that yields something, is returned and also saved as a HybridBean.
     * Otherwise the method shows a toast and resumes scanning.
     */
    private void handleHybridQrcode(String hikResult) {

        String hybridCode;
        if (hikResult.startsWith("http") && hikResult.matches("https?://.*")) {
            playScanSound();
            Gson gson = new Gson();
            DeviceQrcodeInfo deviceQrcodeinfo = new DeviceQrcodeInfo();
            deviceQrcodeinfo.qrString = hikResult;
            HybridRespose response = new HybridRespose();
            response.code = "1000";
            response.data = deviceQrcodeinfo;
            Intent result = new Intent();
            result.putExtra("hybrid_response", gson.toJson(response));
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        hybridCode = DeviceQrcodeDecoder.buildDeviceJson(hikResult);
        if (!TextUtils.isEmpty(hybridCode)) {
            playScanSound();
            Intent result = new Intent();
            result.putExtra("hybrid_response", DeviceQrcodeDecoder.buildDeviceJson(hikResult));
            setResult(Activity.RESULT_OK, result);

            HybridBean hybridBean = new HybridBean();
            hybridBean.code = -1;
            hybridBean.requestCode = HYBRID_REQUEST_CODE;
            hybridBean.json = hybridCode;
            // Also stores the JSON, wrapped with code -1 and HYBRID_REQUEST_CODE, under
            // key_to_hybrid_json.
            SPUtil.putString("key_to_hybrid_json", new com.google.gson.Gson().toJson(hybridBean));
            finish();
        } else {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            resumeScanDelayed();
        }
    }

    /**
     * Reached from the manual-entry button in hybrid add-device mode. It returns RESULT_OK with an
     * empty DeviceQrcodeInfo and code "1001" instead of opening serial entry.
     */
    private void returnHybridCancel() {
        Gson gson = new Gson();
        DeviceQrcodeInfo deviceQrcodeinfo = new DeviceQrcodeInfo();
        HybridRespose response = new HybridRespose();
        response.code = "1001";
        response.data = deviceQrcodeinfo;
        Intent result = new Intent();
        result.putExtra("hybrid_response", gson.toJson(response));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void playScanSound() {
        SoundUtils.playSound(R.raw.notice);
    }

    /**
     * 查询设备信息后继续获取设备能力
     */
    private void showDialog() {
        // Returns without action when no device was parsed. key_is_retry_wifi_config is reset to
        // false only on a successful probe, but an error still moves on to fetchDeviceCapacity, so
        // configuration can proceed without probe data.
        if (deviceEntity == null) {
            return;
        }
        OpenSdkLinkingApi.probDeviceInfo(deviceEntity.getmSerialNoStr(), deviceEntity.getDeviceType(), new YsCallback<ProbDeviceInfoResponse>() {
            @Override
            public void onNext(ProbDeviceInfoResponse data) {
                SPUtil.put("key_is_retry_wifi_config", false);
                deviceConfigInfo.setDeviceInfo(data);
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
     * Parses the invite parameters and opens ApplyCompanyActivity. companyId, orgId, memberType
     * and inviteUserId must be numeric. A missing or non-numeric value makes valueOf throw, which
     * is caught, shown as a parse error, and followed by a scan resume.
     */
    private void handleInviteUrl(String content) {
        Map<String, String> map;
        map = DeviceQrcodeDecoder.parseQueryParams(content);
        if (map.size() > 0) {
            playScanSound();
            try {
                ARouter.getInstance().build("/workbench/ApplyCompanyActivity")
                        .withLong("companyId", Long.valueOf(map.get("companyId")))
                        .withString("logoUrl", map.get("logoUrl"))
                        .withLong("orgId", Long.valueOf(map.get("orgId")))
                        .withString("orgName", map.get("orgName"))
                        .withInt("memberType", Integer.valueOf(map.get("memberType")))
                        .withLong("inviteUserId", Long.valueOf(map.get("inviteUserId")))
                        .withString("corpId", map.get("corpId"))
                        .navigation();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("二维码解析失败");
                resumeScanDelayed();
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            resumeScanDelayed();
        }
    }

    ChooseDeviceAppDialog chooseDeviceAppDialog;

    /**
     * The confirm listener is replaced on each call. Confirming passes appData and the current
     * deviceEntity to the workbench service's toVideoEntity, then closes the scanner.
     */
    public void showChooseDeviceAppDialog(AppDataBean appData) {
        if (chooseDeviceAppDialog == null) {
            chooseDeviceAppDialog = new ChooseDeviceAppDialog(this, appData);
        }
        chooseDeviceAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                ARouterServiceProvider.provide(WorkbenchNavigator.WorkbenchService.class, "/workbench/service")
                        .toVideoEntity(appData, deviceEntity, NewBsCaptureActivity.this);
                finish();
            }
        });
        chooseDeviceAppDialog.show();
    }

    /**
     * Each lifecycle callback is relayed to RemoteView only when it exists, because the view runs
     * the camera itself.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != remoteView) {
            remoteView.onPause();
        }
    }

    /**
     * Only request code 1, the camera request, reaches the helper, which then invokes the callback
     * registered in onResume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null && requestCode == 1) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != remoteView) {
            remoteView.onResume();
        }


        // With permission held but no scanner built, the activity relaunches itself with the same
        // extras and no transition, because the view is only built in onCreate.
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            if (remoteView == null) {
                Intent intent = new Intent(this, NewBsCaptureActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
                // 不设置动画
                overridePendingTransition(0,0);
                finish();
                return;

            }
        } else {
            // Without permission, the banner and the request happen at most once per activity
            // instance.
            if (!permissionDialogShown) {
                permissionDialogShown = true;
                cameraPermissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                            cameraPermissionDialog.dismiss();
                        }



                        // A fresh instance is needed because this one skipped initScanView; its
                        // onCreate will find the permission granted.
                        Intent intent = new Intent(NewBsCaptureActivity.this, NewBsCaptureActivity.this.getClass());
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        // 不设置动画
                        overridePendingTransition(0,0);
                        finish();
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        // When the system blocks the prompt, a dialog offers the app details
                        // settings screen or cancel, and either button also dismisses the banner.
                        new EZDialog.Builder(NewBsCaptureActivity.this)
                                .setTitle("权限申请")
                                .setMessage(getResources().getString(R.string.notice_permission_camera))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                            cameraPermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        // NEW_TASK opens the settings screen in its own task.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        // A package URI for this app makes settings open its
                                        // details page.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                            cameraPermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // Ordinary denial shows the same settings prompt. After the user returns
                        // from settings, the first branch of onResume relaunches the scanner if
                        // the permission was granted.
                        new EZDialog.Builder(NewBsCaptureActivity.this)
                                .setTitle("权限申请")
                                .setMessage(getResources().getString(R.string.notice_permission_camera))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                            cameraPermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                            cameraPermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != remoteView) {
            remoteView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != remoteView) {
            remoteView.onStop();
        }
    }

    /**
     * Cancels pending resumes first so none runs against a destroyed view. It then releases the
     * sensor listener and EventBus and destroys the scanner. Finally it clears appId in memory and
     * in the hybirdAppId preference, since initData reads that preference when no appId arrives.
     */
    @Override
    protected void onDestroy() {
        resumeHandler.removeCallbacksAndMessages(null);
        unregisterSensor();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (null != remoteView) {
            remoteView.onDestroy();
        }
        appId = null;
        SPUtil.putString("hybirdAppId", "");

        if (cameraPermissionDialog != null) {
            cameraPermissionDialog.dismiss();
            cameraPermissionDialog = null;
        }
        if (settingsDialog != null) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }

    }

    /**
     * Does nothing unless both fields are set, and nulls them after unregistering so a second call
     * returns early.
     */
    private void unregisterSensor() {
        if (sensorManager == null || sensorListener == null) {
            return;
        }
        try {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
            sensorListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flashlight acts only when a scanner exists. The album button opens the picker with
     * photoRequestCode. Manual entry cancels in hybrid add-device mode, opens serial search when
     * from is 1 or appId is set, and otherwise opens it only for users whose userType is not 2.
     */
    @OnClick({R2.id.llFlashLight, R2.id.llPhotoAlbum, R2.id.llInputDeviceSerial})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llFlashLight) {// 闪光灯
            if (remoteView == null) {
                return;
            }
            if (remoteView.getLightStatus()) {
                remoteView.switchLight();
                ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
            } else {
                remoteView.switchLight();
                ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
            }
        } else if (id == R.id.llPhotoAlbum) {// 从相册选取二维码图片
            PhotoUtil.gotoPhoneFile(this, photoRequestCode);
        } else if (id == R.id.llInputDeviceSerial) {// 手动输入设备序列号
            if (isHybridAddDevice) {
                returnHybridCancel();
            } else if (from == 1 || !TextUtils.isEmpty(appId)) {
                LG.d("from==================" + from + "======appId==============" + appId);
                ARouter.getInstance().build("/linking/BsDeviceSearchActivity")
                        .withBoolean("FROM_INPUT", true)
                        .withString("APP_ID", appId)
                        .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                        .navigation();


                // Pauses continuous scanning once the serial search screen is launched; remoteView
                // must be non-null here.
                remoteView.pauseContinuouslyScan();
            } else if (CompanyData.get().userType != 2) {
                ARouter.getInstance().build("/linking/BsDeviceSearchActivity")
                        .withBoolean("FROM_INPUT", true)
                        .withString("APP_ID", appId)
                        .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                        .navigation();

                remoteView.pauseContinuouslyScan();
            } else {
                showToast(R.string.ys_workbench_add_device_qr_code_tip);
            }
        }
    }

    private void setupViews() {
    }
}
