// Stand-in for the vendor open-platform SDK's player (com.videogo.openapi.EZPlayer). There is no stream here:
// startRealPlay reports success to the handler at once (stopRealPlay the stop) and draws nothing.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {
    /** Message sent to the handler when live play has started. */
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    /** Message sent to the handler when live play has failed. */
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    /** Message sent when live play has stopped. */
    public static final int MSG_REALPLAY_STOP_SUCCESS = 133;
    /** Message sent when the intercom has opened, failed and stopped. */
    public static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
    public static final int MSG_REALPLAY_VOICETALK_FAIL = 114;
    public static final int MSG_REALPLAY_VOICETALK_STOP = 115;
    /** Messages sent while playing back a recording: started, failed, reached its end. */
    public static final int MSG_REMOTEPLAYBACK_PLAY_FINISH = 201;
    public static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
    public static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private String verifyCode;
    private SurfaceHolder surfaceHolder;
    private boolean playing;

    public EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        return true;
    }

    public boolean startRealPlay() {
        playing = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_PLAY_SUCCESS);
        }
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_STOP_SUCCESS);
        }
        return true;
    }

    private boolean paused;
    private boolean soundOpen;
    private boolean talking;
    private String recordFile;
    private java.util.Calendar osdTime;
    private com.videogo.openapi.EZConstants.EZPlaybackRate playbackRate = com.videogo.openapi.EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;

    public boolean setSurfaceEx(Object surface) {
        return true;
    }

    /** Zooming into a part of the picture; there is no picture, so it is accepted and ignored. */
    public boolean setDisplayRegion(boolean enable, com.videogo.widget.CustomRect original, com.videogo.widget.CustomRect current) {
        return true;
    }

    public boolean refreshPlay() {
        return true;
    }

    public boolean openSound() {
        soundOpen = true;
        return true;
    }

    public boolean closeSound() {
        soundOpen = false;
        return true;
    }

    /** A blank frame the size of a small picture, as there is no stream to grab from. */
    public android.graphics.Bitmap capturePicture() {
        return android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
    }

    /** Writes an empty recording file, so the album sees the recording. */
    public boolean startLocalRecordWithFile(String path) {
        try {
            java.io.File file = new java.io.File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            recordFile = path;
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public boolean stopLocalRecord() {
        recordFile = null;
        return true;
    }

    /** Bytes received so far; nothing streams. */
    public long getStreamFlow() {
        return 0;
    }

    /** How the stream is fetched (0 direct, 2 relayed); the stand-in is direct. */
    public int getStreamFetchType() {
        return 0;
    }

    public boolean isLocalDirect() {
        return false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean startVoiceTalk() {
        return startVoiceTalk(true);
    }

    public boolean startVoiceTalk(boolean open) {
        talking = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_VOICETALK_SUCCESS);
        }
        return true;
    }

    public boolean stopVoiceTalk() {
        talking = false;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_VOICETALK_STOP);
        }
        return true;
    }

    /** Half-duplex intercom: true while the user speaks. */
    public void setVoiceTalkStatus(boolean speaking) {
    }

    public boolean startPlayback(com.videogo.openapi.bean.EZDeviceRecordFile file) {
        return file != null && startPlayback(file.getStartTime(), file.getStopTime());
    }

    public boolean startPlayback(com.videogo.openapi.bean.EZCloudRecordFile file) {
        return file != null && startPlayback(file.getStartTime(), file.getStopTime());
    }

    /** Plays back from start to stop: reports started at once; the position stays at the start. */
    public boolean startPlayback(java.util.Calendar start, java.util.Calendar stop) {
        playing = true;
        paused = false;
        osdTime = start == null ? null : (java.util.Calendar) start.clone();
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REMOTEPLAYBACK_PLAY_SUCCUSS);
        }
        return true;
    }

    public boolean stopPlayback() {
        playing = false;
        return true;
    }

    public boolean pausePlayback() {
        paused = true;
        return true;
    }

    public boolean resumePlayback() {
        paused = false;
        return true;
    }

    public boolean seekPlayback(java.util.Calendar time) {
        osdTime = time == null ? null : (java.util.Calendar) time.clone();
        return true;
    }

    /** Time shown in the picture during playback. */
    public java.util.Calendar getOSDTime() {
        return osdTime;
    }

    public boolean isSupportPlaybackSpeed() {
        return true;
    }

    public boolean setPlaybackRate(com.videogo.openapi.EZConstants.EZPlaybackRate rate) {
        playbackRate = rate;
        return true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        handler = null;
        surfaceHolder = null;
    }
}
