/*
 * Receives the Bitmap produced by a successful capture.
 */
package com.ys7.enterprise.core.util;

import android.graphics.Bitmap;

public interface CheckReportCaptureSuccessListener {
    void onCaptureSuccess(Bitmap bitmap);
}
