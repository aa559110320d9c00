/*
 * Lets the user choose the SD card recording mode for one device channel: full-day recording (1)
 * or alarm recording (0). preOnCreate reads the serial, initial type and camera number from the
 * intent. initView marks the initial type. initData then asks the server whether full-day
 * recording is enabled and overwrites diskType with the answer. A tap sets diskType and submits it
 * with sdVideoSettingSwitch. Both the load and a successful submit refresh the marks and post
 * SDVideoSettingTypeEvent with the resulting type.
 */
package com.ys7.enterprise.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.event.SDVideoSettingTypeEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.SDVideoSettingRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetFulldayRecordStatusResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

import org.greenrobot.eventbus.EventBus;

/**
 * SD卡录像模式选择界面（全天录像 / 告警录像）
 *
 */
public class DiskSelectActivity extends YsBaseActivity {
    /**
     * Extra keys shared by newInstance, which writes them, and preOnCreate, which reads them.
     */
    public static final String DISK_SELECT_DEVICE_SERIAL = "disk_select_device_serial";
    public static final String DISK_SELECT_TYPE = "disk_select_type";
    public static final String DISK_CAMERA_NUMBER = "disk_camera_number";

    @BindView(R2.id.mTvWarnSelect)
    YsTextView mTvWarnSelect;
    @BindView(R2.id.mTvFullVideoSelect)
    YsTextView mTvFullVideoSelect;
    @BindView(R2.id.ll_warn)
    LinearLayout mLlWarn;
    @BindView(R2.id.ll_full_video)
    LinearLayout mLlFullVideo;

    private String deviceSerial;
    // 1: 全天录像, 0: 告警录像
    private int diskType;
    private int cameraNo;

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra(DISK_SELECT_DEVICE_SERIAL);
            // A missing type defaults to 1 (full-day), and a missing camera number defaults to 0.
            diskType = getIntent().getIntExtra(DISK_SELECT_TYPE, 1);
            cameraNo = getIntent().getIntExtra(DISK_CAMERA_NUMBER, 0);
        }
    }

    @Override
    protected void initData() {
        loadRecordStatus();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        refreshTypeViews();
    }

    /**
     * diskType is set before the request is sent. The marks move only when the server accepts the
     * change.
     */
    @OnClick({R2.id.ll_full_video, R2.id.ll_warn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_full_video) {
            diskType = 1;
            submitSetting();
        } else if (id == R.id.ll_warn) {
            diskType = 0;
            submitSetting();
        }

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_disk_select;
    }

    /**
     * Starts this screen from any Context. A type other than 0 or 1 matches no branch in
     * refreshTypeViews, so neither mark changes from the layout.
     */
    public static void newInstance(Context context,String serial, int type,int cameraNo) {
        Intent intent = new Intent(context, DiskSelectActivity.class);
        intent.putExtra(DISK_SELECT_DEVICE_SERIAL, serial);
        intent.putExtra(DISK_SELECT_TYPE, type);
        intent.putExtra(DISK_CAMERA_NUMBER, cameraNo);
        context.startActivity(intent);
    }

    /**
     * Exactly one of the two marks is visible for 0 or 1; any other value leaves them untouched.
     */
    private void refreshTypeViews() {
        if (diskType == 0) {
            mTvFullVideoSelect.setVisibility(View.GONE);
            mTvWarnSelect.setVisibility(View.VISIBLE);
        } else if (diskType == 1) {
            mTvFullVideoSelect.setVisibility(View.VISIBLE);
            mTvWarnSelect.setVisibility(View.GONE);
        }
    }

    private void submitSetting() {
        showWaitingDialog();
        SDVideoSettingRequest request = new SDVideoSettingRequest();
        request.deviceSerial = deviceSerial;
        // status carries the chosen mode (1 or 0), and channelNo carries the camera number from
        // the intent.
        request.status = diskType;
        request.channelNo = cameraNo;
        DeviceApi.sdVideoSettingSwitch(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    refreshTypeViews();
                    EventBus.getDefault().post(new SDVideoSettingTypeEvent(diskType));
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    private void loadRecordStatus() {
        showWaitingDialog(null);
        // This query passes only the serial, not cameraNo.
        OpenSdkApi.getFulldayRecordStatus(deviceSerial, new YsCallback<OpenSdkGetFulldayRecordStatusResponse>() {
            @Override
            public void onNext(OpenSdkGetFulldayRecordStatusResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // An enabled full-day status maps to 1; anything else maps to 0.
                    if (response.isEnable()) {
                        diskType = 1;
                    } else {
                        diskType = 0;
                    }
                    refreshTypeViews();
                    // The event is posted even when the type did not change, so listeners take the
                    // server's value.
                    EventBus.getDefault().post(new SDVideoSettingTypeEvent(diskType));
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }
}
