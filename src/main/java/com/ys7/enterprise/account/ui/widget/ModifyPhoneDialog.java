/*
 * Asks the user to confirm a phone-number change in a full-width dialog at the bottom of the
 * screen. Confirm calls onConfirm and then dismisses. Cancel dismisses without calling anything.
 * Tapping outside the dialog also cancels it.
 */
package com.ys7.enterprise.account.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;

public class ModifyPhoneDialog extends Dialog {

    /**
     * Must be non-null, since confirm calls it without a check.
     */
    private OnSelectListener listener;

    public ModifyPhoneDialog(@NonNull Context context, OnSelectListener listener) {
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        // Gravity, zero decor padding and MATCH_PARENT width together make the dialog span the
        // full screen width at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R2.id.tvConfirm, R2.id.tvCancel})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            listener.onConfirm();
            dismiss();
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_modify_phone_dialog);
        // Click binding only works after the layout has been set.
        ButterKnife.bind(this);

    }

    public interface OnSelectListener {
        void onConfirm();
    }
}
