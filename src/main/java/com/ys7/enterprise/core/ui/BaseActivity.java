package com.ys7.enterprise.core.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.UIUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Plain base screen: sets the layout of provideLayoutId, then runs initView and initData; offers the waiting
 * dialog and toasts. Subscriptions handed to addDisposable end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int provideLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 在设置布局之前调用
     */
    protected void preOnCreate() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preOnCreate();
        if (provideLayoutId() != 0) {
            setContentView(provideLayoutId());
        }
        initView();
        initData();
    }

    public android.app.Activity getThisActivity() {
        return this;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showWaitingDialog() {
        showWaitingDialog(null, true);
    }

    public void showWaitingDialog(String msg) {
        showWaitingDialog(msg, true);
    }

    public void showWaitingDialog(boolean cancelable) {
        showWaitingDialog(null, cancelable);
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        WaitingDialog.showWaitingDialog(this, msg, cancelable);
    }

    public void dismissWaitingDialog() {
        WaitingDialog.dismissWaitingDialog(this);
    }

    public void showToast(String toast) {
        UIUtil.toast(toast);
    }

    public void showToast(@StringRes int toast) {
        UIUtil.toast(getResources().getString(toast));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        WaitingDialog.dismissWaitingDialog(this);
        super.onDestroy();
    }
}
