package com.ys7.enterprise.workbench.ui.view;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void showToast(String msg);

    void showToast(int msgId);

    void showWaitingDialog(String msg);

    void dismissWaitingDialog();

    void finish();
}
