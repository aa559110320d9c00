package com.ys7.enterprise.core.ui.widget.pulltorefresh;

import android.content.Context;

import com.ys7.enterprise.core.R;

public class PullToRefreshFooter extends LoadingLayout {

    public PullToRefreshFooter(Context context) {
        super(context, R.layout.ys_pull_to_refresh_loading, R.id.tvPullHint, R.id.pbPullLoading);
    }

    @Override
    protected String pullText() {
        return getContext().getString(R.string.ys_pull_to_refresh_pull_up);
    }

    @Override
    protected String releaseText() {
        return getContext().getString(R.string.ys_pull_to_refresh_release_up);
    }

    @Override
    protected String refreshingText() {
        return getContext().getString(R.string.ys_pull_to_refresh_loading_more);
    }
}
