/*
 * Binds AlterPhoneSmsActivity's views by id and wires tvSendCode's click to onViewClicked through
 * ButterKnife's DebouncingOnClickListener. unbind reverses this by nulling every bound field and
 * removing that click listener. The one-argument constructor binds against the window's decor
 * view, so the content view must already be set.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;

public class AlterPhoneSmsActivity_ViewBinding implements Unbinder {
    private AlterPhoneSmsActivity activity;
    private View clickedView;

    @UiThread
    public AlterPhoneSmsActivity_ViewBinding(AlterPhoneSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlterPhoneSmsActivity_ViewBinding(AlterPhoneSmsActivity target, View source) {
        this.activity = target;
        // The required-view lookups fail with the quoted field description if the id is absent or
        // the view has another type, instead of leaving the field null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
        // Kept so unbind can remove the listener from this exact view.
        this.clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the clicked view and dispatches on its id.
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlterPhoneSmsActivity target = this.activity;
        // activity is nulled on the first unbind, so a second call fails here instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.titleBar = null;
            target.tvTargetTip = null;
            target.tvSendCode = null;
            target.etCode = null;
            target.btnConfirm = null;
            target.tvSendCodeTip = null;

            // Removing the listener drops its reference to the target activity.
            this.clickedView.setOnClickListener(null);
            this.clickedView = null;
        }
    }
}
