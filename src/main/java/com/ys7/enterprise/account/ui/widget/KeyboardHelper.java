package com.ys7.enterprise.account.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Tells when the soft keyboard opens or closes, from the changes of the window's visible frame.
 */
public class KeyboardHelper {
    private final Activity activity;
    private OnKeyboardStatusChangeListener listener;
    private int previousBottom = -1;
    private int keyboardHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int bottom = r.bottom;
            if (previousBottom == -1 || previousBottom == bottom) {
                previousBottom = bottom;
                return;
            }
            if (bottom < previousBottom) {
                keyboardHeight = previousBottom - bottom;
                if (listener != null) {
                    listener.onKeyboardShow(keyboardHeight);
                }
            } else if (listener != null) {
                listener.onKeyboardHide(keyboardHeight);
            }
            previousBottom = bottom;
        }
    };

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach() {
        View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardStatusChangeListener {
        void onKeyboardHide(int height);

        void onKeyboardShow(int height);
    }
}
