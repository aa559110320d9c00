/*
 * Static entry points for three device calls: device info, the list of security types and access
 * points, and writing a Wi-Fi configuration. Each method gets IRACCService from the IRACCFactory
 * singleton, starts one request and hands the parsed response to the caller's Observer. The
 * request runs on the RxJava io scheduler, and results arrive on the Android main thread, so
 * observers may update views directly. No state is kept between calls, and each call asks the
 * factory for the service again.
 */
package com.ys7.enterprise.wificonfig.api;

import com.ys7.enterprise.http.factory.IRACCFactory;
import com.ys7.enterprise.wificonfig.api.request.IRACCWifiConfigRequest;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceInfoResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceWifiListResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCWifiConfigResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IRACCApi {

    public static void getDeviceInfo(Observer<IRACCDeviceInfoResponse> observer) {
        IRACCFactory.getInstance().create(IRACCService.class)
                    .getAccessDevInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
    }

    public static void getWifiList(Observer<IRACCDeviceWifiListResponse> observer) {
        IRACCFactory.getInstance().create(IRACCService.class)
                .getSecurityAndAccessPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The caller's bean goes straight into the PUT body without a null check. Errors reach the
     * observer's onError on the main thread.
     */
    public static void configWifi(IRACCWifiConfigRequest bean, Observer<IRACCWifiConfigResponse> observer) {
        IRACCFactory.getInstance().create(IRACCService.class)
                .setWifiConfig(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
