/*
 * Lets the user record short voice clips, name them and manage them as a device's custom prompt
 * sounds, with playback through a bound PlayService. Route arguments are injected in initData, the
 * list is loaded from the server, and the selection is marked either from the caller's VoiceInfo
 * or from what the device reports. A finished recording runs through a chain of calls: a naming
 * dialog, fetchPolicyAndUpload, uploadVoiceFile, then sendVoiceToDevice, each step started from
 * the previous step's success callback. voiceInfoList is one list shared with the adapter and
 * mutated in place, and voicePolicy carries the signed URLs from the policy step to the upload
 * step. On finish the current list is posted on EventBus.
 */
package com.ys7.enterprise.setting.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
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
import com.ys7.enterprise.core.event.AlterCustomDeviceRemindEvent;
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
import com.ys7.enterprise.http.response.app.VoicePolicyBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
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
 * 自定义提示音
 */

@Route(path = "/setting/CustomPromptSoundActivity")
public class CustomPromptSoundActivity extends YsBaseActivity {

    /**
     * Filled by ARouter.inject in initData and passed to every OpenSdkApi call, so it must be
     * injected before loadVoiceList runs.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    /**
     * Channel number, used only when asking the device which voice it currently has selected.
     */
    @Autowired(name = "CAMERA_NO")
    int cameraNo;

    /**
     * Optional voice the caller wants shown as selected; when non-null, loadVoiceList matches it
     * by voiceId instead of querying the device.
     */
    @Autowired(name = "vioceInfo")
    VoiceInfo voiceInfo;

    /**
     * Touch area that drives recording; found in initViews, not bound by ButterKnife.
     */
    protected LinearLayout recorderTouchLayout;

    protected VoiceRecorderView voiceRecorderView;

    protected ListView messageListView;

    /**
     * Label that changes between the idle and the recording prompt.
     */
    protected TextView recorderHintText;
    /**
     * Bound by ButterKnife in initView; hidden while a touch is in progress and shown again when a
     * recording completes.
     */
    @BindView(R2.id.ivVoice)
    ImageView ivVoice;

    /**
     * Recreated on each setupVoiceAdapter call; it holds voiceInfoList itself, so in-place list
     * changes plus notifyDataSetChanged refresh the rows.
     */
    EaseMessageAdapter voiceAdapter;

    /**
     * Kept so onDestroy can unbind the same connection that initViews bound.
     */
    PlayServiceConnection playServiceConnection;

    /**
     * The one list shared by the adapter, the selection logic and the finish event; it is cleared,
     * added to and removed from in place, never replaced after initData creates it.
     */
    List<VoiceInfo> voiceInfoList;

    /**
     * The same code is given to PermissionHelper and checked in onRequestPermissionsResult, so
     * results carrying other codes are not forwarded.
     */
    private static final int RECORD_PERMISSION_REQUEST_CODE = 0x03;

    /**
     * Written by fetchPolicyAndUpload and read by uploadVoiceFile for signPutUrl, so an upload
     * depends on a policy fetch having succeeded first.
     */
    VoicePolicyBean voicePolicy;

    private PermissionHelper permissionHelper;

    /**
     * Created lazily and reused; while it is showing, the recorder touch handler swallows events.
     */
    VoiceAddDialog voiceAddDialog;

    /**
     * Set only when the record permission was missing at request time; every permission callback
     * path dismisses it if it is still showing.
     */
    TopDialog permissionDialog;

