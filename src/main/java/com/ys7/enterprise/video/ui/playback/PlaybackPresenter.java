/*
 * Plays back recorded video for one device channel, from either cloud segments or the device's own
 * record files, on top of an EZPlayer and a PlaybackContract.View. Date and time queries fill
 * cloudVideos or deviceRecordFiles. A segment near a target time is then chosen, and
 * startCloudPlayback or startDevicePlayback opens the stream. The player reports back through
 * messageHandler, whose messages start the OSD timer, report errors or move on to the next
 * segment. Shared fields such as currentCloudVideo, currentDeviceFile, timeOffset, seekPending and
 * playing link these steps, and initPlayer must run before any call that uses the player.
 */
package com.ys7.enterprise.video.ui.playback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ezviz.sdk.configwifi.common.LogUtil;
import com.ezviz.utils.JsonUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CustomRect;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcVideoEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.CrashHandler;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.NetworkUtil;
import com.ys7.enterprise.core.util.ReflectionUtils;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.AppauthListRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.WaterMarkResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.http.response.opensdk.LocalVideoDay;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStatusResponse;
import com.ys7.enterprise.http.response.org.MemberOrgInfo;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.application.ValidateCodeManager;
import com.ys7.enterprise.video.opensdk.EZDataHelper;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.playback.listener.PlaybackPlayerManager;
import com.ys7.enterprise.video.util.CapacityManager;
import com.ys7.enterprise.video.util.EZDateFormat;
import com.ys7.enterprise.video.util.ErrorCodeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 回放
 */

public class PlaybackPresenter implements PlaybackContract.Presenter, PlaybackPlayerManager {

    /**
     * Handled in the same switch as the player's message codes, so it must differ from 205, 206,
     * 221 and 201.
     */
    private static final int MSG_LOADING_PROGRESS = 9999;
    /**
     * The amount rewind goes back from the current OSD time, 10 s.
     */
    private static final int REWIND_MILLIS = 10000;

    /**
     * Created in initPlayer and bound to messageHandler there. Methods such as pausePlayback,
     * toggleSound and setVerifyCode use it without a null check, so they need initPlayer to have
     * run first.
     */
    private EZPlayer player;
    private PlaybackContract.View view;
    private String deviceSerial;
    private int channelNo;
    private String validateCode;
    /**
     * Disposable of the one-second OSD polling started by startOsdTimer. cancelProgressTimer
     * disposes it and sets it back to null.
     */
    private Disposable progressTimer;
    /**
     * Disposable of the one-second record clock. It is replaced in startRecordTimer and disposed
     * in stopLocalRecord after a confirmed stop.
     */
    private Disposable recordTimer;
    /**
     * Seconds shown on the record clock. startRecordTimer resets it to 0 and each tick adds one;
     * for example 75 is shown as 01:15.
     */
    private int recordSeconds = 0;
    /**
     * Selects between cloud segments (cloudVideos, currentCloudVideo) and device record files
     * (deviceRecordFiles, currentDeviceFile) across the class. initPlayer sets it and
     * startPlaybackAt may change it.
     */
    private boolean isCloud;
    private String displayName;
    /**
     * True from onPlaybackStarted until onPlaybackStopped or the end of the day in message 201.
     * The OSD timer reads the OSD time only while it is true, and the loading progress loop stops
     * once it is true.
     */
    private boolean playing = false;
    /**
     * Set by the first message 205 and not cleared in this class. Until it is set, resumePlayback
     * starts cloud playback instead of resuming.
     */
    private boolean playbackStarted = false;
    /**
     * The user's sound choice. toggleSound flips it only when the player call succeeds, and
     * message 205 reopens sound whenever it is true.
     */
    private boolean soundOpened = true;
    /**
     * Source of the random progress steps and delays in the loading progress loop.
     */
    private SecureRandom random = new SecureRandom();
    /**
     * Backing value for isFullScreen and setFullScreen; it starts as true.
     */
    private boolean enabled = true;
    /**
     * seekTargetTime and seekPending are set together by playAtTimeOffset. They are consumed either
     * by startDevicePlayback, which starts a device stream at that time, or by the message-205 handler.
     */
    private long seekTargetTime;
    /**
     * For cloud segments it stays set until the 205 handler's pause, seek and resume all succeed.
     * startDevicePlayback clears it as soon as it opens a device stream at seekTargetTime.
     */
    private boolean seekPending = false;
    /**
     * Set when the last segment ends in message 201 and cleared by the next message 205. While it
     * is set, resumePlayback returns false, isPlayingBack is false, and message 221 does not stop
     * playback a second time.
     */
    private boolean finished = false;
    /**
     * True from a successful startLocalRecord until the player confirms stopLocalRecord. Pausing,
     * releasing and reaching the end of a segment each close the recording first when it is set.
     */
    public boolean recording = false;
    /**
     * Last OSD time in epoch milliseconds, read by the OSD timer. rewind and getPlaybackTimeMillis
     * use it.
     */
    private long osdTime;
    /**
     * Written in two ways. setTimeOffset stores an absolute time in milliseconds, which
     * playAtTimeOffset compares with segment start and stop times and which the seek calls pass to
     * fromMillis. The OSD timer stores osdTime minus the segment start.
     */
    private long timeOffset;
    /**
     * A value of 1 selects the trust access token in initPlayer and skips the disk check in
     * startPlaybackOnDate; any other value uses the regular token.
     */
    private int accountType;
    /**
     * Set from the device status disk count when startPlaybackOnDate is called from the timeline,
     * and read through hasNoDisk.
     */
    public boolean noDisk = false;
    public boolean verifyCodeChanged = false;

    /**
     * The cloud bean now chosen. Its index must equal its position in cloudVideos.
     * switchCloudVideo sets it, and it is cleared when the last segment ends.
     */
    private CloudVideoBean currentCloudVideo;
    /**
     * The device file now chosen. It is compared by reference with entries of deviceRecordFiles,
     * so it must be one of that list's own objects.
     */
    private EZDeviceRecordFile currentDeviceFile;
    /**
     * Refilled in place by playCloudVideo. getCloudVideos returns this same list object, so
     * callers see later changes.
     */
    private List<CloudVideoBean> cloudVideos = new ArrayList<>();
    /**
     * Refilled by applyDeviceRecords in the order the search returned. Message 201 treats its last
     * entry as the end of the day.
     */
    private List<EZDeviceRecordFile> deviceRecordFiles = new ArrayList<>();


    /**
     * 回放速度
     */
    private EZConstants.EZPlaybackRate playbackRate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;

