/*
 * Static, stateless helpers for robot map geometry and data conversion. The segment helpers write
 * four x,y points into a caller-supplied float[8] instead of allocating. The converters subtract a
 * MapData or given origin and flatten cells or points into interleaved x,y ints. The
 * inverse-mapping helpers apply a Matrix's inverse in place, and decodeAndUnzip chains Base64
 * decoding with GZipUtil.
 */
package com.videogo.sweepingrobot.utils;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.videogo.sweepingrobot.entity.MapData;
import com.videogo.sweepingrobot.entity.MapSquare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.math.MathKt;

public final class SweepRobotUtils {
    private SweepRobotUtils() {
    }

    /**
     * 根据起始点计算法线的垂线
     *
     * @param x1        起点
     * @param y1        起点
     * @param x2        终点
     * @param y2        终点
     * @param lineWidth 线的宽度
     */
    public static void calculatePerpendicularLines(float x1, float y1, float x2, float y2, float lineWidth, float[] result) {
        // result needs at least 8 floats: start+offset, start−offset, end+offset, end−offset. The
        // offset is half the width along the unit perpendicular (−dy, dx)/length. Example:
        // (0,0)→(10,0) with width 4 gives offset (0,2) and result [0,2, 0,−2, 10,2, 10,−2].
        double dx = x2 - x1;
        double dy = y2 - y1;
        double distance = Math.sqrt(dx * dx + dy * dy);
        double perpDx;
        double perpDy;
        // 检查距离是否为零，避免除以零
        if (distance < 1e-8) {
            // A zero-length segment has no direction, so the offset is taken straight along y.
            perpDx = 0;
            perpDy = 1;
        } else {
            // 计算单位垂直向量（归一化）
            perpDx = -dy / distance;
            perpDy = dx / distance;
        }
        // 计算偏移量（原向量线宽的一半）
        double offsetX = perpDx * (lineWidth / 2);
        double offsetY = perpDy * (lineWidth / 2);
        float x01 = (float) (x1 + offsetX);
        float y01 = (float) (y1 + offsetY);

        float x02 = (float) (x1 - offsetX);
        float y02 = (float) (y1 - offsetY);


        float x11 = (float) (x2 + offsetX);
        float y11 = (float) (y2 + offsetY);

        float x12 = (float) (x2 - offsetX);
        float y12 = (float) (y2 - offsetY);

        result[0] = x01;
        result[1] = y01;
        result[2] = x02;
        result[3] = y02;
        result[4] = x11;
        result[5] = y11;
        result[6] = x12;
        result[7] = y12;
    }

    /**
     * 计算多边形的外接矩形
     */
    public static RectF computeRegionBound(Path path) {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        return rectF;
    }

    /**
     * Base64 解码并解压 拿到 JSON String
     */
    public static String decodeAndUnzip(String soutuResult) {
        // Invalid Base64 throws IllegalArgumentException; decoded data shorter than two bytes
        // fails in isGzip.
        byte[] gunzip = Base64.decode(soutuResult, Base64.NO_WRAP);
        if (!GZipUtil.isGzip(gunzip)) {
            // Non-gzip data yields "", while a failed decompression yields null.
            return "";
        }
        return GZipUtil.uncompressToString(gunzip, GZipUtil.GZIP_ENCODE_UTF_8);
    }

