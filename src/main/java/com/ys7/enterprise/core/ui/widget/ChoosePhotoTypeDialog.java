/*
 * Shows a bottom-anchored, full-width dialog offering take photo, pick photo or cancel, and
 * reports the choice to a listener. The window is set up in the constructor, while the content
 * view is set and ButterKnife-bound in onCreate, which routes the three taps to onClick. Take and
 * select call the listener and then dismiss; cancel dismisses and calls onCancel only when the
 * listener implements OnSelectPhotoTypeListener2.
 */
package com.ys7.enterprise.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.R2;

/**
 * 类描述：选择拍照类型
 */
public class ChoosePhotoTypeDialog extends Dialog {

    /**
     * onClick calls this without a null check, so the constructor has to receive a non-null
     * listener.
     */
    private OnSelectPhotoTypeListener onSelectListener;

    public ChoosePhotoTypeDialog(@NonNull Context context, OnSelectPhotoTypeListener onSelectListener) {
        super(context, R.style.ysBottomDialog);
        this.onSelectListener = onSelectListener;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Tapping outside closes the dialog without calling any listener method.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R2.id.tvTypeTake, R2.id.tvTypeSelect,R2.id.tvCancel})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvTypeTake) {
            onSelectListener.onTakePhoto();
            dismiss();
        } else if (i == R.id.tvTypeSelect) {
            onSelectListener.onSelectPhoto();
            dismiss();
        } else if(i == R.id.tvCancel){
            // The instanceof check lets plain OnSelectPhotoTypeListener users leave out onCancel;
            // they get no cancel callback.
            if(onSelectListener instanceof OnSelectPhotoTypeListener2){
                ((OnSelectPhotoTypeListener2)onSelectListener).onCancel();
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_photo_type);
        ButterKnife.bind(this);
    }

    public interface OnSelectPhotoTypeListener {
        void onTakePhoto();
        void onSelectPhoto();
    }

    public interface OnSelectPhotoTypeListener2 extends OnSelectPhotoTypeListener {
        void onCancel();
    }
}
