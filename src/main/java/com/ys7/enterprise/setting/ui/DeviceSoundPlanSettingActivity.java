/*
 * Screen that shows a device channel's timed voice broadcast plans, lets the user add, edit or
 * delete them, and sends the whole list back to the server. initData injects the serial and camera
 * number, attaches the adapter and loads plans. loadPlans swaps voicePlan for the server result
 * and switches between the list and the empty-state layout. Item taps and the add button open the
 * DeviceSoundPlanAddActivity route with voicePlan and an index, where -1 means a new plan. A
 * confirmed delete removes the entry locally and calls savePlans, which on success posts
 * DeviceSoundPlansRefresh and finishes; a DeviceSoundPlanRefresh event triggers a reload.
 */
package com.ys7.enterprise.setting.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.DeviceSoundPlanRefresh;
import com.ys7.enterprise.core.event.DeviceSoundPlansRefresh;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.SetDeviceVoicePlanRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.VoicePlanResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.adapter.DeviceSoundPlanAdapter;
import com.ys7.enterprise.setting.ui.widget.EzListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时语音播报设置
 */
@Route(path = "/setting/DeviceSoundPlanSettingActivity")
public class DeviceSoundPlanSettingActivity extends YsBaseActivity {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ezListView)
    EzListView recySoundPlan;
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    /**
     * Left at its default of 0 when the CAMERA_NO extra is missing.
     */
    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @BindView(R2.id.lin_no_plan)
    LinearLayout linNoPlan;
    @BindView(R2.id.btn_add_plan)
    Button btnAddPlan;
    DeviceSoundPlanAdapter adapter;

    private EZDialog confirmDialog;
    private EZDialog exitDialog;

    /**
     * Shared by the adapter, the delete handler, savePlans and both add-route calls. loadPlans
     * replaces the object and re-points the adapter through setTimingPlans, so all of them see the
     * server's list.
     */
    VoicePlanResponse voicePlan;
    /**
     * Set only when a delete is confirmed. It is never reset, so a failed save still makes back
     * press prompt to save.
     */
    private boolean hasChanges = false ;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Must run before the route calls and loadPlans read deviceSerial and cameraNo.
        ARouter.getInstance().inject(this);
        // A fresh response object gives the adapter a list reference before the first load
        // returns.
        voicePlan =  new VoicePlanResponse();
        adapter = new DeviceSoundPlanAdapter(this,voicePlan.timingPlans);
        recySoundPlan.setAdapter(adapter);
        adapter.setItemClickListener(new DeviceSoundPlanAdapter.onItemClickLister() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped position as the plan index and the whole voicePlan under two
                // keys, plus the serial and camera number. The target screen can then edit that
                // entry within the full list.
                ARouter.getInstance().build("/setting/DeviceSoundPlanAddActivity").withInt("DEVICE_DEFENCE_PLAN_BEAN_INDEX",position)
                        .withSerializable("timingPlans",voicePlan)
                        .withSerializable("timingPlans1",voicePlan)
                        .withString("DEVICE_SERIAL",deviceSerial).withInt("CAMERA_NO",cameraNo).navigation();
            }

            @Override
            public void onDeleteClick(int position) {
                showComfirmDialog(position);
            }
        });

        // Runs after the adapter exists, because a successful response calls
        // adapter.setTimingPlans.
        loadPlans();
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields and hooks up the add button. recySoundPlan must be bound
        // before initData sets its adapter.
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        // After an unsaved change, back opens the save prompt instead of leaving. Otherwise it
        // posts DeviceSoundPlansRefresh so listeners reload, then exits.
        if (hasChanges) {
            showSaveDialog();
        } else {
            //通知刷新
            EventBus.getDefault().post(new DeviceSoundPlansRefresh());
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSoundPlanRefresh planRefresh){
        // A change reported from another screen triggers a full reload from the server, which
        // replaces voicePlan.
        loadPlans();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_sound_plan_setting;
    }

    @OnClick({R2.id.btn_add_plan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_plan) {
            // Caps the list at 4 plans. With 4 entries, tapping add shows a toast and does not
            // navigate. A null voicePlan or list skips the check.
            if(voicePlan != null &&
                    voicePlan.timingPlans != null &&
                    voicePlan.timingPlans.size()>= 4 ){
                showToast("最多只能添加4个时间段");
                return ;
            }
            // Index -1 tells the add route this is a new plan, not an edit of an existing
            // position.
            ARouter.getInstance().build("/setting/DeviceSoundPlanAddActivity")
                    .withString("DEVICE_SERIAL",deviceSerial).withInt("DEVICE_DEFENCE_PLAN_BEAN_INDEX",-1)
                    .withSerializable("timingPlans",voicePlan)
                    .withSerializable("timingPlans1",voicePlan)
                    .withInt("CAMERA_NO",cameraNo).navigation();
        }
    }


    /**
     * Asks before deleting. Back and outside touches cannot cancel the dialog, so one of its two
     * buttons must be chosen.
     */
    public void showComfirmDialog(final int position) {
        EZDialog.Builder builder = new EZDialog.Builder(DeviceSoundPlanSettingActivity.this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Removes the entry by position from the shared list, refreshes the adapter and
                // saves at once. For example, deleting position 1 of 3 plans sends the remaining 2
                // to the server.
                hasChanges = true ;
                voicePlan.timingPlans.remove(position);
                adapter.notifyDataSetChanged();
                savePlans();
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
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shown from onBackPressed when hasChanges is set. Saving leaves the screen only if the server
     * reports success; discarding finishes immediately.
     */
    public void showSaveDialog() {
        EZDialog.Builder builder = new EZDialog.Builder(DeviceSoundPlanSettingActivity.this);
        builder.setPositiveButton(getString(R.string.ys_save_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //保存设置
                savePlans();
            }
        });
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitDialog.dismiss();
                finish();
            }
        });
        builder.setMessage("是否需要保存");
        builder.setTitle("温馨提示");
        exitDialog = builder.show();
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 保存终端定时语音播报
     */
    private void savePlans() {
        showWaitingDialog();

        // Builds the request from every current plan, copying index, week, start time, end time
        // and content. The server always receives the full list rather than only the changes. A
        // null voicePlan sends an empty list.
        List<SetDeviceVoicePlanRequest.TimingPlansDTO> timingPlans = new ArrayList<>();
        if(voicePlan != null){
            for (int i = 0; i < voicePlan.timingPlans.size(); i++) {
                SetDeviceVoicePlanRequest.TimingPlansDTO timingPlansDTO = new SetDeviceVoicePlanRequest.TimingPlansDTO();
                timingPlansDTO.setIndex(voicePlan.timingPlans.get(i).index);
                timingPlansDTO.setWeek(voicePlan.timingPlans.get(i).week);
                timingPlansDTO.setStartTime(voicePlan.timingPlans.get(i).startTime);
                timingPlansDTO.setEndTime(voicePlan.timingPlans.get(i).endTime);
                timingPlansDTO.setContent(voicePlan.timingPlans.get(i).content);
                timingPlans.add(timingPlansDTO);
            }
        }

        // On success it toasts, posts DeviceSoundPlansRefresh and finishes. On an error or a
        // non-success response it only shows a toast, so the screen stays open.
        UserApi.setDeviceVoicePlan(deviceSerial, cameraNo, timingPlans, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ToastUtils.toast("保存失败");
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();

                if (response.succeed()) {
                    ToastUtils.toast("保存成功");
                    //通知刷新
                    EventBus.getDefault().post(new DeviceSoundPlansRefresh());
                    finish();
                } else {
                    ToastUtils.toast(response.msg);
                }
            }
        });


    }

    /**
     * 获取设备定时语音播报
     */
    private void loadPlans() {
        showWaitingDialog();

        // An error, a non-success response, null data or an empty plan list each end with the list
        // hidden and the empty-state layout shown.
        UserApi.queryDeviceVoicePlan(deviceSerial, cameraNo, new YsCallback<BaseResponse<VoicePlanResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                recySoundPlan.setVisibility(View.GONE);
                linNoPlan.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(BaseResponse<VoicePlanResponse> response) {
                dismissWaitingDialog();

                if (response.succeed()) {
                    if (response.data != null) {
                        if(response.data.timingPlans != null && response.data.timingPlans.size()> 0){
                            recySoundPlan.setVisibility(View.VISIBLE);
                            linNoPlan.setVisibility(View.GONE);
                            // Replaces voicePlan with the response object and hands its list to
                            // the adapter. Later deletes, the add-count check and the add routes
                            // then work on the server's data.
                            voicePlan = response.data;
                            adapter.setTimingPlans(voicePlan.timingPlans);
                        }else{
                            // An empty server result clears the local list, so the 4-plan cap and
                            // later saves see zero plans.
                            if(voicePlan.timingPlans != null && voicePlan.timingPlans.size()>0){
                                voicePlan.timingPlans.clear();
                            }
                            recySoundPlan.setVisibility(View.GONE);
                            linNoPlan.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recySoundPlan.setVisibility(View.GONE);
                        linNoPlan.setVisibility(View.VISIBLE);
                    }
                } else {
                    recySoundPlan.setVisibility(View.GONE);
                    linNoPlan.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