    /**
     * int 集合 -> int[]
     *
     * @param list
     * @return
     */
    public static int[] intObjListToPrimaryArray(List<Integer> list) {
        int size = list.size();
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * 对坐标点进行逆向矩阵变换
     *
     * @param onScreenPoint
     * @param mapMatrix
     */
    public static void invertAndMapPoints(float[] onScreenPoint, Matrix mapMatrix) {
        Matrix matrix = new Matrix();
        // If mapMatrix is not invertible, invert returns false and leaves the fresh identity
        // matrix in place, so the x,y pairs stay unchanged.
        mapMatrix.invert(matrix);
        matrix.mapPoints(onScreenPoint);
    }

    /**
     * 对矩形进行逆向矩阵变换
     */
    public static void invertAndMapRect(RectF rectF, RectF result, Matrix mapMatrix) {
        Matrix matrix = new Matrix();
        mapMatrix.invert(matrix);
        // mapRect stores the bounding box of the mapped corners in result, which under rotation is
        // larger than the shape; rectF itself is not modified.
        matrix.mapRect(result, rectF);
    }

    /**
     * 判断一个坐标是否在多边形内
     */
    public static boolean isPointInsideRegion(int x, int y, Path zonePath) {
        // 先计算外接矩形
        RectF boundRectF = computeRegionBound(zonePath);
        Region region = new Region();
        // Region.setPath needs a clip region. Casting truncates the bounds, for example right 10.7
        // becomes 10, so the last fractional column falls outside the region.
        region.setPath(zonePath, new Region((int) boundRectF.left, (int) boundRectF.top, (int) boundRectF.right, (int) boundRectF.bottom));
        // 判断一个坐标是否在多边形内
        return region.contains(x, y);
    }

    /**
     * 两个矩形不相交
     */
    public static boolean isRectNotIntersect(RectF r1, RectF r2) {
        // Rectangles that only touch at an edge count as not intersecting, so this is the exact
        // negation of PointUtils.isRectOverlap.
        boolean notIntersect0 = r1.right <= r2.left || r2.right <= r1.left;
        boolean notIntersect1 = r1.bottom <= r2.top || r2.bottom <= r1.top;
        return notIntersect0 || notIntersect1;
    }

    /**
     * map -> int[]
     *
     * @param map
     * @return
     */
    public static int[] mapToPrimitiveArray(Map<Integer, Point> map) {
        int[] idArray = new int[map.size()];
        Iterator<Integer> i = map.keySet().iterator();
        int index = 0;
        while (i.hasNext()) {
            // Order follows the map's key iteration order; a null key throws when unboxed.
            idArray[index++] = i.next();
        }
        return idArray;
    }

    public static int normalizeAngle(int angle) {
        // Java's % keeps the sign of the dividend, so negatives are shifted up: −90 → 270, 450 →
        // 90, −360 → 0. Results always fall in 0..359.
        angle = angle % 360;
        if (angle >= 0) {
            return angle;
        } else {
            return 360 + angle;
        }
    }

    /**
     * 转换成正确的颜色值
     */
    public static int parseColorCompat(@NonNull String colorStr) {
        int count = colorStr.length();
        // Full #RRGGBB or #AARRGGBB strings go straight to Color.parseColor, which throws
        // IllegalArgumentException on invalid text.
        if (count == 7 || count == 9) {
            return Color.parseColor(colorStr);
        }
        if (count == 4 || count == 5) { //#RGB / #ARGB 展开为 #RRGGBB / #AARRGGBB
            StringBuilder builder = new StringBuilder("#");
            for (int i = 1; i < count; i++) {
                // Each character after index 0 is doubled; for example "#F0A" becomes "#FF00AA".
                char c = colorStr.charAt(i);
                builder.append(c).append(c);
            }
            return Color.parseColor(builder.toString());
        }
        // Any other length returns 0, which is fully transparent, instead of throwing.
        return 0;
    }

    /**
     * 多个路径点转换为 x,y 格式的坐标点值
     *
     * @param pathPoints
     * @param roomMapInfo
     * @return
     */
    public static int[] pointListToIntArray(List<PointF> pathPoints, final MapData roomMapInfo) {
        int pathCount = pathPoints.size();
        // Output is interleaved x,y relative to the map origin and rounded; for example point
        // (12.6, 5.4) with origin (10, 3) gives 3, 2.
        int[] pointArray = new int[pathCount * 2];
        for (int i = 0, length = pathCount; i < length; i++) {
            PointF pathPoint = pathPoints.get(i);
            pointArray[i * 2] = MathKt.roundToInt(pathPoint.x - roomMapInfo.getX());
            pointArray[i * 2 + 1] = MathKt.roundToInt(pathPoint.y - roomMapInfo.getY());
        }
        return pointArray;
    }

    /**
     * 多边形节点转换成 x1,y1,x2,y2 格式的索引坐标点值
     */
    public static int[] squareListToIntArray(List<MapSquare> squareList, final MapData roomMapInfo) {
        List<Integer> outputList = new ArrayList<>(); //得到具体坐标列表
        for (final MapSquare mapSquare : squareList) {
            // A square is a row run of width cells starting at (x, y), and each cell becomes one
            // x,y pair. Example: x=15, y=8, width 3 and origin (10,5) give [5,3, 6,3, 7,3]. A
            // width of 0 or less adds nothing.
            int width = mapSquare.getWidth();
            int xStart = mapSquare.getX() - roomMapInfo.getX();
            int y = mapSquare.getY() - roomMapInfo.getY();
            for (int i = 0; i < width; i++) {
                outputList.add(xStart + i);
                outputList.add(y);
            }
        }
        int count = outputList.size();
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = outputList.get(i);
        }
        return result;
    }

