/*
 * Connects CompanyDeleteSmsActivity's view fields to the views in its layout and routes clicks on
 * the resend link to onViewClicked through a DebouncingOnClickListener. The one-argument
 * constructor binds against the activity window's decor view, so the layout must already be set.
 * unbind clears every bound field and the click listener, and it works only once.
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

public class CompanyDeleteSmsActivity_ViewBinding implements Unbinder {
    private CompanyDeleteSmsActivity target;
    /**
     * Kept only so unbind can remove the listener installed here.
     */
    private View sendCodeView;

    @UiThread
    public CompanyDeleteSmsActivity_ViewBinding(CompanyDeleteSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDeleteSmsActivity_ViewBinding(final CompanyDeleteSmsActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
        // A required view missing from the layout makes the lookup fail, naming this field and
        // method in the message.
        View view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
        this.sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDeleteSmsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.titleBar = null;
            target.tvTargetTip = null;
            target.tvSendCode = null;
            target.etCode = null;
            target.btnConfirm = null;
            target.tvSendCodeTip = null;

            // Removing the listener stops later clicks from reaching an activity whose fields are
            // now null.
            this.sendCodeView.setOnClickListener(null);
            this.sendCodeView = null;
            return;
        }
        // A second unbind reaches this line, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
