/*
 * Runs a camera scanner built on the HMS RemoteView, and can also decode an image picked from the
 * album, then routes each decoded string by its content to QR login, joining or applying to a
 * company, a web page, a result for a hybrid caller, or adding a device. Launch extras and stored
 * values set the mode flags (hybrid add-device, hybrid scan, from, appId, captureType) that
 * handleDecode and handleScanResult read to choose a path. The result callback pauses continuous
 * scanning, and the handlers call resumeScanDelayed to restart it 2 seconds later through
 * resumeHandler. The scan view is built only in onCreate, and only when camera permission is
 * already held; otherwise onResume requests the permission and, once it is granted, relaunches the
 * activity so onCreate can build the view.
 */
package com.ys7.enterprise.qrcode.ui;

import android.Manifest;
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
import android.provider.Settings;
import android.text.TextUtils;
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
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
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
import com.ys7.enterprise.qrcode.scan.camera.CameraManager;
import com.ys7.enterprise.qrcode.utils.CaptureDisposeUtils;
import com.ys7.enterprise.qrcode.utils.DeviceQrcodeDecoder;
import com.ys7.enterprise.qrcode.view.ChooseDeviceAppDialog;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.SPUtil;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码页面
 */
@Route(path = "/qrcode/NewCaptureActivity")
public class NewCaptureActivity extends YsBaseActivity {
  private static final String LOG_TAG = "NewCaptureActivity";

  /**
   * Filled by ARouter injection in initData from the EXTRA_FROM extra. It is compared with
   * FROM_LINKING (1) to pick the linking flow, and a value of 2 hides the manual serial entry row.
   */
  @Autowired(name = "EXTRA_FROM")
  int from;
  @Autowired(name = "IS_RESCAN_HIK_DEVICE")
  boolean isRescanHikDevice;
  /**
   * When this is non-empty after injection, initData forwards straight to the device search page
   * with these four extras and finishes the scanner.
   */
  @Autowired(name = "DEVICE_SERIAL")
  String mSerialNoStr;
  @Autowired(name = "DEVICE_VERIFY_CODE")
  String mSerialVeryCodeStr;
  @Autowired(name = "DEVICE_TYPE")
  String deviceType;
  @BindView(R2.id.fl_frage_layout)
  FrameLayout frameLayout;
  /**
   * A value of 1 makes handleDecode only show the decoded text as a toast and makes handleCode use
   * its barcode failure message. Any other value runs the full routing.
   */
  @Autowired(name = "CAPTURE_TYPE")
  int captureType;
  @BindView(R2.id.ysTvFlashLight)
  YsTextView ysTvFlashLight;
  @BindView(R2.id.llFlashLight)
  LinearLayout llFlashLight;
  @BindView(R2.id.llInputDeviceSerial)
  LinearLayout llInputDeviceSerial;

  private CameraManager cameraManager;
  private boolean       isCameraStarted   = false;
  /**
   * Set on the first onResume without camera permission, so the request and its tip dialog are
   * shown at most once per activity instance.
   */
  private boolean       permissionDialogShown = false;
  /**
   * HMS scan view. It stays null until initScanView runs, which happens only when camera
   * permission is already granted in onCreate, and its null state drives the relaunch in onResume.
   */
  private RemoteView remoteView;
  int screenWidth;
  int screenHeight;
  /**
   * Side of the square scan box in dp, converted to pixels with the display density in
   * initScanView.
   */
  final int SCAN_FRAME_SIZE_DP = 240;
  private boolean isFlashLightOn;
  /**
   * Kept from onCreate so initScanView can pass it to remoteView.onCreate.
   */
  private Bundle savedState;
  private TopDialog tipDialog;
  ChooseDeviceAppDialog chooseDeviceAppDialog;
  private PermissionHelper permissionHelper;
  private static final int PERMISSION_REQUEST_CODE = 1;
  private TopDialog permissionTipDialog;
  /** 相册选择返回 */
  private int photoRequestCode = 1;
  private Uri imageUri;
  /**
   * Both flags are read from launch extras in initData. The add-device flag is checked first in
   * handleScanResult and handleDecode, so it decides the path when both are set.
   */
  private boolean isHybridScan;
  private boolean isHybridAddDevice;
  private static final int HYBRID_REQUEST_CODE = 123;
  /**
   * Path fragment that marks login or invite codes. It is set from the server config in
   * fetchInviteConfig and given a default in handleScanResult while it is still empty.
   */
  private String downloadPageUrl;
  private SensorManager sensorManager;
  private SensorEventListener sensorListener;
  /**
   * Last device parsed from a scanned code, shared by addDevice, showDialog and the choose-app
   * dialog.
   */
  private DeviceEntity deviceEntity;
  /**
   * Taken from the launch Uri's appId query parameter, falling back to the stored hybirdAppId
   * preference. A value of "-1" routes scans to handleTwoDimensionalCode, and onDestroy clears
   * both copies.
   */
  private String appId;
  private Intent intent;
  private static final float UNUSED_FLOAT_VALUE = 10f;
  private static final long RESTART_DELAY_MS = 1000L;


