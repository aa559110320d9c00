/*
 * Connects WifiOfflineActivity's btnOk view to its onViewClicked method and disconnects it again.
 * The one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. Clicks go through a debouncing listener, and unbind may run only once.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.linking.R;

public class WifiOfflineActivity_ViewBinding implements Unbinder {
    private WifiOfflineActivity target;

    private View btnOkView;

    @UiThread
    public WifiOfflineActivity_ViewBinding(WifiOfflineActivity target) {
        // Uses the whole window as the search root, so btnOk is found anywhere in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiOfflineActivity_ViewBinding(final WifiOfflineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming onViewClicked if the layout has no btnOk,
        // rather than returning null.
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
        // The view is kept so unbind can remove the listener from it later.
        btnOkView = view;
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
        // target doubles as the bound flag: null means bindings were already cleared, so a second
        // unbind throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener stops later clicks from reaching an activity that has been
        // released.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
