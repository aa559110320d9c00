/*
 * Draws a circular direction pad and turns finger drags into one of four directions for a
 * listener. The constructor reads the circle_mode attribute, and loadBitmaps decodes one image set
 * for that mode. onMeasure fixes the circle centre. onTouchEvent tracks the finger, classifies it
 * with getDirection and notifies onDirectionListener. onDraw paints the base handle, an overlay
 * for the current direction and the pointer that drawPointer keeps inside the circle. Touch
 * handling writes the shared state (direction, directionActive, touchX/touchY and the centre) and
 * drawing reads it; setEndDirection swaps the highlight for an end-stop image while a drag is in
 * progress.
 */
package com.ys7.enterprise.video.ui.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.videogo.util.LogUtil;
import com.ys7.enterprise.monitor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * PTZ转盘
 *
 */
public class PtzControlCircle extends View {
    private static final String TAG = "PtzControlCircle";

    /**
     * 方向
     */
    public static final int LEFT = 1, RIGHT = 2, UP = 3, DOWN = 4, NONE = 5;
    /**
     * End-stop variants. getDirection keeps one of these while the finger stays on the same side,
     * and onDraw shows them without needing directionActive.
     */
    public static final int LEFT_END = 6, RIGHT_END = 7, UP_END = 8, DOWN_END = 9;

    /**
     * 竖版模式
     */
    public static final int VERTICAL_MODE = 1;
    /**
     * 横版模式
     */
    public static final int TRANSVERSE_MODE = 2;
    /**
     * 当前方向
     */
    private int direction;

    private Bitmap handleNormalBitmap;
    private Bitmap pointNormalBitmap;
    private Bitmap handleUpBitmap, handleDownBitmap, handleLeftBitmap, handleRightBitmap;
    private Bitmap handleRightEndBitmap, handleLeftEndBitmap, handleUpEndBitmap, handleDownEndBitmap;
    /**
     * These sizes come from the decoded normal handle and point bitmaps and stay 0 if decoding
     * failed. A 0 width shrinks the touch-accept radius to 0, and a 0 height shrinks the pointer
     * travel radius.
     */
    private int handleHeight, handleWidth, pointHeight, pointWidth;
    // 中心点坐标(圆盘坐标)
    private int centerX = 50, centerY = 50;
    // 触摸坐标
    private int touchX = 50, touchY = 50;
    // 是否重绘圆心
    private boolean resetCenter = true;
    // 是否是有效方向
    private boolean directionActive = false;

    private Paint paint = new Paint();

    // 方向回调
    private onDirectionListener directionListener;

    public interface onDirectionListener {
        /**
         * 手指弹起时重绘
         */
        void onDirectionReset();

        /**
         * 方向改变回调
         *
         * @param moveDir 方向
         * @param x 横向位移
         * @param y 竖向位移
         */
        void onDirectionChanged(int moveDir, float x, float y);
    }