    /**
     * Receives the player's messages, since initPlayer passes it to setHandler, and also the
     * internal progress messages. The Handler is built without an explicit looper, so it binds to
     * the looper of the thread that creates the presenter, and every case runs there. Each case
     * catches its own exceptions and passes them to CrashHandler instead of letting them
     * propagate.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LG.d("====msg.what:" + msg.what + " msg.arg1:" + msg.arg1);
            // Read once here for the event reports in cases 205 and 206.
            String serial = getDeviceSerial();

            switch (msg.what){
                case 205:
                    try {
                        try {
                            // Reporting errors are caught on their own so they do not skip the
                            // start handling below.
                            DcVideoEvent.getPlaybackEvent(serial, "", "200", "").obtainEventDelayed();
                            YLog.info("商业智居回放", "回放成功");
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        // This runs once per successful start and only acts when setVerifyCode
                        // set verifyCodeChanged beforehand.
                        syncVerifyCode();

                        // Clearing finished here lets resumePlayback and isPlayingBack work again
                        // after a completed day has been restarted.
                        finished = false;
                        playbackStarted = true;

                        // A seek is pending after playAtTimeOffset picked a segment that contains
                        // the target time. The stream is paused, moved to seekTargetTime, then
                        // resumed. The pending seek is cleared and onPlaybackStarted runs only if
                        // all three calls succeed; otherwise the loading state set just above
                        // stays visible.
                        if (seekPending) {
                            // 设定了回放开始时点
                            view.showLoading(true);
                            if (player.pausePlayback() == true) {
                                if (player.seekPlayback(DateTimeUtil.fromMillis(seekTargetTime))) {
                                    // 恢复播放
                                    if (player.resumePlayback()) {
                                        // seek成功
                                        seekPending = false;
                                        seekTargetTime = 0;
                                        onPlaybackStarted();
                                    }
                                }
                            }
                        } else {
                            onPlaybackStarted();
                            view.showLoading(false);
                        }

                        // Sound, unless muted, and the stored rate are applied again on every
                        // start. Any new stream therefore keeps the last speed the player
                        // accepted in setPlaybackRate.
                        if (soundOpened) {
                            player.openSound();
                        }
                        player.setPlaybackRate(playbackRate);
                    } catch (Exception e) {
                        CrashHandler.getInstance().onException(e);
                    }
                    break;
                case 206:
                    try {
                        // The OSD timer stops and playing is cleared before the error is examined,
                        // so every branch below starts from a stopped state.
                        onPlaybackStopped();
                        // msg.obj may be null. Each use below checks for null, except
                        // ErrorCodeUtil.getErrorMessage, which receives the value as it is.
                        ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                        if (errorInfo != null) {
                            try {
                                DcVideoEvent.getPlaybackEvent(serial, "", String.valueOf(errorInfo.errorCode), errorInfo.toString())
                                        .obtainEventDelayed();
                                YLog.info("商业智居回放", "回放失败：" + JsonUtils.toJson(errorInfo));
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        // For codes 400035 and 400036 the playback view is hidden. For 380002
                        // cloud playback is restarted through startCloudPlayback, and the method
                        // returns early so the no-video tip is not shown. Every other error is
                        // shown as a toast.
                        if (errorInfo != null && (errorInfo.errorCode == 400035 || errorInfo.errorCode == 400036)) {
                            // Each of these two codes opens the password dialog and then falls
                            // through to showPlaybackFailed.
                            view.showPasswordErrorDialog();
                        } else if (errorInfo != null && errorInfo.errorCode == 380002) {
                            // Returning here skips showPlaybackFailed. If no cloud bean is chosen,
                            // startCloudPlayback only restarts the loading progress and returns
                            // false.
                            startCloudPlayback();
                            return true;
                        } else {
                            view.showToast(ErrorCodeUtil.getErrorMessage(errorInfo));
                        }

                        view.showPlaybackFailed();
                    } catch (Exception e) {
                        CrashHandler.getInstance().onException(e);
                    }

                    break;

                case 221:
                    try {
                        // Skipped once the day has finished, because message 201 has already
                        // stopped the stream and shown completion.
                        if (!finished) {
                            onPlaybackStopped();
                        }
                    } catch (Exception e) {
                        CrashHandler.getInstance().onException(e);
                    }
                    break;
                case 201:
                    try {
                        // At the end of a segment the OSD timer stops and any open local recording
                        // is closed before playback moves on, so a recording is closed at each
                        // segment boundary.
                        cancelProgressTimer();
                        if (recording) {
                            stopLocalRecord();
                        }
                        // Cloud: the next bean by index is played when one exists. Example: with 3
                        // beans and current index 1, playCloudVideoAt(2, true) runs; at index 2
                        // the else-if branch ends the day.
                        if(isCloud && currentCloudVideo.index < cloudVideos.size() - 1 && cloudVideos.get(currentCloudVideo.index + 1) != null) {
                            playCloudVideoAt(currentCloudVideo.index + 1,true);
                        }else if (isCloud || deviceRecordFiles.get(deviceRecordFiles.size() - 1) == currentDeviceFile) {
                            finished = true;
                            playing = false;

                            view.showPlaybackComplete();
                            player.stopPlayback();
                            currentCloudVideo = null;
                            currentDeviceFile = null;
                        } else {
                            // 播放下一段设备录像
                            for (int i = 0;i < deviceRecordFiles.size() - 1; i++) {
                                if(deviceRecordFiles.get(i) == currentDeviceFile) {
                                    playDeviceFile(deviceRecordFiles.get(i + 1));
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        CrashHandler.getInstance().onException(e);
                    }
                    break;
                // Simulated loading progress: each message adds a random step and schedules the
                // next message after a random delay of up to 2 s. The loop stops once playing is
                // true or the total reaches 100.
                case MSG_LOADING_PROGRESS:
                    try {
                        if (!playing) {
                            Message npMsg = new Message();
                            Object obj = msg.obj;
                            int progress;
                            // The first message, sent by start(), carries no obj, so progress
                            // begins at a value from 0 to 19.
                            if (obj == null) {
                                progress = random.nextInt(20);
                                view.onProgress(progress);
                                npMsg.obj = progress;
                                npMsg.what = MSG_LOADING_PROGRESS;
                            } else {
                                // Example: base 60 plus a random 0 to 29 gives 60 to 89. A total
                                // of 100 or more is shown as 99, and no further message is sent,
                                // which ends the loop.
                                int baseProgress = (Integer) obj;
                                progress = baseProgress + random.nextInt(30);
                                view.onProgress(progress >= 100 ? 99 : progress);
                                npMsg.obj = progress;
                                npMsg.what = MSG_LOADING_PROGRESS;
                            }

                            if (progress < 100) {
                                messageHandler.sendMessageDelayed(npMsg, random.nextInt(2000));
                            }
                        }
                    } catch (Exception e) {
                        CrashHandler.getInstance().onException(e);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });
    /**
     * Path of the file being recorded. startLocalRecord sets it, and stopLocalRecord reads it to
     * publish the same file.
     */
    private String recordFilePath = "";
    /**
     * Capability flags for the device. They come from the constructor, and loadCapacity replaces
     * them when initPlayer finds the field null.
     */
    private CapacityManager capacityManager;

    /**
     * Registers the presenter with the view first. It then starts the chain fetchOrgInfo, then
     * fetchUserInfo, then fetchWaterMark, which stores the user name, the phone and the watermark
     * text in SPUtil.
     */
    PlaybackPresenter(PlaybackContract.View view, CapacityManager capacityManager) {
        this.view = view;
        this.view.setPresenter(this);

        this.capacityManager = capacityManager;

        // 预先拿到组织和用户信息
        fetchOrgInfo();
    }

    @Override
    public boolean isCapturing() {
        // Answered from a capacityManager flag, not from the player's recording state.
        return capacityManager.isSetting149Enabled();
    }

    @Override
    public boolean isCloudMode() {
        return isCloud;
    }

    @Override
    public boolean hasNoDisk() {
        return noDisk;
    }

    @Override
    public Bitmap getCapturedPicture() {
        // Storage is checked first. A usable SD card with at least 10 MB free (1024 * 1024 * 10 =
        // 10,485,760 bytes) is needed; otherwise a toast is shown and null is returned.
        if (!SDCardUtil.isSDCardUseable()) {
            view.showToast(R.string.ys_remoteplayback_SDCard_disable_use);
            return null;
        }

        if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
            view.showToast(R.string.ys_remoteplayback_capture_fail_for_memory);
            return null;
        }

