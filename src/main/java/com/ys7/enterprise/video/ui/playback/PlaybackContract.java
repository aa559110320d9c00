/*
 * Pairs the playback screen's View and Presenter roles. The View side receives device info, date
 * selection, recording lists, timeline and playback time updates, failure and empty states, and
 * the results of sound, recording and capture actions. The Presenter side owns the player: it is
 * set up through initPlayer and a surface or texture view, started by date, time or cloud entry,
 * driven by pause, resume, rate, sound, record and capture calls, and freed by release. It also
 * answers queries for cloud and device recording days and files.
 */
package com.ys7.enterprise.video.ui.playback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.TextureView;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.http.response.opensdk.LocalVideoDay;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.playback.listener.PlaybackPlayerManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface PlaybackContract {
    interface View extends YsBaseView<Presenter> {

        Activity getActivity();

        void setSelectedPosition(int position);

        // 设备信息
        void showDeviceInfo(String deviceSerial, int cameraNo, boolean isCloud, String verifyCode,
                            String cameraName, int isTrust, int type);

        // 选择日期
        void showSelectedDate(Calendar calendar, boolean playbackFirstFile);

        // 显示视频列表
        void showVideoList(List<CloudVideoBean> list, int type);

        /**
         * Cloud playback receives the full recording list, the entry to start from, a time in
         * milliseconds and a type.
         */
        void showCloudPlayback(List<CloudVideoBean> list, CloudVideoBean videoBean, long time, int type);

        /**
         * The range variant carries explicit start and stop times in addition to the list and the
         * starting entry.
         */
        void showCloudPlaybackRange(List<CloudVideoBean> list, CloudVideoBean videoBean, long startTime, long stopTime, int type);

        void updateTimeline(boolean smooth, long time);

        void showPlaybackTime(long currentTimeMillis);

        void showProgressBar(boolean visible);

        /**
         * Takes an entry index and a fraction, with flags for smooth scrolling and for whether an
         * offset is applied.
         */
        void scrollCloudListTo(int index, double fraction, boolean smooth, boolean applyOffset);

        void showNoStorageTip();

        /**
         * A failure is reported as a message resource id together with a retry flag.
         */
        void showFailure(int msgId, boolean retry);

        void onProgress(int progress);

        void showPasswordErrorDialog();

        void updateRecordTimer(String time);

        void onSoundOpened();

        void onSoundClosed();

        void onStartRecord();

        void onStopRecord();

        void onCapturePicture(Bitmap bmp, boolean isFullScreen);

        void onPlaybackFinished();

        void onPlaybackStarted();

        void hideFailure();

        void showCloudVideoList(List<CloudVideoBean> list);

        void showEmptyState(boolean empty);

        void showPlaybackFailed();

        void showPlaybackComplete();

        void setControlsEnabled(boolean playbackReady);

        void setCloudsVideoDays(List<CloudsVideoDay> cloudsVideoDays);


        void showRecordFiles(List<EZDeviceRecordFile> recordFiles);

        void showLocalVideoDays(List<LocalVideoDay> localVideoDays);

        void showLoading(boolean isShow);
    }

    interface Presenter extends YsBasePresenter {

        boolean isPlaying();

        PlaybackPlayerManager getPlayerManager();

        void startPlaybackOnDate(Calendar calendar, boolean playbackFirstFile);

        /**
         * The backup-date and local-day queries bound their range with start and end Calendars,
         * while getCloudsVideoDays takes only channel and serial.
         */
        void queryCloudBackupDates(int channelNo, String deviceSerial, Calendar startTime, Calendar endTime);

        void getCloudsVideoDays(int channelNo, String deviceSerial);

        /**
         * Differs from startPlaybackOnDate only by the extra needSync flag.
         */
        void queryPlaybackOnDate(Calendar calendar, boolean needSync, boolean playbackFirstFile);

        void selectDate(Date date, boolean playbackNow);

        void setTimeOffset(long timeOffset);

        void stopLocalRecord();

        void openAlbum();

        void toggleSound();

        void setPlaybackRate(EZConstants.EZPlaybackRate speed);

        /**
         * Receives device, channel, cloud flag, verify code, display name and account type;
         * setVerifyCode and updateCameraInfo can replace the code and name later.
         */
        void initPlayer(String deviceSerial, int channelNo, boolean isCloud, String validateCode,
                        String displayName, int accountType);

        void startLocalRecord();

        void startPlaybackAt(String deviceSerial, int cameraNo, long time);

        void setSurfaceView(SurfaceView mSurfaceView);

        void rewind();

        void openHelp();

        /**
         * Besides device and channel, takes the day, the displayed time in milliseconds and a
         * forceUpdateStart flag.
         */
        void downloadRecordFile(Date date, long displayDateTime, String deviceSerial, int channelNo, boolean forceUpdateStart);

        void release();

        boolean isCapturing();

        int getChannelNo();

        void playCloudVideoAt(int position, boolean playRecord);

        void playAtTimeOffset(boolean playRecord);

        boolean isSoundOpened();

        /**
         * Returns the captured bitmap and is told whether the capture was a user operation.
         */
        Bitmap capturePicture(boolean userOperation);

        boolean startDevicePlayback();

        boolean startCloudPlayback();

        void setFullScreen(boolean fullScreen);

        void onResume();

        void onStop();

        void setTextureView(TextureView textureView);

        void setVerifyCode(String validateCode);

        /**
         * The day-stepping calls take the current time, the selected date in milliseconds and a
         * stream fetch type, and return the resulting Date.
         */
        Date playPreviousDay(Date currentTime, long selectedDate, int streamFetchType);

        Date playNextDay(Date currentTime, long selectedDate, int streamFetchType);

        void playCloudVideo(List<CloudVideoBean> evideoList, CloudVideoBean evideo, boolean needSync) ;

        boolean isCloudMode();

        /**
         * Resume and pause each report their outcome as a boolean.
         */
        boolean resumePlayback();

        boolean pausePlayback();

        String getDisplayName();

        Bitmap getCapturedPicture();

        String getDeviceSerial();

        boolean hasNoDisk() ;

        int getCurrentPosition();

        long getPlaybackTimeMillis();

        List<CloudVideoBean> getCloudVideos();

        boolean isPlayingBack() ;

        void getLocalVideoDays(int channelNo, String deviceSerial, Calendar startTime, Calendar endTime);

        void updateCameraInfo(String validateCode, String displayName);

        void searchLocalFiles(int channelNo, String deviceSerial, Calendar startTime, Calendar endTime);

        boolean isFullScreen();

}
}
