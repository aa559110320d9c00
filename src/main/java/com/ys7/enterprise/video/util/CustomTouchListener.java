/*
 * Turns raw touch events on a view into pan, pinch-zoom, tap and double-tap callbacks, and keeps
 * its own zoom state in two rectangles. imageBounds is the unzoomed area given by setBounds;
 * displayBounds is the zoomed content rectangle that panning offsets and zooming resizes. onTouch
 * forwards every event to dispatchTouch, which moves a mode field between none, single-finger and
 * zoom across DOWN, POINTER_DOWN, MOVE and UP. Subclasses gate gestures through canSwipe and
 * shouldZoom and are told results via onSwipe, onZoomProgress and onScaleChanged. A second tap
 * within 300 ms toggles zoom and calls onLongPress; otherwise the timeout calls onTapConfirmed.
 */
package com.ys7.enterprise.video.util;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public abstract class CustomTouchListener implements View.OnTouchListener {

    private static final String TAG = "CustomTouchListener";
    private PointF lastTouchPoint = new PointF();
    protected static final int MODE_NONE = 0;
    protected static final int MODE_SINGLE = 1;
    protected static final int MODE_ZOOM = 2;
    /**
     * MODE_SINGLE from DOWN; MODE_ZOOM once a second finger lands far enough away; MODE_NONE after
     * any pointer lifts or the gesture ends.
     */
    private int touchMode = MODE_NONE;
    private long lastEventTime = 0;
    /**
     * True between a first qualifying tap and either the timeout or a second tap.
     */
    private boolean tapPending = false;
    private static final int LONG_PRESS_TIMEOUT = 300;
    private float maxScale = 2;
    /**
     * Pivot ratios give the fraction across displayBounds that stays fixed while zooming. At 0 the
     * left or top edge is anchored, and at 1 the right or bottom edge, which is the default.
     */
    private float pivotXRatio = 1.0f;
    private float pivotYRatio = 1.0f;
    private int activePointerId = INVALID_POINTER_ID;
    private float downX, downY;
    private float initialSpan = 0;
    /*绘图大小*/
    private float currentScale = 1.0f;
    private final RectF imageBounds = new RectF();
    private final RectF displayBounds = new RectF();
    /**
     * 滑动的阈值
     */
    private static final float SWIPE_THRESHOLD = 5.0f;
    /**
     * 缩放的阈值
     */
    private static final float ZOOM_THRESHOLD = 10;
    private static final int INVALID_POINTER_ID = -1;
    public static final int DIRECTION_UP = 3;
    public static final int DIRECTION_DOWN = 4;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    private boolean interceptDisabled = false;
    //放大灵敏度
    private static final float ZOOM_SENSITIVITY = 0.003f;
    /**
     * Fires LONG_PRESS_TIMEOUT ms after a first tap. If no second tap has cleared the flag by
     * then, a single tap is reported.
     */
    private Runnable tapTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (tapPending) {
                tapPending = false;
                onTapConfirmed();
            }
        }
    };
    /**
     * The Handler binds to the looper of the thread that constructs the listener, so the tap
     * timeout runs on that thread.
     */
    private Handler handler = new Handler();

    public void dispatchTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //单手指模式
                touchMode = MODE_SINGLE;
                // Stores the first finger's id so later moves read that pointer even after pointer
                // indices shift.
                activePointerId = event.getPointerId(0);
                lastTouchPoint.x = event.getX();
                lastTouchPoint.y = event.getY();
                downX = event.getX();
                downY = event.getY();
                lastEventTime = event.getEventTime();
                onSingleTouchStart(view, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // multi-touch down
                // A second finger switches to zoom only when the two fingers are more than 10 px
                // apart; otherwise the mode stays single.
                initialSpan = spanOf(event);
                if (initialSpan > ZOOM_THRESHOLD) {
                    //多手指模式（目前只做双手指,也就是缩放）
                    touchMode = MODE_ZOOM;
                    updatePivot(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                // Lifting any one of several fingers ends the gesture. Later moves of the
                // remaining finger do nothing until a new DOWN.
                onSwipeEnd(touchMode);
                touchMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_SINGLE) {//单手指滑动模式
                    // While zoomed, the parent may not take the drag. At scale 1 the parent may
                    // intercept, and when a parent exists the move stops here, without even
                    // calling onSingleTouchEnd.
                    if (currentScale != 1) {
                        ViewParent parent = view.getParent();
                        if (parent != null) {//拦截事件，不再向上传递
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ViewParent parent = view.getParent();
                        if (parent != null) {//不拦截事件
                            parent.requestDisallowInterceptTouchEvent(false);
                            break;
                        }
                    }
                    float diff = distanceTo(event, lastTouchPoint);
                    // Angle of the move from horizontal, in 0..90 degrees. A purely horizontal
                    // move gives 0 and a purely vertical move gives 90.
                    double tan = Math.toDegrees(Math.atan2(Math.abs(event.getY() - lastTouchPoint.y),
                            Math.abs(event.getX() - lastTouchPoint.x)));
                    // Moves of 5 px or less are ignored and lastTouchPoint is not advanced, so
                    // small moves add up until they cross the threshold.
                    if (diff > SWIPE_THRESHOLD) { // 判断是否为移动
                        // Speed is pixels per millisecond since the last accepted move; for
                        // example, 20 px over 10 ms gives 2.
                        float speed = (diff / (event.getEventTime() - lastEventTime));
                        int direction = -1;
                        int index = -1;
                        if (activePointerId >= 0) {
                            index = event.findPointerIndex(activePointerId);
                        }
                        //根据拖动的甘丹判断拖动方向，左右可以拖动，上下滑动
                        if (tan < 60) {//水平移动
                            if (event.getX() > lastTouchPoint.x) {
                                if (canSwipe(DIRECTION_RIGHT)) {//true事件不拦截
                                    direction = DIRECTION_RIGHT;
                                    onSwipe(DIRECTION_RIGHT, Math.abs(event.getX() - lastTouchPoint.x), speed);
                                }
                            } else {
                                if (canSwipe(DIRECTION_LEFT)) {
                                    direction = DIRECTION_LEFT;
                                    onSwipe(DIRECTION_LEFT, Math.abs(event.getX() - lastTouchPoint.x), speed);
                                }
                            }
                        } else {//上下移动
                            if (event.getY() > lastTouchPoint.y) {
                                if (canSwipe(DIRECTION_DOWN)) {//true 事件不拦截
                                    direction = DIRECTION_DOWN;
                                    onSwipe(DIRECTION_DOWN, Math.abs(event.getY() - lastTouchPoint.y), speed);
                                }
                            } else {
                                if (canSwipe(DIRECTION_UP)) {
                                    direction = DIRECTION_UP;
                                    onSwipe(DIRECTION_UP, Math.abs(event.getY() - lastTouchPoint.y), speed);
                                }
                            }
                        }
                        // translate
                        if (index >= 0) {
                            float x = event.getX(index);//x,y等于上一个移动的点x,y
                            float y = event.getY(index);
                            if (direction != -1) {//移动
                                translateBy(lastTouchPoint.x, lastTouchPoint.y, x, y);
                            }
                            lastTouchPoint.x = x;
                            lastTouchPoint.y = y;
                        } else {
                            lastTouchPoint.x = event.getX();
                            lastTouchPoint.y = event.getY();
                        }
                        lastEventTime = event.getEventTime();
                    }
                    // Called on every single-finger move that reaches this point, whether or not
                    // it passed the swipe threshold.
                    onSingleTouchEnd(view, event);
                } else if (touchMode == MODE_ZOOM) {//多点触控放大缩小
                    float newSpan = spanOf(event);
                    float scale = (initialSpan == 0 ? 1.0f : newSpan / initialSpan);
                    // Changes under 1 percent are skipped and initialSpan is kept, so a slow pinch
                    // builds up until it crosses the band.
                    if ((scale > 1.01f) || (scale < 0.99f)) {
                        if (shouldZoom(scale)) {
                            onZoomProgress(scale);
                            if (event.getPointerCount() == 2) {
                                // Scale grows linearly with the change in finger distance, not
                                // with the ratio: spreading the fingers 100 px farther adds 0.3.
                                // initialSpan is then reset, so each move adds only its own
                                // increment before clamping to 1 and maxScale.
                                float cs = currentScale + ((newSpan - initialSpan) * ZOOM_SENSITIVITY);
                                initialSpan = newSpan;
                                if (cs < 1.0f) {
                                    cs = 1.0f;
                                }
                                zoomTo(cs > maxScale ? maxScale : cs);
                                updatePivot(event);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onSwipeEnd(touchMode);
                touchMode = MODE_NONE;
                // On UP, staying within 5 px of the last recorded point counts as a tap; CANCEL
                // never produces a tap.
                float diff = distanceTo(event, lastTouchPoint);
                if (diff > SWIPE_THRESHOLD) { // 判断是否为移动
                    //移动
                } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    //点击
                    handleTap(event);
                }
                break;
        }
    }

    /**
     * 触摸弹起
     *
     * @param event
     */
    private void handlePointerUp(MotionEvent event) {
        // Extracts the index of the lifted pointer from the action bits.
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Moves tracking to another finger: index 1 if the lifted one was index 0, otherwise index
        // 0.
        int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
        int pointerId = event.getPointerId(pointerIndex);
        //x,y等于上一个移动的点x,y
        lastTouchPoint.x = event.getX(newPointerIndex);
        lastTouchPoint.y = event.getY(newPointerIndex);
        if (pointerId == activePointerId) {
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    /**
     * 更新pivot[枢轴]
     *
     * @param event
     */
    private void updatePivot(MotionEvent event) {
        float x = 0;
        float y = 0;
        try {
            // Pinch scale
            x = event.getX(0) + event.getX(1);
            y = event.getY(0) + event.getY(1);
        } catch (IllegalArgumentException exception) {
            x = 0;
        }
        if (displayBounds.width() > 0) {
            // The midpoint becomes a fraction of the display rectangle; a midpoint at 300 in a
            // rectangle with left 100 and width 400 gives 0.5.
            pivotXRatio = (x / 2 - displayBounds.left) / displayBounds.width();
        }
        if (displayBounds.height() > 0) {
            pivotYRatio = (y / 2 - displayBounds.top) / displayBounds.height();
        }
    }

    /**
     * 计算两点之间的距离
     */
    public static float spanOf(MotionEvent event) {
        // Euclidean distance between the first two pointers, or 0 when fewer than two are down.
        float abs_x = 0;
        float abs_y = 0;
        double span = 0;
        try {
            abs_x = event.getX(0) - event.getX(1);
            abs_x = abs_x < 0 ? -abs_x : abs_x;
            abs_y = event.getY(0) - event.getY(1);
            abs_y = abs_y < 0 ? -abs_y : abs_y;
            span = Math.sqrt((abs_x * abs_x) + (abs_y * abs_y));
        } catch (IllegalArgumentException e) {
            span = 0;
        }
        return (float) span;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a scale above 1 forces the parent not to intercept. Returning true consumes every
        // event, so this view receives the rest of the gesture.
        if (currentScale > 1) {
            ViewParent parent = v.getParent();
            if (parent != null) {//拦截触控事件
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        dispatchTouch(v, event);
        return true;
    }

    /**
     * 处理点击事件
     *
     * @param event
     */
    private void handleTap(MotionEvent event) {
        // A tap arriving while another is pending is treated as a double tap.
        if (tapPending) {
            if (!interceptDisabled) {
                recordPivot(event);
                // Toggles between exactly maxScale and 1; any in-between pinch scale jumps to
                // maxScale.
                if (currentScale == maxScale) {
                    zoomTo(1.0f);
                } else {
                    zoomTo(maxScale);
                }
            }
            // onLongPress is called on every second tap, even when zoom toggling is disabled.
            onLongPress(event);
            tapPending = false;
            handler.removeCallbacks(tapTimeoutRunnable);
        } else {
            // The first tap counts only if the finger lifted within 200 px, measured as dx plus
            // dy, of where it went down. For example, 120 px across plus 90 px down is 210, so no
            // tap is pending.
            float diff = Math.abs(event.getX() - downX) + Math.abs(event.getY() - downY);
            if (diff < 200) {
                tapPending = true;
                handler.postDelayed(tapTimeoutRunnable, LONG_PRESS_TIMEOUT);
            } else {
                tapPending = false;
            }
        }
    }

    /**
     * Resets the touch and zoom state.
     */
    public void reset() {
        lastTouchPoint.x = 0;
        lastTouchPoint.y = 0;
        initialSpan = 0;
        pivotXRatio = 1;
        pivotYRatio = 1;
        currentScale = 1.0f;
        // Restores the unzoomed area last given to setBounds; maxScale is kept.
        displayBounds.set(imageBounds);
    }

    /**
     * 设置显示界面的大小
     *
     * @param scale  最大缩放比例
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     */
    public void setBounds(float scale, int left, int top, int right, int bottom) {
        imageBounds.set(left, top, right, bottom);
        displayBounds.set(left, top, right, bottom);
        // This scale becomes the upper limit for both pinch and double-tap zoom.
        maxScale = scale;
        lastTouchPoint.x = 0;
        lastTouchPoint.y = 0;
        initialSpan = 0;
        pivotXRatio = 1;
        pivotYRatio = 1;
        currentScale = 1.0f;
    }

    /**
     * Straight-line distance from the event's primary pointer to the given point.
     */
    public static float distanceTo(MotionEvent event, PointF point) {
        float diff_x = event.getX() - point.x;
        diff_x = diff_x < 0 ? -diff_x : diff_x;
        float diff_y = event.getY() - point.y;
        diff_y = diff_y < 0 ? -diff_y : diff_y;
        float diff = (float) Math.sqrt((diff_x * diff_x) + (diff_y * diff_y));
        return diff;
    }

    private void translateBy(float oldX, float oldY, float newX, float newY) {
        // Shifts the content by the finger movement, then clamps it so the image area is still
        // covered.
        displayBounds.offset(newX - oldX, newY - oldY);
        clampRect(imageBounds, displayBounds);
        onScaleChanged(currentScale, imageBounds, displayBounds);
    }

    /**
     * Pushes displayBounds so it covers imageBounds without gaps: its left and top may not pass
     * the image's left and top, and its right and bottom may not fall short. For example, with
     * image 0..100, a display of 20..170 becomes 0..150, and a display of -80..70 becomes
     * -50..100.
     */
    private void clampRect(RectF imageBounds, RectF displayBounds) {
        float imageLeft = imageBounds.left;
        float imageTop = imageBounds.top;
        float imageRight = imageBounds.right;
        float imageBottom = imageBounds.bottom;
        float dispLeft = displayBounds.left;
        float dispTop = displayBounds.top;
        float dispRight = displayBounds.right;
        float dispBottom = displayBounds.bottom;
        float dispWidth = displayBounds.width();
        float dispHeight = displayBounds.height();
        float left = dispLeft > imageLeft ? imageLeft : dispLeft;
        float top = dispTop > imageTop ? imageTop : dispTop;
        float right = left + dispWidth;
        float bottom = top + dispHeight;
        if (right < imageRight) {
            right = imageRight;
            left = right - dispWidth;
        }
        if (bottom < imageBottom) {
            bottom = imageBottom;
            top = bottom - dispHeight;
        }
        displayBounds.set(left, top, right, bottom);
    }

    /**
     * Disables the zoom on double tap.
     */
    public void setInterceptDisabled(boolean interceptDisabled) {
        this.interceptDisabled = interceptDisabled;
    }

    private void zoomTo(float newScale) {
        //缩放之后的宽度和高度
        float width = imageBounds.width() * newScale;
        float height = imageBounds.height() * newScale;
        //表示新的原点坐标
        float left = displayBounds.left - (width - displayBounds.width()) * pivotXRatio;
        float top = displayBounds.top - (height - displayBounds.height()) * pivotYRatio;
        displayBounds.set(left, top, left + width, top + height);
        clampRect(imageBounds, displayBounds);
        currentScale = newScale;
        onScaleChanged(currentScale, imageBounds, displayBounds);
    }

    private void recordPivot(MotionEvent event) {
        // The pivot comes from the first pointer. abs keeps the ratio positive even when the touch
        // lies left of or above displayBounds.
        float x = event.getX(0);
        float y = event.getY(0);
        if (displayBounds.width() > 0) {
            pivotXRatio = Math.abs(x - displayBounds.left) / displayBounds.width();
        }
        if (displayBounds.height() > 0) {
            pivotYRatio = Math.abs(y - displayBounds.top) / displayBounds.height();
        }
    }

    /**
     * 双手指触摸
     *
     * @param scale 缩放比例
     */
    public abstract void onZoomProgress(float scale);

    /**
     * 是否为点击事件
     */
    public abstract void onTapConfirmed();

    /**
     * 滑动的灵敏度
     *
     * @param scale
     * @return
     */
    public abstract boolean shouldZoom(float scale);

    /**
     * 初始化
     *
     * @param view  视图
     * @param event 事件
     */
    public abstract void onSingleTouchStart(View view, MotionEvent event);

    /**
     * 单手指移动时调用
     *
     * @param view
     */
    public abstract void onSingleTouchEnd(View view, MotionEvent event);

    /**
     * 左右滑动或者上下滑动调用
     *
     * @return Boolean
     */
    public abstract boolean canSwipe(int direction);

    /**
     * 移动触摸
     *
     * @param direction    移动方向
     * @param pixels       移动像素
     * @param speedPerTask 移动速度
     */
    public abstract void onSwipe(int direction, float pixels, float speedPerTask);

    /**
     * 移动结束
     *
     * @param touchMode 触摸模式
     */
    public abstract void onSwipeEnd(int touchMode);

    /**
     * 双击
     *
     * @param event
     */
    public abstract void onLongPress(MotionEvent event);


    /**
     * 缩放
     *
     * @param scale        比列
     * @param imageBounds  设置图片大小
     * @param displayBound 显示图片大小
     */
    public abstract void onScaleChanged(float scale, RectF imageBounds, RectF displayBound);

}
