package com.ys7.enterprise.qrcode.scan.bs1;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.ys7.enterprise.qrcode.R;
import com.ys7.enterprise.qrcode.scan.camera.CameraManager;
import com.ys7.enterprise.qrcode.scan.main.FrameDecoder;
import com.ys7.enterprise.qrcode.ui.BsCaptureActivity;

import java.util.Collection;
import java.util.Map;

/**
 * Runs the scan of BsCaptureActivity: starts the preview, decodes preview frames on a worker thread until one holds a code,
 * then hands the text to the activity. ys_restart_preview starts the next round.
 */
public class CaptureActivityHandler extends Handler {
    private static final int MSG_FRAME = 1;

    private final BsCaptureActivity activity;
    private final CameraManager cameraManager;
    private final FrameDecoder decoder;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(BsCaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.decoder = new FrameDecoder(decodeFormats, baseHints, characterSet);
        decodeThread = new HandlerThread("qrcode-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_FRAME && running) {
                    Result result = decoder.decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                    if (result != null) {
                        Message.obtain(CaptureActivityHandler.this, R.id.ys_decode_succeeded, result).sendToTarget();
                    } else {
                        cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
                    }
                }
            }
        };
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.ys_restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.ys_decode_succeeded) {
            Result result = (Result) message.obj;
            activity.handleDecode(result.getText(), null);
        }
    }

    private void restartPreviewAndDecode() {
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        removeMessages(R.id.ys_decode_succeeded);
        removeMessages(R.id.ys_restart_preview);
    }
}
