package com.ys7.enterprise.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ys7.enterprise.core.R;

/**
 * Shows the account agreement in a web view. Its views are bound by the committed
 * AccountAgreementDialog_ViewBinding. The OK button agrees (OnAgreeListener) and closes it; the close icon
 * only closes it.
 */
public class AccountAgreementDialog extends Dialog {
    WebView webView;
    TextView tvTitle;
    Button btnOk;
    YsTextView ivClose;
    private final OnAgreeListener listener;

    public AccountAgreementDialog(Context context, OnAgreeListener listener) {
        super(context, R.style.ysCommonDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_account_agreement);
        ButterKnife.bind(this);
    }

    void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btnOk && listener != null) {
            listener.onAgree();
        }
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
