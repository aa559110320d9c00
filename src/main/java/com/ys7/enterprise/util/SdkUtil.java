/*
 * Starts the app's third-party SDKs in two phases. setup runs in every process: it reads the debug
 * flag, configures the core SDK and router, and pre-initializes Umeng. It then adds main-process
 * work when the process name equals the package name or is unknown, or web-process work when the
 * name ends with "web". loginAfterSetup, also reached through initSdk, does the heavier setup only
 * once privacy consent is stored: crash reporting, full Umeng, the EZ Open SDK and the IoT program
 * module. It also starts a thread that installs a bundled X5 web core, and that thread runs
 * whether or not consent was given. The static flags record which phase has run.
 */
package com.ys7.enterprise.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;
import com.ys7.enterprise.account.util.AccountManager;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcSystemEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.core.util.CrashHandler;
import com.ys7.enterprise.core.util.DCLogUtil;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.hybird.YsHybridApplication;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.YLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Description:SDK工具类
 */
public class SdkUtil {
    String TAG = "SdkUtil";
    /**
     * Set to true only by the main-process branch of setup.
     */
    public static boolean mainProcessReady;
    /**
     * Set to true by loginAfterSetup once privacy consent passes, before any SDK call there, so it
     * stays true even if a later init throws.
     */
    public static boolean sdkInitialized;

    public static void setup(Application application){
        Log.e("SdkUtil","setup------------- ");
        String packageName = application.getPackageName();
        String processName = AppUtil.getCurrentProcessName(application);
        // The debug flag defaults to false when KEY_DEBUG was never stored; this value also drives
        // Bugly's app id choice later.
        boolean isTestEnv = SPUtil.getBoolean("KEY_DEBUG", false);

        YsCoreSDK.getInstance().setDebug(isTestEnv);

        YsCoreSDK.getInstance().setupARouter(application);
        LogUtils.d(FileUtil.getLogDir());
        initUmeng(application);

        // A null process name counts as the main process, so if the lookup fails the main-process
        // init still runs. Processes neither main nor ending in "web" get only the shared steps
        // above.
        if(processName == null || processName.equals(packageName)){
            //main process
            DCLogUtil.init(application);
            mainProcessReady = true;
            YsCoreSDK.getInstance().setUp();
            //初始化 hybrid 模块
            YsHybridApplication.init();

            // After each login the crash reports are tagged with the new ssId; initCrashReport
            // only sets the id that is known at startup.
            AccountManager.setLoginCallback(new AccountManager.LoginCallback() {
                @Override
                public void onLogin(long ssId, String token) {
                    CrashReport.setUserId(String.valueOf(ssId));
                }
            });

        }else if(processName.endsWith("web")){
            // The web sub-process repeats setDebug and uses initSubProc instead of setUp; it gets
            // no DCLog init and no login callback.
            YsCoreSDK.getInstance().setDebug(isTestEnv);
            YsCoreSDK.getInstance().initSubProc(application);
            YsHybridApplication.init();
        }


    }

    /**
     * 友盟预初始化
     */
    private static void initUmeng(Application application) {
        if (!TextUtils.isEmpty("YOUR_UMENG_APP_KEY")) {
            // Pre-init is followed right away by the stored consent result, so Umeng has the grant
            // state before any full init.
            UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", "");
            boolean isAgree = MMKVUtil.isAgreeSuggests();
            UMConfigure.submitPolicyGrantResult(application, isAgree);
        }
    }

