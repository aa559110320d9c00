/*
 * Shows one rectangle, or a circle inscribed in its width, that the user can drag to move, resize
 * from a corner, or remove by tapping the icon below it. The rectangle is kept untransformed in
 * originRect, and the drawn rectangle editableRect is always originRect mapped through matrix.
 * Touches go from onTouchEvent to the down, move and up handlers: down picks a mode and snapshots
 * matrix, move rebuilds matrix from that snapshot, and up detects taps. Outside code calls
 * transformStart() and then translate() or scale() to move or zoom the rectangle along with its
 * container. Listeners hear of each geometry change and of close or activate taps.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.utils.LogUtil;

/**
 * 可编辑矩形UI,能够实现 缩放大小, 移动方位, 点击回调。
 */
public class EditableRectView extends View {

    private static final String TAG = "EditableRectView";
    /**
     * Color.parseColor reads eight hex digits with the alpha byte first, so the default fill has
     * its own alpha while the default stroke is opaque.
     */
    private static final int DEFAULT_STROKE_COLOR = Color.parseColor("#F94D00");
    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#E6FFB740");
    /**
     * Stays -1 until setUId is called; this class only stores and returns it.
     */
    private int uId = -1;

    private String name = "";

    private String message = "";

    // 描边画笔
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 角点画笔
    private final Paint endpointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 填充画笔
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 关闭按钮线画笔
    private final Paint closeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 圆形轮廓画笔
    private Paint roundOutlinePaint;
    // 可编辑区域(变换后)
    private final RectF editableRect = new RectF();
    // 关闭按钮矩形区域
    private final Rect closeIconRect = new Rect();

    /**
     * Corner hit boxes, rebuilt on each press by getDragDirection as squares of side 2 *
     * touchPadding centred on each corner of editableRect.
     */
    private final RectF leftTopEndpoint = new RectF();
    private final RectF leftBottomEndpoint = new RectF();
    private final RectF rightTopEndpoint = new RectF();
    private final RectF rightBottomEndpoint = new RectF();

    // 矩形描边线宽
    private int strokeWidth;
    // 矩形可编辑状态的描边颜色
    private int editableStrokeColor;
    // 矩形不可编辑状态的描边颜色
    private int strokeColor;
    // 矩形可编辑状态的填充颜色
    private int editableFillColor;
    // 矩形不可编辑状态的填充颜色
    private int fillColor;
    // 初始矩形大小
    private float initialSize;
    // 状态图标类型
    private String statusIconType = "sweepMop";
    //状态Icon大小
    private int statusIconSize;
    //默认状态Icon大小
    private int defaultStatusIconSize;
    //状态Icon和控件右（上）边距
    private int statusIconPadding;
    //状态Icon的Drawable
    private Drawable statusDrawable;
    // 关闭按钮图标资源id
    private int closeIconResId;
    // 关闭按钮图标
    private Drawable closeIconDrawable;
    // 关闭按钮大小
    private int closeIconSize;
    // 关闭按钮上移距离
    private int closeIconPadding;
    // 角点半径
    private int endpointRadius;
    // 关闭按钮连接线长度
    private int closeLineLength;
    // 触摸范围半径
    private int touchPadding;
    // 矩形大小文字画笔
    private Paint sizeTextPaint;
    // 矩形大小文字内容
    private String sizeText;
    // 矩形大小文字与矩形上边的距离
    private int sizeTextPadding;
    // 标识是否是圆形
    private boolean isRound;
    // 偏移
    private int viewOffset;
    // 点击事件监听器
    private OnEditableViewClickListener onEditableRectViewClickListener;
    // 正在编辑监听器
    private OnEditChangedListener onEditChangedListener;

    /**
     * Corner ids for a resize drag; getOppositePoint turns each into the fixed corner diagonally
     * across from it.
     */
    private static class DragDirection {

        // 无方向(默认)
        private static final int DRAG_NONE = 0;
        // 左上
        private static final int DRAG_LEFT_TOP = 1;
        // 右上
        private static final int DRAG_RIGHT_TOP = 2;
        // 左下
        private static final int DRAG_LEFT_BOTTOM = 3;
        // 右下
        private static final int DRAG_RIGHT_BOTTOM = 4;

    }

    // 描边路径效果
    private PathEffect outlinePathEffect;

    // 关闭按钮区域
    private final RectF closeIconArea = new RectF();

