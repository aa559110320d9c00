/*
 * Shows a centered, full-width dialog that asks whether a payment went through and passes the
 * answer to a listener. The constructor sizes the window, onCreate inflates the layout and binds
 * the click handler, and each of the two buttons maps to one listener callback. Call setListener
 * before either button can be tapped, because the click handler calls the listener directly.
 */
package com.ys7.enterprise.pay.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.pay.R;
import com.ys7.enterprise.pay.R2;

/**
 * @describe：支付中断对话框
 */

public class PayCabackDialog extends Dialog {

    /**
     * Receiver of the user's answer; it stays null until setListener is called.
     */
    OnComfirmListener listener;

    public PayCabackDialog(@NonNull Context context) {
        super(context, R.style.ysBottomDialog);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Taps outside the dialog do not dismiss it, so the user answers through one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
    }

    public void setListener(OnComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_back);
        // Binding must follow setContentView so the annotated click handler can find the inflated
        // buttons.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id: the success button calls onPaySuccess and the failure button calls
     * onPayFail.
     */
    @OnClick({R2.id.tvPaySuccess, R2.id.tvPayFail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvPaySuccess){
            listener.onPaySuccess();
        }else if (view.getId() == R.id.tvPayFail){
            listener.onPayFail();
        }
    }

    public interface OnComfirmListener{
        void onPaySuccess();

        void onPayFail();
    }
}
