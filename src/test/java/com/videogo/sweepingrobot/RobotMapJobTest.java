package com.videogo.sweepingrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.videogo.sweepingrobot.mapv3.YSSweepingRobotV3Map;
import com.videogo.sweepingrobot.rn.YSSweepingRobotV3MapManager;
import com.videogo.sweepingrobot.utils.DrawConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 1: the RN map manager creates the map view and its mapData prop is decoded and drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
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
        WritableMap mapData = Arguments.createMap();
        mapData.putInt("id", 1);
        mapData.putInt("mapId", 7);
        mapData.putInt("taskId", 1);
        mapData.putInt("w", 4);
        mapData.putInt("h", 2);
        mapData.putInt("x", 10);
        mapData.putInt("y", 20);
        mapData.putInt("rotateDegree", 0);
        mapData.putInt("version", 1);
        mapData.putString("deviceSerial", "R00000004");
        mapData.putInt("chargerX", 11);
        mapData.putInt("chargerY", 21);
        mapData.putString("mapData", Base64.encodeToString(cells, Base64.NO_WRAP));
        manager.updateProperty(view, "mapData", mapData);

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
}