    public PtzControlCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PtzControlCircle);
        // 默认竖版模式
        int mode = a.getInt(R.styleable.PtzControlCircle_circle_mode, VERTICAL_MODE);
        a.recycle();
        // 初始化资源
        loadBitmaps(mode);
    }

    /**
     * 初始化资源
     * @param mode 显示模式
     */
    @SuppressLint("ResourceType")
    protected void loadBitmaps(int mode) {
        // Starts idle, so nothing is highlighted and setEndDirection is ignored before the first
        // touch.
        direction = NONE;
        try {
            if (mode == VERTICAL_MODE) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inTargetDensity set to the screen dpi and inDensity to 320, the decoder
                // scales each image by dpi/320; for example, a 120 px image becomes 180 px on a
                // 480 dpi screen. The handle and point sizes read later are these scaled sizes.
                opts.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
                opts.inDensity = 320;
                opts.inJustDecodeBounds = false;
                // RGB_565 stores no alpha channel and uses half the memory per pixel of ARGB_8888.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                // 默认图标
                handleNormalBitmap = decodeRaw(R.drawable.platform_handle_normal, opts);
                // 上高亮图标
                handleUpBitmap = decodeRaw(R.drawable.platform_handle_up, opts);
                // 下高亮图标
                handleDownBitmap = decodeRaw(R.drawable.platform_handle_down, opts);
                // 左高亮图标
                handleLeftBitmap = decodeRaw(R.drawable.platform_handle_left, opts);
                // 右高亮图标
                handleRightBitmap = decodeRaw(R.drawable.platform_handle_right, opts);
                // 上端点图标
                handleUpEndBitmap = decodeRaw(R.drawable.platform_handle_upend, opts);
                // 下端点图标
                handleDownEndBitmap = decodeRaw(R.drawable.platform_handle_downend, opts);
                // 左端点图标
                handleLeftEndBitmap = decodeRaw(R.drawable.platform_handle_leftend, opts);
                // 右端点图标
                handleRightEndBitmap = decodeRaw(R.drawable.platform_handle_rightend, opts);
                // 默认小点图标
                pointNormalBitmap = decodeRaw(R.drawable.platform_normal_point, opts);
            } else {
                // Uses the same decode settings as the vertical branch; only the image set
                // differs.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
                opts.inDensity = 320;
                opts.inJustDecodeBounds = false;
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                // 默认图标
                handleNormalBitmap = decodeRaw(R.drawable.platform_transverse_handle_normal, opts);
                // 默认小点图标
                pointNormalBitmap = decodeRaw(R.drawable.platform_transverse_normal_point, opts);
                // 上高亮图标
                handleUpBitmap = decodeRaw(R.drawable.platform_transverse_handle_up, opts);
                // 下高亮图标
                handleDownBitmap = decodeRaw(R.drawable.platform_transverse_handle_down, opts);
                // 左高亮图标
                handleLeftBitmap = decodeRaw(R.drawable.platform_transverse_handle_left, opts);
                // 右高亮图标
                handleRightBitmap = decodeRaw(R.drawable.platform_transverse_handle_right, opts);
                // 上端点图标
                handleUpEndBitmap = decodeRaw(R.drawable.platform_transverse_handle_upend, opts);
                // 下端点图标
                handleDownEndBitmap = decodeRaw(R.drawable.platform_transverse_handle_downend, opts);
                // 左端点图标
                handleLeftEndBitmap = decodeRaw(R.drawable.platform_transverse_handle_leftend, opts);
                // 右端点图标
                handleRightEndBitmap = decodeRaw(R.drawable.platform_transverse_handle_rightend, opts);
            }
        } catch (Exception e) {
            // A failed decode is only logged. Bitmaps not yet assigned stay null, and the guards
            // below then leave their sizes at 0.
            e.printStackTrace();
        }
        if (null != handleNormalBitmap) {
            handleHeight = handleNormalBitmap.getHeight();
            handleWidth = handleNormalBitmap.getWidth();
        }
        if (null != pointNormalBitmap) {
            pointHeight = pointNormalBitmap.getHeight();
            pointWidth = pointNormalBitmap.getWidth();
        }
    }

    /**
     * Decodes one raw resource with the shared options. The finally block closes the stream
     * whether decoding returns or throws, and a failure to close is only logged.
     */
    private Bitmap decodeRaw(int resId, BitmapFactory.Options opts) {
        InputStream is = getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opts);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setDither(true);

        // The base handle is always drawn first, centred on (centerX, centerY). Any overlay chosen
        // below is drawn over it at the same position.
        canvas.drawBitmap(handleNormalBitmap, centerX - handleWidth / 2,
                centerY - handleHeight / 2, paint);

        // The plain highlights need directionActive, which only touch handling sets outside the
        // dead zone and which this method clears. The END images are drawn whenever direction
        // holds them.
        if (direction == DOWN && directionActive) {
            canvas.drawBitmap(handleDownBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == UP && directionActive) {
            canvas.drawBitmap(handleUpBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == LEFT && directionActive) {
            canvas.drawBitmap(handleLeftBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == RIGHT && directionActive) {
            canvas.drawBitmap(handleRightBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == RIGHT_END) {
            canvas.drawBitmap(handleRightEndBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == LEFT_END) {
            canvas.drawBitmap(handleLeftEndBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == UP_END) {
            canvas.drawBitmap(handleUpEndBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        } else if (direction == DOWN_END) {
            canvas.drawBitmap(handleDownEndBitmap, centerX - handleWidth / 2,
                    centerY - handleHeight / 2, paint);
        }

        drawPointer(canvas, paint);

        // Clearing resetCenter freezes the centre after the first frame, so later measure passes
        // keep the coordinates touch handling relies on. Clearing directionActive limits a
        // highlight to the frame after the event that set it.
        resetCenter = false;
        directionActive = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 记录中心点
        if (resetCenter) {
            centerX = getMeasuredWidth() / 2;
            centerY = getMeasuredHeight() / 2;
            touchX = getMeasuredWidth() / 2;
            touchY = getMeasuredHeight() / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                double dIn = Math.sqrt(Math.pow((downX - centerX), 2) + Math.pow((downY - centerY), 2));
                // Only touches inside the handle radius start a gesture; handleWidth 200 accepts
                // up to 100 px (integer division). Returning false leaves the rest of the gesture
                // to other views.
                if (dIn <= (handleWidth / 2)) {
                    // 限定在中心点范围
                    touchX = (int)downX;
                    touchY = (int)downY;
                    direction = getDirection((int)downX, (int)downY);
                    LogUtil.i(TAG, "TouchDownDir" + direction);
                    // This is the dead zone. With handleWidth 200, 200*3/20 = 30, so a touch
                    // within 30 px only moves the pointer; direction is stored but neither
                    // reported nor highlighted.
                    if (dIn >= handleWidth * 3 / 20) {
                        if (null != directionListener) {
                            directionListener.onDirectionChanged(direction, 0.0f, 0.0f);
                        }
                        directionActive = true;
                    }
                    invalidate();
                    return true;
                }
                return false;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                double dOut = Math.sqrt(Math.pow((moveX - centerX), 2) + Math.pow((moveY - centerY), 2));
                // The pointer target follows the finger even outside the circle; drawPointer
                // clamps it when drawing.
                touchX = (int)moveX;
                touchY = (int)moveY;
                invalidate();
                // Outside the dead zone (strictly greater here, while DOWN uses >=), every MOVE
                // reports again, so the listener can receive the same direction many times. The x
                // and y arguments are always 0.
                if (dOut > handleWidth * 3 / 20) {
                    direction = getDirection(moveX, moveY);
                    LogUtil.i(TAG, "MoveDir" + direction);
                    if (null != directionListener) {
                        directionListener.onDirectionChanged(direction, 0.0f, 0.0f);
                    }
                    directionActive = true;
                    return true;
                }
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 回到原点
                touchX = centerX;
                touchY = centerY;
                direction = NONE;
                invalidate();
                if (null != directionListener) {
                    directionListener.onDirectionReset();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置方向监听器
     *
     * @param directionListener 方向监听器
     */
    public void setDirectionListener(onDirectionListener directionListener) {
        this.directionListener = directionListener;
    }

    /**
     * 将当前方向设置成端点显示
     *
     * @param endDirection 端点方向
     */
    public void setEndDirection(int endDirection) {
        // Applies only while a direction is set, that is, after a touch and before release or
        // resetDirection. postInvalidate allows the call from a non-UI thread.
        if (direction != NONE) {
            direction = endDirection;
            postInvalidate();
        }
    }


    /**
     * 绘制指针
     *
     * @param canvas 画布
     */
    private void drawPointer(Canvas canvas, Paint paint) {
        // This is the pointer travel radius. The pointer centre may move at most half the
        // difference between the handle and point heights from the circle centre.
        int r = (handleHeight - pointHeight) / 2;
        int x, y;
        double dOut = Math.sqrt(Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2));
        if (dOut < r) {
            // 小于圈内
            x = touchX;
            y = touchY;
        } else {
            // 限定在圈内
            double a = Math.pow(r, 2) * Math.pow((touchX - centerX), 2)
                    / (Math.pow((touchX - centerX), 2) + Math.pow((touchY - centerY), 2));

            int dX = (int)Math.sqrt(a); // 三角形projection of OA
            if (touchX > centerX) {
                x = dX + centerX;
                // Derives y from x along the ray's slope; integer division truncates the result.
                y = (x - centerX) * (touchY - centerY) / (touchX - centerX) + centerY;
            } else if (touchX < centerX) {
                x = centerX - dX;
                y = (x - centerX) * (touchY - centerY) / (touchX - centerX) + centerY;
            } else {
                x = centerX;
                if (touchY > centerY) {
                    y = centerY + r;
                } else if (touchY < centerY) {
                    y = centerY - r;
                } else {
                    y = centerY;
                }
            }
        }
        canvas.drawBitmap(pointNormalBitmap, x - pointWidth / 2, y - pointHeight / 2, paint);
    }

    /**
     * 重置方向
     */
    public void resetDirection() {
        // Requests no redraw, so the change appears on the next draw.
        direction = NONE;
    }

    /**
     * 获取方向
     * @param upX   触摸点X
     * @param upY   触摸点Y
     * @return 方向
     */
    private int getDirection(float upX, float upY) {
        float dy = upY - centerY;
        float dx = upX - centerX;
        // 定义斜率
        float slope;
        // Axis-aligned touches are resolved first because the slope below divides by dx.
        if (dy == 0 && dx > 0) {
            if (direction == RIGHT_END) {
                return direction;
            }
            return RIGHT;
        } else if (dy == 0 && dx < 0) {
            if (direction == LEFT_END) {
                return direction;
            }
            return LEFT;
        } else if (dx == 0 && dy > 0) {
            if (direction == DOWN_END) {
                return direction;
            }
            return DOWN;
        } else if (dx == 0 && dy < 0) {
            if (direction == UP_END) {
                return direction;
            }
            return UP;
        }
        // Screen y grows downward, so dy is negated to get a conventional slope. For example, dx
        // 50, dy -20 gives 0.4, which is RIGHT; dx 20, dy -50 gives 2.5, which is UP.
        slope  = -dy / dx;
        LogUtil.i(TAG, "control dy: " + dy + " dx: " + dx + " slope: " + slope);
        // A slope magnitude below 1 selects the left or right side, and above 1 the top or bottom.
        // Each branch keeps the matching END value, so an end-stop set through setEndDirection
        // survives further moves on that side.
        if (upX > centerX && (slope > -1 && slope < 1)) {
            if (direction == RIGHT_END) {
                return direction;
            }
            return RIGHT;
        } else if (upX < centerX && (slope > -1 && slope < 1)) {
            if (direction == LEFT_END) {
                return direction;
            }
            return LEFT;
        } else if (upY < centerY && (slope > 1 || slope < -1)) {
            if (direction == UP_END) {
                return direction;
            }
            return UP;
        } else if (upY > centerY && (slope > 1 || slope < -1)) {
            if (direction == DOWN_END) {
                return direction;
            }
            return DOWN;
        }
        // Exact diagonals (slope ±1, e.g. dx 40, dy -40) match no range and yield NONE. The
        // listener then receives NONE and onDraw draws no overlay.
        return NONE;
    }
}
