/*
 * Draws an editable line segment on top of the map. In edit mode it shows an outlined band rotated
 * along the segment, a dashed centre line, round end anchors, an optional length label and a close
 * icon at the band's corner; otherwise it shows only a solid line. Touch handling hit-tests the
 * close icon, the two anchors and the band body, then either drags one anchor while the length
 * stays within minWidth to maxWidth or moves the whole segment. Outside touch gestures,
 * transformStart snapshots the endpoints and width limits, and scale or translate re-derive the
 * current segment from that snapshot.
 */
package com.videogo.sweepingrobot.mapv3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.utils.DecimalUtils;
import com.videogo.sweepingrobot.utils.ExtensionsKt;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.PointUtils;
import com.videogo.sweepingrobot.utils.SweepRobotUtils;

public class EditableLineView extends View {

    private static final String TAG = "EditableLineView";
    /**
     * actionMode is DRAG when the band body was pressed and NONE otherwise, including during
     * anchor drags, which are tracked by anchorType instead.
     */
    private static final int ACTION_MODE_NONE = 0;
    private static final int ACTION_MODE_DRAG = 1;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 墙体矩形画笔
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 虚线划线画笔
    private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 锚点画笔
    private final Paint sizeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 尺寸文本画笔
    private final RectF lineRect = new RectF(); // 线绘制矩形
    /**
     * Current endpoints in view pixels; everything drawn and hit-tested is derived from these two
     * points.
     */
    private final PointF startPoint = new PointF(); // 位置起点
    private final PointF stopPoint = new PointF(); // 位置终点
    /**
     * Rotation about startPoint, rebuilt in each onDraw; the ACTION_DOWN hit test inverts it, so
     * hits are judged against the pose from the last draw.
     */
    private final Matrix rectMatrix = new Matrix(); // 矩形变换矩阵
    /**
     * Close icon centre in view coordinates, written by onDraw only while editable and read by the
     * touch hit tests.
     */
    private final float[] closeIconPosition = new float[2]; // 关闭按钮位置
    private final RectF closeIconTouchZone = new RectF(); // 关闭图标接触区域
    private final RectF startRect = new RectF(); // 起点锚点矩形
    private final RectF stopRect = new RectF(); // 终点锚点矩形
    /**
     * Scratch array shared by matrixMapPoint and the ACTION_DOWN hit test.
     */
    private final float[] mappedPoints = new float[2]; // 触摸点经矩阵变换后数组
    /**
     * Baseline endpoints that scale and translate transform; refreshed by onSizeChanged's default
     * placement, setEditableLine, transformStart and every ACTION_UP.
     */
    private final PointF originStartPoint = new PointF(); // 初始起点
    private final PointF originStopPoint = new PointF(); // 初始终点
    private final PointF checkLimitPoint = new PointF(); // 检查元素大小限制点
    private final Matrix transformMatrix = new Matrix(); // 变换矩阵
    private @Nullable OnEditChangedListener onEditChangedListener;
    private @Nullable OnEditableViewClickListener onEditableViewClickListener;
    private PathEffect pathEffect; // 虚线路径
    private Drawable closeIconDrawable; // 关闭按钮图标
    private int closeIconRadius; // 图标半径
    private int anchorRadius; // 锚点半径
    private int rectHeight; // 矩形部分高度
    private int touchPadding; // 触摸内间距
    private String message = ""; // 消息
    private int uId = -1; // 标识ID
    private boolean canEdit = true; // 是否可编辑
    private int actionMode; // 操作类型
    private int anchorType = ANCHOR_TYPE_NONE; // 锚点类型
    /**
     * Last touch position used as the drag reference; during a body drag it advances with every
     * move, so each move applies only the new delta.
     */
    private float downX;
    private float downY;
    /**
     * Elapsed-realtime time of the last ACTION_DOWN, compared on ACTION_UP to detect a tap.
     */
    private long downTimeMills;
    private float initialWidth; // 初始宽度
    private float minWidth; // 最小宽度
    /**
     * Width limits captured by transformStart; scale multiplies these rather than the current
     * limits, so repeated scaling does not compound.
     */
    private float minWidthBefore;
    private float maxWidth; // 最大宽度
    private float maxWidthBefore;
    private int sizeTextPadding; // 文本偏移
    private String sizeText;
    /**
     * Pixel shift added to both coordinates of the default line placed in onSizeChanged.
     */
    private int viewOffset; // 整体偏移

