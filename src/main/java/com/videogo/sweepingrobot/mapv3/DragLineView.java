/*
 * Lets the user drag one dashed straight line across the map and tap it to delete it. Endpoints
 * are kept in map coordinates and drawn through transformMatrix, which is copied from the parent's
 * view matrix on attach and replaced by transform. Touches are mapped back through the inverse of
 * that matrix. A one-finger drag that stays inside the map sets the end point, while multi-finger
 * gestures are handed to the parent map. On release, a drag reports its endpoints to the listener.
 * A quick tap inside the hit area computed in onDraw deletes the line and reports zeros; a tap
 * elsewhere shows a hint when no line has been set.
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
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.utils.DecimalUtils;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.PointUtils;
import com.videogo.sweepingrobot.utils.ViewUtils;

public class DragLineView extends View {
  private static final String TAG = "DragLineView";
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Matrix transformMatrix = new Matrix();
  private final float[] mappedPoint = new float[2];
  private final Matrix invertedMatrix = new Matrix();
  private final float touchSlop;
  private final RectF touchRect = new RectF();
  /**
   * Half the thickness of the tap area measured across the line, in map coordinates.
   */
  private final float touchWidth;
  private final Matrix touchRectMatrix = new Matrix();
  private final PointF startPoint = new PointF();
  private final PointF stopPoint = new PointF();
  private YSSweepingRobotV3Map parent;
  private float startX, startY;
  private float stopX, stopY;
  /**
   * Start of the last committed line; a tap or a multi-finger press restores the start to this
   * point instead of its own down point.
   */
  private float lastStartX, lastStartY;
  private OnLineDraggedListener onLineDraggedListener;
  private boolean hasSetLine;
  private boolean hasCalledMoveEvent;
  /**
   * True only while an extra pointer is down, and moves are then forwarded to the map.
   */
  private boolean isMultiPointers;
  /**
   * Stays true from the first extra pointer until the next ACTION_DOWN, so the rest of that
   * gesture neither moves the line nor reports it.
   */
  private boolean hasMultiPointers;
  private long downTimeMills;
  private float downX, downY;

  public DragLineView(Context context) {
    super(context);
    init();

    Context c = getContext();
    ViewConfiguration viewConfiguration = ViewConfiguration.get(c);
    // The system's density-scaled movement limit, used below to tell a tap from a drag.
    touchSlop = viewConfiguration.getScaledTouchSlop();
    Resources r = getResources();
    touchWidth = r.getDimensionPixelSize(R.dimen.dp22);
  }

  private void init() {
    linePaint.setColor(Color.RED);
    linePaint.setStyle(Paint.Style.STROKE);
    int width = getResources().getDimensionPixelSize(R.dimen.dp2);
    linePaint.setStrokeWidth(width);
    float spaceWidth = 2 * width;
    // The first interval is drawn and the second skipped: with a 4px stroke, dashes are 8px and
    // gaps 4px.
    DashPathEffect dashEffect = new DashPathEffect(new float[] { spaceWidth, width }, 0);
    linePaint.setPathEffect(dashEffect);
  }

  private void invertTouchPoint(MotionEvent event) {
    mappedPoint[0] = event.getX();
    mappedPoint[1] = event.getY();
    // The inverse is recomputed on every touch because transform can replace the matrix at any
    // time.
    transformMatrix.invert(invertedMatrix);
    invertedMatrix.mapPoints(mappedPoint);
  }

  /**
   * 清空界面内所有直线数据
   */
  @MainThread
  public void clearLineData() {
    startX = startY = stopX = stopY = 0f;
    hasSetLine = false;
    invalidate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    parent = (YSSweepingRobotV3Map) getParent();
    // Copying the map's current matrix keeps the line aligned before the first transform call.
    Matrix viewMatrix = parent.getViewMatrix();
    transformMatrix.set(viewMatrix);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // save/restore keeps the replaced canvas matrix from leaking into later drawing.
    canvas.save();
    canvas.setMatrix(transformMatrix);
    // 起点与终点重合时不画
    if (startX > 0 && startY > 0 && stopX > 0 && stopY > 0
        && (!DecimalUtils.floatEquals(startX, stopX) || !DecimalUtils.floatEquals(startY, stopY))) {
      canvas.drawLine(startX, startY, stopX, stopY, linePaint);
      startPoint.set(startX, startY);
      stopPoint.set(stopX, stopY);
      // 沿直线方向的可点击区域
      float distance = PointUtils.getPointDistance(startPoint, stopPoint);
      touchRect.left = startPoint.x;
      touchRect.right = startPoint.x + distance;
      touchRect.top = startPoint.y - touchWidth;
      touchRect.bottom = startPoint.y + touchWidth;
      float angle = PointUtils.getRadianDegree(startPoint, stopPoint);
      touchRectMatrix.setRotate(angle, startPoint.x, startPoint.y);
      touchRectMatrix.mapRect(touchRect);
    }
    canvas.restore();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        hasCalledMoveEvent = false;
        invertTouchPoint(event);
        // A press outside the map keeps no start point and falls back to View's default handling.
        if (parent.mapContains(mappedPoint[0], mappedPoint[1])) {
          startX = mappedPoint[0];
          startY = mappedPoint[1];
          isMultiPointers = false;
          hasMultiPointers = false;

          downX = event.getX();
          downY = event.getY();
          downTimeMills = SystemClock.elapsedRealtime();
        } else {
          return super.onTouchEvent(event);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // 多指操作交给地图处理，直线恢复原状
        isMultiPointers = true;
        hasMultiPointers = true;
        // If the drag had already moved, the line collapses to its start, which gives zero length,
        // so it is not drawn. Otherwise the start goes back to the last committed line and the old
        // line stays.
        if (hasCalledMoveEvent) {
          stopX = startX;
          stopY = startY;
        } else {
          if (lastStartX > 0) {
            startX = lastStartX;
          }
          if (lastStartY > 0) {
            startY = lastStartY;
          }
        }
        parent.handleMotionPointerDown(event);
        break;
      case MotionEvent.ACTION_MOVE:
        hasCalledMoveEvent = true;
        if (isMultiPointers) {
          parent.handleMotionMove(event);
        } else if (!hasMultiPointers) {
          invertTouchPoint(event);
          float mappedX = mappedPoint[0];
          float mappedY = mappedPoint[1];
          if (parent.mapContains(mappedX, mappedY)) {
            stopX = mappedX;
            stopY = mappedY;
            invalidate();
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        isMultiPointers = false;
        parent.handleMotionPointerUp(event);
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        hasCalledMoveEvent = false;

        long elapsedMills = SystemClock.elapsedRealtime() - downTimeMills;
        // A tap must last under 200 ms and move less than touchSlop screen pixels; a 150 ms press
        // that moves 3px with an 8px slop counts as a tap.
        boolean isClick = elapsedMills < 200 && PointUtils.getLineDistance(downX, downY, event.getX(), event.getY()) < touchSlop;
        if (!isClick) {
          lastStartX = startX;
          lastStartY = startY;
        }
        if (isClick) {
          // 点击直线附近时删除该直线
          startX = lastStartX;
          startY = lastStartY;
          // The tap is mapped back to map coordinates, because touchRect was built in that space.
          float[] curPoint = new float[] { event.getX(), event.getY() };
          Matrix tm = new Matrix();
          transformMatrix.invert(tm);
          tm.mapPoints(curPoint);
          if (touchRect.contains(curPoint[0], curPoint[1])) {
            startX = startY = stopX = stopY = 0;
            hasSetLine = false;
            invalidate();
            if (onLineDraggedListener != null) {
              // All-zero coordinates tell the listener the line was deleted.
              onLineDraggedListener.onLineDragged(0, 0, 0, 0);
            }
          } else if (!hasSetLine) {
            // 提示拖动画线
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_drag_line_between_region));
          }
        } else if (!hasMultiPointers) {
          // 非点击时回调拖出的直线
          if (onLineDraggedListener != null) {
            // Float map coordinates are truncated to int for the callback.
            onLineDraggedListener.onLineDragged((int) startX, (int) startY, (int) stopX, (int) stopY);
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancel during a multi-finger phase is passed to the map as a pointer-up so its gesture
        // state is closed.
        if (isMultiPointers) {
          parent.handleMotionPointerUp(event);
        }
        return super.onTouchEvent(event);
      default:
        return super.onTouchEvent(event);
    }
    // Every case handled above consumes the event, so the rest of the gesture keeps coming to this
    // view.
    return true;
  }

  /**
   * 设置直线数据，坐标为地图原始坐标
   * @param startX 起点的x坐标
   * @param startY 起点的y坐标
   * @param stopX 终点的x坐标
   * @param stopY 终点的y坐标
   */
  @MainThread
  public void setLineData(final int startX, final int startY, final int stopX, final int stopY) {
    LogUtil.debugLog(TAG, "setLineData() startX "+startX+", startY "+startY+", stopX "+stopX+", stopY "+stopY);
    this.startX = startX;
    this.startY = startY;
    this.stopX = stopX;
    this.stopY = stopY;
    // Setting the last start as well means taps and multi-finger presses restore this line's
    // start.
    lastStartX = startX;
    lastStartY = startY;

    hasSetLine = true;
    invalidate();
  }

  public void setOnLineDraggedListener(@Nullable OnLineDraggedListener listener) {
    onLineDraggedListener = listener;
  }

  /**
   * 对直线的原始坐标进行转换，以适应map控件的缩放/平移/旋转
   *
   * @param matrix A {@link Matrix}
   */
  @MainThread
  public void transform(@NonNull Matrix matrix) {
    // Only the drawing and touch mapping change; the stored endpoints stay in map coordinates.
    transformMatrix.set(matrix);
    invalidate();
  }

  interface OnLineDraggedListener {
    /**
     * 直线被拖出或删除时回调，删除时坐标均为0
     * @param startX 起点的x坐标
     * @param startY 起点的y坐标
     * @param stopX 终点的x坐标
     * @param stopY 终点的y坐标
     */
    void onLineDragged(int startX, int startY, int stopX, int stopY);
  }
}
