/*
 * Queries the version host with the app's package name as appID and turns the XML VersionBody into
 * a VersionInfo. getVersionInfo returns the unsubscribed Observable for callers to compose;
 * subscribeVersion builds the same mapping and subscribes it with IO and main-thread schedulers.
 * Both compare the server codes with the installed versionCode read through getAppVersionCode.
 */
package com.ys7.enterprise.http.upgrade.hik;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.http.upgrade.hik.response.VersionBody;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.LibToolsSDK;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本升级请求
 */
public class HikVersionApi {

    /**
     * 获取当前应用的VersionCode
     *
     * @throws PackageManager.NameNotFoundException
     */
    private static long getAppVersionCode() throws PackageManager.NameNotFoundException {
        // From Android P the full long code is read; older systems only expose the int versionCode
        // field. Throws if the package is not found.
        long versionCode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = PrivacyMethod.getPackageInfo(
                    LibToolsSDK.getInstance().getContext().getPackageManager(),
                    LibToolsSDK.getInstance().getContext().getPackageName(),0).getLongVersionCode();
        } else {
            versionCode = PrivacyMethod.getPackageInfo(
                    LibToolsSDK.getInstance().getContext().getPackageManager(),
                    LibToolsSDK.getInstance().getContext().getPackageName(), 0).versionCode;
        }
        return versionCode;
    }

    /**
     * 获取版本信息
     */
    public static Observable<VersionInfo> getVersionInfo() {
            // The package name doubles as the appID query value.
            String apiKey = LibToolsSDK.getInstance().getContext().getPackageName();
            Observable<VersionBody> observable = HikRetrofitXml.getInstance().createService(HikVersionService.class).queryAppVersion(apiKey);
            return observable.map(new Function<VersionBody, VersionInfo>() {
                @Override
                public VersionInfo apply(@NonNull VersionBody versionBody) throws Exception {
                    VersionInfo versionInfo = new VersionInfo();
                    // A non-200 status, or missing Params or AppInfo, returns a fresh VersionInfo
                    // with none of its fields set here.
                    if (versionBody.status == 200 && versionBody.versionParams != null && versionBody.versionParams.versionAppInfo != null) {
                        try {
                            long versionCode = getAppVersionCode();
                            // Force update is 1 when the installed code is below the server
                            // minimum: with minVersionCode 5 and installed 4 it is 1, and with
                            // installed 5 it is 0. A missing minVersionCode parses as 0, so force
                            // update stays 0.
                            versionInfo.isForceUpdate = versionBody.versionParams.versionAppInfo.minVersionCode > versionCode ? 1 : 0;
                            versionInfo.packageUrl = versionBody.versionParams.versionAppInfo.address;
                            versionInfo.updateContent = versionBody.versionParams.versionAppInfo.updateInfo;
                            versionInfo.ver = versionBody.versionParams.versionAppInfo.versionName;
                            // Needs a positive installed code lower than the server code:
                            // installed 10 against server 12 is true, 12 against 12 is false, and
                            // an installed 0 is always false.
                            versionInfo.hasNewVersion = versionCode > 0 && versionCode < versionBody.versionParams.versionAppInfo.versionCode;
                        } catch (Exception e) {
                            e.printStackTrace();
                            versionInfo.hasNewVersion = false;
                        }
                    }
                    return versionInfo;
                }
            });
    }

    /**
     * Same mapping as getVersionInfo, but subscribes itself. The request runs on Schedulers.io(),
     * and results arrive on the main thread.
     */
    public static void subscribeVersion(Observer<VersionInfo> versionInfoObserver) {
        // Repeats the request and mapping of getVersionInfo, so a change to one needs the same
        // change in the other.
        String apiKey = LibToolsSDK.getInstance().getContext().getPackageName();
        Observable<VersionBody> observable = HikRetrofitXml.getInstance().createService(HikVersionService.class).queryAppVersion(apiKey);
        observable.map(new Function<VersionBody, VersionInfo>() {
                @Override
                public VersionInfo apply(@NonNull VersionBody versionBody) throws Exception {
                    VersionInfo versionInfo = new VersionInfo();
                    if (versionBody.status == 200 && versionBody.versionParams != null && versionBody.versionParams.versionAppInfo != null) {
                        try {
                            long versionCode = getAppVersionCode();
                            versionInfo.isForceUpdate = versionBody.versionParams.versionAppInfo.minVersionCode > versionCode ? 1 : 0;
                            versionInfo.packageUrl = versionBody.versionParams.versionAppInfo.address;
                            versionInfo.updateContent = versionBody.versionParams.versionAppInfo.updateInfo;
                            versionInfo.ver = versionBody.versionParams.versionAppInfo.versionName;
                            versionInfo.hasNewVersion = versionCode > 0 && versionCode < versionBody.versionParams.versionAppInfo.versionCode;
                        } catch (Exception e) {
                            e.printStackTrace();
                            versionInfo.hasNewVersion = false;
                        }
                    }
                    return versionInfo;
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfoObserver);
    }
}
