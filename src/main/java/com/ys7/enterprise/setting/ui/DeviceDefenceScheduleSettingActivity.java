package com.ys7.enterprise.setting.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.core.event.DeviceDefenceScheduleEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.TimerDefenceQo;
import com.ys7.enterprise.http.response.VoiceBaseResponse;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.monitor.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adds (DEVICE_DEFENCE_PLAN_BEAN_INDEX -1) or edits one slot of the arming plan: start, end (an
 * end not after the start is on the next day, "n" prefix) and the days. Saving sends the whole plan
 * (DEVICE_DEFENCE_ALL_PLAN with this slot) and tells the plan screen through
 * DeviceDefenceScheduleEvent.
 */
@Route(path = "/setting/DeviceDefenceScheduleSettingActivity")
public class DeviceDefenceScheduleSettingActivity extends YsBaseActivity {

    @Autowired(name = "DEVICE_DEFENCE_PLAN_BEAN_INDEX")
    int planIndex = -1;
    @Autowired(name = "DEVICE_DEFENCE_ALL_PLAN")
    ArrayList<DefencePlanBean> allPlans;
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "CAMERA_NO")
    int cameraNo;

    private static final int[] DAY_IDS = {R.id.tvMom, R.id.tvTue, R.id.tvWed, R.id.tvThu, R.id.tvFri, R.id.tvSat, R.id.tvSun};

    private TextView tvTimeBegin;
    private TextView tvTimeEnd;
    private String startTime = "08:00";
    private String endTime = "22:00";
    private final boolean[] days = new boolean[7];

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_defence_schedule_setting_page;
    }

    @Override
    protected void initView() {
        tvTimeBegin = findViewById(R.id.tvTimeBegin);
        tvTimeEnd = findViewById(R.id.tvTimeEnd);
        findViewById(R.id.llTimeBegin).setOnClickListener(v -> pickTime(true));
        findViewById(R.id.llTimeEnd).setOnClickListener(v -> pickTime(false));
        for (int i = 0; i < DAY_IDS.length; i++) {
            final int day = i;
            findViewById(DAY_IDS[i]).setOnClickListener(v -> {
                days[day] = !days[day];
                v.setSelected(days[day]);
            });
        }
        findViewById(R.id.tvSave).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (allPlans == null) {
            allPlans = new ArrayList<>();
        }
        if (planIndex >= 0 && planIndex < allPlans.size()) {
            DefencePlanBean plan = allPlans.get(planIndex);
            startTime = plan.startTime;
            endTime = plan.stopTime != null && plan.stopTime.startsWith("n") ? plan.stopTime.substring(1) : plan.stopTime;
            if (plan.period != null) {
                for (int i = 0; i < 7; i++) {
                    days[i] = plan.period.contains(String.valueOf(i));
                }
            }
        }
        for (int i = 0; i < 7; i++) {
            findViewById(DAY_IDS[i]).setSelected(days[i]);
        }
        showTimes();
    }

    private void showTimes() {
        tvTimeBegin.setText(startTime);
        tvTimeEnd.setText(endTime);
    }

    private void pickTime(final boolean begin) {
        String[] hm = (begin ? startTime : endTime).split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                if (begin) {
                    startTime = time;
                } else {
                    endTime = time;
                }
                showTimes();
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private void save() {
        StringBuilder period = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (days[i]) {
                if (period.length() > 0) {
                    period.append(",");
                }
                period.append(i);
            }
        }
        if (period.length() == 0) {
            showToast(R.string.ys_alarm_time_null_alert);
            return;
        }
        DefencePlanBean plan = planIndex >= 0 && planIndex < allPlans.size() ? allPlans.get(planIndex) : new DefencePlanBean();
        plan.startTime = startTime;
        plan.stopTime = endTime.compareTo(startTime) <= 0 ? "n" + endTime : endTime;
        plan.period = period.toString();
        plan.deviceSerial = deviceSerial;
        plan.enable = 1;
        if (planIndex < 0 || planIndex >= allPlans.size()) {
            allPlans.add(plan);
            planIndex = allPlans.size() - 1;
        }
        List<TimerDefenceQo> schedules = new ArrayList<>();
        for (DefencePlanBean bean : allPlans) {
            TimerDefenceQo qo = new TimerDefenceQo();
            qo.startTime = bean.startTime;
            qo.endTime = bean.stopTime;
            qo.week = bean.period;
            schedules.add(qo);
        }
        final DefencePlanBean saved = plan;
        showWaitingDialog();
        OpenSdkApi.setDefenceMorePlan(deviceSerial, cameraNo, 1, new Gson().toJson(schedules), new YsCallback<VoiceBaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(VoiceBaseResponse response) {
                dismissWaitingDialog();
                if (response.meta != null && response.meta.code == 200) {
                    EventBus.getDefault().post(new DeviceDefenceScheduleEvent(saved));
                    finish();
                } else {
                    showToast(R.string.ys_save_failed);
                }
            }
        });
    }
}
