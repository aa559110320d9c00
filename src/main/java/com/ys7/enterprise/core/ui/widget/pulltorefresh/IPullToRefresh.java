package com.ys7.enterprise.core.ui.widget.pulltorefresh;

import android.view.View;

public interface IPullToRefresh<T extends View> {

    enum Mode {
        /** No pulling. */
        DISABLED,
        /** Pull down at the start (header) only. */
        PULL_FROM_START,
        /** Pull up at the end (footer) only. */
        PULL_FROM_END,
        /** Both header and footer. */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    interface OnRefreshListener<V extends View> {
        /**
         * headerOrFooter is true for a pull at the start (refresh), false at the end (load more).
         */
        void onRefresh(PullToRefreshBase<V> refreshView, boolean headerOrFooter);
    }

    void setMode(Mode mode);

    T getRefreshableView();

    void setOnRefreshListener(OnRefreshListener<T> listener);

    void onRefreshComplete();
}
