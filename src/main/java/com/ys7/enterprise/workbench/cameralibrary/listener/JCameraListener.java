package com.ys7.enterprise.workbench.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void onPictureCaptured(Bitmap bitmap);

    void onVideoCaptured(String url, Bitmap firstFrame);
}
