package com.ys7.enterprise.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ys7.enterprise.core.R;

/**
 * The app's alert dialog: title, message, sub message or a custom view, and up to three buttons. A button
 * calls its listener with DialogInterface.BUTTON_POSITIVE/BUTTON_NEGATIVE, then closes the dialog.
 */
public class EZDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvSubMessage;
    private FrameLayout flCustom;
    private Button btnPositive;
    private Button btnNegative;
    private Button btnNeutral;

    public EZDialog(Context context) {
        super(context, R.style.ysCommonDialog);
        setContentView(R.layout.ys_dialog_ez);
        tvTitle = findViewById(R.id.tvEzDialogTitle);
        tvMessage = findViewById(R.id.tvEzDialogMessage);
        tvSubMessage = findViewById(R.id.tvEzDialogSubMessage);
        flCustom = findViewById(R.id.flEzDialogCustom);
        btnPositive = findViewById(R.id.btnEzDialogPositive);
        btnNegative = findViewById(R.id.btnEzDialogNegative);
        btnNeutral = findViewById(R.id.btnEzDialogNeutral);
    }

    public Button getPositiveButton() {
        return btnPositive;
    }

    private void apply(Builder b) {
        setText(tvTitle, b.title);
        setText(tvMessage, b.message);
        setText(tvSubMessage, b.subMessage);
        tvMessage.setGravity(b.messageGravity);
        if (b.view != null) {
            flCustom.setVisibility(View.VISIBLE);
            flCustom.addView(b.view);
        }
        setButton(btnPositive, b.positiveText, b.positiveListener, DialogInterface.BUTTON_POSITIVE);
        setButton(btnNegative, b.negativeText, b.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        setButton(btnNeutral, b.neutralText, b.neutralListener, DialogInterface.BUTTON_NEUTRAL);
        setCancelable(b.cancelable);
        setOnCancelListener(b.onCancelListener);
    }

    private static void setText(TextView view, CharSequence text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    private void setButton(Button button, CharSequence text, final OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(EZDialog.this, which);
                }
                dismiss();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence subMessage;
        private int messageGravity = Gravity.CENTER;
        private View view;
        private CharSequence positiveText;
        private OnClickListener positiveListener;
        private CharSequence negativeText;
        private OnClickListener negativeListener;
        private CharSequence neutralText;
        private OnClickListener neutralListener;
        private boolean cancelable = true;
        private OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setSubMessage(CharSequence subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setView(int layoutId) {
            return setView(android.view.LayoutInflater.from(context).inflate(layoutId, null));
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNeutralButton(int textId, OnClickListener listener) {
            return setNeutralButton(context.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public EZDialog create() {
            EZDialog dialog = new EZDialog(context);
            dialog.apply(this);
            return dialog;
        }

        public EZDialog show() {
            EZDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
