/*
 * Shows the work modes in WorkModeUtils.modeList for the device serial and channel passed in the
 * intent. A tapped mode is sent to DeviceApi.setBatteryIpcWorkMode. The row is marked selected and
 * WorkModeChangedEvent is posted only after the server reports success. Type 3 may first pass a
 * confirmation dialog, and type 4 needs existing plans or opens WorkModePlanListActivity instead.
 * Plans are fetched on start and again on each WorkModePlansChangeEvent, and the planChangePending
 * flag lets only the event-driven reload switch modes by itself.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.event.WorkModeChangedEvent;
import com.ys7.enterprise.core.event.WorkModePlansChangeEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.WorkModeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.model.WorkModeModel;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.adapter.WorkModeAdapter;
import com.ys7.enterprise.setting.ui.widget.SuperEcoDialog;
import com.ys7.enterprise.tools.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作模式页面
 *
 */
public class SwitchWorkModeActivity extends YsBaseActivity {
    private YsTitleBar titleBar;
    private RecyclerView recyclerView;
    private WorkModeAdapter adapter;
    private SuperEcoDialog superEcoDialog;
    /**
     * Device serial and channel number from the intent; every request built here sends them, and
     * they are passed on when the plan list is opened.
     */
    private String deviceSerial;
    private int channelNum;
    /**
     * Mode type the device is taken to be in: -1 when the intent lacks it, updated only after a
     * successful set request, and read by applyPlanChange.
     */
    private int workModeType;
    /**
     * Set by the plan-change event and consumed by the next loadWorkModePlans, so the first load
     * started from initData never switches modes on its own.
     */
    private boolean planChangePending;

