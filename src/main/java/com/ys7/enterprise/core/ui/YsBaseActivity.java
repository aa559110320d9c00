package com.ys7.enterprise.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.realm.RealmManager;
import com.ys7.enterprise.core.ui.statusView.StatusView;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: registers the screen on EventBus when
 * registerEventBus() says so, and offers status views and fragment switching.
 */
public abstract class YsBaseActivity extends BaseActivity {

    protected StatusView statusView;

    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }

    public void setStatusView(int layoutId) {
        this.statusView = StatusView.init(this, layoutId);
    }

    /**
     * Shows fragment in the container, in place of the one shown there before (also when it was hidden).
     */
    public void showFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).show(fragment)
                .commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null) getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * Sets the title of the screen's title bar (the YsTitleBar with id titleBar), if it has one.
     */
    public void setYsTitle(String title) {
        View titleBar = findViewById(R.id.titleBar);
        if (titleBar instanceof YsTitleBar) {
            ((YsTitleBar) titleBar).setTitle(title);
        }
    }

    /**
     * These status-view helpers do nothing until setStatusView has been called.
     */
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

    @Override
    protected void onDestroy() {
        RealmManager.close(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
