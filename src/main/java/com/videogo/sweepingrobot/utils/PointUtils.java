/*
 * Stateless 2D geometry helpers for touch and drawing code: Euclidean distances, the distance and
 * midpoint between two fingers, line angles in degrees, and overlap tests for rectangles and
 * circles. The PointF overloads delegate to the float versions.
 */
package com.videogo.sweepingrobot.utils;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

public final class PointUtils {
    private PointUtils() {
    }

    public static float getLineDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * 两指触控时两指之间的距离
     */
    public static float getMultiTouchDistance(MotionEvent event) {
        // Requires at least two pointers; only indices 0 and 1 are used, and any extra fingers are
        // ignored.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static PointF getMultiTouchMidPoint(MotionEvent event) {
        PointF point = new PointF();
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        return point;
    }

    public static float getPointDistance(PointF p1, PointF p2) {
        return getLineDistance(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * 获取两点连线的角度（正东向逆时针开始）
     */
    public static float getRadianDegree(PointF p1, PointF p2) {
        // atan2 gives -180..180 degrees measured from the +x axis toward +y; for example
        // (0,0)→(1,1) gives 45 and (0,0)→(-1,0) gives 180.
        return (float) Math.toDegrees(Math.atan2(p2.y - p1.y, p2.x - p1.x));
    }

    public static boolean isRectOverlap(RectF rect1, RectF rect2) {
        // The comparisons are strict, so rectangles that share only an edge do not overlap.
        return rect1.right > rect2.left && rect2.right > rect1.left
                && rect1.bottom > rect2.top && rect2.bottom > rect1.top;
    }

    /**
     * 非精确判断，不需要精确到分毫
     *
     * @return
     */
    public static boolean isRoundOverlap(float x1, float y1, float r1, float x2, float y2, float r2) {
        // Tangent circles do not overlap: centres 2 apart with radii 1 and 1 give 2 > 2, which is
        // false.
        return r1 + r2 > getPointDistance(new PointF(x1, y1), new PointF(x2, y2));
    }

    /**
     * 获取两点连线的角度（正东向逆时针开始）
     *
     * @param x1 线段起点
     * @param y1 线段起点
     * @param x2 线段终点
     * @param y2 线段终点
     * @return
     */
    public static float getRadianDegree(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
