/*
 * Shows a full-width dialog pinned to the bottom of the screen with three buttons: the first
 * reports male, the second reports female, and the third only closes the dialog. When a choice is
 * made, the listener is called before dismiss. The constructor sizes the window, and onCreate
 * inflates the layout and binds the click handler.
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

/**
 * 选择性别的弹窗
 */
public class ChooseGenderDialog extends Dialog {

    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private OnSelectPhotoTypeListener listener;

    public ChooseGenderDialog(@NonNull Context context, OnSelectPhotoTypeListener listener) {
        // getWindow() can be used right after super. Zeroing the decor padding lets MATCH_PARENT
        // reach both edges of the screen.
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * ButterKnife annotations need the compile-time R2 ids, while the comparisons below use the
     * matching runtime R ids.
     */
    @OnClick({R2.id.tvTypeTake, R2.id.tvTypeSelect, R2.id.tvCancel})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTypeTake) {
            listener.onMaleSelected();
            dismiss();
        } else if (id == R.id.tvTypeSelect) {
            listener.onFemaleSelected();
            dismiss();
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_gender);
        // Binding must come after setContentView, because the views named in onClick do not exist
        // until then.
        ButterKnife.bind(this);

    }

    public interface OnSelectPhotoTypeListener {
        void onMaleSelected();

        void onFemaleSelected();
    }
}
