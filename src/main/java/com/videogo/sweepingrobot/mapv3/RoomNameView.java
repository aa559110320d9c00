/*
 * Draws room names over the robot map and turns short taps on them into room clicks. Each
 * RegionName carries an origin point in map space and a transformed point in view space; transform
 * maps the origins through the caller's matrix, and onDraw places every label at its transformed
 * point in one of three looks picked by its UI status: shadowed plain text (0), an orange box with
 * a tick bitmap (1), or a grey box with a hollow ring (2). Boxed labels record their on-screen
 * rectangle while drawing, and onTouchEvent hit-tests those rectangles; gestures that are not room
 * taps go to the parent map. changeScale and setPreScale recompute every "Scale" size used by the
 * next draw.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.entity.RegionName;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomNameView extends View {
    private static final String TAG = "RoomNameView";

    /**
     * Set by the cast in onAttachedToWindow; onTouchEvent forwards down, move, up and pointer
     * events to it.
     */
    private YSSweepingRobotV3Map parent;

    // 常态情况的字体大小
    private int textSizeNormal;
    // 选中情况的字体大小
    private int textSizeChecked;
    // 最小字体大小（设计值）
    private int textSizeMin;
    // 字体大小（随当前比例尺变化）
    private int textSizeNormalScale;
    /**
     * Each field ending in "Scale" starts equal to its design value in init and is rewritten only
     * by changeScale.
     */
    private int textSizeCheckedScale;

    // 字+小机（整体）的默认高度
    private int defaultHeight;
    private int defaultHeightScale;
    // 字的左右内边距
    private int textPaddingH;
    private int textPaddingHScale;
    // 小机和字之间的间隔
    private int iconPaddingH;
    private int iconPaddingHScale;
    // 圆角半径
    private int roundRadius;
    // 小机的size
    private int iconSize;
    private int iconSizeScale;
    // 空心圆的size
    private int ringSize;
    private int ringSizeScale;
    // 阴影的半径
    private int shadowRadius;
    // 阴影的颜色
    private int shadowColor;

    private Paint textPaint;

    private Paint iconPaint;
    private Paint unCheckedRingPaint;

    private Paint bgPaint;

    private Bitmap iconBitmap;

    /**
     * Reused for each icon's bounds in drawCheckedFlag.
     */
    private final Rect iconResizeRect = new Rect();

    // 小机灰色背景
    private final int unCheckedBgColor = Color.parseColor("#33000000");
    // 小机橙色背景
    private final int checkedBgColor = Color.parseColor("#FFAF52");

    /**
     * Scratch input and output for Matrix.mapPoints in transform, one point (x, y) at a time.
     */
    private final float[] srcPoints = new float[2];

    private final float[] dstPoints = new float[2];

    /**
     * Drawn in list order, so later entries are painted on top of earlier ones.
     */
    private final List<RegionName> roomNameList = new ArrayList<>();

    /**
     * Cleared at the start of each onDraw and filled only by drawCheckedFlag, so it holds the
     * boxed labels of the last frame in draw order.
     */
    private final List<Pair<RectF, RegionName>> rectRoomNamePairs = new ArrayList<>();

    // 房间名半透明显示的id集合
    private final Set<Integer> maskIds = new HashSet<>();

    // 当前的放大比例
    private float textScale = 1;

    // 记录down的时刻
    private long downTimeMills;

    // 记录parent是否在ACTION_DOWN时消耗掉了事件
    private boolean parentHandledMotionDown = false;

    // 记录是否已经出现过多指触摸事件
    private boolean hasMultiTouch = false;

    /**
     * 房间名的显示方式，0 纯文字，1 带选择框
     */
    private int mRegionNameMode = 0;

    /**
     * 当前的全局缩放比例
     */
    private float preScale = 1;

    // 序号文字的基准字号
    private int orderTextSizeNormal;
    /**
     * Order number sizes follow the same shrink rule as the name text in changeScale, with
     * orderTextSizeMin as the floor at textScale 0.4.
     */
    private int orderTextSizeMin;
    private int orderTextSizeScale;

    private Paint orderTextPaint;
    private Paint orderTextBgPaint;

    private int orderTextBgRadius;
    private int orderTextBgRadiusMin;
    private int orderTextBgRadiusScale;

    /**
     * Called from onTouchEvent on ACTION_UP when a short single-finger tap lands on a boxed label.
     */
    private OnClickRoomNameListener onClickRoomNameListener;

    public interface OnClickRoomNameListener {

        /**
         * x and y are the up event's coordinates in this view.
         */
        void onClick(@NonNull RegionName room, float x, float y);
    }

    /**
     * Loads design dimensions and sets up the paints; the scaled copies start equal to the design
     * values so that drawing before any changeScale call uses design sizes.
     */
    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources res = getResources();
        // 设计值
        textSizeNormal = res.getDimensionPixelSize(R.dimen.dp12);
        textSizeChecked = res.getDimensionPixelSize(R.dimen.dp13);
        textSizeMin = res.getDimensionPixelSize(R.dimen.dp7);
        textPaint.setTextSize(textSizeNormal);
        textPaint.setColor(Color.WHITE);
        // 根据比例尺缩放后的值
        textSizeNormalScale = textSizeNormal;
        textSizeCheckedScale = textSizeChecked;

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unCheckedRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unCheckedRingPaint.setColor(Color.WHITE);
        unCheckedRingPaint.setStyle(Paint.Style.STROKE);
        unCheckedRingPaint.setStrokeWidth(res.getDimensionPixelSize(R.dimen.dp1));

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);

        // Tick image drawn inside the icon rectangle of checked labels.
        iconBitmap = BitmapFactory.decodeResource(res, R.drawable.module_sweep_robot_icon_yes);

        defaultHeight = res.getDimensionPixelSize(R.dimen.dp24);
        textPaddingH = res.getDimensionPixelSize(R.dimen.dp7);
        iconPaddingH = res.getDimensionPixelSize(R.dimen.dp3);
        roundRadius = res.getDimensionPixelSize(R.dimen.dp13);
        iconSize = res.getDimensionPixelSize(R.dimen.dp20);
        ringSize = res.getDimensionPixelSize(R.dimen.dp14);
        shadowRadius = res.getDimensionPixelSize(R.dimen.dp8);
        shadowColor = Color.BLACK;

        defaultHeightScale = defaultHeight;
        textPaddingHScale = textPaddingH;
        iconPaddingHScale = iconPaddingH;
        iconSizeScale = iconSize;
        ringSizeScale = ringSize;

        // 序号
        orderTextSizeNormal = res.getDimensionPixelSize(R.dimen.dp11);
        orderTextSizeMin = res.getDimensionPixelSize(R.dimen.dp7);
        orderTextSizeScale = orderTextSizeNormal;

        orderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orderTextPaint.setColor(Color.WHITE);
        orderTextPaint.setTextSize(orderTextSizeNormal);

        orderTextBgRadius = res.getDimensionPixelSize(R.dimen.dp6);
        orderTextBgRadiusMin = res.getDimensionPixelSize(R.dimen.dp4);
        orderTextBgRadiusScale = orderTextBgRadius;

        orderTextBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orderTextBgPaint.setStyle(Paint.Style.STROKE);
        int size = res.getDimensionPixelSize(R.dimen.dp1);
        orderTextBgPaint.setStrokeWidth(size);
        orderTextBgPaint.setColor(Color.WHITE);
    }

    /**
     * Chooses the look from the room's UI status; any status other than 0, 1 or 2 draws nothing.
     * Status 0 text is centred horizontally on the pivot and is never added to rectRoomNamePairs,
     * so it cannot be tapped.
     */
    private void draw(Canvas canvas, RegionName room) {
        String name = verifyText(room.getName());
        PointF point = room.getTransformedPoint();
        float pivotX = point.x;
        float pivotY = point.y;
        // A positive order adds a circled number to the left of the name.
        boolean hasOrder = room.getOrder() > 0;
        switch (room.getUiStatus()) {
            case 0:
                textPaint.setTextSize(textSizeNormalScale);
                textPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                setTextPaintAlpha(room.getId());
                float width = textPaint.measureText(name);
                float left = pivotX - width * 0.5f;
                canvas.drawText(name, left, ViewUtils.INSTANCE.getBaseLineY(textPaint, pivotY), textPaint);
                if (hasOrder) {
                    drawOrderText(canvas, room.getOrder(), left, pivotY, shadowRadius, shadowColor);
                }
                break;

            case 1:
                drawCheckedFlag(canvas, room, name, hasOrder, pivotX, pivotY, true);
                break;

            case 2:
                drawCheckedFlag(canvas, room, name, hasOrder, pivotX, pivotY, false);
                break;

            default:
                break;
        }
    }

    /**
     * The circle's centre sits half a text padding plus one radius left of nameLeft, so its right
     * edge is half a padding from the name. Example: nameLeft 100, padding 7, radius 6 gives
     * centre 90.5 and right edge 96.5; the number is centred horizontally in that circle.
     */
    private void drawOrderText(Canvas canvas, int order, float nameLeft, float pivotY, int shadowRadius, int shadowColor) {
        String orderText = String.valueOf(order);
        float orderTextWidth = orderTextPaint.measureText(orderText);
        float bgPivotX = nameLeft - textPaddingHScale * 0.5f - orderTextBgRadiusScale;
        orderTextBgPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        canvas.drawCircle(bgPivotX, pivotY, orderTextBgRadiusScale, orderTextBgPaint);
        orderTextPaint.setTextSize(orderTextSizeScale);
        orderTextPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        canvas.drawText(orderText, bgPivotX - orderTextWidth * 0.5f, ViewUtils.INSTANCE.getBaseLineY(orderTextPaint, pivotY),
                orderTextPaint);
    }

    /**
     * Box width is padding + name width + half of (padding + icon padding) + icon size + icon
     * padding, plus one circle diameter when there is an order. Example: padding 7, icon padding
     * 3, icon 20 and name 40 give 7+40+5+20+3 = 75, or 87 with an order radius of 6. The box is
     * centred on the pivot and is defaultHeightScale tall.
     */
    private void drawCheckedFlag(Canvas canvas, RegionName room, String name, boolean hasOrder, float pivotX, float pivotY, boolean checked) {
        textPaint.setTextSize(textSizeCheckedScale);
        textPaint.clearShadowLayer();
        setTextPaintAlpha(room.getId());

        float halfDefaultHeight = defaultHeightScale * 0.5f;
        float nameWidth = textPaint.measureText(name);
        float unCheckedIconDrawSize = ringSizeScale;

        float allWidth = textPaddingHScale + nameWidth + (textPaddingHScale + iconPaddingHScale) * 0.5f
                + iconSizeScale + iconPaddingHScale;
        if (hasOrder) {
            allWidth += orderTextBgRadiusScale * 2;
        }
        float halfAllWidth = allWidth * 0.5f;

        float left = pivotX - halfAllWidth;
        float top = pivotY - halfDefaultHeight;
        float right = pivotX + halfAllWidth;
        float bottom = pivotY + halfDefaultHeight;

        bgPaint.setColor(checked ? checkedBgColor : unCheckedBgColor);
        canvas.drawRoundRect(left, top, right, bottom, roundRadius, roundRadius, bgPaint);
        // This rectangle is what findClickedRegionName tests taps against.
        rectRoomNamePairs.add(new Pair<>(new RectF(left, top, right, bottom), room));

        float nameLeft = left + textPaddingHScale;
        // Shifting the name by one diameter puts the order circle's centre at left + padding/2 +
        // radius, so the circle starts half a padding inside the box.
        if (hasOrder) {
            nameLeft += orderTextBgRadiusScale * 2;
        }

        canvas.drawText(name, nameLeft, ViewUtils.INSTANCE.getBaseLineY(textPaint, pivotY), textPaint);
        if (hasOrder) {
            // Zero radius and colour turn off the shadow inside the box.
            drawOrderText(canvas, room.getOrder(), nameLeft, pivotY, 0, 0);
        }
        // Checked: the tick's right edge ends iconPaddingHScale inside the box. Unchecked: the
        // ring's box is ringSizeScale wide and ends two icon paddings inside. Both are centred
        // vertically within defaultHeightScale.
        float iconRight = right - (checked ? iconSizeScale : unCheckedIconDrawSize);
        int iconCornerX = (int) (iconRight - (checked ? iconPaddingHScale : iconPaddingHScale * 2));
        int iconCornerY = (int) (top + (defaultHeightScale - (checked ? iconSizeScale : unCheckedIconDrawSize)) * 0.5f);
        iconResizeRect
                .set(iconCornerX, iconCornerY, iconCornerX + (checked ? iconSizeScale : ringSizeScale), iconCornerY
                        + (checked ? iconSizeScale : ringSizeScale));
        if (checked) {
            canvas.drawBitmap(iconBitmap, null, iconResizeRect, iconPaint);
        } else {
            // The ring's radius is half the smaller side of its rectangle.
            canvas.drawCircle(iconResizeRect.centerX(), iconResizeRect.centerY(),
                    Math.min(iconResizeRect.width(), iconResizeRect.height()) * 0.5f,
                    unCheckedRingPaint);
        }
    }

    private void setTextPaintAlpha(int id) {
        // Masked names get alpha 204 (255 × 0.8, truncated); others are fully opaque.
        int alpha = maskIds.contains(id) ? (int) (255 * 0.8f) : 255;
        textPaint.setAlpha(alpha);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view must sit directly inside a YSSweepingRobotV3Map, or this cast throws
        // ClassCastException.
        parent = (YSSweepingRobotV3Map) getParent();
    }

    /**
     * Copies the list's entries, but the RegionName objects stay shared with the caller.
     */
    @MainThread
    public void setData(@NonNull List<RegionName> roomNames) {
        // Status, order and points already held by the given objects are kept; later edits here
        // change those shared objects.
        LogUtil.debugLog(TAG, "setData() size " + roomNames.size());
        this.roomNameList.clear();
        if (!roomNames.isEmpty()) {
            this.roomNameList.addAll(roomNames);
        }
        invalidate();
    }

    /**
     * 更新房间名的位置坐标
     */
    @MainThread
    public void updateDataPosition(int id, @NonNull String name, @NonNull PointF newOriginPoint, @NonNull PointF newTransformedPoint) {
        // An empty name matches nothing, so it returns without scanning.
        if (name.isEmpty()) {
            return;
        }
        boolean needInvalidate = false;
        // Only the first entry matching both name and id is updated, in place on its existing
        // PointF objects.
        Iterator<RegionName> it = this.roomNameList.iterator();
        while (it.hasNext()) {
            RegionName regionName = it.next();
            if (name.equals(regionName.getName()) && (id == regionName.getId())) {
                PointF transformedPoint = regionName.getTransformedPoint();
                transformedPoint.set(newTransformedPoint.x, newTransformedPoint.y);
                PointF originPoint = regionName.getOriginPoint();
                originPoint.set(newOriginPoint.x, newOriginPoint.y);
                needInvalidate = true;
                break;
            }
        }
        if (needInvalidate) {
            invalidate();
        }
    }

    @MainThread
    public void setMasks(@Nullable Set<Integer> ids) {
        // The given ids stay opaque and every other room currently in the list is masked. Example:
        // rooms 1, 2, 3 with ids {2} mask 1 and 3. Null or empty clears all masks, and rooms added
        // later by setData are not masked until this runs again.
        maskIds.clear();
        if (ids != null && !ids.isEmpty()) {
            for (RegionName room : roomNameList) {
                int id = room.getId();
                if (ids.contains(id)) {
                    continue;
                }
                maskIds.add(id);
            }
        }
        invalidate();
    }

    @MainThread
    public void transform(@NonNull Matrix matrix) {
        // With no rooms it returns without redrawing.
        if (roomNameList.isEmpty()) {
            return;
        }
        for (RegionName room : roomNameList) {
            PointF origin = room.getOriginPoint();
            srcPoints[0] = origin.x;
            srcPoints[1] = origin.y;
            // Maps the map-space origin into view space; the origin itself is left unchanged.
            matrix.mapPoints(dstPoints, srcPoints);
            PointF transformedPoint = room.getTransformedPoint();
            transformedPoint.set(dstPoints[0], dstPoints[1]);
        }
        invalidate();
    }

    @MainThread
    public void clearData() {
        LogUtil.debugLog(TAG, "clearData()");
        roomNameList.clear();
        invalidate();
    }

    @MainThread
    public void removeData(int id, @NonNull String name) {
        // As in updateDataPosition, only the first entry matching both name and id is removed.
        if (name.isEmpty()) {
            return;
        }
        boolean needInvalidate = false;
        Iterator<RegionName> it = roomNameList.iterator();
        while (it.hasNext()) {
            RegionName regionName = it.next();
            if (name.equals(regionName.getName()) && (id == regionName.getId())) {
                it.remove();
                needInvalidate = true;
                break;
            }
        }
        if (needInvalidate) {
            invalidate();
        }
    }

    @MainThread
    public void changeScale(float textScale) {
        // 超出全局缩放比例允许的范围时不处理
        if (textScale > 1 / this.preScale) {
            return;
        }
        this.textScale = textScale;
        // 字号随 textScale 线性变化, 并乘以全局缩放比例
        textSizeNormalScale = (int) ((textSizeNormal - (textSizeNormal - textSizeMin) / 0.6 * (1 - textScale)) * this.preScale);
        textSizeCheckedScale = (int) ((textSizeChecked - (textSizeChecked - textSizeMin) / 0.6 * (1 - textScale)) * this.preScale);
        defaultHeightScale = (int) (defaultHeight * textScale * this.preScale);
        iconSizeScale = (int) (iconSize * textScale * this.preScale);
        ringSizeScale = (int) (ringSize * textScale * this.preScale);
        textPaddingHScale = (int) (textPaddingH * textScale * this.preScale);
        iconPaddingHScale = (int) (iconPaddingH * textScale * this.preScale);
        // 序号字号与背景半径
        orderTextSizeScale = (int) (orderTextSizeNormal - (orderTextSizeNormal - orderTextSizeMin) / 0.6 * (1 - textScale) * this.preScale);
        orderTextBgRadiusScale = (int) (orderTextBgRadius - (orderTextBgRadius - orderTextBgRadiusMin) / 0.6 * (1 - textScale) * this.preScale);

    }
    @MainThread
    public void setPreScale(float preScale) {
        // Reapplies the current textScale under the new limit; if that scale now exceeds 1 /
        // preScale, changeScale returns early and the old sizes stay.
        this.preScale = preScale;
        changeScale(textScale);
        invalidate();
    }

    @MainThread
    public void setSelections(@NonNull Set<Integer> selected) {
        // An empty set goes to clearSelection, which also resets orders; a non-empty set leaves
        // orders untouched.
        if (selected.isEmpty()) {
            clearSelection();
            return;
        }
        // Selected rooms become status 1; the others take the mode's default, 2 in mode 1 and 0
        // otherwise.
        for (RegionName room : roomNameList) {
            if (selected.contains(room.getId())) {
                room.setUiStatus(1);
            } else {
                if (mRegionNameMode == 1) {
                    room.setUiStatus(2);
                } else {
                    room.setUiStatus(0);
                }
            }
        }
        invalidate();
    }

    @MainThread
    public void clearSelection() {
        boolean needInvalidate = false;
        for (RegionName room : roomNameList) {
            // Rooms already in status 2, and status 0 rooms without an order, are left alone; any
            // other room gets the mode's default status and order 0.
            if (room.getUiStatus() == 2
                    || (room.getUiStatus() == 0 && room.getOrder() == 0)) {
                continue;
            }
            if (mRegionNameMode == 1) {
                room.setUiStatus(2);
            } else {
                room.setUiStatus(0);
            }
            room.setOrder(0);
            needInvalidate = true;
        }
        if (needInvalidate) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing first keeps the hit rectangles in step with what this frame draws.
        rectRoomNamePairs.clear();
        for (RegionName room : roomNameList) {
            draw(canvas, room);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        boolean handled = false;
        // With no rooms, every event gets the default View handling and nothing is forwarded to
        // the parent.
        if (roomNameList.isEmpty()) {
            handled = super.onTouchEvent(event);
            return handled;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                RegionName room = findClickedRegionName(event);
                if (room != null) {
                    // The time is recorded only when the down lands on a boxed label.
                    downTimeMills = SystemClock.elapsedRealtime();
                }
                hasMultiTouch = false;
                // The parent's return value decides whether it receives the rest of this gesture.
                parentHandledMotionDown = parent.handleMotionDown(event);
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHandledMotionDown) {
                    parent.handleMotionMove(event);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                boolean handledUp = false;
                long timeSpan = SystemClock.elapsedRealtime() - downTimeMills;
                // A tap counts when the up comes less than 200 ms after the recorded down, no
                // second finger touched, and the up lands on a boxed label. Example: down at 1000
                // ms and up at 1150 ms gives 150 and qualifies. A counted tap is not passed to the
                // parent.
                if (timeSpan < 200 && !hasMultiTouch) {
                    room = findClickedRegionName(event);
                    if (room != null) {
                        handledUp = true;
                        if (onClickRoomNameListener != null) {
                            onClickRoomNameListener.onClick(room, event.getX(), event.getY());
                        }
                    }
                }
                if (!handledUp && parentHandledMotionDown) {
                    parent.handleMotionUp(event);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                hasMultiTouch = true;
                if (parentHandledMotionDown) {
                    parent.handleMotionPointerDown(event);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                hasMultiTouch = true;
                if (parentHandledMotionDown) {
                    parent.handleMotionPointerUp(event);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Down, move, up and pointer events always report handled; cancel and other actions fall
        // through to View.
        handled = handled || super.onTouchEvent(event);
        return handled;
    }

    private RegionName findClickedRegionName(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Scanning from the end finds the label drawn last, which is the one on top where boxes
        // overlap.
        for (int i = rectRoomNamePairs.size() - 1; i >= 0; i--) {
            Pair<RectF, RegionName> pair = rectRoomNamePairs.get(i);
            if (pair.second.getUiStatus() != 0 && pair.first.contains(x, y)) {
                return pair.second;
            }
        }
        return null;
    }

    /**
     * 房间名长度超过上限（缩放比例较小时上限更小）时，截断并以...结尾
     */
    private String verifyText(String text) {
        int max;
        // Example: at textScale 0.6 the limit is 5, so "ABCDEF" becomes "ABCD..."; at 0.4 the
        // limit is 4, so "ABCDE" becomes "ABC...".
        if(textScale > 0.49){
            max = 5;
        }else {
            max = 4;
        }
        return text.length() > max ? text.substring(0, max - 1)
                .concat("...") : text;
    }

    /**
     * 设置房间分区点的order
     */
    @MainThread
    public void setOrder(@NonNull Map<Integer, Integer> idToOrder) {
        // An empty map zeroes every non-zero order and redraws only if something changed;
        // otherwise each room takes its mapped order, or 0 when absent.
        if (idToOrder.isEmpty()) {
            boolean needInvalidate = false;
            for (RegionName room : roomNameList) {
                if (room.getOrder() != 0) {
                    needInvalidate = true;
                    room.setOrder(0);
                }
            }
            if (needInvalidate) {
                invalidate();
            }
        } else {
            for (RegionName room : roomNameList) {
                Integer value = idToOrder.get(room.getId());
                if (value != null) {
                    room.setOrder(value);
                } else {
                    room.setOrder(0);
                }
            }
            invalidate();
        }
    }

    public void setOnClickRoomNameListener(@Nullable OnClickRoomNameListener listener) {
        onClickRoomNameListener = listener;
    }

    public RoomNameView(Context context) {
        super(context);
        // init runs after super so that getResources is available.
        init();
    }

    /**
     * 设置房间名的显示方式，0为正常,1为完整版（可点击，可变色）.
     */
    @MainThread
    public void setRegionNameMode(int mRegionNameMode) {
        // Setting the same mode changes nothing. A new mode resets every room to that mode's
        // default status, dropping current selections but keeping orders.
        if(this.mRegionNameMode == mRegionNameMode){
            return;
        }
        this.mRegionNameMode = mRegionNameMode;
        if(mRegionNameMode == 1){
            for (RegionName originRegionName : roomNameList) {
                originRegionName.setUiStatus(2);
            }
        }else {
            for (RegionName originRegionName : roomNameList) {
                originRegionName.setUiStatus(0);
            }
        }
        invalidate();
    }
}
