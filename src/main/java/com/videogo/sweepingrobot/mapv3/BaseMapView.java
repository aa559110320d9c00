/*
 * Draws a map of coloured squares inside a YSSweepingRobotV3Map parent and turns one- and
 * two-finger touches into a pan/zoom Matrix. setData, onSizeChanged and setMapStyle all feed
 * computeScale, which fits the map rectangle into the view minus the margin style and derives the
 * pinch limits. The getMapToView and getViewToMap methods then convert between map units and view
 * pixels around the two centres. On each move, touch handling rebuilds a candidate matrix from the
 * one saved at gesture start and commits it only if the result still overlaps a central limit
 * rectangle and respects the scale bounds. Committed changes and gesture boundaries are reported
 * through OnTransformListener.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.sweepingrobot.entity.ActionMode;
import com.videogo.sweepingrobot.entity.MapData;
import com.videogo.sweepingrobot.entity.MapSquare;
import com.videogo.sweepingrobot.utils.DecimalUtils;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.PointUtils;
import com.videogo.sweepingrobot.utils.SweepRobotUtils;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseMapView extends View {
    private static final String TAG = "BaseMapView";
    /**
     * 地图缩放最大值
     */
    public static final float TOUCH_SCALE_MAX = 4.0f;
    /**
     * 地图缩放最小值
     */
    public static final float TOUCH_SCALE_MIN = 0.8f;
    /**
     * Squares drawn on every frame; setData replaces the whole list, and clearData empties it.
     */
    private final List<MapSquare> mapPointList = new ArrayList<>();
    private final Paint mapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF squareRect = new RectF();
    /**
     * The map rectangle in view pixels at the base fit, before any touch matrix; pan and pinch
     * moves are tested against it for overlap with viewLimitRect.
     */
    private final RectF viewMapRect = new RectF();
    /**
     * Map bounds in map units, from the MapData origin and size; the pinch bounds check maps this
     * rectangle through the candidate matrix.
     */
    private final RectF mapRect = new RectF();
    public int mapWidth;
    public int mapHeight;
    public int viewWidth;
    public int viewHeight;
    /**
     * View pixels per map unit, the smaller of the two axis fits; it is 0 after clearData, which
     * collapses every map-to-view conversion onto the view centre.
     */
    public float mapScale;
    private MapData mapData;
    private int mapStartX;
    private int mapStartY;
    private MapStyle mapStyle;
    private OnMapScaleChangedListener onMapScaleChangedListener;
    /**
     * 地图边界
     */
    private List<PointF> mapBorderList;
    /**
     * Set when the view is attached; supplies the colour per square type and the translate/scale
     * enable flags, so drawing and touch handling need the view to be attached first.
     */
    private YSSweepingRobotV3Map parent;

    //region 触摸动作相关

    /**
     * 触摸动作监听。
     */
    private OnTransformListener onTransformListener;
    /**
     * 当前是否拦截 onTouchEvent() 动作的处理。
     * 默认拦截(true)。
     */
    private boolean handleOnTouchEvent = true;
    /**
     * ActionDown 时的时间戳(毫秒)。
     */
    private long downTimeMills;
    /**
     * ActionDown 时的触点 x。
     */
    private float downX;
    /**
     * ActionDown 时的触点 y。
     */
    private float downY;
    /**
     * ActionPointerDown 时的多触点间距离。
     */
    private float pointerDownDistance;
    /**
     * ActionPointerDown 时的多触点间中点。
     */
    private PointF pointerDownMidPoint;
    /**
     * ActionDown 时的矩阵。
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * ActionMove 时的矩阵副本。
     */
    private final Matrix moveMatrix = new Matrix();
    /**
     * 当前触点模式, {@link ActionMode}。
     * 默认 {@link ActionMode#NONE}。
     */
    private int actionMode = ActionMode.NONE;
    /**
     * 当前缩放倍率。默认 1。
     */
    private float currScale = 1;
    /**
     * 总缩放倍率。默认 1。
     */
    private float allScale = 1;
    /**
     * 当前矩阵。
     * 实现图层整体变换。
     */
    private final Matrix matrix = new Matrix();
    /**
     * 单位矩阵。用来归位地图。
     */
    private final Matrix identityMatrix = new Matrix();
    /**
     * 变换后的图片须与该矩形重叠，否则不响应平移/缩放。
     */
    private final RectF viewLimitRect = new RectF();
    /**
     * 变换矩阵后的图片真实矩形。
     */
    private final RectF transformedRect = new RectF();

    /**
     * Pinch bounds compared against the matrix scale of the map; computeScale recomputes both
     * bounds from mapScale.
     */
    public float mapMaxScale = TOUCH_SCALE_MAX;

    public float mapMinScale = TOUCH_SCALE_MIN;

    /**
     * Set by the first move that goes past the scale bounds, so that one move is still applied;
     * the next out-of-bounds move is rejected, and any in-bounds move clears the flag.
     */
    private boolean firstTimeTriggerLimit = false;

    /**
     * True when the latest pinch move was rejected; pointer up then skips folding currScale into
     * allScale if no move in this pinch was accepted.
     */
    private boolean isLimitScale;

    /**
     * 拦截/取消拦截 onTouchEvent() 的处理。
     *
     * @param handleOnTouchEvent true-拦截; false-取消;
     */
    public void setHandleOnTouchEvent(boolean handleOnTouchEvent) {
        this.handleOnTouchEvent = handleOnTouchEvent;
    }

    public BaseMapView(Context context) {
        super(context);
        // Default margins of 10dp on each side, converted to pixels by createMapStyle.
        createMapStyle(10f, 10f, 10f, 10f);
    }

    /**
     * Does nothing until both the view size and the map size are known, so whichever of
     * onSizeChanged or setData arrives last does the work.
     */
    private void computeScale() {
        if (mapWidth == 0 || mapHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // 计算缩放比例，避免图片变形。
        float widthRatio = (viewWidth - mapStyle.getLeft() - mapStyle.getRight()) / mapWidth;
        float heightRatio = (viewHeight - mapStyle.getTop() - mapStyle.getBottom()) / mapHeight;
        mapScale = Math.min(widthRatio, heightRatio);

        boolean isLarge = false;

        // A fit outside 0.8 to 4 keeps the default bounds; a fit of exactly 0.8 matches no branch
        // and keeps the bounds from the previous call.
        if (mapScale > TOUCH_SCALE_MAX || mapScale < TOUCH_SCALE_MIN) {
            mapMaxScale = TOUCH_SCALE_MAX;
            mapMinScale = TOUCH_SCALE_MIN;
        } else if (mapScale > 1) {
            isLarge = true;
            mapMaxScale = TOUCH_SCALE_MAX / mapScale * TOUCH_SCALE_MAX;
            // For example, a mapScale of 2 gives a max of 4 / 2 * 4 = 8 and a min of min(1.28,
            // 0.8) = 0.8.
            mapMinScale = Math.min(0.8f * mapScale * TOUCH_SCALE_MIN, TOUCH_SCALE_MIN);
        } else if (mapScale > TOUCH_SCALE_MIN) {
            // For example, a mapScale of 0.9 gives a max of about 17.78 and a min of min(0.711,
            // 0.8) ≈ 0.711.
            mapMaxScale = TOUCH_SCALE_MAX / mapScale * TOUCH_SCALE_MAX;
            mapMinScale = Math.min(TOUCH_SCALE_MIN / mapScale * TOUCH_SCALE_MIN, TOUCH_SCALE_MIN);
        }

        // 将图层转换到 View 坐标系中
        viewMapRect.set(
                getMapToViewX(mapRect.left),
                getMapToViewY(mapRect.top),
                getMapToViewX(mapRect.right),
                getMapToViewY(mapRect.bottom));

        // For example, a mapScale of 2 with a min of 0.8 gives 1 - 0.2 / 1.2 * 0.6 = 0.9; fits of
        // 1 or less report 1.
        float subScale = 1;
        if (isLarge) {
            subScale = 1 - (1 - mapMinScale) / (mapScale - mapMinScale) * 0.6f;
        }

        LogUtil.debugLog(TAG, "computeScale() mapWidth " + mapWidth + ", mapHeight " + mapHeight + ", mapScale " + mapScale + ", max " + mapMaxScale + ", min " + mapMinScale + ", isLarge " + isLarge + ", subScale " + subScale);
        if (onMapScaleChangedListener != null) {
            onMapScaleChangedListener.onMapScaleChanged(mapScale, subScale);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        LogUtil.infoLog(TAG, "onSizeChanged() viewWidth=" + w + ", viewHeight=" + h);
        this.viewWidth = w;
        this.viewHeight = h;
        // A band in the middle of the view: for a 1000x2000 view it is (200, 800, 800, 1200), and
        // the transformed map must keep touching it.
        this.viewLimitRect.set(0.2f * w, 0.4f * h, 0.8f * w, 0.6f * h);
        computeScale();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast fails with a ClassCastException unless the direct parent is a
        // YSSweepingRobotV3Map.
        this.parent = (YSSweepingRobotV3Map) getParent();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mapPointList.isEmpty()) {
            return;
        }
        for (final MapSquare mapSquare : mapPointList) {
            if (mapSquare != null) {
                int x = mapSquare.getX();
                int y = mapSquare.getY();

                // Both corners go through the same map-to-view conversion, so each square scales
                // with mapScale and stays centred on the map centre.
                float drawL = getMapToViewX(x);
                float drawT = getMapToViewY(y);
                float drawR = getMapToViewX(x + mapSquare.getWidth());
                float drawB = getMapToViewY(y + mapSquare.getHeight());
                squareRect.left = drawL;
                squareRect.top = drawT;
                squareRect.right = drawR;
                squareRect.bottom = drawB;

                @ColorInt
                int color = this.parent.getTypeColorMap().get(mapSquare.getType());
                mapPaint.setColor(color);
                canvas.drawRect(squareRect, mapPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With interception off, events get the default View handling.
        if (!handleOnTouchEvent) {
            return super.onTouchEvent(event);
        }
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                handled = handleMotionDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                handled = handleMotionMove(event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                handleMotionUp(event);
                handled = true;
                break;
            }
            // Cancel ends the gesture without click detection; a pinch in progress folds its
            // current scale into allScale as pointer up does.
            case MotionEvent.ACTION_CANCEL: {
                if (actionMode == ActionMode.ZOOM_MULTI
                        && (!isLimitScale || !DecimalUtils.floatEquals(currScale, 1))) {
                    this.allScale *= currScale;
                }
                actionMode = ActionMode.NONE;
                if (onTransformListener != null) {
                    onTransformListener.onTransformStop();
                }
                handled = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                handleMotionPointerDown(event);
                handled = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                handleMotionPointerUp(event);
                handled = true;
                break;
            }
            default:
                handled = true;
                break;
        }

        // Only a rejected down or move returns false here, and those fall through to the default
        // View handling.
        return handled || super.onTouchEvent(event);
    }

    //endregion

    @MainThread
    public void clearData() {
        LogUtil.debugLog(TAG, "clearData()");
        // Also used by setData when it gets null map data.
        mapData = null;
        mapPointList.clear();
        if (mapBorderList != null) {
            mapBorderList.clear();
            mapBorderList = null;
        }
        mapScale = 0F;
        invalidate();
    }

    /**
     * 获取地图中心 x
     */
    private float getMapCenterX() {
        return mapStartX + 0.5f * mapWidth;
    }

    /**
     * 获取地图中心 y
     */
    private float getMapCenterY() {
        return mapStartY + 0.5f * mapHeight;
    }

    /**
     * 获取 View 中心 x
     */
    private float getViewCenterX() {
        // Shifts the centre by half the margin difference: for example, a 1000px view with a 30px
        // left and a 10px right margin gives 510.
        return 0.5f * viewWidth + 0.5f * (mapStyle.getLeft() - mapStyle.getRight());
    }

    /**
     * 获取 View 中心 y
     */
    private float getViewCenterY() {
        return 0.5f * viewHeight + 0.5f * (mapStyle.getTop() - mapStyle.getBottom());
    }

    public float getMapToViewX(float x) {
        // Map units are measured from the map centre, scaled by mapScale, and placed at the view
        // centre; getViewToMapX is the exact inverse.
        return getViewCenterX() + (x - getMapCenterX()) * mapScale;
    }

    public float getMapToViewY(float y) {
        return getViewCenterY() + (y - getMapCenterY()) * mapScale;
    }

    public float getViewToMapX(float x) {
        // Divides by mapScale, so this needs a non-zero scale.
        return (x - getViewCenterX()) / mapScale + getMapCenterX();
    }

    public float getViewToMapY(float y) {
        return (y - getViewCenterY()) / mapScale + getMapCenterY();
    }

    public float getMapScale() {
        return mapScale;
    }

    @MainThread
    public void setBgColor(@NonNull String bgColor) {
        LogUtil.infoLog(TAG, "setBgColor:" + bgColor);
        // Posted, so the colour is applied on a later pass of the UI thread's message queue.
        post(() -> this.setBackgroundColor(SweepRobotUtils.parseColorCompat(bgColor)));
    }

    @MainThread
    public void setData(@Nullable MapData mapData, @NonNull List<MapSquare> mapSquareList) {
        LogUtil.debugLog(TAG, "setData() size " + mapSquareList.size());
        this.mapData = mapData;
        this.mapPointList.clear();
        // Copies the elements into this view's own list, so later changes to the caller's list do
        // not change what is drawn.
        this.mapPointList.addAll(mapSquareList);
        if (mapData != null) {
            mapStartX = mapData.getX();
            mapStartY = mapData.getY();
            mapWidth = mapData.getW();
            mapHeight = mapData.getH();
            this.mapRect.set(mapStartX, mapStartY, mapStartX + mapWidth, mapStartY + mapHeight);
            computeScale();
            invalidate();
        } else {
            // clearData also empties the list that was just copied.
            clearData();
        }
    }

    public void setOnMapScaleChangedListener(@Nullable OnMapScaleChangedListener onMapScaleChangedListener) {
        this.onMapScaleChangedListener = onMapScaleChangedListener;
    }

    private void createMapStyle(float left, float top, float right, float bottom) {
        Context context = getContext();
        // Margins are given in dp and stored in pixels.
        float finalLeft = ViewUtil.dip2px(context, left);
        float finalTop = ViewUtil.dip2px(context, top);
        float finalRight = ViewUtil.dip2px(context, right);
        float finalBottom = ViewUtil.dip2px(context, bottom);
        this.mapStyle = new MapStyle(finalLeft, finalTop, finalRight, finalBottom);
    }

    @MainThread
    public void setMapStyle(@NonNull MapStyle mapStyle) {
        LogUtil.debugLog(TAG, "setMapStyle() " + mapStyle);
        // The given style's values are treated as dp and converted again, so callers pass dp
        // values.
        createMapStyle(mapStyle.getLeft(), mapStyle.getTop(), mapStyle.getRight(), mapStyle.getBottom());
        if (mapData != null) {
            computeScale();
            invalidate();
        }
    }

    public float getViewScale() {
        return allScale;
    }

    public void setOnTransformListener(@Nullable OnTransformListener onTransformListener) {
        this.onTransformListener = onTransformListener;
    }

    public boolean handleMotionDown(@NonNull MotionEvent ev) {
        // Returning false leaves the down unconsumed, so the rest of that gesture is not handled
        // here.
        if (ev.getPointerCount() > 2 || (!this.parent.isTranslateEnable() && !this.parent.isScaleEnable())) {
            return false;
        }
        this.downTimeMills = SystemClock.elapsedRealtime();
        this.downX = ev.getX();
        this.downY = ev.getY();
        this.actionMode = ActionMode.TRANSLATION;
        // Every later move is computed from this snapshot plus the total offset since the down,
        // not added step by step.
        this.downMatrix.set(matrix);
        if (this.onTransformListener != null) {
            this.onTransformListener.onTransformStart();
        }
        return true;
    }

    public void handleMotionPointerDown(@NonNull MotionEvent ev) {
        if (ev.getPointerCount() > 2) {
            return;
        }
        // A second finger starts a pinch measured from this distance and centred on this midpoint.
        this.pointerDownDistance = PointUtils.getMultiTouchDistance(ev);
        this.pointerDownMidPoint = PointUtils.getMultiTouchMidPoint(ev);
        this.actionMode = ActionMode.ZOOM_MULTI;
        this.downMatrix.set(matrix);
        // Each pinch starts with a factor of 1, so pointer up adds nothing unless a move is
        // accepted.
        isLimitScale = false;
        currScale = 1;
        if (this.onTransformListener != null) {
            this.onTransformListener.onTransformStart();
        }
    }

    public boolean handleMotionMove(@NonNull MotionEvent ev) {
        if (ev.getPointerCount() > 2) {
            return false;
        }
        if (this.actionMode == ActionMode.TRANSLATION) {
            // The candidate matrix is rebuilt from the down snapshot with the total finger offset,
            // so a rejected move leaves matrix unchanged.
            this.moveMatrix.set(this.downMatrix);
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            this.moveMatrix.postTranslate(dx, dy);
            this.moveMatrix.mapRect(transformedRect, viewMapRect);

            // 是否与限制矩形重叠。
            if (transformedRect.right < viewLimitRect.left || transformedRect.bottom < viewLimitRect.top
                    || transformedRect.left > viewLimitRect.right || transformedRect.top > viewLimitRect.bottom) {
                // Drags that would move the map out of the limit band are dropped; a later move
                // back inside is applied again.
                return false;
            }

            this.matrix.set(moveMatrix);

            this.invalidate();

            if (this.onTransformListener != null) {
                this.onTransformListener.onTransform(matrix);
                this.onTransformListener.onTranslate(dx, dy);
            }
        } else if (this.actionMode == ActionMode.ZOOM_MULTI) {
            // 两点间距离。
            float newDistance;
            try {
                newDistance = PointUtils.getMultiTouchDistance(ev);
            } catch (IllegalArgumentException ignored) {
                return true;
            }
            // For example, fingers 200px apart at pointer down and 300px apart now give a factor
            // of 1.5, applied around the first midpoint.
            float currScale = newDistance / this.pointerDownDistance;
            this.moveMatrix.set(this.downMatrix);
            float pivotX = this.pointerDownMidPoint.x;
            float pivotY = this.pointerDownMidPoint.y;
            this.moveMatrix.postScale(currScale, currScale, pivotX, pivotY);
            // Mapping the map-unit rectangle gives its width as mapWidth times the matrix scale,
            // so the check below compares that scale against the bounds.
            this.moveMatrix.mapRect(transformedRect, mapRect);

            // 缩放越界检查
            {
                float maxMapWidth = transformedRect.width();
                float maxMapHeight = transformedRect.height();
                // && binds tighter than ||, so this is true only when both sides exceed the max or
                // both fall below the min.
                if (maxMapWidth > mapWidth * mapMaxScale && maxMapHeight >
                        mapHeight * mapMaxScale || maxMapWidth < mapWidth *
                        mapMinScale && maxMapHeight < mapHeight * mapMinScale) {
                    float currTotalScale = allScale * currScale;
                    if (currTotalScale < mapMinScale || currTotalScale > mapMaxScale) {
                        // Even past the bounds, the move is rejected only if allScale times this
                        // factor is also out of range.
                        if (firstTimeTriggerLimit) {
                            isLimitScale = true;
                            return false;
                        } else {
                            firstTimeTriggerLimit = true;
                        }
                    }
                } else {
                    firstTimeTriggerLimit = false;
                }
            }

            // 是否与限制矩形重叠。是，可缩放；否，不可缩放。
            this.moveMatrix.mapRect(transformedRect, this.viewMapRect);
            if (transformedRect.right < viewLimitRect.left || transformedRect.bottom < viewLimitRect.top
                    || transformedRect.left > viewLimitRect.right || transformedRect.top > viewLimitRect.bottom) {
                isLimitScale = true;
                return false;
            }

            float totalScale = this.allScale * currScale;
            // Reported for any accepted move whose total scale is 1 or more.
            if (!(totalScale < 1) && this.onTransformListener != null) {
                this.onTransformListener.onScaleMoreThanOrigin(totalScale);
            }
            isLimitScale = false;

            // The field keeps the factor of the last accepted move; rejected moves leave it as it
            // was.
            this.currScale = currScale;

            this.matrix.set(moveMatrix);

            this.invalidate();

            if (this.onTransformListener != null) {
                this.onTransformListener.onTransform(matrix);
                this.onTransformListener.onScale(currScale, totalScale, pivotX, pivotY);
            }
        }
        return true;
    }

    public void handleMotionPointerUp(@NonNull MotionEvent ev) {
        // Resets the mode before the pointer check, so the finger that stays down does not pan
        // until a new down.
        this.actionMode = ActionMode.NONE;
        if (ev.getPointerCount() > 2) {
            return;
        }
        // Folds the pinch factor into the running total: for example, an allScale of 1.5 and a
        // currScale of 2 give 3.
        if (!isLimitScale || !DecimalUtils.floatEquals(currScale, 1)) {
            this.allScale *= currScale;
        }
        if (this.onTransformListener != null) {
            this.onTransformListener.onTransformStop();
        }
    }

    public void handleMotionUp(@NonNull MotionEvent ev) {
        this.actionMode = ActionMode.NONE;
        if (ev.getPointerCount() > 2) {
            return;
        }
        // A click is any release within 200 ms of the down, however far the finger moved.
        if (SystemClock.elapsedRealtime() - this.downTimeMills < 200) {
            if (this.onTransformListener != null) {
                this.onTransformListener.onClick(ev.getX(), ev.getY());
            }
        }
        if (this.onTransformListener != null) {
            this.onTransformListener.onTransformStop();
        }
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    public void transformToOrigin() {
        // Skips the reset and redraw when the matrix is already the identity.
        if (this.matrix.isIdentity()) {
            return;
        }
        LogUtil.debugLog(TAG, "transformToOrigin()");
        this.matrix.set(this.identityMatrix);
        this.allScale = 1;
        this.currScale = 1;
        this.invalidate();
    }

    public interface OnMapScaleChangedListener {
        /**
         * topViewScale receives the subScale from computeScale: 1 unless the fit is above 1 and at
         * most 4.
         */
        void onMapScaleChanged(float mapScale, float topViewScale);
    }

    /**
     * 触摸/图层变换动作监听。
     */
    public interface OnTransformListener {

        /**
         * 图层变换开始。
         */
        void onTransformStart();

        /**
         * 图层变换。
         *
         * @param matrix 目标矩阵
         */
        void onTransform(Matrix matrix);

        /**
         * 图层平移。
         *
         * @param dx 平移在 X 轴上的偏移。
         * @param dy 平移在 Y 轴上的偏移。
         */
        void onTranslate(float dx, float dy);

        /**
         * 图层放缩。
         *
         * @param currentScale       当前放缩级别。
         * @param totalScale         总的放缩级别。
         * @param viewCompassCenterX 缩放中心在 View 中的 x。
         * @param viewCompassCenterY 缩放中心在 View 中的 y。
         */
        void onScale(float currentScale, float totalScale, float viewCompassCenterX, float viewCompassCenterY);

        /**
         * 图层单击。
         *
         * @param x 触点 x。
         * @param y 触点 y。
         */
        void onClick(float x, float y);

        /**
         * 图层完整变换停止。
         */
        void onTransformStop();

        void onScaleLessThanOrigin(float totalScale);

        /**
         * Called on each accepted pinch move whose total scale is at least 1.
         */
        void onScaleMoreThanOrigin(float totalScale);
    }
}