  @Override protected int provideLayoutId() {
    return R.layout.ys_new_qrcode_capture_activity;
  }

  @Override protected boolean registerEventBus() {
    return true;
  }



  /**
   * Routes a decoded non-empty string, with checks running in order so the first match wins.
   * Hybrid add-device mode goes to handleHybridScan, and plain hybrid scan returns the raw text as
   * the hybrid_response result. After those come login/invite links, company-invite links under
   * the current API host, allowed web links, and finally device codes.
   */
  private void handleScanResult(String deviceSerialNo) {
    if(isHybridAddDevice){
      handleHybridScan(deviceSerialNo);
      return;
    }
    if (isHybridScan) {
      Intent data = new Intent();
      data.putExtra("hybrid_response", deviceSerialNo);
      setResult(RESULT_OK, data);
      finish();
      return;
    }
    LG.d(LOG_TAG, "handleDecode = " + deviceSerialNo);
    // A scan that arrives before fetchInviteConfig has answered, or after it returned no usable
    // URL, is matched against this default fragment.
    if (TextUtils.isEmpty(downloadPageUrl)) {
      downloadPageUrl = "/0tgzh";
    }
    LG.d(LOG_TAG, "handleDecode = " + HttpCache.getInstance().getHost() + "/h5/web/wx/invite");
    // Login and invite codes are recognized by the download-page fragment or the custom download
    // page path appearing anywhere in the text.
    if (deviceSerialNo.contains(downloadPageUrl)
            || deviceSerialNo.contains("/h5/custom-download.html")) {
      handleLoginOrInviteCode(deviceSerialNo);
    } else if (deviceSerialNo.startsWith(HttpCache.getInstance().getHost() + "/h5/web/wx/invite")) {
      handleCompanyInvite(deviceSerialNo);
    } else if (YsCoreSDK.getInstance().isDebug() && deviceSerialNo.startsWith("http") && !deviceSerialNo.contains(
            "partner-vendor.example") && !deviceSerialNo.contains("service.app-host.example/mobile") || deviceSerialNo.startsWith(
            "appscheme")
            || deviceSerialNo.startsWith("http") && (isHostOf(deviceSerialNo, "partner-site.example") || isHostOf(deviceSerialNo,
            "app-host.example") && !deviceSerialNo.contains("service.app-host.example/mobile"))) {
      openWebPage(deviceSerialNo);
    } else {
      // Everything else, including plain serial text, is treated as a device code.
      handleDeviceQrcode(deviceSerialNo);
    }
  }

  private static boolean isHostOf(String url, String domain) {
    Uri uri = Uri.parse(url);
    String authority = uri.getEncodedAuthority();
    String host = uri.getHost();
    if (authority == null || host == null || authority.indexOf('\\') >= 0) {
      return false;
    }
    host = host.toLowerCase(Locale.ROOT);
    return host.equals(domain) || host.endsWith("." + domain);
  }

