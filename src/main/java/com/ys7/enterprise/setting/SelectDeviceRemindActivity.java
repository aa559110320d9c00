/*
 * Lets the user pick the alarm sound a device plays: one of three presets, coded 200, 201 and 202,
 * or a custom voice recorded on the phone. initData takes the routed extras, binds PlayService and
 * marks the preset matching mIndex. It then fetches the device's custom voices and marks the one
 * whose voiceId equals mIndex. A finished recording is named in VoiceAddDialog, then goes through
 * upload policy, file upload and dispatch to the device before it joins the list. mIndex and
 * selectedVoiceName hold the current choice and are posted on EventBus when the screen finishes.
 */
package com.ys7.enterprise.setting;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.ys7.enterprise.core.event.AlterDeviceRemindPlanEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.ValueInfo;
import com.ys7.enterprise.http.response.VoiceBaseResponse;
import com.ys7.enterprise.http.response.VoiceInfo;
import com.ys7.enterprise.http.response.VoiceListBaseResponse;
import com.ys7.enterprise.http.response.VoiceMeta;
import com.ys7.enterprise.http.response.app.VoicePolicyBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.service.PlayService;
import com.ys7.enterprise.setting.ui.adapter.EaseMessageAdapter;
import com.ys7.enterprise.setting.ui.widget.VoiceAddDialog;
import com.ys7.enterprise.setting.util.AppCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备告警声音列表
 */
@Route(path = "/setting/SelectDeviceRemindActivity")
public class SelectDeviceRemindActivity extends YsBaseActivity {

    /**
     * Request code passed to PermissionHelper for the record-audio request;
     * onRequestPermissionsResult forwards only results that carry this code.
     */
    private static final int recordPermissionRequestCode = 3;

    /**
     * Check marks of the preset rows; selectSoundIndex and setDefenceMode hide all of them before
     * showing one, and they read this visibility to skip reselecting a preset that is already
     * marked.
     */
    @BindView(R.id.iv_selected_default) ImageView ivSelectedDefault;
    @BindView(R.id.iv_selected_human) ImageView ivSelectedHuman;
    /**
     * Check mark of the mute row (code 202), bound to the iv_selected_custom view.
     */
    @BindView(R.id.iv_selected_custom) ImageView ivMute;
    /**
     * Microphone icon; it is hidden while the record button is held and shown again when a
     * recording completes.
     */
    @BindView(R.id.iv_voice) ImageView ivVoice;
    protected  ListView messageList;
    protected VoiceRecorderView voiceRecorder;
    protected TextView tvTouchRecorder;
    protected LinearLayout llTouchRecorder;
    /**
     * Created by setupAdapter over voiceInfos, so it stays null until the custom list loads or the
     * first dispatched voice arrives.
     */
    EaseMessageAdapter adapter;
    /**
     * Kept so that onDestroy can unbind the same connection that bindService received.
     */
    PlayServiceConnection playServiceConnection;


    /**
     * Display name of the current choice, sent in finish; only the preset switches and a custom
     * row click set it, so it stays null when mIndex arrives as a custom voiceId and the user
     * never taps a row.
     */
    private String selectedVoiceName;
    /**
     * Device serial passed to every OpenSdkApi call that lists, adds, renames or deletes custom
     * voices.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    @Autowired(name = "CAMERA_NO")
    int cameraNo;

    //已有的定制音频
    List<VoiceInfo> voiceInfos;
    private PermissionHelper permissionHelper;
    /**
     * Explanatory banner shown while record permission is missing; it is dismissed on grant and by
     * either button of the denial dialogs.
     */
    TopDialog permissionDialog;

    @Autowired(name = "vioceInfo")
    VoiceInfo voiceInfo;
    /**
     * Current selection code: 200, 201 or 202 for a preset, otherwise a custom voiceId. With no
     * SOUND_INDEX extra it keeps the int default 0, and selectSoundIndex(0) hides all three preset
     * marks.
     */
    @Autowired(name = "SOUND_INDEX")
    int mIndex;

