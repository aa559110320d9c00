/*
 * Declares the contract for the live player screen as three nested interfaces. View is for the
 * screen, PlayerView is for a player page that is handed a ViewPager, and Presenter covers device,
 * playback, talk, recording, PTZ, scene and cloud-storage actions. Presenter exposes its state
 * through getDataHolder, and View.updateCapacityView takes that same PlayerDataHolder type, so
 * both sides work from the holder. Results of most actions come back through View callbacks such
 * as onPlaySucceed, onPlayFailed, onVoiceTalkSucceed and onStopRecord. The scene queries answer
 * through a YsCallback<Boolean> instead.
 */
package com.ys7.enterprise.video.ui.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.TextureView;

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

import java.util.ArrayList;
import java.util.List;

public interface LivePlayerContract {

    /**
     * Screen-level view; as a YsBaseView it is typed to this contract's Presenter.
     */
    interface View extends YsBaseView<Presenter> {

        Activity getActivity();

        void onDefenceOpened();

        void hideHorizontalOperationBar();

        void hideVerticalPtz();

        void startPlay();

        void updatePtzFragment();

        void showOnlineStatus();

        void showStorageButton(boolean isShow);

        void showCloudNotActiveView();

        void showCloudExpiredView(String expireText);

        void showCloudNotSupportView();

        void showCloudNotAvailableView();

        void enableDefenceButton();

        void showNotActiveView(boolean isShow);

        void onStreamFlow(String upload, String download);

        void onDefenceClosed();

        void setDepositFlagVisible(boolean visible);

        void setTitle(String deviceName);

        void hideOnlineStatus();

        void setPlayerRatio(int width, int height);

        void setVideoQualityName(String name);

        void setActiveLimitText(String text);

        void setDateLabel(String date);

        void onStartRecord();

        void onStopSucceed();

        void onPlaySucceed();

        void onStopVoiceTalk();

        void showCloudVideoList(List<CloudVideoBean> cloudVideoList);

        void setScaleTxtVisibility(boolean visible);

        void setScaleText(String text);

        void onVoiceTalkSucceed();

        /**
         * spaceId is kept with the shown section; it is not read when show is false.
         */
        void showCloudStorage(boolean show, int spaceId);

        /**
         * The play and talk failure callbacks carry the SDK's ErrorInfo, so the view builds its
         * message from the error itself.
         */
        void onVoiceTalkFailed(ErrorInfo response);

        void setPlayButtonEnabled(boolean enabled);

        void onProgress(int progress);

        void onPlayButtonClicked();

        void setPlayButtonVisibility(boolean visible);

        void enableButtons(boolean enabled);

        void onSoundOpened();

        void onSoundClosed();

        void onPlayerClicked();

        void showCloudValidView(String expireText);

        void notifyDataUpdate(List<? extends DeviceBean> deviceList);

        ViewPager getViewPager();

        /**
         * The save flag is the one given to Presenter.captureFrame, whose comment says the view
         * saves the bitmap when it is set.
         */
        void onCapturePicture(Bitmap bitmap, boolean save);

        void showPictureCover();

        void onPlayFailed(ErrorInfo response);

        void hidePictureCover();

        void onPlayItemSelected(int newIndex);

        void updateCloudRecordFileList(List<CloudVideoBean> recordFileList);

        void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action);

        void updatePtzUiLimit(EZConstants.EZPTZCommand command);

        void updateRecordTimer(String recordTimeStr);

        /**
         * Takes a whole PlayerDataHolder, the type Presenter.getDataHolder returns, so checks such
         * as hasSdCard, hasNvrDisk or supportsTalk can be read from it.
         */
        void updateCapacityView(PlayerDataHolder mDataHolder);

        void showLoading(boolean isShowLoading);

        void hideHorizontalTalk(boolean hideHorizontalTalk);

        void hideHorizontalPtz(boolean clearScene);

        void togglePrivacy();

        void hideActiveLimit();

        void onQueryStorageStatusFailed();

        /**
         * Carries the path of the recorded file.
         */
        void onStopRecord(String recordFilePath);

        void showActiveConfirmDialog(int availableCount);

        void showActiveFailedDialog();

        void showActiveSucceedDialog(String remainCount);

