package com.ys7.enterprise.setting.ui;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;

/**
 * Storage of a device: the cloud storage state (DEVICE_CLOUD_STATUS: status, valid until), the
 * memory cards (/setting/DeviceSdListActivity, format) and the card's recording mode
 * (DiskSelectActivity).
 */
@Route(path = "/setting/DeviceStorageSettingActivity")
public class DeviceStorageSettingActivity extends YsBaseActivity {

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @Autowired(name = "DEVICE_SUPPORT_EXT_SHORT")
    String supportExtShort;
    @Autowired(name = "DEVICE_CLOUD_STATUS")
    OpenSdkDeviceStorageResponse cloudStatus;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_storage_setting_page;
    }

    @Override
    protected void initView() {
        findViewById(R.id.llStorage).setOnClickListener(v -> ARouter.getInstance().build("/setting/DeviceSdListActivity")
                .withString("DEVICE_SERIAL", deviceSerial).withInt("CAMERA_NO", cameraNo).navigation());
        findViewById(R.id.llRecordMode).setOnClickListener(v -> DiskSelectActivity.newInstance(this, deviceSerial, 1, cameraNo));
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        TextView tvCloudStatus = findViewById(R.id.tvCloudStatus);
        if (cloudStatus != null && cloudStatus.data != null && cloudStatus.data.status == 1) {
            tvCloudStatus.setText(String.format(getString(R.string.ys_video_device_setting_cloud_list_time),
                    DateTimeUtil.formatMillis(cloudStatus.data.expireTime, "yyyy-MM-dd")));
        } else {
            tvCloudStatus.setText(R.string.ys_off);
        }
    }
}
