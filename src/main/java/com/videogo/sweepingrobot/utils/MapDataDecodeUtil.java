package com.videogo.sweepingrobot.utils;

import android.util.Base64;

import com.videogo.sweepingrobot.entity.MapSquare;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * 地图栅格数据解码
 * <p>
 * mapData 为 Base64（NO_WRAP）编码的字节串，可为 gzip 压缩（以 gzip 头识别）。解出的每个字节是一个格子的类型，
 * 按行存放，每行 mapWidth 个格子，第一个格子位于地图坐标 (mapX, mapY)。
 * 格子类型：0-未探索（不输出），1-长期障碍，2-普通区域，3-寄存障碍。
 * 同一行中连续的同类型格子合并为一个高度为 1 的 MapSquare。
 */
public class MapDataDecodeUtil {

    public static final int TYPE_UNEXPLORED = 0;
    public static final int TYPE_OBSTACLE = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_SHORT_OBSTACLE = 3;

    public void decode(String mapData, int mapWidth, int mapX, int mapY, List<MapSquare> baseMapPoints,
                       List<MapSquare> obstaclePoints, List<MapSquare> shortObstaclePoints) {
        if (mapData == null || mapData.isEmpty() || mapWidth <= 0) {
            return;
        }
        byte[] cells = unzipIfNeeded(Base64.decode(mapData, Base64.NO_WRAP));
        int rows = (cells.length + mapWidth - 1) / mapWidth;
        for (int row = 0; row < rows; row++) {
            int rowStart = row * mapWidth;
            int rowEnd = Math.min(rowStart + mapWidth, cells.length);
            int runStart = rowStart;
            while (runStart < rowEnd) {
                int type = cells[runStart] & 0xFF;
                int runEnd = runStart + 1;
                while (runEnd < rowEnd && (cells[runEnd] & 0xFF) == type) {
                    runEnd++;
                }
                List<MapSquare> target = targetList(type, baseMapPoints, obstaclePoints, shortObstaclePoints);
                if (target != null) {
                    target.add(new MapSquare(mapX + runStart - rowStart, mapY + row, runEnd - runStart, 1, type));
                }
                runStart = runEnd;
            }
        }
    }

    private static List<MapSquare> targetList(int type, List<MapSquare> baseMapPoints, List<MapSquare> obstaclePoints,
                                              List<MapSquare> shortObstaclePoints) {
        switch (type) {
            case TYPE_NORMAL:
                return baseMapPoints;
            case TYPE_OBSTACLE:
                return obstaclePoints;
            case TYPE_SHORT_OBSTACLE:
                return shortObstaclePoints;
            default:
                return null;
        }
    }

    private static byte[] unzipIfNeeded(byte[] data) {
        if (data.length < 2 || (data[0] & 0xFF) != 0x1F || (data[1] & 0xFF) != 0x8B) {
            return data;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException("mapData is not valid gzip", e);
        }
    }
}
