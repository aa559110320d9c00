package com.ys7.enterprise.workbench.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void onFinish();
}
