/*
 * The application entry point, which sets up storage, hooks, logging, developer tools and SDKs
 * before any activity runs. attachBaseContext initializes MMKV, installs MultiDex and calls the
 * package-manager and Wi-Fi hooks. onCreate publishes the static app instance and then runs
 * initSdks. initSdks registers per-activity hooks and the activity stack tracker, and runs further
 * SDK setup gated by stored flags. A debug flag read from preferences turns on the developer
 * tools, the crash screen and tools debugging. The IActivityStack methods are served by the static
 * ActivityStackManager and the foreground flag it keeps.
 */
package com.ys7.enterprise.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.tencent.mmkv.MMKV;
import com.ys7.enterprise.account.ui.SwitchPlatformToolActivity;
import com.ys7.enterprise.core.application.ActivityLifecycleListener;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcSystemEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.HttpModule;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.util.FloatHttpLogManager;
import com.ys7.enterprise.privacy.HookHelper;
import com.ys7.enterprise.privacy.HookPackageManager;
import com.ys7.enterprise.privacy.HookUtils;
import com.ys7.enterprise.tools.LibToolsSDK;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.ui.CrashErrorActivity;
import com.ys7.enterprise.util.SdkUtil;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.runtime.MethodMonitorManager;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.inside.SwitchPlugin;
import com.ys7.sdk.devops.util.xlog.LogFileUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;

public class SophixStubApplication extends Application implements IActivityStack {
    /**
     * Set in onCreate before initSdks, which reads it; null until then.
     */
    public static SophixStubApplication app;