    /**
     * Extra keys must match the ones read in preOnCreate; a missing int extra is read back as -1.
     */
    public static void newInstance(Context context, String deviceSerial,
                                   int channelNum, int workModeType) {
        Intent intent = new Intent(context, SwitchWorkModeActivity.class);
        intent.putExtra("device_serial", deviceSerial);
        intent.putExtra("channel_num", channelNum);
        intent.putExtra("work_mode_type", workModeType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        loadWorkModePlans();
    }

    @Override
    protected void initView() {
        titleBar = (YsTitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        superEcoDialog = new SuperEcoDialog(this);

        // The adapter is created in setupRecyclerView and bindAdapterListener sets a listener on
        // it, so these two calls must stay in this order.
        setupRecyclerView();
        bindAdapterListener();
    }

    /**
     * Runs on the main thread because it shows dialogs and updates the adapter. Once the reload
     * succeeds, with no plans it switches to type 0, and with plans and a current type other than
     * 4 it switches to type 4. The index from findModeIndex is used as a position into
     * WorkModeUtils.modeList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkModePlansChangeEvent event) {
        // Raised before the reload so that loadWorkModePlans captures it for this one request.
        planChangePending = true;
        loadWorkModePlans();//添加/编辑/删除计划后重新加载列表
    }

    private void applyPlanChange() {
        // A set request is sent for the row findModeIndex(0) returns without checking
        // workModeType, unlike the type 4 branch below; e.g. deleting the last plan always
        // triggers a request.
        if (WorkModeUtils.planList.size() <= 0) {//如果没有计划刷新UI
            setWorkMode(WorkModeUtils.findModeIndex(0), WorkModeUtils.modeList);
        } else {
            // A device already in type 4 needs no request when plans are only added or edited.
            if (workModeType != 4) {//如果已设置后计划就切换到计划能模式
                setWorkMode(WorkModeUtils.findModeIndex(4), WorkModeUtils.modeList);
            }
        }
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("device_serial");
            channelNum = getIntent().getIntExtra("channel_num", -1);
            workModeType = getIntent().getIntExtra("work_mode_type", -1);
            // The type is passed on as read, so WorkModeUtils.selectMode receives -1 when the
            // extra is missing.
            WorkModeUtils.selectMode(workModeType);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_switch_work_mode;
    }

    private void bindAdapterListener() {
        adapter.setListener(new WorkModeAdapter.OnWorkModeClickListener() {
            @Override
            public void onModeSelected(int type, List<WorkModeModel> models, int position) {
                // Types outside 0 to 4 match no case and the tap is ignored.
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        setWorkMode(position, models);
                        break;
                    case 3:
                        switchWithSuperEcoNotice(position, models);
                        break;
                    case 4:
                        handlePlanMode(position, models);
                        break;
                }
            }

            @Override
            public void onPlanSettingClick(WorkModeModel model) {
                // Passes the current workModeType, which may have changed since this screen was
                // opened.
                WorkModePlanListActivity.newInstance(SwitchWorkModeActivity.this,
                        deviceSerial, channelNum, workModeType);
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new WorkModeAdapter();
        adapter.setItems(WorkModeUtils.modeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 切换到超级低功耗需要弹窗提示
     */
    private void switchWithSuperEcoNotice(int position, List<WorkModeModel> models) {
        // The preference defaults to true, so the notice keeps appearing until the user ticks the
        // don't-notice option.
        boolean noticeEnabled = SPUtil.getBoolean("key_work_mode_super_eco_notice", true);
        if (noticeEnabled) {
            superEcoDialog.show();
            // A new listener is set on each show so that the callback uses this tap's position and
            // models.
            superEcoDialog.setClickListener(new SuperEcoDialog.OnSuperEcoClickListener() {
                @Override
                public void onModeConfirmed(boolean dontNotice, boolean comfirm) {
                    // The two flags are independent: ticking don't-notice and then cancelling
                    // stores the preference but leaves the mode unchanged.
                    if (dontNotice) {
                        SPUtil.put("key_work_mode_super_eco_notice", Boolean.valueOf(false));
                    }
                    if (comfirm) {
                        setWorkMode(position, models);
                    }
                }
            });
        } else {
            setWorkMode(position, models);
        }
    }

    /**
     * Clears every row and then marks one; position must be a valid index into models or get
     * throws.
     */
    private void selectMode(int position, List<WorkModeModel> models) {
        for (int i = 0; i < models.size(); i++) {
            models.get(i).selected = false;
        }
        models.get(position).selected = true;
        adapter.notifyDataSetChanged();
    }

    private void setWorkMode(int position, List<WorkModeModel> models) {
        // The request carries the row's type, not its position; e.g. tapping a row of type 3 sends
        // mode 3 wherever that row sits.
        int type = models.get(position).type;
        showWaitingDialog("正在设置...");
        WorkModeRequest request = new WorkModeRequest();
        request.deviceSerial = deviceSerial;
        request.channelNo = channelNum;
        request.mode = type;
        DeviceApi.setBatteryIpcWorkMode(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Dismissed before the success check so the dialog closes for both server
                // outcomes.
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    // Local state changes only on success; on failure the old selection stays
                    // marked and the server's message is shown.
                    workModeType = type;
                    WorkModeUtils.selectMode(workModeType);
                    selectMode(position, models);
                    // Posted after workModeType and the rows are updated, so subscribers receive
                    // the new type.
                    EventBus.getDefault().post(new WorkModeChangedEvent(workModeType));
                } else {
                    showToast(baseResponse.msg);
                }
            }
        });
    }

    private void handlePlanMode(int position, List<WorkModeModel> models) {
        // With no plans, type 4 is not sent; the user is taken to the plan list to create one
        // first.
        if (models.get(position).planNum > 0) {
            setWorkMode(position, models);
        } else {
            WorkModePlanListActivity.newInstance(SwitchWorkModeActivity.this,
                    deviceSerial, channelNum, workModeType);
        }
    }

    private void loadWorkModePlans() {
        // Read into a final local and cleared before the request, so a later event sets the flag
        // afresh for its own reload.
        final boolean applyChange = planChangePending;
        planChangePending = false;
        showWaitingDialog();
        WorkModeRequest request = new WorkModeRequest();
        request.deviceSerial = deviceSerial;
        request.channelNo = channelNum;
        DeviceApi.getBatteryIpcWorkModePlan(request, new YsCallback<WorkModePlanResponse>() {
            @Override
            public void onNext(WorkModePlanResponse workModePlanResponse) {
                dismissWaitingDialog();
                if (workModePlanResponse.succeed()) {
                    // WorkModeUtils.planList is replaced by a non-empty response. An empty
                    // one resets the shown count to 0 and clears the stored list.
                    if (workModePlanResponse.data != null && workModePlanResponse.data.size() > 0) {
                        // Guarded because the adapter is created in initView, while this load is
                        // started from initData.
                        if (adapter != null) {
                            adapter.updatePlanNum(workModePlanResponse.data.size());
                        }
                        WorkModeUtils.setPlanList(workModePlanResponse.data);
                    } else {
                        //没有任何计划
                        if (adapter != null) {
                            adapter.updatePlanNum(0);
                        }
                        WorkModeUtils.planList.clear();
                    }
                    // Runs only after planList has been updated above, because applyPlanChange
                    // reads it.
                    if (applyChange) {
                        applyPlanChange();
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
