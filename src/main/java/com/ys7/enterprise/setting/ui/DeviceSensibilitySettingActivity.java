/*
 * Reads and changes a device's detection sensitivity on a 0 to 6 SeekBar. initView reads the
 * serial from the launch intent and must run before initData, whose query uses it. The first value
 * returned sets the bar, its label and currentSensibility. Each user move of the bar sends a set
 * request: on success currentSensibility takes the new value, and on failure the bar and label go
 * back to it.
 */
package com.ys7.enterprise.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.opensdk.SensitivityDto;
import com.ys7.enterprise.monitor.R;

import java.util.List;

public class DeviceSensibilitySettingActivity extends YsBaseActivity {

    private TextView sensibilityText;
    private SeekBar seekBar;

    private String deviceSerial;
    /**
     * Last value confirmed by the server. It stays 0 until the query succeeds and is used to roll
     * the bar back after a failed set.
     */
    private int currentSensibility = 0;

    /**
     * Passes the serial under the "deviceSerial" extra that initView reads.
     */
    public static void toThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, DeviceSensibilitySettingActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_device_sensibility_setting;
    }

    @Override
    protected void initData() {
        showWaitingDialog(false);
        OpenSdkApi.querySensitivity(deviceSerial, new YsCallback<BaseResponse<List<SensitivityDto>>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<List<SensitivityDto>> sensitivityDtoResponse) {
                dismissWaitingDialog();
                if (sensitivityDtoResponse.succeed()) {
                    // Only the first entry of the list is used. An empty list shows a toast saying
                    // the current sensitivity could not be found, and the bar stays at 0.
                    if (sensitivityDtoResponse.data.isEmpty()) {
                        showToast("查询不到当前灵敏度");
                        return;
                    }
                    SensitivityDto sensitivityDto = sensitivityDtoResponse.data.get(0);
                    updateLevelText(sensitivityDto.value);
                    currentSensibility = sensitivityDto.value;
                    seekBar.setProgress(sensitivityDto.value);
                } else {
                    showToast(sensitivityDtoResponse.msg);
                }
            }
        });
    }

    @Override
    protected void initView() {
        this.sensibilityText = findViewById(R.id.tv_sensibility);
        this.seekBar = findViewById(R.id.seek_bar);
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        // The range 0 to 6 covers every step that updateLevelText labels.
        seekBar.setMax(6);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // The setProgress calls from the query and the rollback pass fromUser as false, so
                // they send no request. A drag sends one request for each progress change, each
                // with its own waiting dialog.
                if (fromUser) {
                    setSensibility(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Maps 0 to "off", 1 and 2 to "low", 3 to "medium" and 4 to 6 to "high"; for example, progress
     * 5 shows "high".
     */
    private void updateLevelText(int progress) {
        if (progress == 0) {
            sensibilityText.setText("关闭");
        } else if (progress < 3) {
            sensibilityText.setText("低");
        } else if (progress == 3) {
            sensibilityText.setText("中");
        } else {
            sensibilityText.setText("高");
        }
    }

    private void setSensibility(final int value) {
        showWaitingDialog(false);
        OpenSdkApi.setSensitivity(deviceSerial, value, new YsCallback<BaseResponse<Boolean>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                showToast("设置失败");
                updateLevelText(currentSensibility);
                // This setProgress is not from the user, so the rollback does not call
                // setSensibility again.
                seekBar.setProgress(currentSensibility);
            }

            @Override
            public void onNext(BaseResponse<Boolean> baseResponse) {
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    showToast("设置成功");
                    // Only the label needs updating, because the bar already shows value after the
                    // user moved it there.
                    currentSensibility = value;
                    updateLevelText(value);
                } else {
                    showToast(baseResponse.msg);
                    updateLevelText(currentSensibility);
                    seekBar.setProgress(currentSensibility);
                }
            }
        });
    }
}
