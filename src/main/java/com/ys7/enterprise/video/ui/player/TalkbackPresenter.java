/*
 * Runs the live-view and voice-talk screen for one camera at a time, sitting between the view
 * contract and the EZOpenSDK players. updateDeviceInfo feeds a DeviceBean into initPlayer, which
 * releases any earlier players, builds a new PlayerDataHolder and a new live EZPlayer, and picks
 * the verify code. Play, stop, failure and talk results from both players arrive as messages on
 * one shared Handler. That handler updates the status flags in dataHolder, drives a staged fake
 * progress bar, starts the per-second stream-flow timer and tells the view. Cloud storage status,
 * PTZ moves, quality changes and camera activation run as RxJava or YsCallback requests whose
 * results come back on the main thread. Most public methods read dataHolder or player without a
 * null check, so they expect updateDeviceInfo to have run first with a non-null bean.
 */
package com.ys7.enterprise.video.ui.player;

import android.graphics.Bitmap;
import android.graphics.RectF;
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
import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.VerifyCodeSetEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.ActivateCameraRequest;
import com.ys7.enterprise.http.request.app.DeviceReq;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.ActiveDeviceLimitRemainBean;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.video.application.ValidateCodeManager;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoDataHolder;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.util.ErrorCodeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Only some getters (isVoiceTalking, isPrivacyOn, isLocalRecording, canSwipe, getVideoLevel,
 * getVideoQualityList, isFullDuplex) and queryCloudStorage guard against a null dataHolder. Every
 * other entry point assumes a device has already been loaded.
 */
