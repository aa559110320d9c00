/*
 * Declares both halves of a model-view-presenter split for a Uri-driven video player. View
 * receives display state and outcomes: titles, scale and timer text, play, sound, talk and record
 * results, per-feature permission switches, PTZ button state and a page to load. Presenter covers
 * parsing the Uri, attaching the SurfaceView, playback, quality, recording, voice talk, capture,
 * zoom, PTZ control and switching devices. Several calls mirror each other by signature, such as
 * Presenter.capturePicture returning a Bitmap and View.onCapturePicture taking one.
 */
package com.ys7.enterprise.video.ui.webplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.view.SurfaceView;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.video.ui.player.PlayerDataHolder;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;

import java.util.List;

/**
 * Serves only as a holder that groups View and Presenter, so both are referenced as
 * WebPlayerContract.View and WebPlayerContract.Presenter.
 */
public interface WebPlayerContract {

    /**
     * YsBaseView is parameterized with this contract's Presenter, which ties each View
     * implementation to that type.
     */
    interface View extends YsBaseView<Presenter> {

        /**
         * 设置视频标题
         *
         * @param title
         */
        void setTitle(String title);

        /**
         * 设置视频缩放文本
         *
         * @param zoomText
         */
        void setScaleText(String zoomText);

        /**
         * 设置缩放文本的可见状态
         *
         * @param visibility
         */
        void setScaleTxtVisibility(boolean visibility);

        /**
         * 更新录制时间
         *
         * @param timeText
         */
        void updateRecordTimer(String timeText);

        /**
         * 设置视频分辨率名字
         *
         * @param levelName
         */
        void setVideoQualityName(String levelName);

        /**
         * Gives callers the hosting Activity.
         */
        Activity getActivity();

        /**
         * Returns a SurfaceView, the same type Presenter.setSurfaceView takes.
         */
        SurfaceView getSurfaceView();

        /**
         * 播放/暂停
         */
        void onPlayButtonClicked();

        /**
         * 播放/暂停按钮状态
         */
        void setPlayButtonTag(boolean isPlaying);

        /**
         * 播放/暂停按钮显示
         */
        void setPlayButtonVisibility(boolean visibility);

        /**
         * 播放失败
         */
        void onPlayFailed(ErrorInfo errorInfo);

        /**
         * 播放开始
         */
        void onPlaySucceed();

        /**
         * 开始播放
         */
        void startPlay();

        /**
         * 停止播放成功
         */
        void onStopSucceed();

        /**
         * 音频打开
         */
        void onSoundOpened();

        /**
         * 音频关闭
         */
        void onSoundClosed();

        /**
         * 点击播放窗口
         */
        void onPlayerClicked();

        /**
         * 显示错误描述
         */
        void showErrorDesc();

        /**
         * 显示加载状态
         */
        void showLoading(boolean show);

        /**
         * 播放进度条
         */
        void onProgress(int progress);

        /**
         * 设置显示倒数秒
         *
         * @param msg
         */
        void setCountDownTxt(String msg);

        /**
         * 隐藏倒计时
         */
        void hideCountDownTxt();

        /**
         * 显示图片栏
         */
        void showPictureCover();


        /**
         * A second cover variant beside showPictureCover; hidePictureCover is the only hide call
         * declared for them.
         */
        void showBlackPictureCover();

        /**
         * 隐藏图片栏，相册按钮
         */
        void hidePictureCover();

        /**
         * 抓图回调
         *
         * @param bitmap
         * @param noSDCard
         */
        void onCapturePicture(Bitmap bitmap, boolean noSDCard);

        /**
         * 显示流量
         *
         * @param text
         * @param unit
         */
        void onStreamFlow(String text, String unit);

        /**
         * 水平布局云台显示隐藏
         *
         * @param hidden
         */
        void hideHorizontalPtz(boolean hidden);

        /**
         * 水平布局对讲显示隐藏
         *
         * @param hidden
         */
        void hideHorizontalTalk(boolean hidden);

        /**
         * 隐藏水平布局的底部操作栏
         */
        void hideHorizontalOperationBar();


        /**
         * 隐藏垂直布局的云台，半屏
         */
        void hideVerticalPtz();

        /**
         * 重置缩放
         */
        void resetZoom();


        /**
         * 对讲成功回调
         */
        void onVoiceTalkSucceed();

        /**
         * 对讲失败回调
         */
        void onVoiceTalkFailed(ErrorInfo error);

        /**
         * 开始录像回调
         */
        void onStartRecord();

        /**
         * 停止录像回调
         */
        void onStopRecord();

        /**
         * 停止对讲回调
         */
        void onStopVoiceTalk();

        /**
         * 设置播放权限
         */
        void setPlayPermission(boolean permission);

        /**
         * 设置抓图权限
         */
        void setCapturePermission(boolean permission);

        /**
         * 设置声音权限
         */
        void setSoundPermission(boolean permission);

        /**
         * 设置录像权限
         */
        void setRecordPermission(boolean permission);

        /**
         * 设置对讲权限
         */
        void setTalkPermission(boolean permission);

