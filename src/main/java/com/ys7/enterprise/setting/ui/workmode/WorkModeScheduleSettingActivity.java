/*
 * Edits one time slot of a device channel's work-mode schedule: start and end times, weekdays and
 * a mode value held in eventArg. Changes go into a private copy, plan, while the shared
 * WorkModeUtils.planList holds the stored slots; type 0 starts from a default slot, type 1 copies
 * the slot at positionInPlans. Pickers and weekday toggles update plan and the views, the title
 * bar's right button validates and saves, and the delete row removes the slot. Saving and deleting
 * change planList first, send the whole list to the device API, and undo the change if the request
 * does not succeed.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.WorkModePlansChangeEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.WorkModePlansRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.widget.TimeSelectDialog;
import com.ys7.enterprise.setting.util.CalculateDefencePlan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作模式自定义
 */
public class WorkModeScheduleSettingActivity extends YsBaseActivity {

    /**
     * Tags the mode-picker launch so onActivityResult can pick out its result.
     */
    private static final int WORK_MODE_REQUEST_CODE = 0x65;

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.llTimeBegin)
    LinearLayout llTimeBegin;
    @BindView(R2.id.tvTimeBeginTxt)
    TextView tvTimeBeginTxt;
    @BindView(R2.id.tvTimeBegin)
    TextView tvTimeBegin;
    @BindView(R2.id.llTimeEnd)
    LinearLayout llTimeEnd;
    @BindView(R2.id.tvTimeEndTxt)
    TextView tvTimeEndTxt;
    @BindView(R2.id.tvTimeEnd)
    TextView tvTimeEnd;
    @BindView(R2.id.llMom)
    LinearLayout llMom;
    @BindView(R2.id.tvMom)
    TextView tvMom;
    @BindView(R2.id.llTue)
    LinearLayout llTue;
    @BindView(R2.id.tvTue)
    TextView tvTue;
    @BindView(R2.id.llWed)
    LinearLayout llWed;
    @BindView(R2.id.tvWed)
    TextView tvWed;
    @BindView(R2.id.tvThu)
    TextView tvThu;
    @BindView(R2.id.llThu)
    LinearLayout llThu;
    @BindView(R2.id.tvFri)
    TextView tvFri;
    @BindView(R2.id.llFri)
    LinearLayout llFri;
    @BindView(R2.id.tvSat)
    TextView tvSat;
    @BindView(R2.id.llSat)
    LinearLayout llSat;
    @BindView(R2.id.tvSun)
    TextView tvSun;
    @BindView(R2.id.llSun)
    LinearLayout llSun;
    @BindView(R2.id.llDelete)
    LinearLayout llDelete;
    @BindView(R2.id.llWorkMode)
    LinearLayout llWorkMode;
    @BindView(R2.id.tvWorkMode)
    TextView tvWorkMode;

    /**
     * Options are zero-padded two-digit strings, so a picker index equals the value it shows:
     * index 7 is "07".
     */
    private List<String> minuteOptions;
    private List<String> beginHourOptions;
    private List<String> endHourOptions;
    private TimeSelectDialog beginTimeDialog;
    private TimeSelectDialog endTimeDialog;
    private EZDialog abandonChangeDialog, deletePlanDialog;

    /**
     * The slot being edited. It is package-visible because the click listener reads its times and
     * week. In edit mode it is a copy, so the stored slot stays as it was until savePlan.
     */
    WorkModePlanResponse.WorkModePlanModel plan;

    private boolean endTimeNextDay = false;
    private String deviceSerial;
    private int channelNo;
    /**
     * 0 adds a new slot and 1 edits the slot at positionInPlans; preOnCreate reads it from the
     * intent.
     */
    private int timePeriodType = 0;
    /**
     * Index into WorkModeUtils.planList. It stays -1 unless the caller passes a position, and edit
     * mode needs a valid index or planList.get throws.
     */
    private int positionInPlans = -1;

    /**
     * Leaves positionInPlans at -1, so it fits type 0; type 1 needs the overload below.
     */
    public static void newInstance(Context context, String deviceSerial, int channelNo, int timePeriodType) {
        Intent intent = new Intent(context, WorkModeScheduleSettingActivity.class);
        intent.putExtra("device_serial", deviceSerial);
        intent.putExtra("channel_num", channelNo);
        intent.putExtra("time_period_type", timePeriodType);
        context.startActivity(intent);
    }

    /**
     * Also passes the slot's index in WorkModeUtils.planList, which type 1 needs.
     */
    public static void newInstance(Context context, String deviceSerial, int channelNo, int timePeriodType, int positionInPlans) {
        Intent intent = new Intent(context, WorkModeScheduleSettingActivity.class);
        intent.putExtra("device_serial", deviceSerial);
        intent.putExtra("channel_num", channelNo);
        intent.putExtra("time_period_type", timePeriodType);
        intent.putExtra("position_in_plans", positionInPlans);
        context.startActivity(intent);
    }

    /**
     * Builds plan for the screen type and fills the option lists. It uses bound views, so
     * ButterKnife.bind in initView must already have run, and it reads the timePeriodType and
     * positionInPlans set in preOnCreate.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (timePeriodType == 0) {
            titleBar.setTitle(getResources().getString(R.string.ys_work_mode_plan_add_time));
            llDelete.setVisibility(View.GONE);
            // A new slot covers every weekday, "0" (Sunday) through "6" (Saturday), from 08:00 to
            // 22:00 with mode 0.
            List<String> allWeeks = new ArrayList<>();
            allWeeks.add("0");
            allWeeks.add("1");
            allWeeks.add("2");
            allWeeks.add("3");
            allWeeks.add("4");
            allWeeks.add("5");
            allWeeks.add("6");
            plan = new WorkModePlanResponse.WorkModePlanModel("08:00", "22:00", 0, allWeeks);
        } else if (timePeriodType == 1) {
            titleBar.setTitle(getResources().getString(R.string.ys_work_mode_plan_edit_time));
            llDelete.setVisibility(View.VISIBLE);
            WorkModePlanResponse.WorkModePlanModel planModel = WorkModeUtils.planList.get(positionInPlans);
            // The week list is copied so toggling days cannot change the stored slot's list before
            // a save, and so onBackPressed can compare the two.
            List<String> weeks = new ArrayList<>();
            weeks.addAll(planModel.week);
            plan = new WorkModePlanResponse.WorkModePlanModel(planModel.startTime, planModel.endTime, planModel.eventArg, weeks);
        }
        tvWorkMode.setText(WorkModeUtils.getModeName(plan.eventArg));
        // It runs only here, once plan exists. It selects days but never clears them.
        refreshWeekViews();
        beginHourOptions = new ArrayList<>();
        endHourOptions = new ArrayList<>();
        // 24 hour entries, "00" to "23"; the loop below adds 60 minute entries, "00" to "59".
        for (int i = 0; i < 24; i++) {
            beginHourOptions.add(String.format("%02d", i));
            endHourOptions.add(String.format("%02d", i));
        }

        minuteOptions = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteOptions.add(String.format("%02d", i));
        }
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and the @OnClick handler; initTitleBar needs titleBar bound
        // first.
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * In edit mode, unsaved changes bring up a confirm dialog instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (timePeriodType == 1) {
            // Refreshes plan.week from the toggles so that day changes count as changes.
            collectWeekDays();
            WorkModePlanResponse.WorkModePlanModel planModel = WorkModeUtils.planList.get(positionInPlans);
            // Times are compared as strings, weekdays through WorkModeUtils.isSameElements and the
            // mode by value; if all match there is nothing to lose.
            if (TextUtils.equals(planModel.startTime, plan.startTime)
                    && TextUtils.equals(planModel.endTime, plan.endTime)
                    && WorkModeUtils.isSameElements(planModel.week, plan.week)
                    && planModel.eventArg == plan.eventArg) {
                super.onBackPressed();
            } else {
                showAbandonChangeDialog();
            }
        } else if (timePeriodType == 0) {
            super.onBackPressed();
        }
    }

    /**
     * Day rows toggle only the text view's selected state. collectWeekDays later reads those text
     * views, so the row's own selected state is not what counts.
     */
    @OnClick({R2.id.llTimeBegin, R2.id.llTimeEnd, R2.id.llMom, R2.id.llTue, R2.id.llWed, R2.id.llThu, R2.id.llFri, R2.id.llSat, R2.id.llSun, R2.id.llDelete, R2.id.llWorkMode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llTimeBegin) {
            showBeginTimePicker();
        } else if (id == R.id.llTimeEnd) {
            showEndTimePicker();
        } else if (id == R.id.llMom) {
            tvMom.setSelected(!tvMom.isSelected());
        } else if (id == R.id.llTue) {
            tvTue.setSelected(!tvTue.isSelected());
        } else if (id == R.id.llWed) {
            tvWed.setSelected(!tvWed.isSelected());
        } else if (id == R.id.llThu) {
            tvThu.setSelected(!tvThu.isSelected());
        } else if (id == R.id.llFri) {
            tvFri.setSelected(!tvFri.isSelected());
        } else if (id == R.id.llSat) {
            tvSat.setSelected(!tvSat.isSelected());
        } else if (id == R.id.llSun) {
            tvSun.setSelected(!tvSun.isSelected());
        } else if (id == R.id.llDelete) {
            showDeletePlanDialog();
        } else if (id == R.id.llWorkMode) {
            // Sends the current mode to the picker screen; its choice comes back in
            // onActivityResult under the same extra key.
            Intent intent = new Intent(this, WorkModePlanEditActivity.class);
            intent.putExtra("work_mode_type", plan.eventArg);
            startActivityForResult(intent, WORK_MODE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WORK_MODE_REQUEST_CODE:
                // resultCode is not checked, so any returned intent is applied; a missing extra
                // keeps the current mode.
                if (data != null) {
                    plan.eventArg = data.getIntExtra("work_mode_type", plan.eventArg);
                    tvWorkMode.setText(WorkModeUtils.getModeName(plan.eventArg));
                }
                break;
        }
    }

    /**
     * Reads the launch extras; missing ones fall back to channel 1, type 0 and position -1.
     */
    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("device_serial");
            channelNo = getIntent().getIntExtra("channel_num", 1);
            timePeriodType = getIntent().getIntExtra("time_period_type", 0);
            positionInPlans = getIntent().getIntExtra("position_in_plans", -1);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_work_mode_schedule_setting_page;
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. Confirming finishes the screen
     * and drops the edits, which live only in plan.
     */
    public void showAbandonChangeDialog() {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                abandonChangeDialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                abandonChangeDialog.dismiss();
            }
        });
        builder.setMessage("您确认要放弃修改吗");
        builder.setTitle("提示");
        // The field is set from show() here and read by the button callbacks when they are
        // clicked.
        abandonChangeDialog = builder.show();
        abandonChangeDialog.setCancelable(false);
        abandonChangeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A confirmation that cannot be cancelled; its positive button runs deletePlan.
     */
    public void showDeletePlanDialog() {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletePlan();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletePlanDialog.dismiss();
            }
        });
        builder.setMessage("您确认要删除吗");
        builder.setTitle("提示");
        deletePlanDialog = builder.show();
        deletePlanDialog.setCancelable(false);
        deletePlanDialog.setCanceledOnTouchOutside(false);
    }

    private void initTitleBar() {
        // The right title button goes through WorkModeScheduleSettingActivity$1, whose handler
        // checks plan before it calls savePlan.
        titleBar.setRightClickListener(new WorkModeScheduleSettingActivity$1(this));
    }

    /**
     * Opens the start-time picker at plan.startTime and writes the chosen time back to plan and
     * its label.
     */
    private void showBeginTimePicker() {
        int currentHour = 0;
        int currentMinute = 0;
        // Example: "08:30" splits into "08" and "30"; the leading zero is dropped, giving hour 8
        // and minute 30, which are also the option indexes. Any other shape leaves both at 0.
        String[] times = plan.startTime.split(":");
        if (times.length == 2) {
            if (times[0].startsWith("0")) {
                currentHour = Integer.parseInt(times[0].substring(1));
            } else {
                currentHour = Integer.parseInt(times[0]);
            }

            if (times[1].startsWith("0")) {
                currentMinute = Integer.parseInt(times[1].substring(1));
            } else {
                currentMinute = Integer.parseInt(times[1]);
            }
        }

        beginTimeDialog = new TimeSelectDialog.Builder(this)
                .setHours(beginHourOptions)
                .setMinutes(minuteOptions)
                .setMode(2)
                .setTitle(getResources().getString(R.string.ys_alarm_time_begin))
                .setCyclic(true, true)
                .setIndexes(currentHour, currentMinute)
                .setListener(new TimeSelectDialog.OnCheckListener() {
                    @Override
                    public void onTimeSelected(int hourIndex, int minuteIndex) {
                        beginTimeDialog.dismiss();
                        // Picked indexes map straight back to padded text, so (9, 5) gives
                        // "09:05".
                        plan.startTime = beginHourOptions.get(hourIndex) + ":" + minuteOptions.get(minuteIndex);
                        tvTimeBegin.setText(plan.startTime);
                    }
                })
                .showDialog();
    }

    /**
     * Opens the end-time picker at plan.endTime, parsing it the same way as the start picker.
     */
    private void showEndTimePicker() {
        int currentHour = 0;
        int currentMinute = 0;
        String[] times = plan.endTime.split(":");
        if (times.length == 2) {
            if (times[0].startsWith("0")) {
                currentHour = Integer.parseInt(times[0].substring(1));
            } else {
                currentHour = Integer.parseInt(times[0]);
            }

            if (times[1].startsWith("0")) {
                currentMinute = Integer.parseInt(times[1].substring(1));
            } else {
                currentMinute = Integer.parseInt(times[1]);
            }
        }

        // Hours 24 and above in the picker stand for the next day
        if (endTimeNextDay) {
            currentHour += 24;
        }

        endTimeDialog = new TimeSelectDialog.Builder(this)
                .setHours(endHourOptions)
                .setMinutes(minuteOptions)
                .setMode(2)
                .setTitle(getResources().getString(R.string.ys_alarm_time_end))
                .setCyclic(true, true)
                .setIndexes(currentHour, currentMinute)
                .setListener(new TimeSelectDialog.OnCheckListener() {
                    @Override
                    public void onTimeSelected(int hourIndex, int minuteIndex) {
                        endTimeDialog.dismiss();
                        if (hourIndex < 24) {
                            endTimeNextDay = false;
                            // Maps indexes to text the same way as the start picker.
                            plan.endTime = endHourOptions.get(hourIndex) + ":" + minuteOptions.get(minuteIndex);
                            tvTimeEnd.setText(plan.endTime);
                        } else {
                            endTimeNextDay = true;
                            plan.endTime = endHourOptions.get(hourIndex - 24) + ":" + minuteOptions.get(minuteIndex);
                            tvTimeEnd.setText(plan.endTime + "(第二天)");
                        }
                    }
                })
                .showDialog();
    }

    /**
     * The title bar handler calls this after its checks. It first takes a copy of the stored slot,
     * because copyIntoStoredPlan changes that object in place and the callbacks need the old
     * values to roll back.
     */
    final void savePlan() {
        final WorkModePlanResponse.WorkModePlanModel previousPlan = timePeriodType == 1
                ? copyPlan(WorkModeUtils.planList.get(positionInPlans)) : null;
        if (timePeriodType == 0) {
            // In add mode, when hasConflict reports true, a toast appears and nothing is changed
            // or sent.
            if (CalculateDefencePlan.hasConflict(plan)) {
                showToast("该时间段设置已存在，无需重复添加");
                return;
            }
            // The slot is appended before the request because request.plan is planList itself, so
            // the new slot must already be in it.
            WorkModeUtils.planList.add(plan);
        } else if (timePeriodType == 1) {

            // The conflict check gets positionInPlans, the slot's own index in the list.
            if (CalculateDefencePlan.hasConflictWithOther(plan, positionInPlans)) {
                showToast("该时间段设置已存在，请重新编辑");
                return;
            }
            // Writes plan's values into the stored object so the list being sent carries the edit.
            copyIntoStoredPlan(plan);
        }
        WorkModePlansRequest request = new WorkModePlansRequest();
        request.deviceSerial = deviceSerial;
        request.channelNo = channelNo;
        // The whole list is sent, not only this slot.
        request.plan = WorkModeUtils.planList;
        showWaitingDialog("正在保存...");
        DeviceApi.setBatteryIpcWorkModePlan(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                // Add mode removes the appended slot and edit mode restores the snapshot; a failed
                // response below runs the same rollback.
                if (timePeriodType == 0) {
                    WorkModeUtils.planList.remove(plan);
                } else if (previousPlan != null) {
                    copyIntoStoredPlan(previousPlan);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    // Tells WorkModePlansChangeEvent listeners that the stored list changed, then
                    // closes the screen.
                    EventBus.getDefault().post(new WorkModePlansChangeEvent());
                    finish();
                } else {
                    // Shows the server's message and keeps the screen open with plan still holding
                    // the edits.
                    showToast(baseResponse.msg);
                    if (timePeriodType == 0) {
                        WorkModeUtils.planList.remove(plan);
                    } else if (previousPlan != null) {
                        copyIntoStoredPlan(previousPlan);
                    }
                }
            }
        });
    }

    /**
     * The copy gets a new week list, and the time strings are immutable, so later edits to the
     * source leave it unchanged.
     */
    private static WorkModePlanResponse.WorkModePlanModel copyPlan(WorkModePlanResponse.WorkModePlanModel source) {
        return new WorkModePlanResponse.WorkModePlanModel(source.startTime, source.endTime, source.eventArg, new ArrayList<>(source.week));
    }

    /**
     * Updates the stored slot at positionInPlans in place and refills its existing week list, so
     * the object and its list stay the same instances for anyone holding them.
     */
    private void copyIntoStoredPlan(WorkModePlanResponse.WorkModePlanModel source) {
        WorkModePlanResponse.WorkModePlanModel planModel = WorkModeUtils.planList.get(positionInPlans);
        planModel.startTime = source.startTime;
        planModel.endTime = source.endTime;
        planModel.eventArg = source.eventArg;
        planModel.week.clear();
        planModel.week.addAll(source.week);
    }

    /**
     * Puts plan's times on the labels and selects the row and text for each listed weekday; "0" is
     * Sunday, "6" is Saturday, and other entries are ignored. For ["1","3"], Monday and Wednesday
     * become selected.
     */
    private void refreshWeekViews() {
        if (plan != null) {
            tvTimeBegin.setText(plan.startTime);
            tvTimeEnd.setText(plan.endTime);
            if (plan.week != null && plan.week.size() > 0) {
                String weekStr = WorkModeUtils.joinWithComma(plan.week);
                String[] weeks = weekStr.split(",");
                for (String week : weeks) {
                    switch (week) {
                        case "0":
                            llSun.setSelected(true);
                            tvSun.setSelected(true);
                            break;
                        case "1":
                            llMom.setSelected(true);
                            tvMom.setSelected(true);
                            break;
                        case "2":
                            llTue.setSelected(true);
                            tvTue.setSelected(true);
                            break;
                        case "3":
                            llWed.setSelected(true);
                            tvWed.setSelected(true);
                            break;
                        case "4":
                            llThu.setSelected(true);
                            tvThu.setSelected(true);
                            break;
                        case "5":
                            llFri.setSelected(true);
                            tvFri.setSelected(true);
                            break;
                        case "6":
                            llSat.setSelected(true);
                            tvSat.setSelected(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds plan.week from the weekday text views. Clearing first drops unticked days, and
     * checking Sunday through Saturday keeps the codes in ascending order: Monday and Friday
     * ticked gives ["1","5"]. With nothing ticked the list ends up empty, which the title bar
     * handler tests with hasWeekDays.
     */
    final void collectWeekDays() {
        plan.week.clear();
        if (tvSun.isSelected()) {
            if (!plan.week.contains("0")) {
                plan.week.add("0");
            }
        }
        if (tvMom.isSelected()) {
            if (!plan.week.contains("1")) {
                plan.week.add("1");
            }
        }
        if (tvTue.isSelected()) {
            if (!plan.week.contains("2")) {
                plan.week.add("2");
            }
        }
        if (tvWed.isSelected()) {
            if (!plan.week.contains("3")) {
                plan.week.add("3");
            }
        }
        if (tvThu.isSelected()) {
            if (!plan.week.contains("4")) {
                plan.week.add("4");
            }
        }
        if (tvFri.isSelected()) {
            if (!plan.week.contains("5")) {
                plan.week.add("5");
            }
        }
        if (tvSat.isSelected()) {
            if (!plan.week.contains("6")) {
                plan.week.add("6");
            }
        }
    }

    /**
     * Removed by index before the request, since the request carries the list. On error the plan
     * goes back to its position; on failure it is appended back at the end, so its position can
     * change.
     */
    private void deletePlan() {
        // Keeps a reference so either callback can put the slot back.
        WorkModePlanResponse.WorkModePlanModel removedPlan = WorkModeUtils.planList.get(positionInPlans);
        // The argument is an int index, so this calls List.remove(int), not remove(Object).
        WorkModeUtils.planList.remove(positionInPlans);
        WorkModePlansRequest request = new WorkModePlansRequest();
        request.deviceSerial = deviceSerial;
        request.channelNo = channelNo;
        request.plan = WorkModeUtils.planList;
        showWaitingDialog("正在删除...");
        DeviceApi.setBatteryIpcWorkModePlan(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On error the slot goes back to its old index, so positionInPlans still points to
                // it.
                WorkModeUtils.planList.add(positionInPlans, removedPlan);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    // Posts the same change event as savePlan before closing.
                    EventBus.getDefault().post(new WorkModePlansChangeEvent());
                    WorkModeScheduleSettingActivity.this.finish();
                } else {
                    WorkModeUtils.planList.add(removedPlan);
                    showToast(baseResponse.msg);
                }
            }
        });
    }
}
