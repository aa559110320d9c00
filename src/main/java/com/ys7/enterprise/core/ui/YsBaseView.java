package com.ys7.enterprise.core.ui;

import androidx.annotation.StringRes;

public interface YsBaseView<T> {
    void setPresenter(T presenter);

    void showWaitingDialog();

    void showWaitingDialog(String msg);

    void dismissWaitingDialog();

    void showToast(String msg);

    void showToast(@StringRes int msg);

    void finish();
}
