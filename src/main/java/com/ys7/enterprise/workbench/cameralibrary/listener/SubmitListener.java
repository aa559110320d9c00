package com.ys7.enterprise.workbench.cameralibrary.listener;

import android.graphics.Bitmap;

public interface SubmitListener {
    void onSubmit(Bitmap bitmap);

    void cancel();

    void reset();
}
