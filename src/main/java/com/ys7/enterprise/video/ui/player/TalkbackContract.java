/*
 * Declares the contract between the live player screen and the logic behind it. View receives
 * state pushed to the screen, such as playback results, loading, recording time, PTZ, cloud
 * storage, privacy and voice talk, and also exposes the activity and view pager. Presenter holds
 * device selection, playback, voice talk, local recording, PTZ, quality and scene state, and
 * answers queries from the screen. PlayerView describes the player widget shown on each pager
 * page. Scene status comes back through YsCallback rather than as a return value.
 */
package com.ys7.enterprise.video.ui.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.SurfaceView;

import androidx.viewpager.widget.ViewPager;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;

import java.util.List;

public interface TalkbackContract {

    /**
     * Inside this contract the name View means this interface, not android.view.View, so code here
     * that needs the Android class must use its full name.
     */
    interface View extends YsBaseView<Presenter> {

        void onStartRecord();

        void onStopRecord();

        void setPlayerRatio(int width, int height);

        void startPlay();

        void showLoading(boolean show);

        void updateRecordTimer(String timeStr);

        void onPlaySucceed();

        void onPlayItemSelected(int index);

        void showActiveConfirmDialog(int availableCount);

        void setTitle(String title);

        void showActiveSucceedDialog(String remainCount);

        void setCountDownTxt(String text);

        void updateCloudRecordFileList(List<CloudVideoBean> fileList);

        void showActiveFailedDialog();

        void showPictureCover();

        void hidePictureCover();

        void hideCountDownTxt();

        /**
         * Takes a whole PlayerDataHolder, the type Presenter.getDataHolder returns, rather than
         * separate values.
         */
        void updateCapacityView(PlayerDataHolder dataHolder);

        void hideVerticalPtz();

        void togglePrivacy();

        void onPlayFailed(ErrorInfo errorInfo);

        void setVideoQualityName(String videoQualityName);

        void hideHorizontalPtz(boolean disableRotate);

        void hideHorizontalTalk(boolean hide);

        void showCloudActiveView();

        void showCloudNotActiveView();

        void showCloudNotAvailableView();

        void showCloudNotSupportView();

        void showCloudExpiredView(String expiredDate);

        void showStorageButton(boolean show);

        void onVoiceTalkSucceed();

        void onStopVoiceTalk();

        void onPlayerClicked();

        void onVoiceTalkFailed(ErrorInfo errorInfo);

        void setPlayButtonVisibility(boolean visibility);

        void enableButtons(boolean enable);

        void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction actionCommand);

        void onQueryStorageStatusFailed();

        void onSoundOpened();

        void onSoundClosed();

        void onProgress(int value);

        void showNotActiveView(boolean show);

        /**
         * The wildcard list accepts a list of any DeviceBean subtype, but nothing except null can
         * be added through it.
         */
        void notifyDataUpdate(List<? extends DeviceBean> data);

        void updatePtzUiLimit(EZConstants.EZPTZCommand ptzCommand);

        void onStopSucceed();

        void onPlayButtonClicked();

        void onStreamFlow(String rate, String total);

        /**
         * save is the first argument of captureFrame.
         */
        void onCapturePicture(Bitmap bitmap, boolean save);

        void hideHorizontalOperationBar();

        void setScaleTxtVisibility(boolean visibility);

        void setScaleText(String name);

        /**
         * Expose the host activity and pager to the presenter side of the contract.
         */
        Activity getActivity();

        ViewPager getViewPager();
    }

    interface Presenter extends YsBasePresenter {

        List<EZVideoQualityInfo> getVideoQualityList();

        void openAlbum();

        void toggleSound();

        /**
         * Voice talk and real play start and stop report a boolean outcome, while most other
         * actions return void; View has separate callbacks such as onVoiceTalkSucceed and
         * onPlayFailed for results.
         */
        boolean stopVoiceTalk();

        void showActiveHelp();

        void queryCloudStorage();

        void openDeviceSettings();

        EZConstants.EZVideoLevel getVideoLevel();

        void resetControls();

        void startLocalRecord();

        boolean isVoiceTalking();

        void zoomPlayerRegion(float scale, RectF start, RectF end);

        PlayerDataHolder getDataHolder();

        EZPlayerStatus getPlayerStatus();

        void checkActivateQuota();

        boolean isLocalRecording();

        boolean isFullDuplex();

        boolean stopRealPlay();

        void selectDevice(String deviceSerial, int cameraNo, String cameraName);

        int getCameraNo();

        void setVoiceTalkStatus(boolean opened);

        boolean isPortraitMode();

        boolean isPrivacyOn();

        void setVideoQuality(EZVideoQualityInfo videoQuality);

        void setPrivacyOn(boolean privacyOn);

        /**
         * Reports its Boolean result through the callback rather than a return value;
         * isSceneOpened is the only synchronous scene query.
         */
        void toggleSceneStatus(YsCallback<Boolean> callback);

        void initTalkPlayer();

        boolean startRealPlay();

        void openCloudEntry();

        void stopLocalRecord();

        void stopPtz();

        void openCloudVideoList();

        String getDeviceSerial();

        String getDeviceName();

        void setVerifyCode(String code);

        void updateDeviceInfo(DeviceBean sourceBean);

        void activateCamera(int num);

        /**
         * Like toggleSceneStatus, the result is only available inside the callback.
         */
        void querySceneStatus(YsCallback<Boolean> callback);

        void setPortraitMode(boolean portrait);

        boolean startVoiceTalk(boolean deviceTalk);

        void controlPtz(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction actionCommand);

        void setSurfaceView(SurfaceView surfaceView);

        Bitmap captureFrame(boolean save, boolean notifyView);

        boolean canSwipe(int direction);

        boolean isSceneOpened();

        void setDeviceBean(DeviceBean deviceBean);

        void playCloudVideo(boolean isLocal, CloudVideoBean cloudVideo);

        void onStart();

        void onStop();

        void release();
    }

    /**
     * Has no presenter type parameter. Several methods match View exactly in name and parameter
     * types, such as notifyDataUpdate, showLoading, updatePtzUi and onCapturePicture, so one class
     * implementing both interfaces satisfies each pair with a single method.
     */
    interface PlayerView {
        void setViewPager(ViewPager viewPager);

        void notifyDataUpdate(List<? extends DeviceBean> data);

        void setSelectedIndex(int realPosition);

        void onPageSelected(int position);

        /**
         * Returns Object, so callers must cast to whatever view type the implementation uses.
         */
        Object getCurrentView();

        void setPlayButtonVisibility(boolean visible);

        /**
         * The parameter here is named isInteractiveMode, while View names the same position
         * save.
         */
        void onCapturePicture(Bitmap bitmap, boolean isInteractiveMode);

        void setPlayButtonTag(boolean isShow);

        void setScaleTxtVisibility(boolean b);

        void setScaleText(String recordText);

        void hideCountDownTxt();

        void showPictureCover();

        void hidePictureCover();

        void onProgress(int value);

        void setFullscreen(boolean bFullScreen);

        void setPtzVisible(boolean isVisible);

        void showErrorDesc();

        void showRecordingButton(boolean isRecording);

        void updateRecordTimer(String value);

        void setDeviceName(String text);

        /**
         * 根据加载状态展示对应的控件
         *
         * @param isLoading 加载状态
         */
        void showLoading(boolean isLoading);

        /**
         * 更新Ptz UI状态
         *
         * @param showItem 显示项内容
         * @param action   状态
         */
        void updatePtzUi(EZConstants.EZPTZCommand showItem, EZConstants.EZPTZAction action);

        void setPlayButtonEnabled(boolean b);
    }
}
