/*
 * Lists the work-mode plans of one device channel and lets the user add, edit or delete them.
 * Plans are fetched with DeviceApi.getBatteryIpcWorkModePlan into the shared
 * WorkModeUtils.planList, which feeds both the list adapter and the schedule table. Add allows at
 * most four plans and, like edit, opens WorkModeScheduleSettingActivity. Delete asks for
 * confirmation, then sends the remaining list back to the server. The list reloads on every
 * WorkModePlansChangeEvent, and a successful delete posts that event for this screen and
 * SwitchWorkModeActivity alike.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.WorkModePlansChangeEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.WorkModePlansRequest;
import com.ys7.enterprise.http.request.app.WorkModeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.adapter.WorkModePlanAdapter;
import com.ys7.enterprise.setting.ui.widget.CalendarTableView;
import com.ys7.enterprise.setting.ui.widget.EzListView;
import com.ys7.enterprise.setting.util.CalculateDefencePlan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时模式-- 设置的计划列表页面
 */
public class WorkModePlanListActivity extends YsBaseActivity {

    /**
     * Serial and channel come from the intent and go with every plan request and to the
     * schedule-setting screen.
     */
    private String deviceSerial;
    private int channelNum;
    private int workModeType;
    @BindView(R2.id.llAddPlan)
    LinearLayout llAddPlan;
    @BindView(R2.id.viewScheduleTable)
    CalendarTableView viewScheduleTable;
    @BindView(R2.id.llScheduleTable)
    LinearLayout llScheduleTable;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R2.id.ezListView)
    EzListView ezListView;


    private WorkModePlanAdapter planAdapter;
    @Autowired(name = "DEVICE_DEFENCE_PLAN_BEAN")
    DefencePlanBean defencePlanBean;
    /**
     * Kept in a field so that the cancel button can dismiss the dialog it belongs to.
     */
    private EZDialog dialog;//删除一个防区确认

    public static void newInstance(Context context, String deviceSerial,
                                   int channelNum, int workModeType) {
        Intent intent = new Intent(context, WorkModePlanListActivity.class);
        intent.putExtra("device_serial", deviceSerial);
        intent.putExtra("channel_num", channelNum);
        intent.putExtra("work_mode_type", workModeType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // setupAdapter uses ezListView, so ButterKnife.bind in initView must already have run.
        setupAdapter();
        loadPlans();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkModePlansChangeEvent event) {
        // Also fires after this screen's own delete, because deletePlan posts the same event.
        loadPlans();//添加/编辑/删除计划后重新加载列表
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("device_serial");
            channelNum = getIntent().getIntExtra("channel_num", -1);
            workModeType = getIntent().getIntExtra("work_mode_type", -1);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_work_mode_plan_list;
    }

    @OnClick({R2.id.llAddPlan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llAddPlan) {//添加计划
            // The limit is counted on the shared list; e.g. with 4 plans only the toast shows,
            // while with 3 the setting screen opens with argument 0.
            if (WorkModeUtils.planList != null && WorkModeUtils.planList.size() >= 4) {
                showToast("最多只能添加4个时间段");
                return;
            }
            WorkModeScheduleSettingActivity.newInstance(this, deviceSerial, channelNum, 0);
        }
    }


    public void showComfirmDialog(int position) {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Deletes the plan at the row position captured when the dialog was built.
                deletePlan(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage("您确认要删除吗");
        builder.setTitle("提示");
        dialog = builder.show();
        // Back and outside touches cannot close it, so the user has to press one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void setupAdapter() {
        planAdapter = new WorkModePlanAdapter(this);
        ezListView.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener(new WorkModePlanAdapter.onItemClickLister() {
            @Override
            public void onItemClick(int position) {//编辑计划
                // Editing passes 1 and the row position, whereas adding passes 0 and no position.
                WorkModeScheduleSettingActivity.newInstance(WorkModePlanListActivity.this, deviceSerial, channelNum,
                        1, position);
            }

            @Override
            public void onDeleteClick(int position) {//删除计划
                showComfirmDialog(position);
            }
        });
    }

    private void refreshScheduleTable() {
        List<List<int[]>> list = new ArrayList<>();
        // Each plan expands into an array of range lists via CalculateDefencePlan.toRanges, and
        // all arrays are joined in plan order; e.g. two plans giving arrays of 7 yield 14 lists,
        // the first plan's lists first.
        for (int i = 0; i < WorkModeUtils.planList.size(); i++) {
            List<int[]>[] ranges = CalculateDefencePlan.toRanges(WorkModeUtils.planList.get(i));
            for (int j = 0; j < ranges.length; j++) {
                list.add(ranges[j]);
            }
        }

        showScheduleTable(list.toArray(new ArrayList[list.size()]));
    }

    private void deletePlan(final int position) {
        // The plan is removed locally first because the request sends the whole remaining list.
        // The removed model is kept so it can be added back, at its old position on error and at
        // the end of the list on failure.
        final WorkModePlanResponse.WorkModePlanModel model =
                WorkModeUtils.planList.get(position);
        WorkModeUtils.planList.remove(position);//手动删除并同步给接口

        WorkModePlansRequest request = new WorkModePlansRequest();
        request.deviceSerial = deviceSerial;
        request.channelNo = channelNum;
        // The request holds the shared list itself, so the server receives the list with the plan
        // already removed.
        request.plan = WorkModeUtils.planList;
        showWaitingDialog("正在删除...");
        DeviceApi.setBatteryIpcWorkModePlan(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WorkModeUtils.planList.add(position, model);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                dismissWaitingDialog();
                // On success both the list and the table are redrawn from the shortened planList.
                if (baseResponse.succeed()) {
                    if (planAdapter != null) {
                        planAdapter.setPlans(WorkModeUtils.planList);
                    }
                    refreshScheduleTable();
                    showToast("删除成功");
                    // With the last plan gone the mode is reset through
                    // WorkModeUtils.selectMode(0) and the screen closes; the method still goes on
                    // and posts the event below.
                    if (WorkModeUtils.planList.size() <= 0) {
                        //无计划后 切回到响应的模式
                        WorkModeUtils.selectMode(0);
                        WorkModePlanListActivity.this.finish();
                    }
                    // SwitchWorkModeActivity reloads its plans on this event and may switch the
                    // device mode.
                    EventBus.getDefault().post(new WorkModePlansChangeEvent());
                } else {
                    WorkModeUtils.planList.add(model);
                    showToast(baseResponse.msg);
                }

                // Runs for both outcomes so that the rows also reflect the restored list after a
                // failure.
                if (planAdapter != null) {
                    planAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    private void showScheduleTable(List<int[]>[] ranges) {
        // An empty array hides the table, e.g. when no plan yields any range list.
        if (ranges.length > 0) {
            viewScheduleTable.setSelectedItem(ranges);//选中打开的时间段
            llScheduleTable.setVisibility(View.VISIBLE);
        } else {//没有任何计划
            llScheduleTable.setVisibility(View.GONE);
        }
    }

    private void loadPlans() {
        showWaitingDialog();

        WorkModeRequest request = new WorkModeRequest();
        request.deviceSerial = deviceSerial;
        request.channelNo = channelNum;
        DeviceApi.getBatteryIpcWorkModePlan(request, new YsCallback<WorkModePlanResponse>() {
            @Override
            public void onNext(WorkModePlanResponse workModePlanResponse) {
                dismissWaitingDialog();
                if (workModePlanResponse.succeed()) {
                    // Only a non-empty response is stored in planList and shown; otherwise the
                    // empty view replaces the scroll view.
                    if (workModePlanResponse.data != null && workModePlanResponse.data.size() > 0) {
                        WorkModeUtils.setPlanList(workModePlanResponse.data);
                        if (planAdapter != null) {
                            planAdapter.setPlans(WorkModeUtils.planList);
                        }
                        refreshScheduleTable();//刷新防区表
                        scrollView.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        //没有任何计划
                        scrollView.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(workModePlanResponse.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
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
