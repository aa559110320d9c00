package com.ys7.enterprise.privacy;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.ys7.enterprise.tools.MMKVUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one place where the app reads device, Wi-Fi, package and clipboard data. Package queries
 * answered once are kept in a cache that the package-manager hook reads.
 */
public class PrivacyMethod {
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    /** True once the user has agreed to the privacy notice. */
    public static boolean checkAgreePrivacy(String key) {
        return MMKVUtil.isAlreadyShowPrivacy();
    }

    public static void putCache(String key, Object value) {
        if (key != null && value != null) {
            CACHE.put(key, value);
        }
    }

    public static PackageInfo getCachePackageInfo(String key, String packageName) {
        Object value = CACHE.get(key);
        if (value instanceof PackageInfo && packageName.equals(((PackageInfo) value).packageName)) {
            return (PackageInfo) value;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<PackageInfo> getCacheInstalledPackages(String key) {
        Object value = CACHE.get(key);
        return value instanceof List ? (List<PackageInfo>) value : null;
    }

    @SuppressWarnings("unchecked")
    public static List<ApplicationInfo> getCacheInstalledApplications(String key) {
        Object value = CACHE.get(key);
        return value instanceof List ? (List<ApplicationInfo>) value : null;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String getSystemString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }

    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, flags);
    }

    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    public static void setPrimaryClip(ClipboardManager clipboardManager, ClipData clipData) {
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void setText(ClipboardManager clipboardManager, String text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(ActivityManager activityManager, int maxNum) {
        return activityManager.getRunningTasks(maxNum);
    }

    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public static List<ScanResult> getScanResults(WifiManager wifiManager) {
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        return results == null ? new ArrayList<>() : results;
    }

    public static List<WifiConfiguration> getConfiguredNetworks(WifiManager wifiManager) {
        List<WifiConfiguration> list = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
        return list == null ? new ArrayList<>() : list;
    }

    public static String getSSID(WifiInfo wifiInfo) {
        return wifiInfo == null ? null : wifiInfo.getSSID();
    }

    public static int getRssi(WifiInfo wifiInfo) {
        return wifiInfo == null ? 0 : wifiInfo.getRssi();
    }

    public static int getIpAddress(WifiInfo wifiInfo) {
        return wifiInfo == null ? 0 : wifiInfo.getIpAddress();
    }
}
