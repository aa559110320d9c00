/*
 * Chooses the update-check source by package name and delivers one VersionInfo to an observer. For
 * the package com.ys7.enterprise, gray checks go to YsApi.queryGrayVersion, and latest-version
 * checks go to YsApi.queryLastVersion, falling back to HikVersionApi when no new version is
 * reported; any other package uses HikVersionApi alone. Both subscribe methods run the request on
 * the IO scheduler and call the observer on the main thread.
 */
package com.ys7.enterprise.http.upgrade;

import androidx.annotation.NonNull;

import com.ys7.enterprise.http.api.impl.YsApi;
import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.http.upgrade.hik.HikVersionApi;
import com.ys7.enterprise.tools.LibToolsSDK;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取版本更新信息
 */

public class VersionApi {

    /**
     * The request runs on the scheduler from Schedulers.io(), and the observer is called on the
     * main thread.
     */
    public static void subscribeGrayVersion(String apiKey, Observer<VersionInfo> versionInfoObserver) {
        grayVersionObservable(apiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfoObserver);
    }

    /**
     * Same threading as subscribeGrayVersion, built on the latest-version chain.
     */
    public static void subscribeLastVersion(String apiKey, Observer<VersionInfo> versionInfoObserver) {
        lastVersionObservable(apiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfoObserver);
    }

    /**
     * 灰度版本升级型 observable
     */
    private static Observable<VersionInfo> grayVersionObservable(String apiKey) {
        // The package name comes from the context held by LibToolsSDK, so that context must be set
        // before this call.
        if(!LibToolsSDK.getInstance().getContext().getPackageName().equals("com.ys7.enterprise")) { //其他包名的版本
            return HikVersionApi.getVersionInfo();
        } else {
            return YsApi.queryGrayVersion(apiKey);
        }
    }

    /**
     * 版本最新版本 observable
     */
    private static Observable<VersionInfo> lastVersionObservable(String apiKey) {
        if(!LibToolsSDK.getInstance().getContext().getPackageName().equals("com.ys7.enterprise")) { //其他包名的版本
            return HikVersionApi.getVersionInfo();
        } else {
            // flatMap replaces a no-update answer with a second query, so the observer gets a
            // single VersionInfo either way; an error from either request ends the stream through
            // onError.
            return YsApi.queryLastVersion(apiKey).flatMap(new Function<VersionInfo, ObservableSource<VersionInfo>>() {
                @Override
                public ObservableSource<VersionInfo> apply(@NonNull VersionInfo versionInfo) throws Exception {
                    if(!versionInfo.hasNewVersion) {   //没有检测到升级，再通过另一渠道检测
                        return HikVersionApi.getVersionInfo();
                    } else { //检测到升级
                        return Observable.just(versionInfo);
                    }
                }
            });
        }
    }

}
