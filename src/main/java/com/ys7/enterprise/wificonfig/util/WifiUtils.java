/*
 * Wraps WifiManager and ConnectivityManager for scanning, checking and joining WiFi networks,
 * reading connection info, scan results, SSID, IP and saved networks through PrivacyMethod.
 * Joining goes disconnect, build a configuration with createConfiguration (which first deletes any
 * saved network with the same SSID), then addNetwork and enableNetwork; connectAndWait adds one
 * delayed check that the phone actually landed on that SSID.
 */
package com.ys7.enterprise.wificonfig.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ys7.enterprise.privacy.PrivacyMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi工具类
 */
public class WifiUtils {

    private Context context;

    private WifiManager wifiManager;

    public WifiUtils(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 获取当前连接的Wifi信息
     *
     * @return android.net.wifi.WifiInfo
     */
    public WifiInfo getConnectionInfo() {
        return PrivacyMethod.getConnectionInfo(wifiManager);
    }

    /**
     * 搜索wifi名称
     */
    public List<String> scanWifiSsids() {
        // startScan only requests a scan, so results read right after may be from an earlier scan.
        // Repeated SSIDs are kept, and a null result list gives an empty list.
        wifiManager.startScan();
        List<ScanResult> scanResults = PrivacyMethod.getScanResults(wifiManager);
        List<String> ssids = new ArrayList<String>();
        if (scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                ssids.add(scanResult.SSID);
            }
        }
        return ssids;
    }

    /**
     * @description: 获取手机当前网络连接状态
     * @return: boolean
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // True only when an active network is available and WiFi is CONNECTED, so mobile data
        // alone returns false.
        return (null != activeNetworkInfo) && activeNetworkInfo.isAvailable() && (wifiState == NetworkInfo.State.CONNECTED);
    }

    /**
     * 添加并启用配置
     */
    public boolean addAndEnableNetwork(WifiConfiguration config) {
        // addNetwork returns -1 on failure, and enableNetwork then returns false; the true flag
        // asks the system to connect to this network.
        int networkId = wifiManager.addNetwork(config);
        return wifiManager.enableNetwork(networkId, true);
    }

    public void connect(String ssid, String password) {
        wifiManager.disconnect();
        // Always builds a type 3 (WPA) configuration, so open or WEP networks are not handled
        // here.
        addAndEnableNetwork(createConfiguration(ssid, password, 3));
    }

    /**
     * 创建配置
     *
     * @param type 1无密码，2WEP加密，3WPA加密
     */
    public WifiConfiguration createConfiguration(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        // WifiConfiguration expects the SSID in double quotes, e.g. MyNet is stored as "MyNet".
        config.SSID = "\"" + ssid + "\"";
        // Any saved network with the same quoted SSID is removed here, even if the returned
        // configuration is never added.
        WifiConfiguration tempConfig = findConfiguredNetwork(ssid);
        if (tempConfig != null) {
            wifiManager.removeNetwork(tempConfig.networkId);
        }
        // Types other than 1, 2 and 3 return a configuration with only the SSID set.
        if (type == 1) {
            config.wepKeys[0] = "";
            config.allowedKeyManagement.set(0);
            config.wepTxKeyIndex = 0;
        }
        if (type == 2) {
            // 隐藏热点的ssid得设成true,其他设成false
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(1);
            config.allowedGroupCiphers.set(3);
            config.allowedGroupCiphers.set(2);
            config.allowedGroupCiphers.set(0);
            config.allowedGroupCiphers.set(1);
            config.allowedKeyManagement.set(0);
            config.wepTxKeyIndex = 0;
        }
        if (type == 3) {
            // The password is quoted like the SSID, marking it as a passphrase string.
            config.preSharedKey = "\"" + password + "\"";
            // 隐藏热点的ssid得设成true,其他设成false
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms.set(0);
            config.allowedGroupCiphers.set(2);
            config.allowedKeyManagement.set(1);
            config.allowedPairwiseCiphers.set(1);
            config.allowedGroupCiphers.set(3);
            config.allowedPairwiseCiphers.set(2);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    /**
     * 连接并等待
     */
    public boolean connectAndWait(String ssid, String password) {
        wifiManager.disconnect();
        boolean conn = addAndEnableNetwork(createConfiguration(ssid, password, 3));
        if (conn) {
            conn = false;
            boolean isInterrupted = false;
            // Every pass sets either conn or isInterrupted, so the loop body runs exactly once.
            while (!isInterrupted && !conn) {
                try {
                    // Blocks the calling thread for 10 seconds, so this must not run on the main
                    // thread; an interrupt only cuts the wait short.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String connectedSsid = PrivacyMethod.getSSID(getConnectionInfo());
                if (connectedSsid != null) {
                    connectedSsid = connectedSsid.replace("\"", "");
                }
                int id = PrivacyMethod.getIpAddress(getConnectionInfo());
                // Success needs the reported SSID, quotes stripped, to equal the requested one and
                // a non-zero IP address.
                if ((connectedSsid != null) && (connectedSsid.equals(ssid)) && (id != 0)) {
                    conn = true;
                } else {
                    isInterrupted = true;
                }
            }
        }
        return conn;
    }

    private WifiConfiguration findConfiguredNetwork(String ssid) {
        for (WifiConfiguration configuration : PrivacyMethod.getConfiguredNetworks(wifiManager)) {
            if (("\"" + ssid + "\"").equals(configuration.SSID)) {
                return configuration;
            }
        }
        return null;
    }
}
