package com.ys7.enterprise.iot_program.ezrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.core.module.YsmpBleModule;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.iot_program.IotProgramTestSupport;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNBusinessMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNCommonMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNDeviceDataMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNDeviceReNetModel;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNDeviceUIMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNSweepRobotV3Module;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNSweepingRobotModule;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNUtilMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZSaaSMoudle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The native modules JS calls, made by the app's RN package as the RN host makes them; the old robot
 * modules of the same package.
 */
@RunWith(RobolectricTestRunner.class)
public class RnModulesJobTest {

    private Activity activity;
    private ReactApplicationContext reactContext;
    private final List<Object[]> answers = new CopyOnWriteArrayList<>();

    private Map<String, NativeModule> modules() {
        IotProgramTestSupport.started();
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(app);
        reactContext.onHostResume(activity);
        Map<String, NativeModule> byName = new HashMap<>();
        for (NativeModule module : new SaasRnPackage().createNativeModules(reactContext)) {
            byName.put(module.getName(), module);
        }
        return byName;
    }

    private Object answer(int index) {
        Jobs.waitFor(() -> answers.size() > index);
        return answers.get(index)[0];
    }

    @Test
    public void jsCallsReachTheAppAndAreAnswered() {
        Map<String, NativeModule> modules = modules();
        DeviceNetRepository.getDeviceList("R00000004").blockingFirst();

        ((EZRNDeviceDataMoudle) modules.get("EZRNDeviceDataMoudle")).getDeviceInfoBySerial("R00000004", answers::add);
        assertTrue(((String) answer(0)).contains("\"deviceSerial\":\"R00000004\""));

        ((EZSaaSMoudle) modules.get("EZSaaSMoudle")).queryMaintainListWithDeviceSerial("R00000004", answers::add);
        // the robot's parts as its state holds them: the total life used 600 of 3000 hours, the urgent one 190 of 200
        com.facebook.react.bridge.ReadableArray parts = ((WritableMap) answer(1)).getArray("data");
        assertTrue(parts.getString(0), parts.getString(0).contains("\"remainingLife\":2400.0") && parts.getString(0).contains("\"hasWarned\":0.0"));
        assertTrue(parts.getString(1), parts.getString(1).contains("\"remainingLife\":10.0") && parts.getString(1).contains("\"hasWarned\":1.0"));

        ((EZRNCommonMoudle) modules.get("EZRNCommonMoudle")).getClientVersion(answers::add);
        assertNotNull(((WritableMap) answer(2)).getString("versionName"));

        WritableMap toast = Arguments.createMap();
        toast.putString("text", "已保存");
        ((EZRNUtilMoudle) modules.get("EZRNUtilMoudle")).showCommonToast(toast);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        ((EZRNDeviceUIMoudle) modules.get("EZRNDeviceUIMoudle")).openDeviceSetting("X00000000", "", "X00000000");
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());

        WritableMap repair = Arguments.createMap();
        repair.putString("deviceSerial", "R00000004");
        repair.putString("deviceName", "robot");
        ((EZSaaSMoudle) modules.get("EZSaaSMoudle")).repaireDevice(repair);
        Intent web = Screens.next(2000);
        assertTrue(web.getStringExtra("URL").endsWith("/saasBs1H5/deviceRepair?deviceSerial=R00000004&deviceName=robot"));

        ((EZRNBusinessMoudle) modules.get("EZRNBusinessMoudle")).openRS2PlaybackPlayer("R00000004", 1);
        Intent playback = Screens.next(2000);
        assertEquals("R00000004", playback.getStringExtra("DEVICE_SERIAL"));
        assertTrue(playback.getBooleanExtra("IS_RS2_BS1", false));

        ((EZRNDeviceReNetModel) modules.get("EZRNDeviceReNetModel")).getDeviceReNet("R00000004", "SweepingRobot", answers::add);
        Intent reNet = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("R00000004", reNet.getStringExtra("DEVICE_SERIAL"));
        ((EZRNDeviceReNetModel) modules.get("EZRNDeviceReNetModel")).configNetCallback("office");
        assertEquals("{\"ssid\":\"office\"}", answer(3));

        // the mini-program host's Bluetooth module
        WritableMap ble = Arguments.createMap();
        ble.putString("deviceSerial", "L00000001");
        new YsmpBleModule(reactContext).disconnect(ble, answers::add);
        assertEquals(0, ((WritableMap) answer(4)).getInt("code"));
    }

    @Test
    public void aConfigTokenRequestThatFailsIsStillAnswered() {
        Map<String, NativeModule> modules = modules();
        StubServer.route("GET", "/api/v3/userdevices/token", r -> {
            throw new StubServer.HttpError(500, StubServer.fail("500", "服务繁忙"));
        });
        ((EZSaaSMoudle) modules.get("EZSaaSMoudle")).getNewApConfigToken(answers::add);
        assertEquals("{}", answer(0));
    }

    @Test
    public void theBluetoothTimeSetAnswersWhenTheLockIsNotConnected() {
        modules();
        WritableMap ble = Arguments.createMap();
        ble.putString("deviceSerial", "L00000001");
        new YsmpBleModule(reactContext).setTime(ble, answers::add);
        assertEquals(-1, ((WritableMap) answer(0)).getInt("code"));
    }

    @Test
    public void anUnknownDeviceIsAnsweredAndAWristbandOpensItsSettings() {
        Map<String, NativeModule> modules = modules();
        ((EZRNDeviceDataMoudle) modules.get("EZRNDeviceDataMoudle")).getDeviceInfoBySerial("X00000000", answers::add);
        assertEquals("", answer(0));

        State.device("C00000001").category = "Wristband";
        DeviceNetRepository.getDeviceList("C00000001").blockingFirst();
        ((EZRNDeviceUIMoudle) modules.get("EZRNDeviceUIMoudle")).openDeviceSetting("C00000001", "", "1");
        Intent setting = Screens.next(2000);
        assertEquals("DeviceSportsWristband", setting.getStringExtra("biz"));
        assertEquals("C00000001", setting.getStringExtra("subSerial"));
    }

    @Test
    public void theOldRobotModulesAnswerThatSaasHasNoSuchFeature() {
        Map<String, NativeModule> modules = modules();
        EZRNSweepingRobotModule v2 = (EZRNSweepingRobotModule) modules.get("YSSweepingRobotV2MapManager");
        v2.touchRegionForbiddenAction();
        assertEquals("saas暂不支持", ShadowToast.getTextOfLatestToast());
        v2.onSelectedRegionCallBack(args -> answers.add(new Object[]{args.length}));
        assertEquals(0, answer(0));

        EZRNSweepRobotV3Module v3 = (EZRNSweepRobotV3Module) modules.get("YSSweepingRobotV3MapManager");
        v3.canSmallWindowPlay(new Promise() {
            @Override
            public void resolve(Object value) {
                answers.add(new Object[]{value});
            }

            @Override
            public void reject(String code, String message) {
            }
        });
        assertEquals(Boolean.TRUE, answer(1));
        assertEquals("{\"roomName\":\"1.2.0\"}", v3.nativeFuncVersion());
    }
}