    /**
     * Full Umeng init happens only when MMKV records agreement, and it runs on a new thread;
     * without agreement only the refusal is submitted.
     */
    private static void initUmengIfGranted(Application application) {
        if (!TextUtils.isEmpty("YOUR_UMENG_APP_KEY")) {
            boolean isAgree = MMKVUtil.isAgreeSuggests();
            UMConfigure.submitPolicyGrantResult(application, isAgree);
            if (isAgree) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "");
                    }
                }.start();
            }
        }
    }

    /**
     * This only reports withdrawal to Umeng; it does not change the consent stored in MMKV.
     */
    public static void revokePolicyGrant(Application application) {
        UMConfigure.submitPolicyGrantResult(application, false);
    }

    /**
     * 已登录时初始化登录后的SDK
     */
    public static void initSdk(Application application) {
        loginAfterSetup(application);
    }

    /**
     * 登录成功初始化
     */
    public static void loginAfterSetup(Application application) {
        // Everything inside this block needs stored privacy agreement. The X5 thread below is
        // outside it and always starts.
        if (MMKVUtil.isAgreePrivacy()) {
            final String packageName = application.getPackageName();
            final String processName = AppUtil.getCurrentProcessName(application);

            Log.e("SdkUtil","loginAfterSetup------------- ");
            sdkInitialized = true;

            // CrashHandler is initialized in every process before setupCrashReport registers its
            // listener on it.
            CrashHandler.getInstance().init(application);
            // Here a null process name fails equals, so crash reporting is skipped, unlike setup
            // where null counts as the main process.
            if(packageName.equals(processName)) {
                //主进程崩溃日志上报
                setupCrashReport(application);
            }
            initUmengIfGranted(application);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try{
                        // Errors from the EZ Open SDK init are only logged on this thread and
                        // never reach the caller.
                        YsCoreSDK.getInstance().initEZOpenSDK();
                    } catch (Exception e){
                        YLog.logError("SdkUtil", "loginAfterSetup", e);
                    }
                }
            }.start();

            if(packageName.equals(processName)) {
                // The IoT module service is looked up by the same path twice; initIoTProgram with
                // the navigator comes before preload.
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn").initIoTProgram(application,
                        new EZEibNavigator());
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn").preload(application);

                try {
                    // A failure to record the startup event is printed and swallowed, so it cannot
                    // abort setup.
                    DcSystemEvent.startupEvent().obtainEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // The bundled core is installed only when QbSdk reports version 0. If the copy
                    // fails, no reset or install happens, but the listener is still set.
                    if (QbSdk.getTbsVersion(application) == 0) {
                        // Null is returned if the copy failed, and then no local install is made.
                        String corePath = copyAssetToCache(application, "x5.debug.tbs.apk");
                        if (corePath != null) {
                            QbSdk.reset(application);//反初始化x5相关功能
                            QbSdk.installLocalTbsCore(application, 45912, corePath);//安装本地 x5 内核
                        }
                        QbSdk.setTbsListener(new TbsListener() {
                            @Override
                            public void onDownloadFinish(int i) {
                                Log.i("QbSdk", "onDownloadFinished: " + i);
                            }

                            @Override
                            public void onInstallFinish(int i) {
                                Log.i("QbSdk", "onInstallFinished: " + i);
                            }

                            @Override
                            public void onDownloadProgress(int progress) {
                                Log.i("QbSdk", "Core Downloading: " + progress);
                            }
                        });
                    }

                    // These TBS settings are applied on every run, whether or not a core was
                    // installed; any exception in the block is logged to YLog.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("use_speedy_classloader", true);
                    params.put("use_dexloader_service", true);
                    QbSdk.initTbsSettings(params);
                }catch (Exception e){
                    YLog.logError("QbSdk", "QbSdk", e);
                }
            }
        }.start();
    }

    /**
     * Routes IoT program navigation. URLs open in the hybrid web activity with a "URL" extra, and
     * navigateTo always reports true.
     */
    static class EZEibNavigator implements IoTProgramNavigator.RNNavigator {
        @Override
        public boolean navigateTo(String url) {
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString(
                                    "URL", url).navigation();
            return true;
        }

        @Override
        public void navigateToMainPage() {
            ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
        }
    }

    private static void setupCrashReport(Application context) {
        initCrashReport(context);
    }

    private static void initCrashReport(final Context context) {
        // The debug id replaces the release id when the core SDK is in debug mode. The listener
        // posts each caught throwable to Bugly between two scene tags and also writes it to YLog.
        String appId = "YOUR_BUGLY_APP_ID";
        if(!TextUtils.isEmpty(appId)) {
            if (YsCoreSDK.getInstance().isDebug()) {
                appId = "YOUR_BUGLY_DEBUG_APP_ID";
            }
            CrashHandler.getInstance().registerOnCaughtExceptionListener(new CrashHandler.OnCaughtExceptionListener() {
                @Override
                public void onException(Throwable throwable) {
                    CrashReport.setUserSceneTag(context, 103720);
                    CrashReport.postCatchedException(throwable);
                    CrashReport.setUserSceneTag(context, 103723);

                    YLog.logError("CRASH", "Crash", throwable);
                }
            });
            CrashReport.setIsDevelopmentDevice(context, false);
            CrashReport.initCrashReport(context, appId, YsCoreSDK.getInstance().isDebug());

            // The user id is the logged-in user's id, or "0" when nobody is logged in.
            if (AppManager.isLogin()) {
                CrashReport.setUserId(String.valueOf(UserData.getUser().id));
            } else {
                CrashReport.setUserId("0");
            }
        }
    }

    /**
     * Overwrites any cache file with the same name. On an IOException during the copy the partial
     * file is deleted and null is returned.
     */
    public static String copyAssetToCache(Context context, String filename) {
        File outFile = new File(context.getCacheDir(), filename);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(filename);
            fos = new FileOutputStream(outFile);

            byte[] buffer = new byte[1024];
            int len;
            // The asset is read in 1 KB chunks until read returns -1. For example, a 2500-byte
            // asset is written as 1024, 1024 and 452 bytes.
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            outFile.delete();
            return null;
        } finally {
            // The output stream closes before the input stream. A close failure is only printed,
            // and the path is still returned.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException closeEx) {
                closeEx.printStackTrace();
            }
        }
        return outFile.getAbsolutePath();
    }

    /**
     * 初始化推送sdk
     */
    public static void initPushSdk() {
        // Both push calls run on one background thread. pushRegister is called only if
        // initEzPushSdk did not throw, and errors are logged rather than thrown.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try{
                    ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                            .initEzPushSdk(YsCoreSDK.getInstance().getContext());
                    //推送注册
                    ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                            .pushRegister();
                } catch (Exception e){
                    YLog.logError("SdkUtil", "loginAfterSetup", e);
                }
            }
        }.start();
    }
}