  /**
   * Opens the link in the hybrid web page and closes the scanner. The delayed resume is still
   * posted, and onDestroy removes it if the activity is destroyed first.
   */
  private void openWebPage(String deviceSerialNo) {
    playNoticeSound();
    ARouter.getInstance()
            .build("/hybrid/YsWebActivity")
            .withString("URL", deviceSerialNo)
            .navigation();
    finish();
    resumeScanDelayed();
  }

  /**
   * A uuid parameter opens QR login and an inviteCode opens company joining; uuid is checked
   * first, and both paths finish the scanner. Parameters with neither key fall through to a resume
   * with no toast, while an empty parameter map shows the unrecognized-code toast first.
   */
  private void handleLoginOrInviteCode(String deviceSerialNo) {
    LG.d(LOG_TAG, "handleDecode = true");
    Map<String, String> map = DeviceQrcodeDecoder.parseQueryParams(deviceSerialNo);
    if (map.size() > 0) {
      playNoticeSound();
      if (map.containsKey("uuid")) {
        ARouter.getInstance().build("/workbench/QrLoginActivity").withString("uuid", map.get("uuid")).withString("from", map.get("from")).navigation();
        finish();
        return;
      } else if (map.containsKey("inviteCode")) {
        try {
          ARouter.getInstance()
                  .build("/workbench/JoinCompanyActivity")
                  .withString("inviteCode", map.get("inviteCode"))
                  .withString("companyName", map.get("companyName"))
                  .withString("logoUrl", map.get("logoUrl"))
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
    resumeScanDelayed();
  }

  /**
   * Rejects http links other than the vendor and service-mobile ones. Otherwise it parses a device
   * entity, and when parsing fails the raw text becomes the serial, so any non-empty input yields
   * an entity. Users whose CompanyData userType is 2 get a tip instead; everyone else goes to
   * addDevice with type 2, which queries the device through showDialog.
   */
  private void handleDeviceQrcode(String deviceSerialNo) {
    if (deviceSerialNo.startsWith("http") && !deviceSerialNo.contains("partner-vendor.example")
            && !deviceSerialNo.contains("service.app-host.example/mobile")) {
      showToast(R.string.ys_unable_identify_qr_code_tip);
      resumeScanDelayed();
    } else {
      deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(deviceSerialNo);
      if (deviceEntity == null && !TextUtils.isEmpty(deviceSerialNo)) {
        deviceEntity = new DeviceEntity();
        deviceEntity.setmSerialNoStr(deviceSerialNo);
      }
      if (deviceEntity != null) {
        if (CompanyData.get().userType != 2) {
          playNoticeSound();
          addDevice(deviceSerialNo, 2);
        } else {
          showToast(R.string.ys_workbench_add_device_qr_code_tip);
          resumeScanDelayed();
        }
      } else {
        showToast(R.string.ys_unable_identify_qr_code_tip);
        resumeScanDelayed();
      }
    }
  }

  /**
   * Used for the linking flow and for an appId of "-1" (see handleDecode). appscheme links open in
   * the web page and foreign http links are rejected. Anything else must parse as a device entity
   * and then goes to addDevice with type 1, which opens device search. Unlike handleDeviceQrcode
   * there is no raw-serial fallback, and the resume is scheduled after both outcomes.
   */
  private void handleTwoDimensionalCode(String deviceSerialNo) {
    if (deviceSerialNo.startsWith("appscheme")) {
      playNoticeSound();
      ARouter.getInstance()
             .build("/hybrid/YsWebActivity")
             .withString("URL", deviceSerialNo)
             .navigation();
      finish();
    } else if (deviceSerialNo.startsWith("http") && !deviceSerialNo.contains("partner-vendor") && !deviceSerialNo.contains(
        "service.app-host.example/mobile")) {
      showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
      resumeScanDelayed();
    } else {
      deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(deviceSerialNo);
      if (deviceEntity != null) {
        addDevice(deviceSerialNo, 1);
      } else {
        showToast(R.string.ys_unable_identify_qr_code_tip);
      }
      resumeScanDelayed();
    }
  }

  /**
   * Created on the main thread with the activity, so the posted resumes run there. onDestroy
   * clears it so no resume runs after teardown.
   */
  private final Handler resumeHandler = new Handler();

  /**
   * Undoes the pauseContinuouslyScan done in the result callback 2000 ms later, so the same code
   * is not decoded again while a toast or request is in flight.
   */
  private void resumeScanDelayed() {
    resumeHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        remoteView.resumeContinuouslyScan();
      }
    }, 2000);
  }

