package com.ys7.enterprise.core.ui.statusView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ys7.enterprise.core.R;

/**
 * Wraps a content view in a frame that can show the content, or instead an empty, search-empty or error
 * page over the same place.
 */
public class StatusView extends FrameLayout {
    private View contentView;
    private View emptyView;
    private View searchView;
    private View errorView;

    public StatusView(Context context) {
        super(context);
    }

    public static StatusView init(Activity activity, int contentId) {
        return init(activity.findViewById(contentId));
    }

    public static StatusView init(View root, int contentId) {
        return init(root.findViewById(contentId));
    }

    /**
     * Puts a StatusView in the content view's place in its parent, with the content view inside it.
     */
    public static StatusView init(View content) {
        ViewGroup parent = (ViewGroup) content.getParent();
        StatusView statusView = new StatusView(content.getContext());
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        statusView.setId(View.generateViewId());
        parent.addView(statusView, index, params);
        statusView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView.contentView = content;
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        statusView.emptyView = statusView.addPage(inflater, R.layout.ys_status_view_empty);
        statusView.searchView = statusView.addPage(inflater, R.layout.ys_status_view_search);
        statusView.errorView = statusView.addPage(inflater, R.layout.ys_status_view_error);
        return statusView;
    }

    private View addPage(LayoutInflater inflater, int layoutId) {
        View page = inflater.inflate(layoutId, this, false);
        page.setVisibility(GONE);
        addView(page);
        return page;
    }

    public void config(StatusViewBuilder builder) {
        if (!TextUtils.isEmpty(builder.emptyTip)) {
            ((TextView) emptyView.findViewById(R.id.tvStatusTip)).setText(builder.emptyTip);
        }
        if (!TextUtils.isEmpty(builder.searchTip)) {
            ((TextView) searchView.findViewById(R.id.tvStatusTip)).setText(builder.searchTip);
        }
        TextView emptyRetry = emptyView.findViewById(R.id.tvStatusRetry);
        if (!TextUtils.isEmpty(builder.emptyRetryText)) {
            emptyRetry.setText(builder.emptyRetryText);
        }
        emptyRetry.setVisibility(builder.showEmptyRetry ? VISIBLE : GONE);
        emptyRetry.setOnClickListener(builder.onEmptyRetryClickListener);
        TextView errorRetry = errorView.findViewById(R.id.tvStatusRetry);
        errorRetry.setVisibility(builder.showErrorRetry ? VISIBLE : GONE);
        errorRetry.setOnClickListener(builder.onErrorRetryClickListener);
    }

    private void show(View page) {
        contentView.setVisibility(page == contentView ? VISIBLE : GONE);
        emptyView.setVisibility(page == emptyView ? VISIBLE : GONE);
        searchView.setVisibility(page == searchView ? VISIBLE : GONE);
        errorView.setVisibility(page == errorView ? VISIBLE : GONE);
    }

    public void showContentView() {
        show(contentView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showSearchView() {
        show(searchView);
    }

    public void showErrorView() {
        show(errorView);
    }
}
