/*
 * Holds the state of one player screen: device serial, camera number, verify code, loaded device
 * and camera info, capabilities, and the playback, talk, recording and PTZ flags. It also runs the
 * network and SDK queries that fill that state. Each query wraps a UserApi, OpenSdkApi,
 * EZDataHelper or EZOpenSDK call. Some write part of the result into a field before handing it to
 * the caller's YsCallback, and others only forward it. Every query reads deviceSerial, so it has
 * to be set first. The capability checks return false until queryDeviceInfo has built
 * capacityManager.
 */
package com.ys7.enterprise.video.ui.player;

import android.app.Activity;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.util.ReflectionUtils;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.app.CloudBackupSpaceBean;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetSceneStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSceneStatusResponse;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.video.opensdk.EZCloudBackupDataHelper;
import com.ys7.enterprise.video.opensdk.EZDataHelper;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.util.CapacityManager;
import com.ys7.enterprise.video.util.StreamEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlayerDataHolder implements Serializable {

    public static final long VERSION = 3;
    public int storageState;
    public int trust;
    public List<CloudVideoBean> cloudVideos;
    /**
     * Holds the last response from queryDeviceStorage; an error leaves the previous value in
     * place.
     */
    public OpenSdkDeviceStorageResponse storageStatus;
    public EZPlayerStatus playerStatus;
    public EZPlayerStatus lastPlayerStatus;
    public EZDeviceInfo deviceInfo;
    /**
     * Built from the device's support string in queryDeviceInfo; while it is null, every
     * capability check in this class returns false.
     */
    public CapacityManager capacityManager;
    /**
     * Set by queryDeviceInfo to the camera whose number equals cameraNo; it is left unchanged when
     * no camera matches.
     */
    public EZCameraInfo cameraInfo;
    public String deviceSerial;
    public String verifyCode;
    public boolean verifyCodeChanged;
    public boolean verifyCodeRetried;
    public boolean soundOpen;
    public boolean recording;
    public boolean voiceTalkOpen;
    public boolean privacyOn;
    /**
     * Volatile, so a change made on one thread is seen by reads on another without locking.
     */
    public volatile boolean ptzBusy;
    public boolean sceneOpened;
    /**
     * Set true by queryDeviceInfo even when the SDK hands back null info.
     */
    public boolean deviceLoaded;
    public boolean nvr;
    public boolean storageLoaded;
    public boolean playbackMode;
    public StreamEvent streamEvent;
    public int cameraNo;
    public EZConstants.EZPTZCommand ptzCommand;
    public DeviceBean deviceBean;
    public double streamFlowTotal;
    public int recordSeconds;
    public int timeoutSeconds;
    public float playScale;
    /**
     * Every boolean flag starts false except sceneOpened; timeoutSeconds starts at 60 and
     * playScale at 1. Fields not assigned here, such as deviceSerial, cameraNo and deviceBean,
     * keep Java defaults until they are set from outside.
     */
    public PlayerDataHolder(){
        this.verifyCodeChanged = false;
        this.verifyCodeRetried = false;
        this.soundOpen = false;
        this.recording = false;
        this.voiceTalkOpen = false;
        this.privacyOn = false;
        this.ptzBusy = false;
        // Scene starts as open, unlike every other flag. querySceneStatus overwrites it with
        // the real value.
        this.sceneOpened = true;
        this.deviceLoaded = false;
        this.nvr = false;
        this.storageLoaded = false;
        this.playbackMode = false;
        this.streamEvent = new StreamEvent();
        this.ptzCommand = null;
        this.streamFlowTotal = 0;
        this.recordSeconds = 0;
        this.timeoutSeconds = 60;
        this.playScale = 1f;
    }

    /**
     * Never returns null; a null or empty source gives an empty list. Every entry gets type 2 and
     * the verify code as its tag.
     */
    private static List<CloudVideoBean> buildCloudVideos(List<EZCloudRecordFile> mSrcRecordList, String deviceSerial, String verifyCode) {
        List<CloudVideoBean> videos = new ArrayList<>();
        if (null != mSrcRecordList && mSrcRecordList.size() > 0) {
            for (EZCloudRecordFile src : mSrcRecordList) {
                CloudVideoBean dest = new CloudVideoBean();
                dest.type = 2;
                dest.recordFile = src;
                dest.tag = verifyCode;
                videos.add(dest);
            }
        }
        return videos;
    }

    public void queryCloudBackupSpace(final YsCallback<YsNewBaseResponse<CloudBackupSpaceBean>> callback) {
        // Forwards the result and any error unchanged; nothing is stored on the holder.
        UserApi.querCloudBackupSpaceId(deviceSerial, cameraNo, new YsCallback<YsNewBaseResponse<CloudBackupSpaceBean>>() {
            @Override
            public void onNext(YsNewBaseResponse<CloudBackupSpaceBean> spaceId) {
                callback.onNext(spaceId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }

    public void queryHasDisk(YsCallback<Boolean> callback) {
        OpenSdkApi.getDeviceStatus(deviceSerial, cameraNo, new YsCallback<OpenSdkDeviceStatusResponse>() {
            @Override
            public void onNext(OpenSdkDeviceStatusResponse response) {
                // A disk by default. Only diskNum == -1 together with nvrDiskNum <= 0 reports none;
                // a null response or data counts as a disk. Errors are not forwarded to the
                // callback.
                boolean hasDisk = true;
                if (response != null) {
                    OpenSdkDeviceStatusResponse.Data data = response.data;
                    // Worked case: diskNum -1 with nvrDiskNum 0 gives false, while diskNum -1 with
                    // nvrDiskNum 2 gives true.
                    if (data != null && data.diskNum == -1 && data.nvrDiskNum <= 0) {
                        hasDisk = false;
                    }
                }
                callback.onNext(hasDisk);
            }
        });
    }

    public void toggleSceneStatus(final YsCallback<Boolean> callback) {
        // Sends the current state, "1" when sceneOpened is true, and reads deviceBean.isTrust, so
        // deviceBean must be set. onError is not overridden, so the caller's callback is not
        // reached on failure.
        OpenSdkApi.setSceneStatus(deviceSerial, String.valueOf(cameraNo), sceneOpened ? "1" : "0", deviceBean.isTrust, new YsCallback<OpenSdkSetSceneStatusResponse>() {
            // Worked case with sceneOpened true: succeed true gives true != true = false, and
            // succeed false gives false != true = true, the old value.
            @Override
            public void onNext(OpenSdkSetSceneStatusResponse response) {
                // the state flips only when the request succeeded
                sceneOpened = response.succeed() != sceneOpened;
                callback.onNext(sceneOpened);
            }
        });
    }

    public boolean hasSdCard() {
        // Each capability check needs capacityManager. hasSdCard and hasNvrDisk need their setting
        // to be exactly 1, while supportsTalk accepts any value above 0.
        return capacityManager != null && capacityManager.getIntSetting34() == 1;
    }

    public boolean hasNvrDisk() {
        return capacityManager != null && capacityManager.getIntSetting25() == 1;
    }

    public boolean supportsTalk() {
        return capacityManager != null && capacityManager.getIntSetting2() > 0;
    }

    public void queryCloudBackupDate(String date, final YsCallback<YsNewBaseResponse<List<String>>> callback) {
        UserApi.queryCloudBackupDate(deviceSerial, cameraNo, date, new YsCallback<YsNewBaseResponse<List<String>>>() {
            @Override
            public void onNext(YsNewBaseResponse<List<String>> listYsNewBaseResponse) {
                callback.onNext(listYsNewBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }

    public boolean isCapacityOk() {
        return capacityManager != null && capacityManager.getIntSetting73() == 1;
    }

    public boolean supportsPtz() {
        return capacityManager != null && capacityManager.getIntSetting31and30() > 0;
    }

    public boolean supportsPrivacy() {
        // Besides the setting, privacy requires deviceBean.isTrust to be 0, and a null deviceBean
        // gives false.
        return deviceBean != null && deviceBean.isTrust == 0 && capacityManager != null && capacityManager.getIntSetting40() == 1;
    }

    public void queryDeviceStorage(int nassType, final YsCallback<OpenSdkDeviceStorageResponse> callback) {
        // cameraNo goes out as a string through concatenation, so camera 1 becomes "1"; the third
        // argument is passed as null.
        OpenSdkApi.queryDeviceStorageStatus(deviceSerial, "" + cameraNo, null, nassType, new YsCallback<OpenSdkDeviceStorageResponse>() {
            @Override
            public void onNext(OpenSdkDeviceStorageResponse response) {
                // Stored before forwarding, so storageStatus already holds this response when the
                // callback runs.
                storageStatus = response;
                callback.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }

    public void queryRecordFiles(Activity activity, Calendar date, String tag, YsCallback<List<CloudVideoBean>> callback) {
        // Passes straight through to EZDataHelper with this holder's device serial and camera
        // number.
        EZDataHelper.queryCloudVideos(activity, deviceSerial, cameraNo, date, tag, callback);
    }

    public void queryCloudBackupFiles(Activity activity, int type, List<String> dateList, String TAG, YsCallback<List<CloudVideoBean>> callback) {
        // dateList must be non-empty because only its last entry is used. That entry is parsed
        // with the default locale as the span from 00:00:00 to 23:59:59 of that day.
        Calendar currentDate = Calendar.getInstance();
        try {
            LogUtil.e("flag", dateList.get(dateList.size()-1));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar startDate, endDate;

            Date sd = sdf.parse(dateList.get(dateList.size() - 1) + " 00:00:00");
            Date ed = sdf.parse(dateList.get(dateList.size() - 1) + " 23:59:59");
            startDate = DateTimeUtil.getStartOfDayCalendar(sd);
            endDate = DateTimeUtil.getEndOfDayCalendar(ed);
            // Only the start date reaches searchCloudVideos, together with the cached EZ access
            // token.
            EZCloudBackupDataHelper.searchCloudVideos(activity, deviceSerial, cameraNo, startDate, type, HttpCache.getInstance().getEzAccessToken(), TAG, callback);
        } catch (ParseException e) {
            // A date string not in yyyy-MM-dd form surfaces its ParseException as a
            // RuntimeException.
            throw new RuntimeException(e);
        }


    }

    public void querySceneStatus(final YsCallback<Boolean> callback) {
        // The answer replaces sceneOpened, the value toggleSceneStatus sends next, and is then
        // passed to the callback.
        OpenSdkApi.getSceneStatus(deviceSerial, new YsCallback<OpenSdkGetSceneStatusResponse>() {
            @Override
            public void onNext(OpenSdkGetSceneStatusResponse response) {
                sceneOpened = response.isPtzSceneOpen();
                callback.onNext(sceneOpened);
            }
        });
    }

    public void queryCloudRecordFiles(final Activity activity, final int i, List<String> dateList, final YsCallback<List<CloudVideoBean>> callback) {
        try {
            final Calendar startDate, endDate;
            // An empty list means today, from start to end of day. Otherwise the last entry,
            // parsed as yyyy-MM-dd in the default locale, gives the day.
            if (dateList.isEmpty())
            {
                Calendar currentDate = Calendar.getInstance();
                startDate = DateTimeUtil.getStartOfDayCalendar(currentDate.getTime());
                endDate = DateTimeUtil.getEndOfDayCalendar(currentDate.getTime());
            }
            else
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                startDate = DateTimeUtil.getStartOfDayCalendar(sdf.parse(dateList.get(dateList.size() - 1)));
                endDate = DateTimeUtil.getEndOfDayCalendar(sdf.parse(dateList.get(dateList.size() - 1)));
            }
            // searchRecordFileFromSDKCloud returns its list directly, so it runs on
            // Schedulers.io(); the result is delivered to the callback on the Android main thread.
            Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<CloudVideoBean>> emitter) throws Exception {
                    EZOpenSDK ezOpenSDK = EZOpenSDK.getInstance();
                    // i is sent as its decimal string, so 2 becomes "2"; the day bounds computed
                    // above are the search window.
                    List<EZCloudRecordFile> EZCloudRecordFiles = ezOpenSDK.searchRecordFileFromSDKCloud(deviceSerial, cameraNo, startDate, endDate, String.valueOf(i));
                    // Every entry is tagged with the holder's verifyCode as read on the IO thread
                    // when the search returns.
                    List<CloudVideoBean> videoList = buildCloudVideos(EZCloudRecordFiles, deviceSerial, verifyCode);
                    emitter.onNext(videoList);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } catch (ParseException e) {
            // A day string that does not parse escapes as a RuntimeException before any search
            // starts.
            throw new RuntimeException(e);
        }
    }

    public void queryDeviceInfo(final YsCallback<EZDeviceInfo> callback) {
        // There is no onError override here, so a failed fetch leaves every field unchanged.
        EZDataHelper.fetchDeviceInfo(deviceSerial, new YsCallback<EZDeviceInfo>() {
            @Override
            public void onNext(EZDeviceInfo ezDeviceInfo) {
                deviceInfo = ezDeviceInfo;
                // Marked loaded even when the info is null, so a null result still counts as a
                // finished load.
                deviceLoaded = true;
                if (ezDeviceInfo != null) {
                    List<EZCameraInfo> cameras = ezDeviceInfo.getCameraInfoList();
                    if (cameras != null && cameras.size() > 0) {
                        for (EZCameraInfo camera : cameras) {
                            int camNo = camera.getCameraNo();
                            // The first camera whose number equals cameraNo wins; with no match,
                            // cameraInfo keeps whatever it held.
                            if (camNo == cameraNo){
                                cameraInfo = camera;
                                break;
                            }
                        }
                    }
                    // The support string is read through a private method by reflection, and the
                    // capacityManager built from it drives every capability check.
                    String supportExt = (String) ReflectionUtils.invokePrivateMethod(ezDeviceInfo, "getSupportExtShort");
                    capacityManager = CapacityManager.create(supportExt);
                }
                callback.onNext(ezDeviceInfo);

            }
        });
    }

    public boolean supportsDefence() {
       // Any value above 0 counts as support, as in supportsTalk and supportsPtz.
       return capacityManager != null && capacityManager.getIntSetting96() > 0;
    }

    public boolean isReady() {
        // Always true; no field is checked.
        return true;
    }
}