    // 按下点到不动点的距离，用于计算缩放比例
    private float downDistanceX;
    /**
     * Finger-to-pivot distances at press time, used as divisors for the resize scale; the down
     * handler reports the press unhandled when either is under touchPadding.
     */
    private float downDistanceY;
    // 矩形区域最小大小
    private float minSize = 100;
    // 变换开始时的最小大小，缩放时据此计算 minSize
    private float minSizeBefore = minSize;
    // 前一次缩放比例系数
    private float preScaleX = 1f;
    /**
     * Last scale accepted during a resize, reused when a new scale would shrink below minSize;
     * reset to 1 on each handled press.
     */
    private float preScaleY = 1f;

    // 按下时的矩阵
    private final Matrix downMatrix = new Matrix();
    // 处理移动缩放时的矩阵
    private final Matrix moveMatrix = new Matrix();
    // 检查可移动最小矩形时的矩阵
    private final Matrix checkLimitMatrix = new Matrix();

    /**
     * 0 means no gesture, 1 moving the whole rectangle, 3 resizing from a corner; set on press and
     * reset to 0 on release.
     */
    private int actionMode = 0;
    // 当前拖动的方向
    private int dragDirection = DragDirection.DRAG_NONE;
    // 拖动角点时的不动点(对角点)
    private PointF pivotPoint;
    // 原始可移动矩形
    private final RectF originRect = new RectF();
    // 检查限制矩形(可能越过了最小限制的矩形)
    private final RectF checkLimitRect = new RectF();

    // 矩形变换矩阵
    private final Matrix matrix = new Matrix();
    // 变换开始前的矩阵
    private final Matrix transformBeforeMatrix = new Matrix();
    // 变换过程中使用的矩阵
    private final Matrix transformMatrix = new Matrix();

    // 按下事件的时间戳
    private long downTimeMills;
    // 按下时X坐标
    private float downX;
    // 按下时Y坐标
    private float downY;

    // 是否可编辑
    private boolean canEdit = true;

    /**
     * Only a Context constructor exists, so sizes and colours come from init and the setters.
     */
    public EditableRectView(Context context) {
        super(context);
        init();
    }

    /**
     * initialSize is read only by onSizeChanged while originRect is still empty, so it must be set
     * before the first layout and before setEditableRect.
     */
    @MainThread
    public void setInitialSize(float initialSize) {
        LogUtil.debugLog(TAG, "setInitialSize() " + initialSize);
        this.initialSize = initialSize;
    }

    /**
     * Also raises initialSize to at least minSize; minSize is in drawn pixels, and scale() later
     * overwrites it with minSizeBefore * scale.
     */
    @MainThread
    public void setMinSize(float minSize) {
        LogUtil.debugLog(TAG, "setMinSize() " + minSize);
        this.minSize = minSize;
        if (initialSize < minSize) {
            initialSize = minSize;
        }
    }

    /**
     * The argument is treated as untransformed and drawn through the current matrix; with matrix
     * scaled by 2 about (0,0), a rect (10,10,20,20) is drawn as (20,20,40,40).
     */
    @MainThread
    public void setEditableRect(@NonNull RectF editableRect) {
        LogUtil.debugLog(TAG, "setEditableRect() " + editableRect);
        originRect.set(editableRect);
        matrix.mapRect(this.editableRect, editableRect);
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change the drawn rectangle through it.
     */
    @NonNull
    public RectF getEditableRect() {
        return new RectF(editableRect);
    }

    @MainThread
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    @MainThread
    public void setEditableFillColor(int editableFillColor) {
        this.editableFillColor = editableFillColor;
        invalidate();
    }

    @MainThread
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    @MainThread
    public void setEditableStrokeColor(int editableStrokeColor) {
        this.editableStrokeColor = editableStrokeColor;
        invalidate();
    }

    /**
     * Clears the cached drawable so drawCloseIcon loads the new resource on its next pass.
     */
    @MainThread
    public void setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        closeIconDrawable = null;
        invalidate();
    }

    /**
     * drawRectBackground uses roundOutlinePaint whenever isRound is set, so it is created here on
     * the first true value, taking the stroke colour and width current at that moment.
     */
    @MainThread
    public void setRound(boolean isRound) {
        this.isRound = isRound;
        if (isRound && roundOutlinePaint == null) {
            roundOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            roundOutlinePaint.setStyle(Paint.Style.STROKE);
            roundOutlinePaint.setColor(editableStrokeColor);
            roundOutlinePaint.setStrokeWidth(strokeWidth);
        }
        invalidate();
    }