  /**
   * companyId, orgId, memberType and inviteUserId must be numbers. A missing or non-numeric one
   * makes Long.valueOf or Integer.valueOf throw, which is caught, reported with a toast, and
   * followed by a resume.
   */
  private void handleCompanyInvite(String deviceSerialNo) {
    Map<String, String> map = DeviceQrcodeDecoder.parseQueryParams(deviceSerialNo);
    if (map.size() > 0) {
      playNoticeSound();
      try {
        ARouter.getInstance()
               .build("/workbench/ApplyCompanyActivity")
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

  /**
   * Returns a JSON hybrid_response to the caller and finishes. An http or https URL is wrapped as
   * HybridRespose code "1000" with the text in qrString. Other text must convert through
   * DeviceQrcodeDecoder.buildDeviceJson; that JSON goes into the result and is also stored under
   * key_to_hybrid_json as a HybridBean with requestCode 123, the value of HYBRID_REQUEST_CODE.
   * Empty JSON keeps the scanner open and resumes.
   */
  private void handleHybridScan(String deviceSerialNo) {
    //URL
    if (deviceSerialNo.startsWith("http") && deviceSerialNo.matches("https?://.*")) {
      playNoticeSound();
      Gson gson = new Gson();
      DeviceQrcodeInfo info = new DeviceQrcodeInfo();
      info.qrString = deviceSerialNo;
      HybridRespose hybridRespose = new HybridRespose();
      hybridRespose.code = "1000";
      hybridRespose.data = info;
      Intent data = new Intent();
      data.putExtra("hybrid_response", gson.toJson(hybridRespose));
      setResult(RESULT_OK, data);
      finish();
    } else {
      String s = DeviceQrcodeDecoder.buildDeviceJson(deviceSerialNo);
      if (!TextUtils.isEmpty(s)) {
        playNoticeSound();

        Intent data = new Intent();
        data.putExtra("hybrid_response", DeviceQrcodeDecoder.buildDeviceJson(deviceSerialNo));
        setResult(RESULT_OK, data);

        HybridBean hybridBean = new HybridBean();
        hybridBean.code = RESULT_OK;
        hybridBean.requestCode = 123;
        hybridBean.json = s;
        SPUtil.putString("key_to_hybrid_json", new Gson().toJson(hybridBean));
        finish();
      } else {
        showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
        resumeScanDelayed();
      }

    }


  }


  /**
   * Shared end point for camera and album results. It first dismisses the waiting dialog that the
   * album path shows, and a null value only shows a toast whose text depends on captureType.
   */
  public void handleCode(String originalValue) {
    dismissWaitingDialog();

    if (originalValue == null) {
      if (1 == captureType) {
        showToast("无法识别条形码");
      } else {
        showToast("无法识别二维码");
      }
    } else {
      handleDecode(originalValue, null);
    }

  }

  /**
   * Empty text only schedules a resume, and with captureType 1 the text is just shown as a toast.
   * Otherwise the linking flow, or an appId of "-1", uses handleTwoDimensionalCode unless hybrid
   * add-device mode is on, and every other case uses handleScanResult.
   */
  public void handleDecode(String deviceSerialNo, Bitmap barcode) {
    if (TextUtils.isEmpty(deviceSerialNo)) {
      resumeScanDelayed();
      return;
    }
    if (1 != captureType) {
      if ((from == NewCaptureActivity.FROM_LINKING || TextUtils.equals(appId, "-1")) && !isHybridAddDevice) {
        handleTwoDimensionalCode(deviceSerialNo);
      } else {
        handleScanResult(deviceSerialNo);
      }
    } else {
      showToast(deviceSerialNo);
    }
  }

  private void initEmpty() {

  }


  @Override protected void initData() {
    // Injection must come first because every check below reads the injected fields.
    ARouter.getInstance().inject(this);
    // finish() does not return, so the rest of this method still runs after the forward to device
    // search.
    if (!TextUtils.isEmpty(mSerialNoStr)) {
      ARouter.getInstance()
             .build("/linking/DeviceSearchActivity")
             .withString("DEVICE_SERIAL", mSerialNoStr)
             .withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr)
             .withString("DEVICE_TYPE", deviceType)
             .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
             .navigation();
      finish();
    }
    isHybridAddDevice = getIntent().getBooleanExtra("EXTRA_HYBRID_ADD_DEVICE", false);
    isHybridScan = getIntent().getBooleanExtra("EXTRA_HYBRID_SCAN", false);
    permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    // The manual serial row is hidden in plain hybrid scan mode and when from is 2. It stays
    // visible otherwise, including in hybrid add-device mode, where clicking it returns code 1001.
    if (isHybridScan) {
      llInputDeviceSerial.setVisibility(View.GONE);
    } else {
      if (from == 2) {
        llInputDeviceSerial.setVisibility(View.GONE);
      } else {
        llInputDeviceSerial.setVisibility(View.VISIBLE);
      }
    }
    if (getIntent().getData()!=null){
      appId = getIntent().getData().getQueryParameter("appId");
    }
    // appId from the launch Uri takes precedence; the stored preference is only a fallback and is
    // cleared again in onDestroy.
    if(TextUtils.isEmpty(appId)){
      appId = SPUtil.getString("hybirdAppId","");
      LG.d("CaptureActivity hybirdAppId=============="+appId);
    }

  }

  private void playNoticeSound() {
    SoundUtils.playSound(R.raw.notice);
  }

  /**
   * Views must be bound before the flash label is set. The invite config request started last
   * fills downloadPageUrl.
   */
  @Override protected void initView() {
    ButterKnife.bind(this);
    initFlashLightState();
    initEmpty();
    fetchInviteConfig();
  }

  /**
   * Handles only a successful album pick. The image is decoded in photo mode and only the first
   * result with a non-empty value is used. No result, or an IOException while loading the bitmap,
   * dismisses the waiting dialog and shows the unrecognized-code toast.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);


    if (resultCode == RESULT_OK && requestCode == photoRequestCode) {
      showWaitingDialog(null);
      Bitmap bitmap = null;
      try {
        //接收传递的图片（Uri）
        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
        //解码器配置，使用 bitmap
        HmsScanAnalyzerOptions options =
                new HmsScanAnalyzerOptions.Creator()
                .setPhotoMode(true)
                .create();
        //调用识别接口，构造 bitmap 对象进行解码
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this,
                bitmap,
                options);
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
          HmsScanBase hmsScan = hmsScans[0];
          String result = hmsScan.getOriginalValue();
          handleCode(hmsScan.getOriginalValue());
        } else {
          dismissWaitingDialog();
          showToast("无法识别二维码");
        }
      } catch (IOException e) {
        e.printStackTrace();
        dismissWaitingDialog();
        showToast("无法识别二维码");
      }

    }

  }

  /**
   * Builds the scan view only when camera permission is already granted; otherwise remoteView
   * stays null and onResume asks for the permission.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedState  = savedInstanceState;

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    permissionHelper = new PermissionHelper(
      this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
      initScanView();
    }
  }

  @Override protected void onDestroy() {
    // Pending resumes are removed first so none can reach the remote view after
    // remoteView.onDestroy.
    resumeHandler.removeCallbacksAndMessages(null);
    unregisterSensor();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
    if (remoteView != null) remoteView.onDestroy();
    appId = null;
    // Resets the stored hybirdAppId so the next scanner launch does not inherit it.
    SPUtil.putString("hybirdAppId","");

    if (permissionTipDialog != null) {
      permissionTipDialog.dismiss();
      permissionTipDialog = null;
    }
    if (tipDialog != null) {
      tipDialog.dismiss();
      tipDialog = null;
    }

  }

  /**
   * Closes the scanner when a QrLoginEvent is posted, with delivery on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(QrLoginEvent event) {
    finish();
  }

  @Override protected void onPause() {
    super.onPause();
    if (remoteView != null) remoteView.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (null != permissionHelper && requestCode == PERMISSION_REQUEST_CODE) {
      permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if(remoteView != null) remoteView.onResume();
    // With permission granted but no scan view, the activity relaunches itself with the same
    // extras and no animation, because the view is built only in onCreate. Without permission, the
    // request runs once per instance, guarded by permissionDialogShown, with a tip dialog shown on
    // top.
    if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
      // 只有remoteView没创建时，重新加载页面，重新创建view
      if (remoteView == null) {
        Intent intent = new Intent(this, NewCaptureActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
      }
    } else {

      // 请求权限
      if (!permissionDialogShown) {
        permissionDialogShown = true;
        permissionTipDialog =  TopDialog.show(this, getResources().getString(R.string.permission_camera_title),getResources().getString(R.string.permission_camera_desc));
        // Both denial callbacks offer the same non-cancelable dialog leading to this app's
        // settings page, and either button dismisses the tip dialog. A grant relaunches the
        // activity the same way as above so onCreate can build the scan view.
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
          @Override
          public void onIndividualPermissionGranted(String[] grantedPermissions) {
          }
          @Override
          public void onPermissionDenied() {
            new EZDialog.Builder(NewCaptureActivity.this)
                    .setTitle("权限申请")
                    .setMessage(getResources().getString(R.string.notice_permission_camera))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        if (permissionTipDialog != null && permissionTipDialog.isShowing()){permissionTipDialog.dismiss();}
                        dialog.dismiss();
                        // 打开当前应用的设置页面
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
                        if (permissionTipDialog != null && permissionTipDialog.isShowing()){permissionTipDialog.dismiss();}
                        dialog.dismiss();
                      }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
          }
          @Override
          public void onPermissionDeniedBySystem() {
            new EZDialog.Builder(NewCaptureActivity.this)
                    .setTitle("权限申请")
                    .setMessage(getResources().getString(R.string.notice_permission_camera))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        if (permissionTipDialog != null && permissionTipDialog.isShowing()){permissionTipDialog.dismiss();}
                        dialog.dismiss();
                        // 打开当前应用的设置页面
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
                        if (permissionTipDialog != null && permissionTipDialog.isShowing()){permissionTipDialog.dismiss();}
                        dialog.dismiss();
                      }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
          }
          @Override
          public void onPermissionGranted() {
            if (permissionTipDialog != null && permissionTipDialog.isShowing()){permissionTipDialog.dismiss();}
            // 如果权限已被授予，则重新加载页面，重新创建view
            Intent intent = new Intent(NewCaptureActivity.this, NewCaptureActivity.this.getClass());
            intent.putExtras(getIntent());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
          }
        });
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if(remoteView != null) remoteView.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    if(remoteView != null) remoteView.onStop();
  }
  /**
   * One ButterKnife handler for three views, told apart by id.
   */
  @OnClick({R2.id.llFlashLight, R2.id.llPhotoAlbum, R2.id.llInputDeviceSerial})
  public void onViewClicked(View view) {
    int i = view.getId();
    if (i == R.id.llFlashLight) {
      if (remoteView == null) {
        return;
      }
      // The label resource is chosen from the light status read before switchLight is called.
      if (remoteView.getLightStatus()) {
        remoteView.switchLight();
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
      } else {
        remoteView.switchLight();
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
      }
    } else if (i == R.id.llPhotoAlbum) {
      PhotoUtil.gotoPhoneFile(this, photoRequestCode);
    } else if (i == R.id.llInputDeviceSerial) {
      // In hybrid add-device mode the row returns code 1001 instead of opening manual entry.
      // Otherwise the linking flow or a non-empty appId goes to device search in input mode, and
      // the remaining users go to manual serial entry unless their userType is 2.
      if (isHybridAddDevice) {
        finishWithHybridResponse();
      } else {
        if (from == FROM_LINKING || !TextUtils.isEmpty(appId)) {
          LG.d("from==================" + from + "======appId==============" + appId);
          ARouter.getInstance().build("/linking/DeviceSearchActivity")
                  .withBoolean("FROM_INPUT", true)
                  .withString("APP_ID", appId)
                  .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                  .navigation();
        } else {
          if (CompanyData.get().userType != 2) {
            ARouter.getInstance()
                    .build("/workbench/EnterDeviceSerialActivity")
                    .navigation();
          } else {
            showToast(R.string.ys_workbench_add_device_qr_code_tip);
          }
        }
      }
    }
  }

  /**
   * Resets the flash state and label; fetchInviteConfig calls it in both outcomes.
   */
  public void restartPreviewAfterDelay(long delayMS) {
    resetFlashLightState();
  }

  /**
   * Returns an empty DeviceQrcodeInfo with code "1001" as the hybrid_response JSON, then closes
   * the scanner.
   */
  private void finishWithHybridResponse() {
    Gson gson = new Gson();
    DeviceQrcodeInfo info = new DeviceQrcodeInfo();
    HybridRespose hybridRespose = new HybridRespose();
    hybridRespose.code = "1001";
    hybridRespose.data = info;
    Intent data = new Intent();
    data.putExtra("hybrid_response", gson.toJson(hybridRespose));
    setResult(RESULT_OK, data);
    finish();
  }

  public void showChooseDeviceAppDialog(AppDataBean appData) {
    // The dialog is created once, with the first appData passed, and then reused. The confirm
    // listener is replaced on each call and hands appData and the current deviceEntity to the
    // workbench service before finishing.
    if (chooseDeviceAppDialog == null)
      chooseDeviceAppDialog = new ChooseDeviceAppDialog(this, appData);

    chooseDeviceAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
      @Override public void OnComfirm() {
        ARouterServiceProvider.provide(WorkbenchNavigator.WorkbenchService.class, "/workbench/service")
                              .toVideoEntity(appData, deviceEntity, NewCaptureActivity.this);
        finish();
      }
    });
    chooseDeviceAppDialog.show();
  }



