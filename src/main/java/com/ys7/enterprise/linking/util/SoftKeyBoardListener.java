/*
 * Measures the activity window's visible display height at construction, then re-measures it on
 * every global layout pass of the decor view. When the height differs from the last recorded value
 * by more than 200 pixels, it calls the registered listener with the positive difference and
 * records the new height. Smaller changes are ignored and leave the recorded height unchanged.
 * attach is the only way to set the listener, and the observer stays registered for the lifetime
 * of the decor view.
 */
package com.ys7.enterprise.linking.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    private View decorView;
    /**
     * Last height, in pixels, against which changes are measured; it is only updated when a change
     * above 200 is reported.
     */
    int visibleHeight;

    public SoftKeyBoardListener(Activity activity) {
        //获取Activity的根视图
        decorView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        visibleHeight = rect.height();
        // The listener is added before attach sets the callback, so the null checks cover layout
        // passes that run in between.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //这时获取当前的可视高度
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int currentVisibleHeight = rect.height();
                        System.out.println("" + currentVisibleHeight);


                        // A height of 0 from the initial measurement is treated as "not measured
                        // yet": the first real height is recorded and nothing is reported.
                        if (visibleHeight == 0) {
                            visibleHeight = currentVisibleHeight;
                            return;
                        }
                        //前后高度没有变化，不处理
                        if (visibleHeight == currentVisibleHeight) {
                            // Differences of 200 pixels or less, in either direction, fall through
                            // without reporting and without updating visibleHeight.
                            return;
                        }
                        //可视区域高度比之前小200，判定为显示软键盘
                        if (visibleHeight - currentVisibleHeight > 200) {
                            if(listener!=null){
                                listener.onKeyboardHidden(visibleHeight-currentVisibleHeight);
                            }
                            visibleHeight = currentVisibleHeight;
                            return;
                        }
                        //可视区域高度比之前大200，判定为收起软键盘
                        if (currentVisibleHeight - visibleHeight > 200) {
                            if(listener!=null){
                                listener.onKeyboardShown(currentVisibleHeight-visibleHeight);
                            }
                            visibleHeight = currentVisibleHeight;
                            return;
                        }

                    }
                });
    }


    /**
     * 添加软键盘状态监听
     *
     * @param listener
     */
    private void setListener(OnSoftKeyBoardChangeListener listener) {
        // Private, so the callback can only be supplied through attach.
        this.listener = listener;
    }

    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int heightDifference);

        void onKeyboardHidden(int heightDifference);
    }


    /**
     * The created instance is not returned; it stays reachable only through the observer
     * registered on the decor view.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setListener(listener);
    }
}
