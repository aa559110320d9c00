/*
 * Connects the activity's view fields to the layout, using ButterKnife's binding contract. The
 * constructor looks up each required view and assigns it. It also attaches a debouncing click
 * listener to tvSendCode that forwards to onViewClicked, and it keeps that view so the listener
 * can be removed later. unbind reverses this: it clears the fields and the listener, and a second
 * call throws.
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

public class CompanyTransferSmsActivity_ViewBinding implements Unbinder {
	private CompanyTransferSmsActivity target;

	/**
	 * Kept only so unbind can remove the click listener after the activity's field has been
	 * cleared.
	 */
	private View sendCodeView;

	@UiThread
	public CompanyTransferSmsActivity_ViewBinding(CompanyTransferSmsActivity target) {
		// Binds against the window's decor view, so ids anywhere in the activity's content are
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompanyTransferSmsActivity_ViewBinding(final CompanyTransferSmsActivity activity, View source) {
		this.target = activity;

		activity.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);

		activity.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);

		View view;
		// Utils.findRequiredView throws if the id is absent, naming the field and method in the
		// message, so a layout without tvSendCode fails here rather than later.
		view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");

		activity.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);

		sendCodeView = view;
		// ButterKnife's DebouncingOnClickListener drops further clicks until the pending one has
		// been handled, which limits repeat send-code taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				activity.onViewClicked(clicked);
			}
		});

		activity.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);

		activity.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);

		activity.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
	}

	@Override
	@CallSuper public void unbind() {
		CompanyTransferSmsActivity target = this.target;
		// Setting target to null first makes any later call fail here, so the views are released
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.tvTargetTip = null;
		target.tvSendCode = null;
		target.etCode = null;
		target.btnConfirm = null;
		target.tvSendCodeTip = null;

		// Detaches the listener that captured the activity, so the view no longer references it
		// after unbinding.
		sendCodeView.setOnClickListener(null);
		sendCodeView = null;
	}
}
