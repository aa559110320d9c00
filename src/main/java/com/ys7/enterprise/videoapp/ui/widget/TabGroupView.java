package com.ys7.enterprise.videoapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ys7.enterprise.monitor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs of the video app, one per fragment: addTab queues them, build makes the views. A tap
 * selects the tab unless a click listener was set for it.
 */
public class TabGroupView extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public TabGroupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabGroupView addTab(int titleRes, int iconRes, boolean selected, Fragment fragment) {
        tabs.add(new Tab(titleRes, iconRes, selected, fragment));
        return this;
    }

    public void build() {
        removeAllViews();
        for (final Tab tab : tabs) {
            View item = View.inflate(getContext(), R.layout.item_main_tab, null);
            ((TextView) item.findViewById(R.id.tvItem)).setText(tab.titleRes);
            ((TextView) item.findViewById(R.id.tvIcon)).setText(tab.iconRes);
            item.setSelected(tab.selected);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!v.isSelected()) {
                        selectTab(tab.fragment);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tab.view = item;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Replaces the tap handling of the fragment's tab.
     */
    public void setOnTabClickListener(Fragment fragment, OnClickListener listener) {
        Tab tab = find(fragment);
        if (tab != null && tab.view != null) {
            tab.view.setOnClickListener(listener);
        }
    }

    public void selectTab(Fragment fragment) {
        for (Tab tab : tabs) {
            tab.selected = tab.fragment == fragment;
            if (tab.view != null) {
                tab.view.setSelected(tab.selected);
            }
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(fragment);
        }
    }

    public void setUnreadVisible(Fragment fragment, boolean visible) {
        Tab tab = find(fragment);
        if (tab != null && tab.view != null) {
            tab.view.findViewById(R.id.viewNotice).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private Tab find(Fragment fragment) {
        for (Tab tab : tabs) {
            if (tab.fragment == fragment) {
                return tab;
            }
        }
        return null;
    }

    private static class Tab {
        final int titleRes;
        final int iconRes;
        boolean selected;
        final Fragment fragment;
        View view;

        Tab(int titleRes, int iconRes, boolean selected, Fragment fragment) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.selected = selected;
            this.fragment = fragment;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Fragment fragment);
    }
}