        /**
         * 设置云台权限
         */
        void setPtzPermission(boolean permission);

        /**
         * 设置视频质量权限
         */
        void setQualityPermission(boolean permission);

        /**
         * 设置设置按钮权限
         */
        void setSetsPermission(boolean permission);

        /**
         * 设置全屏权限
         */
        void setFullPermission(boolean permission);

        /**
         * 加载H5页面
         *
         * @param uri
         */
        void loadUrl(String uri);

    
        /**
         * Takes the same EZPTZCommand and EZPTZAction pair that Presenter.controlPtz accepts.
         */
        void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action);

        /**
         * Receives only a command, with no action, for the limit case.
         */
        void updatePtzUiLimit(EZConstants.EZPTZCommand command);
}

    /**
     * YsBasePresenter is extended with player operations; the boolean returns of the start and
     * stop methods let callers see whether an operation was accepted.
     */
    interface Presenter extends YsBasePresenter {

        /**
         * 解析视频地址
         *
         * @param uri 视频地址
         */
        void parseUri(Uri uri);

        /**
         * 设置播放器的验证码
         */
        void setValidateCode(String validateCode);

        /**
         * 绑定播放视图
         *
         * @param sv 播放视图
         */
        void setSurfaceView(SurfaceView sv);

        /**
         * 获取视频分辨率列表
         *
         * @return 视频分辨率列表
         */
        List<EZVideoQualityInfo> getVideoQualityInfos();

        /**
         * 设置播放器视频质量
         */
        void setVideoQuality(EZVideoQualityInfo videoQuality);

        /**
         * get the video level
         *
         * @return video level
         */
        EZConstants.EZVideoLevel getVideoLevel();

        /**
         * 获取设备序列号
         *
         * @return 设备序列号
         */
        String getDeviceSerial();

        /**
         * 打开相册
         */
        void openAlbum();

        /**
         * Both onStart and onStop take no arguments and are declared in addition to what
         * YsBasePresenter provides.
         */
        void onStart();

        void onStop();

        /**
         * 开始播放
         */
        boolean startRealPlay();

        /**
         * 创建对讲播放器
         */
        void initVoiceTalkPlayer();

        /**
         * 竖屏或横屏
         */
        void setPortraitMode(boolean portrait);

        /**
         * 打开设备设置
         */
        void openSetting();

        /**
         * 开始录像
         */
        void startRecord();

        /**
         * 停止云台转动
         */
        void stopPtz();

        /**
         * 获取播放器的状态
         *
         * @return 播放状态
         */
        EZPlayerStatus getPlayerStatus();

        /**
         * 放大缩小
         *
         * @param factor 缩放因子
         * @param min    缩小Rect
         * @param max    对应大图上缩小Rect
         */
        void setDisplayScale(float factor, RectF min, RectF max);

        /**
         * 是否正在对讲
         */
        boolean isVoiceTalkOpened();

        /**
         * 是否录像
         */
        boolean isRecording();

        /**
         * Read side of the flag written by setPrivacyOn.
         */
        boolean isPrivacyOn();

        /**
         * Takes no argument, so the caller does not pass the new sound state.
         */
        void toggleSound();

        /**
         * Returns a boolean, as do startVoiceTalk, startRealPlay and stopRealPlay.
         */
        boolean stopVoiceTalk();

        /**
         * True only while the picture is zoomed in.
         */
        boolean canDrag(int direction);

        /**
         * Pairs with getDeviceSerial; loadDevice takes both a serial and a camera number.
         */
        int getCameraNo();

        /**
         * 设置权限位
         *
         * @param permissionFlags 权限位
         */
        void setPermission(int permissionFlags);


        /**
         * use controlPTZ Command
         */
        void controlPtz(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action);

        /**
         * capture the bitmap picture
         */
        Bitmap capturePicture(boolean checkSd, boolean save);

        /**
         * 是否支持全双工对讲
         */
        boolean isSupportFullDuplexTalk();

        /**
         * Read side of setPortraitMode.
         */
        boolean isPortraitMode();

        /**
         * 云台面板是否打开
         */
        boolean isPtzShown();

        /**
         * Write side of isPrivacyOn.
         */
        void setPrivacyOn(boolean privacyOn);

        /**
         * Write side of isPtzShown.
         */
        void setPtzShown(boolean ptzShown);

        /**
         * 切换设备
         */
        void loadDevice(String deviceSerial, int cameraNo);

        /**
         * 停止录像
         */
        void stopRecord();

        /**
         * 设置对讲状态
         */
        void setVoiceTalkStatus(boolean open);

        /**
         * 开始对讲
         */
        boolean startVoiceTalk(boolean open);

        /**
         * 停止播放
         */
        boolean stopRealPlay();


        /**
         * Exposes a PlayerDataHolder.
         */
        PlayerDataHolder getDataHolder();

        /**
         * Void and argument-less, unlike the boolean stopRealPlay and stopVoiceTalk, so callers
         * get no success result from it.
         */
        void release();
    
}

}
