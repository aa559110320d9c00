package com.ys7.enterprise.core.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A view that can be pulled down at its start (refresh, header) or up at its end (load more, footer).
 * Releasing a pull longer than the loading layout's size starts a refresh and calls the
 * OnRefreshListener; onRefreshComplete ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements IPullToRefresh<T> {

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface LoadingLayoutCreator {
        LoadingLayout create(Context context, boolean headerOrFooter, Orientation orientation);
    }

    private final T refreshableView;
    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    private LoadingLayout header;
    private LoadingLayout footer;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean footerRefreshEnabled = true;
    private OnRefreshListener<T> onRefreshListener;
    private final int touchSlop;

    private float downY;
    /** 1 while pulling the header, -1 while pulling the footer, 0 otherwise. */
    private int pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        footerContainer = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setLoadingLayouts(new PullToRefreshHeader(context), new PullToRefreshFooter(context));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** A creator that gives no layout for one end (null) keeps that end's default. */
    public void setLoadingLayoutCreator(LoadingLayoutCreator creator) {
        LoadingLayout newHeader = creator.create(getContext(), true, Orientation.VERTICAL);
        LoadingLayout newFooter = creator.create(getContext(), false, Orientation.VERTICAL);
        setLoadingLayouts(newHeader != null ? newHeader : header, newFooter != null ? newFooter : footer);
    }

    private void setLoadingLayouts(LoadingLayout header, LoadingLayout footer) {
        this.header = header;
        this.footer = footer;
        headerContainer.removeAllViews();
        footerContainer.removeAllViews();
        headerContainer.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        footerContainer.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public T getRefreshableView() {
        return refreshableView;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    /**
     * false stops the footer (load more) from being pulled, e.g. when the last page is loaded.
     */
    public void setFooterRefreshEnabled(boolean enabled) {
        this.footerRefreshEnabled = enabled;
    }

    @Override
    public void onRefreshComplete() {
        if (!refreshing && pulling == 0) {
            return;
        }
        refreshing = false;
        pulling = 0;
        setContainerHeight(headerContainer, 0);
        setContainerHeight(footerContainer, 0);
        header.reset();
        footer.reset();
    }

    private static void setContainerHeight(View container, int height) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = height;
        container.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = 1;
                } else if (-dy > touchSlop && mode.permitsPullFromEnd() && footerRefreshEnabled && isReadyForPullEnd()) {
                    pulling = -1;
                }
                return pulling != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == 0 || refreshing) {
            return super.onTouchEvent(event);
        }
        LoadingLayout layout = pulling > 0 ? header : footer;
        View container = pulling > 0 ? headerContainer : footerContainer;
        int distance = (int) Math.max(0, pulling * (event.getY() - downY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setContainerHeight(container, distance);
                if (distance >= layout.getContentSize()) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (distance >= layout.getContentSize()) {
                    boolean headerOrFooter = pulling > 0;
                    refreshing = true;
                    setContainerHeight(container, layout.getContentSize());
                    layout.refreshing();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this, headerOrFooter);
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }
}
