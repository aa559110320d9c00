/*
 * Connects MessageFilterTypeWindow's fields to views in the inflated layout and routes clicks on
 * five views to its onViewClicked; unbind reverses all of it. The views that carry listeners are
 * also held here, so unbind can detach their listeners after the window's fields are cleared.
 * Binding happens once, from the window's constructor, and unbind may run only once.
 */
package com.ys7.enterprise.message.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class MessageFilterTypeWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private MessageFilterTypeWindow target;

    private View tvAllView;
    private View tvDetectionView;
    private View tvMsgType2View;
    private View btnConfirmView;
    private View viewBlankView;

    @UiThread
    public MessageFilterTypeWindow_ViewBinding(MessageFilterTypeWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that come right after an earlier
        // one, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDetection, "field 'tvDetection' and method 'onViewClicked'");
        target.tvDetection = Utils.castView(view, R.id.tvDetection, "field 'tvDetection'", TextView.class);
        tvDetectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMsgType2, "field 'tvMsgType2' and method 'onViewClicked'");
        target.tvMsgType2 = Utils.castView(view, R.id.tvMsgType2, "field 'tvMsgType2'", TextView.class);
        tvMsgType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are looked up for their fields only and get no click listener.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tagDetail = Utils.findRequiredViewAsType(source, R.id.tagDetail, "field 'tagDetail'", HorizontalWrapLineLayout.class);
        target.ll_tag_list = Utils.findRequiredViewAsType(source, R.id.ll_tag_list, "field 'll_tag_list'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The blank area has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.viewBlank, "method 'onViewClicked'");
        viewBlankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFilterTypeWindow target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.tvAll = null;
        target.tvDetection = null;
        target.tvMsgType2 = null;
        target.view_line = null;
        target.tagDetail = null;
        target.ll_tag_list = null;
        target.btnConfirm = null;

        // Detaching the listeners stops these views from holding references back to the window.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvDetectionView.setOnClickListener(null);
        tvDetectionView = null;
        tvMsgType2View.setOnClickListener(null);
        tvMsgType2View = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        viewBlankView.setOnClickListener(null);
        viewBlankView = null;
    }
}
