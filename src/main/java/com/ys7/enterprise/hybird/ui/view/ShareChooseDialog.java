package com.ys7.enterprise.hybird.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ys7.enterprise.hybird.R;

/**
 * Bottom sheet that lets the user pick where to share a page: the app, WeChat moments or
 * WeChat friends.
 */
public class ShareChooseDialog extends Dialog implements View.OnClickListener {

    private final OnSelectTypeListener listener;

    public ShareChooseDialog(Activity activity, OnSelectTypeListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ys_hybird_share_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tvShareApp).setOnClickListener(this);
        findViewById(R.id.tvShareMoments).setOnClickListener(this);
        findViewById(R.id.tvShareFriends).setOnClickListener(this);
        findViewById(R.id.tvShareCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvShareApp) {
            listener.onShareApp();
        } else if (id == R.id.tvShareMoments) {
            listener.onShareMoments();
        } else if (id == R.id.tvShareFriends) {
            listener.onShareFriends();
        }
    }

    public interface OnSelectTypeListener {

        void onShareApp();

        void onShareMoments();

        void onShareFriends();
    }
}