  /**
   * Shows the waiting dialog, then branches on the captureType parameter, which hides the field of
   * the same name.
   */
  public void addDevice(final String deviceSerialNo, final int captureType) {
    showWaitingDialog(null);
    if(TextUtils.equals("1", "2")){
      AddTypeQueryRequest addTypeQueryRequest = new AddTypeQueryRequest();
      addTypeQueryRequest.setDeviceSerial(deviceEntity.getmSerialNoStr());
      DeviceApi.equipmentIsolationQuery(addTypeQueryRequest, new YsCallback<BaseResponse<EquipmentIsolation>>() {
        @Override
        public void onError(Throwable e) {
          super.onError(e);
          dismissWaitingDialog();
          ErrorDealer.toastError(e);
          resumeScanDelayed();
        }

        @Override
        public void onNext(BaseResponse<EquipmentIsolation> response) {
          dismissWaitingDialog();
          if(response.succeed()){
            if(response.data.addType == 0){
              showToast("无法添加该设备，请向您的供应商进行确认");
            }else {
              if (captureType == 1) {
                if(!DeviceQrcodeDecoder.decodeAndOpenSearch(deviceSerialNo,appId,NewCaptureActivity.this.isRescanHikDevice)){
                  showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
                  resumeScanDelayed();
                }else {
                  finish();
                }
              } else {
                showDialog();
              }
            }
          }else {
            showToast(response.msg);
          }
          resumeScanDelayed();
        }
      });
    }else {
      // Type 1 passes the text, appId and isRescanHikDevice to
      // DeviceQrcodeDecoder.decodeAndOpenSearch and finishes when it returns true. Type 2 goes to
      // showDialog, whose callbacks dismiss the waiting dialog.
      if (captureType == 1) {
        if(!DeviceQrcodeDecoder.decodeAndOpenSearch(deviceSerialNo,appId,this.isRescanHikDevice)){
          showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
          resumeScanDelayed();
        }else {
          finish();
        }
      } else {
        showDialog();
      }
    }

  }


