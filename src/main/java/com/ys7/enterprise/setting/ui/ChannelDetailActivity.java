package com.ys7.enterprise.setting.ui;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;

/**
 * Details of one channel (extras DEVICE_SERIAL, CAMERA_NO): name, serial, channel number, model and
 * online state, as the server reports them.
 */
@Route(path = "/setting/ChannelDetailActivity")
public class ChannelDetailActivity extends YsBaseActivity {

    private TextView tvName;
    private TextView tvDesc;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_channel_detail_page;
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.tvName);
        tvDesc = findViewById(R.id.tvDesc);
    }

    @Override
    protected void initData() {
        String deviceSerial = getIntent().getStringExtra("DEVICE_SERIAL");
        int cameraNo = getIntent().getIntExtra("CAMERA_NO", 1);
        showWaitingDialog();
        DeviceApi.getCameraInfo(deviceSerial, cameraNo, new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<DeviceBean> response) {
                dismissWaitingDialog();
                if (response.succeed() && response.data != null) {
                    DeviceBean camera = response.data;
                    tvName.setText(camera.channelName);
                    tvDesc.setText(camera.deviceSerial + " / " + camera.channelNo + "\n" + camera.model
                            + "\n" + (camera.status == 1 ? "在线" : "离线"));
                } else {
                    showToast(response.msg);
                }
            }
        });
    }
}
