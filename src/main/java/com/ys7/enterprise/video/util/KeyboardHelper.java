/*
 * Detects the soft keyboard appearing and disappearing by watching the bottom of the window's
 * visible display frame on each global layout of the content view. The constructor sets the window
 * to resize for input and forces portrait orientation. addLayoutListener and removeLayoutListener
 * attach and detach the same listener object on the content view. setListener can be called at any
 * time because the callback checks for null.
 */
package com.ys7.enterprise.video.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class KeyboardHelper {
    /**
     * -1 means nothing has been measured yet; the first layout only records a baseline and makes
     * no callback.
     */
    private int previousBottom = -1;
    /**
     * Holds the height from the most recent shrink and is reused when reporting a hide.
     */
    private int keyboardHeight = 0;

    private Activity activity;
    private OnKeyboardStatusChangeListener listener;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void addLayoutListener() {
        View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int bottom = r.bottom;
            if (previousBottom == -1 || previousBottom == bottom) {
                previousBottom = bottom;
                return;
            }
            // A shrinking bottom is read as the keyboard appearing; a drop from 1920 to 1200
            // reports 720.
            if (bottom < previousBottom) {
                keyboardHeight = previousBottom - bottom;
                if (null != listener) {
                    listener.onKeyboardShown(keyboardHeight);
                }
            } else {
                if (null != listener) {
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
            previousBottom = bottom;
        }

    };

    public void setListener(OnKeyboardStatusChangeListener listener) {
        this.listener = listener;
    }

    public static interface OnKeyboardStatusChangeListener {
        public void onKeyboardShown(int keyboardHeight);

        public void onKeyboardHidden(int keyboardHeight);
    }
}
