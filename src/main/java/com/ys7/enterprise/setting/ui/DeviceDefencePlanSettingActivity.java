/*
 * Shows and edits the timed defence plan slots of one device channel. In initData, ARouter injects
 * the plan bean, camera number and serial; the switch is then set from the bean's enable flag and
 * loadPlans runs. loadPlans fetches all plans, turns each time slot into a planList entry, draws
 * the weekly schedule table and merges slots when more than four come back. Adding or tapping a
 * slot opens the schedule editor with the whole list, and the editor's DeviceDefenceScheduleEvent
 * makes this screen reload. Deleting a slot and toggling the switch both go through updatePlan,
 * which sends the full remaining slot list with an enable value; a toggle also posts
 * DeviceDefencePlanChangedEvent.
 */
package com.ys7.enterprise.setting.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.core.event.DeviceDefencePlanChangedEvent;
import com.ys7.enterprise.core.event.DeviceDefenceScheduleEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.AllDefencePlanResponse;
import com.ys7.enterprise.http.response.TimerDefenceQo;
import com.ys7.enterprise.http.response.TimingPlanBasicVo;
import com.ys7.enterprise.http.response.TimingPlanInfo;
import com.ys7.enterprise.http.response.VoiceBaseResponse;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.adapter.DefencePlanAdapter;
import com.ys7.enterprise.setting.ui.widget.CalendarTableView;
import com.ys7.enterprise.setting.ui.widget.EzListView;
import com.ys7.enterprise.setting.util.CalculateDefencePlan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备布防计划
 */
@Route(path = "/setting/DeviceDefencePlanSettingActivity")
public class DeviceDefencePlanSettingActivity extends YsBaseActivity {


    /**
     * The adapter is built on this same list, so it is changed in place (clear, add, remove) and
     * then followed by notifyDataSetChanged. It is also handed to the editor screen as a
     * Serializable ArrayList.
     */
    List<DefencePlanBean> planList = new ArrayList<>();
    DefencePlanAdapter adapter;
    private EZDialog confirmDialog;

