package com.ys7.enterprise.core.ui.widget.pulltorefresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a PullToRefreshBase: a text and a spinner that follow the pull states.
 */
public abstract class LoadingLayout extends FrameLayout {
    protected final TextView tvHint;
    protected final ProgressBar progressBar;

    public LoadingLayout(Context context, int layoutId, int hintId, int progressId) {
        super(context);
        inflate(context, layoutId, this);
        tvHint = findViewById(hintId);
        progressBar = findViewById(progressId);
        reset();
    }

    protected abstract String pullText();

    protected abstract String releaseText();

    protected abstract String refreshingText();

    /**
     * The pull distance in pixels past which releasing starts a refresh.
     */
    public int getContentSize() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    public void reset() {
        tvHint.setText(pullText());
        progressBar.setVisibility(View.GONE);
    }

    public void pullToRefresh() {
        tvHint.setText(pullText());
    }

    public void releaseToRefresh() {
        tvHint.setText(releaseText());
    }

    public void refreshing() {
        tvHint.setText(refreshingText());
        progressBar.setVisibility(View.VISIBLE);
    }
}
