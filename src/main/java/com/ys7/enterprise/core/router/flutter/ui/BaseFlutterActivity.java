/*
 * Base for Flutter-hosting activities that layers an init lifecycle on FlutterActivity. onCreate
 * runs in a fixed order: super, optional EventBus registration, preOnCreate status-bar styling,
 * the layout from provideLayoutId when non-zero, then initView and initData. onDestroy closes the
 * Realm tied to this activity and unregisters from EventBus before calling super. Dialog,
 * status-view and toast helpers forward to shared utilities. Resources are always returned with a
 * default configuration applied.
 */
package com.ys7.enterprise.core.router.flutter.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.realm.RealmManager;
import com.ys7.enterprise.core.ui.statusView.StatusView;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.ui.widget.util.StatusBarUtil;
import com.ys7.enterprise.core.util.UIUtil;

import io.flutter.embedding.android.FlutterActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFlutterActivity extends FlutterActivity {

    /**
     * Stays null until setStatusView is called, in which case each show*View method below does
     * nothing.
     */
    protected StatusView statusView;

    protected abstract int provideLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean registerEventBus() {
        return false;
    }

    /**
     * 在设置布局之前调用
     */
    protected void preOnCreate() {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(this, R.color.ys_white);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // setToDefaults resets every field, including font scale to 1, and this runs on every
        // getResources call, so system font-size changes do not reach these resources.
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an object is registered twice, so the isRegistered check guards
        // against a repeated registration.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        preOnCreate();
        // A non-zero layout replaces the Flutter view that super.onCreate installed as the content
        // view; 0 keeps it.
        if (provideLayoutId() != 0) {
            this.setContentView(provideLayoutId());
        }
        initView();
        initData();
    }


    public void setStatusView(int layoutId) {
        this.statusView = StatusView.init(this, layoutId);
    }

    public void showWaitingDialog() {
        // Passes a null message and true for the flag argument.
        showWaitingDialog(null, true);
    }

    public void showWaitingDialog(String msg) {
        showWaitingDialog(msg, true);
    }

    public void showWaitingDialog(String msg, boolean flag) {
        WaitingDialog.showWaitingDialog(this, msg, flag);
    }

    public void dismissWaitingDialog() {
        WaitingDialog.dismissWaitingDialog(this);
    }

    public void showContentView() {
        if (statusView != null) {
            statusView.showContentView();
        }
    }

    public void showEmptyView() {
        if (statusView != null) {
            statusView.showEmptyView();
        }
    }

    public void showSearchEmptyView() {
        if (statusView != null) {
            statusView.showSearchView();
        }
    }

    public void showErrorView() {
        if (statusView != null) {
            statusView.showErrorView();
        }
    }

    public void showToast(String toast) {
        UIUtil.toast(toast);
    }

    public void showToast(@StringRes int toast) {
        UIUtil.toast(getResources().getString(toast));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed and EventBus unregistered before super.onDestroy, while this
        // activity is still valid.
        RealmManager.close(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
