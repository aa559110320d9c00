package com.ys7.enterprise.core.ui.statusView;

import android.view.View;

/**
 * Texts and retry actions of a StatusView.
 */
public class StatusViewBuilder {
    String emptyTip;
    String searchTip;
    String emptyRetryText;
    boolean showEmptyRetry = true;
    boolean showErrorRetry = true;
    View.OnClickListener onEmptyRetryClickListener;
    View.OnClickListener onErrorRetryClickListener;

    private StatusViewBuilder(Builder builder) {
        emptyTip = builder.emptyTip;
        searchTip = builder.searchTip;
        emptyRetryText = builder.emptyRetryText;
        showEmptyRetry = builder.showEmptyRetry;
        showErrorRetry = builder.showErrorRetry;
        onEmptyRetryClickListener = builder.onEmptyRetryClickListener;
        onErrorRetryClickListener = builder.onErrorRetryClickListener;
    }

    public static class Builder {
        private String emptyTip;
        private String searchTip;
        private String emptyRetryText;
        private boolean showEmptyRetry = true;
        private boolean showErrorRetry = true;
        private View.OnClickListener onEmptyRetryClickListener;
        private View.OnClickListener onErrorRetryClickListener;

        public Builder setEmptyip(String tip) {
            this.emptyTip = tip;
            return this;
        }

        public Builder setSearcjTip(String tip) {
            this.searchTip = tip;
            return this;
        }

        public Builder setEmptyRetryText(String text) {
            this.emptyRetryText = text;
            return this;
        }

        public Builder showEmptyRetry(boolean show) {
            this.showEmptyRetry = show;
            return this;
        }

        public Builder showErrorRetry(boolean show) {
            this.showErrorRetry = show;
            return this;
        }

        public Builder setOnEmptyRetryClickListener(View.OnClickListener listener) {
            this.onEmptyRetryClickListener = listener;
            return this;
        }

        public Builder setOnErrorRetryClickListener(View.OnClickListener listener) {
            this.onErrorRetryClickListener = listener;
            return this;
        }

        public StatusViewBuilder build() {
            return new StatusViewBuilder(this);
        }
    }
}
