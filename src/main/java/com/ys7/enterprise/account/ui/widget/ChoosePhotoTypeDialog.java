/*
 * Offers a bottom-anchored, full-width dialog for picking how a photo is obtained. The first
 * button calls onTakePhoto, the second calls onSelectPhoto, and the third only closes the dialog.
 * In every case the dialog dismisses itself after calling the listener. Window sizing happens in
 * the constructor, while layout inflation and click binding wait for onCreate.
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

public class ChoosePhotoTypeDialog extends Dialog {

    /**
     * Required to be non-null, since both photo buttons call it directly.
     */
    private OnSelectPhotoTypeListener listener;

    public ChoosePhotoTypeDialog(@NonNull Context context, OnSelectPhotoTypeListener listener) {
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

    @OnClick({R2.id.tvTypeTake, R2.id.tvTypeSelect, R2.id.tvCancel})
    public void onClick(View v) {
        int id = v.getId();
        // R ids are compared at runtime, while the annotation above must use R2 constants.
        if (id == R.id.tvTypeTake) {
            listener.onTakePhoto();
            dismiss();
        } else if (id == R.id.tvTypeSelect) {
            listener.onSelectPhoto();
            dismiss();
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_photo_type);
        // Must follow setContentView so the annotated ids resolve to inflated views.
        ButterKnife.bind(this);

    }

    public interface OnSelectPhotoTypeListener {
        void onTakePhoto();

        void onSelectPhoto();
    }
}
