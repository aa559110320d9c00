/*
 * Edits one timed prompt-sound plan of a device channel: adding a new one, or changing or deleting
 * an existing one. initData injects the extras, copies the entry at position from timingPlansDTOS1
 * into planBean or builds a default, and fills the views. Time dialogs and weekday toggles change
 * planBean and the views, and collectWeekPeriod writes the selected days into planBean.period and
 * restores the "n" next-day marker on stopTime. savePlan validates, sends every other stored entry
 * plus the edited one through UserApi.setDeviceVoicePlan, and finishes on success. onBackPressed
 * compares planBean with timingPlansDTOS to decide whether to ask before leaving.
 */
package com.ys7.enterprise.setting.ui;

import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.event.AlterDeviceRemindPlanEvent;
import com.ys7.enterprise.core.event.DeviceSoundPlanRefresh;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.SetDeviceVoicePlanRequest.TimingPlansDTO;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.TimerDefenceQo;
import com.ys7.enterprise.http.response.VoicePlanResponse;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.widget.TimeSelectDialog;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时提示音 新增或修改
 *
 */
@Route(path = "/setting/DeviceSoundPlanAddActivity")
public class DeviceSoundPlanAddActivity extends YsBaseActivity {
    private EZDialog exitDialog;
    private TimeSelectDialog startTimeDialog;
    private TimeSelectDialog endTimeDialog;
    private List<String> startHours;
    private List<String> endHours;
    private List<String> minutes;
    /**
     * True when the end time falls on the next day. While editing, planBean.stopTime is kept as
     * plain HH:mm and this flag carries the next-day state; collectWeekPeriod turns it back into
     * an "n" prefix.
     */
    private boolean stopsNextDay = false;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tv_time_begin)
    TextView tvTimeBegin;
    @BindView(R2.id.tv_time_begin_txt)
    TextView tvTimeBeginTxt;
    @BindView(R2.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R2.id.tv_time_end_txt)
    TextView tvTimeEndTxt;
    @BindView(R2.id.tv_time_prompt_sound_type)
    TextView tvTimePromptSoundType;
    @BindView(R2.id.tv_mon)
    TextView tvMom;
    @BindView(R2.id.tv_tue)
    TextView tvTue;
    @BindView(R2.id.tv_wed)
    TextView tvWed;
    @BindView(R2.id.tv_thu)
    TextView tvThu;
    @BindView(R2.id.tv_fri)
    TextView tvFri;
    @BindView(R2.id.tv_sat)
    TextView tvSat;
    @BindView(R2.id.tv_sun)
    TextView tvSun;
    @BindView(R2.id.ll_mom)
    LinearLayout llMom;
    @BindView(R2.id.ll_tue)
    LinearLayout llTue;
    @BindView(R2.id.ll_wed)
    LinearLayout llWed;
    @BindView(R2.id.ll_thu)
    LinearLayout llThu;
    @BindView(R2.id.ll_fri)
    LinearLayout llFri;
    @BindView(R2.id.ll_sat)
    LinearLayout llSat;
    @BindView(R2.id.ll_sun)
    LinearLayout llSun;
    @BindView(R2.id.ll_time_prompt_sound)
    LinearLayout llTimePromptSound;
    @BindView(R2.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R2.id.ll_time_begin)
    LinearLayout llTimeBegin;
    @BindView(R2.id.ll_time_end)
    LinearLayout llTimeEnd;
    private EZDialog tipsDialog;
    /**
     * Filled from the extra named in each annotation when initData calls ARouter inject.
     */
    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "DEVICE_DEFENCE_ALL_PLAN")
    List<DefencePlanBean> defencePlanBeans;
    /**
     * -1 means a new plan and hides the delete row. Any other value is the index of the edited
     * entry in both timingPlans lists, and it must be in range.
     */
    @Autowired(name = "DEVICE_DEFENCE_PLAN_BEAN_INDEX")
    int position;
    List<TimerDefenceQo> timerDefences;
    /**
     * Working copy of the edited entry. startTime and stopTime are HH:mm, with an "n" prefix on
     * stopTime for the next day once collected, and period is a comma-separated list of day
     * numbers from 1 for Monday to 7 for Sunday.
     */
    DefencePlanBean planBean;


    /**
     * Reference list for the unchanged check in onBackPressed and for the delete guard.
     * timingPlansDTOS1 is the list a save is built from, and it is reset to this one after a
     * failed save.
     */
    @Autowired(name = "timingPlans")
    VoicePlanResponse timingPlansDTOS;
    @Autowired(name = "timingPlans1")
    VoicePlanResponse timingPlansDTOS1;

    private EZDialog deleteDialog;
    private String promptContent; //提示内容
    /**
     * -1 blocks saving with a toast. New plans start at 200, edited ones take the stored index,
     * and AlterDeviceRemindPlanEvent overwrites it.
     */
    private int soundIndex = -1;// 提示音索引 默认不选择提示音

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_sound_plan_add;
    }
    @Override
    protected boolean registerEventBus() {
        return true;
    }
    @Override
    protected void initData() {
        // Must run first, because every branch below reads the injected position and plan lists.
        ARouter.getInstance().inject(this);
        if(position == -1){
            llDelete.setVisibility(View.GONE);
        }else{
            llDelete.setVisibility(View.VISIBLE);
        }
        getIntent().getExtras();
        // Edit mode needs a non-empty list and a position other than -1. Position must then be a
        // valid index, or get throws.
        if(timingPlansDTOS1 != null
                && timingPlansDTOS1.timingPlans != null
                && timingPlansDTOS1.timingPlans.size() > 0
                && position != -1){ // 修改
            planBean = new DefencePlanBean();
            planBean.startTime = timingPlansDTOS1.timingPlans.get(position).startTime;
            // A stored end time may carry the "n" prefix, which fillPlanView strips.
            planBean.stopTime = timingPlansDTOS1.timingPlans.get(position).endTime;
            planBean.period = timingPlansDTOS1.timingPlans.get(position).week;
            promptContent = timingPlansDTOS1.timingPlans.get(position).content;
            soundIndex = timingPlansDTOS1.timingPlans.get(position).index;
            tvTimePromptSoundType.setText(promptContent);
            planBean.enable = 1;
        }else{ // 新增
            // A new plan starts with sound index 200 and a default label, so it passes savePlan's
            // -1 check without visiting the sound picker.
            soundIndex = 200;
            tvTimePromptSoundType.setText("提示音");
        }

        // Reached for new plans, which default to 08:00 to 22:00 on all seven days.
        if (planBean == null) {  // 没有 添加时默认8点到22点的计划
            planBean = new DefencePlanBean();
            planBean.enable = 1;
            planBean.startTime = "08:00";
            planBean.stopTime = "22:00";
            planBean.period = "7,6,5,4,3,2,1";

        }
        // Marks the weekday views from planBean.period. collectWeekPeriod later reads those views
        // back, so this must run before any save or back press.
        fillPlanView();
        startHours = new ArrayList<>();
        endHours = new ArrayList<>();
        // Labels are two-digit, "00" to "23", so a list index equals the hour and get(index) gives
        // the HH part of a time.
        for (int i = 0; i < 24; i++) {
            startHours.add(String.format("%02d", i));
            endHours.add(String.format("%02d", i));
        }
        minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
        // The right title-bar button takes the save path with type 1.
        titleBar.setRightClickListener(new DeviceSoundPlanAddActivity$1(this));
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Begins with collectWeekPeriod(false), which never returns true when isSubmit is false. Its
     * effect is to rewrite planBean.period and restore the "n" prefix, so the comparison below
     * sees the stored format.
     */
    @Override
    public void onBackPressed() {
        //planBean.stopTime 有n 说明 第二天结束
        if (collectWeekPeriod(false)) {
            return;
        }
        try {
            // A new plan leaves without asking. An edited one leaves directly only if start, end,
            // week, content and sound index all equal the stored entry; any difference opens the
            // confirm dialog.
            if (position != -1){
                if (TextUtils.equals(timingPlansDTOS.timingPlans.get(position).startTime, planBean.startTime)
                        && TextUtils.equals(timingPlansDTOS.timingPlans.get(position).endTime, planBean.stopTime)
                        && TextUtils.equals(timingPlansDTOS.timingPlans.get(position).week,planBean.period)
                        && TextUtils.equals(timingPlansDTOS.timingPlans.get(position).content,promptContent)
                        && timingPlansDTOS.timingPlans.get(position).index == soundIndex ){
                    super.onBackPressed();
                }else{
                    showComfirmDialog();
                }
            }else{
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception here, such as a null list or an out-of-range position, falls back to
            // plain back navigation.
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlterDeviceRemindPlanEvent event) {
        // Delivered on the main thread because registerEventBus returns true. The new content and
        // index feed the unchanged check and savePlan.
        promptContent = event.getContent();
        soundIndex = event.getIndex();
        tvTimePromptSoundType.setText(promptContent);
    }

    @OnClick({R2.id.ll_time_begin, R2.id.ll_time_end,
            R2.id.ll_mom, R2.id.ll_tue, R2.id.ll_wed, R2.id.ll_thu, R2.id.ll_fri, R2.id.ll_sat, R2.id.ll_sun,
            R2.id.ll_time_prompt_sound, R2.id.ll_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_time_begin) { // 开始时间选择
            showBeginTimeDialog();
        } else if (id == R.id.ll_time_end) { // 结束时间选择
            showEndTimeDialog();
        } else if (id == R.id.ll_mom) {
            // Only the TextView's selected state is toggled, and collectWeekPeriod reads just
            // these TextViews.
            tvMom.setSelected(!tvMom.isSelected());
        } else if (id == R.id.ll_tue) {
            tvTue.setSelected(!tvTue.isSelected());
        } else if (id == R.id.ll_wed) {
            tvWed.setSelected(!tvWed.isSelected());
        } else if (id == R.id.ll_thu) {
            tvThu.setSelected(!tvThu.isSelected());
        } else if (id == R.id.ll_fri) {
            tvFri.setSelected(!tvFri.isSelected());
        } else if (id == R.id.ll_sat) {
            tvSat.setSelected(!tvSat.isSelected());
        } else if (id == R.id.ll_sun) {
            tvSun.setSelected(!tvSun.isSelected());
        } else if (id == R.id.ll_time_prompt_sound) { // 选择提示音
            ARouter.getInstance().build("/setting/SelectDeviceRemindActivity")
                    .withString("DEVICE_SERIAL", deviceSerial)
                    .withInt("CAMERA_NO", cameraNo)
                    .withInt("SOUND_INDEX", soundIndex)
                    .navigation();
        } else if (id == R.id.ll_delete) { // delete
            // Nothing happens without a stored plan list; for new plans the delete row is hidden
            // anyway.
            if(timingPlansDTOS != null && timingPlansDTOS.timingPlans != null && timingPlansDTOS.timingPlans.size() > 0){
                showDeleteDialog();
            }
        }
    }

    /**
     * 返回键的确认弹窗
     */
    public void showComfirmDialog() {
        // The positive button leaves the screen and discards unsaved edits.
        final EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.ys_device_sound_plan_setting_add_dialog_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // exitDialog is assigned by builder.show() below before any button can be tapped.
                exitDialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.ys_device_sound_plan_setting_add_dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                exitDialog.dismiss();
            }
        });
        builder.setMessage(getString(R.string.ys_device_sound_plan_setting_add_dialog_tips_content));
        builder.setTitle(getString(R.string.ys_device_sound_plan_setting_add_dialog_title_tips_content));
        exitDialog = builder.show();
        // Not cancelable, so only the two buttons close it.
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 删除弹窗提示
     */
    public void showDeleteDialog() {
        final EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.ys_device_sound_plan_setting_add_dialog_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The entry is removed from timingPlans once the request succeeds. The request
                // itself is built from timingPlans1 without the entry at position.
                collectWeekPeriod(true);
                // savePlan still returns with the empty-week toast when no day is selected, even
                // for a delete.
                savePlan(planBean.startTime,planBean.stopTime,planBean.period,2);
            }
        });
        builder.setNegativeButton(getString(R.string.ys_device_sound_plan_setting_add_dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteDialog.dismiss();
            }
        });
        builder.setMessage(getString(R.string.ys_device_sound_plan_setting_add_dialog_delete_tips_content));
        builder.setTitle(getString(R.string.ys_device_sound_plan_setting_add_dialog_title_tips_content));
        deleteDialog = builder.show();
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 结束时间不晚于开始时间时的提示弹窗
     */
    public void showTipsDialog() {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.ys_device_sound_plan_setting_add_dialog_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                tipsDialog.dismiss();
            }
        });
        builder.setMessage("结束时间必须晚于开始时间，请重新设置");
        tipsDialog = builder.show();
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
    }

    private void fillPlanView() {
        if (planBean != null) {
            String stopTime = planBean.stopTime;
            // A leading "n" marks an end on the next day. For example, "n06:00" sets stopsNextDay,
            // stores "06:00" and shows "06:00(第二天)", where the suffix means next day.
            stopsNextDay = stopTime != null && stopTime.startsWith("n");
            if (stopsNextDay) {
                planBean.stopTime = planBean.stopTime.substring(1);
                tvTimeEnd.setText(planBean.stopTime + "(第二天)");
            } else {
                tvTimeEnd.setText(planBean.stopTime);
            }
            tvTimeBegin.setText(planBean.startTime);

            // With no period every day stays unselected, so a save stops at the empty-week toast.
            if (TextUtils.isEmpty(planBean.period)) {
                return;
            }

            /**
             * 星期数据只有1,2,3,4,5,6,7 1是星期一
             */
            String[] period = planBean.period.split(",");
            // Days are only turned on, never off, and tokens outside 1 to 7 are ignored.
            for (String p : period) {
                switch (p) {
                    case "7":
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
                }
            }

        }
    }

    private void showEndTimeDialog() {
        int hour = 0;
        int minute = 0;
        // Only sets the flag and never clears it here, so a flag set by fillPlanView or an earlier
        // pick stays.
        if (planBean.stopTime.contains("n")) { // 有n 说明 第二天结束
            stopsNextDay = true;
        }
        // Drops any marker and splits HH:mm. A value without exactly one colon leaves the picker
        // at 00:00.
        String[] split = planBean.stopTime.replace("n", "").replace("nn", "").split(":");
        if (split.length == 2) {
            if (stopsNextDay) {
                hour = split[0].startsWith("0") ? Integer.parseInt(split[0].substring(1)) : Integer.parseInt(split[0]);
            } else
                hour = split[0].startsWith("0") ? Integer.parseInt(split[0].substring(1)) : Integer.parseInt(split[0]);

            minute = split[1].startsWith("0") ? Integer.parseInt(split[1].substring(1)) : Integer.parseInt(split[1]);
        }

        // Next-day end times are addressed as hour + 24, so 06:30 on the next day opens at hour
        // index 30 and minute index 30.
        endTimeDialog = new TimeSelectDialog.Builder(this)
                .setHours(endHours)
                .setMinutes(minutes)
                .setMode(2)
                .setTitle(getResources().getString(R.string.ys_alarm_time_end))
                .setCyclic(true, true)
                .setIndexes(stopsNextDay ? hour + 24 : hour, minute)
                .setListener(new TimeSelectDialog.OnCheckListener() {
                    @Override
                    public void onTimeSelected(int hourIndex, int minuteIndex) {
                        endTimeDialog.dismiss();
                        // Indexes 0 to 23 are same-day hours. Indexes of 24 and above map back by
                        // subtracting 24, so 30 gives "06" and sets stopsNextDay. stopTime stays
                        // without the "n" prefix.
                        if (hourIndex < 24) {
                            stopsNextDay = false;
                            planBean.stopTime = endHours.get(hourIndex) + ":" + minutes.get(minuteIndex);
                            tvTimeEnd.setText(planBean.stopTime);
                        } else {
                            stopsNextDay = true;
                            planBean.stopTime = endHours.get(hourIndex - 24) + ":" + minutes.get(minuteIndex);
                            tvTimeEnd.setText(planBean.stopTime + "(第二天)");
                        }
                    }
                })
                .showDialog();
    }

    /**
     * Type 1 saves the edited or new entry, and type 2 deletes the entry at position. The time and
     * week arguments are that entry's values.
     */
    final void savePlan(String stimeBegin, String stimeEnd, String week,int type) {
        // Rewrites planBean from the views, and stops after a toast when no day is selected.
        if (collectWeekPeriod(true)) {
            return;
        }
        if (position != -1){ // 前面录入的有值
            // Blank fields and sound index 0 keep the entry out of the request below. Index 0 also
            // gets past the -1 check, so only the other entries are sent.
            if(type==2){ // 删除
                promptContent = "";
                soundIndex = 0;
                stimeBegin = "";
                stimeEnd = "";
                week = "";
            }else{ // 修改
                if (timingPlansDTOS1 != null && timingPlansDTOS1.timingPlans != null
                        && timingPlansDTOS1.timingPlans.size()>0){
                    if (TextUtils.equals(timingPlansDTOS1.timingPlans.get(position).startTime,planBean.startTime)
                            && TextUtils.equals(timingPlansDTOS1.timingPlans.get(position).endTime,planBean.stopTime)
                            && TextUtils.equals(timingPlansDTOS1.timingPlans.get(position).week,planBean.period)
                            && TextUtils.equals(timingPlansDTOS1.timingPlans.get(position).content,promptContent)
                            && (timingPlansDTOS1.timingPlans.get(position).index != soundIndex )){
                    }
                }else{
                    // Without a stored list the edited entry is blanked and soundIndex is set to
                    // -1, so the check below shows the toast and returns.
                    promptContent = "";
                    soundIndex = -1;
                    stimeBegin = "";
                    stimeEnd = "";
                    week = "";
                }
            }

            // -1 means no sound was chosen.
            if (soundIndex == -1){
                ToastUtils.toast(R.string.ys_device_sound_plan_setting_add_time_prompt_sound_toast_tips);
                return;
            }
        }else { // 前面没有录入的
            //如果没有选择就不保存
            if (soundIndex == -1){
                ToastUtils.toast(R.string.ys_device_sound_plan_setting_add_time_prompt_sound_toast_tips);
                return;
            }
        }


        // 结束时间前面有n表示第二天结束, 此时不校验先后
        if (!planBean.stopTime.contains("n")) {
            // Same-day plans need the start strictly before the end; for example, 22:00 to 08:00
            // opens the tip dialog. The check uses LocalTime and runs only on API 26 or newer.
            int hourBegin = Integer.parseInt(planBean.startTime.split(":")[0]);
            int minBegin = Integer.parseInt(planBean.startTime.split(":")[1]);
            int hourEnd = Integer.parseInt(planBean.stopTime.split(":")[0]);
            int minEnd = Integer.parseInt(planBean.stopTime.split(":")[1]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalTime begin = LocalTime.of(hourBegin, minBegin);
                LocalTime end = LocalTime.of(hourEnd, minEnd);
                if (!begin.isBefore(end)) {
                    showTipsDialog(); //弹出提示 结束时间必须晚于开始时间，请重新设置
                    return;
                }
                if (planBean.startTime.equals(planBean.stopTime)){
                    showTipsDialog(); //弹出提示 结束时间必须晚于开始时间，请重新设置
                    return;
                }
            }
        }
        // Dismissed in both callbacks.
        showWaitingDialog();
        List<TimingPlansDTO> data = new ArrayList<>();
        // 把之前获取的值传进去
        if(timingPlansDTOS1 != null && timingPlansDTOS1.timingPlans != null
                && timingPlansDTOS1.timingPlans.size() > 0){
            // Copies every stored entry except the one at position, in order. With position -1 all
            // are kept, and the edited entry is appended last.
            for(int i = 0;i<timingPlansDTOS1.timingPlans.size(); i++){
                if (position != i){
                    TimingPlansDTO dto = new TimingPlansDTO();
                    dto.setIndex(timingPlansDTOS1.timingPlans.get(i).index);
                    dto.setWeek(timingPlansDTOS1.timingPlans.get(i).week);
                    dto.setStartTime(timingPlansDTOS1.timingPlans.get(i).startTime);
                    dto.setEndTime(timingPlansDTOS1.timingPlans.get(i).endTime);
                    dto.setContent(timingPlansDTOS1.timingPlans.get(i).content);
                    data.add(dto);
                }

            }
        }
        // 再封装修改后的值
        TimingPlansDTO dto = new TimingPlansDTO();
        dto.setEndTime(stimeEnd);
        dto.setStartTime(stimeBegin);
        dto.setWeek(week);
        dto.setContent(promptContent);
        dto.setIndex(soundIndex);
        // Added only with non-empty times and week and a positive sound index. The default 200 of
        // a new plan qualifies; the 0 of a delete does not.
        if (!TextUtils.isEmpty(stimeBegin) && !TextUtils.isEmpty(stimeEnd) && !TextUtils
                .isEmpty(week) && soundIndex > 0) {
            data.add(dto);
        }
        // The request carries the whole list for the device serial and channel.
        UserApi.setDeviceVoicePlan(deviceSerial, cameraNo, data, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ToastUtils.toast("保存失败，请检查设备是否在线或者WiFi网络");
                // On failure the screen stays open, and the next save is built from
                // timingPlansDTOS.
                timingPlansDTOS1 = timingPlansDTOS;
                LogUtil.e("flag",timingPlansDTOS1.timingPlans.size()+"-----");
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    ToastUtils.toast(R.string.ys_device_sound_plan_setting_add_time_prompt_sound_success);
                    if (type == 2) {
                        // A successful delete also drops the entry from the reference list before
                        // the refresh event is posted and the screen closes.
                        timingPlansDTOS.timingPlans.remove(position);
                    }
                    EventBus.getDefault().post(new DeviceSoundPlanRefresh());
                    finish();
                } else {
                    ToastUtils.toast(response.msg);
                    timingPlansDTOS1 = timingPlansDTOS;
                    LogUtil.e("flag",timingPlansDTOS1.timingPlans.size()+"-----");
                }
            }
        });
    }

    private void showBeginTimeDialog() {
        int hour = 0;
        int minute = 0;
        String[] split = planBean.startTime.split(":");
        if (split.length == 2) {
            // Start hours have no next-day form, so the hour index equals the hour: "08:30" opens
            // at 8 and 30.
            hour = split[0].startsWith("0") ? Integer.parseInt(split[0].substring(1)) : Integer.parseInt(split[0]);
            minute = split[1].startsWith("0") ? Integer.parseInt(split[1].substring(1)) : Integer.parseInt(split[1]);
        }

        startTimeDialog = new TimeSelectDialog.Builder(this)
                .setHours(startHours)
                .setMinutes(minutes)
                .setMode(2)
                .setTitle(getResources().getString(R.string.ys_alarm_time_begin))
                .setCyclic(true, true)
                .setIndexes(hour, minute)
                .setListener(new TimeSelectDialog.OnCheckListener() {
                    @Override
                    public void onTimeSelected(int hourIndex, int minuteIndex) {
                        startTimeDialog.dismiss();
                        // Stored as two-digit labels; for example, indexes 9 and 5 give "09:05".
                        planBean.startTime = startHours.get(hourIndex) + ":" + minutes.get(minuteIndex);
                        tvTimeBegin.setText(planBean.startTime);
                    }
                })
                .showDialog();
    }

    // 供标题栏保存按钮的点击监听调用
    static boolean collectWeekPeriodOf(DeviceSoundPlanAddActivity activity, boolean isSubmit) {
        // Returns true when the save was stopped for an empty week.
        return activity.collectWeekPeriod(isSubmit);
    }

    /**
     * Returns true only when isSubmit is set and no day is selected, after a toast. Otherwise it
     * updates planBean and returns false.
     */
    private boolean collectWeekPeriod(boolean isSubmit) {
        /**
         * 提交之前先校验星期
         */
        StringBuilder period = new StringBuilder();
        // Builds the selected days Sunday first, as "7,1,2,..." with a trailing comma; for
        // example, Monday and Friday give "1,5,".
        if (tvSun.isSelected()) {
            period.append(7);
            period.append(",");
        }
        if (tvMom.isSelected()) {
            period.append(1);
            period.append(",");
        }
        if (tvTue.isSelected()) {
            period.append(2);
            period.append(",");
        }
        if (tvWed.isSelected()) {
            period.append(3);
            period.append(",");
        }
        if (tvThu.isSelected()) {
            period.append(4);
            period.append(",");
        }
        if (tvFri.isSelected()) {
            period.append(5);
            period.append(",");
        }
        if (tvSat.isSelected()) {
            period.append(6);
            period.append(",");
        }
        // One selected day already gives two characters, so a length above 1 means at least one
        // day, and the trailing comma is then removed.
        if (period.length() > 1) {
            period.deleteCharAt(period.length() - 1);
        } else if (isSubmit) {
            showToast(R.string.ys_alarm_time_null_alert);
            return true;
        }
        // The contains check keeps repeated calls from stacking a second "n".
        if (stopsNextDay) {
            if (!planBean.stopTime.contains("n")) {
                planBean.stopTime = "n" + planBean.stopTime;
            }
        }
        if (!TextUtils.isEmpty(period.toString())){
            // With no day selected outside a submit, period keeps its previous value.
            planBean.period = sortWeekDays(period.toString());
        }
        return false;
    }

    /**
     * 星期逆向排序
     * @param strDays
     * @return
     */
    private String sortWeekDays(String strDays) {
        // Every token must parse as an int; the only caller passes a non-empty comma list.
        String[] split = strDays.split(",");
        // The set drops duplicates, and the list is then sorted in descending order, so "1,5,7"
        // becomes "7,5,1".
        Set<Integer> tempSet = new HashSet<>();
        for (int i = 0; i < split.length; i++) {
            int day = Integer.parseInt(split[i]);
            tempSet.add(day);
        }
        //将set集合中的数据转换成list集合
        List<Integer> list = new ArrayList<>(tempSet);
        //使用Collections中的sort进行排序（降序）
        Collections.sort(list,new Comparator<Integer>() {
            // 逆向排序
            @Override
            public int compare(Integer o1, Integer o2) {
                return o2 - o1;
            }
        });
        // 重新拼接
        StringBuilder days = new StringBuilder();
        // tempSet.size() equals list.size(), so the loop visits each sorted day once and places
        // commas only between them.
        for (int i = 0; i < tempSet.size(); i++) {
            days.append(list.get(i));
            if( i != tempSet.size()-1){ // 最后一组不添加
                days.append(",");
            }
        }
        return days.toString();
    }

}
