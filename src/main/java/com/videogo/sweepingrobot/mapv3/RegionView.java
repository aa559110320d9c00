/*
 * Draws room polygons, optional room bounding boxes with diagonal hatching, and an outer map
 * border on top of the parent map view. setData stores the rooms and records whether any of them
 * has bounding-box points; setSelections records the selected room IDs and works out the
 * unselected ones, which are greyed out when masks are shown. Each onDraw rebuilds every room's
 * paths in view coordinates through the parent's conversion methods, then draws bounding-box fills
 * and hatching, the room fills and the border under the stored transform matrix. The containIn
 * methods test against the paths built by the most recent draw, and the extra paints are created
 * only when their data first arrives.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.sweepingrobot.entity.Room;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.SweepRobotUtils;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RegionView extends View {
    private static final String TAG = "RegionView";

    /**
     * Keys are compared with room.getBackgroundColor() and the values become the hatch line
     * colour; a room whose colour is not a key gets white hatching.
     */
    private static final HashMap<String, String> REGION_FORBID_COLOR_MAP = new HashMap<>();
    /**
     * Alpha of 153 out of 255, about 60 percent, applied to the bounding-box fill while editing.
     */
    private static final int COLOR_ALPHA_60 = 153;

    static {
        REGION_FORBID_COLOR_MAP.put("A1DEFF", "5bacd8");
        REGION_FORBID_COLOR_MAP.put("FFCB84", "cc9c5a");
        REGION_FORBID_COLOR_MAP.put("FFB6B2", "ac7875");
        REGION_FORBID_COLOR_MAP.put("6ADEED", "3baebd");
        REGION_FORBID_COLOR_MAP.put("87F5CE", "60bd9c");
        REGION_FORBID_COLOR_MAP.put("9FC5FF", "5d8dd6");
        REGION_FORBID_COLOR_MAP.put("E38DFA", "d967da");
        REGION_FORBID_COLOR_MAP.put("D6E6FF", "95a7c4");
        REGION_FORBID_COLOR_MAP.put("87AAFF", "547ad6");
    }

    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Room> regionList = new ArrayList<>();
    /**
     * unSelectedRegionIds holds the IDs of rooms in regionList that are not in selectedRegionIds;
     * only setUnSelections adds to it and only setSelections clears it.
     */
    private final Set<Integer> selectedRegionIds = new HashSet<>();
    private final Set<Integer> unSelectedRegionIds = new HashSet<>();
    private final int unSelectedColor = Color.parseColor("#CCEEEEEE");
    private final Matrix transformMatrix = new Matrix();
    private boolean isEdit;
    /**
     * Recomputed in setData: true when at least one room has a non-empty bounding-box point list;
     * it gates bounding-box drawing and creation of the two extra paints.
     */
    private boolean hasBoundingBox;
    /**
     * Set in onSizeChanged and used as the bounds of each hatching layer.
     */
    private float viewWidth, viewHeight;
    /**
     * Map units; multiplied by the map scale at draw time, so 0.4 at scale 5 gives a 2 px line.
     */
    private float forbidLineStrokeWidth;
    private float forbidLineInterval;
    private Paint boundingBoxPaint;
    private Paint forbidLinePaint;
    private Paint mapBorderPaint;
    private Xfermode forbidLineXfermode;
    private android.graphics.Path mapBorderPath;
    private List<PointF> mapBorderList;
    private YSSweepingRobotV3Map parent;
    /**
     * Defaults to true, so isNeedDrawMask returns false for every room until
     * setHideUncleanMask(false) is called.
     */
    private boolean hideUncleanMask = true;

    public RegionView(Context context) {
        super(context);
        initRegionPaint();
    }

    /**
     * Rebuilds each room's bounding-box path in view coordinates; unlike the room outline, this
     * path is not closed.
     */
    private void addBoundingPointToPath() {
        for (Room room : regionList) {
            List<PointF> boundPointList = room.getBoundBoxPointList();
            if (boundPointList == null || boundPointList.isEmpty()) {
                continue;
            }

            Path path = room.getBoundBoxPath();
            path.reset();
            int len = boundPointList.size();
            for (int i = 0; i < len; i++) {
                PointF point = boundPointList.get(i);
                float x = parent.getMapToViewX(point.x);
                float y = parent.getMapToViewY(point.y);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
        }
    }

    /**
     * Rebuilds each room's outline path in view coordinates and closes it; containInRegion also
     * tests these paths, so hit tests follow the last draw.
     */
    private void addPointToPath() {
        for (Room room : regionList) {
            List<PointF> pointList = room.getData();
            if (pointList == null || pointList.isEmpty()) {
                continue;
            }

            Path path = room.getPath();
            path.reset();
            int len = pointList.size();
            for (int i = 0; i < len; i++) {
                PointF point = pointList.get(i);
                float x = parent.getMapToViewX(point.x);
                float y = parent.getMapToViewY(point.y);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }
    }

    /**
     * Fills each unmasked room's bounding box with the room's own fill colour.
     */
    private void drawBoundingBoxFill(Canvas canvas) {
        int len = regionList.size();
        for (int i = 0; i < len; i++) {
            Room room = regionList.get(i);
            int roomId = room.getRoomID();
            if (isNeedDrawMask(roomId)) {
                continue;
            }

            boundingBoxPaint.setColor(room.getFillColor());
            Path boundBoxPath = room.getBoundBoxPath();
            if (boundBoxPath != null) {
                canvas.drawPath(boundBoxPath, boundingBoxPaint);
            }
        }
    }

    /**
     * For each room, draws into an offscreen layer the size of the view: the bounding box is
     * filled first, then diagonal lines are drawn across the whole view with SRC_IN, so only the
     * parts over the fill survive, and restoring the layer composites the result. When hasMask is
     * true, masked rooms get no hatching.
     */
    private void drawForbidLine(Canvas canvas, boolean hasMask) {
        // The edges are pulled in by 1 px on each side and used as canvas coordinates for the
        // lines.
        int viewLeft = getLeft() + 1;
        int viewTop = getTop() + 1;
        int viewRight = getRight() - 1;
        int viewBottom = getBottom() - 1;
        float scale = parent.getMapScale();
        for (Room room : regionList) {
            if (hasMask && isNeedDrawMask(room.getRoomID())) {
                continue;
            }

            List<PointF> boundPointList = room.getBoundBoxPointList();
            if (boundPointList == null || boundPointList.isEmpty()) {
                continue;
            }
            Path path = room.getBoundBoxPath();

            // The lookup needs an exact, case-sensitive string match.
            String forbidLineColor = REGION_FORBID_COLOR_MAP.get(room.getBackgroundColor());
            if (forbidLineColor == null) {
                forbidLineColor = "#FFFFFF";
            }

            forbidLinePaint.setStrokeWidth(forbidLineStrokeWidth * scale);

            // A separate layer per room keeps SRC_IN limited to this room's fill rather than
            // everything already drawn.
            int layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, null);

            forbidLinePaint.setStyle(Paint.Style.FILL);
            forbidLinePaint.setColor(room.getFillColor());
            if (isEdit) {
                // setAlpha must follow setColor, because setColor replaces the alpha with the
                // colour's own.
                forbidLinePaint.setAlpha(COLOR_ALPHA_60);
            }

            canvas.drawPath(path, forbidLinePaint);

            // diagonal hatch lines, kept only inside the filled bounding box by SRC_IN
            forbidLinePaint.setXfermode(forbidLineXfermode);
            // The Xfermode was already set above, so these strokes are only kept where the fill
            // exists.
            int color = SweepRobotUtils.transformColor(forbidLineColor);
            forbidLinePaint.setColor(color);
            forbidLinePaint.setStyle(Paint.Style.STROKE);

            // Lines start at points spaced forbidLineInterval apart along the top edge and run
            // down toward the left edge.
            for (float i = viewLeft; i < viewRight; i += forbidLineInterval) {
                canvas.drawLine(i, viewTop, viewLeft, viewTop + i, forbidLinePaint);
            }

            // A second set starts down the right edge and covers the part of the view the first
            // set misses.
            for (float i = viewTop; i < viewBottom; i += forbidLineInterval) {
                canvas.drawLine(viewRight, i, viewLeft, viewWidth + i, forbidLinePaint);
            }
            // Cleared so that the next room's plain fill is drawn normally before its own
            // hatching.
            forbidLinePaint.setXfermode(null);

            canvas.restoreToCount(layerId);
        }
    }

    /**
     * Rebuilds the closed border path from map coordinates on every draw and strokes it in grey at
     * 1dp; the containInMapBorder methods test this path.
     */
    private void drawMopBorder(Canvas canvas) {
        if (mapBorderList == null || mapBorderList.isEmpty()) {
            return;
        }

        mapBorderPath.reset();
        int len = mapBorderList.size();
        for (int i = 0; i < len; i++) {
            PointF point = mapBorderList.get(i);
            float x = parent.getMapToViewX(point.x);
            float y = parent.getMapToViewY(point.y);
            if (i == 0) {
                mapBorderPath.moveTo(x, y);
            } else {
                mapBorderPath.lineTo(x, y);
            }
        }
        mapBorderPath.close();
        canvas.drawPath(mapBorderPath, mapBorderPaint);
    }

    /**
     * Masked rooms are filled with unSelectedColor and all others with their own fill colour; this
     * runs after the hatching, so room fills sit on top of it.
     */
    private void drawRegion(Canvas canvas) {
        int len = regionList.size();
        for (int i = 0; i < len; i++) {
            Room room = regionList.get(i);
            List<PointF> pointList = room.getData();
            if (pointList == null || pointList.isEmpty()) {
                continue;
            }

            int color;
            if (isNeedDrawMask(room.getRoomID())) {
                color = unSelectedColor;
            } else {
                color = room.getFillColor();
            }

            regionPaint.setColor(color);
            canvas.drawPath(room.getPath(), regionPaint);
        }
    }

    private void initBoundingBoxPaint() {
        boundingBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boundingBoxPaint.setStyle(Paint.Style.FILL);
    }

    private void initForbidLinePaint() {
        forbidLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        forbidLinePaint.setStrokeWidth(ViewUtil.dip2px(getContext(), 0.7F));
        forbidLineStrokeWidth = 0.4F;
        forbidLineInterval = ViewUtil.dip2px(getContext(), 2.0F);
        forbidLineXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    private void initMapBorderPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#777777"));
        paint.setStrokeWidth(ViewUtil.dip2px(getContext(), 1.0F));
        mapBorderPaint = paint;
        mapBorderPath = new android.graphics.Path();
    }

    private void initRegionPaint() {
        regionPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isAnyDrawMask() {
        for (Room room : regionList) {
            if (isNeedDrawMask(room.getRoomID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drawing and transform's redraw both need either rooms or border points.
     */
    private boolean isNeedCallDraw() {
        return !regionList.isEmpty() || mapBorderList != null && !mapBorderList.isEmpty();
    }

    /**
     * A room is masked only when masks are shown and its ID is unselected; with no selection the
     * unselected set is empty, so no room is masked.
     */
    private boolean isNeedDrawMask(int roomId) {
        return !hideUncleanMask && unSelectedRegionIds.contains(roomId);
    }

    /**
     * Only adds IDs and never removes them, so IDs from earlier room lists stay until
     * setSelections clears the set.
     */
    private void setUnSelections() {
        for (Room room : regionList) {
            int id = room.getRoomID();
            if (!selectedRegionIds.contains(id)) {
                unSelectedRegionIds.add(id);
            }
        }
    }

    @MainThread
    public void clearData() {
        LogUtil.debugLog(TAG, "clearData()");
        regionList.clear();
        invalidate();
    }

    /**
     * Coordinates are truncated to int before the test, for example 10.9 becomes 10.
     */
    public boolean containInMapBorder(float x, float y) {
        return mapBorderPath != null && SweepRobotUtils.isPointInsideRegion((int) x, (int) y, mapBorderPath);
    }

    public boolean containInMapBorder(RectF rect) {
        // Tests the rectangle against the border path's bounding area, not its exact shape.
        return !SweepRobotUtils.isRectNotIntersect(rect, SweepRobotUtils.computeRegionBound(mapBorderPath));
    }

    public boolean containInRegion(float x, float y) {
        for (Room room : regionList) {
            List<PointF> dataList = room.getData();
            if (dataList == null || dataList.isEmpty()) {
                continue;
            }

            // Returns at the first room whose outline contains the truncated point.
            if (SweepRobotUtils.isPointInsideRegion((int) x, (int) y, room.getPath())) {
                return true;
            }
        }
        return false;
    }

    public boolean containInRegion(RectF rect) {
        for (Room room : regionList) {
            List<PointF> dataList = room.getData();
            if (dataList == null || dataList.isEmpty()) {
                continue;
            }

            // Overlap is checked against each room's bounding area, so a rectangle in a concave
            // room's empty corner still counts.
            if (!SweepRobotUtils.isRectNotIntersect(rect, SweepRobotUtils.computeRegionBound(room.getPath()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        parent = (YSSweepingRobotV3Map) getParent();
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isNeedCallDraw()) {
            return;
        }

        addPointToPath();
        canvas.save();
        canvas.setMatrix(transformMatrix);

        if (hasBoundingBox) {
            addBoundingPointToPath();
            boolean hasMask = isAnyDrawMask();
            // The plain bounding-box fill is drawn only outside edit mode and when no room is
            // masked; hatching is drawn in every case.
            if (!isEdit && !hasMask) {
                drawBoundingBoxFill(canvas);
            }
            drawForbidLine(canvas, hasMask);
        }
        drawRegion(canvas);
        drawMopBorder(canvas);

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
    }

    @MainThread
    public void setData(@Nullable List<Room> roomList) {
        LogUtil.debugLog(TAG, "setData() size " + (roomList != null ? roomList.size() : -1));

        regionList.clear();
        // Reset on every call so that flags from an earlier room list cannot carry over.
        hasBoundingBox = false;
        if (roomList != null) {
            if (!roomList.isEmpty()) {
                for (Room room : roomList) {
                    List<PointF> boundPointList = room.getBoundBoxPointList();
                    if (boundPointList != null && !boundPointList.isEmpty()) {
                        hasBoundingBox = true;
                        break;
                    }
                }
                // Room objects are shared, not copied; their paths are rewritten on each draw.
                regionList.addAll(roomList);
                if (hasBoundingBox) {
                    if (boundingBoxPaint == null) {
                        initBoundingBoxPaint();
                    }

                    if (forbidLinePaint == null) {
                        initForbidLinePaint();
                    }
                }
            }
            // Existing selections are applied to the new rooms so that their unselected IDs are
            // recorded.
            if (!selectedRegionIds.isEmpty()) {
                setUnSelections();
            }
        }
        invalidate();
    }

    public void setHideUncleanMask(boolean hide) {
        LogUtil.debugLog(TAG, "setHideUncleanMask " + hide);
        hideUncleanMask = hide;
    }

    public void setIsEdit(boolean isEdit) {
        LogUtil.debugLog(TAG, "setIsEdit " + isEdit);
        this.isEdit = isEdit;
    }

    @MainThread
    public void setMapBorderList(List<PointF> pointList) {
        // pointList must not be null, because its size is read right away.
        LogUtil.debugLog(TAG, "setMapBorderList() size " + pointList.size());

        if (mapBorderList == null) {
            mapBorderList = new ArrayList<>();
        } else {
            mapBorderList.clear();
        }
        mapBorderList.addAll(pointList);

        // The border paint and path are created on first use, before anything can draw the border.
        if (mapBorderPaint == null) {
            initMapBorderPaint();
        }

        invalidate();
    }

    @MainThread
    public void setSelections(@NonNull Set<Integer> newSelections) {
        LogUtil.debugLog(TAG, "setSelections()");

        selectedRegionIds.clear();
        unSelectedRegionIds.clear();
        // An empty selection leaves both sets empty, which turns off masking for every room.
        if (!newSelections.isEmpty()) {
            selectedRegionIds.addAll(newSelections);
            setUnSelections();
        }
        invalidate();
    }

    @MainThread
    public void transform(@NonNull Matrix matrix) {
        transformMatrix.set(matrix);
        // Matrix values are copied; without rooms or border points the redraw is skipped, but the
        // matrix is still kept for the next draw.
        if (isNeedCallDraw()) {
            invalidate();
        }
    }
}
