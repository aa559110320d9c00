// Stand-in for the robot-map algorithm library's com.videogo.sweeplib.AlgorithmToolV2 (a native library). Plain
// geometry on the values given: rooms are the polygons passed to setSegValues (map-relative x,y pairs); a point
// belongs to the room whose polygon contains it; rows are y and columns x.
package com.videogo.sweeplib;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseIntArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlgorithmToolV2 {
    private final Map<Integer, int[]> rooms = new LinkedHashMap<>();
    private final Map<Integer, Rect> customs = new LinkedHashMap<>();
    private LogCallback logCallback;
    private int width;
    private int height;
    private int roomColorNum = 1;

    public void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public void createClient() {
        log("createClient");
    }

    public void destroyClient() {
        rooms.clear();
        customs.clear();
    }

    public void setBound(int w, int h) {
        width = w;
        height = h;
    }

    public void setCharger(int x, int y) {
    }

    public void setBarValue(int count, int[] points) {
    }

    /** Stores a room polygon and returns its centre (the mean of its vertices). */
    public Point setSegValues(int roomId, int count, int[] points) {
        rooms.put(roomId, points);
        long sx = 0;
        long sy = 0;
        for (int i = 0; i < count; i++) {
            sx += points[i * 2];
            sy += points[i * 2 + 1];
        }
        return count == 0 ? new Point() : new Point((int) (sx / count), (int) (sy / count));
    }

    public void setRoomColorNum(int num) {
        roomColorNum = Math.max(1, num);
    }

    /** Room id -> colour index; rooms in turn. */
    public SparseIntArray getRoomColor() {
        SparseIntArray colors = new SparseIntArray();
        int i = 0;
        for (Integer id : rooms.keySet()) {
            colors.put(id, i++ % roomColorNum);
        }
        return colors;
    }

    /** Id of the room containing (x, y), or -1. */
    public int getRoomId(int x, int y) {
        for (Map.Entry<Integer, int[]> room : rooms.entrySet()) {
            if (contains(room.getValue(), x, y)) {
                return room.getKey();
            }
        }
        return -1;
    }

    /** Two rooms (given by a point in each, row/col) can be merged when their bounding boxes touch. */
    public boolean canBeMerged(int row1, int col1, int row2, int col2) {
        int id1 = getRoomId(col1, row1);
        int id2 = getRoomId(col2, row2);
        if (id1 < 0 || id2 < 0 || id1 == id2) {
            return false;
        }
        Rect a = bounds(rooms.get(id1));
        Rect b = bounds(rooms.get(id2));
        a.inset(-1, -1);
        return Rect.intersects(a, b);
    }

    /** The line (row/col ends) splits the room holding its middle point when both ends lie outside that room. */
    public CrossLineStruct getCrossLine(int row1, int col1, int row2, int col2) {
        CrossLineStruct result = new CrossLineStruct();
        int roomId = getRoomId((col1 + col2) / 2, (row1 + row2) / 2);
        if (roomId >= 0 && !contains(rooms.get(roomId), col1, row1) && !contains(rooms.get(roomId), col2, row2)) {
            result.retId = roomId;
            result.row1 = row1;
            result.col1 = col1;
            result.row2 = row2;
            result.col2 = col2;
        }
        return result;
    }

    public boolean isWallValid(int left, int top, int right, int bottom) {
        return inside(left, top) && inside(right, bottom);
    }

    /** 0: allowed, -1: outside the map. */
    public int setFbdValue(int id, int x1, int y1, int x2, int y2) {
        return inside(x1, y1) && inside(x2, y2) ? 0 : -1;
    }

    public CustomResult setRectCustomValue(int id, int left, int top, int right, int bottom) {
        CustomResult result = new CustomResult();
        if (!inside(left, top) || !inside(right, bottom)) {
            result.resultCode = -1;
            return result;
        }
        customs.put(id, new Rect(left, top, right, bottom));
        return result;
    }

    public CustomResult setRoundCustomValue(int id, int centerX, int centerY, int radius) {
        return setRectCustomValue(id, centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public void deleteCustomValue(int id) {
        customs.remove(id);
    }

    public void clearCustomValue() {
        customs.clear();
    }

    private boolean inside(int x, int y) {
        return x >= 0 && y >= 0 && (width == 0 || x <= width) && (height == 0 || y <= height);
    }

    private static Rect bounds(int[] polygon) {
        Rect r = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (int i = 0; i + 1 < polygon.length; i += 2) {
            r.union(polygon[i], polygon[i + 1]);
        }
        return r;
    }

    private static boolean contains(int[] polygon, int x, int y) {
        boolean inside = false;
        int n = polygon.length / 2;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            int xi = polygon[i * 2], yi = polygon[i * 2 + 1];
            int xj = polygon[j * 2], yj = polygon[j * 2 + 1];
            if ((yi > y) != (yj > y) && x < (double) (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    private void log(String message) {
        if (logCallback != null) {
            logCallback.log(message);
        }
    }
}