    /**
     * Created in initSdks, and exit depends on it being set.
     */
    public static ActivityStackManager activityStackManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // A failure here is ignored, and onCreate initializes MMKV again.
            MMKV.initialize(base);
        } catch (Exception e) {
            // 初始化失败时忽略
        }
        // MultiDex must be installed in attachBaseContext, before any classes from secondary dex
        // files are loaded.
        MultiDex.install(this);
        HookPackageManager.hook();
        HookUtils.hookWifiService(this);

    }

    /**
     * 初始化一些业务SDK
     */
    private void initSdks() {
        // Activity创建时进行隐私相关的Hook
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Runs for every new activity: it repeats the Wi-Fi hook on the activity and applies
            // the location hook to its LocationManager. The remaining callbacks do nothing.
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                HookUtils.hookWifiService(activity);
                HookHelper.hookLocationManager((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
        // Without a global handler, RxJava rethrows undeliverable errors and can crash the
        // process; here they are only logged.
        RxJavaPlugins.setErrorHandler(e -> {
            // 统一记录RxJava中未被处理的异常
            LogUtils.error("RxJava", "RxJava Error", e);
        });
        activityStackManager = ActivityStackManager.create(this);

        LibToolsSDK.getInstance().init(this);
        // Must come before the SPUtil.getBoolean read of KEY_DEBUG below.
        SPUtil.init(this);

        MMKV.initialize(this);
        // Stores the value from AppUtil.getUUID on every launch.
        MMKVUtil.setStringValue(AppUtil.getUUID());
        FloatHttpLogManager.setApplication(this);
        // Read once per launch. It controls DevOps, the host toast, tools debug mode and the crash
        // screen.
        final boolean debug = SPUtil.getBoolean("KEY_DEBUG", false);
        YsCoreSDK.getInstance().init(this);

        // Registers the switch that writes the flag read on the next line. Because that read
        // happens only here, a change made through the switch takes effect at the next launch.
        initDevOps(debug);

        CustomUtil.debugEnabled = MMKVUtil.getInstance().getBoolean("EzOpenSdk_saas_host_enable", false);

        if (CustomUtil.debugEnabled && debug) {
            ToastUtils.toast("EzOpenSdk已开启智居host：" + HttpCache.getInstance().getHost());
        }

        this.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        LibToolsSDK.getInstance().setDebug(debug);

        CustomUtil.isPublicEdition = MMKVUtil.isSaasPlatform();

        // The network module reports itself enabled only while MMKVUtil.isTrusted returns true,
        // checked on every call.
        HttpModule.setModuleInterface(new HttpModule.HttpModuleInterface() {
            @Override
            public boolean isEnabled() {
                return MMKVUtil.isTrusted();
            }
        });
        // setup runs only once the privacy notice has been shown, and initSdk only for a logged-in
        // user; otherwise both are skipped at startup.
        if (MMKVUtil.isAlreadyShowPrivacy()) {
            SdkUtil.setup(this);
        }

        if (MMKVUtil.isAlreadyLogin()) {
            SdkUtil.initSdk(this);
        }

        if (debug) {
            // The custom crash screen is installed only when the debug flag is set.
            CaocConfig.Builder.create().errorActivity(CrashErrorActivity.class).apply();
        }
    }

    private void initDevOps(boolean debug) {
        // Each change flips the stored host flag and CustomUtil.debugEnabled together, then shows
        // a toast saying a restart is needed.
        SwitchPlugin.addItems(
                new SwitchActivity.SwitchInfo.SwitchInfoItem() {
                    @Override
                    public boolean isChecked() {
                        return MMKVUtil.getInstance().getBoolean("EzOpenSdk_saas_host_enable", false);
                    }

                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        boolean enable = MMKVUtil.getInstance().getBoolean("EzOpenSdk_saas_host_enable", false);
                        if (enable) {
                            MMKVUtil.getInstance().edit().putBoolean("EzOpenSdk_saas_host_enable", false).apply();
                            CustomUtil.debugEnabled = false;
                        } else {
                            MMKVUtil.getInstance().edit().putBoolean("EzOpenSdk_saas_host_enable", true).apply();
                            CustomUtil.debugEnabled = true;
                        }
                        if (CustomUtil.debugEnabled) {
                            ToastUtils.toast("EzOpenSdk已开启智居host：" + HttpCache.getInstance().getHost() + "\r\n重启app后生效");
                        } else {
                            ToastUtils.toast("EzOpenSdk已关闭智居host\r\n重启app后生效");
                        }
                    }

                    @Override
                    public String name() {
                        return "EzOpenSdk 替换成智居host";
                    }
                }
        );
        // Enabling and debug mode follow the stored debug flag. Logging and network logging are
        // always on, and automatic upload is off, so logs go up only through the upload plugin
        // below.
        DevOpsConfig devOpsConfig = new DevOpsConfig.Builder()
                .setKey("YOUR_DEVOPS_KEY")
                .setEnabled(debug)
                .setLogEnabled(true)
                .setIgnoreClasses(new Class[0])
                .setNetLogEnabled(true)
                .setAutoUpload(false)
                .setDebugMode(debug)
                .addPlugins(new Plugin[]{
                        new Plugin() {
                            @Override
                            public void onOpen(Application application) {
                                Intent intent = new Intent(application, SwitchPlatformToolActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                application.startActivity(intent);
                            }

                            @Override
                            public String name() {
                                return "环境切换";
                            }
                        }
                }).addPlugins(new Plugin[]{new Plugin() {
            // Blocks overlapping uploads. It is volatile so the worker thread's reset is seen by
            // later taps on the main thread.
            volatile boolean uploading = false;

            @Override
            public void onOpen(Application application) {
                if (uploading) {
                    ToastUtils.toast("正在上传，稍后再试!");
                    return;
                }
                uploading = true;
                // The upload runs off the main thread. The completion toast is posted to the main
                // looper because toasts need a Looper thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Tags the upload with the account stored under
                        // LoginPresenter.KEY_ACCOUNT, or an empty string if there is none.
                        LogFileUtil.uploadLog(SPUtil.getString("LoginPresenter.KEY_ACCOUNT", ""), "syzj_android");
                        uploading = false;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast("上传完成!");
                            }
                        });

                    }
                }.start();
            }

            @Override
            public String name() {
                return "上传日志";
            }
        }}).addPlugins(new Plugin[]{
                new Plugin() {
                    @Override
                    public void onOpen(Application application) {
                        // Opens the house-looking page through the router, passing the fixed
                        // argument that also appears in the plugin's name.
                        ARouterServiceProvider
                                .provide(SweepingRobotNavigator.SweepingRobotService.class, "/sweepingRobot/SweepingRobotService")
                                .navigateToHouseLookingPage(
                                        "L21752490");
                    }

                    @Override
                    public String name() {
                        return "L21752490预览";
                    }

                }}).setUploadFiles(
                // 上传的文件目录
                new File[]{getFilesDir()}
        ).build();
        DevOps.init(devOpsConfig);
        DevOps.install(this);
        // Method monitoring runs only while the debug flag is set.
        MethodMonitorManager.getInstance().setEnabled(debug);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before initSdks, because its first step registers callbacks through app.
        app = this;
        initSdks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Records a memory-warning event for the logging pipeline.
        DcSystemEvent.appMemoryWarningEvent().obtainEventDelayed();
    }

    @Override
    public void exit() {
        // Finishes every tracked activity; this method does not end the process itself.
        activityStackManager.finishAll();
    }

    /**
     * 返回APP是否是运行在前台
     *
     * @return true app运行在前台，否则相反
     */
    @Override
    public boolean isRunOnForeground() {
        // Reads the persisted flag that ActivityStackManager writes when its started count crosses
        // zero, rather than computing it here.
        return MMKVUtil.isRunOnForeground();
    }
}