public class TalkbackPresenter implements TalkbackContract.Presenter {
    private TalkbackContract.View view;
    /**
     * Per-device state shared by every method and callback here. It is null until the first
     * initPlayer, which then replaces it with a new instance, so each flag (recording,
     * voiceTalkOpen, ptzBusy, verifyCodeRetried and so on) starts at its default whenever the
     * device changes.
     */
    private PlayerDataHolder dataHolder;
    /**
     * Gives the zoom factor exactly one decimal and at least one integer digit. For example, 2
     * formats as "2.0" and 1.5 as "1.5", and zoomPlayerRegion then adds "X".
     */
    private DecimalFormat scaleFormat = new DecimalFormat("##0.0");
    /**
     * Live-view player. It handles real play, sound, local recording, frame capture, stream flow
     * and zoom region. Methods that call it need initPlayer to have created it.
     */
    private EZPlayer player;
    /**
     * Separate player used only for voice talk. initTalkPlayer creates it lazily, and initPlayer
     * and release release it.
     */
    private EZPlayer talkPlayer;
    /**
     * Used only to jitter the staged progress values shown in the handler.
     */
    private SecureRandom random = new SecureRandom();
    /**
     * Portrait flag kept by setPortraitMode and read by isPortraitMode and resetControls, which
     * uses it to pick the vertical or the horizontal PTZ panel to hide.
     */
    private boolean verticalPtz = true;
    /**
     * Disposable of the recording clock. It is kept so that a new start or a successful
     * stopLocalRecord can dispose it.
     */
    private Disposable recordTimer;
    private Disposable countDownTimer;
    /**
     * Disposable of the once-per-second stream-flow poll, disposed by stopStreamFlowTimer.
     */
    private Disposable streamFlowTimer;
    /**
     * Both players register this handler through setHandler, and startRealPlay posts its own
     * delayed progress messages to it. Every case returns true, so each message counts as handled,
     * including codes not listed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            LG.d("msg.what:" + message.what + " msg.arg1:" + message.arg1);
            // The cast happens only when obj really is an ErrorInfo. Otherwise errorInfo is null,
            // which the 103 retry check tests before it reads errorCode.
            ErrorInfo errorInfo = message.obj instanceof ErrorInfo ? (ErrorInfo) message.obj : null;
            if (errorInfo != null) {
                Logger.d(JSONUtil.toJson(errorInfo));
            }
            switch (message.what) {
                case 100:
                    // Staged loading progress started by startRealPlay at 10. Message 100 comes
                    // after 0.5 s and shows 20–29, 125 at about 1.0 s shows 40–49, 126 at about
                    // 1.6 s shows 60–69, and 127 at about 2.3 s shows 80–99.
                    updateProgress(random.nextInt(10) + 20);
                    handler.sendEmptyMessageDelayed(125, 500);
                    break;
                case 125: {
                    updateProgress(random.nextInt(10) + 40);
                    handler.sendEmptyMessageDelayed(126, 600);
                    break;
                }
                case 126: {
                    updateProgress(random.nextInt(10) + 60);
                    handler.sendEmptyMessageDelayed(127, 700);
                    break;
                }
                case 127: {
                    updateProgress(random.nextInt(20) + 80);
                    break;
                }
                // Success path for real play. Any pending staged progress is removed first, so a
                // late 125–127 message cannot pull the bar back below the final value.
                case 102:
                    cancelProgress();
                    // updateProgress caps at 99, so this call shows 99, not 100.
                    updateProgress(100);
                    // onStop reads this status to decide whether to pause, and stopRealPlay reads
                    // it to skip the player call once stopped.
                    dataHolder.playerStatus = EZPlayerStatus.STATUS_PLAYING;
                    view.enableButtons(true);
                    view.onPlaySucceed();
                    // The flow timer runs only between a successful start and a stop (133) or
                    // failure (103).
                    startStreamFlowTimer();
                    // toggleSound toggles on the soundOpen flag. After 133 resets soundOpen to
                    // false, this call opens the sound.
                    toggleSound();
                    // After a successful play, the verify code is pushed to the server and to the
                    // cloud list, if setVerifyCode flagged a change.
                    syncValidateCode();
                    break;
                // The talk player's success message. The flag set here is what isVoiceTalking and
                // resetControls read.
                case 113:
                    dataHolder.voiceTalkOpen = true;
                    view.onVoiceTalkSucceed();
                    break;
                // Stop result. soundOpen is reset here because the player's audio is treated as
                // closed after a stop.
                case 133:
                    dataHolder.soundOpen = false;
                    dataHolder.playerStatus = EZPlayerStatus.STATUS_STOPED;
                    view.onStopSucceed();
                    stopStreamFlowTimer();
                    break;
                // Failure path for real play, reached after the staged progress is cancelled.
                case 103:
                    cancelProgress();
                    // Retries once with the stored verify code, and only for error codes 400035
                    // and 400036 while a non-empty code is held. Setting verifyCodeRetried first means
                    // a second failure with the same codes falls through to the failure path below
                    // instead of looping.
                    if (!dataHolder.verifyCodeRetried && !TextUtils.isEmpty(dataHolder.verifyCode) && errorInfo != null && (errorInfo.errorCode == 400035 || errorInfo.errorCode == 400036)) {
                        dataHolder.verifyCodeRetried = true;
                        // Caches the code and sets verifyCodeChanged, so the next successful start
                        // (message 102) runs syncValidateCode once for this code.
                        setVerifyCode(dataHolder.verifyCode);
                        startRealPlay();
                        break;
                    }
                    // With the status set to stopped, a later stopRealPlay returns true without
                    // calling the player.
                    dataHolder.playerStatus = EZPlayerStatus.STATUS_STOPED;
                    view.enableButtons(false);
                    view.onPlayFailed(errorInfo);
                    stopStreamFlowTimer();
                    break;
                // Talk start failed. The flag is cleared so isVoiceTalking reports false.
                case 114:
                    dataHolder.voiceTalkOpen = false;
                    view.onVoiceTalkFailed((ErrorInfo) message.obj);
                    break;
                // Received but deliberately ignored.
                case 134:
                    break;
                // Talk stopped, either on request or from the device side. The flag is cleared and
                // the view is told.
                case 115:
                    dataHolder.voiceTalkOpen = false;
                    view.onStopVoiceTalk();
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    private static final int STATIC_ONE = 1;

    /**
     * Resets the seconds to 0 and disposes any earlier timer, so only one clock ticks. It shows
     * "00:00" at once, before the first tick arrives a second later.
     */
    private void startRecordTimer() {
        dataHolder.recordSeconds = 0;
        if (recordTimer != null && !recordTimer.isDisposed()) {
            recordTimer.dispose();
            recordTimer = null;
        }
        view.updateRecordTimer(String.format("%02d:%02d", 0, 0));
        // The interval runs on an io thread, but observeOn moves each tick to the main thread, so
        // onNext may touch the view and dataHolder directly.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopLocalRecord, or the next startRecordTimer, can dispose
                        // this subscription.
                        recordTimer = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // recordSeconds holds the elapsed recording seconds. It is reset in
                        // startRecordTimer, and the first tick comes after 1 s. For example, 125
                        // shows "02:05".
                        dataHolder.recordSeconds++;
                        int min = dataHolder.recordSeconds / 60;
                        int second = dataHolder.recordSeconds % 60;
                        view.updateRecordTimer(String.format("%02d:%02d", min, second));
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
     * Disposes the flow timer if it is live. It is called on stop, on play failure and from
     * release. The field is not cleared, and a new start overwrites it.
     */
    private void stopStreamFlowTimer() {
        if (null != streamFlowTimer && !streamFlowTimer.isDisposed()) {

            streamFlowTimer.dispose();
        }
    }

    private void startCountDown() { //倒计时 3 到 0 秒
        Observable< Long > ob = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer< Long >() {
                    @Override
                    public void accept(Long delaytime) throws Exception {
                        LG.e("countDownTimer==" + delaytime);
                        view.setCountDownTxt(String.format(view.getActivity().getString(R.string.ys_video_player_active_format),
                                (3 - delaytime) + ""));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopRealPlay();
                        view.hideCountDownTxt();
                    }
                });

        YsCallback< Object > callback = new YsCallback< Object >() {
            @Override
            public void onSubscribe(Disposable disposable) {
                countDownTimer = disposable;
            }

            @Override
            public void onNext( Object o) {
            }


        };
       ob.subscribe(callback);

    }

    /**
     * interval with a single argument waits one period first, so the first flow reading comes one
     * second after play succeeds. Each tick runs on the main thread.
     */
    private void startStreamFlowTimer() {
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback< Long >() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        streamFlowTimer = disposable;
                    }

