/*
 * Draws temporary sweep areas over the map as orange-filled rectangles or circles, each with a
 * darker outline. Area coordinates are turned into view coordinates by the parent map's
 * getMapToViewX and getMapToViewY, and the whole drawing is then placed with the last matrix given
 * to transform, set on the canvas. setData replaces the area list, and transform stores the matrix
 * and redraws only when there are areas to show.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.entity.Area;
import com.videogo.sweepingrobot.entity.SwpTempArea;
import com.videogo.sweepingrobot.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TempSweepView extends View {
    private static final String TAG = "TempSweepView";

    private YSSweepingRobotV3Map parent;

    /**
     * Starts as identity; onDraw sets the canvas matrix to it rather than adding it to the
     * existing one.
     */
    private final Matrix transformMatrix = new Matrix();

    private final RectF rect = new RectF();

    /**
     * Half the stroke width, using integer division; a 3 px stroke gives 1.
     */
    private int offset;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<SwpTempArea> tempAreaList = new ArrayList<>();

    private void init() {
        Resources res = getResources();
        int strokeColor = Color.parseColor("#DE5C0E");
        int strokeWidth = res.getDimensionPixelSize(R.dimen.dp1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        int fillColor = Color.parseColor("#CCFFB740");
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        offset = strokeWidth / 2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view must sit directly inside a YSSweepingRobotV3Map, or this cast throws
        // ClassCastException.
        parent = (YSSweepingRobotV3Map) getParent();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @MainThread
    public void setData(@NonNull List<SwpTempArea> tempAreas) {
        LogUtil.debugLog(TAG, "setData() size " + tempAreas.size());
        tempAreaList.clear();
        if (!tempAreas.isEmpty()) {
            tempAreaList.addAll(tempAreas);
        }
        invalidate();
    }

    @MainThread
    public void transform(@NonNull Matrix matrix) {
        // Copied, so later changes to the caller's matrix have no effect; with no areas it is only
        // stored and applied when data arrives.
        transformMatrix.set(matrix);
        if (!tempAreaList.isEmpty()) {
            invalidate();
        }
    }

    @MainThread
    public void clearData() {
        LogUtil.debugLog(TAG, "clearData()");
        tempAreaList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tempAreaList.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.setMatrix(transformMatrix);

        for (SwpTempArea tempArea : tempAreaList) {
            drawRectArea(canvas, tempArea);
        }

        canvas.restore();
    }

    private void drawRectArea(Canvas canvas, SwpTempArea tempArea) {
        String areaType = tempArea.getAreaType();
        Area area = tempArea.getArea();
        // Area types other than "rectangle" and "circle" draw nothing.
        if ("rectangle".equals(areaType)) {
            float left = parent.getMapToViewX((float) area.getLtx());
            float top = parent.getMapToViewY((float) area.getLty());
            float right = parent.getMapToViewX((float) area.getRbx());
            float bottom = parent.getMapToViewY((float) area.getRby());
            rect.set(left, top, right, bottom);
            canvas.drawRect(rect, fillPaint);
            // Insetting by half the stroke keeps the outline inside the filled rectangle.
            canvas.drawRect(rect.left + offset, rect.top + offset, rect.right - offset, rect.bottom - offset,
                    strokePaint);
        } else if ("circle".equals(areaType)) {
            float centerX = parent.getMapToViewX((float) area.getX());
            float centerY = parent.getMapToViewY((float) area.getY());
            // The radius comes from the x axis only: the view-space distance from the centre to
            // the map point one radius to its left.
            float xRadio = centerX - parent.getMapToViewX((float) (area.getX() - area.getRadius()));
            canvas.drawCircle(centerX, centerY, xRadio, fillPaint);
            // The outline is centred two offsets outside the fill radius, so with a stroke of
            // twice the offset it sits just outside the fill edge.
            canvas.drawCircle(centerX, centerY, xRadio + offset * 2, strokePaint);
        }
    }

    public TempSweepView(Context context) {
        super(context);
        init();
    }
}
