/*
 * Draws a list of MapSquare obstacles given in map units, converting their edges to view
 * coordinates through the YSSweepingRobotV3Map parent captured on attach. An externally supplied
 * matrix is applied to the canvas for pan and zoom. Main mode splits each obstacle into padded
 * one-unit columns in a fixed tint; edit mode fills whole rectangles in a fixed tint; default mode
 * fills whole rectangles coloured by obstacle type from the parent's colour map.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.videogo.sweepingrobot.entity.MapSquare;
import com.videogo.sweepingrobot.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ObstacleView  extends View {

    private static final String TAG = "ObstacleView";
    public static final int DRAW_MODE_DEFAULT = 0;
    public static final int DRAW_MODE_MAIN = 1;
    public static final int DRAW_MODE_EDIT = 2;

    private final RectF rect = new RectF();
    private final Paint obstaclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<MapSquare> obstacleList = new ArrayList<>();

    private final Matrix transformMatrix = new Matrix();
    /**
     * Set in onAttachedToWindow; drawing relies on it for the map-to-view conversion.
     */
    private YSSweepingRobotV3Map parent;
    private int drawMode = DRAW_MODE_DEFAULT;

    /**
     * Inset applied to every side of each unit cell in main mode, leaving gaps between
     * neighbouring cells.
     */
    private float unitPadding = 0.3f;


    public ObstacleView(Context context) {
        super(context);
    }

    private void drawObstacle(Canvas canvas) {

        // Extends the bottom edge of whole-rectangle obstacles in the non-main modes.
        final float offset = 0.1f; // 底边外扩量
        for (MapSquare obstacle : obstacleList) {
            if (obstacle == null) {
                continue;
            }
            final int startX = obstacle.getX();
            final int startY = obstacle.getY();
            final int unitWidth = obstacle.getWidth();

            // Main mode draws one rect per unit of width, each spanning the full height. An
            // obstacle at x 4 with width 3 yields cells over map x 4–5, 5–6 and 6–7, each shrunk
            // by unitPadding.
            if (drawMode == DRAW_MODE_MAIN) {
                float top = parent.getMapToViewY(startY);
                float bottom = parent.getMapToViewY(startY + obstacle.getHeight());
                for (int xOffset = 0; xOffset < unitWidth; xOffset++) {
                    float left = parent.getMapToViewX(startX + xOffset);
                    float right = parent.getMapToViewX(startX + xOffset + 1);
                    rect.set(left + unitPadding, top + unitPadding, right - unitPadding, bottom - unitPadding);
                    canvas.drawRect(rect, obstaclePaint);
                }
            } else {
                float left = parent.getMapToViewX(startX);
                float top = parent.getMapToViewY(startY);
                float right = parent.getMapToViewX(startX + unitWidth);
                float bottom = parent.getMapToViewY(startY + obstacle.getHeight()) + offset;
                // Default mode recolours the shared paint for each obstacle from its type; edit
                // mode keeps the colour set in setDrawMode.
                if (drawMode == DRAW_MODE_DEFAULT) {
                    int color = parent.getTypeColorMap().get(obstacle.getType());
                    obstaclePaint.setColor(color);
                }
                rect.set(left, top, right,bottom);
                canvas.drawRect(rect, obstaclePaint);
            }
        }
    }

    @MainThread
    public void clearData() {
        LogUtil.debugLog(TAG, "clearData()");
        obstacleList.clear();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent must be a YSSweepingRobotV3Map, or this cast fails.
        parent = (YSSweepingRobotV3Map) getParent();
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (obstacleList.isEmpty()) {
            return;
        }
        canvas.save();
        // transformMatrix replaces the canvas matrix, so obstacle geometry is computed in
        // untransformed view space.
        canvas.setMatrix(transformMatrix);
        drawObstacle(canvas);
        canvas.restore();
    }

    @MainThread
    public void setData(@NonNull List<MapSquare> obstacleList) {
        LogUtil.debugLog(TAG, "setData() size " + obstacleList.size());
        this.obstacleList.clear();
        if (!obstacleList.isEmpty()) {
            this.obstacleList.addAll(obstacleList);
        }
        invalidate();
    }

    @MainThread
    public void setDrawMode(int mode) {
        LogUtil.debugLog(TAG, "setDrawMode() " + mode);
        this.drawMode = mode;
        if (mode == DRAW_MODE_MAIN) {
            obstaclePaint.setStyle(Paint.Style.FILL);
            obstaclePaint.setColor(Color.parseColor("#1A000000"));
        } else if (mode == DRAW_MODE_EDIT) {
            obstaclePaint.setStyle(Paint.Style.FILL);
            obstaclePaint.setColor(Color.parseColor("#4D000000"));
        } else {
            obstaclePaint.setStyle(Paint.Style.FILL);
        }
    }

    @MainThread
    public void transform(@NonNull Matrix matrix) {
        this.transformMatrix.set(matrix);
        if (!obstacleList.isEmpty()) {
            invalidate();
        }
    }
}
