package com.videogo.sweepingrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.sweeplib.AlgorithmToolV2;
import com.videogo.sweepingrobot.entity.MapSquare;
import com.videogo.sweepingrobot.utils.MapDataDecodeUtil;
import com.ys7.enterprise.core.router.flutter.plugins.ColorPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Rules the robot map, the RN bridge maps and the Flutter plugins rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RobotRulesTest {

    private static final byte[] CELLS = {0, 2, 2, 1, 3, 3, 2, 0};

    private static void decode(String mapData, List<MapSquare> base, List<MapSquare> obstacle, List<MapSquare> shortObstacle) {
        new MapDataDecodeUtil().decode(mapData, 4, 10, 20, base, obstacle, shortObstacle);
    }

    @Test
    public void mapCellsBecomeRowRunsByType() {
        List<MapSquare> base = new ArrayList<>();
        List<MapSquare> obstacle = new ArrayList<>();
        List<MapSquare> shortObstacle = new ArrayList<>();
        decode(Base64.encodeToString(CELLS, Base64.NO_WRAP), base, obstacle, shortObstacle);
        assertEquals(2, base.size());
        assertEquals(11, base.get(0).getX());
        assertEquals(20, base.get(0).getY());
        assertEquals(2, base.get(0).getWidth());
        assertEquals(1, base.get(0).getHeight());
        assertEquals(12, base.get(1).getX());
        assertEquals(21, base.get(1).getY());
        assertEquals(1, obstacle.size());
        assertEquals(13, obstacle.get(0).getX());
        assertEquals(1, shortObstacle.size());
        assertEquals(2, shortObstacle.get(0).getWidth());
    }

    @Test
    public void gzippedMapDataDecodesTheSame() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(CELLS);
        }
        List<MapSquare> base = new ArrayList<>();
        List<MapSquare> obstacle = new ArrayList<>();
        List<MapSquare> shortObstacle = new ArrayList<>();
        decode(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP), base, obstacle, shortObstacle);
        assertEquals(2, base.size());
        assertEquals(1, obstacle.size());
        assertEquals(1, shortObstacle.size());
    }

    @Test
    public void emptyMapDataGivesNoSquares() {
        List<MapSquare> base = new ArrayList<>();
        decode("", base, new ArrayList<>(), new ArrayList<>());
        assertTrue(base.isEmpty());
    }

    @Test
    public void roomsArePickedByPointAndMergedWhenTheyTouch() {
        AlgorithmToolV2 tool = new AlgorithmToolV2();
        tool.setBound(100, 100);
        tool.setSegValues(1, 4, new int[]{0, 0, 10, 0, 10, 10, 0, 10});
        tool.setSegValues(2, 4, new int[]{10, 0, 20, 0, 20, 10, 10, 10});
        tool.setSegValues(3, 4, new int[]{50, 50, 60, 50, 60, 60, 50, 60});
        assertEquals(1, tool.getRoomId(5, 5));
        assertEquals(2, tool.getRoomId(15, 5));
        assertEquals(-1, tool.getRoomId(30, 30));
        assertTrue(tool.canBeMerged(5, 5, 5, 15));
        assertFalse(tool.canBeMerged(5, 5, 55, 55));
        assertEquals(-1, tool.setRectCustomValue(7, -5, 0, 10, 10).resultCode);
    }

    @Test
    public void bridgeMapsConvertToBundles() {
        WritableMap map = Arguments.createMap();
        map.putString("deviceSerial", "R00000004");
        map.putInt("channelNo", 1);
        map.putBoolean("fromRn", true);
        Bundle bundle = Arguments.toBundle(map);
        assertEquals("R00000004", bundle.getString("deviceSerial"));
        assertEquals(1.0, bundle.getDouble("channelNo"), 0);
        assertTrue(bundle.getBoolean("fromRn"));
        assertEquals(1, map.getInt("channelNo"));
    }

    @Test
    public void colorPluginAnswersTheThemeColor() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        new ColorPlugin("color", engine);
        final Object[] answer = new Object[1];
        engine.getDartExecutor().getMethodCallHandler("color").onMethodCall(new MethodCall("getThemeColor", null),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        assertEquals("#3E80FF", answer[0]);
    }
}
