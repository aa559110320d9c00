package com.ys7.enterprise.setting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.core.event.AlterDeviceRemindEvent;
import com.ys7.enterprise.core.event.DeviceDefenceChangedEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.ValueInfo;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.util.CapacityManager;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Arming and detection of one device: the arming switch (defence 1 on, 0 off), the arming plan,
 * the detection type (any motion or people), push notification, fall detection, the alarm sound
 * and the sensitivity. Its views are bound by the committed DeviceDefenceSettingActivity_ViewBinding.
 */
@Route(path = "/setting/DeviceDefenceSettingActivity")
public class DeviceDefenceSettingActivity extends YsBaseActivity {

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @Autowired(name = "DEVICE_DEFENCE")
    int defence;
    @Autowired(name = "DEVICE_SUPPORT_EXT_SHORT")
    String supportExtShort;

    Button btnDefence;
    LinearLayout llDefence;
    TextView tvDefenceState;
    LinearLayout llDefencePlan;
    LinearLayout llDefencePlanContainer;
    View llDefenceDetection;
    ImageView ivSelectedDefault;
    ImageView ivSelectedHuman;
    Button btnPushNotification;
    LinearLayout llSetDeviceRemindContainer;
    TextView tvSetDeviceRemind;
    LinearLayout llFellDownRoot;
    Button btnFellDown;
    TextView llDefencePlanNotice;
    LinearLayout llSensibility;
    /**
     * The device's alarm sound mode as the remind screen numbers it (0 人为入侵, 1 默认报警提醒, 2 无任何报警提醒, 3 a
     * custom voice, 4 by plan): read from the device, handed to the remind screen and taken back from its
     * AlterDeviceRemindEvent.
     */
    int alarmSoundMode;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_defence_setting_page;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        showDefence();
        selectDetection(true);
        loadAlarmSoundMode();
    }

    private void loadAlarmSoundMode() {
        OpenSdkApi.getAlarmSoundMode(cameraNo, deviceSerial, new YsCallback<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.succeed()) {
                    showAlarmSoundMode(new Gson().fromJson(response.data, ValueInfo.class).valueInfo);
                }
            }
        });
    }

    /**
     * Names the modes that the remind screen names on its rows; a custom voice or plan (3, 4) shows no name here.
     */
    private void showAlarmSoundMode(int mode) {
        alarmSoundMode = mode;
        int[] names = {R.string.setting_remind_intrusion, R.string.setting_remind_default, R.string.setting_remind_none};
        tvSetDeviceRemind.setText(mode >= 0 && mode < names.length ? getString(names[mode]) : "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlterDeviceRemindEvent e) {
        showAlarmSoundMode(e.alarmSoundMode);
    }

    private void showDefence() {
        boolean on = defence != 0;
        btnDefence.setSelected(on);
        tvDefenceState.setText(on ? R.string.ys_on : R.string.ys_off);
        llDefencePlanContainer.setVisibility(on ? View.VISIBLE : View.GONE);
        llDefenceDetection.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void selectDetection(boolean any) {
        ivSelectedDefault.setVisibility(any ? View.VISIBLE : View.INVISIBLE);
        ivSelectedHuman.setVisibility(any ? View.INVISIBLE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnDefence) {
            toggleDefence();
        } else if (id == R.id.llDefencePlan) {
            // The plan screen keeps its switch state in this bean (enable is read back from the server).
            DefencePlanBean plan = new DefencePlanBean();
            plan.deviceSerial = deviceSerial;
            ARouter.getInstance().build("/setting/DeviceDefencePlanSettingActivity").withSerializable("DEVICE_DEFENCE_PLAN_BEAN", plan)
                    .withString("DEVICE_SERIAL", deviceSerial).withInt("CAMERA_NO", cameraNo).navigation();
        } else if (id == R.id.btnPushNotification) {
            btnPushNotification.setSelected(!btnPushNotification.isSelected());
        } else if (id == R.id.btnFellDown) {
            btnFellDown.setSelected(!btnFellDown.isSelected());
        } else if (id == R.id.llSetDeviceRemindContainer) {
            // The remind screen shows its rows by the device's capabilities: alarm voice (active defense,
            // 96), custom voice (92) and light remind (301), read from the capability string.
            CapacityManager capacity = CapacityManager.create(supportExtShort);
            ARouter.getInstance().build("/setting/DeviceRemindSettingActivity")
                    .withString("DEVICE_SERIAL", deviceSerial).withInt("CAMERA_NO", cameraNo)
                    .withInt("alarmSoundMode", alarmSoundMode)
                    .withBoolean("isSupportSupportAlarmVoice", capacity.getIntSetting96() == 1)
                    .withBoolean("isSupportCustomVoice", capacity.getIntSetting92() == 1)
                    .withBoolean("isSupportLightActivityRemind", capacity.getIntSetting301() == 1).navigation();
        } else if (id == R.id.llSensibility) {
            DeviceSensibilitySettingActivity.toThis(this, deviceSerial);
        } else if (id == R.id.llDefenceDetectionDefault) {
            selectDetection(true);
        } else if (id == R.id.llDefenceDetectionHuman) {
            selectDetection(false);
        }
    }

    private void toggleDefence() {
        final int target = defence == 0 ? 1 : 0;
        showWaitingDialog();
        DeviceApi.modifyDefence(deviceSerial, target, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    defence = target;
                    showDefence();
                    EventBus.getDefault().post(new DeviceDefenceChangedEvent(target));
                } else {
                    showToast(response.msg);
                }
            }
        });
    }
}