    /**
     * Only its enable field is read here; routing may leave it null, so updatePlan and loadPlans
     * create an empty bean before using it.
     */
    @Autowired(name = "DEVICE_DEFENCE_PLAN_BEAN")
    DefencePlanBean defencePlanBean;
    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    /**
     * 开关
     */
    @BindView(R.id.btnDefencePlanSwitch)
    Button btnDefencePlanSwitch;
    /**
     * 开关栏
     */
    @BindView(R.id.llDefencePlanSwitch)
    LinearLayout llDefencePlanSwitch;
    /**
     * 添加
     */
    @BindView(R.id.llAddPlan)
    LinearLayout llAddPlan;
    /**
     * 日程
     */
    @BindView(R.id.llScheduleTable)
    LinearLayout llScheduleTable;
    /**
     * 计划列表
     */
    @BindView(R.id.ezListView)
    EzListView ezListView;
    /**
     * 日程表
     */
    @BindView(R.id.viewScheduleTable)
    CalendarTableView viewScheduleTable;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_defence_plan_setting_page;
    }

    @Override
    protected void initData() {
        // Injection must run first, because everything after it reads cameraNo, deviceSerial or
        // defencePlanBean.
        ARouter.getInstance().inject(this);
        initAdapter();
        if (defencePlanBean != null && defencePlanBean.enable == 1) {
            btnDefencePlanSwitch.setSelected(true);
        } else {
            btnDefencePlanSwitch.setSelected(false);
        }

        loadPlans();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    /**
     * Runs on the main thread when the editor screen posts its updated bean, then refetches all
     * plans; delivery depends on registerEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceDefenceScheduleEvent defencePlanEvent) {
        defencePlanBean = defencePlanEvent.defencePlanBean;
        loadPlans();
    }

    @OnClick({R.id.btnDefencePlanSwitch, R.id.llAddPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDefencePlanSwitch: {
                updatePlan(-1);
                break;
            }
            case R.id.llAddPlan: {
                // The four-slot limit is checked only when adding; tapping an existing slot edits
                // it in place.
                if (planList != null && planList.size() >= 4) {
                    showToast("最多只能添加4个时间段");
                    return;
                }
                // An index of -1 tells the editor to create a new slot instead of editing one.
                ARouter.getInstance().build("/setting/DeviceDefenceScheduleSettingActivity")
                        .withInt("DEVICE_DEFENCE_PLAN_BEAN_INDEX", -1)
                        .withSerializable("DEVICE_DEFENCE_ALL_PLAN", (ArrayList) planList)
                        .withString("DEVICE_SERIAL", deviceSerial)
                        .withInt("CAMERA_NO", cameraNo)
                        .navigation();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Back and outside taps are disabled, so the dialog closes only through Cancel or through
     * confirming the delete, which calls updatePlan with the slot position.
     */
    public void showComfirmDialog(final int position) {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updatePlan(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDialog.dismiss();
            }
        });
        builder.setMessage("您确认要删除吗");
        builder.setTitle("提示");
        confirmDialog = builder.show();
        confirmDialog.setCancelable(false);//返回键不能关闭对话框
        confirmDialog.setCanceledOnTouchOutside(false);//点击外部不能关闭对话框
    }


    private void initAdapter() {
        adapter = new DefencePlanAdapter(this,planList);
        ezListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefencePlanAdapter.onItemClickLister() {
            @Override
            public void onItemClick(int position) {
                ARouter.getInstance().build("/setting/DeviceDefenceScheduleSettingActivity")
                        .withInt("DEVICE_DEFENCE_PLAN_BEAN_INDEX", position)
                        .withSerializable("DEVICE_DEFENCE_ALL_PLAN", (ArrayList) planList)
                        .withString("DEVICE_SERIAL", deviceSerial)
                        .withInt("CAMERA_NO", cameraNo)
                        .navigation();
            }

            @Override
            public void onItemDelete(int position) {
                showComfirmDialog(position);
            }
        });
    }

    /**
     * Runs only when more than four slots come back. Slots with the same start and stop time are
     * folded together: the later slot's period is appended to the earlier one after a comma, and
     * the later slot is dropped. For example, five slots where two share a time window with
     * periods A and B become four, the first having period "A,B". Periods that are equal or
     * contain one another are not merged.
     */
    private void mergeDuplicatePlans() {
        if (planList.size() > 4) {
            List<DefencePlanBean> listBeanResult = new ArrayList<DefencePlanBean>();
            for (int i = 0; i < planList.size(); i++) {
                for (int j = planList.size()-1; j > i; j--) {
                    if (planList.get(i).startTime.equals(planList.get(j).startTime) && planList.get(i).stopTime.equals(planList.get(j).stopTime)) {
                        if (!TextUtils.equals(planList.get(i).period, planList.get(j).period)
                                && !planList.get(i).period.contains(planList.get(j).period)
                                && !planList.get(j).period.contains(planList.get(i).period)) {
                            planList.get(i).period = planList.get(i).period.concat(",").concat(planList.get(j).period);
                            listBeanResult.add(planList.get(j));
                        }
                    }
                }
            }

            // Removal waits until both loops finish, so the indexes used while scanning stay
            // valid.
            for (DefencePlanBean defencePlanBean : listBeanResult) {
                planList.remove(defencePlanBean);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 删除布防计划或切换布防计划开关
     */
    private void updatePlan(final int index) {
        // An index of -1 toggles the switch; any other index deletes the slot at that position.
        if (defencePlanBean == null) {
            defencePlanBean = new DefencePlanBean();
        }
        int enable = defencePlanBean.enable;
        List<TimerDefenceQo> defenceSchedules = new ArrayList<>();
        if (planList != null && planList.size() > 0) {
            for (DefencePlanBean planBean : planList) {
                // For a delete, slots equal to the one at index are left out of the request; for a
                // toggle every slot is sent, so the server always receives the complete schedule.
                if (index == -1 || !planBean.equals(planList.get(index))) {
                    TimerDefenceQo schedule = new TimerDefenceQo();
                    schedule.startTime = planBean.startTime;
                    schedule.endTime = planBean.stopTime;
                    schedule.week = planBean.period;
                    defenceSchedules.add(schedule);
                }
            }
        }
        String defenceSchedulesParam = new Gson().toJson(defenceSchedules);

        if (index != -1) {
            showWaitingDialog("正在删除...");
        } else {
            showWaitingDialog(defencePlanBean.enable == 0 ? getResources().getString(R.string.ys_open_ing) : getResources().getString(R.string.ys_close_ing));
            // A toggle sends the flipped value (1 becomes 0, anything else becomes 1), while a
            // delete keeps the current value so the switch state does not change.
            enable = defencePlanBean.enable == 1 ? 0 : 1;
        }
        OpenSdkApi.setDefenceMorePlan(deviceSerial, cameraNo, enable, defenceSchedulesParam, new YsCallback<VoiceBaseResponse>() {
            @Override
            public void onNext(VoiceBaseResponse response) {
                dismissWaitingDialog();
                // Local state changes only on code 200, but the server's message is shown as a
                // toast in every case.
                if (response.meta.code == 200) {
                    if (index != -1) {
                        // The slot is removed locally only after the server accepts the change;
                        // the table is then rebuilt from the remaining slots through
                        // CalculateDefencePlan.toRanges.
                        planList.remove(index);
                        adapter.notifyDataSetChanged();

                        List<List<int[]>> listList = new ArrayList<>();
                        for (DefencePlanBean data : planList) {
                            List<int[]>[] lists = CalculateDefencePlan.toRanges(data);
                            for (int i = 0; i < lists.length; i++) {
                                listList.add(lists[i]);
                            }
                        }
                        showScheduleTable(listList.toArray(new ArrayList[listList.size()]));
                    } else {
                        // This local flip mirrors the value that was sent, keeping the bean in
                        // line with the server for the event posted below.
                        if (defencePlanBean.enable == 1) {
                            defencePlanBean.enable = 0;
                        } else {
                            defencePlanBean.enable = 1;
                        }
                        showToast(defencePlanBean.enable == 1 ? R.string.ys_open_succeed : R.string.ys_close_succeed);
                        // Turning the switch off hides the list, the add row and the table;
                        // turning it on reloads from the server to fill them again.
                        if (btnDefencePlanSwitch.isSelected()) {
                            ezListView.setVisibility(View.GONE);
                            btnDefencePlanSwitch.setSelected(false);
                            llAddPlan.setVisibility(View.GONE);
                            llScheduleTable.setVisibility(View.GONE);
                        } else {
                            btnDefencePlanSwitch.setSelected(true);
                            loadPlans();
                        }
                        EventBus.getDefault().post(new DeviceDefencePlanChangedEvent(defencePlanBean));
                    }
                }
                showToast(response.meta.message);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    private void showScheduleTable(List<int[]>[] lists) {
        // An empty array hides the schedule row instead of drawing an empty table.
        if (lists.length > 0) {
            viewScheduleTable.setSelectedItem(lists);
            llScheduleTable.setVisibility(View.VISIBLE);
        } else {
            llScheduleTable.setVisibility(View.GONE);
        }
    }

    /**
     * 加载计划列表
     */
    private void loadPlans() {
        showWaitingDialog(null);
        OpenSdkApi.getDefenceAllPlan(cameraNo, deviceSerial, 2, new YsCallback<AllDefencePlanResponse>() {
            @Override
            public void onNext(AllDefencePlanResponse response) {
                dismissWaitingDialog();
                if (response.meta.code == 200) {
                    List<TimingPlanInfo> timingPlanInfos = response.timingPlanInfos;
                    if (timingPlanInfos != null && timingPlanInfos.size() > 0) {
                        // The list is cleared on every successful load. An empty result also
                        // hides the views.
                        planList.clear();
                        if (defencePlanBean == null) {
                            defencePlanBean = new DefencePlanBean();
                        }
                        List<List<int[]>> listList = new ArrayList<>();
                        for (TimingPlanInfo plan : timingPlanInfos) {
                            List<TimingPlanBasicVo> planSchedules = plan.timingPlanBasicInfos;
                            if (planSchedules != null && planSchedules.size() > 0) {
                                for (TimingPlanBasicVo defenceSchedule : planSchedules) {
                                    DefencePlanBean planBean = new DefencePlanBean();
                                    planBean.startTime = defenceSchedule.startTime;
                                    planBean.stopTime = defenceSchedule.endTime;
                                    planBean.deviceSerial = deviceSerial;
                                    planBean.period = defenceSchedule.week;
                                    planBean.enable = plan.enable;
                                    // The bean's enable ends up with the value of the last plan
                                    // processed, and that value decides the visibility below.
                                    defencePlanBean.enable = plan.enable;
                                    planList.add(planBean);
                                    List<int[]>[] lists = CalculateDefencePlan.toRanges(planBean);
                                    for (int i = 0; i < lists.length; i++) {
                                        listList.add(lists[i]);
                                    }
                                }
                            }
                        }

                        // The table is drawn from every slot before merging, so the merge changes
                        // only the list rows.
                        showScheduleTable(listList.toArray(new ArrayList[listList.size()]));

                        mergeDuplicatePlans();
                        // When the plan is disabled, the table is hidden even though it was just
                        // filled, and the list and add row are hidden too.
                        if (defencePlanBean.enable == 1) {
                            ezListView.setVisibility(View.VISIBLE);
                            llAddPlan.setVisibility(View.VISIBLE);
                        } else {
                            llScheduleTable.setVisibility(View.GONE);
                            ezListView.setVisibility(View.GONE);
                            llAddPlan.setVisibility(View.GONE);
                        }
                    } else {
                        planList.clear();
                        adapter.notifyDataSetChanged();
                        llScheduleTable.setVisibility(View.GONE);
                        ezListView.setVisibility(View.GONE);
                        llAddPlan.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the waiting dialog closes; the previous list and views are left
                // as they were.
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

}