    /**
     * 获取自定义语音列表
     */
    private void loadVoiceList() {

        // The waiting dialog is dismissed on both the onNext and the onError path below.
        showWaitingDialog(null);

        LG.d("获取自定义语音列表=================");

        OpenSdkApi.queryDevicesVoices(deviceSerial, new YsCallback<VoiceListBaseResponse>() {

            @Override
            public void onNext(VoiceListBaseResponse voiceListBaseResponse) {

                LG.d("获取自定义语音列表=================" + voiceListBaseResponse.toString());

                // A null response or a missing meta gives the generic failure toast; a meta code
                // other than 200 shows the server's own message.
                if (voiceListBaseResponse != null && voiceListBaseResponse.meta != null) {

                    if (voiceListBaseResponse.meta.code == 200) {

                        // Cleared and refilled rather than reassigned, so the adapter and the
                        // finish event keep pointing at the same list object.
                        voiceInfoList.clear();
                        for (VoiceInfo voiceInfo : voiceListBaseResponse.voiceInfos) {
                            voiceInfoList.add(voiceInfo);
                        }
                        // The adapter is rebuilt after every successful load, which also attaches
                        // a fresh item listener.
                        setupVoiceAdapter();

                        // Selection is only resolved for a non-empty list: a caller-supplied voice
                        // wins, otherwise the device is asked. An empty list leaves nothing
                        // selected and makes no device call.
                        if (voiceInfoList != null && voiceInfoList.size() > 0) {
                            if (voiceInfo != null) {
                                // The loop variable shadows the field, so the field is reached
                                // through CustomPromptSoundActivity.this. Example: field voiceId 5
                                // and list ids 3, 5 marks only the second entry.
                                for (VoiceInfo voiceInfo : voiceInfoList) {
                                    if (CustomPromptSoundActivity.this.voiceInfo.voiceId == voiceInfo.voiceId) {
                                        voiceInfo.isSelect = true;
                                        voiceAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                loadDeviceSelectedVoice();
                            }
                        }
                    }else {
                        showToast(voiceListBaseResponse.meta.message);
                    }
                } else {
                    showToast("获取自定义语音列表失败");
                }

                dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                ErrorDealer.toastError(e);

                dismissWaitingDialog();

                LG.d("获取自定义语音列表=================error");

            }
        });
    }

    /**
     * Each listener callback receives an adapter position and indexes voiceInfoList with it
     * directly.
     */
    private void setupVoiceAdapter() {
        voiceAdapter = new EaseMessageAdapter(this, voiceInfoList);
        messageListView.setAdapter(voiceAdapter);

        voiceAdapter.setOnItemClickLister(new EaseMessageAdapter.onItemClickLister() {

            @Override
            public void onItemClick(int position) {

                // Single selection: all flags are cleared before the tapped entry is set.
                for (VoiceInfo voiceInfo : voiceInfoList) {
                    voiceInfo.isSelect = false;
                }

                VoiceInfo voiceInfoSelect = voiceInfoList.get(position);
                voiceInfoSelect.isSelect = true;
                voiceAdapter.notifyDataSetChanged();

                // The service reference arrives asynchronously through PlayServiceConnection; a
                // tap before that only changes the selection and plays nothing.
                if (AppCache.getPlayService() != null) {

                    // Stopping first means a new tap replaces any clip that is still playing.
                    AppCache.getPlayService().stop();

                    // A local voiceFilePath, when set, is played in preference to the remote
                    // voiceUrl.
                    if (voiceInfoSelect.voiceFilePath != null) {
                        AppCache.getPlayService().play(voiceInfoSelect.voiceFilePath);
                    } else {
                        AppCache.getPlayService().play(voiceInfoSelect.voiceUrl);
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {

                // Removal happens only after the server confirms, in deleteVoice's callback.
                deleteVoice(position);
            }

            @Override
            public void onItemRename(int position) {

                // Type 2 selects the rename path in showVoiceAddDialog; no file path is needed for
                // a rename.
                showVoiceAddDialog(2, null, position);
            }
        });
    }

    private void initViews() {

        // 绑定播放服务
        Intent intent = new Intent();
        // BIND_AUTO_CREATE starts the service if needed; the binder is delivered later to
        // PlayServiceConnection.onServiceConnected.
        intent.setClass(this, PlayService.class);
        playServiceConnection = new PlayServiceConnection();
        bindService(intent, playServiceConnection, Context.BIND_AUTO_CREATE);

        // Views are looked up here because loadVoiceList sets the adapter on messageListView, so
        // initViews must run before loadVoiceList.
        messageListView = (ListView) findViewById(R.id.message_list);

        voiceRecorderView = (VoiceRecorderView) findViewById(R.id.voice_recorder);
        voiceRecorderView.setShowMoveUpToCancelHint("松开手指，结束录音");
        voiceRecorderView.setShowReleaseToCancelHint("手指上滑，结束录音");

        recorderHintText = (TextView) findViewById(R.id.tv_touch_recorder);

        recorderTouchLayout = (LinearLayout) findViewById(R.id.ll_touch_recorder);
        recorderTouchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning true consumes the event, so no recording can start while the naming
                // dialog is open.
                if (voiceAddDialog != null && voiceAddDialog.isShowing()) {
                    return true;
                }

                // The recording UI is switched on every touch event; onVoiceRecordComplete
                // switches it back.
                recorderHintText.setText("松开结束录制");
                ivVoice.setVisibility(View.GONE);

                // Only the press pauses playback, so playback and recording do not run at the same
                // time.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (PlayService.isPlaying) {
                        AppCache.getPlayService().pause();
                    }
                }

                // The whole gesture is handed to VoiceRecorderView, and its return value decides
                // whether this touch is consumed.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength, int res) {
                        Log.e("voiceFilePath=", voiceFilePath + "  time = " + voiceTimeLength);
                        recorderHintText.setText("按住录制语音铃声");
                        ivVoice.setVisibility(View.VISIBLE);

                        // At most three custom voices: with three already listed, the finished
                        // recording gets only a toast and is not offered for saving.
                        if (voiceInfoList != null && voiceInfoList.size() == 3) {
                            showToast("自定义语音最多可录制3个");
                        } else {
                            // Only res 200 opens the naming dialog; any other res ends the
                            // recording with no message.
                            if (res == 200) {
                                // Type 1 selects the add path; -1 is passed because no list
                                // position applies.
                                showVoiceAddDialog(1, voiceFilePath, -1);
                            }
                        }

                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        // Posted on every finish, changed or not, so listeners receive the list including any
        // additions, deletions and renames.
        EventBus.getDefault().post(new AlterCustomDeviceRemindEvent(voiceInfoList));
        super.finish();
    }

    @Override
    protected void initData() {

        // Must run first so deviceSerial, cameraNo and voiceInfo are set before any request uses
        // them.
        ARouter.getInstance().inject(this);

        // Creates the shared list once; later loads only clear and refill it.
        if (voiceInfoList == null) {
            voiceInfoList = new ArrayList<>();
        }

        initViews();

        loadVoiceList();
    }

    @Override
    protected void initView() {

        // Binds ivVoice and the click handler; the touch handler in initViews reads ivVoice when a
        // touch arrives.
        ButterKnife.bind(this);

        requestRecordPermission();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with bindService in initViews.
        unbindService(playServiceConnection);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only once the helper exists and the code matches the record
        // request.
        if (permissionHelper != null && requestCode == RECORD_PERMISSION_REQUEST_CODE) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_custom_prompt_sound;
    }

    @OnClick(R2.id.ll_record)
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * 添加或重命名语音铃声
     */
    public void showVoiceAddDialog(int type, String voiceFilePath, int position) {

        if (voiceAddDialog == null) {
            voiceAddDialog = new VoiceAddDialog(CustomPromptSoundActivity.this);
        }

        voiceAddDialog.setListener(new VoiceAddDialog.OnComfirmListener() {

            @Override
            public void onSave(String voiceName) {

                if (type == 1) {
                    fetchPolicyAndUpload(voiceName, voiceFilePath);
                } else {
                    renameVoice(position,voiceName);
                }

                // The dialog closes at once; the outcome of the request is reported later by
                // toasts.
                voiceAddDialog.dismiss();
            }


            @Override
            public void onDelete() {
                // Closing through this button drops the recording without uploading it.
                voiceAddDialog.dismiss();
            }

        });

        voiceAddDialog.show();
    }

    /**
     * 设备自定义提示音获取
     */
    private void loadDeviceSelectedVoice() {
        showWaitingDialog(null);

        LG.d("获设备自定义提示音获取=================");

        // The device answers with a JSON string in data, parsed into ValueInfo, whose valueInfo
        // field is compared against each voiceId.
        OpenSdkApi.getVoice(cameraNo, deviceSerial, new YsCallback<BaseResponse<String>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                ErrorDealer.toastError(e);

                dismissWaitingDialog();

                LG.d("获设备自定义提示音获取=================error");
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // A failed response shows its msg; the waiting dialog is dismissed on both
                // branches.
                if (stringBaseResponse.succeed()) {

                    LG.d("获设备自定义提示音获取=================" + stringBaseResponse.toString());

                    Gson gson = new Gson();
                    ValueInfo valueInfo = gson.fromJson(stringBaseResponse.data, ValueInfo.class);
                    for (VoiceInfo voiceInfo : voiceInfoList) {
                        // Entries are only set here, never cleared, so the result depends on the
                        // flags left by the list that was just loaded.
                        if (voiceInfo.voiceId == valueInfo.valueInfo) {
                            voiceInfo.isSelect = true;
                            voiceAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    showToast(stringBaseResponse.msg);
                }

                dismissWaitingDialog();
            }
        });
    }

    /**
     * 获取录音权限
     */
    private void requestRecordPermission() {
        // The helper uses the same request code that onRequestPermissionsResult filters on.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
        // The explanation banner is shown only when the permission is missing, but the request
        // below runs either way.
        if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
            //权限缺失才需要显示提示框
            permissionDialog = TopDialog.show(this,
                    getResources().getString(R.string.permission_record_title),
                    getResources().getString(R.string.permission_record_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // On grant, only the banner is closed; recording relies on the touch handler.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDenied() {
                // The user is offered the system app-details screen for this package;
                // non-cancelable so one of the two buttons must be chosen.
                new EZDialog.Builder(CustomPromptSoundActivity.this)
                        .setTitle("权限申请")
                        .setMessage("应用缺少录音权限,请前往\"设置\"-\"应用权限\"打开录音权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                // NEW_TASK lets the settings screen open as its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // Denial reported by the system gets the same dialog as an ordinary denial.
                new EZDialog.Builder(CustomPromptSoundActivity.this)
                        .setTitle("权限申请")
                        .setMessage("应用缺少录音权限,请前往\"设置\"-\"应用权限\"打开录音权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });
    }

    /**
     * 设备自定义语音下发
     */
    private void sendVoiceToDevice(VoiceInfo voiceInfo) {
        // Last step of the save chain, reached only from a successful upload.
        showWaitingDialog("正在下发语音到设备");

        LG.d("语音文件下发设备=================voiceInfo= " + voiceInfo.toString());

        if (voiceInfo != null) {
            OpenSdkApi.devicesVoices(deviceSerial, voiceInfo.voiceName, voiceInfo.voiceUrl, new YsCallback<VoiceBaseResponse>() {
                @Override
                public void onNext(VoiceBaseResponse baseResponse) {
                    LG.d("语音文件下发设备=================" + baseResponse.toString());
                    if (baseResponse != null && baseResponse.meta != null) {
                        if (baseResponse.meta.code == 200) {

                            // The server-assigned voiceId is copied in so later select, rename and
                            // delete calls can refer to this voice.
                            voiceInfo.voiceId = baseResponse.voiceInfo.voiceId;
                            voiceInfoList.add(voiceInfo);
                            // The adapter is missing if the first list load failed, so it is
                            // created here before the refresh.
                            if (voiceAdapter == null) {
                                setupVoiceAdapter();
                            }
                            voiceAdapter.notifyDataSetChanged();
                            showToast(baseResponse.meta.message);
                        } else {
                            showToast(baseResponse.meta.message);
                        }
                    } else {
                        showToast("语音文件下发失败");
                    }

                    dismissWaitingDialog();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    ErrorDealer.toastError(e);

                    dismissWaitingDialog();

                    LG.d("语音文件下发设备=================error");
                }
            });
        }
    }

    /**
     * 删除自定义语音
     */
    private void deleteVoice(int index) {
        showWaitingDialog(null);

        // The index comes from the adapter position, so it refers to the list as currently
        // displayed.
        VoiceInfo voiceInfo = voiceInfoList.get(index);

        LG.d("删除自定义语音=================voiceInfo= " + voiceInfo.toString());

        if (voiceInfo != null) {
            OpenSdkApi.deleteDevicesVoices(deviceSerial, voiceInfo.voiceName, voiceInfo.voiceUrl, voiceInfo.voiceId, new YsCallback<VoiceBaseResponse>() {
                @Override
                public void onNext(VoiceBaseResponse baseResponse) {
                    LG.d("删除自定义语音================= " + baseResponse.toString());
                    if (baseResponse != null && baseResponse.meta != null) {
                        if (baseResponse.meta.code == 200) {
                            showToast(baseResponse.meta.message);

                            // Removed by index only after a 200, so a failed delete leaves the row
                            // in place.
                            voiceInfoList.remove(index);

                            voiceAdapter.notifyDataSetChanged();
                            showToast(baseResponse.meta.message);

                        } else {
                            showToast(baseResponse.meta.message);
                        }
                    } else {
                        showToast("删除失败");
                    }

                    dismissWaitingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    ErrorDealer.toastError(e);

                    LG.d("删除自定义语音=================error");

                    dismissWaitingDialog();
                }
            });
        }
    }

    /**
     * 修改自定义语音名称
     */
    private void renameVoice(int index, String name) {
        showWaitingDialog(null);

        VoiceInfo voiceInfo = voiceInfoList.get(index);

        LG.d("修改自定义语音=================voiceInfo= " + voiceInfo.toString());

        if (voiceInfo != null) {

            // The new name is sent along with the existing url and voiceId; the local name changes
            // only on a 200.
            OpenSdkApi.alterDevicesVoices(deviceSerial, name, voiceInfo.voiceUrl, voiceInfo.voiceId, new YsCallback<VoiceBaseResponse>() {
                @Override
                public void onNext(VoiceBaseResponse baseResponse) {
                    LG.d("修改自定义语音=================" + baseResponse.toString());
                    if (baseResponse != null && baseResponse.meta != null) {
                        if (baseResponse.meta.code == 200) {
                            voiceInfoList.get(index).voiceName = name;
                            voiceAdapter.notifyDataSetChanged();
                            showToast(baseResponse.meta.message);
                        } else {
                            showToast(baseResponse.meta.message);
                        }
                    } else {
                        showToast("修改失败");
                    }

                    dismissWaitingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    ErrorDealer.toastError(e);

                    dismissWaitingDialog();

                    LG.d("修改自定义语音=================error");

                }
            });
        }
    }

    /**
     * First step of saving a recording: the policy supplies signPutUrl for the upload, while
     * signGetUrl becomes the voice's voiceUrl that is later sent to the device.
     */
    private void fetchPolicyAndUpload(String voiceName, String voiceFilePath) {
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
            public void onNext(BaseResponse<VoicePolicyBean> baseResponse) {

                LG.d("voicePolicy=====" + baseResponse.data);

                if (baseResponse.succeed()) {
                    voicePolicy = baseResponse.data;

                    VoiceInfo voiceInfo = new VoiceInfo();
                    voiceInfo.voiceName = voiceName;
                    voiceInfo.voiceUrl = voicePolicy.signGetUrl;

                    // Dismissed before the next step, which shows its own progress message.
                    dismissWaitingDialog();
                    uploadVoiceFile(voiceInfo, voiceFilePath);
                } else {
                    showToast(baseResponse.msg);
                    dismissWaitingDialog();
                }
            }
        });
    }

    /**
     * PUTs the local file to the signed URL from voicePolicy; any onNext counts as success and
     * leads to sendVoiceToDevice with the same VoiceInfo.
     */
    private void uploadVoiceFile(VoiceInfo voiceInfo, String voiceFilePath) {

        showWaitingDialog("正在上传语音文件");

        LG.d("上传音频文件=================voiceInfo= " + voiceInfo.toString() + "voiceFilePath=" + voiceFilePath);

        DeviceApi.uploadVoice(voicePolicy.signPutUrl, new File(voiceFilePath), new YsCallback<ResponseBody>() {

            @Override
            public void onNext(ResponseBody baseResponse) {
                LG.d("上传音频文件=================baseResponse= " + baseResponse);

                LG.d(baseResponse.toString());

                dismissWaitingDialog();
                showToast("上传成功");
                sendVoiceToDevice(voiceInfo);


            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                ErrorDealer.toastError(t);

                dismissWaitingDialog();

                LG.d("上传音频文件=================error");
            }
        });
    }

    /**
     * Publishes the bound service through AppCache, where item taps and the recorder touch handler
     * read it; disconnection leaves the stored reference unchanged.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService mPlayService = ((PlayService.PlayBinder) service).getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            AppCache.setPlayService(mPlayService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