        return player.capturePicture();
    }

    /**
     * Before the first successful start there is nothing to resume, so a fresh cloud start is
     * attempted instead. After playback finished this does nothing. Otherwise resume runs through
     * an Observable, and onPlaybackStarted is called on AndroidSchedulers.mainThread() only if it succeeds.
     */
    @Override
    @SuppressLint("CheckResult")
    public boolean resumePlayback() {
        if (!playbackStarted) {
            return startCloudPlayback();
        }
        if (finished) {
            return false;
        }
        // A one-element array lets the callback write the result. The resume runs on a new thread
        // and its result is observed on the main thread, so when this method is called on the main
        // thread it returns before accept runs and reports the initial true.
        final boolean[] resumed = {true};
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                // player.resumePlayback runs on a newly created thread, away from the caller.
                emitter.onNext(player.resumePlayback());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        if (result) {
                            onPlaybackStarted();
                        }
                        resumed[0] = result;
                    }
                });
        return resumed[0];
    }

    @Override
    public boolean isPlayingBack() {
        // Only the device file is checked, so in cloud mode this stays false unless a device file
        // was chosen earlier.
        return currentDeviceFile != null && !finished;
    }

    @Override
    public boolean pausePlayback() {
        // An open recording is stopped before the pause, whether or not the pause then succeeds.
        if(recording){
            stopLocalRecord();
        }
        boolean paused = player.pausePlayback();
        if (paused) {
            // Only a confirmed pause stops the OSD timer, clears playing and tells the view.
            onPlaybackStopped();
        }
        return paused;
    }

    @Override
    public int getCurrentPosition() {
        // Position of the current cloud bean, or 0 when none is chosen. Device mode also returns 0
        // unless a cloud bean remains from earlier.
        return currentCloudVideo == null ? 0 : currentCloudVideo.index;
    }

    @Override
    public String getDeviceSerial() {
        return deviceSerial;
    }

    @Override
    public boolean isSoundOpened() {
        // Reads the player's stream fetch type and a capacity flag rather than soundOpened. It is
        // true only when the type is 2 and isSetting68Enabled is false.
        return player.getStreamFetchType() == 2 && !capacityManager.isSetting68Enabled();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * pausePlayback pauses the stream. Only if that succeeds is the target set 10 s (REWIND_MILLIS)
     * before the last OSD time. Example: OSD 10:00:30 → target 10:00:20. The segment is then
     * re-chosen for that target.
     */
    @Override
    public void rewind() {
        if(pausePlayback()){
            view.showLoading(true);
            long seekTime = osdTime - REWIND_MILLIS;
            setTimeOffset(seekTime);
            playAtTimeOffset(false);
        }
    }

    @Override
    public void openHelp() {
        // Opens the help screen by route path and passes the cloud flag as IS_CLOUD.
        ARouter.getInstance().build("/video/PlaybackHelpActivity").withBoolean("IS_CLOUD", isCloud).navigation();
    }

    @Override
    public boolean startCloudPlayback() {
        // 启动加载进度
        start();
        // start() above runs before this check, so the loading progress is already running when
        // the network failure is shown.
        if (!NetworkUtil.isNetworkAvailable(YsCoreSDK.getInstance().getContext())) {
            view.showLoading(false);
            view.showFailure(R.string.ys_login_failed_network_unavailable_retry, true);
            return false;
        }

        // When no cloud bean has been chosen, nothing is played and false is returned; the loading
        // state is left as it was.
        if (currentCloudVideo != null) {
            // 可开始播放
            view.showLoading(true);
            // The return value only says whether the start request was accepted. Success arrives
            // later as message 205 and failure as message 206.
            return player.startPlayback(currentCloudVideo.recordFile);
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        // Lifecycle hook that follows resumePlayback's rules, so before the first start it
        // attempts a cloud start.
        resumePlayback();
    }

    @Override
    public void onStop() {
        // Lifecycle hook; pausing also closes any local recording.
        pausePlayback();
    }

    @Override
    public long getPlaybackTimeMillis() {
        return osdTime;
    }

    @Override
    public List<CloudVideoBean> getCloudVideos() {
        return cloudVideos;
    }

    @Override
    public void release() {
        // The OSD timer is cancelled even when no player exists. Any recording is closed before
        // player.release is called.
        cancelProgressTimer();
        if (player != null) {
            if(recording){
               stopLocalRecord();
            }
            playing = false;
            player.release();
        }
    }

    @Override
    public String getDisplayName() {
        // Falls back to the serial when no display name was given.
        return TextUtils.isEmpty(displayName) ? deviceSerial : displayName;
    }

    @Override
    public void start() {
        // Sends the first progress message without obj, which starts the loading progress loop in
        // messageHandler.
        messageHandler.sendEmptyMessage(MSG_LOADING_PROGRESS);
    }

    @Override
    public boolean startDevicePlayback() {
        if (!NetworkUtil.isNetworkAvailable(YsCoreSDK.getInstance().getContext())) {
            view.showLoading(false);
            view.showFailure(R.string.ys_login_failed_network_unavailable_retry, true);
            return false;
        }

        if (currentDeviceFile != null) {
            view.showLoading(true);
            // A pending seek opens the stream directly from seekTargetTime to the file's stop
            // time. The flag is cleared at once, so the 205 handler does not seek again.
            if (seekPending) {
                seekPending = false;
                return player.startPlayback(DateTimeUtil.fromMillis(seekTargetTime), currentDeviceFile.getStopTime());
            } else {
                return player.startPlayback(currentDeviceFile);
            }
        } else {
            // Unlike startCloudPlayback, a missing device file is reported to the view as a
            // failure.
            view.showPlaybackFailed();
            return false;
        }
    }

    private void cancelProgressTimer() {
        // Does nothing when no timer exists or it is already disposed. The field is set to null so
        // later checks see no timer.
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
            progressTimer = null;
        }
    }

    private void fetchWaterMark() {
        // Requests the watermark settings and stores the enabled flag and the built text in
        // SPUtil. Nothing is stored when the response does not succeed.
        DeviceApi.getWaterMarkInfo(new YsCallback<BaseResponse<WaterMarkResponse>>() {
            @Override
            public void onNext(BaseResponse<WaterMarkResponse> response) {
                if (response.succeed()) {
                    SPUtil.put("key_water_mark_enable", response.data.enabled == 1);

                    // The text is built from the configured items in order. name and phone use
                    // values saved earlier by fetchOrgInfo and fetchUserInfo, date is today as
                    // yyyy.MM.dd, custom uses the item's value, br adds a line break, and other
                    // keys are skipped. Each item except br is prefixed by a space; for example
                    // name, br, custom with value X gives " <name>\n X".
                    StringBuilder sb = new StringBuilder();
                    List<WaterMarkResponse.ContentEntity> content = response.data.content;
                    if (content != null && content.size() > 0) {
                        for (WaterMarkResponse.ContentEntity item : content) {
                            String key = item.key;
                            if (key.equals("name")) {
                                sb.append(" ");
                                sb.append(SPUtil.getString("key_org_user_name", ""));
                            } else if (key.equals("phone")) {
                                sb.append(" ");
                                sb.append(SPUtil.getString("key_user_phone", ""));
                            } else if (key.equals("br")) {
                                sb.append("\n");
                            } else if (key.equals("date")) {
                                sb.append(" ");
                                sb.append(DateTimeUtil.formatNow("yyyy.MM.dd"));
                            } else if (key.equals("custom")) {
                                sb.append(" ");
                                sb.append(item.value);
                            }
                        }

                        String waterMarkContent = sb.toString();
                        if (waterMarkContent.contains("0.0.0")) {
                            waterMarkContent = waterMarkContent.replace("0.0.0", "");
                        }
                        // The text is saved only when content is non-empty, so an earlier saved
                        // text remains when the list is empty or null.
                        SPUtil.putString("key_water_mark_content", waterMarkContent);
                    }
                }
            }
        });
    }

    /**
     * Second step of the chain. It saves the phone and a year.month.day birth string, then
     * requests the watermark, which reads the saved phone. An exception, such as one caused by
     * null data, is printed and stops the chain at this step.
     */
    private void fetchUserInfo() {
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<UserBean> response) {
                try {
                    SPUtil.putString("key_user_phone", response.data.mobile);

                    String birthDay = response.data.birthYear + "." + response.data.birthMonth + "." + response.data.birthDay;
                    SPUtil.putString("key_usr_br", birthDay);

                    fetchWaterMark();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First step of the chain. It requests the member's organisation info for the current company,
     * saves the user name, and then fetches user info. A failure here leaves the later steps
     * unrun.
     */
    private void fetchOrgInfo() {
        // 用户和组织信息
        AppauthListRequest appauthListRequest = new AppauthListRequest();
        appauthListRequest.setCompanyId(CompanyData.get().companyId);
        OrganizationApi.getMemberOrgInfo(appauthListRequest, new YsCallback<BaseResponse<MemberOrgInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<MemberOrgInfo> response) {
                try {
                    SPUtil.putString("key_org_user_name", response.data.userName);

                    fetchUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets playing before the OSD timer starts, because each tick reads the OSD time only while
     * playing is true.
     */
    private void onPlaybackStarted() {
        playing = true;

        view.onPlaybackStarted();
        startOsdTimer();
    }

    private void startOsdTimer() {
        // Any earlier timer is cancelled so that only one timer polls at a time.
        cancelProgressTimer();

        // Ticks every second, with the first tick one second after subscribing, and delivers each
        // tick on the main thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored as soon as the subscription exists, so
                        // cancelProgressTimer can stop the timer before its first tick.
                        progressTimer = d;
                    }

                    @Override
                    public void onNext(Long second) {
                        try {
                            if (playing && player != null) {
                                Calendar calendar = player.getOSDTime();
                                // The player may not have an OSD time yet; in that case the tick
                                // is skipped.
                                if (calendar == null) {
                                    return;
                                }

                                osdTime = calendar.getTimeInMillis();
                                view.showPlaybackTime(osdTime);

                                long startTime;
                                long stopTime;
                                if (isCloud) {
                                    if (currentCloudVideo == null || currentCloudVideo.recordFile == null) {
                                        return;
                                    }
                                    if (currentCloudVideo.recordFile.getStartTime() == null || currentCloudVideo.recordFile.getStopTime() == null) {
                                        return;
                                    }
                                    startTime = currentCloudVideo.recordFile.getStartTime().getTimeInMillis();
                                    stopTime = currentCloudVideo.recordFile.getStopTime().getTimeInMillis();
                                    // Example: for a segment from 10:00:00 to 10:30:00 and OSD
                                    // 10:15:00, timeOffset is 900000 ms and the list fraction is
                                    // 900000 / 1800000 = 0.5.
                                    timeOffset = osdTime - startTime;
                                    view.updateTimeline(true, osdTime);
                                    view.scrollCloudListTo(currentCloudVideo.index, (timeOffset * 1d) / (stopTime - startTime), true, true);
                                } else {
                                    if (currentDeviceFile == null) {
                                        return;
                                    }

                                    // 检查是否已在本地文件范围内
                                    Calendar startTimeI = currentDeviceFile.getStartTime();
                                    Calendar stopTimeI = currentDeviceFile.getStopTime();
                                    if (startTimeI == null || stopTimeI == null) {
                                        return;
                                    }
                                    startTime = startTimeI.getTimeInMillis();
                                    stopTime = stopTimeI.getTimeInMillis();
                                    timeOffset = osdTime - startTime;
                                    view.updateTimeline(true, osdTime);
                                }

                                // Once the OSD time reaches the segment stop, the timer cancels
                                // itself; moving on to the next segment is left to message 201.
                                if (osdTime >= stopTime) {
                                    cancelProgressTimer();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the clock to 00:00 and shows it, then counts up once per second on the main thread
     * until stopLocalRecord disposes the timer.
     */
    private void startRecordTimer() {
        recordSeconds = 0;
        if (recordTimer != null && !recordTimer.isDisposed()) {
            recordTimer.dispose();
            recordTimer = null;
        }
        String time = String.format("%02d:%02d", 0, 0);
        view.updateRecordTimer(time);

        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        recordTimer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        recordSeconds++;
                        // Example: 125 seconds gives minute 2 and second 5, shown as "02:05".
                        // Minutes are not capped at 59.
                        int minute = recordSeconds / 60;
                        int second = recordSeconds % 60;
                        String time = String.format("%02d:%02d", minute, second);
                        view.updateRecordTimer(time);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Counterpart of onPlaybackStarted. It stops the OSD timer and clears playing, which also lets
     * a later loading progress loop run.
     */
    private void onPlaybackStopped() {
        cancelProgressTimer();
        playing = false;

        view.onPlaybackFinished();
    }

    public void loadCapacity() {
        // Replaces capacityManager asynchronously with one built from the device's support string,
        // which is read from a private EZDeviceInfo method by reflection. A null deviceInfo leaves
        // the field unchanged, and until the reply arrives the field stays null when this is
        // called from initPlayer.
        EZDataHelper.fetchDeviceInfo(deviceSerial, new YsCallback<EZDeviceInfo>() {
            @Override
            public void onNext(EZDeviceInfo deviceInfo) {
                if (deviceInfo != null) {
                    String support = (String) ReflectionUtils.invokePrivateMethod(deviceInfo, "getSupportExtShort");
                    capacityManager = CapacityManager.create(support);
                }
            }
        });
    }

    @Override
    public void setVerifyCode(String validateCode) {
        // The code is cached under deviceSerial + channelNo, the same key that initPlayer and
        // syncVerifyCode read. Example: serial AB123 and channel 1 give the key AB1231.
        ValidateCodeManager.cachePassword(deviceSerial + channelNo, validateCode);

        // The next message 205 will run syncVerifyCode. After the code is applied, playback is
        // restarted: cloud beans get the new code as their tag first, and device playback goes
        // through startDevicePlayback.
        verifyCodeChanged = true;
        // The player gets the new code before playback restarts; the validateCode field is not
        // changed here.
        player.setPlayVerifyCode(validateCode);
        if (isCloud) {
            // 播放云录像
            for (CloudVideoBean cloudVideo : cloudVideos) {
                cloudVideo.tag = validateCode;
            }

            view.showCloudVideoList(cloudVideos);
            startCloudPlayback();
        } else {
            // 播放本地录像
            startDevicePlayback();
        }
    }

    @Override
    public void openAlbum() {
        ARouter.getInstance().build("/video/AlbumActivity").navigation();
    }

    @Override
    public void toggleSound() {
        // State and view change only when the player confirms the call; a failed call leaves
        // soundOpened as it was.
        if (soundOpened) {
            if (player.closeSound()) {
                soundOpened = !soundOpened;
                view.onSoundClosed();
            }
        } else {
            if (player.openSound()) {
                soundOpened = !soundOpened;
                view.onSoundOpened();
            }
        }
    }

    @Override
    public void startLocalRecord() {

        // Returns without feedback when checkPermission(14) is false.
        if (!PermissionManager.getInstance().checkPermission(14)) {
            return;
        }

        // requireNonNull throws when no service is registered at this route, and the exception
        // leaves this method.
        boolean sweepRobotRs2 = Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class,
                "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(deviceSerial);
        if (sweepRobotRs2) {
            // For this device kind, the file goes into the capture report directory, which is
            // created when missing, with a generated name and an .mp4 extension. Otherwise
            // FileUtil supplies the full path.
            String recordFileDirForCaptureCheckReport = FileUtil.getRecordFileDirForCaptureCheckReport();
            File file = new File(recordFileDirForCaptureCheckReport);
            if (!file.exists()) {//检测目录是否存在，不存在则创建
                file.mkdirs();//文件夹不存在，创建
            }
            recordFilePath = recordFileDirForCaptureCheckReport + "/" + FileUtil.generateFileName(channelNo + "", deviceSerial) + ".mp4";
        } else {
            recordFilePath = FileUtil.getRecordFilePath(channelNo + "", deviceSerial);
        }

        // Only a successful start sets recording, starts the clock and updates the view.
        if (player.startLocalRecordWithFile(recordFilePath)) {
            recording = true;
            startRecordTimer();
            view.onStartRecord();
        }
    }

    @Override
    public Bitmap capturePicture(boolean userOperation) {
        // Storage checks run only for user-triggered captures. Other captures go straight to the
        // player, and the view receives the bitmap, which may be null, together with the flag.
        if (userOperation) {
            if (!SDCardUtil.isSDCardUseable()) {
                view.showToast(R.string.ys_remoteplayback_SDCard_disable_use);
                return null;
            }

            if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
                view.showToast(R.string.ys_remoteplayback_capture_fail_for_memory);
                return null;
            }
        }
        Bitmap bitmap = player.capturePicture();
        view.onCapturePicture(bitmap, userOperation);
        return bitmap;
    }

    @Override
    public void playAtTimeOffset(boolean playRecord) {
        try {
            view.showLoading(true);
            // A segment is picked for timeOffset in three steps: the current segment if it
            // contains the time, otherwise the first list entry that contains it, which also sets
            // a pending seek, otherwise the entry whose start is nearest. minDiff starts at
            // Integer.MAX_VALUE, about 24.8 days in milliseconds, so an entry farther away than
            // that is never chosen over index 0.
            long minDiff = Integer.MAX_VALUE;

            if (isCloud) {
                // 优先执行当前播放视频
                if (currentCloudVideo != null && currentCloudVideo.recordFile != null) {
                    if (currentCloudVideo.recordFile.getStartTime() != null && currentCloudVideo.recordFile.getStopTime() != null) {
                        if (currentCloudVideo.recordFile.getStartTime().getTimeInMillis() <= timeOffset
                                && currentCloudVideo.recordFile.getStopTime().getTimeInMillis() >= timeOffset) {
                            // The current segment is played again without a pending seek;
                            // switchCloudVideo sees the same fileId and seeks to timeOffset
                            // directly.
                            playCloudVideoAt(currentCloudVideo.index, playRecord);
                            return;
                        }
                    }
                }

                // 选取一个合适的视频
                int closedIndex = 0;
                // With an empty cloud list the loop does nothing, closedIndex stays 0, and
                // playCloudVideoAt's get(0) throws; the exception is printed there and the loading
                // state stays shown.
                for (int i = 0; i < cloudVideos.size(); i++) {
                    CloudVideoBean cloudVideo = cloudVideos.get(i);
                    EZCloudRecordFile cloudRecordFile = cloudVideo.recordFile;
                    if (cloudRecordFile == null || cloudRecordFile.getStartTime() == null || cloudRecordFile.getStopTime() == null) {
                        continue;
                    }
                    long startTime = cloudRecordFile.getStartTime().getTimeInMillis();
                    long stopTime = cloudRecordFile.getStopTime().getTimeInMillis();

                    if (startTime <= timeOffset && stopTime >= timeOffset) {
                        seekPending = true;
                        seekTargetTime = timeOffset;
                        playCloudVideoAt(i, playRecord);
                        return;
                    } else {

                        // Example: starts at 09:00 and 11:00 with a target of 10:50 give distances
                        // of 110 and 10 minutes, so index 1 is played from its start without a
                        // seek.
                        long diff = Math.abs(startTime - timeOffset);
                        if (diff < minDiff) {
                            minDiff = diff;
                            closedIndex = i;
                        }
                    }
                }

                // 播放最接近的
                playCloudVideoAt(closedIndex, playRecord);
            } else {
                // Unlike the cloud branch, an empty device list returns at once.
                if (deviceRecordFiles.size() == 0) {
                    return;
                }

                // 优先执行当前播放视频
                if (currentDeviceFile != null && currentDeviceFile.getStartTime() != null && currentDeviceFile.getStopTime() != null) {
                    if (currentDeviceFile.getStartTime().getTimeInMillis() <= timeOffset
                            && currentDeviceFile.getStopTime().getTimeInMillis() >= timeOffset) {
                        view.updateTimeline(playRecord, timeOffset);
                        // playDeviceFile sees the same file, seeks to timeOffset and resumes
                        // instead of opening a new stream.
                        playDeviceFile(currentDeviceFile);
                        return;
                    }
                }

                // 选取一个合适的视频
                int closedIndex = 0;
                for (int i = 0; i < deviceRecordFiles.size(); i++) {
                    EZDeviceRecordFile cloudVideo = deviceRecordFiles.get(i);
                    if (cloudVideo == null || cloudVideo.getStartTime() == null || cloudVideo.getStopTime() == null) {
                        continue;
                    }
                    long startTime = cloudVideo.getStartTime().getTimeInMillis();
                    long stopTime = cloudVideo.getStopTime().getTimeInMillis();

                    if (startTime <= timeOffset && stopTime >= timeOffset) {
                        seekPending = true;
                        seekTargetTime = timeOffset;
                        // The timeline moves to the target first; startDevicePlayback then
                        // consumes the pending seek and opens the stream at seekTargetTime.
                        view.updateTimeline(playRecord, timeOffset);
                        playDeviceFile(cloudVideo);
                        return;
                    } else {
                        long diff = Math.abs(startTime - timeOffset);
                        if (diff < minDiff) {
                            minDiff = diff;
                            closedIndex = i;
                        }
                    }
                }

                // 播放最接近的
                EZDeviceRecordFile cloudRecordFile = deviceRecordFiles.get(closedIndex);
                // The nearest file is played from its beginning, so the timeline is set to that
                // file's start rather than to the target.
                if (cloudRecordFile != null && cloudRecordFile.getStartTime() != null) {
                    view.updateTimeline(playRecord, cloudRecordFile.getStartTime().getTimeInMillis());
                }
                playDeviceFile(deviceRecordFiles.get(closedIndex));
            }
        } catch(Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public boolean isFullScreen() {
        return enabled;
    }

    @Override
    public void searchLocalFiles(int channelNo, String deviceSerial, Calendar startTime, Calendar endTime) {
        // A null start means today, from 00:00:00 to 23:59:59 of the current date, with
        // milliseconds kept from the current time. When a start is given, the end is used as
        // passed, even if it is null.
        if (startTime == null) {
            Date now = com.videogo.util.DateTimeUtil.getNow();
            startTime = Calendar.getInstance();
            endTime = Calendar.getInstance();

            startTime.setTime(now);
            endTime.setTime(now);
            startTime.set(Calendar.HOUR_OF_DAY, 0);
            startTime.set(Calendar.MINUTE, 0);
            startTime.set(Calendar.SECOND, 0);

            endTime.set(Calendar.HOUR_OF_DAY, 23);
            endTime.set(Calendar.MINUTE, 59);
            endTime.set(Calendar.SECOND, 59);
        }

        // Final copies are needed because the parameters may be reassigned above and the anonymous
        // subscriber reads them.
        final Calendar startCalendar = startTime;
        final Calendar endCalendar = endTime;

        YLog.logInfo("回放", "getLocalVideoDaysFromSdk", "start:" + DateTimeUtil.formatDateTimeMillis(startCalendar.getTime().getTime()) + " end:" + DateTimeUtil.formatDateTimeMillis(endCalendar.getTime().getTime()));

        Observable.create(new ObservableOnSubscribe<List<LocalVideoDay>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalVideoDay>> emitter) throws Exception {
                // The blocking device search runs on the io scheduler. It uses the presenter's
                // channelNo, while the resulting day entries are labelled with the channel number
                // passed in.
                List<EZDeviceRecordFile> records = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, PlaybackPresenter.this.channelNo, startCalendar, endCalendar);
                List<LocalVideoDay> localVideoDays = new ArrayList<>();
                for (EZDeviceRecordFile recordFile : records) {
                    try {
                        LocalVideoDay localVideoDay = new LocalVideoDay();
                        localVideoDay.channelNo = channelNo;
                        localVideoDay.deviceSerial = deviceSerial;
                        // Each record file adds one day entry, so a day with several files appears
                        // several times. A file whose start time throws is logged and skipped.
                        localVideoDay.date = new SimpleDateFormat("yyyy-MM-dd").format(recordFile.getStartTime().getTime());
                        localVideoDay.hasVideo = true;
                        localVideoDays.add(localVideoDay);
                    } catch (Exception e) {
                        YLog.logError(PlaybackPresenter.class.getSimpleName(), "getLocalVideoDays", e);
                    }
                }
                YLog.logInfo("回放", "getLocalVideoDaysFromSdk", records.size() + "条数据");
                emitter.onNext(localVideoDays);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<List<LocalVideoDay>>() {
                    @Override
                    public void onNext(List<LocalVideoDay> result) {
                        // Delivered on the main thread because of observeOn above.
                        view.showLocalVideoDays(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YLog.e("回放", "getLocalVideoDaysFromSdk", "失败:" + Log.getStackTraceString(e));
                        ErrorDealer.toastError(e);
                    }
                });
    }

    @Override
    public void setFullScreen(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void updateCameraInfo(String validateCode, String displayName) {
        // Unlike initPlayer, the given code is used even when a different code is cached. An empty
        // code is stored in the field but leaves the player's code unchanged.
        this.validateCode = validateCode;
        this.displayName = displayName;
        if (!TextUtils.isEmpty(this.validateCode)) {
            player.setPlayVerifyCode(this.validateCode);
        }
    }

    /**
     * Wraps each cloud file in a bean of type 2 tagged with the code. index is not set here;
     * playCloudVideo assigns it. A null or empty input gives an empty list.
     */
    private static List<CloudVideoBean> buildCloudVideos(List<EZCloudRecordFile> cloudVideos, String deviceSerial, String validateCode) {
        List<CloudVideoBean> cloudVideos1 = new ArrayList<>();
        if (cloudVideos != null && cloudVideos.size() > 0) {
            for (EZCloudRecordFile cloudVideo : cloudVideos) {
                CloudVideoBean bean = new CloudVideoBean();
                bean.type = 2;
                bean.recordFile = cloudVideo;
                bean.tag = validateCode;
                cloudVideos1.add(bean);
            }
        }
        return cloudVideos1;
    }

    /**
     * The flag is cleared first, so this runs at most once per setVerifyCode call. If the
     * stored code differs from the code cached for deviceSerial + channelNo, the cached one is
     * adopted and sent through DeviceApi.modifyValidateCode; the response is ignored.
     */
    private void syncVerifyCode() {

        if (verifyCodeChanged) {
            verifyCodeChanged = false;
            String oldVerifyCode = ValidateCodeManager.getPassword(deviceSerial + channelNo);
            // Nothing is sent when no code is stored yet or when the stored and cached codes
            // already match.
            if (!TextUtils.isEmpty(validateCode) && !TextUtils.equals(validateCode, oldVerifyCode)) {
                validateCode = oldVerifyCode;

                DeviceApi.modifyValidateCode(deviceSerial, channelNo, validateCode, new YsCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
            }
        }
    }

    @Override
    public void startPlaybackAt(final String deviceSerial, final int channelNo, long alarmTimeMills) {
        // Searches for cloud video around an alarm time and sets the mode from the reply. A
        // non-empty list switches to cloud playback; an error or an empty list switches to device
        // mode and shows the alarm's date.
        view.showProgressBar(true);
        // alarmTime is also used by both fallbacks, which show the alarm's date in device mode.
        final Calendar alarmTime = DateTimeUtil.fromMillis(alarmTimeMills);
        EZDataHelper.queryCloudVideos(view.getActivity(), deviceSerial, channelNo, alarmTime, validateCode, new YsCallback<List<CloudVideoBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                view.showProgressBar(false);
                isCloud = false;
                view.setControlsEnabled(isCloud);
                view.showSelectedDate(alarmTime, true);
            }

            @Override
            public void onNext(List<CloudVideoBean> cloudVideos) {
                view.showProgressBar(false);
                if (cloudVideos != null && cloudVideos.size() > 0) {
                    CloudVideoBean closestCloudVideoBean = null;
                    // Picks the first segment that contains the alarm, otherwise the segment whose
                    // stop is nearest to it. Example: an alarm at 10:05 with segments ending at
                    // 09:58 and 10:20 gives distances of 7 and 15 minutes, so the first segment is
                    // chosen.
                    long smallestDiff = Integer.MAX_VALUE;
                    for (CloudVideoBean cloudVideo : cloudVideos) {
                        if (cloudVideo == null) continue;
                        try {
                            if (cloudVideo.recordFile != null && cloudVideo.recordFile.getStartTime() != null && cloudVideo.recordFile.getStopTime() != null) {
                                long startTime = cloudVideo.recordFile.getStartTime().getTimeInMillis();
                                long stopTime = cloudVideo.recordFile.getStopTime().getTimeInMillis();
                                if (startTime <= alarmTimeMills && stopTime >= alarmTimeMills) {
                                    closestCloudVideoBean = cloudVideo;
                                    break;
                                } else {
                                    // 找最接近event end time
                                    long diff = Math.abs(stopTime - alarmTimeMills);
                                    if (diff < smallestDiff) {
                                        closestCloudVideoBean = cloudVideo;
                                        smallestDiff = diff;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // isCloud is assigned inside the call. The view receives the whole list and
                    // the chosen bean, which is null when no bean had both times.
                    view.setControlsEnabled(isCloud = true);
                    view.showCloudPlayback(cloudVideos, closestCloudVideoBean, 0L, 1);
                } else {
                    view.setControlsEnabled(isCloud = false);
                    view.showSelectedDate(alarmTime, true);
                }
            }
        });
    }

    @Override
    public void initPlayer(String deviceSerial, int channelNo, boolean isCloud, String validateCode, String displayName, int accountType) {
        // Stores the identity and mode, makes sure the SDK instance exists, sets the access token,
        // creates the player bound to messageHandler and applies the play code.
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.isCloud = isCloud;
        this.displayName = displayName;
        this.accountType = accountType;

        try {
            // Locking on the class keeps two presenters from initialising the SDK at the same
            // time. If the instance is still missing after the first attempt, the core SDK is set
            // up again from the activity's application.
            synchronized (PlaybackPresenter.class) {
                if (EZOpenSDK.getInstance() == null) {
                    YsCoreSDK.getInstance().initEZOpenSDK();
                }
                if (EZOpenSDK.getInstance() == null) {
                    Activity activity = view.getActivity();
                    if (activity != null) {
                        // 重新初始化一次
                        YsCoreSDK.getInstance().init(activity.getApplication());
                        YsCoreSDK.getInstance().initEZOpenSDK();
                    }
                }
            }
            if (accountType == 1) {
                EZOpenSDK.getInstance().setAccessToken(HttpCache.getInstance().getTrustAccessToken());
            } else {
                EZOpenSDK.getInstance().setAccessToken(HttpCache.getInstance().getEzAccessToken());
            }

            player = EZOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
            // All of this player's messages are delivered into messageHandler from this point on.
            player.setHandler(messageHandler);

            // A code cached for serial + channel overrides the one passed in, so a code entered
            // earlier in setVerifyCode survives a new session.
            String cached = ValidateCodeManager.getPassword(deviceSerial + channelNo);
            if (cached != null) {
                this.validateCode = cached;
            } else {
                this.validateCode = validateCode;
            }
            if (!TextUtils.isEmpty(this.validateCode)) {
                player.setPlayVerifyCode(this.validateCode);
            }

            // Capability flags are fetched only when none were passed to the constructor.
            if (this.capacityManager == null) {
                loadCapacity();
            }

        } catch (Exception e) {
            // Any exception is only printed, so player may stay null after a failure here.
            e.printStackTrace();
        }
    }

    @Override
    public Date playPreviousDay(Date currentTime, long selectedDate, int streamFetchType) {
        // A null time returns null and changes nothing. For type 2 the day is reloaded through
        // downloadRecordFile; other types go through selectDate with toPlay false.
        if (currentTime == null) {
            return null;
        }

        // One day is 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int, so the product
        // does not overflow.
        Date playbackTime = new Date(currentTime.getTime() - 1000 * 60 * 60 * 24);
        if (streamFetchType == 2) {
            downloadRecordFile(playbackTime, selectedDate, deviceSerial, channelNo, false);
        } else {
            selectDate(playbackTime, false);
        }

        return playbackTime;
    }

    /**
     * UI and state change only when the player confirms the local recording stopped; otherwise
     * recording stays true. recordFilePath must still hold the path written by startLocalRecord,
     * because the saved file is looked up by it here.
     */
    @Override
    public void stopLocalRecord() {
        if (player.stopLocalRecord()) {
            recording = false;
            view.onStopRecord();
            // 扫地机器人单独处理
            boolean sweepRobotRs2 = Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class,
                    "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(deviceSerial);

            // This repeats startLocalRecord's sweeping robot check, so the file is handled the
            // same way it was written.
            if (sweepRobotRs2) {
                // 延迟2秒保存到相册
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.saveVideoToAlbum(YsCoreSDK.getInstance().getContext(), recordFilePath);
                    }
                }, 2000);
            } else {
                //广播更新媒体库
                YsCoreSDK.getInstance().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + recordFilePath)));
            }

            // The record clock is disposed only after a confirmed stop, so it keeps counting while
            // recording stays true.
            if (recordTimer != null && !recordTimer.isDisposed()) {
                recordTimer.dispose();
                recordTimer = null;
            }
        }
    }

    @Override
    public void getLocalVideoDays(int channelNo, String deviceSerial, Calendar startTime, Calendar endTime) {
        // Formats the range as yyyy-MM-dd, leaving a null end as null, and asks the server for
        // days with device video using the presenter's channelNo. Errors, unsuccessful replies and
        // null data leave the view unchanged.
        String startTimeDesc = null;
        String endTimeDesc = null;

        if (startTime != null) {
            startTimeDesc = EZDateFormat.format("yyyy-MM-dd", startTime);
        }
        if (endTime != null) {
            endTimeDesc = EZDateFormat.format("yyyy-MM-dd", endTime);
        }
        OpenSdkApi.getLocalVideoDays(this.channelNo, deviceSerial, startTimeDesc, endTimeDesc, new YsCallback<BaseResponse<List<LocalVideoDay>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<List<LocalVideoDay>> response) {
                if (response.succeed() && response.data != null) {
                    view.showLocalVideoDays(response.data);
                }
            }
        });
    }

    @Override
    public int getChannelNo() {
        return channelNo;
    }

    @Override
    public void setSurfaceView(SurfaceView view) {
        // Attaches the player to the holder when the surface is created and detaches it when the
        // surface is destroyed, so player must exist before the surface is created.
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                player.setSurfaceHold(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                player.setSurfaceHold(null);
            }
        });
    }

    @Override
    public void setTextureView(TextureView textureView) {
        // Each available or updated texture is passed to the player, a size change refreshes
        // playback, and destruction detaches the player. Returning false tells TextureView not to
        // release the SurfaceTexture itself.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@androidx.annotation.NonNull SurfaceTexture surface, int width, int height) {
                player.setSurfaceEx(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@androidx.annotation.NonNull SurfaceTexture surface, int width, int height) {
                player.refreshPlay();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@androidx.annotation.NonNull SurfaceTexture surface) {
                player.setSurfaceEx(null);
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@androidx.annotation.NonNull SurfaceTexture surface) {
                player.setSurfaceEx(surface);
            }
        });
    }

    /**
     * This only stores the target. Playback moves when playAtTimeOffset, playCloudVideoAt or one of the
     * switch methods next reads timeOffset.
     */
    @Override
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public boolean isPortrait() {
        // A missing activity counts as portrait, and so does any orientation other than landscape.
        Activity activity = view.getActivity();
        return activity == null || activity.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 设置画面缩放后的显示区域
     */
    @Override
    public void setDisplayRegion(float rate, RectF originRect, RectF currentRect) {
        try {
            // A scale of exactly 1 turns region display off. Otherwise both rectangles are copied
            // into CustomRect values for the player.
            if (rate == 1) {
                player.setDisplayRegion(false, null, null);
            } else {
                CustomRect originRect_ = new CustomRect();
                originRect_.setValue(originRect.left, originRect.top, originRect.right, originRect.bottom);

                CustomRect currentRect_ = new CustomRect();
                currentRect_.setValue(currentRect.left, currentRect.top, currentRect.right, currentRect.bottom);
                player.setDisplayRegion(true, originRect_, currentRect_);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playCloudVideoAt(int position, boolean playRecord) {
        view.showLoading(true);
        try {
            // For the current index the timeline jumps to timeOffset. For another index the list
            // selects and scrolls to it and the timeline shows that segment's start.
            // switchCloudVideo then chooses between seeking and a new stream. An index outside the
            // list throws, and the exception is printed.
            if (currentCloudVideo != null && currentCloudVideo.index == position) {
                view.updateTimeline(playRecord, timeOffset);
            } else {
                view.setSelectedPosition(position);
                view.scrollCloudListTo(position, -1, playRecord, true);
                if (cloudVideos != null && cloudVideos.get(position) != null && cloudVideos.get(position).recordFile != null && cloudVideos.get(position).recordFile.getStartTime() != null) {
                    view.updateTimeline(playRecord, cloudVideos.get(position).recordFile.getStartTime().getTimeInMillis());
                }
            }
            switchCloudVideo(cloudVideos.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the new bean holds the current file, the stream is not restarted; it is
     * seeked to timeOffset and resumed. A different bean starts a new cloud stream. An empty list
     * stops playback and resets the controls instead.
     */
    private void switchCloudVideo(CloudVideoBean cloudVideo) {
        if (cloudVideo != null && currentCloudVideo != null && TextUtils.equals(currentCloudVideo.recordFile.getFileId(), cloudVideo.recordFile.getFileId())) {
            // 同一个视频，直接重新拉流
            currentCloudVideo = cloudVideo;
            player.seekPlayback(DateTimeUtil.fromMillis(timeOffset));
            resumePlayback();
        } else {
            // 不同视频，开始播放
            currentCloudVideo = cloudVideo;
            if(cloudVideos.size() > 0) {
                startCloudPlayback();
            }else {
                onPlaybackStopped();
                view.showLoading(false);
                view.showProgressBar(false);
                view.showEmptyState(true);
            }
        }
    }

    /**
     * Each incoming bean's index is rewritten to its position. The end-of-segment handler and
     * playCloudVideoAt rely on index and list position matching. Every bean must carry a non-null
     * recordFile, because the fileId match below reads it.
     */
    @Override
    public void playCloudVideo(List<CloudVideoBean> cloudVideos, CloudVideoBean cloudVideo, boolean toPlay) {
        this.cloudVideos.clear();
        if (cloudVideos != null) {
            int size = cloudVideos.size();
            for(int i = 0;i < size;i ++){
                cloudVideos.get(i).index = i;
                this.cloudVideos.add(cloudVideos.get(i));
            }
        }

        // With a requested bean, the list is shown at the entry with the same fileId and that bean
        // is played, with its index rewritten to match. If no fileId matches, the bean keeps its
        // old index and is still played.
        if ((cloudVideo != null) && (this.cloudVideos.size() > 0)) {
            view.showEmptyState(false);
            for (int i = 0; i < this.cloudVideos.size(); i++) {
                if (TextUtils.equals(this.cloudVideos.get(i).recordFile.getFileId(), cloudVideo.recordFile.getFileId())) {
                    cloudVideo.index = i;
                    view.showVideoList(this.cloudVideos, i);
                    view.scrollCloudListTo(i, -1, false, true);
                    break;
                }
            }

            switchCloudVideo(cloudVideo);
        } else if (this.cloudVideos.size() > 0) {
            view.showEmptyState(false);
            // Without a requested bean, toPlay picks the last entry and the default picks the
            // first.
            if (toPlay) {
                cloudVideo = this.cloudVideos.get(this.cloudVideos.size() - 1);
                view.showVideoList(this.cloudVideos, this.cloudVideos.size() - 1);
                view.scrollCloudListTo(this.cloudVideos.size() - 1, -1, false, true);
            } else {
                cloudVideo = this.cloudVideos.get(0);
                view.showVideoList(this.cloudVideos, 0);
                view.scrollCloudListTo(0, -1, false, true);
            }
            switchCloudVideo(cloudVideo);
        } else {
            // An empty list passes null to switchCloudVideo, which stops playback and shows the
            // empty state.
            switchCloudVideo(null);
        }
        view.showProgressBar(false);
    }

    @Override
    public void queryPlaybackOnDate(Calendar startTime, boolean toPlay, boolean forceUpdateStart) {
        // Searches the device's record files for the whole day of startTime and passes them to
        // applyDeviceRecords. On error an empty result is applied and the empty state is shown.
        // The dialog and progress bar are closed on both paths.
        view.showWaitingDialog(null);
        view.showProgressBar(true);

        Calendar startOfDay = DateTimeUtil.getStartOfDayCalendar(startTime.getTime());
        Calendar endOfDay = DateTimeUtil.getEndOfDayCalendar(startTime.getTime());
        // 按时间段查询录像文件
        EZDataHelper.searchDeviceRecordFiles(deviceSerial, channelNo, startOfDay, endOfDay, new YsCallback<List<EZDeviceRecordFile>>() {
            @Override
            public void onNext(List<EZDeviceRecordFile> result) {
                applyDeviceRecords(result, toPlay, forceUpdateStart, startTime);

                view.dismissWaitingDialog();
                view.showProgressBar(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgressBar(false);
                applyDeviceRecords(null, toPlay, forceUpdateStart, startTime);
                view.showEmptyState(true);
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void startPlaybackOnDate(Calendar calendar, boolean fromTimeline) {
        // accountType 1 queries at once. Other accounts check storage first when the call comes
        // from the timeline, and a disk count of 0 sets noDisk and shows the no-storage tip
        // instead of querying.
        if(accountType == 1) {
            queryPlaybackOnDate(calendar,true,fromTimeline);
        }else {
            view.showWaitingDialog(null);
            // 查询设备状态信息, 是否有SD卡
            if (fromTimeline) {
                OpenSdkApi.getDeviceStatus(deviceSerial, channelNo, new YsCallback<OpenSdkDeviceStatusResponse>() {
                    @Override
                    public void onNext(OpenSdkDeviceStatusResponse response) {
                        if (response.succeed() && response.data != null) {
                            if (response.data.diskNum > 0) {
                                noDisk = false;
                                queryPlaybackOnDate(calendar,true,fromTimeline);
                            } else {
                                view.dismissWaitingDialog();
                                noDisk = true;
                                view.showNoStorageTip();
                                view.showProgressBar(false);
                            }
                            return;
                        }
                        // A successful reply with null data reaches neither branch, so the waiting
                        // dialog stays open.
                        if (!response.succeed()) {
                            view.showToast(response.msg);
                            view.showProgressBar(false);
                            view.dismissWaitingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorDealer.toastError(e);
                        view.dismissWaitingDialog();
                        view.showFailure(R.string.ys_remoteplayback_fail, true);
                        view.showProgressBar(false);
                    }
                });
            } else {
                queryPlaybackOnDate(calendar,true,fromTimeline);
            }
        }
    }

    @Override
    public void downloadRecordFile(Date date, long displayDateTime, String deviceSerial, int channelNo, boolean forceUpdateStart) {
        // The current stream is stopped first in both modes. In cloud mode the day's cloud files
        // are searched on io with displayDateTime as the last argument, wrapped into beans and
        // played. Device mode delegates to queryPlaybackOnDate.
        player.stopPlayback();

        if (isCloud) {
            view.showWaitingDialog(null);
            view.showProgressBar(true);
            final Calendar startOfDay = DateTimeUtil.getStartOfDayCalendar(date);
            final Calendar endOfDay = DateTimeUtil.getEndOfDayCalendar(date);
            Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<CloudVideoBean>> emitter) throws Exception {
                    List<EZCloudRecordFile> cloudVideos = EZOpenSDK.getInstance().searchRecordFileFromSDKCloud(deviceSerial,
                            PlaybackPresenter.this.channelNo, startOfDay, endOfDay, String.valueOf(displayDateTime));
                    emitter.onNext(buildCloudVideos(cloudVideos, deviceSerial, validateCode));
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YsCallback<List<CloudVideoBean>>() {
                        @Override
                        public void onNext(List<CloudVideoBean> cloudVideos) {
                            try {
                                CloudVideoBean found = null;
                                // A starting bean is chosen only when forceUpdateStart is set: the
                                // first bean containing the date, otherwise the one whose stop is
                                // nearest. In other cases playCloudVideo receives null and starts
                                // from the first entry.
                                if (forceUpdateStart && cloudVideos != null && cloudVideos.size() > 0) {
                                    long startTime = date.getTime();
                                    long minDiff = Integer.MAX_VALUE;
                                    int minIndex = 0;
                                    for (int i = 0; i < cloudVideos.size(); i++) {
                                        CloudVideoBean cloudVideo = cloudVideos.get(i);
                                        EZCloudRecordFile cloudRecordFile = cloudVideo.recordFile;
                                        if (cloudRecordFile == null || cloudRecordFile.getStartTime() == null || cloudRecordFile.getStopTime() == null) {
                                            continue;
                                        }
                                        long runStartTime = cloudRecordFile.getStartTime().getTimeInMillis();
                                        long runStopTime = cloudRecordFile.getStopTime().getTimeInMillis();
                                        if (runStartTime <= startTime && runStopTime >= startTime) {
                                            minIndex = i;
                                            break;
                                        } else {
                                            long diff = Math.abs(runStopTime - startTime);
                                            if (diff < minDiff) {
                                                minDiff = diff;
                                                minIndex = i;
                                            }
                                        }
                                    }

                                    found = cloudVideos.get(minIndex);
                                }
                                playCloudVideo(cloudVideos, found, false);
                                view.dismissWaitingDialog();
                                view.showProgressBar(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            queryPlaybackOnDate(DateTimeUtil.toCalendar(date), false, false);
        }
    }

    @Override
    public void selectDate(final Date date, final boolean toPlay) {
        // Works like downloadRecordFile, except the cloud list comes from
        // EZDataHelper.queryCloudVideos for that day and a starting bean is chosen only when
        // toPlay is true. On error an empty list is played and the empty state is shown.
        player.stopPlayback();
        if (isCloud) {
            view.showWaitingDialog(null);
            view.showProgressBar(true);
            Calendar day = DateTimeUtil.toCalendar(date);
            EZDataHelper.queryCloudVideos(view.getActivity(), deviceSerial, channelNo, day, validateCode, new YsCallback<List<CloudVideoBean>>() {
                @Override
                public void onNext(List<CloudVideoBean> cloudVideos) {
                    try {
                        CloudVideoBean candidate = null;
                        if (toPlay && cloudVideos != null && cloudVideos.size() > 0) {
                            long startTime = date.getTime();
                            long minDiff = Integer.MAX_VALUE;
                            int minIndex = 0;
                            // Example: a date at 14:00 with segments 12:00 to 13:00 and 15:00 to
                            // 16:00 gives stop distances of 1 h and 2 h, so the first segment is
                            // chosen.
                            for (int i = 0; i < cloudVideos.size(); i++) {
                                CloudVideoBean cloudVideo = cloudVideos.get(i);
                                EZCloudRecordFile cloudRecordFile = cloudVideo.recordFile;
                                if (cloudRecordFile == null || cloudRecordFile.getStartTime() == null || cloudRecordFile.getStopTime() == null) {
                                    continue;
                                }

                                long runStartTime = cloudRecordFile.getStartTime().getTimeInMillis();
                                long runStopTime = cloudRecordFile.getStopTime().getTimeInMillis();
                                if (runStartTime <= startTime && runStopTime >= startTime) {
                                    minIndex = i;
                                    break;
                                } else {
                                    long diff = Math.abs(runStopTime - startTime);
                                    if (diff < minDiff) {
                                        minDiff = diff;
                                        minIndex = i;
                                    }
                                }
                            }

                            candidate = cloudVideos.get(minIndex);
                        }
                        playCloudVideo(cloudVideos, candidate, false);
                        view.dismissWaitingDialog();
                        view.showProgressBar(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    view.showProgressBar(false);
                    view.dismissWaitingDialog();
                    playCloudVideo(null, null, false);
                    view.showEmptyState(true);
                }
            });
        } else {
            queryPlaybackOnDate(DateTimeUtil.toCalendar(date), false, false);
        }
    }

    @Override
    public Date playNextDay(Date currentTime, long selectedDate, int streamFetchType) {
        // Unlike playPreviousDay there is no null check, and types 2 and 3 both reload through
        // downloadRecordFile.
        Date playbackTime = new Date(currentTime.getTime() + 1000 * 60 * 60 * 24);
        if (streamFetchType == 2 || streamFetchType == 3) {
            downloadRecordFile(playbackTime, selectedDate, deviceSerial, channelNo, false);
        } else {
            selectDate(playbackTime, false);
        }
        return playbackTime;
    }

    /**
     * 播放设备录像文件
     */
    private void playDeviceFile(EZDeviceRecordFile cloudVideo) {
        // Files are compared by reference. The same file is seeked to timeOffset and resumed, and
        // seekPending is left as it was. A different file becomes current, and startDevicePlayback
        // opens it and consumes any pending seek.
        if (currentDeviceFile != null && currentDeviceFile == cloudVideo) {
            // 同一个视频，直接重新拉流
            player.seekPlayback(DateTimeUtil.fromMillis(timeOffset));
            resumePlayback();
        } else {
            // 不同视频，开始播放
            currentDeviceFile = cloudVideo;
            startDevicePlayback();
        }
    }

    /**
     * Replaces deviceRecordFiles with the search result, clamps the first start and the last stop
     * to the searched day, picks currentDeviceFile and starts device playback. The clamping
     * changes the SDK file objects themselves.
     */
    private void applyDeviceRecords(List<EZDeviceRecordFile> cloudVideos, boolean toPlay, boolean forceUpdateStart, Calendar timeline) {
        try {
            deviceRecordFiles.clear();
            if (cloudVideos != null) {
                deviceRecordFiles.addAll(cloudVideos);
            }
            if (deviceRecordFiles.size() > 0) {
                // 修正起始时间
                if (!DateTimeUtil.isSameDay(timeline, deviceRecordFiles.get(0).getStartTime())) {
                    // Example: a first file that starts at 23:50 on the previous day is reset to
                    // 00:00 of the timeline day, and a last file that ends after midnight is cut
                    // at the end of the day.
                    deviceRecordFiles.get(0).setStartTime(DateTimeUtil.getStartOfDayCalendar(timeline.getTime()));
                }
                if (!DateTimeUtil.isSameDay(timeline, deviceRecordFiles.get(deviceRecordFiles.size() - 1).getStopTime())) {
                    deviceRecordFiles.get(deviceRecordFiles.size() - 1).setStopTime(DateTimeUtil.getEndOfDayCalendar(timeline.getTime()));
                }

                view.showRecordFiles(deviceRecordFiles);
                view.showEmptyState(false);

                // forceUpdateStart picks the file containing the timeline time, otherwise the file
                // whose stop is nearest. A file without a start or stop time throws here, and the
                // catch below prints the exception.
                if (forceUpdateStart) {

                    long startTime = timeline.getTimeInMillis();
                    long minDiff = Integer.MAX_VALUE;
                    for (EZDeviceRecordFile recordFile : cloudVideos) {
                        long runStartTime = recordFile.getStartTime().getTimeInMillis();
                        long runStopTime = recordFile.getStopTime().getTimeInMillis();
                        if (runStartTime <= startTime && runStopTime >= startTime) {
                            currentDeviceFile = recordFile;
                            break;
                        } else {
                            // 找最接近视频

                            long diff = Math.abs(runStopTime - startTime);
                            if (diff < minDiff) {
                                currentDeviceFile = recordFile;
                                minDiff = diff;
                            }
                        }
                    }

                    if (currentDeviceFile == null && toPlay) {
                        currentDeviceFile = this.deviceRecordFiles.get(this.deviceRecordFiles.size() - 1);
                    } else if (currentDeviceFile == null) {
                        currentDeviceFile = this.deviceRecordFiles.get(0);
                    }
                } else {
                    // Otherwise toPlay starts from the last file of the day and the default starts
                    // from the first.
                    if (toPlay) {
                        currentDeviceFile = this.deviceRecordFiles.get(this.deviceRecordFiles.size() - 1);
                    } else {
                        currentDeviceFile = this.deviceRecordFiles.get(0);
                    }
                }
                if (currentDeviceFile != null && currentDeviceFile.getStartTime() != null) {
                    view.updateTimeline(false, currentDeviceFile.getStartTime().getTimeInMillis());
                }

                // 开始拉流
                startDevicePlayback();
            } else {
                // An empty result clears the current file, so message 201 and isPlayingBack see no
                // file.
                view.showEmptyState(true);
                view.showRecordFiles(deviceRecordFiles);
                currentDeviceFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryCloudBackupDates(int channelNo, String deviceSerial, Calendar startTime, Calendar endTime) {
        // Requests the cloud backup days for startTime's month, formatted as yyyyMM. Each returned
        // day string becomes a LocalVideoDay with hasVideo set.
        String month = null;
        if (startTime != null) {
            month = EZDateFormat.format("yyyyMM", startTime);
        }
        if (endTime != null) {
            EZDateFormat.format("yyyy-MM-dd", endTime);
        }
        UserApi.queryCloudBackupDate(deviceSerial, channelNo, month, new YsCallback<YsNewBaseResponse<List<String>>>() {
            @Override
            public void onNext(YsNewBaseResponse<List<String>> result) {
                // A reply without code 200, or one with no days, changes nothing. data must be
                // non-null when the code is 200, because isEmpty is called on it.
                if (result != null && result.meta.code == 200 && !result.data.isEmpty()) {
                    List<LocalVideoDay> localVideoDays = new ArrayList<>();
                    for (String day : result.data) {
                        LocalVideoDay localVideoDay = new LocalVideoDay();
                        localVideoDay.channelNo = channelNo;
                        localVideoDay.date = day;
                        localVideoDay.deviceSerial = deviceSerial;
                        localVideoDay.hasVideo = true;
                        localVideoDays.add(localVideoDay);
                    }
                    view.showLocalVideoDays(localVideoDays);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void setPlaybackRate(final EZConstants.EZPlaybackRate rate) {
        // new Handler() needs a looper on the calling thread. The rate change runs on a later pass
        // of that looper, not before this method returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean ret = player.setPlaybackRate(rate);
                if (ret) {
                    playbackRate = rate;
                }
                LogUtil.d("PlaybackPresenter", "设置回放速度是否成功:" + ret);
            }
        });
    }


    @Override
    public void getCloudsVideoDays(final int channelNo, String deviceSerial) {
        // Shows the days with cloud video for the given channel and serial. Errors are shown as a
        // toast; unsuccessful replies or null data leave the view unchanged.
        OpenSdkApi.getCloudsVideoDays(channelNo, deviceSerial, new YsCallback<BaseResponse<List<CloudsVideoDay>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<List<CloudsVideoDay>> response) {
                if (response.succeed() && response.data != null) {
                    view.setCloudsVideoDays(response.data);
                }
            }
        });
    }

    @Override
    public PlaybackPlayerManager getPlayerManager() {
        // The presenter itself implements PlaybackPlayerManager, so the same object is returned.
        return this;
    }

}