    /**
     * 多边形节点转换成 x1,y1,x2,y2 格式的索引坐标点值
     */
    public static List<Integer> squareListToIntList(List<MapSquare> squareList, int x, int y) {
        // Same expansion as squareListToIntArray, but with an explicit origin and returning the
        // boxed list.
        List<Integer> outputList = new ArrayList<>(); //得到具体坐标列表
        for (final MapSquare mapSquare : squareList) {
            int width = mapSquare.getWidth();
            int xStart = mapSquare.getX() - x;
            int yStart = mapSquare.getY() - y;
            for (int i = 0; i < width; i++) {
                outputList.add(xStart + i);
                outputList.add(yStart);
            }
        }
        return outputList;
    }


    /**
     * "#12EAEAEA"、"0x12EAEAEA"、"12EAEAEA" -> int
     *
     * @param colorValue 颜色字符串
     * @return color int 值
     */
    public static int transformColor(@NonNull String colorValue) {
        // Strips a leading 0x or 0X and adds '#', so "0x12EAEAEA" becomes "#12EAEAEA" with alpha
        // 0x12. Short forms such as "#FFF" are not expanded as they are in parseColorCompat, and
        // they give transparent.
        String colorStr = colorValue.replaceAll("^0[x|X]", "");   //清除前面的0x字符
        if (!colorStr.startsWith("#")) {
            colorStr = "#" + colorStr;
        }
        if (colorStr.length() == 7 || colorStr.length() == 9) {
            return Color.parseColor(colorStr);
        } else {
            return Color.TRANSPARENT;
        }
    }

    /**
     * 截断线段，分为三段，表四个坐标点
     *
     * @param x1 起点
     * @param y1 起点
     * @param x2 终点
     * @param y2 终点
     * @param d  截断长度
     */
    public static void truncateLineSegment(float x1, float y1, float x2, float y2, float d, float[] result) {
        double dx = x2 - x1; // 线段方向向量
        double dy = y2 - y1;
        double distance = Math.sqrt(dx * dx + dy * dy); // 原线段长度
        // A zero-length segment, or a cut at least as long as the segment, collapses the inner
        // points onto the ends, giving start, start, end, end.
        if (distance <= 1e-8 || d >= distance) {
            result[0] = x1;
            result[1] = y1;
            result[2] = x1;
            result[3] = y1;
            result[4] = x2;
            result[5] = y2;
            result[6] = x2;
            result[7] = y2;
            return;
        }
        //中间点和除去截断长度后的直线在两侧
        double halfLength = d / 2.0;               // 截断长度的一半
        // The inner points sit d/2 either side of the midpoint along the unit direction. Example:
        // (0,0)→(10,0) with d=4 gives [0,0, 3,0, 7,0, 10,0], and the middle piece is 4 long.
        double midX = (x1 + x2) / 2.0;             // 线段中点
        double midY = (y1 + y2) / 2.0;
        // 单位方向向量
        double unitDx = dx / distance;
        double unitDy = dy / distance;
        // 计算截断后的两个点
        double point1X = midX - halfLength * unitDx;
        double point1Y = midY - halfLength * unitDy;

        double point2X = midX + halfLength * unitDx;
        double point2Y = midY + halfLength * unitDy;

        result[0] = x1;
        result[1] = y1;
        result[2] = (float) point1X;
        result[3] = (float) point1Y;
        result[4] = (float) point2X;
        result[5] = (float) point2Y;
        result[6] = x2;
        result[7] = y2;

    }

    public static boolean isAngleOver90(float vertexX, float vertexY,
                                        float p1x, float p1y,
                                        float p2x, float p2y) {
        // 计算两个向量
        float v1x = p1x - vertexX;
        float v1y = p1y - vertexY;
        float v2x = p2x - vertexX;
        float v2y = p2y - vertexY;
        // 计算点积
        float dotProduct = v1x * v2x + v1y * v2y;
        // A negative dot product means the angle at the vertex is strictly over 90°; exactly 90°
        // or a zero-length arm gives false. Example: vertex (0,0), p1 (1,0) and p2 (−1,1) give dot
        // −1, so the result is true.
        return dotProduct < 0;
    }

    /**
     * 对坐标点进行逆向矩阵变换
     *
     * @param onScreenPoint
     * @param touchMatrix
     * @param invertMatrix
     */
    public static void invertAndMapPoints(float[] onScreenPoint, Matrix touchMatrix, Matrix invertMatrix) {
        // Reuses the caller's invertMatrix. If touchMatrix is not invertible, invertMatrix keeps
        // its previous contents, and those are applied instead.
        touchMatrix.invert(invertMatrix);
        invertMatrix.mapPoints(onScreenPoint);
    }
}
