/*
 * Registers the native modules and view managers this app exposes to React Native. Each native
 * module comes from its class's getInstance for the given context. View managers are loaded by
 * class name through reflection, each inside its own try block. If one of those classes is absent
 * from the build or fails to construct, it is logged and skipped, and the others are still
 * returned.
 */
package com.ys7.enterprise.iot_program.ezrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNBusinessMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNCommonMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNDeviceDataMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNDeviceReNetModel;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNDeviceUIMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNUtilMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZSaaSMoudle;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNSweepRobotV3Module;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZRNSweepingRobotModule;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaasRnPackage implements ReactPackage {

    /**
     * These are fully qualified names resolved at runtime, so renaming or moving those classes
     * breaks the lookup with no compile error, only a skipped view manager.
     */
    private final static String YS_SWEEPING_ROBOT_V2_MAP_MANAGER = "com.videogo.sweepingrobot.rn.YSSweepingRobotV2MapManager";
    private final static String YS_SWEEPING_ROBOT_V3_MAP_MANAGER = "com.videogo.sweepingrobot.rn.YSSweepingRobotV3MapManager";
    private final static String RS2_REACT_LIVE_PLAY_MANAGER = "com.ys7.enterprise.iot_program.ezrn.play.Rs2ReactLivePlayManager";

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The capacity of 0 is only the starting size, and the list grows as the modules are
        // added.
        List<NativeModule> nativeModules = new ArrayList<NativeModule>(0);

        // The order of additions is the order in which the modules are handed to React Native;
        // EZRNBusinessMoudle's constructor also calls EZRNCommonMoudle.getInstance for this same
        // context.
        nativeModules.add(EzvizRNManager.getInstance(reactContext));
        nativeModules.add(EZRNCommonMoudle.getInstance(reactContext));
        nativeModules.add(EZRNSweepingRobotModule.getInstance(reactContext));
        nativeModules.add(EZRNSweepRobotV3Module.getInstance(reactContext));
        nativeModules.add(EZRNDeviceDataMoudle.getInstance(reactContext));
        nativeModules.add(EZRNDeviceUIMoudle.getInstance(reactContext));
        nativeModules.add(EZRNBusinessMoudle.getInstance(reactContext));
        nativeModules.add(EZRNDeviceReNetModel.getInstance(reactContext));
        nativeModules.add(EZSaaSMoudle.getInstance(reactContext));
        nativeModules.add(EZRNUtilMoudle.getInstance(reactContext));
        return nativeModules;
    }

	@NotNull
	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list is a valid result: if every reflective load fails, no view managers are
        // registered and the method still returns normally.
        List<ViewManager> viewManagers = new ArrayList<>();

        // 以下组件均通过反射创建，各自捕获异常
        // 扫地机 V2 地图
        try {
            Class<?> ysSweepingRobotV2MapManager = Class.forName(YS_SWEEPING_ROBOT_V2_MAP_MANAGER);
            // Both map managers must declare a constructor taking ReactApplicationContext; without
            // one, getDeclaredConstructor throws and that manager is skipped.
            final Constructor<?> viewManagerConstructor = ysSweepingRobotV2MapManager.getDeclaredConstructor(ReactApplicationContext.class);
            ViewManager createViewManager = (ViewManager) viewManagerConstructor.newInstance(reactContext);
            viewManagers.add(createViewManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 扫地机 V3 地图
        try {
            Class<?> ysSweepingRobotV3MapManager = Class.forName(YS_SWEEPING_ROBOT_V3_MAP_MANAGER);
            final Constructor<?> viewManagerConstructor = ysSweepingRobotV3MapManager.getDeclaredConstructor(ReactApplicationContext.class);
            ViewManager createViewManager = (ViewManager) viewManagerConstructor.newInstance(reactContext);
            viewManagers.add(createViewManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RS2 播放
        try {
            Class<?> rs2ReactLivePlayManagerClass = Class.forName(RS2_REACT_LIVE_PLAY_MANAGER);
            // Unlike the two map managers, the RS2 manager is built through its no-argument
            // constructor via Class.newInstance, so it receives no context.
            final ViewManager rs2ReactLivePlayManager = (ViewManager) rs2ReactLivePlayManagerClass.newInstance();

            if (rs2ReactLivePlayManager != null) {
                viewManagers.add(rs2ReactLivePlayManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewManagers;
    }
}
