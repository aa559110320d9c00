/*
 * Hosts a web page in a DWebView and gives its scripts native features: org and device pickers,
 * scanning, photo capture and gallery selection, sharing, local storage, downloads, payments and
 * jumps to native screens. initView binds the views, configures WebSettings and both web clients,
 * creates the presenter and builds three PermissionHelpers. initData then applies the
 * ARouter-injected arguments, registers the bridge objects and either loads mUrl or passes an
 * ezvizsaas URI to the presenter. Bridge calls whose answer arrives later start an activity for
 * result and park a HybridCallBack in the one shared callBack field, which onActivityResult or a
 * push event completes, so only the most recent waiting call gets its answer. Page file-input
 * requests wait in filePathCallback or filePathsCallback until a picker result, or
 * resetFileCallbacks, answers them.
 */
package com.ys7.enterprise.hybird.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ez.stream.LogUtil;
import com.google.gson.Gson;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.AppIntoBackgroundEvent;
import com.ys7.enterprise.core.event.AppManagerRefreshEvent;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.event.CurrentCompanyRefreshEvent;
import com.ys7.enterprise.core.event.HomeAppRefreshEvent;
import com.ys7.enterprise.core.event.PushMessageEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.router.iot_program.IoTDeviceModel;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.core.router.pay.PayNavigator;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;
import com.ys7.enterprise.core.ui.BaseActivity;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.BitmapUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.PhotoUtil;
import com.ys7.enterprise.core.util.UrlSplitUtils;
import com.ys7.enterprise.core.util.WeixinUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.request.app.AppMsgListRequest;
import com.ys7.enterprise.http.request.app.HybridBean;
import com.ys7.enterprise.http.request.app.StopServiceRemindRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.H5Data;
import com.ys7.enterprise.http.response.LinkInfo;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.ScenarioInfo;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.PermissionResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.hybird.H5ConstantHolder;
import com.ys7.enterprise.hybird.R;
import com.ys7.enterprise.hybird.R2;
import com.ys7.enterprise.hybird.bean.ChoosePictureBean;
import com.ys7.enterprise.hybird.bean.ComposeBlank;
import com.ys7.enterprise.hybird.bean.OpenLivePlayBean;
import com.ys7.enterprise.hybird.bean.WXMinProgramBean;
import com.ys7.enterprise.hybird.bridge.BleBridge;
import com.ys7.enterprise.hybird.bridge.RNH5Bridge;
import com.ys7.enterprise.hybird.dsbridge.CompletionHandler;
import com.ys7.enterprise.hybird.dsbridge.DWebView;
import com.ys7.enterprise.hybird.ui.contract.YsWebViewContract;
import com.ys7.enterprise.hybird.ui.presenter.YsWebViewPresenter;
import com.ys7.enterprise.hybird.ui.view.ShareChooseDialog;
import com.ys7.enterprise.hybird.util.PackageUtil;
import com.ys7.enterprise.hybird.util.ShareUtil;
import com.ys7.enterprise.hybird.util.ShortCutUtil;
import com.ys7.enterprise.hybird.util.WebLoadEvent;
import com.ys7.enterprise.iot_linking.EZIoTLinking;
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo;
import com.ys7.enterprise.privacy.PrivacyResolver;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.util.Base64;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View side of YsWebViewContract: the presenter reaches back through callJsFunction,
 * reloadPage, refresh, finish and asFragment, and the fragment forwards URI handling, token
 * refresh, downloads and photo naming to the presenter.
 */
public class YsHybridFragment extends YsBaseFragment implements YsWebViewContract.View {
    public static final String TAG = "YsHybridFragment";