    /**
     * Policy from requestVoiceUploadPolicy; uploadVoiceFile reads its signPutUrl, so it must be
     * set before the upload starts.
     */
    VoicePolicyBean voicePolicy;
    VoiceInfo selectedVoice;
    //布防模式  0=人形  1 =告警音 2=静音
    int defenceMode;
    /**
     * Reused across openings; showVoiceAddDialog replaces its listener each time, so the type,
     * path and position of the latest call are the ones acted on.
     */
    VoiceAddDialog voiceAddDialog;


    /**
     * Posting before super.finish() hands the latest mIndex and selectedVoiceName to subscribers
     * whenever this screen closes through finish.
     */
    @Override
    public void finish() {
        //上报修改布防计划事件
        EventBus.getDefault().post(new AlterDeviceRemindPlanEvent(selectedVoiceName, mIndex));
        super.finish();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_select_sound_remind;
    }

    @Override
    protected void initData() {
        // Fills deviceSerial, cameraNo, voiceInfo and mIndex from the intent; it must run before
        // setupViews, which reads mIndex.
        ARouter.getInstance().inject(this);
        if (voiceInfos == null) {
            voiceInfos = new ArrayList<>();
        }
        // setupViews calls selectSoundIndex, which reads the ButterKnife-bound check marks, so
        // initView must already have bound them.
        setupViews();
        // The list request is asynchronous; a custom voice selected by mIndex is marked only when
        // its response arrives.
        loadCustomVoiceList();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Asks for RECORD_AUDIO when the views are set up, so that holding the record button can
        // capture sound.
        requestRecordPermission();
    }

    /**
     * 重命名或添加
     * @param type 1 上传新音频 2 重命名
     */
    public void showVoiceAddDialog(int type,String filePath,int position) {
        if (voiceAddDialog == null)
        voiceAddDialog = new VoiceAddDialog(this);
        // Type 1 uploads the recorded file under the entered name; any other type renames the
        // voice at position. The dialog closes in both cases, and onDelete only closes it.
        voiceAddDialog.setListener(new VoiceAddDialog.OnComfirmListener() {
            @Override
            public void onSave(String text) {
                if (type == 1) {
                    requestVoiceUploadPolicy(text,filePath);
                } else {
                    renameCustomVoice(position,text);
                }
                voiceAddDialog.dismiss();
            }

            @Override
            public void onDelete() {
                voiceAddDialog.dismiss();
            }
        });
        voiceAddDialog.show();

    }

