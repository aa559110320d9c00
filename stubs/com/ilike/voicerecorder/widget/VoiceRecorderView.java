// Stand-in for the voice-recorder widget library (com.ilike.voicerecorder.widget.VoiceRecorderView): press to
// record, release to finish. No microphone is read: releasing writes an empty .amr file in the app's cache and
// reports it with the held time in seconds and result 200 (a release after a move up cancels).
package com.ilike.voicerecorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;

public class VoiceRecorderView extends RelativeLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength, int result);
    }

    private String moveUpToCancelHint;
    private String releaseToCancelHint;
    private long startTime;
    private boolean cancelled;

    public VoiceRecorderView(Context context) {
        super(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMoveUpToCancelHint(String hint) {
        this.moveUpToCancelHint = hint;
    }

    public void setShowReleaseToCancelHint(String hint) {
        this.releaseToCancelHint = hint;
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                cancelled = false;
                v.setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                cancelled = event.getY() < 0;
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (cancelled) {
                    return true;
                }
                int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
                File file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
                int result = 200;
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    result = 500;
                }
                if (callback != null) {
                    callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds, result);
                }
                return true;
            default:
                v.setPressed(false);
                return false;
        }
    }
}