    public EditableLineView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs inside the rotated canvas, so the label lies along the band, centred over lineRect with
     * its baseline sizeTextPadding above the top edge; empty or unset text draws nothing.
     */
    private void drawRectSizeText(Canvas canvas) {
        if (TextUtils.isEmpty(sizeText)) {
            return;
        }
        float measureText = sizeTextPaint.measureText(sizeText);
        float startX = lineRect.left + (lineRect.width() - measureText) * 0.5f;
        float startY = lineRect.top - sizeTextPadding;
        canvas.drawText(sizeText, startX, startY, sizeTextPaint);
    }

    /**
     * Resolves dimension resources into pixel sizes and configures the paints; the dash effect is
     * kept separately because onDraw attaches it only in edit mode.
     */
    private void init(Context context) {
        @ColorInt
        final int routeColor = Color.parseColor("#FB4848");
        @ColorInt
        final int anchorColor = Color.parseColor("#D90005");

        final Resources resources = getResources();
        closeIconRadius = resources.getDimensionPixelSize(R.dimen.dp12);
        anchorRadius = resources.getDimensionPixelSize(R.dimen.dp5);
        touchPadding = resources.getDimensionPixelSize(R.dimen.dp16);
        rectHeight = resources.getDimensionPixelSize(R.dimen.dp26);
        initialWidth = resources.getDimensionPixelSize(R.dimen.dp150);
        final int stokeSize = resources.getDimensionPixelSize(R.dimen.dp1);

        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(stokeSize);
        rectPaint.setColor(Color.WHITE);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(stokeSize);
        linePaint.setColor(routeColor);

        anchorPaint.setStyle(Paint.Style.FILL);
        anchorPaint.setColor(anchorColor);

        // Dashes and gaps are each twice the stroke width, with zero phase.
        pathEffect = new DashPathEffect(new float[]{stokeSize * 2, stokeSize * 2, stokeSize * 2, stokeSize * 2}, 0);
        closeIconDrawable = resources.getDrawable(R.drawable.module_sweep_robot_icon_edit_view_close3);

        sizeTextPaint.setColor(routeColor);
        sizeTextPadding = resources.getDimensionPixelSize(R.dimen.dp5);
        sizeTextPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.dp12));
    }

    /**
     * Maps one point through matrix via the mappedPoints scratch array; src is copied out before
     * dst is written, so both may be the same PointF.
     */
    private void matrixMapPoint(Matrix matrix, PointF src, PointF dst) {
        mappedPoints[0] = src.x;
        mappedPoints[1] = src.y;
        matrix.mapPoints(mappedPoints);
        dst.set(mappedPoints[0], mappedPoints[1]);
    }

    /**
     * Returns a fresh Line on each call, so the caller's copy does not follow later edits.
     */
    @NonNull
    public Line getEditableLine() {
        return new Line(startPoint.x, startPoint.y, stopPoint.x, stopPoint.y);
    }

    public String getMessage() {
        return message;
    }

    public int getUId() {
        return uId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The band is laid out unrotated: it starts at startPoint, runs right for the segment
        // length and extends rectHeight above and below. For start (100, 200), stop (100, 300) and
        // rectHeight 26, it spans (100, 174) to (200, 226) before rotation.
        final float width = PointUtils.getPointDistance(startPoint, stopPoint);
        lineRect.left = startPoint.x;
        lineRect.right = lineRect.left + width;
        lineRect.top = startPoint.y - rectHeight;
        lineRect.bottom = startPoint.y + rectHeight;
        // Rotating about startPoint turns the band's horizontal axis onto the segment; setRotate
        // takes degrees.
        float rotateAngle = PointUtils.getRadianDegree(startPoint, stopPoint);
        rectMatrix.setRotate(rotateAngle, startPoint.x, startPoint.y);

        if (canEdit) {
            canvas.save();
            // Only the band and its label go through rectMatrix; the line, anchors and icon use
            // view coordinates directly.
            canvas.setMatrix(rectMatrix);
            canvas.drawRect(lineRect, rectPaint);
            drawRectSizeText(canvas);
            canvas.restore();

            linePaint.setPathEffect(pathEffect);
            canvas.drawLine(startPoint.x, startPoint.y, stopPoint.x, stopPoint.y, linePaint);

            canvas.drawCircle(startPoint.x, startPoint.y, anchorRadius, anchorPaint);
            canvas.drawCircle(stopPoint.x, stopPoint.y, anchorRadius, anchorPaint);

            //矩形左上角绘制关闭按钮
            closeIconPosition[0] = lineRect.left;
            closeIconPosition[1] = lineRect.top;
            // The icon follows the band's rotated top-left corner, but the drawable itself is not
            // rotated: its bounds are a square of side 2 × closeIconRadius centred on that point.
            rectMatrix.mapPoints(closeIconPosition);
            closeIconDrawable.setBounds(
                    (int) closeIconPosition[0] - closeIconRadius,
                    (int) closeIconPosition[1] - closeIconRadius,
                    (int) closeIconPosition[0] + closeIconRadius,
                    (int) closeIconPosition[1] + closeIconRadius
            );
            closeIconDrawable.draw(canvas);

        } else {
            // Non-editable lines clear the dash effect so the shared linePaint draws a solid line.
            linePaint.setPathEffect(null);
            canvas.drawLine(startPoint.x, startPoint.y, stopPoint.x, stopPoint.y, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Skips layouts that have no area.
        if (w <= 0 || h <= 0) {
            return;
        }
        LogUtil.debugLog(TAG, "onSizeChanged() w = " + w + ", h = " + h);
        // Default placement runs only while both endpoints still sit at the origin: a horizontal
        // segment of initialWidth, centred in the view and shifted by viewOffset. For w 1080, h
        // 600, initialWidth 450 and no offset, start is (315, 300) and stop is (765, 300).
        if (startPoint.length() <= 0 && stopPoint.length() <= 0) {
            float startX = (int) ((w - initialWidth) * 0.5f + viewOffset);
            float startY = (int) (h * 0.5f + viewOffset);
            startPoint.set(startX, startY);
            stopPoint.set((int) (startX + initialWidth), startY);
            originStartPoint.set(startPoint);
            originStopPoint.set(stopPoint);
        }
        // Reports a final change after every usable size change, including when the endpoints were
        // already set.
        if (onEditChangedListener != null) {
            onEditChangedListener.onChanged(this, getEditableLine(), true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event counts as handled when this flag is set; otherwise the result falls back to
        // View.onTouchEvent.
        boolean shouldProcess = false; // 是否处理事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!canEdit) { // 不处理移动事件
                    break;
                }
                shouldProcess = true;
                final float x = event.getX();
                final float y = event.getY();
                // A body drag moves both endpoints by the delta since the previous event; the
                // listener hears nothing until ACTION_UP.
                if (actionMode == ACTION_MODE_DRAG) {
                    float distanceX = x - downX;
                    float distanceY = y - downY;
                    startPoint.x += distanceX;
                    startPoint.y += distanceY;
                    stopPoint.x += distanceX;
                    stopPoint.y += distanceY;
                    downY = y;
                    downX = x;
                    invalidate();
                    break;
                }
                switch (anchorType) {
                    case ANCHOR_TYPE_START:
                        // The dragged anchor follows the finger only while the resulting length
                        // stays within minWidth to maxWidth; otherwise the move is dropped and the
                        // anchor stays at its last accepted spot. For example, with stop at (300,
                        // 100) and limits 50 to 400, a finger at (280, 100) gives length 20 and is
                        // ignored.
                        checkLimitPoint.set(x, y);
                        final float startStopDistance = PointUtils.getPointDistance(checkLimitPoint, stopPoint);
                        if (startStopDistance < minWidth || startStopDistance > maxWidth) {
                            break;
                        }
                        startPoint.set(checkLimitPoint);
                        invalidate();
                        if (onEditChangedListener != null) {
                            onEditChangedListener.onChanged(this, getEditableLine(), false);
                        }
                        break;
                    // Mirrors the start case, with startPoint held fixed.
                    case ANCHOR_TYPE_STOP:
                        checkLimitPoint.set(x, y);
                        final float startStopDistance2 = PointUtils.getPointDistance(startPoint, checkLimitPoint);
                        if (startStopDistance2 < minWidth || startStopDistance2 > maxWidth) {
                            break;
                        }
                        stopPoint.set(checkLimitPoint);
                        invalidate();
                        if (onEditChangedListener != null) {
                            onEditChangedListener.onChanged(this, getEditableLine(), false);
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // These locals shadow the fields; the fields are updated only when this press hits
                // something.
                float downX = event.getX();
                float downY = event.getY();
                // Each anchor's hit area is a square of side 2 × touchPadding centred on that
                // anchor.
                startRect.set(
                        startPoint.x - touchPadding,
                        startPoint.y - touchPadding,
                        startPoint.x + touchPadding,
                        startPoint.y + touchPadding
                );
                stopRect.set(
                        stopPoint.x - touchPadding,
                        stopPoint.y - touchPadding,
                        stopPoint.x + touchPadding,
                        stopPoint.y + touchPadding
                );
                // The close hit zone is built around the icon centre from the last draw, sized
                // from rectHeight - anchorRadius.
                ExtensionsKt.expandFromPoint(closeIconTouchZone, closeIconPosition[0], closeIconPosition[1], rectHeight - anchorRadius);
                downTimeMills = SystemClock.elapsedRealtime();
                // The order sets priority: close icon, then start anchor, then stop anchor, then
                // band body. A close-icon press sets no mode and is acted on at ACTION_UP.
                if (closeIconTouchZone.contains(downX, downY)) { // 关闭按钮 touchZone检测
                    shouldProcess = true;
                } else if (startRect.contains(downX, downY)) { // 起点锚点
                    shouldProcess = true;
                    anchorType = ANCHOR_TYPE_START;
                } else if (stopRect.contains(downX, downY)) { // 终点锚点
                    shouldProcess = true;
                    anchorType = ANCHOR_TYPE_STOP;
                } else {
                    // The press is mapped back through the inverse band rotation so the unrotated
                    // lineRect can be tested directly.
                    mappedPoints[0] = downX;
                    mappedPoints[1] = downY;
                    SweepRobotUtils.invertAndMapPoints(mappedPoints, rectMatrix);
                    if (lineRect.contains(mappedPoints[0], mappedPoints[1])) {
                        shouldProcess = true;
                        actionMode = ACTION_MODE_DRAG;
                    }
                }
                if (shouldProcess) {
                    this.downX = downX;
                    this.downY = downY;
                }
                // Pressing an anchor or the body raises this view above its siblings.
                if (anchorType != ANCHOR_TYPE_NONE || actionMode == ACTION_MODE_DRAG) {
                    bringToFront();
                }
                break;
            case MotionEvent.ACTION_UP:
                shouldProcess = true;
                boolean shouldRemove = false;
                // A tap is an up within 200 ms of the down; the distance moved is not checked.
                if (SystemClock.elapsedRealtime() - downTimeMills < 200) {
                    ExtensionsKt.expandFromPoint(closeIconTouchZone, closeIconPosition[0], closeIconPosition[1], rectHeight - anchorRadius);
                    if (closeIconTouchZone.contains(event.getX(), event.getY())) {
                        // Closing removes the view from its parent, which is cast to ViewGroup,
                        // then notifies the click listener.
                        if (canEdit) {
                            shouldRemove = true;
                            ((ViewGroup) getParent()).removeView(this);
                            if (onEditableViewClickListener != null) {
                                onEditableViewClickListener.onClickClose(this);
                            }
                        }
                    } else {
                        // A tap away from the close icon on a non-editable line switches it to
                        // editing and raises it.
                        if (!canEdit) {
                            canEdit = true;
                            bringToFront();
                            invalidate();
                            if (onEditableViewClickListener != null) {
                                onEditableViewClickListener.onClickOther(this);
                            }
                        }
                    }
                }
                // Every up clears the modes, makes the current endpoints the new transform
                // baseline and sends a final change, with a null line when the view was removed.
                anchorType = ANCHOR_TYPE_NONE;
                actionMode = ACTION_MODE_NONE;
                originStartPoint.set(startPoint);
                originStopPoint.set(stopPoint);
                if (onEditChangedListener != null) {
                    onEditChangedListener.onChanged(this, shouldRemove ? null : getEditableLine(), true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the modes but neither updates the baseline nor notifies.
                shouldProcess = true;
                anchorType = ANCHOR_TYPE_NONE;
                actionMode = ACTION_MODE_NONE;
                break;
            // Other actions, such as extra pointers, are reported as handled without any effect.
            default:
                shouldProcess = true;
                break;
        }
        return shouldProcess || super.onTouchEvent(event);
    }

    @MainThread
    public void scale(float scale, float pivotX, float pivotY) {
        transformMatrix.setScale(scale, scale, pivotX, pivotY);
        matrixMapPoint(transformMatrix, originStartPoint, startPoint);
        matrixMapPoint(transformMatrix, originStopPoint, stopPoint);
        minWidth = minWidthBefore * scale;
        maxWidth = maxWidthBefore * scale;
        invalidate();
    }

    @MainThread
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        invalidate();
    }

    @MainThread
    public void setEditableLine(@NonNull Line line) {
        LogUtil.debugLog(TAG,"setEditableLine() line startX " + line.startX + ", stopX " + line.stopX + ", startY " + line.startY + ", stopY " + line.stopY);
        originStartPoint.set(line.startX, line.startY);
        originStopPoint.set(line.stopX, line.stopY);
        startPoint.set(originStartPoint);
        stopPoint.set(originStopPoint);
        invalidate();
    }

    /**
     * Affects only the default placement in onSizeChanged.
     */
    public void setInitialWidth(float initialWidth) {
        LogUtil.debugLog(TAG, "setInitialWidth: " + initialWidth);
        this.initialWidth = initialWidth;
    }

    /**
     * Bounds anchor drags; the value is not checked against minWidth or initialWidth.
     */
    public void setMaxWidth(float maxWidth) {
        LogUtil.debugLog(TAG, "setMaxWidth: " + maxWidth);
        this.maxWidth = maxWidth;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Also raises initialWidth to at least minWidth, so the default line starts within range.
     */
    public void setMinWidth(float minWidth) {
        LogUtil.debugLog(TAG, "setMinWidth: " + minWidth);
        this.minWidth = minWidth;
        if (initialWidth < minWidth) {
            initialWidth = minWidth;
        }
    }

    public void setOnEditChangedListener(@Nullable OnEditChangedListener onEditChangedListener) {
        this.onEditChangedListener = onEditChangedListener;
    }

    public void setOnEditableViewClickListener(@Nullable OnEditableViewClickListener onEditableViewClickListener) {
        this.onEditableViewClickListener = onEditableViewClickListener;
    }

    @MainThread
    public void setSizeText(@NonNull String sizeText) {
        this.sizeText = sizeText;
        invalidate();
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    @MainThread
    public void setViewOffset(int offsetMultiple) {
        this.viewOffset = offsetMultiple * getResources().getDimensionPixelSize(R.dimen.dp10);
    }

    /**
     * Call this before a scale or translate gesture: it captures the endpoints and width limits
     * those calls start from.
     */
    public void transformStart() {
        originStartPoint.set(startPoint);
        originStopPoint.set(stopPoint);
        minWidthBefore = minWidth;
        maxWidthBefore = maxWidth;
    }

    @MainThread
    public void translate(float distanceX, float distanceY) {
        transformMatrix.setTranslate(distanceX, distanceY);
        matrixMapPoint(transformMatrix, originStartPoint, startPoint);
        matrixMapPoint(transformMatrix, originStopPoint, stopPoint);
        invalidate();
    }

    /**
     * Records which endpoint the current press grabbed; reset to NONE on up and cancel.
     */
    private static final int ANCHOR_TYPE_NONE = 0;
    private static final int ANCHOR_TYPE_START = 1;
    private static final int ANCHOR_TYPE_STOP = 2;

    /**
     * Mutable endpoint pair in view pixels, used to pass the line into and out of the view.
     */
    public static class Line {
        public float startX;
        public float startY;
        public float stopX;
        public float stopY;

        public Line(float startX, float startY, float stopX, float stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }

        /**
         * False only when both coordinates of the two endpoints match under
         * DecimalUtils.floatEquals, meaning a zero-length line.
         */
        public boolean isValid() {
            return !DecimalUtils.floatEquals(startX, stopX) || !DecimalUtils.floatEquals(startY, stopY);
        }

        public void set(float startX, float startY, float stopX, float stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }
    }

    /**
     * isFinal is false for each accepted anchor move and true after size changes and on each
     * finger up; a null line means the view was closed.
     */
    public interface OnEditChangedListener {
        void onChanged(View view, @Nullable Line line, boolean isFinal);
    }

}