    public boolean isRound() {
        return isRound;
    }

    /**
     * The paint is built only on the first call, so later stroke colour changes do not reach the
     * text; an empty string draws nothing.
     */
    @MainThread
    public void setSizeText(@NonNull String text) {
        sizeText = text;
        if (sizeTextPaint == null) {
            sizeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sizeTextPaint.setColor(editableStrokeColor);
            Resources resources = getResources();
            sizeTextPadding = resources.getDimensionPixelSize(R.dimen.dp5);
            int textSize = resources.getDimensionPixelSize(R.dimen.dp12);
            sizeTextPaint.setTextSize(textSize);
        }
        invalidate();
    }

    @MainThread
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        invalidate();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Passing the current type does nothing; a type other than sweep, mop or time keeps the
     * previous drawable, and the initial sweepMop has none, so no icon shows until one of those
     * three is set.
     */
    @MainThread
    public void setStatusIconType(@NonNull String statusIconType) {
        if (!this.statusIconType.equals(statusIconType)) {
            int resId = 0;
            switch (statusIconType) {
                case "sweep":
                    resId = R.drawable.module_sweep_robot_icon_sweep;
                    break;
                case "mop":
                    resId = R.drawable.module_sweep_robot_icon_mop;
                    break;
                case "time":
                    resId = R.drawable.module_sweep_robot_icon_fobidden_time;
                    break;
                default:
            }
            if (resId > 0) {
                statusDrawable = getResources().getDrawable(resId);
            }
            this.statusIconType = statusIconType;
            this.invalidate();
        }
    }

