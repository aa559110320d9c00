/*
 * Shows a small popup menu with play and download entries. Each tap is passed to the listener
 * given to the constructor, and then the popup closes itself. The layout is inflated and bound in
 * the constructor, so clicks work as soon as the window is shown.
 */
package com.ys7.enterprise.message.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

public class MessageOperationWindow extends PopupWindow {

    private MessageOperationItemClickListener itemClickListener;

    public interface MessageOperationItemClickListener {
        public void onPlayClicked();

        public void onDownloadClicked();
    }

    public MessageOperationWindow(Context context, MessageOperationItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        setContentView(LayoutInflater.from(context).inflate(R.layout.ys_popup_window_message_operation, null));
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, getContentView());
        // A drawable with no bitmap draws nothing. Together with the outside-touchable and
        // focusable flags, it lets a tap outside the popup or the back key close it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * The annotation takes R2 constants, while the checks below compare against R ids. The
     * listener is called without a null check, so it must be supplied.
     */
    @OnClick({R2.id.tvMenuPlay, R2.id.tvMenuDownload})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvMenuPlay) {
            itemClickListener.onPlayClicked();
            dismiss();
        } else if (id == R.id.tvMenuDownload) {
            itemClickListener.onDownloadClicked();
            dismiss();
        }
    }
}
