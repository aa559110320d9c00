package com.videogo.sweepingrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.Base64;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.videogo.sweepingrobot.entity.Gate;
import com.videogo.sweepingrobot.entity.Lift;
import com.videogo.sweepingrobot.mapv3.BsGateView;
import com.videogo.sweepingrobot.mapv3.BsLiftIconView;
import com.videogo.sweepingrobot.mapv3.MoveTargetView;
import com.videogo.sweepingrobot.mapv3.RoomNameView;
import com.videogo.sweepingrobot.mapv3.YSSweepingRobotV3Map;
import com.videogo.sweepingrobot.rn.YSSweepingRobotV3MapManager;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.sweepingrobot.utils.DrawConfigUtils;
import com.ys7.enterprise.iot_program.ezrn.SaasRnPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/**
 * The RN map manager creates the map view and its mapData prop is decoded and drawn; the editing
 * commands JS sends to the same view and the events it sends back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RobotMapJobTest {

    @Test
    public void mapDataPropIsDecodedIntoTheMapView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        YSSweepingRobotV3MapManager manager = new YSSweepingRobotV3MapManager(reactContext);
        YSSweepingRobotV3Map view = manager.createView(new ThemedReactContext(reactContext, app));
        view.setDrawConfigBean(DrawConfigUtils.createDefaultDrawConfig());
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1080);

        byte[] cells = {2, 2, 2, 1, 2, 3, 3, 2};
        manager.updateProperty(view, "mapData", mapData(4, 2, 10, 20, 11, 21, cells));

        for (int i = 0; i < 100 && view.getMapData() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.getMapData());
        assertEquals(4, view.getMapData().getW());
        assertEquals("R00000004", view.getMapData().getDeviceSerial());
    }

    /** The lift and gate icons given their data and a move of the map before the map puts them on screen. */
    @Test
    public void liftsAndGatesTakeAMoveBeforeTheyAreOnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new YSSweepingRobotV3MapManager(new ReactApplicationContext(app));
        BsLiftIconView lifts = new BsLiftIconView(app);
        lifts.setData(Arrays.asList(new Lift(1, 12, 21, 0, "L1")), 0);
        lifts.transform(new Matrix());
        BsGateView gates = new BsGateView(app);
        gates.setData(Arrays.asList(new Gate(1, 2, 12, 21, 0, 4, "G1")), 0);
        gates.transform(new Matrix());
    }

    /** The latest event of that name sent to JS whose payload has a non-empty list under key, waiting for it. */
    private WritableMap event(String name, String key) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : reactContext.getJSCalls()) {
                Object[] args = (Object[]) call[2];
                WritableMap payload = (WritableMap) args[2];
                if (name.equals(args[1]) && payload.hasKey(key) && payload.getArray(key).size() > 0) {
                    return payload;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        StringBuilder out = new StringBuilder();
        for (Object[] call : reactContext.getJSCalls()) out.append(Arrays.toString((Object[]) call[2])).append('\n');
        throw new AssertionError("no " + name + " event with " + key + " in\n" + out);
    }

    private void command(YSSweepingRobotV3Map view, String name, Object... args) {
        Map<String, Integer> commands = manager.getCommandsMap();
        manager.receiveCommand(view, commands.get(name), JavaOnlyArray.from(Arrays.asList(args)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A map as the robot's page hands it to the view: w x h cells at (x, y), the charger at (chargerX, chargerY). */
    private static WritableMap mapData(int w, int h, int x, int y, int chargerX, int chargerY, byte[] cells) {
        WritableMap mapData = Arguments.createMap();
        mapData.putInt("id", 1);
        mapData.putInt("mapId", 7);
        mapData.putInt("taskId", 1);
        mapData.putInt("w", w);
        mapData.putInt("h", h);
        mapData.putInt("x", x);
        mapData.putInt("y", y);
        mapData.putInt("rotateDegree", 0);
        mapData.putInt("version", 1);
        mapData.putString("deviceSerial", "R00000004");
        mapData.putInt("chargerX", chargerX);
        mapData.putInt("chargerY", chargerY);
        mapData.putString("mapData", Base64.encodeToString(cells, Base64.NO_WRAP));
        return mapData;
    }

    private ReactApplicationContext reactContext;
    private YSSweepingRobotV3MapManager manager;

    /** The map view as the RN page shows it: made by the manager of the app's RN package, on screen, with a 40x40 map. */
    private YSSweepingRobotV3Map shownMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        reactContext = new ReactApplicationContext(app);
        for (ViewManager m : new SaasRnPackage().createViewManagers(reactContext)) {
            if ("YSSweepingRobotV3Map".equals(m.getName())) manager = (YSSweepingRobotV3MapManager) m;
        }
        Activity page = Robolectric.buildActivity(Activity.class).setup().visible().get();
        YSSweepingRobotV3Map view = manager.createView(new ThemedReactContext(reactContext, page));
        page.setContentView(view);
        view.setDrawConfigBean(DrawConfigUtils.createDefaultDrawConfig());
        byte[] cells = new byte[40 * 40];
        Arrays.fill(cells, (byte) 2);
        manager.updateProperty(view, "mapData", mapData(40, 40, 0, 0, 20, 20, cells));
        for (int i = 0; i < 100 && view.getMapData() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void editingCommandsSendTheirEventsToJs() throws Exception {
        YSSweepingRobotV3Map view = shownMap();

        // one room over the whole map, then a tap on it selects it
        WritableMap room = Arguments.createMap();
        room.putInt("roomID", 3);
        room.putString("roomName", "客厅");
        room.putString("coordinate", "0,0;40,0;40,40;0,40");
        WritableMap roomData = Arguments.createMap();
        roomData.putArray("room", JavaOnlyArray.from(Arrays.asList(room)));
        WritableMap regionData = Arguments.createMap();
        regionData.putMap("roomData", roomData);
        manager.updateProperty(view, "type", "edit");
        manager.updateProperty(view, "regionData", regionData);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // a frame drawn, as the screen does (the rooms' outlines are built when drawn)
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cx, cy, 0));
        WritableMap selected = event("onSelectRegion", "roomID");
        assertEquals(3, selected.getArray("roomID").getInt(0));

        command(view, "showUserInteractionLayer", "regionBuild");
        command(view, "addRegion", "rect", null);
        WritableMap built = event("onBuildRegion", "region");
        assertEquals("rectangle", built.getArray("region").getMap(0).getString("areaType"));
        command(view, "hideUserInteractionLayer");

        command(view, "showUserInteractionLayer", "forbiddenRegion");
        command(view, "addForbiddenRegion", "sweep");
        WritableMap forbidden = event("onForbiddenRegion", "forbiddenRegion");
        ReadableMap zone = forbidden.getArray("forbiddenRegion").getMap(0);
        assertEquals("sweep", zone.getString("type"));
        assertTrue(zone.getDouble("ltx") < zone.getDouble("rbx"));
        command(view, "hideUserInteractionLayer");

        command(view, "showUserInteractionLayer", "forbiddenLine");
        command(view, "addForbiddenRegion", "line");
        ReadableMap wall = event("onForbiddenRegion", "virtualWall").getArray("virtualWall").getMap(0);
        assertTrue(wall.getDouble("startX") < wall.getDouble("endX"));
        command(view, "hideUserInteractionLayer");

        command(view, "showUserInteractionLayer", "passageRegion");
        command(view, "addPassageRegion", false);
        event("onChangePassageRegion", "passageRegion");
        command(view, "hideUserInteractionLayer");

        command(view, "showUserInteractionLayer", "autoDoor");
        command(view, "addAutoDoor");
        event("onChangeAutoDoor", "autoDoor");
        command(view, "hideUserInteractionLayer");

        command(view, "showUserInteractionLayer", "lift");
        command(view, "addLift");
        WritableMap lift = event("onChangeLift", "lift");
        assertEquals("", lift.getString("error"));
        command(view, "hideUserInteractionLayer");

        command(view, "showUserInteractionLayer", "gate");
        command(view, "addGate");
        event("onChangeGate", "gate");
    }

    /** The robot where the path data puts it, the charger and the move target, drawn from their art. */
    @Test
    public void theRobotTheChargerAndTheMoveTargetAreDrawn() throws Exception {
        YSSweepingRobotV3Map view = shownMap();
        manager.updateProperty(view, "robotIcon", "normal");
        manager.updateProperty(view, "pileIcon", "static");
        WritableMap position = Arguments.createMap();
        position.putInt("x", 10);
        position.putInt("y", 12);
        position.putInt("degree", 90);
        WritableMap target = Arguments.createMap();
        target.putInt("x", 30);
        target.putInt("y", 30);
        WritableMap path = Arguments.createMap();
        path.putString("deviceSerial", "R00000004");
        path.putString("pathdata", "");
        path.putMap("currentPosition", position);
        path.putMap("targetPosition", target);
        manager.updateProperty(view, "pathData", path);
        for (int i = 0; i < 100 && !hasChild(view, MoveTargetView.class); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(hasChild(view, MoveTargetView.class));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1080);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A room's name is shown, then the page sends region data with no rooms left. */
    @Test
    public void roomNamesGoWhenTheRoomsDo() throws Exception {
        YSSweepingRobotV3Map view = shownMap();
        RoomNameView names = com.ys7.enterprise.hybird.HybridJobsTest.find(view, RoomNameView.class);
        WritableMap room = Arguments.createMap();
        room.putInt("roomID", 3);
        room.putString("roomName", "客厅");
        room.putString("coordinate", "0,0;40,0;40,40;0,40");
        shadowOf(names).clearWasInvalidated();
        manager.updateProperty(view, "regionData", regionData(room));
        assertTrue(redrawn(names));
        shadowOf(names).clearWasInvalidated();
        manager.updateProperty(view, "regionData", regionData());
        assertTrue(redrawn(names));
    }

    private static boolean redrawn(View view) throws InterruptedException {
        for (int i = 0; i < 100 && !shadowOf(view).wasInvalidated(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(view).wasInvalidated();
    }

    private static WritableMap regionData(WritableMap... rooms) {
        WritableMap roomData = Arguments.createMap();
        roomData.putArray("room", JavaOnlyArray.from(Arrays.asList((Object[]) rooms)));
        WritableMap regionData = Arguments.createMap();
        regionData.putMap("roomData", roomData);
        return regionData;
    }

    private static boolean hasChild(android.view.ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void aLiftOutsideTheRoomsIsReportedWithItsError() throws Exception {
        YSSweepingRobotV3Map view = shownMap();
        command(view, "showUserInteractionLayer", "lift");
        command(view, "addLift");
        WritableMap lift = event("onChangeLift", "lift");
        assertEquals("电梯不能超出地图范围", lift.getString("error"));
        assertEquals("电梯不能超出地图范围", ShadowToast.getTextOfLatestToast());
    }
}