  private void showDialog(){
    // A null entity returns at once, before any request is made.
    if (deviceEntity == null){
      return;
    }
    // Asks the server about deviceEntity's serial and device type. Either way the waiting dialog
    // closes and scanning resumes after the delay, and a response is handed with the entity to
    // CaptureDisposeUtils.dispose for the next step.
    OpenSdkLinkingApi.probDeviceInfo(deviceEntity.getmSerialNoStr(),
            deviceEntity.getDeviceType(),
            new YsCallback<ProbDeviceInfoResponse>() {
              @Override
              public void onNext(ProbDeviceInfoResponse response) {
                dismissWaitingDialog();
                resumeScanDelayed();
                CaptureDisposeUtils.dispose(NewCaptureActivity.this, response,deviceEntity);
              }
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                showToast("请求异常");
                dismissWaitingDialog();
                resumeScanDelayed();
              }
            });
  }

  private void unregisterSensor(){
    // The fields are nulled after unregistering, so a second call does nothing; an exception is
    // only printed.
    if (sensorManager!=null && sensorListener!=null){
      try{
        sensorManager.unregisterListener(sensorListener);
        sensorManager = null;
        sensorListener = null;
      }catch (Exception e){
        e.printStackTrace();
      }
    }
  }

  /**
   * 初始化扫码的视图
   */
  private void initScanView() {
    float density = getResources().getDisplayMetrics().density;
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    screenHeight = getResources().getDisplayMetrics().heightPixels;

    Rect scanFrameRect = new Rect();

    // The box is centred and 240 dp square, and the pixel size is cast to int before halving.
    // Example at density 3 on a 1080 x 2340 screen: 240 x 3 = 720, half of that is 360, giving
    // left 180, right 900, top 810 and bottom 1530.
    scanFrameRect.left = screenWidth / 2 - (int) (density * SCAN_FRAME_SIZE_DP) / 2;
    scanFrameRect.right = screenWidth / 2 + (int) (density * SCAN_FRAME_SIZE_DP) / 2;
    scanFrameRect.top = screenHeight / 2 - (int) (density * SCAN_FRAME_SIZE_DP) / 2;
    scanFrameRect.bottom = screenHeight / 2 + (int) (density * SCAN_FRAME_SIZE_DP) / 2;

    // Only QR codes inside the box above are recognized.
    remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(scanFrameRect)
            .setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build();
    remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
      @Override
      public void onVisibleChanged(boolean b) {
      }
    });
    remoteView.setOnResultCallback(new OnResultCallback() {
      @Override
      public void onResult(HmsScan[] hmsScans) {
        //判断是否有识别结果
        if (hmsScans != null && hmsScans.length>0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
          // Continuous scanning is paused before handling so one code is processed once.
          // resumeScanDelayed restarts it, and paths that finish the activity leave it paused.
          remoteView.pauseContinuouslyScan();
          LogUtils.log("tag", hmsScans.toString());
          handleCode(hmsScans[0].getOriginalValue());
        }
      }
    });
    // remoteView.onCreate runs with the saved state before the view is added. Its other lifecycle
    // calls are forwarded from onStart, onResume, onPause, onStop and onDestroy.
    remoteView.onCreate(savedState);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    frameLayout.addView(remoteView, params);
  }

  private void resetFlashLightState() {
    isFlashLightOn = false;
    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
  }

  private void initFlashLightState() {
    isFlashLightOn = false;
    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
  }

  /**
   * Value of from that selects the linking flow in handleDecode and in the input row click.
   */
  private static final int FROM_LINKING = 1;

  /**
   * 获取邀请配置信息
   */
  private void fetchInviteConfig() {
    // On success the data string is parsed as WebConfigBean, and its web_downloadpage_url replaces
    // downloadPageUrl. A failed or empty response only shows a toast, leaving handleScanResult to
    // fall back to its default fragment.
    OrganizationApi.getInviteConfig(new YsCallback<BaseResponse<String>>() {
      @Override public void onError(Throwable e) {
        super.onError(e);
        ErrorDealer.toastError(e);
        restartPreviewAfterDelay(RESTART_DELAY_MS);
      }

      @Override public void onNext(BaseResponse<String> response) {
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

}
