// Stand-in for the dm7 barcode scanner view (me.dm7.barcodescanner.zxing.ZXingScannerView), which no registry
// serves. There is no camera here: the view shows nothing and hands a code to the result handler only when
// deliverResult gives it one (as a camera frame would).
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean previewing;
    private boolean flash;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = true;
    }

    public void deliverResult(String text) {
        if (previewing && resultHandler != null) {
            ResultHandler handler = resultHandler;
            resultHandler = null;
            handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }

    public boolean getFlash() {
        return flash;
    }

    public void setFlash(boolean flag) {
        flash = flag;
    }

    public void toggleFlash() {
        flash = !flash;
    }

    public void setBorderColor(int borderColor) {
    }

    public void setAspectTolerance(float aspectTolerance) {
    }
}