    /**
     * Shows the check mark for a preset code. Index 3, or a preset that is already marked, returns
     * at once. Any other value hides all three marks and sets nothing else: for mIndex 57 no
     * preset is marked and selectedVoiceName keeps its value.
     */
    private void selectSoundIndex(int index) {
        if (index == 3) {
            return;
        }
        if (index == 201 && ivSelectedDefault.getVisibility() == View.VISIBLE  ) {
            return;
        }

        if (index == 200 && ivSelectedHuman.getVisibility() == View.VISIBLE ) {
            return;
        }
        if (index == 202 && ivMute.getVisibility() == View.VISIBLE) {
            return;
        }
        // Marks are cleared before the switch so that only the new preset's mark ends up visible.
        ivSelectedDefault.setVisibility(View.GONE);
        ivSelectedHuman.setVisibility(View.GONE);
        ivMute.setVisibility(View.GONE);
        switch (index) {
            case 200:
                ivSelectedHuman.setVisibility(View.VISIBLE);
                selectedVoiceName = "提示音";
                mIndex = 200;
                break;
            case 201:
                ivSelectedDefault.setVisibility(View.VISIBLE);
                selectedVoiceName = "告警音";
                mIndex = 201;
                break;
            case 202:
                ivMute.setVisibility(View.VISIBLE);
                selectedVoiceName = "静音";
                mIndex = 202;
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new adapter over the shared voiceInfos list, so later adds, removals and renames on
     * that list show after notifyDataSetChanged.
     */
    private void setupAdapter() {
        adapter = new EaseMessageAdapter(this,voiceInfos);
        messageList.setAdapter(adapter);

        adapter.setOnItemClickLister(new EaseMessageAdapter.onItemClickLister() {
            @Override
            public void onItemClick(int position) {
                //清除预设语音选项
                setDefenceMode(-1);
                for (VoiceInfo voiceInfo : voiceInfos) {
                    voiceInfo.isSelect = false;
                }
                VoiceInfo item = voiceInfos.get(position);
                item.isSelect = true;
                selectedVoiceName = item.voiceName;
                // A custom choice stores its voiceId in mIndex, the same field the presets fill
                // with 200 to 202, so finish reports either kind the same way.
                mIndex = item.voiceId;
                adapter.notifyDataSetChanged();

                //未上传播放本地文件
                if (AppCache.getPlayService() != null) {
                    // Playback is skipped until PlayServiceConnection has stored the service, and
                    // any current sound is stopped first so previews don't overlap. A recording
                    // with a local path plays from that file, otherwise from voiceUrl.
                    AppCache.getPlayService().stop();
                    if (item.voiceFilePath != null) {
                        AppCache.getPlayService().play(item.voiceFilePath);
                    } else {
                        AppCache.getPlayService().play(item.voiceUrl);
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {
                deleteCustomVoice(position);
            }

            @Override
            public void onItemRename(int position) {
                // Type 2 with no file path opens the dialog as a rename of this row.
                showVoiceAddDialog(2,null, position);
            }
        });
    }

    /**
     * 布防模式  0=人形  1 =告警音 2=静音
     */
    private void setDefenceMode(int mode) {
        // Custom row flags are cleared before a preset is chosen; adapter is non-null whenever the
        // list has items, because voiceInfos only gains items in loadCustomVoiceList and
        // dispatchVoiceToDevice, which both create it.
        if(voiceInfos != null && voiceInfos.size() > 0) {
            for (VoiceInfo voiceInfo : voiceInfos) {
                voiceInfo.isSelect = false;
            }
            adapter.notifyDataSetChanged();
        }
        // Mode 3 returns before touching the marks, and so does a preset that is already marked,
        // so tapping it again changes nothing. Mode -1 from a custom row falls through, hides all
        // three marks and leaves mIndex for the caller to set.
        defenceMode = mode;
        if (defenceMode == 3) {
            return;
        }
        if (defenceMode == 1 && ivSelectedDefault.getVisibility() == View.VISIBLE ) {
            return;
        }

        if (defenceMode == 0 && ivSelectedHuman.getVisibility() == View.VISIBLE ) {
            return;
        }
        if (defenceMode == 2 && ivMute.getVisibility() == View.VISIBLE) {
            return;
        }
        ivSelectedDefault.setVisibility(View.GONE);
        ivSelectedHuman.setVisibility(View.GONE);
        ivMute.setVisibility(View.GONE);
        selectedVoice = voiceInfo;
        // Tapping llMute, for example, gives mode 2, which sets mIndex to 202 and the name to 静音;
        // mode 0 gives 200 and mode 1 gives 201.
        switch (defenceMode) {
            case 0:
                ivSelectedHuman.setVisibility(View.VISIBLE);
                selectedVoiceName = "提示音";
                mIndex = 200;
                break;
            case 1:
                ivSelectedDefault.setVisibility(View.VISIBLE);
                selectedVoiceName = "告警音";
                mIndex = 201;
                break;
            case 2:
                ivMute.setVisibility(View.VISIBLE);
                selectedVoiceName = "静音";
                mIndex = 202;
                break;
            default:
                break;
        }
    }

    private void setupViews() {
        // BIND_AUTO_CREATE starts PlayService if needed; the service object arrives later through
        // PlayServiceConnection, so AppCache may not yet hold it when the first row is tapped.
        Intent i = new Intent();
        i.setClass(this,PlayService.class);
        playServiceConnection = new PlayServiceConnection();
        bindService(i, playServiceConnection, BIND_AUTO_CREATE);


        messageList = findViewById(R.id.message_list);

        voiceRecorder = findViewById(R.id.voice_recorder);
        voiceRecorder.setShowMoveUpToCancelHint("松开手指，结束录音");
        voiceRecorder.setShowReleaseToCancelHint("手指上滑，结束录音");

        tvTouchRecorder = findViewById(R.id.tv_touch_recorder);
        llTouchRecorder = findViewById(R.id.ll_touch_recorder);
        llTouchRecorder.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the name dialog is open the touch is consumed before it reaches the
                // recorder, so a second recording cannot start over the first.
                if (voiceAddDialog != null && voiceAddDialog.isShowing()) {
                    return true;
                }
                tvTouchRecorder.setText("松开结束录制");
                ivVoice.setVisibility(View.GONE);
                // A preview that is still playing is paused when the press starts, before the
                // recorder takes the event.
                if (event.getAction() == MotionEvent.ACTION_DOWN && PlayService.isPlaying) {
                    AppCache.getPlayService().pause();
                }
                // Returns the recorder's own result for this event; the callback receives the
                // recorded file's path, its length and a result code.
                return voiceRecorder.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength, int result) {
                        Log.e("voiceFilePath=", voiceFilePath + "  time = " + voiceTimeLength);
                        tvTouchRecorder.setText("按住录制语音铃声");
                        ivVoice.setVisibility(View.VISIBLE);
                        // With three custom voices already listed the recording is dropped after
                        // the toast; list sizes 0 to 2 go on to the result check.
                        if (voiceInfos != null && voiceInfos.size() == 3) {
                            showToast("自定义语音最多可录制3个");
                            return;
                        }
                        // Only result 200 opens the name dialog as type 1 with the recorded path;
                        // position -1 is not read on the upload path.
                        if (result == 200) {
                            showVoiceAddDialog(1,voiceFilePath,-1);
                        }
                    }
                });
            }
        });
        //初始化选中音
        if (mIndex != -1) {
            // Values other than -1 go through selectSoundIndex, which marks a preset only for 200,
            // 201 or 202.
            selectSoundIndex(mIndex);
        }

    }

    /**
     * Each preset row maps to a defence mode, Default to 1, Human to 0 and Mute to 2, which
     * setDefenceMode turns into codes 201, 200 and 202.
     */
    @OnClick({R.id.llDefenceDetectionHuman, R.id.llDefenceDetectionDefault, R.id.llMute})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llDefenceDetectionDefault) {
            setDefenceMode(1);
        } else if (id == R.id.llDefenceDetectionHuman) {
            setDefenceMode(0);
        } else if (id ==R.id.llMute) {
            setDefenceMode(2);
        }
    }



    /**
     * Publishes the bound PlayService through AppCache so the list click handler and the record
     * button can reach it; a disconnect leaves the cached reference as it was.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService playService = ((PlayService.PlayBinder)service).getService();
            Log.e("onServiceConnected----","onServiceConnected");
            AppCache.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in setupViews, using the same connection object.
        unbindService(playServiceConnection);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionHelper exists once initView has run; only results for code 3 are forwarded to
        // it.
        if (permissionHelper != null) {
            switch (requestCode) {
                case  recordPermissionRequestCode:
                    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Creates the helper, shows the TopDialog banner only when RECORD_AUDIO is not yet held, then
     * requests it. Both denial callbacks show the same dialog, which offers the app's settings
     * page or cancel, and either button also dismisses the banner.
     */
    private void requestRecordPermission() {
        permissionHelper = new PermissionHelper(this
                , new String[]{Manifest.permission.RECORD_AUDIO}
                , recordPermissionRequestCode);
        if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
            permissionDialog = TopDialog.show(SelectDeviceRemindActivity.this,
                    getResources().getString(R.string.permission_record_title),
                    getResources().getString(R.string.permission_record_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {}

            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(SelectDeviceRemindActivity.this)
                        .setTitle("权限申请")
                        .setMessage("应用缺少录音权限,请前往\"设置\"-\"应用权限\"打开录音权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                // Opens this app's details page in system settings, identified by
                                // a package URI built from getPackageName().
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(localIntent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionDialog != null && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(SelectDeviceRemindActivity.this)
                        .setTitle("权限申请")
                        .setMessage("应用缺少录音权限,请前往\"设置\"-\"应用权限\"打开录音权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(localIntent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionDialog != null && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        });
    }

    /**
     * 下发自定义语音到设备
     */
    private void dispatchVoiceToDevice(VoiceInfo voice) {
        // Last step of adding a voice: registers the uploaded voice's name and signed GET URL on
        // the device. Only on code 200 does it take the server's voiceId and append the voice,
        // creating the adapter if the list was never set up; other codes just show the server
        // message.
        showWaitingDialog("正在下发语音到设备");
        LG.d("语音文件下发设备=================voiceInfo= " + voice.toString());
        if (voice != null) {
            OpenSdkApi.devicesVoices(deviceSerial, voice.voiceName, voice.voiceUrl, new YsCallback<VoiceBaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    dismissWaitingDialog();
                    LG.d("语音文件下发设备=================error");
                }

                @Override
                public void onNext(VoiceBaseResponse response) {
                    LG.d("语音文件下发设备=================" + response.toString());
                    if (response != null && response.meta != null) {
                        if (response.meta.code == 200) {
                            // The server's voiceId is what selection, rename and delete later
                            // match on, so it is copied before the voice joins the list.
                            voice.voiceId = response.voiceInfo.voiceId;
                            voiceInfos.add(voice);
                            if (adapter == null) {
                                setupAdapter();
                            }
                            adapter.notifyDataSetChanged();
                            showToast(response.meta.message);
                        } else {
                            showToast(response.meta.message);
                        }
                    } else {
                        showToast("语音文件下发失败");
                    }
                    dismissWaitingDialog();
                }
            });
        }
    }

    /**
     * 删除定制语音
     */
    private void deleteCustomVoice(int position) {
        // Deletes the voice at position on the server, and removes the same position locally only
        // after code 200.
        showWaitingDialog(null);
        VoiceInfo voiceInfo = voiceInfos.get(position);
        LG.d("删除自定义语音=================voiceInfo= " + voiceInfo.toString());
        if (voiceInfo != null) {
            OpenSdkApi.deleteDevicesVoices(deviceSerial, voiceInfo.voiceName, voiceInfo.voiceUrl, voiceInfo.voiceId,new YsCallback<VoiceBaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    LG.d("删除自定义语音=================error");
                    dismissWaitingDialog();
                }

                @Override
                public void onNext(VoiceBaseResponse response) {
                    LG.d("删除自定义语音================= " + response.toString());
                    if (response != null && response.meta != null) {
                        if (response.meta.code == 200) {
                            showToast(response.meta.message);
                            voiceInfos.remove(position);
                            adapter.notifyDataSetChanged();
                            // If the deleted voice was the current choice, the selection falls
                            // back to mode 1, the alarm preset 201.
                            if (mIndex == voiceInfo.voiceId) {
                                setDefenceMode(1);
                            }
                            showToast(response.meta.message);
                        } else {
                            showToast(response.meta.message);
                        }
                    } else {
                        showToast("删除失败");
                    }
                    dismissWaitingDialog();
                }
            });
        }
    }

    /**
     * 装载设备规则应用的音频
     */
    private void loadDeviceVoiceSelection() {
        showWaitingDialog(null);
        LG.d("获设备自定义提示音获取=================");
        OpenSdkApi.getVoice(cameraNo, deviceSerial,new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                LG.d("获设备自定义提示音获取=================error");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.succeed()) {
                    LG.d("获设备自定义提示音获取=================" + response.toString());
                    Gson gson = new Gson();
                    ValueInfo voiceInfo = gson.fromJson(response.data, ValueInfo.class);
                    for (VoiceInfo voiceInfo1 : voiceInfos) {
                        if (mIndex == voiceInfo.valueInfo) {
                            voiceInfo1.isSelect = true;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    showToast(response.msg);
                }
                dismissWaitingDialog();
            }

        });

    }

    /**
     * 重命名语音
     */
    private void renameCustomVoice(int position, String name) {
        // Sends the new name with the existing url and voiceId; the local name changes only after
        // code 200, so a failed rename leaves the row as it was.
        showWaitingDialog(null);
        VoiceInfo voiceInfo = voiceInfos.get(position);
        LG.d("修改自定义语音=================voiceInfo= " + voiceInfo.toString());
        if (voiceInfo != null) {
            OpenSdkApi.alterDevicesVoices(deviceSerial, name, voiceInfo.voiceUrl, voiceInfo.voiceId, new YsCallback<VoiceBaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    dismissWaitingDialog();
                    LG.d("修改自定义语音=================error");
                }

                @Override
                public void onNext(VoiceBaseResponse response) {
                    LG.d("修改自定义语音=================" + response.toString());
                    if (response != null && response.meta != null) {
                        if (response.meta.code == 200) {
                            voiceInfos.get(position).voiceName = name;
                            adapter.notifyDataSetChanged();
                            showToast(response.meta.message);
                        } else {
                            showToast(response.meta.message);
                        }
                    } else {
                        showToast("修改失败");
                    }
                    dismissWaitingDialog();
                }
            });
        }
    }

    /**
     * 装载自定义语音列表
     */
    private void loadCustomVoiceList() {
        // On each code-200 response, replaces voiceInfos with the server list, rebuilds the
        // adapter and marks any entry whose voiceId equals mIndex.
        showWaitingDialog(null);
        LG.d("获取自定义语音列表=================");
        OpenSdkApi.queryDevicesVoices(deviceSerial, new YsCallback<VoiceListBaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                LG.d("获取自定义语音列表=================error");
            }

            @Override
            public void onNext(VoiceListBaseResponse response) {
                LG.d("获取自定义语音列表=================" + response.toString());
                if (response != null && response.meta != null) {
                    if (response.meta.code == 200) {
                        // Clearing first keeps a repeated load from duplicating rows.
                        voiceInfos.clear();
                        for (VoiceInfo voiceInfo : response.voiceInfos) {
                            voiceInfos.add(voiceInfo);

                        }
                        setupAdapter();
                        if (voiceInfos != null && voiceInfos.size() > 0) {
                            for (VoiceInfo voiceInfo1 : voiceInfos) {
                                if (mIndex == voiceInfo1.voiceId) {
                                    voiceInfo1.isSelect = true;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        showToast(response.meta.message);
                    }
                } else {
                    showToast("获取自定义语音列表失败");
                }
                dismissWaitingDialog();
            }
        });

    }

    /**
     * 申请语音上传协议
     */
    private void requestVoiceUploadPolicy(String voiceName, String voiceFilePath) {
        // First step of adding a voice: fetches a policy with signed URLs. The new VoiceInfo takes
        // signGetUrl as its voiceUrl, the address later handed to the device, while
        // uploadVoiceFile sends the file to signPutUrl.
        showWaitingDialog(null);
        LG.d("获取语音上传协议=================voiceName= " + voiceName + "voiceFilePath=" + voiceFilePath);
        DeviceApi.voicePolicy(new YsCallback<BaseResponse<VoicePolicyBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                LG.d("voicePolicy=====error");
            }

            @Override
            public void onNext(BaseResponse<VoicePolicyBean> response) {
                LG.d("voicePolicy=====" + response.data);
                if  (response.succeed()) {
                    voicePolicy = response.data;
                    VoiceInfo voiceInfo = new VoiceInfo();
                    voiceInfo.voiceName = voiceName;
                    voiceInfo.voiceUrl = voicePolicy.signGetUrl;
                    // The waiting dialog is dismissed here because uploadVoiceFile opens its own.
                    dismissWaitingDialog();
                    uploadVoiceFile(voiceInfo, voiceFilePath);
                } else {
                    showToast(response.msg);
                    dismissWaitingDialog();
                }
            }
        });
    }

    /**
     * 上传语音文件
     */
    private void uploadVoiceFile(VoiceInfo voiceInfo, String voiceFilePath) {
        showWaitingDialog("正在上传语音文件");
        LG.d("上传音频文件=================voiceInfo= " + voiceInfo.toString() + "voiceFilePath=" + voiceFilePath);
        // Reads voicePolicy from the field set just before this call; any success response counts
        // as uploaded and leads straight to dispatchVoiceToDevice.
        DeviceApi.uploadVoice(voicePolicy.signPutUrl, new File(voiceFilePath),new YsCallback<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                LG.d("上传音频文件=================error");
            }

            @Override
            public void onNext(ResponseBody baseResponse) {
                LG.d("上传音频文件=================baseResponse= " + baseResponse);
                LG.d(baseResponse.toString());
                dismissWaitingDialog();
                dispatchVoiceToDevice(voiceInfo);
                showToast("上传成功");
            }
        });
    }


}
