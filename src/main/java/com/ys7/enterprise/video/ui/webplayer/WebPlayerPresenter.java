/*
 * Presenter for a live-video screen opened from a web link. parseUri reads a stream URL, title,
 * device serial, channel and a capability bit mask from the link. loadDevice fetches the camera
 * record and builds a fresh PlayerDataHolder, and loadPlayer swaps it in, creates a new EZPlayer
 * and asks the view to start playing. Player results come back through the shared handler, which
 * moves the simulated progress bar, sets the player status in dataHolder, starts or stops
 * stream-flow polling and the service countdown, and tracks the voice-talk state. Most controls
 * read dataHolder or realPlayer without a null check, so a device must be loaded before they are
 * used, and release should run last.
 */
package com.ys7.enterprise.video.ui.webplayer;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CustomRect;
import com.ys7.enterprise.core.dclog.v2.DcVideoEvent;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.video.application.ValidateCodeManager;
import com.ys7.enterprise.video.ui.player.PlayerDataHolder;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.util.ErrorCodeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class WebPlayerPresenter implements WebPlayerContract.Presenter {

    /**
     * Used both as the speed argument of every PTZ call and as the channel number when the link
     * has no usable channelNo.
     */
    private static final int DEFAULT_VALUE = 1;

    /**
     * MSG_PLAY_PREPARED and the UPDATE_PROGRESS_* codes are posted only by this class to step the
     * progress bar. The other codes are never posted here and are only matched in handleMessage,
     * so they must equal what the players given this handler send.
     */
    private static final int MSG_PLAY_PREPARED = 100;
    private static final int MSG_PLAY_SUCCESS = 102;
    private static final int MSG_PLAY_FAIL = 103;
    private static final int MSG_AUDIO_OPEN_SUCCESS = 113;
    private static final int MSG_AUDIO_OPEN_FAIL = 114;
    private static final int MSG_AUDIO_CLOSE_SUCCESS = 115;
    private static final int UPDATE_PROGRESS_PREPARED = 125;
    private static final int UPDATE_PROGRESS_BUFFERING = 126;
    private static final int UPDATE_PROGRESS_FINISHING = 127;
    private static final int MSG_REALPLAY_PLAY_STOP = 133;
    private static final int MSG_REALPLAY_PLAY_FINISH = 134;

    private WebPlayerContract.View view;

    /**
     * Each bit enables one control in permissionFlags. For example, flags 257 (bits 0 and 8) allow
     * settings and playback and nothing else. These fields are never reassigned, so they act as
     * constants.
     */
    private int setsPermissionBit = 1 << 0;
    private int soundPermissionBit = 1 << 1;
    private int qualityPermissionBit = 1 << 2;
    private int presetPermissionBit = 1 << 3;
    private int talkPermissionBit = 1 << 4;
    private int capturePermissionBit = 1 << 5;
    private int recordPermissionBit = 1 << 6;
    private int ptzPermissionBit = 1 << 7;
    private int playPermissionBit = 1 << 8;

    /**
     * Formats the zoom factor with one decimal place, so 2.0f is shown as "2.0".
     */
    private DecimalFormat scaleFormat = new DecimalFormat("##0.0");

    /**
     * Null until the first successful loadDevice, then replaced as a whole object for each new
     * device. Getters that check for null return defaults before that point; the rest assume a
     * device is loaded.
     */
    private PlayerDataHolder dataHolder;
    /**
     * Filled from the link's capacity parameter before the device loads, then applied by
     * setPermission once device info arrives in loadPlayer.
     */
    private int permissionFlags;

    /**
     * realPlayer is recreated on every loadPlayer. voiceTalkPlayer is created lazily by
     * initVoiceTalkPlayer and released and nulled on each device switch.
     */
    private EZPlayer realPlayer;
    private EZPlayer voiceTalkPlayer;
    private Disposable flowDisposable;
    private Disposable recordTimerDisposable;
    private Disposable countDownDisposable;

    /**
     * Used only to jitter the simulated progress values.
     */
    private SecureRandom random = new SecureRandom();
    private boolean portraitMode = true;
    private boolean ptzShown;

    /**
     * The view must be able to accept setPresenter before any of its other callbacks run.
     */
    public WebPlayerPresenter(WebPlayerContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * 开始监听网络流量并更新UI
     */
    private void startStreamFlow() {
        // Polls the player's cumulative byte count once a second and reports the change since the
        // last tick. For example, a previous total of 2097152 and a new reading of 2150400 give a
        // delta of 53248, shown as "52.00" KB per second and a total of "2.05" MB.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        double flow = realPlayer.getStreamFlow();
                        double realFlow = flow - dataHolder.streamFlowTotal;
                        // A reading below the stored total, such as the counter of a newly created
                        // player, gives a delta of zero instead of a negative rate.
                        realFlow = realFlow < 0 ? 0 : realFlow;
                        // A zero or negative reading keeps the previous total, so the total shown
                        // does not fall back to 0.
                        flow = flow <= 0 ? dataHolder.streamFlowTotal : flow;

                        // 1kb=1024byte
                        view.onStreamFlow(String.format("%.2f", realFlow / 1024), String.format("%.2f", flow / 1024 / 1024));
                        // Stored so the next tick can compute its delta.
                        dataHolder.streamFlowTotal = flow;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopStreamFlow can end the polling.
                        flowDisposable = d;
                    }
                });
    }

    @Override
    public String getDeviceSerial() {
        return dataHolder.deviceSerial;
    }

    @Override
    public void setPermission(int permissionFlags) {
        // Stored so the device-info callback in loadPlayer can apply it again. Talk and PTZ also
        // need the device capability, so flags 144 (bits 4 and 7) show those two controls only if
        // dataHolder reports support. dataHolder must be non-null here.
        this.permissionFlags = permissionFlags;
        view.setPlayPermission((permissionFlags & playPermissionBit) == playPermissionBit);
        view.setSetsPermission((permissionFlags & setsPermissionBit) == setsPermissionBit);
        view.setSoundPermission((permissionFlags & soundPermissionBit) == soundPermissionBit);
        view.setQualityPermission((permissionFlags & qualityPermissionBit) == qualityPermissionBit);
        view.setTalkPermission((permissionFlags & talkPermissionBit) == talkPermissionBit && dataHolder.supportsTalk());
        view.setCapturePermission((permissionFlags & capturePermissionBit) == capturePermissionBit);
        view.setRecordPermission((permissionFlags & recordPermissionBit) == recordPermissionBit);
        view.setPtzPermission((permissionFlags & ptzPermissionBit) == ptzPermissionBit && dataHolder.supportsPtz());
    }

    @Override
    public boolean startRealPlay() {
        // Clears old progress steps, then restarts the chain. The bar shows 10, then 20–29 after
        // 500 ms, 40–49 after another 500 ms, 60–69 after 600 ms and 80–99 after 700 ms, unless a
        // success or failure message cancels the chain first.
        cancelProgress();
        updateProgress(10);
        handler.sendEmptyMessageDelayed(MSG_PLAY_PREPARED, 500);
        if (dataHolder != null)
            dataHolder.streamEvent.setEvent(dataHolder.deviceSerial, dataHolder.cameraNo);
        // realPlayer must already exist, so loadPlayer has to run first. The boolean is only the
        // result of the request; success or failure arrives later through the handler.
        return realPlayer.startRealPlay();
    }

    @Override
    public boolean isVoiceTalkOpened() {
        return dataHolder != null && dataHolder.voiceTalkOpen;
    }

    @Override
    public void onStart() {
        // Resumes only when onStop paused an active stream. Clearing the marker stops a later
        // onStart from restarting playback the user stopped.
        if (dataHolder != null && dataHolder.lastPlayerStatus == EZPlayerStatus.STATUS_PAUSED) {
            view.showLoading(true);
            view.startPlay();
            dataHolder.lastPlayerStatus = null;
        }
    }

    @Override
    public void onStop() {
        if (dataHolder != null && dataHolder.playerStatus == EZPlayerStatus.STATUS_PLAYING) {
            // The marker is set before stopping, so onStart can tell a paused stream from one that
            // was already stopped.
            dataHolder.lastPlayerStatus = EZPlayerStatus.STATUS_PAUSED;
            stopRealPlay();
        }
    }

    @Override
    public void openSetting() {
        // Uses one of three routes. An NVR opens camera settings. A trusted device opens device
        // settings with IS_TRUST and its id. Any other device opens device settings with its id
        // but without IS_TRUST. The two non-NVR routes read deviceBean.id.
        if (dataHolder.nvr){
            ARouter
                    .getInstance()
                    .build("/setting/CameraSettingActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .navigation();
        } else if (dataHolder.deviceBean != null&&dataHolder.deviceBean.isTrust==1) {
            ARouter
                    .getInstance()
                    .build("/setting/DeviceSettingActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .withBoolean("IS_NVR", dataHolder.nvr)
                    .withBoolean("IS_TRUST",dataHolder.deviceBean.isTrust==1?true:false)
                    .withLong("CAMERA_ID",dataHolder.deviceBean.id)
                    .navigation();
        } else {
            ARouter
                    .getInstance()
                    .build("/setting/DeviceSettingActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .withBoolean("IS_NVR",dataHolder.nvr)
                    .withLong("CAMERA_ID",dataHolder.deviceBean.id)
                    .navigation();
        }

    }

    @Override
    public EZConstants.EZVideoLevel getVideoLevel() {
        // Returns null until device info has filled cameraInfo.
        if (dataHolder != null && dataHolder.cameraInfo != null)
            return dataHolder.cameraInfo.getVideoLevel();

        return null;
    }

    @Override
    public PlayerDataHolder getDataHolder() {
        return dataHolder;
    }

    @Override
    public void release() {
        // Recording is stopped first, while realPlayer can still close the file. Pending progress
        // messages are removed so the handler does not update the view after release.
        if (isRecording()) {
            stopRecord();
        }

        stopStreamFlow();

        stopCountDown();

        cancelProgress();

        if (realPlayer != null)
            realPlayer.release();
        if (voiceTalkPlayer != null)
            voiceTalkPlayer.release();
    }

    @Override
    public void stopPtz() {
        // The busy flag is cleared at once so a new controlPtz press is not blocked. A STOP is
        // then sent on an io thread for the last command stored in ptzCommand.
        dataHolder.ptzBusy = false;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(EZOpenSDK.getInstance().controlPTZ(dataHolder.deviceSerial, dataHolder.cameraNo, dataHolder.ptzCommand, EZConstants.EZPTZAction.EZPTZActionSTOP, DEFAULT_VALUE));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        //无论是否成功都停止当前动作
                        view.updatePtzUi(null, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                });
    }

    @Override
    public boolean stopVoiceTalk() {
        // Requires initVoiceTalkPlayer to have run. voiceTalkOpen becomes false only when
        // MSG_AUDIO_CLOSE_SUCCESS arrives.
        return voiceTalkPlayer.stopVoiceTalk();
    }

    @Override
    public List<EZVideoQualityInfo> getVideoQualityInfos() {
        return dataHolder == null || dataHolder.cameraInfo == null ? null : dataHolder.cameraInfo.getVideoQualityInfos();
    }

    @Override
    public boolean isPrivacyOn() {
        return dataHolder != null && dataHolder.privacyOn;
    }

    @Override
    public EZPlayerStatus getPlayerStatus() {
        return dataHolder.playerStatus;
    }

    @Override
    public boolean isRecording() {
        return dataHolder != null && dataHolder.recording;
    }

    @Override
    public boolean stopRealPlay() {
        // Returns true when there is nothing to stop. Recording is stopped before the stream so
        // the local file is closed.
        if (realPlayer == null || dataHolder == null)
            return true;

        if (isRecording()) {
            stopRecord();
        }

        if (dataHolder.sceneOpened)
            view.showPictureCover();

        // The SDK stop is skipped when the status is already stopped. The status itself becomes
        // STOPED only when MSG_REALPLAY_PLAY_STOP arrives, not here.
        if (dataHolder.playerStatus == EZPlayerStatus.STATUS_STOPED)
            return true;

        return realPlayer.stopRealPlay();
    }

    @Override
    public boolean isSupportFullDuplexTalk() {
        // True only for full-duplex talk; other talk capabilities give false.
        return dataHolder != null && dataHolder.deviceInfo != null && dataHolder.deviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex;
    }

    @Override
    public int getCameraNo() {
        return dataHolder.cameraNo;
    }

    @Override
    public void setPortraitMode(boolean portrait) {
        this.portraitMode = portrait;
    }

    /**
     * 停止倒计时
     */
    private void stopCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    /**
     * 停止监听网络流量
     */
    private void stopStreamFlow() {
        if (flowDisposable != null && !flowDisposable.isDisposed()) {
            flowDisposable.dispose();
        }
    }

    /**
     * 设备在设备状态异常情况下，开始倒计时并断流
     */
    private void startCountDown() {
        // intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3, the first at once and the rest a second
        // apart, so the text counts 3, 2, 1, 0. After the fourth value the stream completes and
        // playback is cut. Disposing countDownDisposable before then prevents the cut.
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LG.e("countDownTimer==" + aLong);
                        view.setCountDownTxt(String.format(view.getActivity().getString(R.string.ys_video_player_active_format), (3 - aLong) + ""));

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        //断流
                        stopRealPlay();
                        view.hideCountDownTxt();
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public boolean startVoiceTalk(boolean open) {
        return voiceTalkPlayer.startVoiceTalk(open);
    }

    /**
     * 开启/关闭声音
     */
    @Override
    public void toggleSound() {
        // soundOpen changes only when the SDK call succeeds, so the flag follows the player.
        // MSG_REALPLAY_PLAY_STOP resets it to false, so the toggle in MSG_PLAY_SUCCESS turns sound
        // on after a stop.
        if (dataHolder.soundOpen) {
            if (realPlayer.closeSound()) {
                dataHolder.soundOpen = !dataHolder.soundOpen;
                view.onSoundClosed();
            }
        } else {
            if (realPlayer.openSound()) {
                dataHolder.soundOpen = !dataHolder.soundOpen;
                view.onSoundOpened();
            }
        }
    }

    /***
     * 开始录像
     */
    @Override
    public void startRecord() {
        // The file path is built from the camera number and serial. The flag, timer and view
        // callback change only if the player accepts the file.
        if (realPlayer.startLocalRecordWithFile(FileUtil.getRecordFilePath("" + dataHolder.cameraNo, dataHolder.deviceSerial))) {
            dataHolder.recording = true;
            startRecordTimer();
            view.onStartRecord();
        }
    }

    /***
     * 切换设备，获取摄像头信息后开始播放
     */
    @Override
    public void loadDevice(String deviceSerial, int cameraNo) {
        // A request for the device and channel already loaded is ignored, so repeating the same
        // link does not restart the stream.
        if (dataHolder != null
                && TextUtils.equals(deviceSerial, dataHolder.deviceSerial)
                && dataHolder.cameraNo == cameraNo)
            return;

        stopRealPlay();
        view.showBlackPictureCover();
        view.showLoading(true);
        // On error or an unsuccessful response only the loading indicator is hidden. Playback was
        // already stopped above, and the old dataHolder stays in place.
        DeviceApi.getCameraInfo(deviceSerial, cameraNo, new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                view.showLoading(false);
            }

            @Override
            public void onNext(BaseResponse<DeviceBean> deviceBeanBaseResponse) {
                if (deviceBeanBaseResponse.succeed()) {
                    // The local holder hides the field on purpose. The field changes only inside
                    // loadPlayer, after the old players are released.
                    PlayerDataHolder dataHolder = new PlayerDataHolder();
                    dataHolder.deviceSerial = deviceSerial;
                    dataHolder.cameraNo = cameraNo;
                    // The stored verify code is decrypted with the session secret key before it is
                    // passed to the players.
                    dataHolder.verifyCode = AESUtil.decrypt(deviceBeanBaseResponse.data.ipcValidateCode, HttpCache.getInstance().getSecretKey());
                    dataHolder.deviceBean = deviceBeanBaseResponse.data;
                    dataHolder.nvr = dataHolder.deviceBean.isNvr == 1;

                    dataHolder.streamEvent.setActive(dataHolder.nvr);
                    loadPlayer(dataHolder);
                } else {
                    view.showToast(deviceBeanBaseResponse.msg);
                    view.showLoading(false);
                }
            }
        });
    }

    /**
     * 开启/关闭隐私遮蔽
     */
    @Override
    public void setPrivacyOn(boolean open) {
        // Only stores the flag; nothing in this class applies it to the player.
        dataHolder.privacyOn = open;
    }

    /**
     * 相册
     */
    @Override
    public void openAlbum() {
        ARouter.getInstance()
                .build("/video/AlbumActivity")
                .navigation();
    }

    @Override
    public boolean isPortraitMode() {

        return portraitMode;
    }

    /**
     * The activity's setPtzShown/isPtzShown pair: whether the PTZ panel is open.
     */
    @Override
    public void setPtzShown(boolean ptzShown) {
        this.ptzShown = ptzShown;
    }

    @Override
    public boolean isPtzShown() {
        return ptzShown;
    }

    /***
     * 进度条
     * @param msg
     */
    private void cancelProgress() {
        // Removes every queued progress step. The handler calls this on success or failure so a
        // late step cannot overwrite the result.
        handler.removeMessages(MSG_PLAY_PREPARED);
        handler.removeMessages(UPDATE_PROGRESS_PREPARED);
        handler.removeMessages(UPDATE_PROGRESS_BUFFERING);
        handler.removeMessages(UPDATE_PROGRESS_FINISHING);
    }

    private void updateProgress(int msg) {
        // Caps the value at 99, so even the success call updateProgress(100) shows 99.
        int progress = msg >= 100 ? 99 : msg;
        view.onProgress(progress);
    }


    /**
     * 是否可以进行拉伸操作
     * @return
     */
    @Override
    public boolean canDrag(int direction) {
        // The direction is ignored. Dragging is allowed only while zoomed beyond 1x.
        return dataHolder != null && dataHolder.playScale > 1;
    }

    /**
     * 设置播放清晰度
     *
     * @param videoQualityInfo 视频质量详情
     */
    @Override
    public void setVideoQuality(final EZVideoQualityInfo videoQualityInfo) {
        // Choosing the level already in use does nothing. Otherwise the stream is stopped, the
        // level is set on an io thread, and playback restarts whether or not the change worked. If
        // stopRealPlay returns false, nothing happens.
        if (videoQualityInfo == null || dataHolder.cameraInfo == null)
            return;

        //选择与前一个一样的默认为处理
        if (videoQualityInfo.getVideoLevel() != dataHolder.cameraInfo.getVideoLevel().getVideoLevel()) {
            if (stopRealPlay()) {
                view.setPlayButtonVisibility(false);
                view.showLoading(true);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        emitter.onNext(EZOpenSDK.getInstance().setVideoLevel(dataHolder.deviceSerial, dataHolder.cameraNo, videoQualityInfo.getVideoLevel()));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YsCallback<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // cameraInfo is updated only when the SDK accepts the level, so
                                // getVideoLevel keeps the old level after a failure.
                                if (aBoolean && dataHolder.cameraInfo != null) {
                                    dataHolder.cameraInfo.setVideoLevel(videoQualityInfo.getVideoLevel());
                                    view.setVideoQualityName(videoQualityInfo.getVideoQualityName());
                                } else {
                                    view.showToast("设置清晰度失败");
                                }

                                startRealPlay();
                            }
                        });
            }
        }
    }

    /**
     * 开启or关闭对讲
     *
     * @param open 是否开启
     */
    @Override
    public void setVoiceTalkStatus(boolean open) {
        // Requires initVoiceTalkPlayer to have run.
        voiceTalkPlayer.setVoiceTalkStatus(open);
    }

    @Override
    public void stopRecord() {
        // On failure nothing changes: recording stays true and the timer keeps running.
        if (realPlayer.stopLocalRecord()) {
            dataHolder.recording = false;
            view.onStopRecord();

            if (recordTimerDisposable !=null&&!recordTimerDisposable.isDisposed()) {
                recordTimerDisposable.dispose();
                recordTimerDisposable = null;
            }
        }
    }

    private void startRecordTimer() {
        // Resets the counter and disposes any running timer so two timers cannot both increment
        // recordSeconds. "00:00" is shown at once because the first tick comes after one second.
        dataHolder.recordSeconds = 0;

        if (recordTimerDisposable !=null&&!recordTimerDisposable.isDisposed()) {
            recordTimerDisposable.dispose();
            recordTimerDisposable = null;
        }

        String text = String.format("%02d:%02d", 0, 0);
        view.updateRecordTimer(text);

        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        recordTimerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        dataHolder.recordSeconds++;

                        // For example, 125 seconds shows "02:05". %02d sets only a minimum width,
                        // so 6000 seconds shows "100:00".
                        int min = dataHolder.recordSeconds / 60;
                        int second = dataHolder.recordSeconds % 60;

                        String text = String.format("%02d:%02d", min, second);
                        view.updateRecordTimer(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initVoiceTalkPlayer() {
        // Uses the same handler as realPlayer, so talk results go through the same switch. Created
        // once per device, because loadPlayer nulls it on each switch.
        if (voiceTalkPlayer == null) {
            voiceTalkPlayer = EZOpenSDK.getInstance().createPlayer(dataHolder.deviceSerial, dataHolder.cameraNo);
            voiceTalkPlayer.setHandler(handler);
            voiceTalkPlayer.setPlayVerifyCode(dataHolder.verifyCode);
        }
    }

    /**
     * 消息处理
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            LG.d("msg.what:" + msg.what + " msg.arg1:" + msg.arg1);
            // Only messages that carry an ErrorInfo have one; in every other case errorInfo is
            // null.
            ErrorInfo errorInfo = msg.obj instanceof ErrorInfo ? (ErrorInfo) msg.obj : null;


            if (errorInfo != null) {
                Logger.d(JSONUtil.toJson(errorInfo));
            }

            switch (msg.what) {
                case MSG_PLAY_PREPARED:
                    // Each step shows a value with random jitter and schedules the next step, with
                    // a longer delay each time.
                    updateProgress(random.nextInt(10) + 20);

                    handler.sendEmptyMessageDelayed(UPDATE_PROGRESS_PREPARED, 500);
                    break;
                case UPDATE_PROGRESS_PREPARED:
                    updateProgress(random.nextInt(10) + 40);
                    handler.sendEmptyMessageDelayed(UPDATE_PROGRESS_BUFFERING, 600);
                    break;
                case UPDATE_PROGRESS_BUFFERING:
                    updateProgress(random.nextInt(10) + 60);
                    handler.sendEmptyMessageDelayed(UPDATE_PROGRESS_FINISHING, 700);
                    break;
                case UPDATE_PROGRESS_FINISHING:
                    updateProgress(random.nextInt(20) + 80);
                    break;
                case MSG_PLAY_SUCCESS:
                    // Removes queued steps before showing the final value so a late step cannot
                    // lower it.
                    cancelProgress();
                    updateProgress(100);
                    dataHolder.playerStatus = EZPlayerStatus.STATUS_PLAYING;
                    view.onPlaySucceed();
                    startStreamFlow();
                    toggleSound();

                    //开启设备断流检测
                    if (dataHolder.deviceBean.serviceStatus == 0) {
                        startCountDown();
                    }

                    // Event reporting is wrapped so a reporting failure cannot break the handling
                    // of the success message.
                    try {
                        DcVideoEvent.getRealplayEvent(dataHolder.deviceSerial, dataHolder.deviceBean.model, "200", "").obtainEventDelayed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    if (!dataHolder.storageLoaded) {
                        dataHolder.storageLoaded = true;
                    }
                    break;
                case MSG_PLAY_FAIL: {
                    cancelProgress();
                    // The verify code is retried at most once. A failure after the retry, or with
                    // no stored code, goes straight to handleError.
                    if (dataHolder.verifyCodeRetried || TextUtils.isEmpty(dataHolder.verifyCode))
                        handleError(errorInfo);
                    else if (errorInfo != null && (errorInfo.errorCode == 400035 || errorInfo.errorCode == 400036)) {
                        // For these two codes the stored code is applied again through
                        // setValidateCode, which also caches it, and play restarts. Setting the
                        // flag first means a second failure is reported instead of retried again.
                        dataHolder.verifyCodeRetried = true;
                        setValidateCode(dataHolder.verifyCode);
                        startRealPlay();
                    } else {
                        handleError(errorInfo);
                    }
                    // Set on every failure, whether or not a retry follows.
                    dataHolder.playbackMode = true;
                    try {
                        String model = dataHolder.deviceBean != null ? dataHolder.deviceBean.model : "";
                        DcVideoEvent.getRealplayEvent(dataHolder.deviceSerial, model, errorInfo.errorCode + "", errorInfo.toString()).obtainEventDelayed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
                }
                // The three talk messages keep voiceTalkOpen in line with what the talk player
                // reports, which isVoiceTalkOpened then returns.
                case MSG_AUDIO_OPEN_SUCCESS:
                    dataHolder.voiceTalkOpen = true;
                    view.onVoiceTalkSucceed();
                    break;
                case MSG_AUDIO_OPEN_FAIL:
                    dataHolder.voiceTalkOpen = false;
                    view.onVoiceTalkFailed((ErrorInfo) msg.obj);
                    break;
                case MSG_AUDIO_CLOSE_SUCCESS:
                    dataHolder.voiceTalkOpen = false;
                    view.onStopVoiceTalk();
                    break;
                case MSG_REALPLAY_PLAY_STOP:
                    //刷新图标
                    dataHolder.soundOpen = false;
                    dataHolder.playerStatus = EZPlayerStatus.STATUS_STOPED;
                    view.onStopSucceed();
                    stopStreamFlow();
                    break;
                case MSG_REALPLAY_PLAY_FINISH:
                    break;
            }

            return true;
        }
    });

    private void handleError(ErrorInfo errorInfo) {
        // Marks the stream stopped, reports the failure and ends flow polling.
        dataHolder.playerStatus = EZPlayerStatus.STATUS_STOPED;
        view.onPlayFailed(errorInfo);
        stopStreamFlow();
    }

    @Override
    public void setSurfaceView(SurfaceView view) {
        // The parameter hides the view field. realPlayer must exist.
        realPlayer.setSurfaceHold(view.getHolder());
    }

    @Override
    public void setValidateCode(String validateCode) {
        // The cache key is the serial followed by the camera number, so serial "ABC" with camera 1
        // becomes "ABC1".
        ValidateCodeManager.cachePassword(dataHolder.deviceSerial + dataHolder.cameraNo, validateCode);
        realPlayer.setPlayVerifyCode(validateCode);
    }

    /**
     * 截图
     *
     * @param save     是否保存到手机
     * @param checkSd  是否需要检测sd卡
     */
    @Override
    public Bitmap capturePicture(boolean checkSd, boolean save) {
        // Storage is checked only when the picture is both saved and checkSd is set. A missing
        // card or too little free space shows a toast and returns null without capturing.
        if (checkSd && save) {
            if (SDCardUtil.isSDCardUseable()) {
                if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                    view.showToast(R.string.ys_remoteplayback_capture_fail_for_memory);
                    return null;
                }
            } else {
                view.showToast(R.string.ys_remoteplayback_SDCard_disable_use);
                return null;
            }
        }
        Bitmap bitmap = realPlayer.capturePicture();
        // The view is told about the picture only when it is saved. Otherwise the caller just gets
        // the bitmap.
        if (save) {
            view.onCapturePicture(bitmap, checkSd);
        }
        return bitmap;
    }

    @Override
    public void controlPtz(EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        //避免重复按键
        if (dataHolder.ptzBusy) {
            return;
        }
        dataHolder.ptzBusy = true;

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(EZOpenSDK.getInstance().controlPTZ(dataHolder.deviceSerial, dataHolder.cameraNo, command, action, DEFAULT_VALUE));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The PTZ UI changes only when the SDK returns true.
                            view.updatePtzUi(command, action);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Only BaseException errors get a toast and UI update. Codes 160002 to
                        // 160005 mark the up, down, left or right limit; any other code resets the
                        // PTZ UI to stopped.
                        if (e instanceof BaseException) {
                            BaseException exception = (BaseException) e;
                            int code = exception.getErrorCode();

                            view.showToast(ErrorCodeUtil.getErrorTip(code, e.getMessage()));

                            switch (code) {
                                case 160002:
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandUp);
                                    break;
                                case 160003:
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandDown);
                                    break;
                                case 160004:
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandLeft);
                                    break;
                                case 160005:
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandRight);
                                    break;
                                default:
                                    view.updatePtzUi(null, EZConstants.EZPTZAction.EZPTZActionSTOP);
                                    break;
                            }
                        }
                    }
                });

        // Stored so stopPtz knows which command to stop. A null command keeps the previous one.
        if (command != null) {
            dataHolder.ptzCommand = command;
        }
    }

    /**
     * 视频拉伸
     */
    @Override
    public void setDisplayScale(float scale, RectF tempRectF, RectF viewRectF) {
        // A factor just above 1 is raised to 1.1, so 1.04 is shown as "1.1X". Exactly 1.0 restores
        // the full picture; any other value, including one below 1, sets a display region from the
        // two rects.
        if (scale > 1 && scale < 1.1f) {
            scale = 1.1f;
        }
        dataHolder.playScale = scale;
        view.setScaleTxtVisibility(scale > 1.0f);
        view.setScaleText(scaleFormat.format(scale) + "X");
        // Exceptions from the region call are only printed; playScale and the text are already
        // updated.
        try {
            if (scale == 1.0f) {
                realPlayer.setDisplayRegion(false, null, null);
            } else {
                CustomRect playRect = new CustomRect();
                playRect.setValue(tempRectF.left, tempRectF.top, tempRectF.right, tempRectF.bottom);

                CustomRect windowRect = new CustomRect();
                windowRect.setValue(viewRectF.left, viewRectF.top, viewRectF.right, viewRectF.bottom);

                realPlayer.setDisplayRegion(true, playRect, windowRect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseUri(Uri webUri) {
        LG.e("org===" + webUri.toString());
        // Each '#' is replaced with "@R@" before parsing so Uri does not treat the rest as a
        // fragment. Without this, "url=a#b&serial=S" would lose serial. The marker is turned back
        // into '#' in the final URL.
        Uri uri = Uri.parse(webUri.toString().replaceAll("#", "@R@"));
        Set<String> queryNames = uri.getQueryParameterNames();

        String flvUrl = null;
        String deviceName = null;
        String deviceSerial = null;
        String cameraNo = null;
        String capacityStr = null;

        String originFlv = uri.getQueryParameter("url");


        if (!TextUtils.isEmpty(originFlv)) {

            StringBuilder builder = new StringBuilder(originFlv);

            //将其余参数拼接到url中
            for (String name : queryNames) {

                switch (name) {
                    case "url":
                        break;
                    case "title":
                        deviceName = uri.getQueryParameter("title");
                        break;
                    case "serial":
                        deviceSerial = uri.getQueryParameter("serial");
                        break;
                    case "channelNo":
                        cameraNo = uri.getQueryParameter("channelNo");
                        break;
                    case "capacity":
                        capacityStr = uri.getQueryParameter("capacity");
                        break;
                    default:
                        if (builder.indexOf("?") >= 0) {
                            builder.append("&").append(name).append("=").append(uri.getQueryParameter(name));
                        } else {
                            builder.append("?").append(name).append("=").append(uri.getQueryParameter(name));
                        }
                        break;
                }
            }

            flvUrl = builder.toString().replaceAll("@R@", "#");
            LG.e("url=" + flvUrl + "\ntitle=" + deviceName + "\nserial=" + deviceSerial + "\nchannelNo=" + cameraNo + "\ncapacity=" + capacityStr + "\n");
        }

        if (!TextUtils.isEmpty(flvUrl)) {
            view.loadUrl(flvUrl);
        }

        if (!TextUtils.isEmpty(deviceName)) {
            view.setTitle(deviceName);
        }

        // A capacity that does not parse is ignored, so the earlier flags stay in place.
        if (!TextUtils.isEmpty(capacityStr)) {
            try {
                permissionFlags = Integer.parseInt(capacityStr);
            } catch (Exception e) {
            }

        }

        // Falls back to DEFAULT_VALUE when channelNo is missing or not a number.
        int channelNo = DEFAULT_VALUE;

        if (!TextUtils.isEmpty(cameraNo)) {
            try {
                channelNo = Integer.parseInt(cameraNo);
            } catch (Exception e) {
            }
        }

        // Without a serial only the URL and title are applied, and no device loads.
        if (!TextUtils.isEmpty(deviceSerial)) {
            loadDevice(deviceSerial, channelNo);
        }
    }

    /**
     * 重新给加载
     *
     * @param dataHolder
     */
    private void loadPlayer(PlayerDataHolder dataHolder) {
        // Recording is stopped while the old player still exists. Both old players are then
        // released, and the talk player is nulled so initVoiceTalkPlayer builds one for the new
        // device.
        if (realPlayer != null && isRecording()) {
            stopRecord();
        }

        if (realPlayer != null)
            realPlayer.release();

        if (voiceTalkPlayer != null) {
            view.hideHorizontalTalk(true);
            voiceTalkPlayer.release();
            voiceTalkPlayer = null;
        }

        view.resetZoom();

        // The field is swapped only after the old players are gone, so their cleanup still sees
        // the old holder.
        this.dataHolder = dataHolder;

        // The trust flag picks which access token the SDK uses. It must be set before createPlayer
        // so the new player uses the right token.
        if(this.dataHolder.deviceBean.isTrust==1){
            EZOpenSDK.getInstance().setAccessToken(HttpCache.getInstance().getTrustAccessToken());
        }else{
            EZOpenSDK.getInstance().setAccessToken(HttpCache.getInstance().getEzAccessToken());
        }

        realPlayer = EZOpenSDK.getInstance().createPlayer(dataHolder.deviceSerial, dataHolder.cameraNo);
        realPlayer.setHandler(handler);
        realPlayer.setSurfaceHold(view.getSurfaceView().getHolder());
        // The verify code is applied only when the decrypted value is not empty.
        if (!TextUtils.isEmpty(dataHolder.verifyCode))
            realPlayer.setPlayVerifyCode(dataHolder.verifyCode);

        // Device info loads asynchronously. When it arrives, the quality name matching the current
        // level is shown and the stored permission flags are applied, but only if cameraInfo has
        // been filled.
        dataHolder.queryDeviceInfo(new YsCallback<EZDeviceInfo>() {
            @Override
            public void onNext(EZDeviceInfo ezDeviceInfo) {
                if (dataHolder.cameraInfo != null) {
                    List<EZVideoQualityInfo> list = dataHolder.cameraInfo.getVideoQualityInfos();
                    int size = list == null ? 0 : list.size();
                    for (int i = 0; i < size; i++) {
                        EZVideoQualityInfo qualityInfo = list.get(i);
                        if (qualityInfo.getVideoLevel() == dataHolder.cameraInfo.getVideoLevel().getVideoLevel()) {
                            view.setVideoQualityName(qualityInfo.getVideoQualityName());
                            break;
                        }
                    }

                    setPermission(permissionFlags);
                }
            }
        });

        // Called without waiting for device info, so playback starts while the quality name and
        // permissions are still loading.
        view.startPlay();
    }
}
