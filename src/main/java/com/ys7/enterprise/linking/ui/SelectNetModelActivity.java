/*
 * Lets the user pick a "wifi" or a "net" mode and returns the choice to the caller with result
 * code 2 through the two listener classes wired in initView. It also holds openRechargePage, which
 * queries recharge data for the device serial received in the intent and opens a hybrid web page
 * built from the returned iccid. A waiting dialog is shown for the duration of that request.
 */
package com.ys7.enterprise.linking.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.api.DeviceService;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.DeviceSimpleRequest;
import com.ys7.enterprise.http.request.RechargeDto;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectNetModelActivity extends LinkingBaseActivity {
    /**
     * Read from the "deviceSerial" extra in initView; null if the extra is absent, and sent as is
     * in the recharge request.
     */
    private String deviceSerial;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_select_net_model;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        findViewById(R.id.wifi_model_btn).setOnClickListener(new SelectNetModelActivity$1(this));
        findViewById(R.id.net_model_btn).setOnClickListener(new SelectNetModelActivity$2(this));
    }

    private void openRechargePage() {
        showWaitingDialog();
        DeviceSimpleRequest deviceSimpleRequest = new DeviceSimpleRequest();
        deviceSimpleRequest.deviceSerial = deviceSerial;
        // The request runs on the IO scheduler and its callbacks on the main thread, so the
        // toasts, dialog and navigation below touch the UI from the main thread.
        RetrofitFactory.getInstance()
                .createService(DeviceService.class)
                .queryRecharge(deviceSimpleRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse<RechargeDto>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showToast("查询出错,请重试");
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<RechargeDto> response) {
                        if (response.succeed()) {
                            if (response.data != null) {
                                // The host is picked by the prefix of the cached API host; if no
                                // prefix matches, host stays empty and the URL begins with the
                                // bare path "/ys_h5/simcard/index.html" and is passed on as such.
                                String host = "";
                                if (HttpCache.getInstance().getHost().startsWith("https://saastest1.example") || HttpCache.getInstance().getHost().startsWith("https://saastest4.example") || HttpCache.getInstance().getHost().startsWith("https://test11es.example")) {
                                    host = "https://test12.example";
                                } else if (HttpCache.getInstance().getHost().startsWith("https://es.example")) {
                                    host = "https://i.example";
                                }
                                // The iccid is appended as is, so a null iccid puts the text
                                // "null" into the query.
                                String url = host + "/ys_h5/simcard/index.html?source=YOUR_SOURCE&uid=YOUR_UID&iccid=" + response.data.iccid + "#/main";
                                ARouter.getInstance().build("/hybrid/YsWebActivity")
                                        .withString("URL", url)
                                        .navigation();
                            }else {
                                showToast("未查询到信息");
                            }
                        } else {
                            showToast(response.msg);
                        }
                        // Reached on every onNext path, so the dialog closes whether the page
                        // opened or a toast was shown; onError closes it itself.
                        dismissWaitingDialog();
                    }
                });
    }
}
