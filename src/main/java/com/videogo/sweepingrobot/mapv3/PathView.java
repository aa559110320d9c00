/*
 * Draws a set of polylines over the parent map view. setData replaces the stored point lists and
 * requests a redraw; transform stores the matrix that onDraw applies to the canvas. drawPath
 * converts each point from map to view coordinates through the parent's getMapToViewX and
 * getMapToViewY, then strokes it with a width scaled by the parent's map scale. The parent is
 * captured in onAttachedToWindow, so nothing is drawn before the view is attached.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.SweepRobotUtils;

import java.util.ArrayList;
import java.util.List;

public class PathView extends View {
    private static final String TAG = "PathView";

    /**
     * Each inner list is one separate polyline; a list with fewer than two points draws nothing.
     */
    private final List<List<Point>> pointListList = new ArrayList<>();
    /**
     * One Path is reused for every polyline and reset before each, so drawing allocates no paths.
     */
    private final Path path = new Path();
    private final Matrix transformMatrix = new Matrix();
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pathColor = Color.WHITE;
    /**
     * Width in map units, multiplied by the parent's map scale on each draw; for example 0.5 at
     * scale 4 gives a 2 px stroke.
     */
    private float pathStrokeWidth = 0.5F;

    private YSSweepingRobotV3Map parent;

    public PathView(Context context) {
        super(context);
        init();
    }

    private void drawPath(Canvas canvas) {
        float strokeWidth = pathStrokeWidth * parent.getMapScale();
        // When the scaled width is zero or negative, for example at scale 0, the stroke falls back
        // to 0.5.
        pathPaint.setStrokeWidth(strokeWidth > 0 ? strokeWidth : 0.5F);
        for (List<Point> pointList : pointListList) {
            int size = pointList.size();
            if (size == 0) {
                continue;
            }

            Point firstPoint = pointList.get(0);
            float startPointX = parent.getMapToViewX(firstPoint.x);
            float startPointY = parent.getMapToViewY(firstPoint.y);
            if (size > 1) {
                path.reset();
                path.moveTo(startPointX, startPointY);
                for (int i = 1; i < size; i++) {
                    Point point = pointList.get(i);
                    float x = parent.getMapToViewX(point.x);
                    float y = parent.getMapToViewY(point.y);
                    path.lineTo(x, y);
                }
                canvas.drawPath(path, pathPaint);
            }
        }
    }

    private void init() {
        // init pen
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(pathColor);
        // This starting width is overwritten by drawPath's scaled width on every draw.
        int px1 = getResources().getDimensionPixelSize(R.dimen.dp0_5);
        pathPaint.setStrokeWidth(px1);

        int px8 = getResources().getDimensionPixelSize(R.dimen.dp8);
        // Rounds polyline corners with an 8dp radius; setDashPath replaces this, because a Paint
        // holds only one PathEffect.
        PathEffect effect = new CornerPathEffect(px8);
        pathPaint.setPathEffect(effect);
    }

    @MainThread
    public void clearData() {
        LogUtil.debugLog(TAG, "clearData()");
        pointListList.clear();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires the view to sit directly inside a YSSweepingRobotV3Map; any other
        // parent throws ClassCastException.
        parent = (YSSweepingRobotV3Map) getParent();
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // parent is null until the view is attached, and every map-to-view conversion needs it.
        if (parent == null || pointListList.isEmpty()) {
            return;
        }

        canvas.save();
        // setMatrix replaces the canvas matrix instead of adding to it; the surrounding save and
        // restore put the original matrix back.
        canvas.setMatrix(transformMatrix);

        drawPath(canvas);

        canvas.restore();
    }

    @MainThread
    public void setDashPath() {
        int dp4 = getResources().getDimensionPixelSize(R.dimen.dp4);
        // Dashes are 4dp drawn, 4dp gap, starting at phase 0, and replace the rounded-corner
        // effect.
        PathEffect effect = new DashPathEffect(new float[]{dp4, dp4}, 0.0F);
        pathPaint.setPathEffect(effect);
    }

    @MainThread
    public void setData(@NonNull List<List<Point>> pathList) {
        LogUtil.debugLog(TAG, "setData() size " + pathList.size());

        // Only the outer list is copied, so the inner lists stay shared with the caller, and
        // changes to them appear on the next draw.
        pointListList.clear();
        if (!pathList.isEmpty()) {
            pointListList.addAll(pathList);
        }
        invalidate();
    }

    public void setPathColor(String pathColor) {
        pathPaint.setColor(SweepRobotUtils.parseColorCompat(pathColor));
    }

    public void setPathWidth(float pathWidth) {
        this.pathStrokeWidth = pathWidth;
    }

    @MainThread
    public void transform(@NonNull Matrix matrix) {
        // The values are copied, so the caller may reuse its Matrix; with no data the redraw is
        // skipped, but the stored matrix still applies on the next draw.
        transformMatrix.set(matrix);

        if (pointListList.isEmpty()) {
            return;
        }
        invalidate();
    }
}
