/*
 * Asks a version service for the latest app release or the config version and turns the reply into
 * a VersionInfo. Both public request methods build the same header map: the session id from
 * preferences, the installed version name, the OS release, the device model and the caller's
 * feature code. Each then calls its own YsVersionService endpoint through the shared YsRetrofit
 * client. The reply is mapped by comparing the server's limit and latest versions with the
 * installed one. A missing meta, a non-200 code, a missing version block or an exception produces
 * an empty VersionInfo instead of an error.
 */
package com.ys7.enterprise.http.upgrade.ys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.LibToolsSDK;
import com.ys7.enterprise.tools.SPUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class YsVersionApi {


    /**
     * 比较version大小
     *
     * @return 1 表示version1 大于version2，0 表示version1 等于version2，其余情况返回 -1
     */
    static int compareVersion(String version1, String version2) {
        return compareVersionSegments(version1, version2);
    }

    /**
     * 检查升级
     *
     * @param url 作为请求头 featureCode 的值
     */
    public static Observable<VersionInfo> getLatestVersion(String url) {
        Map<String, String> headers = new HashMap<>();
        // An empty session id is sent when none has been stored.
        headers.put("sessionId", SPUtil.getString("sessionId", ""));
        // clientVersion is read once and used twice: as a header and, inside the mapping function,
        // as the base that each server version is compared against. If the lookup fails it is "",
        // and the comparison then hits parseInt("") and returns -1, so both flags stay off.
        String clientVersion = getAppVersionName(LibToolsSDK.getInstance().getContext());
        headers.put("clientType", "70");
        headers.put("clientVersion", clientVersion);
        headers.put("osVersion", Build.VERSION.RELEASE);
        headers.put("featureCode", url);
        headers.put("clientNo", "web_site");
        headers.put("appId", "YOUR_APP_ID");
        headers.put("netType", "WIFI");
        headers.put("clientName", PrivacyMethod.model());

        return YsRetrofit.getInstance().create(YsVersionService.class)
                .getLatestVersion(headers)
                .map(new Function<YsVersionResponse, VersionInfo>() {
            @Override
            public VersionInfo apply(@NonNull YsVersionResponse ysVersionResponse) throws Exception {
                try {
                    // Each early exit returns a freshly constructed VersionInfo with no fields set
                    // here, so the caller gets a normal emission instead of an error.
                    if ((ysVersionResponse.meta == null)) {
                        return new VersionInfo();
                    }

                    if (ysVersionResponse.meta.code != 200) {
                        return new VersionInfo();
                    }
                    if (ysVersionResponse.clientVersionInfo == null) {
                        return new VersionInfo();
                    }

                    VersionInfo versionInfo = new VersionInfo();
                    // 判断是否需要强制升级
                    int limit = compareVersion(ysVersionResponse.clientVersionInfo.limitVersion, clientVersion);
                    // compareVersion(limit, installed) is positive only when limitVersion is
                    // newer. For example, limit "2.0" against installed "1.9.5" compares 2 with 1
                    // and forces the update, while installed "2.0" gives 0 and no forced update.
                    if (limit > 0) {
                        // 需要强制更新逻辑
                        versionInfo.isForceUpdate = 1;
                    } else {
                        versionInfo.isForceUpdate = 0;
                    }

                    // 判断是否有新版本
                    int latest = compareVersion(ysVersionResponse.clientVersionInfo.latestVersion, clientVersion);
                    // Segments compare as numbers, not text. Latest "3.2" against installed "3.10"
                    // gives -1, so hasNewVersion is false, and identical strings give 0, which is
                    // also false.
                    if (latest > 0) {
                        // 有新版本
                        versionInfo.hasNewVersion = true;
                    } else {
                        versionInfo.hasNewVersion = false;
                    }

                    // 服务器的最新版本号
                    versionInfo.ver = ysVersionResponse.clientVersionInfo.latestVersion;
                    // 新版本下载地址
                    versionInfo.packageUrl = ysVersionResponse.clientVersionInfo.updatePackageUrl;
                    // 更新日志
                    versionInfo.updateContent = ysVersionResponse.clientVersionInfo.changeLog;


                    // ver, packageUrl and updateContent are copied whatever the two flags are, so
                    // ver holds the server's latest version even when hasNewVersion is false.
                    return versionInfo;
                } catch (Exception e) {
                    // Any failure inside the mapping ends here and becomes an empty VersionInfo,
                    // so this map step never turns a reply into an error emission.
                    e.printStackTrace();
                    return new VersionInfo();
                }
                }
            });
    }

    /**
     * 检查配置版本
     *
     * @param url 作为请求头 featureCode 的值
     */
    public static Observable<VersionInfo> checkVersion(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("sessionId", SPUtil.getString("sessionId", ""));
        String clientVersion = getAppVersionName(LibToolsSDK.getInstance().getContext());
        headers.put("clientType", "70");
        headers.put("clientVersion", clientVersion);
        headers.put("osVersion", Build.VERSION.RELEASE);
        headers.put("featureCode", url);
        headers.put("clientNo", "web_site");
        headers.put("appId", "YOUR_APP_ID");
        headers.put("netType", "WIFI");
        headers.put("clientName", PrivacyMethod.model());

        // The mapping below matches getLatestVersion step for step; only the endpoint called
        // differs.
        return YsRetrofit.getInstance().create(YsVersionService.class)
                .checkConfigVersion(headers)
                .map(new Function<YsVersionResponse, VersionInfo>() {
                @Override
                public VersionInfo apply(@NonNull YsVersionResponse ysVersionResponse) throws Exception {
                    try {
                    if ((ysVersionResponse.meta == null)) {
                        return new VersionInfo();
                    }

                    if (ysVersionResponse.meta.code != 200) {
                        return new VersionInfo();
                    }
                    if (ysVersionResponse.clientVersionInfo == null) {
                        return new VersionInfo();
                    }

                    VersionInfo versionInfo = new VersionInfo();
                    // 判断是否需要强制升级
                    int limit = compareVersion(ysVersionResponse.clientVersionInfo.limitVersion, clientVersion);
                    if (limit > 0) {
                        // 需要强制更新逻辑
                        versionInfo.isForceUpdate = 1;
                    } else {
                        versionInfo.isForceUpdate = 0;
                    }

                    // 判断是否有新版本
                    int latest = compareVersion(ysVersionResponse.clientVersionInfo.latestVersion, clientVersion);
                    if (latest > 0) {
                        // 有新版本
                        versionInfo.hasNewVersion = true;
                    } else {
                        versionInfo.hasNewVersion = false;
                    }

                    // 服务器的最新版本号
                    versionInfo.ver = ysVersionResponse.clientVersionInfo.latestVersion;
                    // 新版本下载地址
                    versionInfo.packageUrl = ysVersionResponse.clientVersionInfo.updatePackageUrl;
                    // 更新日志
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
     * 比较version大小
     *
     * @return 1 表示version1 大于version2，0 表示version1 等于version2，其余情况返回 -1
     */
    private static int compareVersionSegments(String version1, String version2) {
        // Segments are compared as integers from the left, up to the longer length, a missing
        // segment counting as 0: "3.10" vs "3.9" gives 1, "3.1" vs "3.2" gives -1, "3.1.1" vs
        // "3.1" gives 1. When all segments match but the strings differ, the result is -1, e.g.
        // "3.1" vs "3.1.0". Non-numeric segments or a null version2 also give -1.
        try {
            // A null or empty version1 returns -1 before version2 is used, so an empty server
            // version never counts as newer.
            if ((version1 == null) || version1.isEmpty()) {
                return -1;
            }

            if (version2.compareTo(version1) == 0) {
                return 0;
            }

            String[] version2Segments = version2.split("\\.");
            String[] version1Segments = version1.split("\\.");
            // A string made only of dots, such as "." or "..", splits into no segments and ends
            // here with -1.
            if (version2Segments.length == 0 || version1Segments.length == 0) {
                return -1;
            }

            // ret starts at -1, so a loop that finds no differing segment returns -1; only the
            // exact-string check above can return 0.
            int ret = -1;
            for (int i = 0; i < Math.max(version2Segments.length, version1Segments.length); i++) {
                // parseInt also throws on an empty segment, such as the middle one in "1..2", and
                // the catch below turns that into -1.
                int vc1 = version1Segments.length > i ? Integer.parseInt(version1Segments[i]) : 0;
                int vc2 = version2Segments.length > i ? Integer.parseInt(version2Segments[i]) : 0;
                if (vc1 > vc2) {
                    ret = 1;
                    break;
                } else if (vc1 < vc2) {
                    ret = -1;
                    break;
                }
            }

            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取当前APP的版本名
     *
     * @param context 上下文环境
     * @return APP的版本名
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // When the package lookup throws, the empty string set above is returned, and it then
            // goes out as the clientVersion header.
            PackageInfo pi = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