    /**
     * Permission request codes. onRequestPermissionsResult gives each PermissionHelper only the
     * result carrying its own code, so these values must stay distinct. The shortcut code is
     * handled directly in that method's switch rather than by a helper.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 4;
    private static final int REQUEST_CODE_SHORTCUT_PERMISSION = 2;
    private static final int REQUEST_CODE_CAMERA_STORAGE_PERMISSION = 3;
    /**
     * ButterKnife fields are bound in initView; every view field is null until then, so nothing
     * that touches them may run before initView.
     */
    @BindView(R2.id.ysBack)  YsTextView ysBack;
    @BindView(R2.id.ysHybirdShare)  YsTextView ysHybirdShare;
    @BindView(R2.id.titleText)  TextView titleText;
    @BindView(R2.id.webView)
    DWebView webView;
    @BindView(R2.id.prev_title)
    TextView prevTitle;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.llAppDetailMain)
    LinearLayout llAppDetailMain;
    @BindView(R2.id.layoutMoreFunc)
    LinearLayout layoutMoreFunc;
    @BindView(R2.id.llErrorPage)
    View llErrorPage;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R2.id.llShortCutMain)
    LinearLayout llShortCutMain;
    @BindView(R2.id.llAppBuyMain)
    LinearLayout llAppBuyMain;
    @BindView(R2.id.ivRefresh)
    View ivRefresh;
    @BindView(R2.id.llRightButton)
    LinearLayout llRightButton;
    @BindView(R2.id.llServiceAuthority)
    LinearLayout llServiceAuthority;
    /**
     * Assigned only in setPresenter. Nothing else in this class stores the YsWebViewPresenter
     * built in initView, so every presenter call relies on setPresenter having been called by
     * then.
     */
    YsWebViewContract.Presenter presenter;

    /**
     * Starts as the ARouter "URL" argument, falls back to the launching intent's "url" query
     * parameter in initData, and is replaced by the WebView's current URL on every
     * onReceivedTitle. Bridge checks through presenter.isTrustedUrl, share links and reloadPage
     * all read it, so they follow the page the user has navigated to rather than the first page.
     */
    @Autowired(name = "URL")
    String mUrl;
    @Autowired(name = "hide_left")
    boolean hideLeft;
    @Autowired(name = "TITLE")
    String titleContent;
    @Autowired(name = "SHOW_REFRESH")
    boolean showRefresh;
    @Autowired(name = "IS_APPLICATION")
    boolean isApplication;
    @Autowired(name = "HIDE_TITLE")
    boolean hideTitle;
    @Autowired(name = "FIT_SYSTEM")
    boolean fitSystem;
    @Autowired(name = "CAN_SHARE")
    boolean canShare;
    @Autowired(name = "IS_IFTTT")
    boolean isIfttt;
    /**
     * When non-null, this marks the page as an app page: it shows the right-hand menu, enables
     * load reporting through webLoadEvent, answers getAppId and getSAK, and its appLogo is
     * downloaded for shortcuts.
     */
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;
    /**
     * Written by the background thread started in initData; addShortcut reads it as is, so a
     * shortcut made before the download finishes, or after it fails, gets a null icon.
     */
    Bitmap appIconBitmap = null;
    @Autowired(name = "IS_YS_PAGE")
    boolean isYsPage;
    /**
     * The activity's android.R.id.content frame. Full-screen video views are added here, not to
     * the fragment layout, so they cover the whole window.
     */
    FrameLayout contentFrame;
    /**
     * Single-Uri callback used by the legacy openFileChooser paths; filePathsCallback below holds
     * the Uri[] callback from onShowFileChooser. Each must be answered once and then cleared, by
     * onFileSelected, onFilesSelected or resetFileCallbacks.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * Filled in initData with the token, BLE and RN bridges in that order; getBridgeMethods
     * reflects over this list to report every method name to the page.
     */
    private final List<Object> bridges = new ArrayList<>();
    /**
     * Created lazily on the first onPageStarted with the appDataBean of that moment, then reused
     * for all later loads.
     */
    private WebLoadEvent webLoadEvent;
    private PermissionHelper cameraPermissionHelper;
    /**
     * Explanation dialogs shown while a system permission prompt is pending; the permission
     * callbacks dismiss them when the user decides.
     */
    TopDialog cameraPermissionDialog;
    private PermissionHelper storagePermissionHelper;
    private PermissionHelper cameraStoragePermissionHelper;
    TopDialog storagePermissionDialog;
    private BleBridge bleBridge;
    /**
     * Built on the first showPhotoChooser call and reused afterwards; its listener keeps the
     * FileChooserParams captured on that first call.
     */
    private ChoosePhotoTypeDialog choosePhotoDialog;
    /**
     * Filled by loadAppDetail and loadScenarioInfo respectively and passed to ShareUtil; they stay
     * null until those requests succeed.
     */
    private AppDataBean appDetail;
    private ShareChooseDialog shareDialog;
    private ScenarioInfo scenarioInfo;//场景
    /**
     * Both receivers are created together in registerReceivers and released in unregisterReceivers
     * during onDestroy.
     */
    private BroadcastReceiver deviceAddedReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * One shared slot for the pending bridge answer. Every bridge call that waits for a result
     * overwrites it, so starting a second such call before the first returns makes the first one's
     * JavaScript handler never complete.
     */
    HybridCallBack callBack;
    /**
     * Taken from the "appId" query parameter of URLs passing through shouldOverrideUrlLoading;
     * getAppId returns it when appDataBean is null.
     */
    private String appIdParam;
    /**
     * Activity request codes matched in onActivityResult. REQUEST_CODE_SCAN is public so other
     * code can refer to the same value.
     */
    private static final int REQUEST_CODE_ADD_DEVICE = 123;
    private static final int REQUEST_CODE_ORG_TREE = 124;
    private static final int REQUEST_CODE_APP_MANAGER = 125;
    public static final int REQUEST_CODE_SCAN = 126;
    private static final int REQUEST_CODE_SCAN_CUSTOM = 127;
    private static final int REQUEST_CODE_MATISSE = 128;
    private static final int REQUEST_CODE_PHOTOGRAPH = 129;
    private static final int REQUEST_CODE_PICK_PHOTO = 121;
    private static final int REQUEST_CODE_TAKE_PHOTO = 122;
    /**
     * File name from presenter.createPhotoName for the selectMediaResourceFromNative camera flow;
     * onActivityResult resolves it with ImageUtil.getPicturePath under REQUEST_CODE_PHOTOGRAPH.
     */
    private String pendingPhotoPath = "";

    /**
     * Routes title-bar and more-menu clicks by view id. Opening the more menu hides the back
     * button and closing it shows the button again, so each branch that leaves the menu also
     * restores ysBack.
     */
    @OnClick({R2.id.ivRefresh, R2.id.ysHybirdAppClose, R2.id.ysHybirdAppMore, R2.id.ysBack, R2.id.llAppDetail, R2.id
            .llAppBuy, R2.id.ysHybirdShare, R2.id.llShade, R2.id.llShortCut, R2.id.tvRetry, R2.id.llServiceAuthorityClickView})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ysHybirdAppMore) {
            // isShown is read again after setVisibility, so the back button takes the opposite of
            // the menu's new state: opening the menu hides back, closing it shows back.
            layoutMoreFunc.setVisibility(layoutMoreFunc.isShown() ? View.GONE : View.VISIBLE);
            ysBack.setVisibility(layoutMoreFunc.isShown() ? View.GONE : View.VISIBLE);
        } else if (viewId == R.id.ysHybirdAppClose) {
            // The close button first collapses an open more menu; only a press while the menu is
            // closed finishes the activity.
            if (layoutMoreFunc.isShown()) {
                layoutMoreFunc.setVisibility(View.GONE);
                ysBack.setVisibility(View.VISIBLE);
            } else {
                getActivity().finish();
            }
        } else if (viewId == R.id.ysBack) {
            // canGoBack also performs the goBack, so back steps through web history and only
            // finishes the activity when no history is left.
            if (canGoBack()) {
                return;
            }
            getActivity().finish();
        } else if (viewId == R.id.llAppDetail) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            // Opens the app's feedback URL in a new YsWebActivity, passing the same app bean so
            // the new page is treated as an app page too.
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", appDataBean.appFeedbackUrl).withParcelable("APP_DATA_BEAN", appDataBean).withBoolean("HIDE_TITLE",
                    false).navigation();
        } else if (viewId == R.id.llAppBuy) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", appDataBean.productAskUrl).withParcelable("APP_DATA_BEAN", appDataBean).withBoolean("HIDE_TITLE",
                    false).navigation();
        } else if (viewId == R.id.ysHybirdShare) {
            showShareDialog(null, null, null);
        } else if (viewId == R.id.llShade) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
        } else if(viewId == R.id.llShortCut){
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            // Adding a shortcut needs INSTALL_SHORTCUT. If it is missing, the request result comes
            // back to onRequestPermissionsResult under REQUEST_CODE_SHORTCUT_PERMISSION, which
            // calls addShortcut on a grant.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.INSTALL_SHORTCUT)
                    == PackageManager.PERMISSION_GRANTED) {
                addShortcut();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.INSTALL_SHORTCUT},
                        REQUEST_CODE_SHORTCUT_PERMISSION);
            }
        } else if(viewId == R.id.ivRefresh){
            webView.reload();
        } else if(viewId == R.id.tvRetry){
            // The error overlay is hidden before reloading so a successful load shows the page;
            // onReceivedError shows it again if the reload fails.
            llErrorPage.setVisibility(View.GONE);
            webView.reload();
        } else if (viewId == R.id.llServiceAuthorityClickView) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            // The licensing page is built from the current API host plus a fixed path, so it
            // follows whatever host HttpCache is set to.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", HttpCache.getInstance().getHost() + "/roomH5/licensing")
                    .navigation();
        }
    }

    /**
     * Delivered on the main thread because registerEventBus returns true; switching company
     * reloads the page so it picks up the new company context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CurrentCompanyRefreshEvent event) {
        refresh();
    }

    /**
     * API 26 and later use a pinned shortcut request, older versions the legacy shortcut path.
     * Both take the app bean and the icon bitmap, which may still be null.
     */
    private void addShortcut(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortCutUtil.createPinnedShortcut(getActivity(), appDataBean, appIconBitmap);
        } else {
            ShortCutUtil.createShortcut(getActivity(), appDataBean, appIconBitmap);
        }
    }

    /**
     * Pairs with onShowCustomView and onHideCustomView, which force landscape and portrait:
     * landscape sets FLAG_FULLSCREEN to hide the status bar, portrait clears it. Each side also
     * clears the opposite flag so the two never conflict.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Receivers are registered in onCreate, before the view exists; their handler calls refresh,
     * which checks webView for null first, so an early broadcast is harmless.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceivers();
    }

    /**
     * Adds a save entry only when the long-pressed element is an image or an image inside a link.
     * The image URL is read from the hit test result when the item is tapped, and is passed to
     * presenter.saveImage after the camera-and-storage helper reports a grant.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // 长按图片时提供保存选项
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(0, 1, 0, "点击保存").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    final String imageUrl = hitTestResult.getExtra();
                    // The explanation TopDialog is shown only when CAMERA is not yet granted, so a
                    // user who already granted it sees no dialog.
                    if (!cameraStoragePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        cameraPermissionDialog = TopDialog.show(getActivity(), getResources().getString(R.string.permission_camera_title),
                                getResources().getString(R.string.permission_camera_desc));
                    }
                    cameraStoragePermissionHelper.request(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                cameraPermissionDialog.dismiss();
                            }
                            presenter.saveImage(imageUrl);
                        }

                        @Override
                        public void onPermissionDenied() {
                            showToast(R.string.ys_permission_camera);
                        }

                        @Override
                        public void onIndividualPermissionGranted(String[] grantedPermission) {
                            // When only some of the requested permissions are granted, the helper
                            // is asked again for the rest with this same callback, so the flow
                            // loops until a full grant or a denial.
                            cameraStoragePermissionHelper.request(this);
                        }

                        @Override
                        public void onPermissionDeniedBySystem() {
                            // When the system will no longer show the prompt, the only way forward
                            // is the app's settings page. NEW_TASK with
                            // ACTION_APPLICATION_DETAILS_SETTINGS and a package: URI opens it. The
                            // dialog cannot be cancelled, so the user must pick one of the two
                            // buttons, and both dismiss any explanation dialog still showing.
                            new EZDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent localIntent = new Intent();
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                            getActivity().startActivity(localIntent);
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
                                    .create().show();
                        }
                    });
                    // Returning false leaves the menu item unconsumed, so normal context-item
                    // handling can still run after the save flow starts.
                    return false;
                }
            });
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Called from initView right after binding, so the settings and clients are in place before
     * initData loads any URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启DOM storage
        webSettings.setDomStorageEnabled(true);
        // 设置字符集编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 允许访问content provider
        webSettings.setAllowContentAccess(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 不允许文件URL访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 不允许文件URL跨域访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // JavaScript is on only above API 16. Every bridge call and callHandler depends on it, so
        // on API 16 and lower the page runs without the native bridge.
        webSettings.setJavaScriptEnabled(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN);
        // 不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources instead of
            // blocking all mixed content.
            webView.getSettings().setMixedContentMode(android.webkit
                    .WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //支持自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            // Lets page media start without a tap, which auto-playing video pages need.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        String ua = webView.getSettings().getUserAgentString();
        // Appends app markers to the stock user agent so pages can tell they run inside this app.
        // The result is the default string followed by ";ezvizsaas appVersion/<versionCode>
        // bundleId/<package name> svnVersion/" and a fixed value.
        webSettings.setUserAgentString(ua + ";" + "ezvizsaas" + " " + "appVersion/" + AndroidUtil
                .getVersionCode
                (getContext()) + " " + "bundleId/"
                + getActivity().getPackageName() + " " + "svnVersion/" + "3.4.4");
        // Stops the WebView from offering to store form passwords.
        webSettings.setSavePassword(false);
        /**  设置WebViewClient类   */
        webView.setWebViewClient(new MyWebViewClient());
        /**  设置WebChromeClient类   */
        webView.setWebChromeClient(new MyChromeWebClient());
    }

    @Override
    protected int provideLayoutId() {
        // Layout holding the title bar, more menu, WebView, progress bar and error page that the
        // @BindView fields refer to.
        return R.layout.ys_hybird_fragment;
    }

    /**
     * Order matters: views must be bound before initWebSettings and registerForContextMenu use
     * webView. The permission helpers are created here so they exist before any bridge call or
     * file chooser needs them; onRequestPermissionsResult still null-checks them.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // The decor view's content frame is captured once here for later full-screen video views.
        contentFrame = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        initWebSettings();
        registerForContextMenu(webView);

        // Only constructed here; the instance reaches the presenter field through setPresenter.
        new YsWebViewPresenter(this);

        cameraPermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        storagePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
        cameraStoragePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CAMERA_STORAGE_PERMISSION);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setStatusView(R.id.webView);
        // The status view's retry button reloads the WebView through refresh; the empty state has
        // no retry button.
        statusView.config(new StatusViewBuilder.Builder()
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                })
                .build());

        if (hideTitle) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
        if (hideLeft) {
            ysBack.setVisibility(View.GONE);
        } else {
            ysBack.setVisibility(View.VISIBLE);
        }

        // With fitSystem on API 19 and later, a spacer view is sized with
        // AndroidUtil.getNavigationBarHeight and shown above the content.
        if (fitSystem && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewStatusBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    AndroidUtil.getNavigationBarHeight(getActivity()));
            viewStatusBar.setLayoutParams(lp);
        }

        ivRefresh.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        //注册js交互接口类
        bleBridge = new BleBridge(this);
        // All three bridges are created for every page; isYsPage below only chooses how they are
        // exposed to JavaScript.
        TokenBridge tokenBridge = new TokenBridge();
        RNH5Bridge rnBridge = new RNH5Bridge();
        bridges.add(tokenBridge);
        bridges.add(bleBridge);
        bridges.add(rnBridge);

        // YS pages get the token and BLE bridges as plain WebView interfaces named phoneIFObj and
        // phoneIFObj2 and the RN bridge as a DWebView object named phoneIFObj3. Other pages get
        // all three as DWebView objects, with the token bridge in the default namespace and the
        // others under "1" and "2", so page scripts must use the matching names.
        if (isYsPage) {
            webView.addJavascriptInterface(tokenBridge, "phoneIFObj");
            webView.addJavascriptInterface(bleBridge, "phoneIFObj2");
            webView.addJavascriptObject(rnBridge, "phoneIFObj3");
        } else {
            webView.addJavascriptObject(tokenBridge, null);
            webView.addJavascriptObject(bleBridge, "1");
            webView.addJavascriptObject(rnBridge, "2");
        }

        if (mUrl == null && getActivity().getIntent() != null && getActivity().getIntent().getData() != null) {
            mUrl = getActivity().getIntent().getData().getQueryParameter("url");
        }
        /**  webView加载指定页面   */
        LG.e(TAG, String.valueOf(mUrl));

        // Addresses starting with ezvizsaas are app commands, not web pages: the presenter handles
        // the URI and the activity finishes when its dialog closes. A null mUrl loads nothing.
        if (mUrl != null && mUrl.startsWith("ezvizsaas")) {
            presenter.handleUri(Uri.parse(mUrl), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getActivity().finish();
                }
            });
        } else if (mUrl != null) {
            webView.loadUrl(mUrl);
        }

        // Service pages under /roomH5 show the authority entry; INVISIBLE, not GONE, keeps its
        // space in the layout on other pages.
        if (mUrl!=null && mUrl.contains("/roomH5")) {
            llServiceAuthority.setVisibility(View.VISIBLE);
        } else {
            llServiceAuthority.setVisibility(View.INVISIBLE);
        }

        // Decides between the right-hand menu and the share button. App pages always get the menu.
        // Otherwise noShare=1 in the URL hides both, canShare or noShare=0 shows share only, and
        // /roomH5 shows both but with only the authority entry left in the menu. onReceivedTitle
        // repeats this for every later page.
        if (isApplication || appDataBean != null) {
            llRightButton.setVisibility(View.VISIBLE);
            ysHybirdShare.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(mUrl) && mUrl.contains("noShare=1")) {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.GONE);
            } else if (canShare || (!TextUtils.isEmpty(mUrl) && mUrl.contains("noShare=0"))) {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.VISIBLE);
            } else if (mUrl != null && mUrl.contains("/roomH5")) {
                llRightButton.setVisibility(View.VISIBLE);
                ysHybirdShare.setVisibility(View.VISIBLE);
                llShortCutMain.setVisibility(View.GONE);
                llAppDetailMain.setVisibility(View.GONE);
                llAppBuyMain.setVisibility(View.GONE);
            } else {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty("YOUR_QQ_APP_ID") || TextUtils.isEmpty("YOUR_WX_APP_ID")) {
            ysHybirdShare.setVisibility(View.GONE);
        }

        // Glide's submit().get() blocks until the bitmap is ready, so the 200×200 icon is fetched
        // on a plain background thread. Any failure only leaves appIconBitmap null, and a detached
        // activity skips the fetch.
        if (appDataBean != null && appDataBean.appLogo != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        appIconBitmap = Glide.with((Activity) activity)
                                .asBitmap()
                                .load(appDataBean.appLogo)
                                .submit(200, 200)
                                .get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    /**
     * Lifecycle calls are forwarded so the WebView pauses and resumes with the fragment; the
     * presenter also gets onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * The BLE bridge disconnects before it is destroyed. The WebView is destroyed and set to null,
     * so posted runnables such as the delayed clearHistory in refresh, which check for null, do
     * nothing afterwards. Receivers are unregistered before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (bleBridge != null) {
            bleBridge.disconnectLock();
            bleBridge.destroy();
            bleBridge = null;
        }
        if (webView != null) {
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * Both answers the question and acts on it: when the WebView has history it goes back one
     * entry and returns true, so callers must not go back again.
     */
    @Override
    public boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    /**
     * Replaces any pending callback; see the callBack field for what that means for the earlier
     * caller.
     */
    public void setCallBack(HybridCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Answers each pending file-chooser callback with null, which tells the page its file
     * selection was cancelled, then clears it so a later chooser can be opened.
     */
    public void resetFileCallbacks() {
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * The null check on deviceAddedReceiver keeps repeated calls from registering twice.
     * Device-added actions come through LocalBroadcastManager and trigger refresh. Download
     * completion is a system broadcast, so it is registered on the activity context and opens the
     * system downloads list.
     */
    private void registerReceivers() {
        if (deviceAddedReceiver == null) {
            deviceAddedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refresh();
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ys7.enterprise.core.DEVICE_ADDED");
            intentFilter.addAction("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deviceAddedReceiver, intentFilter);

            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 下载完成后打开下载列表
                    if (null != intent && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        Intent intentA = new Intent();
                        intentA.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                        startActivity(intentA);
                    }
                }
            };
            IntentFilter completeFilter = new IntentFilter();
            completeFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            getActivity().registerReceiver(downloadReceiver, completeFilter);
        }
    }

    /**
     * Context.unregisterReceiver throws if the receiver was never registered, and getActivity may
     * already be null here, so any failure is caught and logged instead of crashing onDestroy.
     */
    private void unregisterReceivers() {
        try {
            if (deviceAddedReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deviceAddedReceiver);
            }
            if (downloadReceiver != null) {
                getActivity().unregisterReceiver(downloadReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppIntoBackgroundEvent appIntoBackgroundEvent) {
        if (appDataBean != null && appDataBean.appId == 2) {
            if (webView != null) {
                webView.callHandler("appMinimizeCb", new Object[0]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessageEvent(PushMessageEvent event) {
        LG.d(TAG, "onPushMessageEvent=======");
        if (!TextUtils.isEmpty(event.message) && callBack != null) {
            callBack.onSuccess(event.message);
        }
    }

    /**
     * Each permission helper gets only results with its own request code, while the BLE bridge
     * receives every result. For the shortcut code, a grant adds the shortcut; a denial that still
     * allows a rationale shows a dialog that asks again; a permanent denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (cameraPermissionHelper != null && requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (cameraStoragePermissionHelper != null && requestCode == REQUEST_CODE_CAMERA_STORAGE_PERMISSION) {
            cameraStoragePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (storagePermissionHelper != null && requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (bleBridge != null) {
            bleBridge.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
        switch (requestCode) {
            case REQUEST_CODE_SHORTCUT_PERMISSION:
                // An empty grantResults array, which the system can deliver when the request is
                // interrupted, counts as a denial here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addShortcut();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.INSTALL_SHORTCUT)) {
                        EZDialog.Builder ezDialog = new EZDialog.Builder(getActivity());
                        ezDialog.setMessage(getResources().getString(R.string.notice_permission_shotcut));
                        ezDialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.INSTALL_SHORTCUT},
                                        REQUEST_CODE_SHORTCUT_PERMISSION);
                            }
                        });
                        ezDialog.create().show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public YsHybridFragment asFragment() {
        return this;
    }

    @Override
    public void callJsFunction(String jsMethodName) {
        webView.callHandler(jsMethodName, new Object[0]);
    }

    @Override
    public void callJsFunctionWithArgs(String jsMethodName, Object[] args) {
        webView.callHandler(jsMethodName, args);
    }

    /**
     * Repeats initData's load decision using the current mUrl, which may by now be a later page's
     * address taken in onReceivedTitle. An empty mUrl or a destroyed WebView does nothing.
     */
    @Override
    public void reloadPage() {
        if (webView != null && !TextUtils.isEmpty(mUrl)) {
            if (mUrl != null && mUrl.startsWith("ezvizsaas")) {
                presenter.handleUri(Uri.parse(mUrl), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getActivity().finish();
                    }
                });
            } else if (mUrl != null) {
                webView.loadUrl(mUrl);
            }
        }
    }

    /**
     * Saves a base64 image to the album once storage permission is granted. The decoded bitmap is
     * drawn onto a white canvas 10 pixels larger at offset (5,5), giving a 5-pixel white border: a
     * 100×50 image is saved as 110×60. Decode or save failures are caught and reported with a
     * failure toast.
     */
    private void saveBase64Image(final String base64str) {
        if (!storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storagePermissionDialog = TopDialog.show(getActivity(), this.getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_title),
                    this.getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_desc));
        }
        storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                    storagePermissionDialog.dismiss();
                }
                try {
                    Bitmap bitmap = BitmapUtil.base64ToBitmap(base64str);
                    Bitmap bitmap2 = BitmapUtil.createWhiteBitMap(bitmap.getWidth()+10, bitmap.getHeight()+10);
                    bitmap=BitmapUtil.mixtureBitmap(bitmap2,bitmap,new PointF(5,5));
                    FileUtil.saveCapturePicture(bitmap, "ezviz", "syn");
                    showToast("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }

            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                getActivity().startActivity(localIntent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                // A partial grant asks again for the remaining storage permission with the same
                // callback.
                storagePermissionHelper.request(this);
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                getActivity().startActivity(localIntent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });
    }

    /**
     * Fetches the app's details for sharing; only a successful response replaces appDetail, and
     * errors go only to the base callback. onReceivedTitle triggers it for app-store detail pages.
     */
    private void loadAppDetail(int appId) {
        AppMsgListRequest request = new AppMsgListRequest();
        request.setAppId(appId);
        CompanyApi.getAppDetail(request, new YsCallback<BaseResponse<AppDataBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<AppDataBean> response) {
                if (response.succeed()) {
                    appDetail = response.data;
                }
            }
        });
    }

    /**
     * Same pattern as loadAppDetail for scenario pages: a successful response fills scenarioInfo,
     * which ShareUtil receives.
     */
    private void loadScenarioInfo(int scenarioId) {
        StopServiceRemindRequest request = new StopServiceRemindRequest();
        request.setId(scenarioId);
        CompanyApi.getScenarioInfo(request, new YsCallback<BaseResponse<ScenarioInfo>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<ScenarioInfo> response) {
                if (response.succeed()) {
                    scenarioInfo = response.data;
                }
            }
        });
    }

    /**
     * Reloads, then clears history one second later so back does not return to entries from before
     * the refresh. The delayed task checks webView for null because onDestroy may run within that
     * second.
     */
    @Override
    public void refresh() {
        if (webView != null) {
            webView.reload();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Joins every entry as key=value, drops the trailing '&', and adds the result with '?' or '&'
     * depending on whether the URL already has a query. For "page?x=1" and {saasAppKey=ch} the
     * result is "page?x=1&saasAppKey=ch". Values are not URL-encoded, and the only caller always
     * passes one entry, so the substring always has something to trim.
     */
    private static String appendQueryParams(String url, Map<String, String> params) {
        StringBuffer buffer = new StringBuffer();
        for (String key : params.keySet()) {
            buffer.append(key + "=" + params.get(key) + "&");
        }
        String queryStr = buffer.toString();
        String query = queryStr.substring(0, queryStr.length() - 1);
        if (url.indexOf("?") >= 0) {
            return url + "&" + query;
        } else {
            return url + "?" + query;
        }
    }

    /**
     * With no address, the current page (mUrl and the WebView title) is shared. An address without
     * a title is shared as an image. An address with a title is shared as a link with that title
     * and description. The dialog is rebuilt on every call, so each dialog keeps its own call's
     * arguments.
     */
    private void showShareDialog(final String address, final String shareTitle, final String mContent) {
        final Map<String, String> params = new HashMap<>();
        // saasAppKey carries the channel name in custom builds and is empty otherwise; it is
        // appended to every shared link.
        params.put("saasAppKey", YsCoreSDK.getInstance().isCustomApp() ? CustomUtil.getChannelName() : "");
            shareDialog = new ShareChooseDialog(getActivity(), new ShareChooseDialog.OnSelectTypeListener() {
                @Override
                public void onShareApp() {
                    if (TextUtils.isEmpty(address)) {
                        ShareUtil.shareApp(getActivity(), appendQueryParams(mUrl, params), webView.getTitle(), null, scenarioInfo, appDetail);
                    } else {
                        if (TextUtils.isEmpty(shareTitle)) {
                            ShareUtil.shareImage(3, getActivity(), address);
                        } else {
                            ShareUtil.shareApp(getActivity(), appendQueryParams(address, params), shareTitle, mContent, scenarioInfo, appDetail);
                        }
                    }
                }

                @Override
                public void onShareMoments() {
                    if (TextUtils.isEmpty(address)) {
                        ShareUtil.shareWebPage(2, appendQueryParams(mUrl, params), webView.getTitle(), null, scenarioInfo, appDetail);
                    } else {
                        if (TextUtils.isEmpty(shareTitle)) {
                            ShareUtil.shareImage(2, getActivity(), address);
                        } else {
                            ShareUtil.shareWebPage(2, appendQueryParams(address, params), shareTitle, mContent, scenarioInfo, appDetail);
                        }
                    }
                }

                @Override
                public void onShareFriends() {
                    if (TextUtils.isEmpty(address)) {
                        ShareUtil.shareWebPage(1, appendQueryParams(mUrl, params), webView.getTitle(), null, scenarioInfo, appDetail);
                    } else {
                        if (TextUtils.isEmpty(shareTitle)) {
                            ShareUtil.shareImage(1, getActivity(), address);
                        } else {
                            ShareUtil.shareWebPage(1, appendQueryParams(address, params), shareTitle, mContent, null, appDetail);
                        }
                    }
                }
            });
        shareDialog.show();
    }

    @Override
    public void setPresenter(YsWebViewContract.Presenter presenter) {
        // The presenter's only entry point into this fragment; it must run before any lifecycle or
        // bridge method reaches the presenter.
        this.presenter = presenter;
    }

    /**
     * Methods page scripts can call. Those taking a CompletionHandler answer the page
     * asynchronously through it. Several methods first require presenter.isTrustedUrl(mUrl) to
     * pass: some then complete with an empty string, while others return without completing the
     * handler at all.
     */
    class TokenBridge {

        @JavascriptInterface
        public void destroy(){
            // Posts TokenOutOfDateEvent so the expired-login handling subscribed to that event
            // runs; no URL check is made.
            EventBus.getDefault().post(new TokenOutOfDateEvent());
        }

        /**
         * 打开应用反馈页
         */
        @JavascriptInterface
        public void JumpFeedbackPage(Object msg) {
            // Parses the message as an AppDataBean and opens the account page with its appId and
            // feedback mode 2; a malformed message is caught and nothing opens.
            LG.d(TAG, "JumpFeedbackPage========");
            try {
                AppDataBean feedbackApp = new Gson().fromJson(msg.toString(), AppDataBean.class);
                ARouter.getInstance().build("/workbench/DeleteAccountActivity")
                        .withLong("EXTRA_APPID", feedbackApp.appId)
                        .withInt("EXTRA_FEEDBACK", 2)
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取当前环境的app的appid信息
         */
        @JavascriptInterface
        public void getAppId(Object msg, CompletionHandler<String> handler) {
            // Answers in order of preference: the injected app bean's appId, then the appId taken
            // from a navigated URL, then an empty string.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LG.d(TAG, "getAppId========");
            if (appDataBean != null) {
                LG.d(TAG, "getAppId:" + appDataBean.appId);
                handler.complete(String.valueOf(appDataBean.appId));
            } else if (appIdParam!=null){
                LG.d(TAG, "getAppId:" + appIdParam);
                handler.complete(appIdParam);
            }else{
                handler.complete("");
            }
        }

        /**
         * 当前环境的SAK
         */
        @JavascriptInterface
        public void getSAK(Object msg, CompletionHandler<String> handler) {
            // Answers with the app bean's appKey, or an empty string when the page was not opened
            // as an app.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LG.d(TAG, "getSAK========");
            if (appDataBean != null) {
                LG.d(TAG, "getSAK:" + appDataBean.appKey);
                handler.complete(appDataBean.appKey);
            } else {
                handler.complete("");
            }
        }

        @JavascriptInterface
        public void getUserId(Object msg, CompletionHandler<String> handler) {
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            UserBean userBean = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser();
            if (userBean == null || TextUtils.isEmpty(userBean.envUserId)) {
                showToast("请先登录");
            } else {
                handler.complete(String.valueOf(userBean.envUserId));
                LG.d(TAG, "getUserId：" + userBean.envUserId);
            }
        }

        /**
         * 当前环境的appKey
         */
        @JavascriptInterface
        public void getAppKey(Object msg, CompletionHandler<String> handler) {
            // getAppKey, getToken and getAccessToken each hand out a value cached in HttpCache,
            // and only after the isTrustedUrl check passes.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LG.d(TAG, "getAppKey====" + HttpCache.getInstance().getEzAppKey());
            handler.complete(HttpCache.getInstance().getEzAppKey());
        }

        /**
         * 当前h5环境对应的token
         */
        @JavascriptInterface
        public void getToken(Object msg, CompletionHandler<String> handler) {
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LG.d(TAG, "getToken====");
            handler.complete(HttpCache.getInstance().getToken());
        }

        @JavascriptInterface
        public void getAccessToken(Object msg, CompletionHandler<String> handler) {
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LG.d(TAG, "getAccessToken====");
            handler.complete(HttpCache.getInstance().getEzAccessToken());
        }

        @JavascriptInterface
        public void refreshToken(Object msg, CompletionHandler<String> handler) {
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            LG.d(TAG, "refreshToken====");
            presenter.refreshToken(handler);
        }

        @JavascriptInterface
        public void getAppAuthCode(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "getAppAuthCode========");
            presenter.getAppAuthCode(msg.toString(), handler);
        }

        @JavascriptInterface
        public void getAuthCode(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "getAuthCode========");
            presenter.getAuthCode((String) msg, handler);
        }

        /**
         * 返回所有桥接对象的方法名，以逗号分隔
         */
        @JavascriptInterface
        public String getBridgeMethods(Object msg) {
            // Lists every declared method name of all registered bridges, including non-annotated
            // ones, joined by commas, for example "destroy,getToken,...". The order within a class
            // is not fixed by reflection. bridges always holds three objects after initData, so
            // the trailing-comma trim never meets an empty buffer.
            StringBuilder sb = new StringBuilder();
            for (Object bridge : bridges) {
                Method[] declaredMethods = bridge.getClass().getDeclaredMethods();
                for (Method method : declaredMethods) {
                    sb.append(method.getName());
                    sb.append(",");
                }
            }
            sb.deleteCharAt(sb.length() - 1);
            LG.d(TAG, "getBridgeMethods========" + sb.toString());
            return sb.toString();
        }

        /**
         * 获取当前用户登录企业的corpId
         */
        @JavascriptInterface
        public void getCurrentCompanyCorpId(Object msg, CompletionHandler<String> handler) {
            // Same pattern as getUserId: without a logged-in company it toasts and leaves the
            // handler uncompleted.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LoginInfo loginInfo = HttpCache.getInstance().getData();
            if (loginInfo == null || TextUtils.isEmpty(loginInfo.corpId)) {
                showToast("请先登录");
            } else {
                handler.complete(String.valueOf(loginInfo.corpId));
                LG.d(TAG, "getCurrentCompanyCorpId：" + loginInfo.corpId);
            }
        }

        @JavascriptInterface
        public void goBackFromH5(Object msg) {
            LG.d(TAG, "goBackFromH5====");
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }

        @JavascriptInterface
        public void goCurrentWifi(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "goCurrentWifi========");
            handler.complete(getWifiSsid());
        }

        /**
         * 消息中心
         */
        @JavascriptInterface
        public void goMessagePage(Object msg) {
            // Opens the message centre with no URL check and no result.
            LG.d(TAG, "goMessagePage========");
            ARouter.getInstance().build("/workbench/MessageEntryActivity").navigation();
        }

        /**
         * 跳转到工作台tab
         */
        @JavascriptInterface
        public void goWorkbenchHome(Object msg) {
            // Returns to the main tabs with the workbench tab selected.
            LG.d(TAG, "goWorkbenchHome========");
            ARouter.getInstance().build("/mclient/MainTabActivity")
                    .withString("EXTRA_TAB_INDEX", "platform")
                    .navigation();
        }

        /**
         * 打开APP管理中心
         */
        @JavascriptInterface
        public void goAppManagerSetting(Object msg) {
            // The ARouter route is resolved to its class and started as an explicit Intent, so the
            // fragment's own startActivityForResult is used and the result returns under
            // REQUEST_CODE_APP_MANAGER. A message that fails to parse still opens the screen, with
            // a null bean.
            AppDataBean appDataBean = null;
            try {
                Gson gson = new Gson();
                appDataBean = gson.fromJson(msg.toString(), AppDataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LG.d(TAG, "goAppManagerSetting========" + msg.toString());
            Postcard postcard = ARouter.getInstance().build("/workbench/AppManagerSettingActivity");
            LogisticsCenter.completion(postcard);
            Class aClass = postcard.getDestination();
            Intent intent = new Intent(getContext(), aClass);
            intent.putExtra("APP_DATA_BEAN", appDataBean);
            intent.putExtra("EXTRA_COMPANY_BEAN", CompanyData.get());
            startActivityForResult(intent, REQUEST_CODE_APP_MANAGER);
        }

        /**
         * 扫码添加设备
         */
        @JavascriptInterface
        public void addDevice(Object msg, final CompletionHandler<String> handler) {
            // Opens the capture screen in hybrid add-device mode and parks a callback that
            // completes the page's handler with the result from onActivityResult. A failed URL
            // check returns without completing it.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            LG.d(TAG, "addDevice====");
            Postcard postcard = ARouter.getInstance().build("/qrcode/CaptureActivity");
            LogisticsCenter.completion(postcard);
            Class aClass = postcard.getDestination();
            Intent intent = new Intent(getContext(), aClass);
            intent.putExtra("EXTRA_HYBRID_ADD_DEVICE", true);
            startActivityForResult(intent, REQUEST_CODE_ADD_DEVICE);
            setCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String result) {
                    LG.d(TAG, "addDevice callback result = " + result);
                    handler.complete(result);
                }
            });
        }

        @JavascriptInterface
        public void addDeviceIRACC(Object msg) {
            ARouter.getInstance().build("/wificonfig/IRACCInitActivity").navigation();
        }

        /**
         * 添加IOT设备
         */
        @JavascriptInterface
        public void addIotDevice(Object msg, CompletionHandler<String> handler) {
            // Starts Wi-Fi configuration; when a device serial comes back and the fragment is
            // still attached, it opens that device's detail page. The page's handler is never
            // completed.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            LG.d(TAG, "addIotDevice====");
            EZIoTLinking.startConfigWifi(getContext(), new EZIoTLinking.IoTConfigWifiListener() {
                @Override
                public void onDeviceSerialInfo(DeviceSerialInfo deviceSerialInfo) {
                    if (getActivity() != null) {
                        ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                                .navigateToDetailBySerial(deviceSerialInfo.getDeviceSerial(), deviceSerialInfo.getChannelNo());
                    }
                }
            });
        }

        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void callPhoneNum(Object msg) {
            // Opens the dialer pre-filled with the number instead of calling directly; an empty
            // message does nothing, and a non-String message throws on the cast.
            String phoneNum = (String) msg;
            if (TextUtils.isEmpty(phoneNum)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        }

        /**
         * 获取扫码结果
         */
        @JavascriptInterface
        public void openScan(Object msg, final CompletionHandler<String> handler) {
            // Only an Integer equal to 1 selects the custom capture screen, whose result is read
            // under REQUEST_CODE_SCAN_CUSTOM. Any other value, including null or the string "1",
            // opens the standard capture screen in hybrid scan mode. Both paths park a callback
            // that completes the page's handler.
            if (msg != null && msg instanceof Integer && (int) msg == 1) {
                Postcard postcard = ARouter.getInstance().build("/qrcode/CustomCaptureActivity");
                LogisticsCenter.completion(postcard);
                Class aClass = postcard.getDestination();
                Intent intent = new Intent(getContext(), aClass);
                startActivityForResult(intent, REQUEST_CODE_SCAN_CUSTOM);
            } else {
                Postcard postcard = ARouter.getInstance().build("/qrcode/CaptureActivity");
                LogisticsCenter.completion(postcard);
                Class aClass = postcard.getDestination();
                Intent intent = new Intent(getContext(), aClass);
                intent.putExtra("EXTRA_HYBRID_SCAN", true);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
            setCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String result) {
                    LG.d(TAG, "openScan callback result = " + result);
                    handler.complete(result);
                }
            });
        }

        /**
         * 部门树
         */
        @JavascriptInterface
        public void openOrgTree(Object msg, final CompletionHandler<String> handler) {
            // A message that fails to parse falls back to an empty scope. chooseType and
            // chooseForm are always overwritten with 2 and 3, whatever the page sent; the
            // selection comes back through REQUEST_CODE_ORG_TREE.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            AppauthScopeBean appauthScopeBean = null;
            try {
                Gson gson = new Gson();
                appauthScopeBean = gson.fromJson(msg.toString(), AppauthScopeBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appauthScopeBean == null) {
                appauthScopeBean = new AppauthScopeBean();
            }

            appauthScopeBean.chooseType = 2;
            appauthScopeBean.chooseForm = 3;
            LG.d(TAG, "openOrgTree========" + msg.toString());
            Postcard postcard = ARouter.getInstance().build("/org/ChooseOrgActivity");
            LogisticsCenter.completion(postcard);
            Class aClass = postcard.getDestination();
            Intent intent = new Intent(getContext(), aClass);
            intent.putExtra("EXTRA_AUTH_SCOPE", appauthScopeBean);
            intent.putExtra("hybrid_orgin", true);
            startActivityForResult(intent, REQUEST_CODE_ORG_TREE);
            setCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String result) {
                    LG.d(TAG, "openOrgTree callback result = " + result);
                    handler.complete(result);
                }
            });
        }

        /**
         * 部门树多选
         */
        @JavascriptInterface
        public void openOrgTrees(Object msg, final CompletionHandler<String> handler) {
            // Unlike openOrgTree, values from the page are kept and only a missing chooseType or
            // chooseForm (zero) is set to 1. It shares REQUEST_CODE_ORG_TREE and the single
            // callBack slot.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            AppauthScopeBean appauthScopeBean = null;
            try {
                Gson gson = new Gson();
                appauthScopeBean = gson.fromJson(msg.toString(), AppauthScopeBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appauthScopeBean == null) {
                appauthScopeBean = new AppauthScopeBean();
            }
            if (appauthScopeBean.chooseType == 0) {
                appauthScopeBean.chooseType = 1;
            }
            if (appauthScopeBean.chooseForm == 0) {
                appauthScopeBean.chooseForm = 1;
            }
            LG.d(TAG, "openOrgTrees========" + msg.toString());
            Postcard postcard = ARouter.getInstance().build("/org/ChooseOrgActivity");
            LogisticsCenter.completion(postcard);
            Class aClass = postcard.getDestination();
            Intent intent = new Intent(getContext(), aClass);
            intent.putExtra("EXTRA_AUTH_SCOPE", appauthScopeBean);
            intent.putExtra("hybrid_orgin", true);
            startActivityForResult(intent, REQUEST_CODE_ORG_TREE);
            setCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String result) {
                    LG.d(TAG, "openOrgTrees callback result = " + result);
                    handler.complete(result);
                }
            });
        }

        /**
         * 打开应用
         */
        @JavascriptInterface
        public void openApp(Object msg) {
            // Opens the described app in a new YsWebActivity at its routeUrl, marked as an
            // application so that screen shows the app menu. Parse failures are caught and nothing
            // opens.
            LG.d(TAG, "openApp==:" + msg);
            Gson gson = new Gson();
            try {
                AppDataBean appDataBean = gson.fromJson(msg.toString(), AppDataBean.class);
                if (appDataBean != null) {
                    ARouter.getInstance().build("/hybrid/YsWebActivity")
                            .withParcelable("APP_DATA_BEAN", appDataBean)
                            .withString("URL", appDataBean.routeUrl)
                            .withBoolean("IS_APPLICATION", true)
                            .navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openEIBWithIoTDeviceInfo(Object msg, CompletionHandler<String> handler) {
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            String deviceInfo = msg.toString();
            LG.d(TAG, "openEIBWithIoTDeviceInfo====" + deviceInfo);
            try {
                IoTDeviceModel ioTDeviceModel = new Gson().fromJson(deviceInfo, IoTDeviceModel.class);
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                        .navigateToDetail(ioTDeviceModel);
            } catch (Exception e) {
                e.printStackTrace();
                ((BaseActivity) getContext()).showToast("数据异常");
            }
        }

        /**
         * 提供打开另外一个h5的能力
         */
        @JavascriptInterface
        public void openH5Eib(Object msg, CompletionHandler<String> handler) {
            // Opens the given URL in a new untitled YsWebActivity only when the URL check passes
            // and the message is a String; the handler completes with no value in every case.
            if (presenter.isTrustedUrl(mUrl) && msg != null && msg instanceof String) {
                ARouter.getInstance().build("/hybrid/YsWebActivity").withBoolean("HIDE_TITLE", true).withString
                        ("URL", (String) msg).navigation();
            }
            handler.complete();
        }

        /**
         * 按pageType跳转到原生页面
         */
        @JavascriptInterface
        public void openNativePage(Object msg, CompletionHandler<String> handler) {
            // Opens a native page chosen by the string pageType; "2" and "3" open the same screen.
            // A missing pageType or bad JSON is caught, an unknown value opens nothing, and the
            // handler always completes.
            try {
                JSONObject jsonObject = new JSONObject(msg.toString());
                String pageType = jsonObject.getString("pageType");
                if ("0".equals(pageType)) {
                    ARouter.getInstance().build("/account/AlertPersonalActivity").navigation();
                } else if ("1".equals(pageType)) {
                    ARouter.getInstance().build("/workbench/AccountSecurityActivity").navigation();
                } else if ("2".equals(pageType)) {
                    ARouter.getInstance().build("/account/IdentityAuthActivity").navigation();
                } else if ("3".equals(pageType)) {
                    ARouter.getInstance().build("/account/IdentityAuthActivity").navigation();
                } else if ("4".equals(pageType)) {
                    ARouter.getInstance().build("/workbench/TerminalBindActivity").navigation();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete();
        }

        /**
         * 接收push消息
         */
        @JavascriptInterface
        public void pushMessage(Object msg, final CompletionHandler<String> handler) {
            // Only parks a callback; the handler completes when the next PushMessageEvent arrives,
            // unless another bridge call replaces the callback first.
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            LG.d(TAG, "pushMessage========");
            setCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String result) {
                    LG.d(TAG, "pushMessage callback result = " + result);
                    handler.complete(result);
                }
            });
        }

        /**
         * 企业列表刷新
         */
        @JavascriptInterface
        public void onCompanyListRefresh(Object msg, CompletionHandler<String> handler) {
            // Tells subscribers to reload the company list, then closes the page; the handler is
            // not completed.
            EventBus.getDefault().post(new CompanyListRefreshEvent());
            finish();
        }

        /**
         * javascript获取本地的缓存数据
         */
        @JavascriptInterface
        public void getData(Object msg, CompletionHandler<String> handler) {
            // A missing or non-String key returns before the URL check and without completing.
            // Otherwise this answers with the SharedPreferences string for that key, or an empty
            // string when nothing is stored.
            if (msg == null || !(msg instanceof String)) {
                return;
            }
            if (!presenter.isTrustedUrl(mUrl)) {
                handler.complete("");
                return;
            }
            String data = SPUtil.getString(msg.toString(), "");
            LG.d(TAG, "getData = " + data);
            handler.complete(data);
        }

        /**
         * javascript保存数据到本地缓存
         */
        @JavascriptInterface
        public void setData(Object msg, CompletionHandler<String> handler) {
            // Expects JSON with a key and a data value. The data is serialized back to JSON with
            // Gson before storing, so getData later returns JSON text. Malformed input is caught
            // and nothing is stored.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            if (msg != null && msg instanceof String) {
                LG.d(TAG, "setData = " + msg);
                try {
                    Gson gson = new Gson();
                    H5Data h5Data = gson.fromJson(msg.toString(), H5Data.class);
                    LG.d(TAG, "h5Data = " + gson.toJson(h5Data.getData()));
                    SPUtil.putString(h5Data.getKey(), gson.toJson(h5Data.getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * javascript清除本地缓存数据
         */
        @JavascriptInterface
        public void clearData(Object msg, CompletionHandler<String> handler) {
            // Clears by storing an empty string under the key, which getData then returns the same
            // way as a missing key.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            if (msg != null && msg instanceof String) {

                SPUtil.putString(msg.toString(), "");
            }
        }

        @JavascriptInterface
        public void refreshHomeApp(Object msg) {
            LG.d(TAG, "refreshHomeApp========");
            EventBus.getDefault().post(new HomeAppRefreshEvent());
        }

        /**
         * 刷新应用管理和首页的应用列表
         */
        @JavascriptInterface
        public void refreshManagerApp(Object msg) {
            LG.d(TAG, "refreshManagerApp========");
            EventBus.getDefault().post(new AppManagerRefreshEvent());
            EventBus.getDefault().post(new HomeAppRefreshEvent());
        }

        /**
         * 下载文件
         */
        @JavascriptInterface
        public void downLoadFile(Object msg, CompletionHandler<String> handler) {
            // After the URL check, downloading goes through the storage permission flow in
            // requestDownloadFile.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            requestDownloadFile((String) msg);
        }

        /**
         * 播放视频
         */
        @JavascriptInterface
        public void playVideo(Object msg) {
            // The message must be a JSONObject whose "data" field holds OpenLivePlayBean JSON;
            // other types throw on the cast. Camera info is fetched for the serial and channel,
            // and the live player opens only when the response succeeds with data; otherwise the
            // server message is shown.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            LG.d(TAG, "playVideo====:" + JSONUtil.toJson(msg));
            OpenLivePlayBean openLivePlayBean = new Gson().fromJson(((JSONObject) msg).optString("data"),
                    OpenLivePlayBean.class);
            if (openLivePlayBean != null && openLivePlayBean.deviceSerial != null) {
                showWaitingDialog(null);
                DeviceApi.getCameraInfo(openLivePlayBean.deviceSerial, openLivePlayBean.channelNo, new YsCallback<BaseResponse<DeviceBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceBean> response) {
                        dismissWaitingDialog();
                        if (response.succeed() && response.data != null) {
                            VideoNavigateUtil.toYsLivePlayerActivity(response.data, true);
                        } else {
                            showToast(response.msg);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void saveBase64ToPhoneAlbum(Object msg) {
            if (msg != null) {
                saveBase64Image((String) msg);
            }
        }

        /**
         * 拍照或从相册选择图片，结果以base64返回
         */
        @JavascriptInterface
        public void selectMediaResourceFromNative(Object msg, final CompletionHandler<String> handler) {
            // Reads nameValuePairs from the message. sourceType "camera" asks for camera
            // permission, takes a photo into pendingPhotoPath and answers under
            // REQUEST_CODE_PHOTOGRAPH. Anything else, including an unparsable message, opens the
            // gallery picker after storage permission and answers under REQUEST_CODE_MATISSE.
            // Either way the answer is {"images":[base64...]}, and the callback is parked only
            // once permission is granted.
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            if (msg != null) {
                LG.d(TAG, "selectMediaResourceFromNative====:" + JSONUtil.toJson(msg));
                ChoosePictureBean choosePictureBean = new Gson().fromJson(JSONUtil.toJson(msg), ChoosePictureBean.class);
                int maxCount = 9;
                if (choosePictureBean != null && choosePictureBean.nameValuePairs != null) {
                    ChoosePictureBean.Data nameValuePairs = choosePictureBean.nameValuePairs;
                    if ("camera".equals(nameValuePairs.sourceType)) {
                        if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                            cameraPermissionDialog = TopDialog.show(getActivity(), getResources().getString(R.string.permission_camera_title),
                                    getResources().getString(R.string.permission_camera_desc));
                        }
                        cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                    cameraPermissionDialog.dismiss();
                                }
                                pendingPhotoPath = presenter.createPhotoName();
                                PhotoUtil.gotoPhotograph(YsHybridFragment.this, REQUEST_CODE_PHOTOGRAPH, pendingPhotoPath);
                                setCallBack(new HybridCallBack() {
                                    @Override
                                    public void onSuccess(String result) {
                                        LG.d(TAG, "selectMediaResourceFromNative callback result = " + result);
                                        handler.complete(result);
                                    }
                                });
                            }

                            @Override
                            public void onPermissionDenied() {
                                new EZDialog.Builder(getActivity())
                                        .setTitle("权限申请")
                                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                                    cameraPermissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                                Intent localIntent = new Intent();
                                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                                getActivity().startActivity(localIntent);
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
                                        .create().show();
                                // After a denial, any pending file-chooser callback is released so
                                // the page is not left waiting.
                                resetFileCallbacks();
                            }

                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {
                                cameraPermissionHelper.request(this);
                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                new EZDialog.Builder(getActivity())
                                        .setTitle("权限申请")
                                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                                    cameraPermissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                                Intent localIntent = new Intent();
                                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                                getActivity().startActivity(localIntent);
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
                                        .create().show();
                                resetFileCallbacks();
                            }
                        });
                        // The camera branch ends here so the gallery flow below does not also
                        // start.
                        return;
                    }
                    // A missing or non-positive maxCount falls back to 9; for example 0 or -3
                    // gives 9, while 4 allows four images.
                    maxCount = choosePictureBean.nameValuePairs.maxCount;
                    if (maxCount <= 0) {
                        maxCount = 9;
                    }
                }
                if (!storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    storagePermissionDialog = TopDialog.show(getActivity(),
                            getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_title),
                            getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_desc));
                }
                // Copied into a final local so the permission callback can capture it.
                final int maxSelectable = maxCount;
                storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                            storagePermissionDialog.dismiss();
                        }
                        // Gallery picker for still images only, with numbered selection up to
                        // maxSelectable, portrait orientation, 0.85 thumbnail scale and preview;
                        // results come back under REQUEST_CODE_MATISSE.
                        Matisse.from(YsHybridFragment.this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP, MimeType.GIF))
                                .countable(true)
                                .maxSelectable(maxSelectable)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85F)
                                .theme(R.style.Matisse_Dracula)
                                .imageEngine(new GlideEngine())
                                .showPreview(true)
                                .forResult(REQUEST_CODE_MATISSE);
                        setCallBack(new HybridCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                LG.d(TAG, "selectMediaResourceFromNative callback result = " + result);
                                handler.complete(result);
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {
                        new EZDialog.Builder(getActivity())
                                .setTitle("权限申请")
                                .setMessage(getActivity().getResources().getString(R.string.ys_permission_storage))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                            storagePermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        getActivity().startActivity(localIntent);
                                    }
                                })
                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                            storagePermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .create().show();
                        resetFileCallbacks();
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                        storagePermissionHelper.request(this);
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        new EZDialog.Builder(getActivity())
                                .setTitle("权限申请")
                                .setMessage(getActivity().getResources().getString(R.string.ys_permission_storage))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                            storagePermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        getActivity().startActivity(localIntent);
                                    }
                                })
                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                            storagePermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .create().show();
                        resetFileCallbacks();
                    }
                });
            }
        }

        @JavascriptInterface
        public void toWXMinProgram(Object msg, CompletionHandler<String> handler) {
            if (msg != null && msg instanceof String) {
                LG.d(TAG, "toWXMinProgram = " + msg);
                try {
                    Gson gson = new Gson();
                    WXMinProgramBean wxMinProgramBean = gson.fromJson(msg.toString(), WXMinProgramBean.class);
                    LG.d(TAG, "跳转微信小程序 ： " + wxMinProgramBean.toString());
                    if (wxMinProgramBean != null) {
                        WeixinUtil.toWx(getActivity(), wxMinProgramBean.username, wxMinProgramBean.path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void wxPay(Object msg, CompletionHandler<String> handler) {
            if (!presenter.isTrustedUrl(mUrl)) {
                return;
            }
            if (msg != null && msg instanceof String) {
                LG.d(TAG, "wxPay = " + msg);
                ARouterServiceProvider.provide(PayNavigator.PayService.class, "/PayService/pay").wxPay(getActivity(), (String) msg);
            }
        }

        /**
         * 分享图片
         */
        @JavascriptInterface
        public void shareImage(Object msg) {
            // Runs showShareDialog on the UI thread with the address only, so the dialog takes the
            // image-share branches.
            LG.d(TAG, "shareImage====:" + msg);
            final String imageAddress = msg.toString();
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(imageAddress, null, null);
                    }
                });
            }
        }

        /**
         * 分享链接
         */
        @JavascriptInterface
        public void shareUrl(Object msg) {
            // Passes url, title and description to showShareDialog; with a title present the link
            // branches are used, and a message that fails to parse shares nothing.
            LinkInfo linkInfo = null;
            try {
                Gson gson = new Gson();
                linkInfo = gson.fromJson(msg.toString(), LinkInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LG.d(TAG, "shareUrl====:" + msg);
            if (linkInfo != null) {
                showShareDialog(linkInfo.url, linkInfo.title, linkInfo.description);
            }
        }

        @JavascriptInterface
        public void play(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "play====:" + msg.toString());
            presenter.play(msg.toString());
        }

        @JavascriptInterface
        public void stopPlay(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "stopPlay====:" + msg.toString());
            presenter.stopPlay();
        }

        @JavascriptInterface
        public void openWebview(Object msg) {
            LG.d(TAG, "openWebview==:" + msg);
            Uri uri = Uri.parse((String) msg);
            if (uri != null) {
                if (((String) msg).contains("ezvizsaas://app/video")) {
                    checkPermissionListThenOpen(uri);
                } else {
                    presenter.handleUri(uri, null);
                }
            }

        }

        @JavascriptInterface
        public void openX5WebView(Object msg) {
            if (msg != null) {
                LogUtils.i("openX5WebView", msg.toString());
                ARouter.getInstance().build("/hybrid/X5WebViewActivity").withString("URL", msg.toString()).navigation();
            }
        }


        /**
         * 设置播放器title
         */
        @JavascriptInterface
        public void setPlayerTitle(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "setPlayerTitle====:" + msg);
            presenter.setPlayerTitle(msg.toString());
        }

        @JavascriptInterface
        public void setPlayerCapacity(Object msg, CompletionHandler<String> handler) {
            LG.d(TAG, "setPlayerCapacity====:" + msg);
            presenter.setPlayerCapacity(msg.toString());
        }

        /**
         * 设置打开时需要关闭当前页面的地址
         */
        @JavascriptInterface
        public void goBackWhenMeetSpecifiedPages(Object msg) {
            // Adds the listed pages to the static H5ConstantHolder.allowedUrls, which every
            // instance of this fragment shares. From then on finishOnMatchedUrl closes the page
            // when navigation hits one of them exactly. An empty message is ignored.
            LogUtil.d("Hybrid", "goBackWhenMeetSpecifiedPages");
            String pages = (String) msg;
            if (!TextUtils.isEmpty(pages)){
                Gson gson = new Gson();
                ComposeBlank composeBlank = gson.fromJson(pages, ComposeBlank.class);
                H5ConstantHolder.addAllowedUrls(composeBlank.pages);
            }
        }
    }

    private boolean handleCustomScheme(String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("yuque://platformapi/startUrl")) {
            if (PackageUtil.isYuqueInstalled(getContext())) {
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("未检测到语雀App，请安装后重试");
            }
            return true;
        } else if (url.startsWith("yuque://platformapi/openApp?")) {
            return true;
        } else if (url.startsWith("weixin://wap/pay?")) {
            if (WeixinUtil.isWeChatAppInstalled(getActivity())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } else {
                showToast("未检测到微信客户端，请安装后重试");
            }
            return true;
        } else if (url.startsWith("alipays://platformapi/startApp?")) {
            if (PackageUtil.isAlipayInstalled(getActivity())) {
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("未检测到支付宝客户端，请安装后重试");
            }
            return true;
        } else if (url.startsWith("https://pay.vendor.example/app/h5Paid")) {
            // Everything after the "&redirect_url=" marker is loaded as the next page, and history
            // is cleared a second later so back cannot return to the payment hop. A URL without
            // that exact marker is left unchanged by replace and loaded again as is.
            String destinationUrl = url.replace("https://pay.vendor.example/app/h5Paid&redirect_url=", "");
            destinationUrl = destinationUrl.trim();
            webView.loadUrl(destinationUrl);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            }, 1000);
            return true;
        }
        return false;
    }

    /**
     * Chrome client for progress, titles, file choosers, page permission requests and full-screen
     * video.
     */
    public class MyChromeWebClient extends WebChromeClient {

        private View customView;
        private CustomViewCallback customViewCallback;

        /**
         * The bar shows during loading and is hidden and reset once progress reaches 100, so the
         * next load starts from zero.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * The three openFileChooser variants store a single-Uri callback and then go through the
         * camera permission flow, which opens the photo chooser with null params once granted.
         */
        public void openFileChooserLegacy(ValueCallback<Uri> valueCallback) {
            LG.d(TAG, "For Android 3.0-");
            filePathCallback = valueCallback;
            requestCameraPermission(null);
        }

        public void openFileChooserWithAccept(ValueCallback valueCallback, String acceptType) {
            LG.d(TAG, "For Android 3.0+ " + acceptType);
            filePathCallback = valueCallback;
            requestCameraPermission(null);
        }

        public void openFileChooserWithCapture(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            LG.d(TAG, "For Android 4.1 " + acceptType);
            filePathCallback = valueCallback;
            requestCameraPermission(null);
        }

        /**
         * Any earlier callback is answered with null before the new one is stored. Returning true
         * means this class now owns answering it, through onFileSelected, onFilesSelected or
         * resetFileCallbacks.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            LG.d(TAG, "For Android 5.0+");
            resetFileCallbacks();
            filePathsCallback = valueCallback;
            showPhotoChooser(fileChooserParams);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Parses the id query parameter from mUrl before mUrl is replaced below, so it reads
            // the address the page was opened at or last titled with. A missing id makes
            // Integer.valueOf throw NumberFormatException, which is caught.
            Map<String, String> map = UrlSplitUtils.urlSplit(mUrl);
            if (map != null) {
                try {
                    if (mUrl.contains("/appstore/h5/information")) {
                        loadScenarioInfo(Integer.valueOf(map.get("id")));
                    } else if (mUrl.contains("/appstore/h5/detail")) {
                        loadAppDetail(Integer.valueOf(map.get("id")));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // From here on mUrl tracks the page actually shown, which affects the isTrustedUrl
            // checks, sharing and reloadPage.
            mUrl = view.getUrl();

            // An injected title overrides the page title. Titles starting with "http", which
            // WebView reports for pages without a title, are shown blank instead.
            String mTitle = TextUtils.isEmpty(titleContent) ? view.getTitle() : titleContent;
            if (!TextUtils.isEmpty(mTitle) && !mTitle.startsWith("http") && !mTitle.startsWith("https")) {
                titleText.setText(mTitle);
            } else {
                titleText.setText("");
            }
            // Same button rules as initData, except that app pages get the menu only when they
            // have a feedback URL.
            if ((isApplication
                    && appDataBean != null && !TextUtils.isEmpty(appDataBean.appFeedbackUrl))) {
                llRightButton.setVisibility(View.VISIBLE);
                ysHybirdShare.setVisibility(View.GONE);
            } else if (mUrl.contains("noShare=1")) {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.GONE);
            } else if (canShare || mUrl.contains("noShare=0")) {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.VISIBLE);
            } else if (mUrl.contains("/roomH5")) {
                llRightButton.setVisibility(View.VISIBLE);
                ysHybirdShare.setVisibility(View.VISIBLE);
                llShortCutMain.setVisibility(View.GONE);
                llAppDetailMain.setVisibility(View.GONE);
                llAppBuyMain.setVisibility(View.GONE);
            } else {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.GONE);
            }

            // noBack=1 in the current URL blanks the back glyph. For "page?noShare=1&noBack=1"
            // both the menu and share are hidden and the back text is empty.
            if (mUrl.contains("noBack=1")) {
                ysBack.setText("");
            } else {
                ysBack.setText(getString(R.string.ys_icon_back));
            }

            if (TextUtils.isEmpty("YOUR_QQ_APP_ID") || TextUtils.isEmpty("YOUR_WX_APP_ID")) {
                ysHybirdShare.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPermissionRequest(final PermissionRequest permissionRequest) {
            // Page requests for camera or microphone are decided on the UI thread: every requested
            // resource is granted when the origin passes presenter.isTrustedUrl, and the request
            // is denied otherwise.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (permissionRequest.getOrigin() != null
                                && presenter.isTrustedUrl(permissionRequest.getOrigin().toString())) {
                            permissionRequest.grant(permissionRequest.getResources());
                        } else {
                            permissionRequest.deny();
                        }
                    }
                }
            });
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // When a custom view is already showing, the new one is refused at once through its
            // callback. Otherwise the video view goes into the activity content frame on a black
            // background, the WebView is hidden and landscape is forced, which makes
            // onConfigurationChanged go full screen.
            super.onShowCustomView(view, callback);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customView.setBackgroundColor(getResources().getColor(R.color.ys_black_bg));
            contentFrame.addView(customView);
            customViewCallback = callback;
            webView.setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            // The WebView is shown again even when no custom view is tracked. Otherwise the video
            // view is removed, the WebView's callback is told, and portrait is restored so
            // onConfigurationChanged clears full screen.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) return;
            customView.setVisibility(View.GONE);
            contentFrame.removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    /**
     * Web client for load state, error pages, SSL errors and URL interception.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // showContentView swaps the status view back to the page. Load start is reported only
            // for app pages, although webLoadEvent is created for every page.
            showContentView();
            if (webLoadEvent == null) {
                webLoadEvent = new WebLoadEvent(appDataBean);
            }
            if (appDataBean != null) {
                webLoadEvent.onLoadStart();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showContentView();
            // Falls back to the app name when the title is empty or is WebView's "page cannot be
            // opened" text.
            String mTitle = TextUtils.isEmpty(titleContent) ? view.getTitle() : titleContent;
            if (!TextUtils.isEmpty(mTitle) && !TextUtils.equals(mTitle, "网页无法打开")) {
                titleText.setText(mTitle);
            } else {
                if (appDataBean != null) {
                    titleText.setText(appDataBean.appName);
                }
            }
            if (webLoadEvent != null && appDataBean != null) {
                webLoadEvent.onLoadFinish();
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load. The certificate and its validity dates are then
            // logged, and any exception while logging, such as a missing certificate, is caught.
            try {
                handler.cancel();
                LogUtils.i("onReceivedSslError", "SslError =" + error.toString());
                LogUtils.i("onReceivedSslError", "SslError =" + error.getCertificate().toString() + ",error.getCertificate().getValidNotAfterDate()=" + error.getCertificate().getValidNotAfterDate() + ",error.getCertificate().getValidNotBeforeDate()=" + error.getCertificate().getValidNotBeforeDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Checks run in this order: custom schemes, closing on a listed page (which does not
            // stop handling), tel: links with a confirmation dialog, appId capture, and finally
            // the presenter, whose answer decides whether the WebView loads the URL.
            String url = request.getUrl().toString();
            if (handleCustomScheme(url)) {
                return true;
            }
            finishOnMatchedUrl(url);
            if (url.startsWith("tel:")) {
                // Takes the text after the last '/'. For "tel:12345" there is none, so the whole
                // "tel:12345" is kept, the dialer intent gets a tel: URI, and the dialog shows
                // "12345" once "tel:" is stripped.
                String mobile = url.substring(url.lastIndexOf("/") + 1);
                Log.e("mobile----------->", mobile);
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(mobile));
                new EZDialog.Builder(getActivity())
                        .setMessage("是否要呼叫 " + mobile.replace("tel:", "") + "?")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                return true;
            }

            // Any URL containing "appId=" updates appIdParam from its appId query parameter, so
            // getAppId follows the latest such navigation.
            if(url.contains("appId=")){
                try{
                    appIdParam = request.getUrl().getQueryParameter("appId");
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            return presenter.handleUri(request.getUrl(), null);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (handleCustomScheme(url)) {
                return true;
            }
            return presenter.handleUri(uri, null);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures show the error overlay; sub-resource failures are only
            // reported to webLoadEvent, when one exists.
            super.onReceivedError(view, request, error);
            LG.e(TAG, "new onReceivedError errorCode:" + error.getErrorCode() + " description:" + error.getDescription() + " failingUrl:" + request.getUrl());
            if (request.isForMainFrame()) {
                llErrorPage.setVisibility(View.VISIBLE);
            }

            if (webLoadEvent != null) {
                webLoadEvent.onLoadError(error.getDescription().toString());
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LG.e(TAG, "old onReceivedError errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            llErrorPage.setVisibility(View.VISIBLE);

            if (webLoadEvent != null && appDataBean != null) {
                webLoadEvent.onLoadError(description);
            }
        }


        /**
         * Compares each stored entry with the URL for exact string equality, not as a pattern, and
         * finishes the activity on the first match.
         */
        private void finishOnMatchedUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            for (String regex : H5ConstantHolder.allowedUrls) {
                if (url.equals(regex)) {
                    finish();
                }
            }
        }
    }

    /**
     * The take-photo option asks for camera permission and then starts the camera under
     * REQUEST_CODE_TAKE_PHOTO with a fresh presenter-made name. The select option opens the file
     * picker under REQUEST_CODE_PICK_PHOTO. Cancel releases the pending callbacks. The dialog
     * cannot be dismissed by back or outside touches, so one of these three always runs.
     */
    private void showPhotoChooser(final WebChromeClient.FileChooserParams fileChooserParams) {
        if (choosePhotoDialog == null) {
            choosePhotoDialog = new ChoosePhotoTypeDialog(getActivity(), new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener2() {
                @Override
                public void onTakePhoto() {
                    if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        cameraPermissionDialog = TopDialog.show(getActivity(), getResources().getString(R.string.permission_camera_title),
                                getResources().getString(R.string.permission_camera_desc));
                    }
                    cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                cameraPermissionDialog.dismiss();
                            }
                            PhotoUtil.gotoPhotograph(YsHybridFragment.this, REQUEST_CODE_TAKE_PHOTO, presenter.createPhotoName());
                        }

                        @Override
                        public void onPermissionDenied() {
                            new EZDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent localIntent = new Intent();
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                            getActivity().startActivity(localIntent);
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
                                    .create().show();
                            resetFileCallbacks();
                        }

                        @Override
                        public void onIndividualPermissionGranted(String[] grantedPermission) {
                            // A partial grant asks again for the remaining camera permission with
                            // the same callback.
                            cameraPermissionHelper.request(this);
                        }

                        @Override
                        public void onPermissionDeniedBySystem() {
                            new EZDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent localIntent = new Intent();
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                            getActivity().startActivity(localIntent);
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
                                    .create().show();
                            resetFileCallbacks();
                        }
                    });
                }

                @Override
                public void onSelectPhoto() {
                    PhotoUtil.gotoPhoneFile(YsHybridFragment.this, REQUEST_CODE_PICK_PHOTO, fileChooserParams);
                }

                @Override
                public void onCancel() {
                    resetFileCallbacks();
                }
            });
            choosePhotoDialog.setCancelable(false);
            choosePhotoDialog.setCanceledOnTouchOutside(false);
        }
        choosePhotoDialog.show();
    }

    /**
     * Used only by the legacy openFileChooser paths: the chooser dialog appears only after a
     * camera grant, and a denial releases the waiting single-Uri callback.
     */
    private void requestCameraPermission(final WebChromeClient.FileChooserParams params) {
        if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            cameraPermissionDialog = TopDialog.show(getActivity(), getResources().getString(R.string.permission_camera_title),
                    getResources().getString(R.string.permission_camera_desc));
        }
        cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                    cameraPermissionDialog.dismiss();
                }
                showPhotoChooser(params);
            }

            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                    cameraPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                getActivity().startActivity(localIntent);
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
                        .create().show();
                resetFileCallbacks();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                cameraPermissionHelper.request(this);
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_camera))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
                                    cameraPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                getActivity().startActivity(localIntent);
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
                        .create().show();
                resetFileCallbacks();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The key_to_hybrid_json preference acts as a second result channel next to the intent.
        // -999 means no stored payload; otherwise code and json come from the stored HybridBean.
        int h5Return = -999;
        String hybridJson = "";
        String res = SPUtil.getString("key_to_hybrid_json", "");
        if (!TextUtils.isEmpty(res)) {
            Gson mGson = new Gson();
            HybridBean hybridBean = mGson.fromJson(res,HybridBean.class);
            h5Return = hybridBean.code;
            hybridJson = hybridBean.json;
        }

        // A cancelled or failed result with no stored payload releases any file callbacks and
        // stops. With a stored payload, even a cancelled result goes on to the switch.
        if (resultCode != Activity.RESULT_OK && h5Return == -999) {
            resetFileCallbacks();
            return;
        }
        switch (requestCode) {
            // The picked item is rejected when its intent URI contains "video". A null data
            // reaches toURI, and the resulting exception is caught and releases the callbacks.
            // Multi-select pages get onFilesSelected; the legacy single-Uri callback gets only the
            // first URI and is not cleared here.
            case REQUEST_CODE_PICK_PHOTO: {
                try {
                    Uri results = null;
                    if (filePathsCallback == null && filePathCallback == null) {
                        return;
                    }
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        results = data.getData();
                    }
                    //只能上传图片
                    if (data.toURI().contains("video")) {
                        showToast("请选择图片");
                        resetFileCallbacks();
                        return;
                    }

                    if (filePathsCallback != null) {
                        onFilesSelected(data);
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(results);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resetFileCallbacks();
                }
                break;
            }
            // Prefers a URI returned by the camera and otherwise uses the file at
            // presenter.getPhotoPath when it exists; a null result only notifies the presenter.
            case REQUEST_CODE_TAKE_PHOTO: {
                Uri takePhotoUri = null;
                if (data != null && data.getData() != null) {
                    takePhotoUri = data.getData();
                }

                if (takePhotoUri == null && fileExists(presenter.getPhotoPath())) {
                    takePhotoUri = Uri.fromFile(new File(presenter.getPhotoPath()));
                }

                onFileSelected(takePhotoUri);
                break;
            }
            // The stored payload wins when its code equals RESULT_OK (-1) and its json is
            // non-empty: an intent extra "A" with stored {code:-1, json:"B"} delivers "B". The
            // preference is then emptied so the next result does not reuse it.
            case REQUEST_CODE_ADD_DEVICE:
            case REQUEST_CODE_ORG_TREE:
            case REQUEST_CODE_SCAN: {
                String result = null;
                if (data != null) {
                    result = data.getStringExtra("hybrid_response");
                }
                if (h5Return == Activity.RESULT_OK && !TextUtils.isEmpty(hybridJson)) {
                    result = hybridJson;
                }
                if (!TextUtils.isEmpty(result) && callBack != null) {
                    callBack.onSuccess(result);
                }
                SPUtil.putString("key_to_hybrid_json", "");
                break;
            }
            // The returned bean's callback field names a page handler, which is called with no
            // arguments when non-empty.
            case REQUEST_CODE_APP_MANAGER: {
                if (data != null) {
                    AppDataBean appDataBean = data.getParcelableExtra("APP_DATA_BEAN");
                    if (!TextUtils.isEmpty(appDataBean.callback)) {
                        webView.callHandler(appDataBean.callback, new Object[0]);
                    }
                }
                break;
            }
            // Custom scans read only the intent extra and ignore the stored payload.
            case REQUEST_CODE_SCAN_CUSTOM: {
                String result = null;
                if (data != null) {
                    result = data.getStringExtra("hybrid_response");
                    LG.e("扫码结果=======" + result);
                }
                if (!TextUtils.isEmpty(result) && callBack != null) {
                    callBack.onSuccess(result);
                }
                break;
            }
            // Compression and base64 encoding run on a background thread. Each selection is
            // resolved to a file path, compressed into a timestamped .jpg, encoded and added to
            // the list. Files that fail are skipped, and nothing is sent when the list ends up
            // empty. callBack is invoked from this worker thread.
            case REQUEST_CODE_MATISSE:
                if (data!=null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<Uri> resultUris = Matisse.obtainResult(data);
                            ArrayList<String> list=new ArrayList<>();
                            for (Uri resultUri : resultUris) {
                                LogUtils.d("Matisse", "item :" + getFilePathFromUri(getActivity(), resultUri));
                                File compressFile = ImageUtil.compressFileByLength(getFilePathFromUri(getActivity(),
                                        resultUri), ImageUtil.getPicturePath(System.currentTimeMillis() + ".jpg"), 300);
                                if (compressFile.exists()) {
                                    try {
                                        list.add(encodeFileToBase64(compressFile));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (list.size() > 0) {
                                Map<String, List<String>> map = new HashMap<>();
                                map.put("images", list);
                                callBack.onSuccess(JSONUtil.toJson(map));
                            }

                        }
                    }).start();
                }
                break;

            case REQUEST_CODE_PHOTOGRAPH:
                // A cancelled capture returns without answering, so the page's handler stays
                // waiting.
                if(resultCode != Activity.RESULT_OK){
                    return;
                }
                try {
                    // Compresses the captured photo into a timestamped .jpg and sends it as a
                    // one-item images list. An empty or missing compressed file sends nothing, and
                    // errors release the file callbacks.
                    File compressFile = ImageUtil.compressFileByLength(ImageUtil.getPicturePath(pendingPhotoPath),
                            ImageUtil.getPicturePath(System.currentTimeMillis() + ".jpg"), 300);
                    if (compressFile.exists() && compressFile.length() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(encodeFileToBase64(compressFile));
                        if (list.size() > 0) {
                            Map<String, List<String>> map = new HashMap<>();
                            map.put("images", list);
                            callBack.onSuccess(JSONUtil.toJson(map));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resetFileCallbacks();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns false when the file is missing or when building the File throws, which includes a
     * null path.
     */
    public static boolean fileExists(String filePath) {
        boolean exists = true;
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                exists = false;
            }
        } catch (Exception e) {
            exists = false;
        }
        return exists;
    }

    /**
     * Builds the Uri[] answer for the multi-file callback. Clip data yields one URI per item, but
     * a non-null data string then replaces that array with a single URI, so three clip items plus
     * a data string give one result. Null data sends null, meaning cancelled. The callback is
     * cleared afterwards and the presenter is told the choice is over.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onFilesSelected(Intent data) {
        Uri[] results = null;
        if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathsCallback.onReceiveValue(results);
        filePathsCallback = null;
        presenter.onFileChooseFinished();
    }

    /**
     * A null URI leaves any pending callback untouched and only tells the presenter. Otherwise the
     * multi-file callback is preferred over the single one, and whichever is used is cleared.
     */
    private void onFileSelected(Uri results) {
        if (results == null) {
            presenter.onFileChooseFinished();
            return;
        }

        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(new Uri[]{results});
            filePathsCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }

        presenter.onFileChooseFinished();
    }

    /**
     * Reads the file into a buffer sized from File.length() with a single read call and returns
     * its base64 encoding; I/O errors propagate to the caller.
     */
    public static String encodeFileToBase64(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        byte[] data = new byte[(int) file.length()];
        in.read(data);
        in.close();
        return Base64.getInstance().getEncoder().encodeToString(data);
    }

    private static String getFilePathFromUri(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }

        String scheme = uri.getScheme();
        String data = null;
        try {
            if (scheme == null)
                data = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                data = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = PrivacyResolver.query(context.getContentResolver(), uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            data = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Same storage permission flow as saveBase64Image; on a grant the presenter downloads the URL,
     * and the downloadReceiver opens the downloads list once it completes.
     */
    private void requestDownloadFile(final String url) {
        if (!storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storagePermissionDialog = TopDialog.show(getActivity(), this.getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_title),
                    this.getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_desc));
        }
        storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                    storagePermissionDialog.dismiss();
                }
                presenter.downloadFile(url, null, null);
            }

            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                getActivity().startActivity(localIntent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                storagePermissionHelper.request(this);
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                getActivity().startActivity(localIntent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });
    }

    /**
     * Single-method callback stored in callBack to carry a bridge call's eventual result back to
     * its CompletionHandler.
     */
    interface HybridCallBack {
        void onSuccess(String result);
    }

    private String getWifiSsid(){
        // Always returns an empty string; goCurrentWifi passes it straight to the page.
        return "";
    }

    /**
     * Refreshes the user's permission list before opening a video URI. Success stores the list and
     * opens it. Error code "20005" turns off the granted entry and clears the stored list, while
     * any other failure turns it on, and both failures still open the URI. A network error or a
     * null response opens nothing.
     */
    private void checkPermissionListThenOpen(final Uri uri) {
        showWaitingDialog(null);
        UserApi.getPermissionList(new YsCallback<PermissionResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(PermissionResponse response) {
                dismissWaitingDialog();
                if (response == null) {
                    return;
                }
                if (response.succeed() && response.data != null) {
                    savePermissionAndOpen(response, uri);
                } else {
                    AppVideoNavigator.VideoService videoService = ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service");
                    if ("20005".equals(response.code)) {
                        videoService.setGrantedEntry(false);
                        SPUtil.putString("KEY_PERMISSION", null);
                    } else {
                        videoService.setGrantedEntry(true);
                    }
                    presenter.handleUri(uri, null);
                }
            }
        });
    }

    /**
     * Joins the permission names with commas before storing them under KEY_PERMISSION, so
     * ["a","b"] is stored as "a,b". An empty list is stored as an empty string, because the trim
     * runs only when something was appended.
     */
    private void savePermissionAndOpen(PermissionResponse response, Uri uri) {
        StringBuilder sb = new StringBuilder();
        for (PermissionResponse.Data data : response.data) {
            sb.append(data.permission);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String permission = sb.toString();
        LG.d("requestPermission():" + permission);
        SPUtil.putString("KEY_PERMISSION", permission);
        presenter.handleUri(uri, null);
    }
}