    @NonNull
    public String getStatusIconType() {
        return statusIconType;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public int getUId() {
        return uId;
    }

    public void setOnEditChangedListener(@Nullable OnEditChangedListener listener) {
        onEditChangedListener = listener;
    }

    public void setOnEditableRectViewClickListener(@Nullable OnEditableViewClickListener listener) {
        onEditableRectViewClickListener = listener;
    }

    /**
     * Every size comes from dimension resources in pixels; the editable colours start equal to the
     * non-editable ones.
     */
    private void init() {
        Resources resources = getResources();
        strokeWidth = resources.getDimensionPixelSize(R.dimen.dp1_5);
        strokeColor = DEFAULT_STROKE_COLOR;
        editableStrokeColor = strokeColor;
        fillColor = DEFAULT_FILL_COLOR;
        editableFillColor = fillColor;

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setColor(editableStrokeColor);

        closeLinePaint.setStyle(Paint.Style.STROKE);
        closeLinePaint.setStrokeWidth(strokeWidth);
        closeLinePaint.setColor(editableStrokeColor);

        endpointPaint.setStyle(Paint.Style.FILL);
        endpointPaint.setColor(editableStrokeColor);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(editableFillColor);

        // Dash and gap are both 1.5 stroke widths truncated to int; a 3 px stroke gives 4 px
        // dashes and 4 px gaps.
        int pathEffectSpace = (int) (strokeWidth * 1.5f);
        outlinePathEffect = new DashPathEffect(
                new float[]{
                        pathEffectSpace,
                        pathEffectSpace,
                        pathEffectSpace,
                        pathEffectSpace},
                0);

        closeIconResId = R.drawable.module_sweep_robot_icon_edit_view_close1;
        closeIconSize = resources.getDimensionPixelSize(R.dimen.dp24);
        closeIconPadding = resources.getDimensionPixelSize(R.dimen.dp2);
        endpointRadius = resources.getDimensionPixelSize(R.dimen.dp4);
        closeLineLength = resources.getDimensionPixelSize(R.dimen.dp24);
        touchPadding = resources.getDimensionPixelSize(R.dimen.dp16);
        initialSize = resources.getDimensionPixelSize(R.dimen.dp100);

        defaultStatusIconSize = resources.getDimensionPixelSize(R.dimen.dp27);
        statusIconSize = defaultStatusIconSize;
        statusIconPadding = resources.getDimensionPixelSize(R.dimen.dp1);
    }

    /**
     * If no rectangle was set, an initialSize square is centred in the view and shifted by
     * viewOffset; w = h = 400 with initialSize 100 and offset 0 gives (150,150,250,250). Each
     * non-zero resize tells the listener with change = true.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            LogUtil.debugLog(TAG, "onSizeChanged() w = " + w + ", h = " + h);
            if (originRect.isEmpty()) {
                originRect.set(
                        viewOffset + (w - initialSize) * 0.5f,
                        viewOffset + (h - initialSize) * 0.5f,
                        viewOffset + (w + initialSize) * 0.5f,
                        viewOffset + (h + initialSize) * 0.5f);
                editableRect.set(originRect);
            }

            if (onEditChangedListener != null) {
                onEditChangedListener.onChanged(this, getEditableRect(), true);
            }
        }
    }

    /**
     * Fill goes first and the outline over it; corner dots, size text and the close control appear
     * only while editable, and the status icon is drawn last so it stays on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRectBackground(canvas);
        drawRectOutline(canvas);
        if (canEdit) {
            drawRectSizeText(canvas);
            drawEndpoint(canvas);
            drawCloseLine(canvas);
            drawCloseIcon(canvas);
        }
        drawStatusIcon(canvas);
    }

    /**
     * The circle's radius comes from the width alone, inset by half the stroke so the round
     * outline stays inside the rectangle.
     */
    private void drawRectBackground(Canvas canvas) {
        fillPaint.setColor(canEdit ? editableFillColor : fillColor);
        if (isRound) {
            float cx = editableRect.centerX();
            float cy = editableRect.centerY();
            float radius = editableRect.width() * 0.5f - strokeWidth * 0.5f;
            canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.drawCircle(cx, cy, radius, roundOutlinePaint);
        } else {
            canvas.drawRect(editableRect, fillPaint);
        }
    }

    /**
     * A non-editable circle gets no square outline because its round outline was already drawn
     * with the fill; editing uses a dashed stroke, otherwise solid, inset by half a stroke.
     */
    private void drawRectOutline(Canvas canvas) {
        if (isRound && !canEdit) {
            return;
        }
        int color;
        PathEffect pathEffect;
        if (canEdit) {
            pathEffect = outlinePathEffect;
            color = editableStrokeColor;
        } else {
            pathEffect = null;
            color = strokeColor;
        }
        outlinePaint.setPathEffect(pathEffect);
        outlinePaint.setColor(color);
        float strokeL = strokeWidth * 0.5f;
        canvas.drawRect(editableRect.left + strokeL,
                editableRect.top + strokeL,
                editableRect.right - strokeL,
                editableRect.bottom - strokeL,
                outlinePaint);
    }

    /**
     * Centres the text over the rectangle with its baseline sizeTextPadding above the top edge.
     */
    private void drawRectSizeText(Canvas canvas) {
        if (TextUtils.isEmpty(sizeText)) {
            return;
        }

        // 测量文字尺寸
        float textWidth = sizeTextPaint.measureText(sizeText);
        // 计算绘制位置
        float x = editableRect.left + (editableRect.width() - textWidth) * 0.5f;
        float y = editableRect.top - sizeTextPadding;
        canvas.drawText(sizeText, x, y, sizeTextPaint);
    }

    private void drawEndpoint(Canvas canvas) {
        endpointPaint.setColor(editableStrokeColor);
        canvas.drawCircle(editableRect.left, editableRect.top, endpointRadius, endpointPaint);
        canvas.drawCircle(editableRect.right, editableRect.top, endpointRadius, endpointPaint);
        canvas.drawCircle(editableRect.left, editableRect.bottom, endpointRadius, endpointPaint);
        canvas.drawCircle(editableRect.right, editableRect.bottom, endpointRadius, endpointPaint);
    }

    /**
     * The line runs from the bottom centre down closeLineLength to where the close icon sits.
     */
    private void drawCloseLine(Canvas canvas) {
        closeLinePaint.setColor(editableStrokeColor);
        float x = editableRect.centerX();
        float startY = editableRect.bottom;
        float stopY = startY + closeLineLength;
        canvas.drawLine(x, startY, x, stopY, closeLinePaint);
    }

    /**
     * 绘制关闭图标
     */
    private void drawCloseIcon(Canvas canvas) {
        // 关闭按钮区域
        int closeLeft = (int) (editableRect.left + (editableRect.width() - closeIconSize) * 0.5f);
        int closeTop = (int) editableRect.bottom + closeLineLength - closeIconPadding * 2;
        closeIconRect.set(
                closeLeft,
                closeTop,
                closeLeft + closeIconSize,
                closeTop + closeIconSize);
        // 关闭按钮图标
        Drawable icon = closeIconDrawable;
        if (icon == null) {
            icon = getResources().getDrawable(closeIconResId);
            closeIconDrawable = icon;
        }
        icon.setBounds(
                closeIconRect.left,
                closeIconRect.top,
                closeIconRect.right,
                closeIconRect.bottom);
        icon.draw(canvas);
    }

    /**
     * 状态图标
     */
    private void drawStatusIcon(Canvas canvas) {
        if (statusDrawable != null) {
            // Half the shorter side is used when that side is under twice the default size; with a
            // default of 54, a side of 80 gives 40 and a side of 200 gives 54. The icon sits in
            // the top-right corner, inset by statusIconPadding.
            float w = Math.min(editableRect.width(), editableRect.height());

            if (w < defaultStatusIconSize * 2) {
                statusIconSize = (int) (w * 0.5f);
            } else {
                statusIconSize = defaultStatusIconSize;
            }

            int left = (int) (editableRect.right - statusIconSize - statusIconPadding);
            int top = (int) (editableRect.top + statusIconPadding);
            statusDrawable.setBounds(left, top, statusIconSize + left, statusIconSize + top);
            statusDrawable.draw(canvas);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A press is consumed only if handleActionDown accepts it, otherwise it goes to View;
        // move, up and all other actions are always consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handleActionDown(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp(event);
                return true;
            default:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 处理 ACTION_DOWN 事件
     */
    private boolean handleActionDown(MotionEvent event) {
        float x, y;
        boolean execute = false;
        x = event.getX();
        y = event.getY();
        downTimeMills = SystemClock.elapsedRealtime();
        actionMode = 0;
        // The interior is tested first, so the inner quarter of each corner hit box moves the
        // rectangle, and only the part outside the rectangle starts a resize.
        if (editableRect.contains(x, y)) { // 移动可编辑区域
            actionMode = 1;
            execute = true;
        } else {
            dragDirection = getDragDirection(x, y); // 缩放可编辑区域大小
            if (dragDirection != DragDirection.DRAG_NONE) {
                actionMode = 3;
                pivotPoint = getOppositePoint(editableRect, dragDirection);
                // 注意：按下点与不动点距离过近时无法正常缩放，
                // 所以这里需要判断距离，不小于触摸范围半径
                downDistanceX = Math.abs(x - pivotPoint.x);
                downDistanceY = Math.abs(y - pivotPoint.y);
                // Too small a distance would make the scale divisor near zero and jumpy; with
                // touchPadding 32, a press less than 32 px from the pivot on either axis is
                // refused.
                execute = downDistanceX < touchPadding || downDistanceY < touchPadding ? false : true;
            } else {
                if (isInCloseArea(x, y)) { // 关闭(删除)
                    execute = true;
                }
            }
        }

        // Moves and resizes are computed from this snapshot and the press point each time rather
        // than added step by step, so errors do not build up.
        if (execute) {
            downMatrix.set(matrix);
            downX = x;
            downY = y;
            preScaleX = 1f;
            preScaleY = 1f;
        }

        // Raised above siblings for a move or a resize even when the resize was refused.
        if (actionMode == 1 || actionMode == 3) {
            bringToFront();
        }
        return execute;
    }

    /**
     * 处理 ACTION_MOVE 事件
     */
    private void handleActionMove(MotionEvent event) {
        // A non-editable view ignores moves and sends no change notice.
        if (!canEdit) {
            return;
        }

        // The total finger offset since the press is added to the press-time matrix.
        if (actionMode == 1) { // 移动操作
            float x = event.getX();
            float y = event.getY();
            float dx = x - downX;
            float dy = y - downY;
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(dx, dy);
            matrix.set(moveMatrix);
            matrix.mapRect(editableRect, originRect);

            invalidate();
        } else if (actionMode == 3) { // 角点缩放
            float x = event.getX();
            float y = event.getY();
            // A finger past the pivot on either axis would flip or collapse the rectangle, so such
            // events are dropped entirely, including the listener call.
            if (dragDirection == DragDirection.DRAG_RIGHT_TOP || dragDirection == DragDirection.DRAG_RIGHT_BOTTOM) {
                if (x < pivotPoint.x) {
                    return;
                }
            } else {
                if (x > pivotPoint.x) {
                    return;
                }
            }
            if (dragDirection == DragDirection.DRAG_LEFT_TOP || dragDirection == DragDirection.DRAG_RIGHT_TOP) {
                if (y > pivotPoint.y) {
                    return;
                }
            } else {
                if (y < pivotPoint.y) {
                    return;
                }
            }

            moveMatrix.set(downMatrix);
            // Scale is the current pivot distance over the press-time distance; pressed 100 px
            // from the pivot and now 150 px away gives 1.5. A circle reuses scaleX so it stays
            // square.
            float scaleX = Math.abs(x - pivotPoint.x) / downDistanceX;
            float scaleY = isRound ? scaleX : Math.abs(y - pivotPoint.y) / downDistanceY;
            checkLimitMatrix.set(moveMatrix);
            checkLimitMatrix.postScale(scaleX, scaleY, pivotPoint.x, pivotPoint.y);

            // 检查是否过小
            if (scaleX < 1f) {
                checkLimitMatrix.mapRect(checkLimitRect, originRect);
                if (checkLimitRect.width() < minSize) {
                    scaleX = preScaleX;
                }
            }
            if (scaleY < 1f) {
                checkLimitMatrix.mapRect(checkLimitRect, originRect);
                if (checkLimitRect.height() < minSize) {
                    scaleY = preScaleY;
                }
            }
            preScaleX = scaleX;
            preScaleY = scaleY;
            // Scaling about the pivot keeps the opposite corner fixed while the dragged one
            // follows the finger.
            moveMatrix.postScale(scaleX, scaleY, pivotPoint.x, pivotPoint.y);

            // 同步到真实矩阵
            matrix.set(moveMatrix);
            // 同步区域
            matrix.mapRect(editableRect, originRect);

            invalidate();
        }


        // Reached on every editable move, including one with no active gesture, always with change
        // = false.
        OnEditChangedListener listener = onEditChangedListener;
        // 通知编辑改变监听器可编辑矩形区域已改变
        if (listener != null) {
            listener.onChanged(this, getEditableRect(), false);
        }
    }

    /**
     * 处理 ACTION_UP 事件
     */
    private void handleActionUp(MotionEvent event) {
        // 点击时间不超过 200 毫秒
        boolean hasClose = false;
        // A tap is a release within 200 ms of the press, wherever the finger went in between.
        if (SystemClock.elapsedRealtime() - downTimeMills < 200) {
            if (isInCloseArea(event.getX(), event.getY())) {
                if (canEdit) {
                    // Removal assumes the parent is a ViewGroup; the close callback runs after the
                    // view has been detached.
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    viewGroup.removeView(this);
                    hasClose = true;
                    if (onEditableRectViewClickListener != null) {
                        onEditableRectViewClickListener.onClickClose(EditableRectView.this);
                    }
                }
            } else {
                // Tapping a non-editable view raises it and switches it to editable; taps on an
                // editable view outside the close area do nothing here.
                if (!canEdit) {
                    bringToFront();
                    setCanEdit(true);
                    if (onEditableRectViewClickListener != null) {
                        onEditableRectViewClickListener.onClickOther(EditableRectView.this);
                    }
                }
            }
        }
        actionMode = 0;

        OnEditChangedListener listener = onEditChangedListener;
        // 通知编辑改变监听器可编辑矩形区域已改变，已关闭时返回 null
        if (listener != null) {
            // The rectangle is null after a close, so listeners can tell removal from a finished
            // edit.
            listener.onChanged(this, hasClose ? null : getEditableRect(), true);
        }
    }

    /**
     * 检测是否是删除按钮区域
     */
    private boolean isInCloseArea(float x, float y) {
        // The hit area is a 2 * touchPadding square starting at the end of the close line and
        // centred on it, so it does not match the drawn icon, which starts 2 * closeIconPadding
        // higher.
        float centerX = editableRect.centerX();
        float top = editableRect.bottom + closeLineLength;
        float left, right, bottom;
        left = centerX - touchPadding;
        right = centerX + touchPadding;
        bottom = top + touchPadding * 2;
        closeIconArea.set(left, top, right, bottom);
        return closeIconArea.contains(x, y);
    }

    /**
     * 获取拖动的角点方向
     */
    private int getDragDirection(float x, float y) {
        // Corners are checked left-top, left-bottom, right-top, right-bottom, so on a rectangle
        // narrower than 2 * touchPadding, where boxes overlap, the first match wins.
        leftTopEndpoint.set(editableRect.left - touchPadding,
                editableRect.top - touchPadding,
                editableRect.left + touchPadding,
                editableRect.top + touchPadding);
        if (leftTopEndpoint.contains(x, y)) {
            return DragDirection.DRAG_LEFT_TOP;
        }

        leftBottomEndpoint.set(editableRect.left - touchPadding,
                editableRect.bottom - touchPadding,
                editableRect.left + touchPadding,
                editableRect.bottom + touchPadding);
        if (leftBottomEndpoint.contains(x, y)) {
            return DragDirection.DRAG_LEFT_BOTTOM;
        }

        rightTopEndpoint.set(editableRect.right - touchPadding,
                editableRect.top - touchPadding,
                editableRect.right + touchPadding,
                editableRect.top + touchPadding);
        if (rightTopEndpoint.contains(x, y)) {
            return DragDirection.DRAG_RIGHT_TOP;
        }

        rightBottomEndpoint.set(editableRect.right - touchPadding,
                editableRect.bottom - touchPadding,
                editableRect.right + touchPadding,
                editableRect.bottom + touchPadding);
        if (rightBottomEndpoint.contains(x, y)) {
            return DragDirection.DRAG_RIGHT_BOTTOM;
        }
        return DragDirection.DRAG_NONE;
    }

    /**
     * 获取拖动角点的对角点
     */
    private static PointF getOppositePoint(RectF rect, int direction) {
        // DRAG_NONE leaves the point at (0,0); the press handler calls this only for a real
        // corner.
        PointF point = new PointF();
        switch (direction) {
            case DragDirection.DRAG_LEFT_TOP:
                point.x = rect.right;
                point.y = rect.bottom;
                break;
            case DragDirection.DRAG_RIGHT_TOP:
                point.x = rect.left;
                point.y = rect.bottom;
                break;
            case DragDirection.DRAG_LEFT_BOTTOM:
                point.x = rect.right;
                point.y = rect.top;
                break;
            case DragDirection.DRAG_RIGHT_BOTTOM:
                point.x = rect.left;
                point.y = rect.top;
                break;
            default:
                // Do nothing.
                break;
        }
        return point;
    }

    /**
     * 开始变换可编辑矩形
     */
    @MainThread
    public void transformStart() {
        // Must be called before translate or scale, since each of them rebuilds matrix from this
        // snapshot.
        transformBeforeMatrix.set(matrix);
        minSizeBefore = minSize;
    }

    /**
     * 平移可编辑矩形
     *
     * @param dx     水平平移距离(单位：像素)
     * @param dy     垂直平移距离(单位：像素)
     */
    @MainThread
    public void translate(float dx, float dy) {
        // dx and dy are totals since transformStart, not steps; a translate followed by a scale
        // keeps only the scale, because both start from the same snapshot.
        transformMatrix.set(transformBeforeMatrix);
        transformMatrix.postTranslate(dx, dy);
        // 同步真实矩阵
        matrix.set(transformMatrix);
        // 同步区域
        matrix.mapRect(editableRect, originRect);
        invalidate();
    }

    /**
     * 缩放可编辑矩形
     * 注意：缩放以 transformStart() 时的状态为基准
     *
     * @param scale  缩放系数，大于1则放大，小于1则缩小
     * @param pivotX 缩放中心点X坐标(单位：像素)
     * @param pivotY 缩放中心点Y坐标(单位：像素)
     */
    @MainThread
    public void scale(float scale, float pivotX, float pivotY) {
        // As with translate, scale is the total since transformStart, not a step.
        transformMatrix.set(transformBeforeMatrix);
        transformMatrix.postScale(scale, scale, pivotX, pivotY);

        // 同步真实矩阵
        matrix.set(transformMatrix);
        // 同步区域
        matrix.mapRect(editableRect, originRect);


        // 按比例同步最小大小
        minSize = minSizeBefore * scale;

        invalidate();
    }


    /**
     * 设置 view 的偏移值
     *
     * @param viewOffset  偏移值(以 dp10 为单位)
     */
    public void setViewOffset(int viewOffset) {
        // The offset is read only when onSizeChanged places the default rectangle, so it must be
        // set before the first layout.
        this.viewOffset = viewOffset * getResources().getDimensionPixelSize(R.dimen.dp10);
    }

    /**
     * change is true after a resize of the view and on each release, false during moves;
     * editableRect is null once the view was closed.
     */
    public interface OnEditChangedListener {
        void onChanged(View v, RectF editableRect, boolean change);
    }
}
