/*
 * Drives a live camera player screen for one selected device. selectPlayItem takes a device from
 * DeviceDataHolder and calls setupPlayer, which builds a fresh PlayerDataHolder and EZPlayer.
 * startRealPlay then starts the stream while a staged progress bar advances through delayed
 * handler messages. Both players report back through the shared handler, whose cases update
 * playerData flags, the view, analytics events and the stream-flow and activation timers. Other
 * methods cover local recording, voice talk on a separate talk player, PTZ, zoom, defence toggling
 * with a 60-second countdown, cloud storage queries and routing to other screens. Calls that touch
 * player directly need setupPlayer to have run first, and release disposes the timers and frees
 * both players.
 */
package com.ys7.enterprise.video.ui.player;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ezviz.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CustomRect;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcVideoEvent;
import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.VerifyCodeSetEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.ActivateCameraRequest;
import com.ys7.enterprise.http.request.app.AppauthListRequest;
import com.ys7.enterprise.http.request.app.DeviceReq;
import com.ys7.enterprise.http.request.app.SynchroServerCloudRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.WaterMarkResponse;
import com.ys7.enterprise.http.response.app.ActiveDeviceLimitRemainBean;
import com.ys7.enterprise.http.response.app.CloudBackupSpaceBean;
import com.ys7.enterprise.http.response.app.CloudH5ParamResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.http.response.org.MemberOrgInfo;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;
import com.ys7.enterprise.http.util.FloatHttpLogManager;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.privacy.PrivacyResolver;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.application.ValidateCodeManager;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoDataHolder;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.util.ErrorCodeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;
import com.ys7.enterprise.videoapp.util.CaptureForDeviceListUtil;
import com.ys7.sdk.devops.log.YLog;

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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LivePlayerPresenter implements LivePlayerContract.Presenter {

    private static final String TAG = "LivePlayerPresenter";
    private static final int DEFAULT_FLAG = 1;

    /**
     * Set once in the constructor, which also registers this presenter on the view.
     */
    private final LivePlayerContract.View view;
    /**
     * The live stream player. It stays null until the first setupPlayer, and setupPlayer releases
     * and replaces it each time a device is selected.
     */
    private EZPlayer player;
    /**
     * A second player used only for voice talk. It stays null until initTalkPlayer runs, and
     * voice-talk methods call it without a null check.
     */
    private EZPlayer talkPlayer;
    /**
     * Formats the zoom scale to one decimal for the scale label. For example, 2.0 gives "2.0" and
     * 1.1f gives "1.1".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("##0.0");
    /**
     * Adds random jitter to the staged progress values so each start looks slightly different.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Chooses which PTZ panel resetControls hides. The view keeps it current through
     * setPortraitMode.
     */
    private boolean verticalLayout = true;
    /**
     * Per-device state. setupPlayer replaces it on each selection, and most methods do nothing, or
     * return a default, while it is null.
     */
    public PlayerDataHolder playerData;
    /**
     * The same bean as playerData.deviceBean, set in setupPlayer. The handler reads it as a
     * fallback for serial and model, and activateCamera updates its serviceStatus.
     */
    public DeviceBean deviceBean;
    /**
     * Set by loadCloudSpace from the server's videoSpaceId. playCloudVideo passes it as
     * CLOUD_SPACE_ID when type is 3.
     */
    public int cloudSpaceId;
    /**
     * The handler is created on the constructing thread's Looper. Both EZPlayers post to it, and
     * so do the staged-progress steps, so every case below runs on that thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LG.d("msg.what:" + msg.what + " msg.arg1:" + msg.arg1);
            ErrorInfo errorInfo = null;
            // Only an ErrorInfo payload is kept here. Messages with other payloads leave errorInfo
            // null.
            if (msg.obj instanceof ErrorInfo) {
                errorInfo = (ErrorInfo) msg.obj;
            }
            if (errorInfo != null) {
                Logger.d(JSONUtil.toJson(errorInfo));
            }
            // Serial and model come from playerData first and fall back to deviceBean. Analytics
            // events therefore still carry identifiers when one source is empty.
            String deviceSerial = getDeviceSerial();
            String model = "";
            if (playerData != null && playerData.deviceBean != null) {
                model = playerData.deviceBean.model;
            }
            if (TextUtils.isEmpty(deviceSerial) && deviceBean != null) {
                deviceSerial = deviceBean.deviceSerial;
            }
            if (TextUtils.isEmpty(model) && deviceBean != null) {
                model = deviceBean.model;
            }
            switch (msg.what) {
                // The talk player reports success here. It is logged as an event with code "200",
                // and voiceTalkOpen is set before the view is told.
                case 113: {
                    try {
                        // 对讲成功
                        DcVideoEvent.getTalkEvent(deviceSerial, model, "200", "").obtainEventDelayed();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    if (playerData != null) {
                        playerData.voiceTalkOpen = true;
                        view.onVoiceTalkSucceed();
                    }
                    break;
                }
                // A talk failure clears voiceTalkOpen and reports the error code and text. The
                // payload is cast to ErrorInfo directly.
                case 114: {
                    if (playerData != null) {
                        playerData.voiceTalkOpen = false;
                        ErrorInfo errorInfo1 = (ErrorInfo) msg.obj;
                        try {
                            // 对讲失败
                            DcVideoEvent.getTalkEvent(deviceSerial, model, String.valueOf(errorInfo1.errorCode), errorInfo1.toString()).obtainEventDelayed();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        view.onVoiceTalkFailed(errorInfo1);
                    }
                    break;
                }
                // Talk stopped: clears voiceTalkOpen so isVoiceTalking returns false.
                case 115: {
                    if (playerData != null) {
                        playerData.voiceTalkOpen = false;
                        view.onStopVoiceTalk();
                    }
                    break;
                }
                // staged fake loading progress while the stream starts
                case 100: {
                    // The chain runs 100, 125, 126 and then 127. startRealPlay shows 10 and posts
                    // 100 after 500 ms. That gives about 20–29 at 500 ms, 40–49 at 1000 ms, 60–69
                    // at 1600 ms and 80–99 at 2300 ms, and showProgress caps the last step at 99.
                    showProgress(random.nextInt(10) + 20);
                    handler.sendEmptyMessageDelayed(125, 500);
                    break;
                }
                case 125: {
                    showProgress(random.nextInt(10) + 40);
                    handler.sendEmptyMessageDelayed(126, 600);
                    break;
                }
                case 126: {
                    showProgress(random.nextInt(10) + 60);
                    handler.sendEmptyMessageDelayed(127, 700);
                    break;
                }
                case 127: {
                    showProgress(random.nextInt(20) + 80);
                    break;
                }
                // Playback started. The staged progress is cancelled first so no pending step
                // overwrites the final value.
                case 102: {
                    cancelProgress();
                    try {
                        // 预览成功
                        DcVideoEvent.getRealplayEvent(deviceSerial, model, "200", "").obtainEventDelayed();
                        YLog.log("商业智居预览", "预览成功");
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    if (playerData != null) {
                        // showProgress caps at 99, so the view gets 99 here, not 100.
                        showProgress(100);
                        playerData.playerStatus = EZPlayerStatus.STATUS_PLAYING;
                        view.enableButtons(true);
                        view.onPlaySucceed();
                        // Stream-flow reporting runs only while playing. The stop (133) and
                        // failure (103) cases dispose it.
                        startStreamFlowTimer();
                        // toggleSound toggles sound based on playerData.recording. On a fresh
                        // holder recording is false, so playback starts with sound opened.
                        toggleSound();
                        // Pushes a newly entered verify code to the server only after it has
                        // produced a successful play.
                        syncValidateCode();
                        // A serviceStatus of 0 starts a three-second countdown, after which
                        // playback is stopped. This matches selectPlayItem showing the not-active
                        // view for the same status.
                        if (playerData.deviceBean.serviceStatus == 0) {
                            startActiveCountDown();
                        }
                        if (!playerData.storageLoaded) {
                            playerData.storageLoaded = true;
                        }
                        // Each successful start stores a frame as the device-list thumbnail for
                        // this serial and channel.
                        saveCapture(playerData.deviceSerial, playerData.cameraNo);
                    }
                    break;
                }
                // Playback failed. The staged progress is cancelled, and the failure is logged
                // with the SDK error code and text.
                case 103: {
                    cancelProgress();
                    if (playerData != null) {
                        try {
                            // 预览失败
                            DcVideoEvent.getRealplayEvent(deviceSerial, model, String.valueOf(errorInfo.errorCode), errorInfo.toString()).obtainEventDelayed();
                            YLog.log("商业智居预览", "预览失败：" + JsonUtils.toJson(errorInfo));
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        // Error codes 400035 and 400036 get one automatic retry, and only when a
                        // non-empty verifyCode is held. verifyCodeRetried is set before the retry, so
                        // a second failure takes the failure branch instead of looping.
                        if (playerData.verifyCodeRetried || TextUtils.isEmpty(playerData.verifyCode) ||
                                errorInfo == null || (errorInfo.errorCode != 400035 && errorInfo.errorCode != 400036)) {
                            playerData.playerStatus = EZPlayerStatus.STATUS_STOPED;
                            view.enableButtons(false);
                            view.onPlayFailed((errorInfo));
                            disposeStreamFlow();
                        } else {
                            playerData.verifyCodeRetried = true;
                            // setVerifyCode re-applies the held code to the player and sets
                            // verifyCodeChanged, so syncValidateCode runs once the retried playback
                            // succeeds.
                            setVerifyCode(playerData.verifyCode);
                            startRealPlay();
                        }
                        // playbackMode is set on both the failure branch and the retry branch.
                        playerData.playbackMode = true;
                    }
                    break;
                }
                // Playback stopped. soundOpen is reset so the next successful start, which calls
                // toggleSound, opens sound again.
                case 133: {
                    if (playerData != null) {
                        playerData.soundOpen = false;
                        playerData.playerStatus = EZPlayerStatus.STATUS_STOPED;
                        view.onStopSucceed();
                        disposeStreamFlow();
                    }
                    break;
                }
            }
            // Returning true marks every message as handled, including codes that no case matches.
            return true;
        }
    });
    /**
     * Each disposable is kept so its matching dispose method, or a restart of the same timer, can
     * cancel the running interval.
     */
    private Disposable flowDisposable;
    private Disposable activeDisposable;
    private Disposable defenceDisposable;
    private Disposable recordDisposable;
    /**
     * The path of the recording in progress. stopLocalRecord hands it to the view.
     */
    private String recordFilePath = "";
    /**
     * The local view of the device's defence state. It flips only after a successful
     * toggleDefence, and the countdown clears it.
     */
    boolean defenceOn = false;

    @Override
    public void setVoiceTalkStatus(boolean opened) {
        talkPlayer.setVoiceTalkStatus(opened);
    }

    @Override
    public void start() {
    }

    /**
     * Construction starts the org-info request, which chains into the user-info and watermark
     * requests.
     */
    public LivePlayerPresenter(LivePlayerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        fetchOrgInfo();
    }

    /**
     * Captures the current frame and stores it through CaptureForDeviceListUtil under serial and
     * channel. Any exception, including one from a null player, is only printed.
     */
    private void saveCapture(String deviceSerial, int cameraNo) {
        try {
            Bitmap bitmap = player.capturePicture();
            CaptureForDeviceListUtil.save(deviceSerial, String.valueOf(cameraNo), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startActiveCountDown() {
        // intervalRange emits 0, 1, 2, 3, the first immediately and then one per second. The text
        // therefore shows 3, 2, 1, 0, and after about three seconds playback is stopped through
        // stopRealPlay.
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // aLong runs 0 to 3, so the format argument is 3 minus it: "3", "2", "1", then
                // "0".
                LG.e("countDownTimer==" + aLong);
                view.setActiveLimitText(String.format(view.getActivity().getString(R.string.ys_video_player_active_format), (3 - aLong) + ""));
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // Completion arrives about three seconds after playback starts. release cancels
                // activeDisposable so that a stop here cannot fire after the presenter is torn
                // down.
                stopRealPlay();
                view.hideActiveLimit();
            }
        }).subscribe(new YsCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                activeDisposable = disposable;
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Returns one of two H5 cloud page bases. The choice depends on whether the cached API host
     * starts with a fixed prefix. The base ends in "?", so openCloudWeb appends query pairs to it
     * directly.
     */
    private String getCloudH5Url() {
        String url;
        if (HttpCache.getInstance().getHost().startsWith("https://api.vendor.example")) {
            url = "https://h5.vendor.example/h5/cloud/index.html?";
        } else {
            url = "https://test.vendor.example/h5/cloud/index.html?";
        }
        return url;
    }

    /**
     * Lazily initialises the SDK through YsCoreSDK when no instance exists yet. createPlayer,
     * setAccessToken, controlPTZ and setVideoLevel here go through this method.
     */
    private EZOpenSDK getEzOpenSdk() {
        if (EZOpenSDK.getInstance() != null) {
            return EZOpenSDK.getInstance();
        } else {
            YsCoreSDK.getInstance().initEZOpenSDK();
            return EZOpenSDK.getInstance();
        }
    }

    private void startStreamFlowTimer() {
        // The first tick comes one second after subscribing, and the timer runs until
        // disposeStreamFlow is called.
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                flowDisposable = disposable;
            }

            @Override
            public void onNext(Long aLong) {
                if (playerData != null) {
                    // getStreamFlow returns a cumulative byte count since the stream began.
                    double allStreamFlow = player.getStreamFlow();
                    // streamFlowTotal holds the cumulative total from the previous tick, so the
                    // difference is the traffic of the last second. Example: previous 1048576, now
                    // 1150976 gives 102400, shown as "100.00" per second and "1.10" in total.
                    double streamFlow = allStreamFlow - playerData.streamFlowTotal;
                    // A negative difference, such as after the counter restarts, is shown as zero.
                    if (streamFlow < 0) {
                        streamFlow = 0;
                    }
                    // When the SDK reports zero or less, the previous total is kept, so neither
                    // the displayed total nor the stored baseline drops to zero.
                    if (allStreamFlow <= 0) {
                        allStreamFlow = playerData.streamFlowTotal;
                    }
                    view.onStreamFlow(String.format("%.2f", streamFlow / 1024), String.format("%.2f", allStreamFlow / 1024 / 1024));
                    playerData.streamFlowTotal = allStreamFlow;
                }
            }
        });
    }

    @Override
    public String getDeviceSerial() {
        return playerData == null ? "" : playerData.deviceSerial;
    }

    /**
     * 拉取水印信息并缓存至本地
     */
    private void fetchWaterMark() {
        // The watermark text is built from the server's ordered content keys and saved in SPUtil.
        DeviceApi.getWaterMarkInfo(new YsCallback<BaseResponse<WaterMarkResponse>>() {

            @Override
            public void onNext(BaseResponse<WaterMarkResponse> waterMarkResponse) {
                if (!waterMarkResponse.succeed()) {
                    return;
                }
                // The enable flag is stored on every successful response, even when no content
                // follows.
                SPUtil.put("key_water_mark_enable", waterMarkResponse.data.enabled == 1);
                StringBuilder sb = new StringBuilder();
                List<WaterMarkResponse.ContentEntity> contents = waterMarkResponse.data.content;
                // Content is rewritten only when the list is non-empty, so an empty list keeps the
                // last stored text.
                if (contents != null && contents.size() > 0) {
                    // Keys map in order, and unknown keys are skipped. For example, name, br,
                    // phone gives " " + stored name + "\n" + " " + stored phone. The name and
                    // phone are written by fetchOrgInfo and fetchUserInfo before this runs.
                    for (WaterMarkResponse.ContentEntity contentEntity : contents) {
                        String key = contentEntity.key;
                        if (key.equals("name")) {
                            sb.append(" ").append(SPUtil.get("key_org_user_name", ""));
                        } else if (key.equals("phone")) {
                            sb.append(" ").append(SPUtil.get("key_user_phone", ""));
                        } else if (key.equals("br")) {
                            sb.append("\n");
                        } else if (key.equals("date")) {
                            sb.append(" ").append(DateTimeUtil.formatNow("yyyy.MM.dd"));
                        } else if (key.equals("custom")) {
                            sb.append(" ").append(contentEntity.value);
                        }
                    }
                    String waterMark = sb.toString();
                    // Every occurrence of the literal "0.0.0" is removed before saving.
                    if (waterMark.contains("0.0.0")) {
                        waterMark = waterMark.replace("0.0.0", "");
                    }
                    SPUtil.put("key_water_mark_content", waterMark);
                }
            }
        });
    }

    /**
     * Works in three stages: the backup space, then the backup dates for the current month, then
     * the record files for those dates. The view ends in either the video list or
     * showCloudStorage.
     */
    private void loadCloudSpace() {
        playerData.queryCloudBackupSpace(new YsCallback<YsNewBaseResponse<CloudBackupSpaceBean>>() {
            @Override
            public void onNext(YsNewBaseResponse<CloudBackupSpaceBean> cloudBackupSpaceBeanYsNewBaseResponse) {
                if (cloudBackupSpaceBeanYsNewBaseResponse != null && cloudBackupSpaceBeanYsNewBaseResponse.meta != null
                        && cloudBackupSpaceBeanYsNewBaseResponse.meta.code == 200 && cloudBackupSpaceBeanYsNewBaseResponse.data != null) {
                    // The space id comes back as a string and is parsed into an int before it is
                    // stored in cloudSpaceId.
                    int spaceId = Integer.parseInt(cloudBackupSpaceBeanYsNewBaseResponse.data.videoSpaceId);
                    setCloudSpaceId(spaceId);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    // The month is not zero-padded. March gives the year followed by "3", and
                    // October the year followed by "10".
                    String times = String.valueOf(year) + month;
                    Log.e("FLAG", times);
                    playerData.queryCloudBackupDate(times, new YsCallback<YsNewBaseResponse<List<String>>>() {
                        @Override
                        public void onNext(YsNewBaseResponse<List<String>> listYsNewBaseResponse) {
                            // Once a space exists, any later failure or empty result still calls
                            // showCloudStorage with true and the space id. Only a missing space
                            // gives false and 0.
                            if (listYsNewBaseResponse == null || listYsNewBaseResponse.meta.code != 200)
                                view.showCloudStorage(true, spaceId);
                            else {
                                // The record-file query starts on a newly created single-thread
                                // executor, off the callback thread.
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        playerData.queryCloudRecordFiles(view.getActivity(), spaceId, listYsNewBaseResponse.data,
                                                new YsCallback<List<CloudVideoBean>>() {
                                                    @Override
                                                    public void onNext(List<CloudVideoBean> cloudVideoBeans) {
                                                        // A null or empty file list falls back to the
                                                        // storage entry for this space, not the list view.
                                                        if (cloudVideoBeans == null || cloudVideoBeans.isEmpty()) {
                                                            view.showCloudStorage(true, spaceId);
                                                        } else {
                                                            view.showCloudVideoList(cloudVideoBeans);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable t) {
                                                        super.onError(t);
                                                        view.showCloudStorage(true, spaceId);
                                                    }
                                                });
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showCloudStorage(true, spaceId);
                        }
                    });
                } else view.showCloudStorage(false, 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showCloudStorage(false, 0);
            }
        });
    }

    /**
     * Stores the mobile number and a "year.month.day" birth string, then starts fetchWaterMark.
     * Any exception, such as from missing data, is caught, and the watermark is then not
     * refreshed.
     */
    private void fetchUserInfo() {
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onNext(BaseResponse<UserBean> response) {
                try {
                    SPUtil.put("key_user_phone", response.data.mobile);
                    SPUtil.put("key_usr_br", response.data.birthYear + "." + response.data.birthMonth + "." + response.data.birthDay);
                    fetchWaterMark();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The first link of the constructor's chain. It stores the org user name that the watermark's
     * "name" key reads, then calls fetchUserInfo. An error ends the chain.
     */
    private void fetchOrgInfo() {
        AppauthListRequest request = new AppauthListRequest();
        request.setCompanyId(CompanyData.get().companyId);
        OrganizationApi.getMemberOrgInfo(request, new YsCallback<BaseResponse<MemberOrgInfo>>() {
            @Override
            public void onNext(BaseResponse<MemberOrgInfo> response) {
                try {
                    SPUtil.put("key_org_user_name", response.data.userName);
                    fetchUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void syncValidateCode() {
        if (playerData == null) {
            return;
        }
        // This runs only after setVerifyCode has set verifyCodeChanged. The flag is cleared first,
        // so each new code is synced once.
        if (playerData.verifyCodeChanged) {
            playerData.verifyCodeChanged = false;
            // Reads back the code that setVerifyCode cached. The key is the serial with the
            // channel number appended, so channel 1 gives the serial followed by "1".
            String code = ValidateCodeManager.getPassword(playerData.deviceSerial + playerData.cameraNo);
            // The event is posted on every pass through this block, even when the code matches the
            // held one.
            EventBus.getDefault().post(new VerifyCodeSetEvent(playerData.deviceSerial));
            // Only the first video's tag is compared. If it differs, every bean in the list is
            // retagged and the list is pushed to the view again.
            if (playerData.cloudVideos != null && playerData.cloudVideos.size() > 0 &&
                    !TextUtils.equals(playerData.cloudVideos.get(0).tag, code)) {
                for (CloudVideoBean bean : playerData.cloudVideos) {
                    bean.tag = code;
                }
                view.updateCloudRecordFileList(playerData.cloudVideos);
            }
            // The code is stored and sent to the server only when it is non-empty and differs from
            // the current verifyCode.
            if (!TextUtils.isEmpty(code) && !TextUtils.equals(playerData.verifyCode, code)) {
                playerData.verifyCode = code;
                // The server result is ignored, and playerData.verifyCode has already been updated
                // locally.
                DeviceApi.modifyValidateCode(playerData.deviceSerial, playerData.cameraNo, code, new YsCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
            }
        }
    }

    @Override
    public void refreshPlay() {
        if (player != null) {
            player.refreshPlay();
        }
    }

    @Override
    public boolean isLocalRecording() {
        return playerData != null && playerData.recording;
    }

    @Override
    public boolean isVoiceTalking() {
        return playerData != null && playerData.voiceTalkOpen;
    }

    @Override
    public boolean isPortraitMode() {
        return verticalLayout;
    }

    @Override
    public boolean isPrivacyOn() {
        return playerData != null && playerData.privacyOn;
    }

    @Override
    public void resetControls() {
        if (isLocalRecording()) {
            stopLocalRecord();
        }
        if (isVoiceTalking()) {
            view.hideHorizontalTalk(true);
        }
        if (isSceneOpened()) {
            // The panel to hide depends on verticalLayout, which setPortraitMode sets.
            if (verticalLayout) {
                view.hideVerticalPtz();
            } else {
                view.hideHorizontalPtz(true);
            }
        }
    }

    @Override
    public void queryCloudSpace() {
        if (playerData == null) {
            view.onQueryStorageStatusFailed();
            return;
        }
        loadCloudSpace();
    }

    @Override
    public void openCloudService() {
        view.showWaitingDialog();
        DeviceApi.getCloudH5PayParams(new YsCallback<CloudH5ParamResponse>() {

            @Override
            public void onNext(CloudH5ParamResponse response) {
                view.dismissWaitingDialog();
                // A successful response without data counts as failure and shows the server
                // message.
                if (response.succeed() && response.data != null) {
                    openCloudWeb(response.data.openPlatformId, response.data.uid);
                } else {
                    view.showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void toggleDefence() {
        if (playerData == null) {
            return;
        }
        view.showWaitingDialog(null);
        OpenSdkApi.deviceDefence(playerData.deviceSerial, !defenceOn, new YsCallback<BaseResponse>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast("操作失败");
                view.dismissWaitingDialog();
                // defenceOn is left unchanged on network errors and on server refusals.
                view.enableDefenceButton();
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (!response.succeed()) {
                    view.showToast(response.msg);
                    view.enableDefenceButton();
                    return;
                }
                defenceOn = !defenceOn;
                // Turning defence on updates the view and starts the 60-second countdown. Turning
                // it off only updates the view.
                if (defenceOn) {
                    view.onDefenceOpened();
                    startDefenceCountDown();
                } else {
                    view.onDefenceClosed();
                }
            }
        });
    }

    @Override
    public void toggleSound() {
        if (playerData == null) {
            return;
        }
        if (playerData.soundOpen) {
            // The soundOpen flag flips only when the SDK call returns true, so a failed open or
            // close leaves it unchanged.
            if (player.closeSound()) {
                playerData.soundOpen = !playerData.soundOpen;
                view.onSoundClosed();
            }
        } else {
            if (player.openSound()) {
                playerData.soundOpen = !playerData.soundOpen;
                view.onSoundOpened();
            }
        }
    }

    @Override
    public boolean canSwipe(int direction) {
        return playerData != null && playerData.playScale > 1;
    }

    @Override
    public boolean startRealPlay() {
        cancelProgress();
        showProgress(10);
        handler.sendEmptyMessageDelayed(100, 500);
        if (playerData != null) {
            // The stream analytics event is set to the current serial and channel before the
            // request goes out.
            playerData.streamEvent.setEvent(playerData.deviceSerial, playerData.cameraNo);
        }
        return player.startRealPlay();
    }

    @Override
    public boolean isSceneOpened() {
        return playerData != null && playerData.sceneOpened;
    }

    @Override
    public int getCameraNo() {
        // Returns -1 when no device is set up.
        return playerData == null ? -1 : playerData.cameraNo;
    }

    @Override
    public EZPlayerStatus getPlayerStatus() {
        return playerData == null ? null : playerData.playerStatus;
    }

    @Override
    public void openAlbum() {
        ARouter.getInstance().build("/video/AlbumActivity").navigation();
    }

    @Override
    public void controlPtz(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        if (playerData == null) {
            return;
        }
        // ptzBusy acts as a busy flag. It is set here and cleared only in stopPtz, so every
        // command started here must be followed by stopPtz or later commands are ignored.
        if (playerData.ptzBusy) {
            return;
        }
        playerData.ptzBusy = true;
        // The SDK call blocks, so it runs on the io scheduler and only the UI update returns to
        // the main thread. The final argument is the speed, fixed at 1.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(getEzOpenSdk().controlPTZ(playerData.deviceSerial, playerData.cameraNo, command, action, 1));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    view.updatePtzUi(command, action);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only BaseException errors reach the view. The SDK code becomes a toast text, and
                // 160002 to 160005 mark the up, down, left and right limits in the UI.
                if (e instanceof BaseException) {
                    int code = ((BaseException) e).getErrorCode();
                    view.showToast(ErrorCodeUtil.getErrorMessage(code, e.getMessage()));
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
                        // Any other SDK error code resets the PTZ UI to stopped.
                        default:
                            view.updatePtzUi(null, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                    }
                }
            }
        });
        // The last command is kept so that stopPtz sends STOP for the same direction.
        if (command != null && playerData != null) {
            playerData.ptzCommand = command;
        }
    }

    @Override
    public void zoomRegion(float scale, RectF screenRect, RectF cameraRect) {
        // Scales just above 1 are raised to 1.1. For example, 1.05 becomes 1.1 and shows "1.1X",
        // while 1.0 stays 1.0 and hides the label.
        if (scale > 1 && scale < 1.1f) {
            scale = 1.1f;
        }
        if (playerData != null) {
            playerData.playScale = scale;
        }
        view.setScaleTxtVisibility(scale > 1);
        view.setScaleText(decimalFormat.format(scale) + "X");
        try {
            // Only exactly 1.0 clears the region. Any other value, including one below 1, passes
            // the screen and camera rects to the SDK.
            if (scale == 1.0f) {
                player.setDisplayRegion(false, null, null);
            } else {
                CustomRect oRect = new CustomRect();
                oRect.setValue(screenRect.left, screenRect.top, screenRect.right, screenRect.bottom);
                CustomRect oSurfaceRect = new CustomRect();
                oSurfaceRect.setValue(cameraRect.left, cameraRect.top, cameraRect.right, cameraRect.bottom);
                player.setDisplayRegion(true, oRect, oSurfaceRect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the defence countdown from 60. The previous interval is disposed first so two
     * countdowns never decrement together.
     */
    private void startDefenceCountDown() {
        if (playerData != null) {
            playerData.timeoutSeconds = 60;
        }
        if (defenceDisposable != null && !defenceDisposable.isDisposed()) {
            defenceDisposable.dispose();
            defenceDisposable = null;
        }
        String notice = playerData.timeoutSeconds + "s";
        view.setCountdownText(notice);
        // Each tick lowers the count by one second. Starting from 60, the 60th tick, about a
        // minute later, reaches 0.
        Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                defenceDisposable = disposable;
            }

            @Override
            public void onNext(Long aLong) {
                if (playerData != null) {
                    playerData.timeoutSeconds--;
                    String notice = playerData.timeoutSeconds + "s";
                    view.setCountdownText(notice);
                    // At zero the defence is marked off only locally and in the view. No request
                    // is sent to the device here.
                    if (playerData.timeoutSeconds == 0) {
                        defenceOn = false;
                        view.onDefenceClosed();
                        disposeDefenceCountDown();
                    }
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
     * Sends the inverted defence state to the device without updating the UI.
     */
    private void sendDefenceState() {
        if (playerData == null) {
            return;
        }
        // This is called only from release while defenceOn is true, so the request it sends is
        // false. Both the result and the errors are ignored.
        OpenSdkApi.deviceDefence(playerData.deviceSerial, !defenceOn, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
            }
        });
    }

    /**
     * Resets the elapsed time and shows "00:00" before the new interval starts. Any earlier
     * recording timer is disposed first.
     */
    private void startRecordTimer() {
        if (playerData != null) {
            playerData.recordSeconds = 0;
        }
        if (recordDisposable != null && !recordDisposable.isDisposed()) {
            recordDisposable.dispose();
            recordDisposable = null;
        }
        String notice = String.format("%02d:%02d", 0, 0);
        view.updateRecordTimer(notice);
        Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                recordDisposable = disposable;
            }

            @Override
            public void onNext(Long aLong) {
                if (playerData != null) {
                    // recordSeconds counts elapsed seconds. Example: 125 gives "02:05". Minutes are
                    // not capped, so 3600 gives "60:00".
                    playerData.recordSeconds++;
                    int minute = playerData.recordSeconds / 60;
                    int second = playerData.recordSeconds % 60;
                    String notice = String.format("%02d:%02d", minute, second);
                    view.updateRecordTimer(notice);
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

    @Override
    public void openDeviceSettings() {
        if (playerData == null) {
            return;
        }
        // nvr devices (isNvr 1) open camera settings. All others open device settings, and
        // only trusted devices also get IS_TRUST.
        if (playerData.nvr) {
            // The camera settings route passes the whole deviceBean as a parcelable. The device
            // settings routes pass single fields.
            ARouter.getInstance().build("/setting/CameraSettingActivity").withString("DEVICE_SERIAL", playerData.deviceSerial).withInt("CAMERA_NO", playerData.cameraNo).withParcelable("CAMERA_BEAN", playerData.deviceBean).navigation();
        } else {
            if (playerData.deviceBean != null && playerData.deviceBean.isTrust == 1) {
                ARouter.getInstance().build("/setting/DeviceSettingActivity").withString("DEVICE_SERIAL", playerData.deviceSerial)
                        .withString("DEVICE_NAME", playerData.deviceBean.channelName)
                        .withInt("CAMERA_NO", playerData.cameraNo).withBoolean("IS_NVR", playerData.nvr)
                        .withLong("CAMERA_ID", playerData.deviceBean.id).withBoolean("IS_TRUST", playerData.deviceBean.isTrust == 1).navigation();
            } else {
                ARouter.getInstance().build("/setting/DeviceSettingActivity").withString("DEVICE_SERIAL", playerData.deviceSerial)
                        .withString("DEVICE_NAME", playerData.deviceBean.channelName)
                        .withInt("CAMERA_NO", playerData.cameraNo).withBoolean("IS_NVR", playerData.nvr)
                        .withLong("CAMERA_ID", playerData.deviceBean.id).navigation();
            }
        }
    }

    /**
     * Maps the server storage status to a view. 1 shows valid with the expiry date, 0, -1 and -2
     * show not supported, and 2 compares validDays with totalDays. Any other value shows nothing.
     */
    private void showStorageStatus(OpenSdkDeviceStorageResponse.Data data) {
        switch (data.status) {
            case 1:
                view.showCloudValidView(DateTimeUtil.formatMillis(data.expireTime, "yyyy-MM-dd") + "到期");
                break;
            case 0:
                view.showCloudNotSupportView();
                break;
            case -1:
                view.showCloudNotSupportView();
                break;
            case -2:
                view.showCloudNotSupportView();
                break;
            case 2:
                // validDays is taken as an absolute value. With totalDays 30, days 45 counts as
                // expired, days 10 as valid, and days 30 or 60 shows nothing new.
                int days = Math.abs(data.validDays);
                int total = data.totalDays;
                boolean expired = days > total && days < total + 30;
                if (expired) {
                    view.showCloudExpiredView(DateTimeUtil.formatMillis(data.expireTime, "yyyy-MM-dd") + "到期");
                } else if (days < data.totalDays) {
                    view.showCloudValidView(DateTimeUtil.formatMillis(data.expireTime, "yyyy-MM-dd") + "到期");
                }
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = 29)
    public void saveVideoToGallery(Uri videoUri) {
        Context activity = view.getActivity();
        // The file name carries the current time in milliseconds, so two saves in the same
        // millisecond share the same name.
        String fileName = "video_" + System.currentTimeMillis() + ".mp4";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/"); // 目标目录
        values.put(MediaStore.Video.Media.TITLE, fileName);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.IS_PENDING, 1); // 设置为待写入状态
        // The insert goes through PrivacyResolver, not directly through the ContentResolver.
        // Writes then go to the returned uri.
        Uri newUri = PrivacyResolver.insert(activity.getContentResolver(),
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        try {
            try (ParcelFileDescriptor videoParcel = activity.getContentResolver().openFileDescriptor(newUri, "w");
                 FileOutputStream fileOutputStream = new FileOutputStream(videoParcel.getFileDescriptor());
                 InputStream inputStream = view.getActivity().getContentResolver().openInputStream(videoUri)) {
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read returns zero or less.
                while ((len = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.close();
                inputStream.close();
                videoParcel.close();
            }
            // The values are cleared so the update changes only IS_PENDING and leaves the fields
            // set at insert time alone.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0); // 设置为写完成状态
            values.put(MediaStore.Video.Media.IS_PENDING, 0); // 设置为写完成状态
            activity.getContentResolver().update(newUri, values, null, null);
            File destFile = new File(PrivacyMethod.getExternalStorageDirectory() + File.separator + "/Movies/" + fileName);
        } catch (Exception e) {
            if (newUri != null) {
                activity.getContentResolver().delete(newUri, null, null);
            }
            Toast.makeText(activity, "error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void syncServerCloudStorage() {
        if (playerData == null) {
            return;
        }
        SynchroServerCloudRequest request = new SynchroServerCloudRequest();
        request.deviceSerial = playerData.deviceSerial;
        request.channelNo = "" + playerData.cameraNo;
        DeviceApi.synchroServerCloudStorage(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (!response.succeed()) {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void queryCloudStorage() {
        if (playerData == null) {
            view.onQueryStorageStatusFailed();
            return;
        }
        // nvr devices take status and expiry from deviceBean. Others query storage from
        // the server first.
        if (playerData.nvr) {
            showCloudStatus(playerData.deviceBean.cloudStatus, playerData.deviceBean.expireTime);
        } else {
            playerData.queryDeviceStorage(playerData.deviceBean.isTrust, new YsCallback<OpenSdkDeviceStorageResponse>() {
                @Override
                public void onNext(OpenSdkDeviceStorageResponse response) {
                    if (response.succeed() && response.data != null) {
                        final int status = response.data.status;
                        // The raw storage status is kept in storageState.
                        playerData.storageState = status;
                        showStorageStatus(response.data);
                        // Only statuses 1, 0 and 2 go on to query record files. The other statuses
                        // end after showStorageStatus.
                        if (status == 1 || status == 0 || status == 2) {
                            Calendar calendar = Calendar.getInstance();
                            if (status == 2) {
                                // For status 2 with validDays below totalDays, the query date
                                // moves back validDays days. For example, validDays -5 with
                                // totalDays 7 queries five days before now.
                                int validDays = Math.abs(response.data.validDays);
                                if (validDays < response.data.totalDays) {
                                    calendar.setTimeInMillis(calendar.getTimeInMillis() - (validDays * 24L * 3600 * 1000));
                                }
                            }
                            playerData.queryRecordFiles(view.getActivity(), calendar, playerData.verifyCode, new YsCallback<List<CloudVideoBean>>() {
                                @Override
                                public void onNext(List<CloudVideoBean> cloudVideoBeans) {
                                    playerData.cloudVideos = cloudVideoBeans;
                                    if (status == 2 && (cloudVideoBeans == null || cloudVideoBeans.size() == 0)) {
                                        view.showCloudExpiredView(DateTimeUtil.formatMillis(response.data.expireTime, "yyyy-MM-dd") + "到期");
                                    } else if (status == 0 && (cloudVideoBeans == null || cloudVideoBeans.size() == 0)) {
                                        view.showCloudNotActiveView();
                                    }
                                    // The list goes to the view even after the expired or
                                    // not-active view has been shown for an empty result.
                                    view.updateCloudRecordFileList(cloudVideoBeans);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    view.onQueryStorageStatusFailed();
                                }
                            });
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
    }

    @Override
    public void showActiveHelp() {
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance().getHost() + "/h5/help.html").navigation();
    }

    @Override
    public void onStop() {
        if (playerData != null) {
            if (playerData.playerStatus == EZPlayerStatus.STATUS_PLAYING) {
                playerData.lastPlayerStatus = EZPlayerStatus.STATUS_PAUSED;
                stopRealPlay();
            }
        }
    }

    @Override
    public void onStart() {
        if (playerData != null) {
            if (playerData.lastPlayerStatus == EZPlayerStatus.STATUS_PAUSED) {
                view.showLoading(true);
                view.startPlay();
                playerData.lastPlayerStatus = null;
            }
        }
    }

    @Override
    public void release() {
        if (isLocalRecording()) {
            stopLocalRecord();
        }
        if (defenceOn) {
            sendDefenceState();
        }
        disposeStreamFlow();
        disposeActiveCountDown();
        disposeDefenceCountDown();
        cancelProgress();
        if (player != null) {
            player.release();
        }
        if (talkPlayer != null) {
            talkPlayer.release();
        }
    }

    @Override
    public void startLocalRecord() {
        if (!PermissionManager.getInstance().checkPermission(14)) {
            return;
        }

        if (playerData != null) {
            // requireNonNull throws a NullPointerException if the routed service cannot be
            // provided.
            if (Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class,
                    "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(playerData.deviceSerial)) {
                String dir = FileUtil.getRecordFileDirForCaptureCheckReport();
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // For this device type the file goes to the report directory, which is created if
                // missing, as dir + "/" + the generated name + ".mp4".
                recordFilePath = dir + "/" + FileUtil.generateFileName("" + playerData.cameraNo, playerData.deviceSerial) + ".mp4";
            } else {
                recordFilePath = FileUtil.getRecordFilePath("" + playerData.cameraNo, playerData.deviceSerial);
            }
            boolean result = player.startLocalRecordWithFile(recordFilePath);
            // The recording flag, timer and view are updated only when the SDK starts recording.
            if (result) {
                playerData.recording = true;
                startRecordTimer();
                view.onStartRecord();
            }
        }
    }

    @Override
    public void stopLocalRecord() {
        if (player == null) {
            return;
        }
        boolean result = player.stopLocalRecord();
        // On failure, recording stays true and the timer keeps running.
        if (result) {
            LogUtils.log(TAG, "stopLocalRecord true");
            playerData.recording = false;
            view.onStopRecord(recordFilePath);
            if (recordDisposable != null && !recordDisposable.isDisposed()) {
                recordDisposable.dispose();
                recordDisposable = null;
            }
        } else {
            LogUtils.log(TAG, "stopLocalRecord false");
        }

    }

    @Override
    public void querySceneStatus(YsCallback<Boolean> callback) {
        if (playerData != null && playerData.supportsPrivacy()) {
            playerData.querySceneStatus(callback);
        }
    }

    @Override
    public void openCloudEntry(ArrayList<String> bitmapPathList) {
        if (playerData != null) {
            if (playerData.cloudVideos == null || playerData.cloudVideos.size() <= 0) {
                if (playerData.storageStatus == null || playerData.storageStatus.data == null || playerData.storageStatus.data.status == -1) {
                    if (playerData.deviceBean.isNvr != 1 || playerData.deviceBean.serviceStatus == -1) {
                        return;
                    }
                }
            }
            openCloudVideoList(bitmapPathList, 1);
        }
    }

    @Override
    public void openCloudVideoList(ArrayList<String> bitmapPathList, int type) {
        if (playerData != null) {
            CloudVideoDataHolder.getInstance().putList(playerData.deviceSerial, CloudVideoDataHolder.buildTimeline(playerData.cloudVideos));
            CloudVideoDataHolder.getInstance().putOrgList(playerData.deviceSerial, playerData.cloudVideos);
            ARouter.getInstance().build("/video/CloudVideoListActivity").withString("DEVICE_SERIAL", playerData.deviceSerial).withString("VALIDATE_CODE", playerData.verifyCode)
                    .withInt("CAMERA_NO", playerData.cameraNo).withInt("IS_TYPE", type).withString("CAMERA_NAME", playerData.deviceInfo != null ? playerData.deviceInfo.getDeviceName() : "").withStringArrayList("CHECK_REPORT_PIC_LIST", bitmapPathList).navigation();
        }
    }

    @Override
    public void playCloudVideo(boolean isLocal, CloudVideoBean cloudVideo, ArrayList<String> bitmapPathList, int type) {

        if (!PermissionManager.getInstance().checkPermission(8)) {
            return;
        }

        if (playerData == null) {
            return;
        }
        if (isLocal) {
            ARouter.getInstance().build("/video/PlaybackActivity").withString("DEVICE_SERIAL", playerData.deviceSerial).withInt("CAMERA_NO", playerData.cameraNo).withInt("IS_TRUST", playerData.deviceBean.isTrust).withBoolean("IS_CLOUD", false).withBoolean("FROM_MESSAGE", false).withInt("IS_TYPE", type).withSerializable("Capacity_Manager", playerData.capacityManager).withString("VALIDATE_CODE", playerData.verifyCode).withString("CAMERA_NAME", playerData.deviceInfo != null ? playerData.deviceInfo.getDeviceName() : "").withStringArrayList("CHECK_REPORT_PIC_LIST", bitmapPathList).navigation();
            return;
        }

        if (type == 3) {
            ARouter.getInstance().build("/video/PlaybackActivity").withString("DEVICE_SERIAL", playerData.deviceSerial).withInt("CAMERA_NO", playerData.cameraNo).withInt("IS_TRUST", playerData.deviceBean.isTrust).withLong("CLOUD_SPACE_ID", (long) getCloudSpaceId()).withBoolean("IS_CLOUD", true).withInt("IS_TYPE", type).withBoolean("FROM_MESSAGE", false).withSerializable("Capacity_Manager", playerData.capacityManager).withString("VALIDATE_CODE", playerData.verifyCode).withString("CAMERA_NAME", playerData.deviceInfo != null ? playerData.deviceInfo.getDeviceName() : "").navigation();
        } else {

            // The full cloud list is put in CloudVideoDataHolder before navigation for this route
            // only.
            CloudVideoDataHolder.getInstance().putOrgList(playerData.deviceSerial, playerData.cloudVideos);
            Postcard mPostCard = ARouter.getInstance().build("/video/PlaybackActivity").withString("DEVICE_SERIAL", playerData.deviceSerial).withInt("CAMERA_NO", playerData.cameraNo).withInt("IS_TRUST", playerData.deviceBean.isTrust).withParcelable("CLOUD_FILE", cloudVideo).withBoolean("IS_CLOUD", true).withInt("IS_TYPE", type).withBoolean("FROM_MESSAGE", false).withSerializable("Capacity_Manager", playerData.capacityManager).withString("VALIDATE_CODE", playerData.verifyCode).withString("CAMERA_NAME", playerData.deviceInfo != null ? playerData.deviceInfo.getDeviceName() : "").withStringArrayList("CHECK_REPORT_PIC_LIST", bitmapPathList);
            // CLOUD_SPACE_ID is added only when the file carries a recordFile.
            if (cloudVideo.recordFile != null) {
                mPostCard.withLong("CLOUD_SPACE_ID", cloudVideo.recordFile.getSpaceId());
            }
            mPostCard.navigation();
        }


    }

    /**
     * Needs openPlatformId, uid and the device serial. Each missing one shows its own toast before
     * returning, so up to three toasts can appear.
     */
    private void openCloudWeb(String openPlatformId, String uidStr) {
        String serial = getDeviceSerial();
        int channelNo = getCameraNo();
        if (TextUtils.isEmpty(openPlatformId) || TextUtils.isEmpty(uidStr) || TextUtils.isEmpty(serial)) {
            if (TextUtils.isEmpty(openPlatformId)) {
                view.showToast("openPlatformId为空");
            }
            if (TextUtils.isEmpty(uidStr)) {
                view.showToast("uidStr为空");
            }
            if (TextUtils.isEmpty(serial)) {
                view.showToast("serial为空");
            }
            return;
        }
        // The query is the platform id, uid, serial, channel number and a fixed from tag, appended
        // directly after the base URL's "?".
        String mCloudUrl = getCloudH5Url() + "openPlatformId=" + openPlatformId + "&uid=" + uidStr + "&serial=" + serial + "&channelNo=" + channelNo + "&from=ezviz_syzj";
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", mCloudUrl).withBoolean("HIDE_TITLE", false).navigation();
    }

    @Override
    public void activateCamera(int num) {
        view.showWaitingDialog(null);
        ActivateCameraRequest request = new ActivateCameraRequest();
        DeviceReq device = new DeviceReq();
        // Without playerData the request still goes out, carrying an empty DeviceReq.
        if (playerData != null) {
            device.setChannelNo(playerData.cameraNo);
            device.setDeviceSerial(playerData.deviceSerial);
        }
        request.setCameraList(new ArrayList<DeviceReq>() {
            {
                add(device);
            }
        });
        DeviceApi.activateCamera(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                view.dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    view.showActiveSucceedDialog(String.valueOf(num - 1));
                    // deviceBean is the device being played (playerData.deviceBean).
                    if (deviceBean != null) {
                        deviceBean.serviceStatus = 1;
                    }
                    view.showNotActiveView(false);
                    view.enableButtons(true);
                    if (playerData != null) {
                        EventBus.getDefault().post(new CameraActivatedEvent(playerData.deviceSerial, playerData.cameraNo));
                    }
                } else if (TextUtils.equals(baseResponse.code, "60045")) {
                    view.showActiveFailedDialog();
                } else {
                    view.showToast(baseResponse.msg);
                }

            }
        });
    }

    @Override
    public void checkActivateQuota() {
        if (!PermissionManager.getInstance().checkPermission(26)) {
            return;
        }

        view.showWaitingDialog(null);
        DeviceApi.queryActiveDeviceLimitRemain(new YsCallback<BaseResponse<ActiveDeviceLimitRemainBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<ActiveDeviceLimitRemainBean> activeDeviceLimitRemainBeanBaseResponse) {
                view.dismissWaitingDialog();
                if (activeDeviceLimitRemainBeanBaseResponse.succeed()) {
                    if (activeDeviceLimitRemainBeanBaseResponse.data.devicExistNum <= 0) {
                        view.showActiveFailedDialog();
                    } else {
                        view.showActiveConfirmDialog(activeDeviceLimitRemainBeanBaseResponse.data.devicExistNum);
                    }
                } else {
                    view.showToast(activeDeviceLimitRemainBeanBaseResponse.msg);
                }
            }
        });
    }

    @Override
    public void setPortraitMode(boolean verticalLayout) {
        this.verticalLayout = verticalLayout;
    }

    @Override
    public void toggleSceneStatus(YsCallback<Boolean> callback) {
        if (playerData != null) {
            playerData.toggleSceneStatus(callback);
        }
    }

    @Override
    public boolean isFullDuplex() {
        return playerData != null
                && playerData.deviceInfo != null
                && playerData.deviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex;
    }

    @Override
    public void setTextureView(TextureView textureView) {
        if (player == null) {
            LogUtil.e(TAG, "player == null");
        } else {
            player.setSurfaceEx(textureView.getSurfaceTexture());
        }

    }

    @Override
    public void setDevice(final DeviceBean data) {
        if (DeviceDataHolder.getDeviceList() == null) {
            DeviceDataHolder.setDeviceList(new ArrayList<DeviceBean>() {
                {
                    add(data);
                }
            });
        }
        view.notifyDataUpdate(DeviceDataHolder.getDeviceList());
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        if (player == null) {
            LogUtil.e(TAG, "player == null");
        } else {
            player.setSurfaceHold(surfaceView.getHolder());
        }
    }

    @Override
    public void selectDevice(String deviceSerial, int cameraNo, String validateCode) {
        List<DeviceBean> dataList = DeviceDataHolder.getDeviceList();
        if (dataList == null) {
            return;
        }
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            DeviceBean deviceBean = dataList.get(i);
            if (TextUtils.equals(deviceBean.deviceSerial, deviceSerial)
                    && deviceBean.channelNo == cameraNo) {
                view.onPlayItemSelected(i);
                return;
            }
        }
    }

    @Override
    public void selectPlayItem(int position) {
        if (DeviceDataHolder.getDeviceList() == null || DeviceDataHolder.getDeviceList().size() <= position) {
            return;
        }
        DeviceBean hardBean = DeviceDataHolder.getDeviceList().get(position);
        setupPlayer(hardBean);
        view.setTitle(hardBean.channelName);
        view.setDepositFlagVisible(hardBean.isTrust == 1);
        if (hardBean.status == 0) {
            view.showOnlineStatus();
            view.enableButtons(false);
            view.setPlayButtonEnabled(false);
        } else {
            view.setPlayButtonEnabled(true);
            view.hideOnlineStatus();
            view.showNotActiveView(hardBean.serviceStatus == 0);
            view.startPlay();
        }
    }

    @Override
    public Bitmap getCaptureBitmap() {
        if (!SDCardUtil.isSDCardUseable()) {
            view.showToast(R.string.ys_remoteplayback_SDCard_disable_use);
            return null;
        }
        // 检测设备SDCard是否已满
        if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
            view.showToast(R.string.ys_remoteplayback_capture_fail_for_memory);
            return null;
        }
        return player.capturePicture();
    }

    @Override
    public Bitmap captureFrame(boolean save, boolean notifyView) {
        if (save && notifyView) {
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
        if (notifyView) {
            view.onCapturePicture(bitmap, save);
        }
        return bitmap;
    }

    @Override
    public void initTalkPlayer() {
        // The talk player is created once per device, for the device held at that moment. Later
        // calls keep it until setupPlayer changes the device.
        if (talkPlayer == null && playerData != null) {
            talkPlayer = getEzOpenSdk().createPlayer(playerData.deviceSerial, playerData.cameraNo);
            talkPlayer.setHandler(handler);
            talkPlayer.setPlayVerifyCode(playerData.verifyCode);
        }
    }

    @Override
    public void setVerifyCode(String title) {
        if (playerData == null) {
            return;
        }
        // The code is cached under serial plus channel and applied to the live player.
        // verifyCodeChanged then triggers syncValidateCode on the next successful play.
        ValidateCodeManager.cachePassword(playerData.deviceSerial + playerData.cameraNo, title);
        player.setPlayVerifyCode(title);
        playerData.verifyCodeChanged = true;
    }

    public int getCloudSpaceId() {
        return cloudSpaceId;
    }

    public void setCloudSpaceId(int mCloudSpaceId) {
        this.cloudSpaceId = mCloudSpaceId;
    }

    /**
     * The previous player is released before anything else, so the shared handler no longer
     * receives its messages.
     */
    private void setupPlayer(DeviceBean hardBean) {
        if (player != null) {
            player.release();
            player = null;
        }
        // Each selected device gets a fresh PlayerDataHolder, so flags such as soundOpen,
        // recording and ptzBusy start from their defaults.
        playerData = new PlayerDataHolder();
        playerData.deviceBean = hardBean;
        deviceBean = hardBean;
        playerData.deviceSerial = hardBean.deviceSerial;
        playerData.cameraNo = hardBean.channelNo;
        playerData.nvr = hardBean.isNvr == 1;
        // Stream analytics are marked active for nvr devices only.
        playerData.streamEvent.setActive(playerData.nvr);
        playerData.trust = hardBean.isTrust;
        // Trusted devices (isTrust 1) use the trust access token, and the rest use the regular
        // token. The token is set on the SDK before the player is created.
        if (playerData.trust == 1) {
            getEzOpenSdk().setAccessToken(HttpCache.getInstance().getTrustAccessToken());
        } else {
            getEzOpenSdk().setAccessToken(HttpCache.getInstance().getEzAccessToken());
        }
        player = getEzOpenSdk().createPlayer(hardBean.deviceSerial, hardBean.channelNo);
        player.setHandler(handler);

        // A code cached by setVerifyCode takes precedence. Otherwise ipcValidateCode is decrypted
        // with the cached secret key.
        String password = ValidateCodeManager.getPassword(hardBean.deviceSerial + hardBean.channelNo);

        if (password != null) {
            playerData.verifyCode = password;
        } else {
            playerData.verifyCode = AESUtil.decrypt(hardBean.ipcValidateCode, HttpCache.getInstance().getSecretKey());
            if (FloatHttpLogManager.getInstance().isShowing()) {
                FloatHttpLogManager.getInstance().appendLog(hardBean.ipcValidateCode + " 解密为:" + playerData.verifyCode + "\n");
            }
        }

        // An empty code is not applied to the player.
        if (!TextUtils.isEmpty(playerData.verifyCode)) {
            player.setPlayVerifyCode(playerData.verifyCode);
        }
        // A talk player made for the previous device is made again for this one.
        if (talkPlayer != null) {
            talkPlayer.release();
            talkPlayer = null;
            initTalkPlayer();
        }
        playerData.queryDeviceInfo(new YsCallback<EZDeviceInfo>() {
            @Override
            public void onNext(EZDeviceInfo deviceInfo) {
                // The quality name is taken from playerData.cameraInfo, not from the deviceInfo
                // argument, by matching the current video level against the quality list.
                if (playerData != null && playerData.cameraInfo != null) {
                    List<EZVideoQualityInfo> qualityInfoList = playerData.cameraInfo.getVideoQualityInfos();
                    int count = qualityInfoList == null ? 0 : qualityInfoList.size();
                    for (int i = 0; i < count; i++) {
                        EZVideoQualityInfo info = qualityInfoList.get(i);
                        if (info.getVideoLevel() == playerData.cameraInfo.getVideoLevel().getVideoLevel()) {
                            view.setVideoQualityName(info.getVideoQualityName());
                            break;
                        }
                    }
                }
                // The capacity view is refreshed even when no quality matched.
                view.updateCapacityView(playerData);
            }
        });
    }

    @Override
    public boolean startVoiceTalk(boolean deviceTalk) {
        return talkPlayer.startVoiceTalk(deviceTalk);
    }

    @Override
    public boolean stopVoiceTalk() {
        return talkPlayer.stopVoiceTalk();
    }

    @Override
    public void stopPtz() {
        if (playerData == null) {
            return;
        }
        playerData.ptzBusy = false;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(EZOpenSDK.getInstance().controlPTZ(playerData.deviceSerial, playerData.cameraNo, playerData.ptzCommand, EZConstants.EZPTZAction.EZPTZActionSTOP, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // The UI returns to stopped whenever a result arrives, whether it reports success
                // or not.
                view.updatePtzUi(null, EZConstants.EZPTZAction.EZPTZActionSTOP);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public List<EZVideoQualityInfo> getVideoQualities() {
        return playerData != null && playerData.cameraInfo != null ? playerData.cameraInfo.getVideoQualityInfos() : null;
    }

    @Override
    public EZConstants.EZVideoLevel getVideoLevel() {
        return playerData != null && playerData.cameraInfo != null ? playerData.cameraInfo.getVideoLevel() : null;
    }

    @Override
    public void setVideoQuality(final EZVideoQualityInfo info) {
        if (info == null || playerData == null || playerData.cameraInfo == null ||
                info.getVideoLevel() == playerData.cameraInfo.getVideoLevel().getVideoLevel()) {
            return;
        }
        view.setPlayButtonVisibility(false);
        view.showLoading(true);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If playerData has become null by now, nothing is emitted, so startRealPlay is
                // not called.
                if (playerData != null) {
                    emitter.onNext(getEzOpenSdk().setVideoLevel(playerData.deviceSerial, playerData.cameraNo, info.getVideoLevel()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success && playerData != null && playerData.cameraInfo != null) {
                    playerData.cameraInfo.setVideoLevel(info.getVideoLevel());
                    view.setVideoQualityName(info.getVideoQualityName());
                } else {
                    view.showToast("设置清晰度失败");
                }
                startRealPlay();
            }
        });
    }

    @Override
    public void setSceneOpened(boolean opened) {
        if (playerData != null) {
            playerData.sceneOpened = opened;
        }
    }

    @Override
    public boolean stopRealPlay() {
        if (isLocalRecording()) {
            stopLocalRecord();
        }
        if (playerData != null && playerData.privacyOn) {
            view.showPictureCover();
        }
        if (playerData != null && playerData.playerStatus == EZPlayerStatus.STATUS_STOPED) {
            return true;
        }
        if (player != null) {
            return player.stopRealPlay();
        }
        return false;
    }

    @Override
    public String getDeviceName() {
        return playerData == null ? "" : playerData.deviceInfo != null ? playerData.deviceInfo.getDeviceName() : "";
    }

    @Override
    public PlayerDataHolder getDataHolder() {
        return playerData;
    }

    /**
     * Removes only the pending staged-progress steps. Talk and play messages on the same handler
     * are not affected.
     */
    private void cancelProgress() {
        handler.removeMessages(100);
        handler.removeMessages(125);
        handler.removeMessages(126);
        handler.removeMessages(127);
    }

    /**
     * Caps values at 99, so the 100 sent on success and the top of the 80–99 range both show 99.
     */
    private void showProgress(int v) {
        if (v >= 100) {
            v = 99;
        }
        view.onProgress(v);
    }

    /**
     * These do not null the fields, but the isDisposed check makes a second call do nothing.
     */
    private void disposeActiveCountDown() {
        if (activeDisposable != null && !activeDisposable.isDisposed()) {
            activeDisposable.dispose();
        }
    }

    private void disposeDefenceCountDown() {
        if (defenceDisposable != null && !defenceDisposable.isDisposed()) {
            defenceDisposable.dispose();
        }
    }

    private void disposeStreamFlow() {
        if (flowDisposable != null && !flowDisposable.isDisposed()) {
            flowDisposable.dispose();
        }
    }

    /**
     * Used for nvr devices with status and expiry taken from deviceBean. It shows the matching
     * view, then queries record files for any status of zero or more.
     */
    private void showCloudStatus(int status, long expireTime) {
        switch (status) {
            case 1:
                view.showCloudValidView(DateTimeUtil.formatMillis(expireTime, "yyyy-MM-dd") + "到期");
                break;
            case 0:
                view.showCloudNotActiveView();
                break;
            case -1:
                // For -1, the view depends on nvr. If no playerData is held, nothing is
                // shown.
                if (playerData != null) {
                    if (playerData.nvr) {
                        view.showCloudNotSupportView();
                    } else {
                        view.showCloudNotAvailableView();
                    }
                }
                break;
            case -2:
                view.showCloudNotSupportView();
                break;
            case 2:
                view.showCloudExpiredView(DateTimeUtil.formatMillis(expireTime, "yyyy-MM-dd") + "到期");
                break;
            default:
                break;
        }
        // Status 2 queries around expireTime, and statuses 0 and 1 query around now. Negative
        // statuses stop after the view.
        if (status >= 0) {
            Calendar calendar = Calendar.getInstance();
            if (status == 2) {
                calendar.setTimeInMillis(expireTime);
            }
            if (playerData == null) {
                return;
            }
            playerData.queryRecordFiles(view.getActivity(), calendar, playerData.verifyCode, new YsCallback<List<CloudVideoBean>>() {
                @Override
                public void onNext(List<CloudVideoBean> cloudVideoBeans) {
                    playerData.cloudVideos = cloudVideoBeans;
                    // Unlike queryCloudStorage, the list is updated only when it is not replaced
                    // by the expired or not-active view. For example, status 1 with an empty list
                    // still updates the list, but status 0 with an empty list shows not active.
                    if (status == 2 && (cloudVideoBeans == null || cloudVideoBeans.size() == 0)) {
                        view.showCloudExpiredView(DateTimeUtil.formatMillis(expireTime, "yyyy-MM-dd") + "到期");
                    } else if (status == 0 && (cloudVideoBeans == null || cloudVideoBeans.size() == 0)) {
                        view.showCloudNotActiveView();
                    } else {
                        view.updateCloudRecordFileList(cloudVideoBeans);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.onQueryStorageStatusFailed();
                }
            });
        }
    }
}