        void showToast(String msg);
        void setCountdownText(String countdownText);
}

    /**
     * A narrower interface for one player page; startPlay and showOnlineStatus take the ViewPager
     * as an argument instead of the view holding it.
     */
    interface PlayerView {

        void showOnlineStatus(ViewPager viewPager);

        /**
         * "1" after setPlayButtonTag(true), otherwise null.
         */
        Object getPlayButtonTag();

        void hideOnlineStatus();

        void showLoading(boolean isShowLoading);

        void setPlayButtonVisibility(boolean isVisible);

        void setPlayButtonTag(boolean needsPassword);

        void onProgress(int progress);

        void setSceneStatusVisibility(boolean visible);

        void setCountdownVisibility(boolean visible);

        void setVerticalBackVisibility(boolean visible);

        void notifyDataUpdate(List<? extends DeviceBean> deviceList);

        void setScaleTxtVisibility(boolean isVisible);

        void setScaleText(String zoomStr);

        void setTalkingStatusVisibility(boolean visible);

        void setRecordTimerVisibility(boolean visible);

        /**
         * Same shape as View.onCapturePicture, but here the flag is named for the shutter sound
         * rather than for saving.
         */
        void onCapturePicture(Bitmap bitmap, boolean shutterAudio);

        void showPictureCover();

        void startPlay(ViewPager viewPager);

        void hidePictureCover();

        void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action);

        void setActiveLimitText(String activeLimitText);

        void updateRecordTimer(String recordTimeStr);

        void clearPictureCover();

        void onPageSelected(int position);

        void setCountdownText(String countdownText);

        void setPlayButtonImage(int imageId);

        void hideActiveLimit();

        void showErrorDesc();

}

    /**
     * Operations the screen asks for. startRealPlay, stopRealPlay, startVoiceTalk and
     * stopVoiceTalk return their outcome as a boolean; the void methods answer through View
     * callbacks or a YsCallback.
     */
    interface Presenter extends YsBasePresenter {

        boolean isSceneOpened();

        /**
         * isLocal separates playback of the device's own recordings from cloud playback.
         * bitmapPathList and type are passed on, as in openCloudVideoList.
         */
        void playCloudVideo(boolean isLocal, CloudVideoBean cloudVideo,ArrayList<String> bitmapPathList, int type);

        void openAlbum();

        void stopLocalRecord();

        void activateCamera(int num);

        void openCloudVideoList(ArrayList<String> bitmapPathList, int type);

        void setVoiceTalkStatus(boolean opened);

        void setSceneOpened(boolean opened);

        void controlPtz(EZConstants.EZPTZCommand mPTZCommand, EZConstants.EZPTZAction mPTZAction);

        void queryCloudStorage();

        void resetControls();

        void setVideoQuality(EZVideoQualityInfo currentVideoQualityInfo);

        void selectPlayItem(int index);

        /**
         * The scale goes with two rects: the window and the region to show within it.
         */
        void zoomRegion(float scale, RectF windowRect, RectF region);

        void startLocalRecord();

        void setPortraitMode(boolean portrait);

        Bitmap getCaptureBitmap();

        int getCameraNo();

        /**
         * notifyView hands the frame to the view, which also saves it when save is set.
         */
        Bitmap captureFrame(boolean save, boolean notifyView);

        void checkActivateQuota();

        void toggleSound();

        String getDeviceSerial();

        String getDeviceName();

        EZConstants.EZVideoLevel getVideoLevel();

        List<EZVideoQualityInfo> getVideoQualities();

        void openDeviceSettings();

        void stopPtz();

        void showActiveHelp();

        void toggleDefence();

        void openCloudService();

        boolean startRealPlay();

        /**
         * Returns the PlayerDataHolder that keeps the device, camera, verify code and playback
         * flags for this screen.
         */
        PlayerDataHolder getDataHolder();

        void setSurfaceView(SurfaceView playerView);

        void setTextureView(TextureView playerView);

        /**
         * The three arguments match PlayerDataHolder's deviceSerial, cameraNo and verifyCode
         * fields.
         */
        void selectDevice(String deviceSerial, int cameraNo, String validateCode);

        boolean stopRealPlay();

        boolean isFullDuplex();
        boolean isVoiceTalking();

        void refreshPlay();

        boolean stopVoiceTalk();

        boolean isLocalRecording();

        void queryCloudSpace();

        void syncServerCloudStorage();

        /**
         * Sets only the code; PlayerDataHolder keeps verifyCodeChanged and verifyCodeRetried flags
         * beside verifyCode.
         */
        void setVerifyCode(String code);

        /**
         * Returns whether talk started; isFullDuplex and isVoiceTalking report the talk mode and
         * state afterward.
         */
        boolean startVoiceTalk(boolean deviceTalk);

        EZPlayerStatus getPlayerStatus();

        void setDevice(DeviceBean deviceBean);
        /**
         * onStart and onStop form a pair; release is declared on its own below.
         */
        void onStart();
        void onStop();

        /**
         * Same signature as PlayerDataHolder.querySceneStatus, which stores the answer in
         * sceneOpened before passing it on.
         */
        void querySceneStatus(YsCallback<Boolean> yesOrNo);

        boolean canSwipe(int direction);

        /**
         * Same pattern as querySceneStatus: the answer arrives as a Boolean callback.
         */
        void toggleSceneStatus(YsCallback<Boolean> yesOrNo);

        /**
         * Takes the same bitmapPathList as openCloudVideoList and playCloudVideo, without their
         * type argument.
         */
        void openCloudEntry(ArrayList<String> bitmapPathList);

        boolean isPortraitMode();

        boolean isPrivacyOn();

        void initTalkPlayer();

        void release();
}
}
