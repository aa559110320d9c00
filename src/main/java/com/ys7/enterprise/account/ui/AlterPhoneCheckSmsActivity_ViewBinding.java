/*
 * Binds the activity's views by id and wires the send-code link to onViewClicked. The constructor
 * fills each view field and throws if a required view is missing or has the wrong type. It keeps
 * tvSendCode so its listener can be removed later. unbind clears the fields and that listener, and
 * it may be called only once.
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

public class AlterPhoneCheckSmsActivity_ViewBinding implements Unbinder {
    private AlterPhoneCheckSmsActivity target;

    private View sendCodeView;

    @UiThread
    public AlterPhoneCheckSmsActivity_ViewBinding(AlterPhoneCheckSmsActivity target) {
        // Uses the window's decor view as the root, so the ids in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlterPhoneCheckSmsActivity_ViewBinding(final AlterPhoneCheckSmsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
        // Kept as a plain View first because the same view serves as both the field value and the
        // click source.
        view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlterPhoneCheckSmsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tvTargetTip = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.btnConfirm = null;
        target.tvSendCodeTip = null;

        // Removing the listener drops the inner class's reference to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
}
