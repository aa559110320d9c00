/*
 * Reads the installed app's version name and checks a version server for updates. queryLastVersion
 * and queryGrayVersion each capture the current version name when called, then map a
 * YsVersionResponse through the same steps. A missing meta, a non-200 code, missing client info or
 * a thrown exception each yield an empty VersionInfo. Otherwise versionCompare against the limit
 * version and the latest version sets isForceUpdate and hasNewVersion. queryGrayConfigInfos simply
 * forwards a version string, and none of the Observables set schedulers.
 */
package com.ys7.enterprise.http.api.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.ys7.enterprise.http.api.YsService;
import com.ys7.enterprise.http.factory.YsRetrofit;
import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.http.response.ys.GrayConfigInfoResp;
import com.ys7.enterprise.http.upgrade.ys.YsVersionResponse;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.LibToolsSDK;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class YsApi {
    /**
     * 获取当前的版本名称
     */
    public static String getVersionName(Context context) {
        // Stays empty if the lookup throws NameNotFoundException. With an empty name,
        // versionCompare returns -1, so the checks report no forced update and no new version.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = PrivacyMethod.getPackageInfo(pm, context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    public static Observable<GrayConfigInfoResp> queryGrayConfigInfos(String version) {
        return YsRetrofit.getInstance().createService(YsService.class).getGrayConfigInfo(version);
    }

    public static Observable<VersionInfo> queryLastVersion(String pkg) {
        // The name is read once when the Observable is built, not when the response arrives; the
        // anonymous Function below captures it.
        String currentVersionName = getVersionName(LibToolsSDK.getInstance().getContext());
        return YsRetrofit.getInstance().createService(YsService.class).queryLastVersion().map(new Function<YsVersionResponse, VersionInfo>() {
            @Override
            public VersionInfo apply(@NonNull YsVersionResponse ysVersionResponse) throws Exception {
                try {
                    // Each early exit returns a default VersionInfo, so a failed check yields the
                    // same object as a fresh VersionInfo, with whatever defaults that class gives
                    // it.
                    if (ysVersionResponse.meta == null) {
                        return new VersionInfo();
                    }
                    if (ysVersionResponse.meta.code != 200) {
                        return new VersionInfo();
                    }
                    if (ysVersionResponse.clientVersionInfo== null) {
                        return new VersionInfo();
                    }
                    VersionInfo versionInfo = new VersionInfo();
                    // A limitVersion newer than the installed one forces the update. For example,
                    // limit "2.1.0" against installed "2.0.5" compares 2=2, then 1>0, returns 1,
                    // and sets isForceUpdate to 1.
                    if (versionCompare(ysVersionResponse.clientVersionInfo.limitVersion, currentVersionName) > 0) {
                        versionInfo.isForceUpdate = 1;
                    } else {
                        versionInfo.isForceUpdate = 0;
                    }
                    // For example, latest "3.0" against installed "3.0.0" compares 3=3 and 0=0,
                    // finds no extra target parts, and returns -1, so hasNewVersion is false.
                    if (versionCompare(ysVersionResponse.clientVersionInfo.latestVersion, currentVersionName) > 0) {
                        versionInfo.hasNewVersion = true;
                    } else {
                        versionInfo.hasNewVersion = false;
                    }
                    versionInfo.ver = ysVersionResponse.clientVersionInfo.latestVersion;
                    versionInfo.packageUrl = ysVersionResponse.clientVersionInfo.updatePackageUrl;
                    versionInfo.updateContent = ysVersionResponse.clientVersionInfo.changeLog;
                    return versionInfo;
                } catch (Exception e) {
                    e.printStackTrace();
                    return new VersionInfo();
                }
            }
        });
    }
    /**
     * 请求服务器，获取最新版本
     */
    public static Observable<VersionInfo> queryGrayVersion(String pkg) {
        String currentVersionName = getVersionName(LibToolsSDK.getInstance().getContext());
        // Same mapping as queryLastVersion, applied to the gray-version endpoint; a change to one
        // mapping has to be copied into the other.
        return YsRetrofit.getInstance().createService(YsService.class).queryGrayVersion().map(new Function<YsVersionResponse, VersionInfo>() {
            @Override
            public VersionInfo apply(@NonNull YsVersionResponse ysVersionResponse) throws Exception {
                try {
                    if (ysVersionResponse.meta == null) {
                        return new VersionInfo();
                    }
                    if (ysVersionResponse.meta.code != 200) {
                        return new VersionInfo();
                    }
                    if (ysVersionResponse.clientVersionInfo== null) {
                        return new VersionInfo();
                    }
                    VersionInfo versionInfo = new VersionInfo();
                    if (versionCompare(ysVersionResponse.clientVersionInfo.limitVersion, currentVersionName) > 0) {
                        versionInfo.isForceUpdate = 1;
                    } else {
                        versionInfo.isForceUpdate = 0;
                    }
                    if (versionCompare(ysVersionResponse.clientVersionInfo.latestVersion, currentVersionName) > 0) {
                        versionInfo.hasNewVersion = true;
                    } else {
                        versionInfo.hasNewVersion = false;
                    }
                    versionInfo.ver = ysVersionResponse.clientVersionInfo.latestVersion;
                    versionInfo.packageUrl = ysVersionResponse.clientVersionInfo.updatePackageUrl;
                    versionInfo.updateContent = ysVersionResponse.clientVersionInfo.changeLog;
                    return versionInfo;
                } catch (Exception e) {
                    e.printStackTrace();
                    return new VersionInfo();
                }
            }
        });
    }
    /**
     * 版本比较
     * @param versionTarget
     * @param versionSource
     * @return 版本相同 返回值：0，版本不相同，versionTarget < versionSource : -1 ，versionTarget > versionSource : 1
     */
    private static int versionCompare(String versionTarget, String versionSource) {
        try{
            if(versionTarget==null || versionTarget.isEmpty()){//如果目标版本号为空，直接返回为不需要更新
                return  -1;
            }
            // Exact string equality is the only path that returns 0. "1.0" against "1.0.0" never
            // returns 0, and a null versionSource throws here, which the catch turns into -1.
            int resource =versionSource.compareTo(versionTarget); //当前版本与目标版本相比较
            if(resource==0){
                return  0;
            }
            // Splits on literal dots. A part that is not a plain integer, such as "2-beta", makes
            // parseInt throw, and the catch returns -1.
            String[] resources = versionSource.split("\\.");
            String[] targets = versionTarget.split("\\.");
            // Only strings made purely of dots, such as ".", split into zero parts, because split
            // drops trailing empty strings.
            if(resources.length==0||targets.length==0){
                return  -1;
            }
            // Compares part by part up to the source's length, and the first differing part
            // decides. Source parts beyond the target are skipped: target "2.1" against source
            // "2.1.3" falls through to -1.
            for(int n=0;n<resources.length;n++){
                if(targets.length>n){
                    if(Integer.parseInt(targets[n])>Integer.parseInt(resources[n])){
                        return 1;
                    }else if(Integer.parseInt(targets[n])<Integer.parseInt(resources[n])){
                        return  -1;
                    }
                }
            }
            // When the target has more parts, any non-zero extra part makes it newer. "2.1.1"
            // against "2.1" returns 1, while "2.1.0" against "2.1" falls through to -1.
            for(int n=resources.length;n<targets.length;n++){
                if(Integer.parseInt(targets[n])>0){
                    return 1;
                }
            }
            // Reached when all compared parts are equal but the strings differ, as with target
            // "1.01" against source "1.1"; such cases count as the target not being newer.
            return -1;

        }catch (Exception e){
            // Any parse or null failure means not newer, so a malformed version never marks an
            // update as new or forced.
            e.printStackTrace();
            return -1;
        }
    }

}
