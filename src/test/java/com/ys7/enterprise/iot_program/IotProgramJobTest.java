package com.ys7.enterprise.iot_program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.iot_program.IoTDeviceModel;
import com.ys7.enterprise.core.router.iot_program.ISweepRobotPlaybackService;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity;
import com.ys7.enterprise.iot_program.ezrn.SaasRnPackage;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.process.YsRemoteRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Opening a device's page through /iot_program/rn (device resources from the server, then the robot's RN page
 * or the product's mini program); the device data shared with the RN process through YsCoreProvider;
 * the robot services on /sweepingRobot; the RN pages opened through EzvizRNManager.
 */
@RunWith(RobolectricTestRunner.class)
public class IotProgramJobTest {

    private static IoTProgramNavigator.IoTProgramModuleService service() {
        return (IoTProgramNavigator.IoTProgramModuleService) ARouter.getInstance().build(IoTProgramNavigator.SERVICE).navigation();
    }

    @Test
    public void devicePagesOpenFromTheirResources() {
        IotProgramTestSupport.started();
        Robolectric.buildActivity(Activity.class).setup();

        IoTDeviceModel robot = new IoTDeviceModel();
        robot.deviceSerial = "R00000004";
        service().navigateToDetail(robot);
        Intent page = Screens.next(5000);
        assertNotNull(page);
        assertEquals(EZReactBizActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("SaaSDeviceSweepingRobotBS", page.getStringExtra("biz"));
        assertEquals("R00000004", page.getStringExtra("deviceSerial"));
        Activity rnPage = Screens.start(page);
        assertEquals("R00000004", rnPage.getIntent().getStringExtra("deviceSerial"));
        assertEquals(HttpCache.getInstance().getEzAccessToken(), rnPage.getIntent().getStringExtra("accessToken"));

        // the robot is now known as an RS2 robot; the house-looking page opens for it
        SweepingRobotNavigator.SweepingRobotService robots = (SweepingRobotNavigator.SweepingRobotService)
                ARouter.getInstance().build(SweepingRobotNavigator._SweepingRobotService).navigation();
        assertTrue(robots.isSweepRobotRs2("R00000004"));
        robots.navigateToHouseLookingPage("R00000004");
        Intent house = Screens.next(2000);
        assertEquals("HouseLooking", house.getStringExtra("entry"));
        assertEquals("R00000004", house.getStringExtra("deviceSerial"));
        ISweepRobotPlaybackService playback = ARouter.getInstance().navigation(ISweepRobotPlaybackService.class);
        assertTrue(playback.isSweepRobotRs2("R00000004"));
        assertFalse(playback.isSweepRobotRs2("X00000000"));

        service().navigateToDetailBySerial("M00000005");
        Intent mini = Screens.next(5000);
        assertNotNull(mini);
        assertEquals(YsmpReactActivity.class.getName(), mini.getComponent().getClassName());
        assertEquals("DeviceHAC100", mini.getStringExtra("biz"));
        assertEquals("detail", mini.getStringExtra("entry"));
        assertEquals("M00000005", mini.getStringExtra("deviceSerial"));
        assertEquals("MiniProgram", mini.getStringExtra("resourceIdentifier"));
        // the mini-program page's React host has the SDK's Bluetooth module beside the app's
        Screens.start(mini);
        assertTrue(com.videogo.ezhybridnativesdk.EZReactContextManager.getReactNativeHost().getReactInstanceManager()
                .getNativeModules().stream().anyMatch(m -> "BLE".equals(m.getName())));

        // the RN side reads the cached device through the provider
        DeviceModel shared = YsRemoteRepository.getInstance().getDeviceInfo("M00000005");
        assertEquals("智能面板", shared.name);
        assertEquals("CS-HAC100", shared.model);
        assertNull(YsRemoteRepository.getInstance().getDeviceInfo("X00000000"));
    }

    @Test
    public void rnPagesOpenThroughTheRnManagerOfTheRnHost() {
        IotProgramTestSupport.started();
        new SaasRnPackage().createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        WritableMap params = Arguments.createMap();
        params.putString("deviceSerial", "M00000005");
        service().navigateToRn("DeviceHAC100", "index", params);
        Intent page = Screens.next(2000);
        assertEquals(EZReactBizActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("DeviceHAC100", page.getStringExtra("biz"));
        assertEquals("index", page.getStringExtra("entry"));
        assertEquals("M00000005", page.getBundleExtra("param").getString("deviceSerial"));
    }

    @Test
    public void anUnknownDeviceShowsTheRetryToast() {
        IotProgramTestSupport.started();
        Robolectric.buildActivity(Activity.class).setup();
        service().navigateToDetailBySerial("X00000000");
        assertTrue(Jobs.waitFor(() -> "数据异常，请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Screens.next(300));
    }

    @Test
    public void theOtherProcessReadsHostAndTokenFromSaasDataProvider() {
        IotProgramTestSupport.started();
        Uri uri = Uri.parse("content://" + RuntimeEnvironment.getApplication().getPackageName() + ".iot_program.authorities");
        Bundle host = RuntimeEnvironment.getApplication().getContentResolver().call(uri, "getHost", null, null);
        assertEquals(HttpCache.getInstance().getHost(), host.getString("host"));
        Bundle token = RuntimeEnvironment.getApplication().getContentResolver().call(uri, "getToken", null, null);
        assertEquals(HttpCache.getInstance().getToken(), token.getString("token"));
        RuntimeEnvironment.getApplication().getContentResolver().call(uri, "setDeviceListResp", "{\"deviceInfos\":[]}", null);
        assertEquals("{\"deviceInfos\":[]}", RuntimeEnvironment.getApplication().getContentResolver()
                .call(uri, "getDeviceListResp", null, null).getString("DeviceListResp"));
    }
}