                    @Override
                    public void onNext(Long delaytime) {

                        // getStreamFlow returns the running byte total for this player. The
                        // per-second value below is the difference from the previous tick.
                        double totalTraffic = player.getStreamFlow();
                        // streamFlowTotal holds the previous total byte count, so flow is the bytes
                        // received in the last one-second tick. For example, a previous total of
                        // 1,048,576 and a current one of 1,150,976 show "100.00" KB and "1.10" MB.
                        double flow = totalTraffic - dataHolder.streamFlowTotal;
                        // If the total falls below the stored one, the per-second flow shows 0
                        // rather than a negative number.
                        flow = flow < 0 ? 0 : flow;
                        // A total of 0 or less keeps the previous total, so the MB figure does not
                        // drop to zero. It also becomes the new baseline for the next tick.
                        totalTraffic = totalTraffic > 0 ? totalTraffic : dataHolder.streamFlowTotal;
                        view.onStreamFlow(String.format("%.2f", flow / 1024), String.format("%.2f", totalTraffic / 1024 / 1024));
                        dataHolder.streamFlowTotal = totalTraffic;
                    }

                });
    }

    /**
     * Pushes a newly set verify code out after a successful play. It re-tags the cached cloud list
     * and uploads the code, and a flag makes each change run once.
     */
    private void syncValidateCode() {
        // Runs once per setVerifyCode, because the flag is cleared before any work.
        if (dataHolder.verifyCodeChanged) {
            dataHolder.verifyCodeChanged = false;
            // The code is read back from the cache under deviceSerial + cameraNo, the same key
            // that setVerifyCode writes and initPlayer reads.
            String validateCode = ValidateCodeManager.getPassword(dataHolder.deviceSerial + dataHolder.cameraNo);
            EventBus.getDefault().post(new VerifyCodeSetEvent(dataHolder.deviceSerial));
            // Only the first item's tag is compared. If it differs, every item is re-tagged with
            // the new code and the list is sent to the view again.
            if (null != dataHolder.cloudVideos && dataHolder.cloudVideos.size() > 0 && !TextUtils.equals(dataHolder.cloudVideos.get(0).tag, validateCode)) {
                for (CloudVideoBean cv : dataHolder.cloudVideos) {
                    cv.tag = validateCode;
                }
                view.updateCloudRecordFileList(dataHolder.cloudVideos);
            }
            // Uploads the code only when it is non-empty and differs from the one in use.
            // verifyCode is updated before the request, whatever its result.
            if (!TextUtils.isEmpty(validateCode) && !TextUtils.equals(dataHolder.verifyCode, validateCode)) {
                dataHolder.verifyCode = validateCode;
                DeviceApi.modifyValidateCode(dataHolder.deviceSerial,
                        dataHolder.cameraNo, validateCode, new YsCallback< BaseResponse >() {
                            @Override
                            public void onNext(BaseResponse baseResponse) {

                            }
                        });
            }
        }
    }

    /**
     * Registers itself with the view at once. dataHolder and player stay null until
     * updateDeviceInfo supplies a device.
     */
    TalkbackPresenter(TalkbackContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void queryCloudStorage() {
        if (null == dataHolder) {
            view.onQueryStorageStatusFailed();
            return;
        }
        dataHolder.queryDeviceStorage(dataHolder.deviceBean.isTrust, new YsCallback< OpenSdkDeviceStorageResponse >() {
            @Override
            public void onNext(final OpenSdkDeviceStorageResponse response) {
                if (response.succeed()) {
                    if (null != response.data) {
                        final int status = response.data.status;

                        showCloudStatus(response.data);

                        // Statuses -1 and -2 only change the status view, and no files are
                        // queried.
                        if (status == 1 || status == 0 || status == 2) {
                            Calendar calendar = Calendar.getInstance();
                            // For status 2, the search day moves back by |validDays| days. For
                            // example, validDays -5 with totalDays 7 searches five days before
                            // now. If |validDays| is at least totalDays, it returns without
                            // querying.
                            if (status == 2) {
                                int validDays = Math.abs(response.data.validDays);
                                if (validDays >= response.data.totalDays) {
                                    return;
                                }
                                // The 24L keeps the product in long. 30 days is 2,592,000,000 ms,
                                // which would overflow int, whose maximum is 2,147,483,647.
                                calendar.setTimeInMillis(calendar.getTimeInMillis() - (validDays * 24L * 60 * 60 * 1000));
                            }
                            dataHolder.queryRecordFiles(view.getActivity(), calendar, dataHolder.verifyCode,
                                    new YsCallback< List< CloudVideoBean > >() {
                                        @Override
                                        public void onNext(List< CloudVideoBean > bs) {
                                            // The result is cached whatever it holds, so
                                            // openCloudEntry, openCloudVideoList and
                                            // playCloudVideo reuse it.
                                            dataHolder.cloudVideos = bs;
                                            // For an expired plan (status 2), an empty result
                                            // shows the expiry message with the date as yyyy-MM-dd
                                            // instead of an empty list.
                                            if (status == 2 && (bs == null || bs.size() == 0)) {
                                                view.showCloudExpiredView("已于"
                                                        + DateTimeUtil.formatMillis(response.data.expireTime, "yyyy-MM-dd")
                                                        + "到期");
                                            } else {
                                                view.updateCloudRecordFileList(bs);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            super.onError(throwable);
                                            view.onQueryStorageStatusFailed();
                                        }
                                    });
                        }
                    } else {
                        view.onQueryStorageStatusFailed();
                    }
                } else {
                    view.onQueryStorageStatusFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onQueryStorageStatusFailed();
            }
        });

    }

    @Override
    public void showActiveHelp() {
        // Opens the help page built from the current API host in the app's web view route.
        ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", HttpCache.getInstance().getHost() + "/h5/help.html")
                .navigation();
    }

    @Override
    public boolean isSceneOpened() {
        return dataHolder.sceneOpened;
    }

    /**
     * Stops local recording first, because recording depends on the player. It then hides the
     * horizontal talk panel if a talk is open. While privacy is on, it hides the PTZ panel that
     * matches the current orientation.
     */
    @Override
    public void resetControls() {
        if (isLocalRecording()) {
            stopLocalRecord();
        }
        // isVoiceTalking is true while the talk is open (message 113).
        if (isVoiceTalking()) {
            view.hideHorizontalTalk(true);
        }
        if (isPrivacyOn()) {
            if (verticalPtz) {
                view.hideVerticalPtz();
            } else {
                view.hideHorizontalPtz(true);
            }
        }
    }

    @Override
    public String getDeviceSerial() {
        return dataHolder.deviceSerial;
    }

    /**
     * With cached cloud videos, the list always opens. With none, it opens only when a storage
     * status with data is held and that status is not -1. For example, an empty list with status 0
     * still opens it.
     */
    @Override
    public void openCloudEntry() {
        if (dataHolder.cloudVideos == null || dataHolder.cloudVideos.size() <= 0) {
            if (dataHolder.storageStatus == null) {
                return;
            } else if (dataHolder.storageStatus.data == null
                    || dataHolder.storageStatus.data.status == -1) {
                return;
            }
        }
        openCloudVideoList();
    }

    @Override
    public String getDeviceName() {
        return dataHolder.deviceInfo == null ? "" : dataHolder.deviceInfo.getDeviceName();
    }

    /**
     * Stores both the timeline built from the cached videos and the raw list in
     * CloudVideoDataHolder under the serial. It then routes to the list screen with the serial,
     * code, camera number and name.
     */
    @Override
    public void openCloudVideoList() {
        CloudVideoDataHolder.getInstance()
                .putList(dataHolder.deviceSerial, CloudVideoDataHolder.buildTimeline(dataHolder.cloudVideos));
        CloudVideoDataHolder.getInstance().putOrgList(dataHolder.deviceSerial, dataHolder.cloudVideos);
        ARouter.getInstance().build("/video/CloudVideoListActivity")
                .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                .withString("VALIDATE_CODE", dataHolder.verifyCode)
                .withInt("CAMERA_NO", dataHolder.cameraNo)
                .withString("CAMERA_NAME", dataHolder.deviceInfo == null ? "" : dataHolder.deviceInfo.getDeviceName())
                .navigation();
    }

    /**
     * Creates the talk player once per device. Its verify code is set only at creation, so a code
     * set later through setVerifyCode reaches only the live player.
     */
    @Override
    public void initTalkPlayer() {
        if (null == talkPlayer) {
            talkPlayer = EZOpenSDK.getInstance().createPlayer(dataHolder.deviceSerial, dataHolder.cameraNo);
            // The talk player shares the same handler, so its messages go through the same switch
            // as real play. It is created once per device and kept until release or a device change.
            talkPlayer.setHandler(handler);
            talkPlayer.setPlayVerifyCode(dataHolder.verifyCode);
        }
    }

    /**
     * Clears any leftover staged progress, shows 10, and queues message 100 for 500 ms later. The
     * SDK's return value only says whether the start was issued. The outcome comes later through
     * the handler's 102 or 103 branch.
     */
    @Override
    public boolean startRealPlay() {
        cancelProgress();
        updateProgress(10);
        handler.sendEmptyMessageDelayed(100, 500);
        return player.startRealPlay();
    }

    @Override
    public boolean isVoiceTalking() {
        return null != dataHolder && dataHolder.voiceTalkOpen;
    }

    /**
     * Resumes only a play that onStop paused. lastPlayerStatus is cleared so later onStart calls
     * do not restart it again.
     */
    @Override
    public void onStart() {
        if (null != dataHolder && dataHolder.lastPlayerStatus == EZPlayerStatus.STATUS_PAUSED) {
            view.showLoading(true);
            view.startPlay();
            dataHolder.lastPlayerStatus = null;
        }
    }

    /**
     * Records the pause only when actually playing, so onStart does not restart a stream that was
     * already stopped or had failed.
     */
    @Override
    public void onStop() {
        if (null != dataHolder && dataHolder.playerStatus == EZPlayerStatus.STATUS_PLAYING) {
            dataHolder.lastPlayerStatus = EZPlayerStatus.STATUS_PAUSED;
            stopRealPlay();
        }
    }

    /**
     * NVR channels open the camera settings screen. Other devices open device settings with the
     * camera id and IS_NVR, which is always false in this branch.
     */
    @Override
    public void openDeviceSettings() {
        if (dataHolder.nvr) {
            ARouter.getInstance().build("/setting/CameraSettingActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .navigation();
        } else {
            ARouter.getInstance().build("/setting/DeviceSettingActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .withBoolean("IS_NVR", dataHolder.nvr)
                    .withLong("CAMERA_ID", dataHolder.deviceBean.id)
                    .navigation();
        }
    }

    /**
     * Returns null until queryDeviceInfo has filled cameraInfo.
     */
    @Override
    public EZConstants.EZVideoLevel getVideoLevel() {
        if (dataHolder != null && dataHolder.cameraInfo != null) {
            return dataHolder.cameraInfo.getVideoLevel();
        }
        return null;
    }

    @Override
    public PlayerDataHolder getDataHolder() {
        return dataHolder;
    }

    /**
     * Stops recording before releasing the player it records through. Removing the progress
     * messages keeps delayed handler work from reaching the view afterwards.
     */
    @Override
    public void release() {
        if (isLocalRecording()) {
            stopLocalRecord();
        }
        stopStreamFlowTimer();
        stopCountDown();
        cancelProgress();
        if (player != null) {
            player.release();
        }
        if (talkPlayer != null) {
            talkPlayer.release();
        }
    }

    /**
     * Clears ptzBusy at once, before STOP is sent, so the next controlPtz is accepted. STOP is
     * sent for the last stored ptzCommand on an io thread. The view is reset to STOP whatever the
     * SDK returns.
     */
    @Override
    public void stopPtz() {
        dataHolder.ptzBusy = false;
        //停止云台转动
        Observable.create(new ObservableOnSubscribe< Boolean >() {
            @Override
            public void subscribe(ObservableEmitter< Boolean > emitter) throws Exception {
                emitter.onNext(EZOpenSDK.getInstance().controlPTZ(dataHolder.deviceSerial,
                        dataHolder.cameraNo, dataHolder.ptzCommand, EZConstants.EZPTZAction.EZPTZActionSTOP, 1));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback< Boolean >() {
                    @Override
                    public void onNext(Boolean status) {
                        view.updatePtzUi(null, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                });
    }

    /**
     * Needs initTalkPlayer to have run, since talkPlayer is used without a null check. The final
     * state comes back on the handler as message 115.
     */
    @Override
    public boolean stopVoiceTalk() {
        return talkPlayer.stopVoiceTalk();
    }

    @Override
    public List< EZVideoQualityInfo > getVideoQualityList() {
        if (dataHolder != null && dataHolder.cameraInfo != null) {
            return dataHolder.cameraInfo.getVideoQualityInfos();
        }
        return null;
    }

    @Override
    public boolean isPrivacyOn() {
        return null != dataHolder && dataHolder.privacyOn;
    }

    @Override
    public EZPlayerStatus getPlayerStatus() {
        return dataHolder.playerStatus;
    }

    @Override
    public boolean isLocalRecording() {
        return null != dataHolder && dataHolder.recording;
    }

    /**
     * Stops any local recording first and shows the picture cover when the scene is opened. If
     * play is already stopped, it returns true without calling the player, so callers such as
     * setVideoQuality can go on. The status itself changes later, in the handler's 133 branch.
     */
    @Override
    public boolean stopRealPlay() {
        if (isLocalRecording()) {
            stopLocalRecord();
        }
        if (dataHolder.sceneOpened) {
            view.showPictureCover();
        }
        if(dataHolder.playerStatus == EZPlayerStatus.STATUS_STOPED){
            return true;
        }else {
            return player.stopRealPlay();
        }

    }

    /**
     * False until queryDeviceInfo has filled deviceInfo. Half-duplex and no-talk devices also give
     * false.
     */
    @Override
    public boolean isFullDuplex() {
        return dataHolder != null && dataHolder.deviceInfo != null
                && dataHolder.deviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex;

    }

    /**
     * Disposes the countdown if it is running. release calls this.
     */
    private void stopCountDown() {
        if (null != countDownTimer && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    /**
     * Needs initTalkPlayer to have run. The result arrives later as handler message 113 or 114.
     */
    @Override
    public boolean startVoiceTalk(boolean deviceTalk) {
        return talkPlayer.startVoiceTalk(deviceTalk);
    }

    /**
     * The flag flips only when the SDK call succeeds, so a failed open or close leaves both
     * soundOpen and the view unchanged.
     */
    @Override
    public void toggleSound() {
        if (dataHolder.soundOpen) {
            if (player.closeSound()) {
                dataHolder.soundOpen = !dataHolder.soundOpen;
                view.onSoundClosed();
            }
        } else {
            if (player.openSound()) {
                dataHolder.soundOpen = !dataHolder.soundOpen;
                view.onSoundOpened();
            }
        }
    }

    /**
     * Returns silently without the recording permission. It records to the default capture
     * directory, except for the robot model the sweeping-robot service identifies, which gets an
     * .mp4 in the record directory, created if missing. requireNonNull throws if that service
     * cannot be provided. Only a successful start sets the flag and starts the clock.
     */
    @Override
    public void startLocalRecord() {
        if (!PermissionManager.getInstance().checkPermission(14)) {
            return;
        }

        boolean isRs2Device = Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class, "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(dataHolder.deviceSerial);
        String recordFilePath = FileUtil.getRecordFileDirForCaptureCheckReport();
        if (isRs2Device) {
            String dir = FileUtil.getRecordFilePathDir();
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            recordFilePath = dir + "/" + FileUtil.generateFileName("" + dataHolder.cameraNo, dataHolder.deviceSerial) + ".mp4";
        }
        if (player.startLocalRecordWithFile(recordFilePath)) {
            dataHolder.recording = true;
            startRecordTimer();
            view.onStartRecord();
        }
    }

    /**
     * Returns silently without the permission. Otherwise it shows a waiting dialog, which is
     * dismissed on both result and error. A remaining count of 0 or less shows the failure dialog,
     * and a positive count goes to the confirm dialog.
     */
    @Override
    public void checkActivateQuota() {

        if (!PermissionManager.getInstance().checkPermission(26)) {
            return;
        }
        view.showWaitingDialog(null);
        DeviceApi.queryActiveDeviceLimitRemain(new YsCallback< BaseResponse<ActiveDeviceLimitRemainBean> >() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse< ActiveDeviceLimitRemainBean > res) {
                view.dismissWaitingDialog();
                if (res.succeed()) {
                    if (res.data.devicExistNum <= 0) {
                        view.showActiveFailedDialog();
                    } else {
                        view.showActiveConfirmDialog(res.data.devicExistNum);
                    }
                } else {
                    view.showToast(res.msg);
                }
            }

        });
    }

    @Override
    public void start() {
    }

    /**
     * Builds a fresh PlayerDataHolder, so all per-device state is reset, and releases the previous
     * players first.
     */
    private void initPlayer(DeviceBean bean) {
        // Both old players are released and cleared before new ones are built, so the handler only
        // ever gets messages from this device's players.
        EZPlayer player = this.player;
        if (null != player) {
            player.release();
            this.player = null;
        }
        if (null != talkPlayer) {
            talkPlayer.release();
            talkPlayer = null;
        }

        dataHolder = new PlayerDataHolder();
        dataHolder.deviceBean = bean;
        dataHolder.deviceSerial = bean.deviceSerial;
        dataHolder.cameraNo = bean.channelNo;
        // nvr holds whether the bean is an NVR (isNvr == 1). openDeviceSettings uses it to choose
        // the settings screen.
        dataHolder.nvr = bean.isNvr == 1;
        dataHolder.streamEvent.setActive(dataHolder.nvr);
        this.player = EZOpenSDK.getInstance().createPlayer(bean.deviceSerial, bean.channelNo);
        this.player.setHandler(handler);
        // Verify code precedence: the locally cached code comes first. Otherwise the bean's
        // ipcValidateCode is decrypted with the session secret key, and if decryption gives null
        // the raw value is used as it stands.
        String validateCode = ValidateCodeManager.getPassword(bean.deviceSerial + bean.channelNo);
        if (null != validateCode) {
            dataHolder.verifyCode = validateCode;
        } else {
            validateCode = AESUtil.decrypt(bean.ipcValidateCode, HttpCache.getInstance().getSecretKey());
            dataHolder.verifyCode = validateCode == null ? bean.ipcValidateCode : validateCode;
        }
        // An empty code is not passed to the player. The player then starts without one, and the
        // 103 retry is skipped because it needs a non-empty code.
        if (!TextUtils.isEmpty(dataHolder.verifyCode)) {
            this.player.setPlayVerifyCode(dataHolder.verifyCode);
        }
        // When device info arrives, the title becomes the camera name and the quality label is
        // taken from the first quality entry whose level equals the camera's current level. The
        // capacity view is updated even when cameraInfo is null.
        dataHolder.queryDeviceInfo(new YsCallback< EZDeviceInfo >() {
            @Override
            public void onNext(EZDeviceInfo response) {
                if (dataHolder.cameraInfo != null) {
                    view.setTitle(dataHolder.cameraInfo.getCameraName());
                    List< EZVideoQualityInfo > qualityList = dataHolder.cameraInfo.getVideoQualityInfos();
                    int size = qualityList == null ? 0 : qualityList.size();
                    for (int i = 0; i < size; i++) {
                        EZVideoQualityInfo info = qualityList.get(i);
                        if (info.getVideoLevel() == dataHolder.cameraInfo.getVideoLevel().getVideoLevel()) {
                            view.setVideoQualityName(info.getVideoQualityName());
                            break;
                        }
                    }
                }
                view.updateCapacityView(dataHolder);
            }
        });
        // The storage button shows or hides according to whether the device reports a disk.
        dataHolder.queryHasDisk(new YsCallback< Boolean >() {
            @Override
            public void onNext(Boolean response) {
                view.showStorageButton(response);
            }
        });
    }

    /**
     * Entry point for switching devices, and a null bean is ignored. It rebuilds players and
     * state, shows the not-active view when serviceStatus is 0, sets the title, and asks the view
     * to start play.
     */
    @Override
    public void updateDeviceInfo(DeviceBean bean) {
        if (null != bean) {
            initPlayer(bean);
            view.showNotActiveView(bean.serviceStatus == 0);
            view.setTitle(bean.channelName);
            view.startPlay();
        }
    }

    @Override
    public void openAlbum() {
        ARouter.getInstance().build("/video/AlbumActivity").navigation();

    }

    @Override
    public int getCameraNo() {
        return dataHolder.cameraNo;
    }

    /**
     * A null info, a missing cameraInfo or the same level does nothing. Otherwise play stops, the
     * level is set on an io thread and play restarts whether or not the change worked. If
     * stopRealPlay returns false, nothing else happens.
     */
    @Override
    public void setVideoQuality(final EZVideoQualityInfo info) {
        if (info != null) {
            if (dataHolder.cameraInfo == null || info.getVideoLevel() == dataHolder.cameraInfo.getVideoLevel().getVideoLevel()) {
                return;
            }
            if (stopRealPlay()) {
                view.setPlayButtonVisibility(false);
                view.showLoading(true);
                Observable.create(new ObservableOnSubscribe< Boolean >() {
                    @Override
                    public void subscribe(ObservableEmitter< Boolean > emitter) throws Exception {
                        emitter.onNext(EZOpenSDK.getInstance().setVideoLevel(dataHolder.deviceSerial, dataHolder.cameraNo, info.getVideoLevel()));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YsCallback< Boolean >() {
                            @Override
                            public void onNext(Boolean ret) {
                                // The cached level is updated only on success, so a later call
                                // with the same target is not ignored after a failure.
                                if (ret && dataHolder.cameraInfo != null) {
                                    dataHolder.cameraInfo.setVideoLevel(info.getVideoLevel());
                                    view.setVideoQualityName(info.getVideoQualityName());
                                } else {
                                    view.showToast("设置清晰度失败");
                                }
                                startRealPlay();
                            }
                        });
            }
        }
    }

    @Override
    public void stopLocalRecord() {
        // Only a successful stop clears recording and the timer. If the stop fails, recording
        // stays true.
        if (player.stopLocalRecord()) {
            dataHolder.recording = false;
            view.onStopRecord();
            if (null != recordTimer && !recordTimer.isDisposed()) {
                recordTimer.dispose();
                recordTimer = null;
            }
        }
    }

    @Override
    public void setPortraitMode(boolean portrait) {
        verticalPtz = portrait;
    }

    @Override
    public void setVoiceTalkStatus(boolean opened) {
        talkPlayer.setVoiceTalkStatus(opened);
    }

    /**
     * Searches the device list in order and reports the index of the first entry matching both
     * serial and channel. With no match or no list, the view is not called.
     */
    @Override
    public void selectDevice(String deviceSerial, int cameraNo, String cameraName) {
        if (null != DeviceDataHolder.getDeviceList()) {
            int len = DeviceDataHolder.getDeviceList().size();
            for (int i = 0; i < len; i++) {

                DeviceBean db = DeviceDataHolder.getDeviceList().get(i);
                if (TextUtils.equals(db.deviceSerial, deviceSerial)
                        && db.channelNo == cameraNo) {
                    view.onPlayItemSelected(i);
                    return;
                }
            }
        }
    }

    @Override
    public void toggleSceneStatus(YsCallback< Boolean > callback) {
        dataHolder.toggleSceneStatus(callback);
    }

    /**
     * Activates just this camera through a single-item list. On success, the view gets num - 1 as
     * the remaining quota (3 becomes "2"), the buttons are enabled again, cloud storage is
     * re-queried and a CameraActivatedEvent is posted. Server code 60045 shows the failure dialog,
     * and any other failure shows the server message.
     */
    @Override
    public void activateCamera(final int num) {
        view.showWaitingDialog(null);
        ActivateCameraRequest request = new ActivateCameraRequest();
        final DeviceReq req = new DeviceReq();
        req.setChannelNo(dataHolder.cameraNo);
        req.setDeviceSerial(dataHolder.deviceSerial);
        request.setCameraList(new ArrayList< DeviceReq >() {{
            add(req);
        }});
        DeviceApi.activateCamera(request, new YsCallback< BaseResponse >() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse res) {
                view.dismissWaitingDialog();
                if (res.succeed()) {
                    view.showActiveSucceedDialog(String.valueOf(num - 1));
                    view.showNotActiveView(false);
                    view.enableButtons(true);
                    queryCloudStorage();
                    EventBus.getDefault().post(new CameraActivatedEvent(dataHolder.deviceSerial, dataHolder.cameraNo));

                } else if (TextUtils.equals(res.code, "60045")) {
                    view.showActiveFailedDialog();
                } else {
                    view.showToast(res.msg);
                }

            }
        });
    }

    /**
     * Maps the storage status to a view state, and unlisted values change nothing. For status 2
     * with totalDays 7, |validDays| 5 shows active and 10 (7 < 10 < 37) shows the expiry date.
     * Both 7 and 40 show not available.
     */
    private void showCloudStatus(OpenSdkDeviceStorageResponse.Data status) {
        switch (status.status) {
            case 0:
                view.showCloudNotActiveView();
                break;
            case 1:
                view.showCloudActiveView();
                break;
            case 2:
                int validDays = Math.abs(status.validDays);
                if (validDays > status.totalDays && validDays < status.totalDays + 30) {
                    view.showCloudExpiredView("已于"
                            + DateTimeUtil.formatMillis(status.expireTime, "yyyy-MM-dd")
                            + "到期");
                } else if (validDays < status.totalDays) {
                    view.showCloudActiveView();
                } else {
                    view.showCloudNotAvailableView();
                }
                break;
            case -1:
                view.showCloudNotAvailableView();
                break;
            case -2:
                view.showCloudNotSupportView();
                break;
        }
    }

    @Override
    public void setPrivacyOn(boolean privacyOn) {
        dataHolder.privacyOn = privacyOn;
    }

    @Override
    public boolean isPortraitMode() {
        return verticalPtz;
    }

    /**
     * The direction is ignored. Swiping is allowed only while zoomed in.
     */
    @Override
    public boolean canSwipe(int direction) {
        return null != dataHolder && dataHolder.playScale > 1f;
    }

    /**
     * Needs initPlayer to have created the player first.
     */
    @Override
    public void setSurfaceView(SurfaceView realPlaySv) {
        player.setSurfaceHold(realPlaySv.getHolder());
    }

    /**
     * Seeds the shared device list with this bean only when no list exists. An existing list is
     * kept as it is and the bean is not added to it.
     */
    @Override
    public void setDeviceBean(final DeviceBean bean) {
        if (DeviceDataHolder.getDeviceList() == null) {
            DeviceDataHolder.setDeviceList(new ArrayList< DeviceBean >() {{
                add(bean);
            }});
        }
        view.notifyDataUpdate(DeviceDataHolder.getDeviceList());
    }

    /**
     * Caches the code under deviceSerial + cameraNo, applies it to the live player and flags it,
     * so the next successful play runs syncValidateCode once.
     */
    @Override
    public void setVerifyCode(String code) {
        ValidateCodeManager.cachePassword(dataHolder.deviceSerial + dataHolder.cameraNo, code);
        player.setPlayVerifyCode(code);
        dataHolder.verifyCodeChanged = true;
    }

    /**
     * Removes all four staged progress messages, so a restart or a final result is not overwritten
     * by a leftover step.
     */
    private void cancelProgress() {
        handler.removeMessages(100);
        handler.removeMessages(125);
        handler.removeMessages(126);
        handler.removeMessages(127);
    }

    /**
     * Values of 100 or more show as 99. Even the success path's 100 shows 99, and the 127 step
     * (80–99) never needs capping.
     */
    private void updateProgress(int progress) {
        if (progress >= 100) {
            progress = 99;
        }
        view.onProgress(progress);
    }

    @Override
    public void controlPtz(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {

        // ptzBusy guards against overlapping PTZ calls. Only stopPtz clears it, so every
        // controlPtz must be followed by stopPtz or later calls are dropped.
        if (dataHolder.ptzBusy) {
            return;
        }
        // The flag is set before the async call, so a second press while the first request is in
        // flight returns at the check above.
        dataHolder.ptzBusy = true;
        Observable.create(new ObservableOnSubscribe< Boolean >() {
            @Override
            public void subscribe(ObservableEmitter< Boolean > emitter) throws Exception {
                // The command is sent with speed 1 on an io thread. The view updates only when the
                // SDK reports success.
                emitter.onNext(EZOpenSDK.getInstance().controlPTZ(dataHolder.deviceSerial, dataHolder.cameraNo, command, action, 1));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback< Boolean >() {
                    @Override
                    public void onNext(Boolean status) {
                        if (status) {
                            view.updatePtzUi(command, action);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only SDK exceptions give feedback: a toast from the error code, then
                        // either the edge hint for that direction or a reset to STOP. Other errors
                        // go only to the base callback.
                        if (e instanceof BaseException) {
                            int errorCode = ((BaseException) e).getErrorCode();
                            view.showToast(ErrorCodeUtil.getErrorMessage(errorCode, e.getMessage()));
                            switch (errorCode) {
                                case 160002:
                                    //顶部边缘处提示
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandUp);
                                    break;
                                case 160003:
                                    //底部边缘处提示
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandDown);
                                    break;
                                case 160004:
                                    //左侧边缘处提示
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandLeft);
                                    break;
                                case 160005:
                                    //右侧边缘处提示
                                    view.updatePtzUiLimit(EZConstants.EZPTZCommand.EZPTZCommandRight);
                                    break;
                                default:
                                    view.updatePtzUi(null, EZConstants.EZPTZAction.EZPTZActionSTOP);
                                    break;
                            }

                        }
                    }
                });
        // A null command keeps the previous one, which stopPtz uses to send STOP.
        if (command != null) {
            dataHolder.ptzCommand = command;
        }
    }

    @Override
    public Bitmap captureFrame(boolean save, final boolean notifyView) {
        // SD checks apply only when saving and notifying together. An unusable card, or less than
        // 10 * 1024 * 1024 (10,485,760) remaining, shows a toast and returns null without
        // capturing.
        if (save && notifyView) {
            if (!SDCardUtil.isSDCardUseable()) {
                view.showToast(R.string.ys_remoteplayback_SDCard_disable_use);
                return null;
            }

            // 检测sd卡是否还有足数量存储剩余空间
            if (SDCardUtil.getSDCardRemainSize() < 10 * 1024 * 1024) {
                view.showToast(R.string.ys_remoteplayback_capture_fail_for_memory);
                return null;
            }
        }
        Bitmap bitmap = player.capturePicture();
        // Without notifyView, the bitmap is returned but the view is not told.
        if (notifyView) {
            view.onCapturePicture(bitmap, save);
        }
        return bitmap;
    }

    /**
     * When the device does not support privacy, the callback is never called.
     */
    @Override
    public void querySceneStatus(final YsCallback< Boolean > callback) {
        if (dataHolder.supportsPrivacy()) {
            dataHolder.querySceneStatus(callback);
        }
    }

    /**
     * Returns silently without the permission. Local playback passes the serial, camera, capacity
     * manager and code. Cloud playback first stores the cached cloud list under the serial, then
     * passes the chosen file.
     */
    @Override
    public void playCloudVideo(boolean isLocal, CloudVideoBean cloudVideo) {
        if (!PermissionManager.getInstance().checkPermission(8)) {
            return;
        }
        if (isLocal) {
            ARouter.getInstance().build("/video/PlaybackActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .withBoolean("IS_CLOUD", false)
                    .withBoolean("FROM_MESSAGE", false)
                    .withSerializable("Capacity_Manager", dataHolder.capacityManager)
                    .withString("VALIDATE_CODE", dataHolder.verifyCode)
                    .withString("CAMERA_NAME", dataHolder.deviceInfo == null ? "" : dataHolder.deviceInfo.getDeviceName())
                    .navigation();
        } else {
            CloudVideoDataHolder.getInstance().putOrgList(dataHolder.deviceSerial, dataHolder.cloudVideos);
            ARouter.getInstance().build("/video/PlaybackActivity")
                    .withString("DEVICE_SERIAL", dataHolder.deviceSerial)
                    .withInt("CAMERA_NO", dataHolder.cameraNo)
                    .withParcelable("CLOUD_FILE", cloudVideo)
                    .withBoolean("IS_CLOUD", true)
                    .withBoolean("FROM_MESSAGE", false)
                    .withSerializable("Capacity_Manager", dataHolder.capacityManager)
                    .withString("VALIDATE_CODE", dataHolder.verifyCode)
                    .withString("CAMERA_NAME", dataHolder.deviceInfo == null ? "" : dataHolder.deviceInfo.getDeviceName())
                    .navigation();
        }
    }

    @Override
    public void zoomPlayerRegion(float pointerScale, RectF srcRect, RectF showRect) {
        // Scales just above 1 snap to 1.1, so the first visible zoom step is at least "1.1X". For
        // example, 1.04 shows "1.1X".
        if (pointerScale > 1f && pointerScale < 1.1f) {
            pointerScale = 1.1f;
        }
        // canSwipe reads this and is true only while the view is zoomed above 1.
        dataHolder.playScale = pointerScale;
        view.setScaleTxtVisibility(pointerScale > 1);
        view.setScaleText(scaleFormat.format(pointerScale) + "X");
        try {
            // A scale of exactly 1 restores the full picture. Any other scale shows the given
            // source rectangle in the display rectangle. Exceptions from the SDK are caught and
            // printed, so a failed region change leaves the scale text already updated.
            if (pointerScale == 1) {
                player.setDisplayRegion(false, null, null);
            } else {
                CustomRect curRect = new CustomRect();
                curRect.setValue(srcRect.left, srcRect.top, srcRect.right, srcRect.bottom);
                CustomRect oRect = new CustomRect();
                oRect.setValue(showRect.left, showRect.top, showRect.right, showRect.bottom);
                player.setDisplayRegion(true, curRect, oRect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
