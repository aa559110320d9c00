/*
 * Edits how a device signals alarms: the sound mode, the speaker volume, the custom voice, a
 * custom timing plan, and a separate defence switch. initData takes the routed extras, shows only
 * the sections the capability flags allow, and starts requests for volume, voice plan and custom
 * voices. Those callbacks update the shared view and selection fields. The user's pending choice
 * lives in selectedSoundMode, while alarmSoundMode holds the mode saved on the device.
 * saveAlarmSound sends the choice and, on success, copies it into alarmSoundMode, and finish then
 * posts that value. Results from the custom voice and plan screens come back as EventBus events on
 * the main thread.
 */
package com.ys7.enterprise.setting.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.event.AlterCustomDeviceRemindEvent;
import com.ys7.enterprise.core.event.AlterDeviceRemindEvent;
import com.ys7.enterprise.core.event.DeviceSoundPlansRefresh;
import com.ys7.enterprise.core.event.LightRemindEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.ValueInfo;
import com.ys7.enterprise.http.response.VoiceBaseResponse;
import com.ys7.enterprise.http.response.VoiceInfo;
import com.ys7.enterprise.http.response.VoiceListBaseResponse;
import com.ys7.enterprise.http.response.VoiceMeta;
import com.ys7.enterprise.http.response.VoicePlanResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/DeviceRemindSettingActivity")
public class DeviceRemindSettingActivity extends YsBaseActivity {
    /**
     * Passed to PermissionHelper and checked in onRequestPermissionsResult, so only results for
     * this code are forwarded to the helper.
     */
    private static final int RECORD_AUDIO_REQUEST_CODE = 3;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tvSetDeviceRemind)
    TextView tvSetDeviceRemind;
    @BindView(R2.id.ivSetDeviceRemind)
    ImageView ivSetDeviceRemind;
    @BindView(R2.id.ivSelectedDefault)
    ImageView ivSelectedDefault;
    @BindView(R2.id.ivSelectedHuman)
    ImageView ivSelectedHuman;
    @BindView(R2.id.btnDefence)
    SwitchView btnDefence;
    @BindView(R2.id.llDefenceCustomPlan)
    LinearLayout llDefenceCustomPlan;
    @BindView(R2.id.llSetVolumn)
    LinearLayout llSetVolumn;
    @BindView(R2.id.imgCustomPlanSelect)
    ImageView imgCustomPlanSelect;
    @BindView(R2.id.mTetvolume)
    TextView mTetvolume;
    @BindView(R2.id.mSeekBarVoice)
    SeekBar mSeekBarVoice;
    @BindView(R2.id.mTetSoundPlan)
    TextView mTetSoundPlan;
    @BindView(R2.id.ivMute)
    ImageView ivMute;
    @BindView(R2.id.llSetDeviceRemindContainer)
    LinearLayout llSetDeviceRemindContainer;
    @BindView(R2.id.llDefenceDetection)
    LinearLayout llDefenceDetection;
    @BindView(R2.id.llDefenceLight)
    LinearLayout llDefenceLight;
    @BindView(R2.id.imgUnvoice)
    ImageView imgUnvoice;
    @Autowired(name = "DEVICE_SERIAL")
    String  deviceSerial;//设备序列号
    @Autowired(name = "CAMERA_NO")
    int     cameraNo;
    @Autowired(name = "alarmSoundMode")
    int     alarmSoundMode;
    @Autowired(name = "status")
    boolean status;
    @Autowired(name = "isSupportSupportAlarmVoice")
    boolean isSupportSupportAlarmVoice;
    @Autowired(name = "isSupportCustomVoice")
    boolean isSupportCustomVoice;
    @Autowired(name = "isSupportLightActivityRemind")
    boolean isSupportLightActivityRemind;
    @Autowired(name = "isSupportVolumnSet")
    boolean isSupportVolumnSet;
    @Autowired(name = "isgetSupportCustomPlan")
    boolean isgetSupportCustomPlan;
    /**
     * Pending mode, starting from alarmSoundMode in initData. The value -1 means no selection: it
     * is set when the custom voice list comes back empty, and both onBackPressed and
     * saveAlarmSound check for it.
     */
    int     selectedSoundMode;//选择的设备提示方式
    /**
     * 当前选中的自定义语音
     */
    VoiceInfo       currentVoice;
    /**
     * 保存的自定义设备提示语音
     */
    VoiceInfo       savedVoice;
    TopDialog permissionDialog;
    private PermissionHelper permissionHelper;
    private EZDialog         confirmDialog;
    /**
     * Filled by loadCustomVoices, and replaced wholesale by the list carried in
     * AlterCustomDeviceRemindEvent.
     */
    private List<VoiceInfo> voiceList;
    /**
     * Mirrors the seek bar progress, which the label shows as a percent. It is set by loadVolume,
     * by user dragging, and forced to 0 by the mute mode.
     */
    private int              volume = 0;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_remind_setting;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Injection must happen first, because every capability flag and ID read below comes from
        // the extras.
        ARouter.getInstance().inject(this);
        voiceList = new ArrayList<>();

        if (isSupportSupportAlarmVoice) {
            llDefenceDetection.setVisibility(View.VISIBLE);
            // The save action is offered only when the mode choices are visible, since
            // saveAlarmSound acts on them.
            titleBar.setNavRight(R.string.ys_device_sound_plan_save);
        } else {
            llDefenceDetection.setVisibility(View.GONE);
            titleBar.setNavRight("");
        }

        if (isSupportCustomVoice) {
            llSetDeviceRemindContainer.setVisibility(View.VISIBLE);
        } else {
            llSetDeviceRemindContainer.setVisibility(View.GONE);
        }


        if (isSupportLightActivityRemind) {
            llDefenceLight.setVisibility(View.VISIBLE);
        } else {
            llDefenceLight.setVisibility(View.GONE);
        }

        if (isSupportVolumnSet) {
            loadVolume();
            llSetVolumn.setVisibility(View.VISIBLE);
        } else {
            llSetVolumn.setVisibility(View.GONE);
        }

        if (isgetSupportCustomPlan) {
            loadVoicePlan();
            llDefenceCustomPlan.setVisibility(View.VISIBLE);
        } else {
            llDefenceCustomPlan.setVisibility(View.GONE);
        }

        // Sets selectedSoundMode equal to the device's mode, so backing out without changes does
        // not prompt. For mode 3, selectSoundMode returns before drawing any tick;
        // loadSelectedVoice draws it once the device voice is found.
        selectSoundMode(alarmSoundMode);

        if (isSupportCustomVoice) {
            // Starts the chain loadCustomVoices then loadSelectedVoice, which fills savedVoice and
            // currentVoice.
            loadCustomVoices();
        }
        btnDefence.setOpened(status);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The save button goes through the single-click listener, which ends in saveAlarmSound.
        titleBar.setRightClickListener(new DeviceRemindSettingActivity$1(this));

        mSeekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs on programmatic setProgress calls, such as those in loadVolume and
                // selectSoundMode, so volume and the label follow every progress change.
                volume = progress;
                mTetvolume.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only when the finger lifts sends one volume request per drag, not one per
                // progress step.
                LogUtil.e("flag", "-----设备声音修改------");
                saveVolume(volume);
            }
        });
    }

    @OnClick({R2.id.llSetDeviceRemindContainer, R2.id.llDefenceDetectionDefault, R2.id.llDefenceDetectionHuman, R2
            .id.llMute, R2.id.btnDefence, R2.id.llDefenceCustomPlan})
    public void onViewClicked(View view) {
        // Maps rows to modes: Default to 1, Human to 0, Mute to 2, and the custom plan to 4 (which
        // also opens the plan screen). The custom voice row selects mode 3 only after record
        // permission is granted.
        int id = view.getId();
        if (id == R.id.llSetDeviceRemindContainer) {
            requestRecordPermission();
        } else if (id == R.id.llDefenceDetectionDefault) {
            selectSoundMode(1);
        } else if (id == R.id.llDefenceDetectionHuman) {
            selectSoundMode(0);
        } else if (id == R.id.llMute) {
            selectSoundMode(2);
        } else if (id == R.id.btnDefence) {
            toggleDefence();
        } else if (id == R.id.llDefenceCustomPlan) {
            selectSoundMode(4);
            openDeviceSoundPlanSettings();
        }
    }

    private void toggleDefence() {
        // Sends the opposite of the current state: status true sends 0 and false sends 1. The
        // local status flips only after the server reports success.
        showWaitingDialog(null);
        OpenSdkApi.switchStatus(deviceSerial, cameraNo, status ? 0 : 1, 301,
                new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        dismissWaitingDialog();
                        if (response.succeed()) {
                            status = !status;
                            btnDefence.setOpened(status);
                            // Other screens learn the new switch state through LightRemindEvent;
                            // the response message is toasted on both success and failure.
                            EventBus.getDefault().post(new LightRemindEvent(status));
                        }
                        showToast(response.msg);
                    }
                });
    }

    private void requestRecordPermission() {
        // A new helper is created on every tap, and onRequestPermissionsResult forwards results to
        // this latest instance.
        permissionHelper = new PermissionHelper(this, new String[]{android.Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_REQUEST_CODE);
        // The explanatory top dialog appears only when the permission is missing. The request
        // below is made either way, and each callback dismisses the dialog if it is showing.
        if (!permissionHelper.checkSelfPermission(new String[]{android.Manifest.permission.RECORD_AUDIO})) {
            permissionDialog = TopDialog.show(this,
                    getResources().getString(R.string.permission_record_title),
                    getResources().getString(R.string.permission_record_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (null != permissionDialog && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // Mode 3 is selected before navigating, so the pending choice is custom voice even
                // if the user returns without picking one.
                selectSoundMode(3);
                // The current voice is passed under the key "vioceInfo", spelled as the receiving
                // screen expects. The chosen list comes back as AlterCustomDeviceRemindEvent.
                ARouter.getInstance().build("/setting/CustomPromptSoundActivity")
                        .withString("DEVICE_SERIAL",
                                deviceSerial)
                        .withSerializable("vioceInfo",
                                currentVoice)
                        .withInt("CAMERA_NO",
                                cameraNo).navigation();
            }

            @Override
            public void onPermissionDenied() {
                // A non-cancelable dialog offers to open this app's system details page, where the
                // permission can be granted by hand.
                new EZDialog.Builder(DeviceRemindSettingActivity.this)
                        .setTitle("权限申请")
                        .setMessage("应用缺少录音权限,请前往\"设置\"-\"应用权限\"打开录音权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != permissionDialog && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != permissionDialog && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // Same dialog as for an ordinary denial, used when the system itself refuses the
                // request.
                new EZDialog.Builder(DeviceRemindSettingActivity.this)
                        .setTitle("权限申请")
                        .setMessage("应用缺少录音权限,请前往\"设置\"-\"应用权限\"打开录音权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != permissionDialog && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != permissionDialog && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    private void openDeviceSoundPlanSettings() {
        // Changes made on the plan screen come back as DeviceSoundPlansRefresh, which reloads the
        // plan count here.
        ARouter.getInstance().build("/setting/DeviceSoundPlanSettingActivity").withString("DEVICE_SERIAL",
                deviceSerial).withInt("CAMERA_NO",
                cameraNo).navigation();
    }

    @Override
    public void finish() {
        // Posts the saved device mode, not the pending selection, because alarmSoundMode changes
        // only on a successful save or when the custom voice list arrives empty.
        EventBus.getDefault().post(new AlterDeviceRemindEvent(alarmSoundMode));
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Example: the device mode is 1 and the user taps Mute, so selectedSoundMode is 2 and the
        // save prompt appears. If the selection is -1, the screen closes without asking.
        if (alarmSoundMode != selectedSoundMode && selectedSoundMode != -1) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void showDialog() {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.ys_save_txt),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Save runs both requests; saveAlarmSound closes the screen on success,
                        // and otherwise the screen stays open.
                        saveAlarmSound();
                        saveVolume(volume);
                    }
                });
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Discard closes the dialog and the screen without sending anything, so the
                // pending mode is dropped.
                confirmDialog.dismiss();
                finish();
            }
        });
        builder.setMessage("是否需要保存");
        builder.setTitle("温馨提示");
        confirmDialog = builder.show();
        // The dialog can be closed only through its two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
    }

    private void loadCustomVoices() {
        LG.d("获取自定义语音列表=================");
        OpenSdkApi.queryDevicesVoices(deviceSerial, new YsCallback<VoiceListBaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                LG.d("获取自定义语音列表=================error");
            }

            @Override
            public void onNext(VoiceListBaseResponse response) {
                LG.d("获取自定义语音列表=================" + response.toString());
                // A null response or meta is ignored silently; any other code than 200 toasts the
                // server message.
                if (response != null && response.meta != null) {
                    if (response.meta.code == 200) {
                        // Clearing first makes a reload replace the list rather than append
                        // duplicates.
                        voiceList.clear();
                        for (VoiceInfo bean : response.voiceInfos) {
                            voiceList.add(bean);
                        }
                        // The device's current voice is looked up only when there is at least one
                        // voice to match it against.
                        if (voiceList != null && voiceList.size() > 0) {
                            loadSelectedVoice();
                        }
                    } else {
                        showToast(response.meta.message);
                    }
                }
            }
        });
    }


    private void loadVoicePlan() {
        UserApi.queryDeviceVoicePlan(deviceSerial,
                cameraNo, new YsCallback<BaseResponse<VoicePlanResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<VoicePlanResponse> baseResponse) {
                        // Example: two plans come back while alarmSoundMode is 4, so the label
                        // shows a count of 2, selectedSoundMode becomes 4 and the plan tick shows.
                        // With no plans, the tick is hidden whatever the mode.
                        if (baseResponse.succeed() && baseResponse.data != null) {
                            if (baseResponse.data.timingPlans != null && baseResponse.data.timingPlans.size() > 0) {
                                mTetSoundPlan.setText("已设置" + baseResponse.data.timingPlans.size() + "个计划");
                                if (alarmSoundMode == 4) {
                                    // Forcing the selection to 4 keeps the pending choice in step
                                    // with the tick when the device's saved mode is the plan.
                                    selectedSoundMode = 4;
                                    imgCustomPlanSelect.setVisibility(View.VISIBLE);
                                } else {
                                    // Keeps the tick for a user who chose mode 4 before this reply
                                    // arrived, for example after DeviceSoundPlansRefresh.
                                    if (selectedSoundMode == 4) {
                                        imgCustomPlanSelect.setVisibility(View.VISIBLE);
                                    } else {
                                        imgCustomPlanSelect.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imgCustomPlanSelect.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadVolume() {
        UserApi.queryDeviceVolume(deviceSerial,
                new YsCallback<BaseResponse<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        if (baseResponse.succeed()) {
                            // setProgress fires onProgressChanged, which copies the value back
                            // into volume and updates the percent label.
                            volume = baseResponse.data;
                            mSeekBarVoice.setProgress(volume);
                        }
                    }
                });
    }

    /**
     * Example with device mode 1: choosing 0 saves, choosing 1 reports "not changed". Choosing 3
     * saves too; with device mode 3 it saves unless savedVoice and currentVoice are both set and
     * share a voiceId. If either voice
     * is null, mode 3 always saves. The voice id sent is currentVoice's, or 0 when there is none.
     */
    final void saveAlarmSound() {
        // The pending mode is validated here; the conditions for sending it are described above.
        LG.d("保存报警音配置=================soundType= " + selectedSoundMode);
        // Only the empty custom voice list event sets -1, so this blocks saving when nothing is
        // chosen.
        if (selectedSoundMode == -1) {
            showToast("请选择设备提醒方式");
            return;
        }

        // Only save when the mode changed, or a different custom voice was chosen
        if (alarmSoundMode != selectedSoundMode || (selectedSoundMode == 3 && (savedVoice == null || currentVoice == null || savedVoice.voiceId != currentVoice.voiceId))) {
            // The rule above keeps unchanged modes from hitting the server, while a null voice on
            // either side still counts as a change for mode 3.
            showWaitingDialog(null);
            OpenSdkApi.alarmSound(deviceSerial, 1,
                    selectedSoundMode, currentVoice != null ? currentVoice.voiceId : 0, new YsCallback<VoiceBaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ErrorDealer.toastError(e);
                            dismissWaitingDialog();
                            LG.d("保存报警音配置=================error");
                        }

                        @Override
                        public void onNext(VoiceBaseResponse response) {
                            LG.d("保存报警音配置=================s" + response.toString());
                            if (response != null && response.meta != null) {
                                if (response.meta.code == 200) {
                                    // alarmSoundMode is updated before finish, so finish posts the
                                    // newly saved mode.
                                    alarmSoundMode = selectedSoundMode;
                                    showToast(response.meta.message);
                                    finish();
                                } else {
                                    showToast(response.meta.message);
                                }
                            } else {
                                showToast(getString(R.string.ys_save_failed));
                            }
                            // The wait dialog is dismissed on every reply path, including after
                            // finish on success.
                            dismissWaitingDialog();
                        }
                    });
        } else {
            showToast("设备提醒方式未修改");
        }
    }

    private void saveVolume(int volume) {
        // The parameter shadows the field; callers pass the value to send, and mute passes 0
        // directly.
        showWaitingDialog();
        // Each call shows its own wait dialog and toast. Mute, a seek bar release and the save
        // prompt all call this, so each one sends a request.
        UserApi.setDeviceVolume(deviceSerial, volume,
                new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                        ToastUtils.toast("设置失败");
                    }

                    @Override
                    public void onNext(BaseResponse RemindResponse) {
                        dismissWaitingDialog();
                        if (RemindResponse.succeed()) {
                            ToastUtils.toast("设置成功");
                        } else {
                            ToastUtils.toast("设置失败");
                        }
                    }
                });
    }

    /**
     * 获取当前的自定义语音
     */
    private void loadSelectedVoice() {
        // Runs only after loadCustomVoices has filled voiceList.
        LG.d("获设备自定义提示音获取=================");
        OpenSdkApi.getVoice(cameraNo,
                deviceSerial,
                new YsCallback<BaseResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorDealer.toastError(e);
                        LG.d("获设备自定义提示音获取=================error");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.succeed()) {
                            LG.d("获设备自定义提示音获取=================" + response.toString());
                            // The response data is a JSON string whose valueInfo field holds the
                            // id of the voice stored on the device.
                            ValueInfo info = new Gson().fromJson(response.data, ValueInfo.class);
                            // Example: the list ids are 5 and 8 and the device returns 8. The
                            // first pass clears the label, the second shows voice 8's name and
                            // stops. If nothing matches, the label ends empty and savedVoice is
                            // left as it was.
                            for (VoiceInfo voice : voiceList) {
                                if (voice.voiceId == info.valueInfo) {
                                    tvSetDeviceRemind.setText(voice.voiceName);
                                    voice.isSelect = true;
                                    // The custom tick replaces the others only if the device's
                                    // saved mode is 3; otherwise the voice is remembered without
                                    // being selected.
                                    if (alarmSoundMode == 3) {
                                        ivSelectedDefault.setVisibility(View.GONE);
                                        ivSelectedHuman.setVisibility(View.GONE);
                                        ivMute.setVisibility(View.GONE);
                                        ivSetDeviceRemind.setVisibility(View.VISIBLE);
                                    }
                                    savedVoice = voice;
                                    // Both fields point at the same object, so saveAlarmSound
                                    // treats the voice as unchanged until the user picks another
                                    // one.
                                    currentVoice = savedVoice;
                                    break;
                                } else {
                                    tvSetDeviceRemind.setText("");
                                }
                            }
                        } else {
                            showToast(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取设备能力结论，用于判断是否支持自定义提示音
     */
    private void loadDeviceCapacity() {
        // Shows the custom voice row and loads the voices only when support_custom_voice is
        // exactly "1"; any other value hides the row.
        LG.d("获设备能力集=================");
        OpenSdkApi.getDeviceCapacity(deviceSerial, new
                YsCallback<OpenSdkDeviceCapacityResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LG.d("获设备能力集=================error");
                    }

                    @Override
                    public void onNext(OpenSdkDeviceCapacityResponse response) {
                        LG.d("获设备能力集=================成功");
                        if (response.succeed()) {
                            if (TextUtils.equals(response.data.support_custom_voice, "1")) {
                                llSetDeviceRemindContainer.setVisibility(View.VISIBLE);
                                loadCustomVoices();
                            } else {
                                llSetDeviceRemindContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 选择声音模式
     *
     * @param soundMode 0:人为入侵 1:默认报警提醒 2: 无任何报警提醒 3:自定义提示语音
     */
    private void selectSoundMode(int soundMode) {
        // The first four statements run on every call, even when an early return follows, so
        // selecting always records the mode and re-enables the seek bar at the current volume.
        // Mode 3 returns at once, leaving the ticks and currentVoice to the event or callback that
        // confirms a voice. Modes 0, 1, 2 and 4 also return early if their tick is already
        // showing.
        selectedSoundMode = soundMode;
        imgUnvoice.setBackgroundResource(R.drawable.icon_voice);
        mSeekBarVoice.setProgress(volume);
        mSeekBarVoice.setEnabled(true);
        if (soundMode == 3) {
            return;
        } else {
            if (soundMode == 1 && ivSelectedDefault.getVisibility() == View.VISIBLE) {
                return;
            } else {
                if (soundMode == 0 && ivSelectedHuman.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    if (soundMode == 2 && ivMute.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        if (soundMode == 4 && imgCustomPlanSelect.getVisibility() == View.VISIBLE) {
                            return;
                        }
                    }
                }
            }

        }
        // From here the screen is redrawn: all ticks are cleared, the custom voice label is
        // emptied and the voice choice falls back to the saved one.
        ivSelectedDefault.setVisibility(View.GONE);
        ivSelectedHuman.setVisibility(View.GONE);
        ivMute.setVisibility(View.GONE);
        imgCustomPlanSelect.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        ivSetDeviceRemind.setVisibility(View.INVISIBLE);
        tvSetDeviceRemind.setText("");
        currentVoice = savedVoice;
        switch (soundMode) {
            case 0:
                ivSelectedHuman.setVisibility(View.VISIBLE);
                imgUnvoice.setBackgroundResource(R.drawable.icon_voice);
                mSeekBarVoice.setProgress(volume);
                break;
            case 1:
                ivSelectedDefault.setVisibility(View.VISIBLE);
                imgUnvoice.setBackgroundResource(R.drawable.icon_voice);
                mSeekBarVoice.setProgress(volume);
                break;
            case 2:
                ivMute.setVisibility(View.VISIBLE);
                imgUnvoice.setBackgroundResource(R.drawable.icon_unvoice);
                mSeekBarVoice.setProgress(0);
                // Mute sends volume 0 right away instead of waiting for the save button; the seek
                // bar stays disabled until another mode is selected.
                saveVolume(0);
                mSeekBarVoice.setEnabled(false);
                volume=0;
                break;
            // Mode 4 only shows the tick; the plan itself is edited on the screen opened from
            // onViewClicked.
            case 4:
                imgCustomPlanSelect.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlterCustomDeviceRemindEvent event) {
        LG.d("更新选中的自定义语音=============");
        // The event's list replaces voiceList, so later lookups in loadSelectedVoice use the
        // returned list.
        voiceList = event.voiceInfo;
        if (voiceList != null && voiceList.size() > 0) {
            // If several entries are marked selected, the last one wins. currentVoice is not
            // cleared beforehand, so the previous voice stays when none is marked.
            for (VoiceInfo bean : voiceList) {
                if (bean.isSelect) {
                    currentVoice = bean;
                }
            }
            if (currentVoice != null) {
                tvSetDeviceRemind.setText(currentVoice.voiceName);
                // Choosing a voice makes custom voice the pending mode; it reaches the device only
                // through saveAlarmSound.
                selectedSoundMode = 3;
                ivSelectedDefault.setVisibility(View.GONE);
                ivSelectedHuman.setVisibility(View.GONE);
                ivMute.setVisibility(View.GONE);
                ivSetDeviceRemind.setVisibility(View.VISIBLE);
            }
        } else {
            tvSetDeviceRemind.setText("");
            // An empty or null list drops the selection and sets the saved mode to 0, so
            // onBackPressed closes without a prompt and finish posts 0.
            selectedSoundMode = -1;
            alarmSoundMode = 0;
            ivSelectedDefault.setVisibility(View.GONE);
            ivSelectedHuman.setVisibility(View.GONE);
            ivMute.setVisibility(View.GONE);
            ivSetDeviceRemind.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSoundPlansRefresh deviceSoundPlansRefresh) {
        // Redraws the plan count and tick after the plan screen reports a change.
        loadVoicePlan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null) {
            // Results are forwarded only for the record audio request and only after
            // requestRecordPermission has created the helper.
            if (requestCode == RECORD_AUDIO_REQUEST_CODE) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
