package com.ys7.enterprise.iot_linking.data.repository;

import com.ezviz.http.model.AccessDeviceInfo;
import com.ezviz.http.model.ConfigToken;
import com.ezviz.http.model.EzWifiInfo;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;
import com.ys7.enterprise.iot_linking.data.EZException;

import java.util.List;

import io.reactivex.Observable;

/**
 * The Wi-Fi config SDK's steps as observables: a setup token, the device behind the hotspot, the networks it sees,
 * and handing it a network.
 */
public class EZIoTSdkRepository {

    public static Observable<ConfigToken> getConfigToken() {
        return Observable.fromCallable(EZWiFiConfigManager::getToken);
    }

    public static Observable<AccessDeviceInfo> getAccessDeviceInfo() {
        return Observable.fromCallable(EZWiFiConfigManager::getAccessDeviceInfo);
    }

    public static Observable<List<EzWifiInfo>> getWifiList() {
        return Observable.fromCallable(EZWiFiConfigManager::getWifiList);
    }

    /** Emits true once the device has taken the network; a refusal ends in an EZException. */
    public static Observable<Boolean> startConfig(String token, String lbsDomain, String ssid, String password) {
        return Observable.fromCallable(() -> {
            if (!EZWiFiConfigManager.startApConfig(token, lbsDomain, ssid, password)) {
                throw new EZException("配网失败");
            }
            return Boolean.TRUE;
        });
    }
}
