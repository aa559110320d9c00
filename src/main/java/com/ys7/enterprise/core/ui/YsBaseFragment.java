package com.ys7.enterprise.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ys7.enterprise.core.ui.statusView.StatusView;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates provideLayoutId, then runs initView and initData once the view
 * exists (getView() is set); registers on EventBus when registerEventBus() says so.
 */
public abstract class YsBaseFragment extends Fragment {

    protected StatusView statusView;

    protected abstract int provideLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(provideLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Whether the fragment used a back press itself (e.g. a web page going back); false here.
     */
    public boolean canGoBack() {
        return false;
    }

    public void setStatusView(int layoutId) {
        this.statusView = StatusView.init(getView(), layoutId);
    }

    public void showWaitingDialog() {
        showWaitingDialog(null, true);
    }

    public void showWaitingDialog(String msg) {
        showWaitingDialog(msg, true);
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        if (getActivity() != null) {
            WaitingDialog.showWaitingDialog(getActivity(), msg, cancelable);
        }
    }

    public void dismissWaitingDialog() {
        if (getActivity() != null) {
            WaitingDialog.dismissWaitingDialog(getActivity());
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

    public void showToast(String toast) {
        UIUtil.toast(toast);
    }

    public void showToast(@StringRes int toast) {
        UIUtil.toast(getResources().getString(toast));
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
