/*
 * Turns H5 navigation requests into app navigation, opening a React Native page, a routed activity
 * or a repair deep link, and completes the handlers with no value. No state is kept between calls,
 * so the methods can be called in any order. openRNPage parses msg as a JSON string with Gson. The
 * other methods that read fields act on msg only when the bridge passes it as a JSONObject;
 * otherwise they fall back to empty strings, or in openCleanLogDetail skip navigation.
 */
package com.ys7.enterprise.hybird.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.hybird.bean.OpenRnBean;
import com.ys7.enterprise.hybird.dsbridge.CompletionHandler;
import com.ys7.enterprise.tools.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RN 页面与 H5 之间的 Bridge
 */
public class RNH5Bridge {
    private static final String TAG = "RNH5Bridge";

    public RNH5Bridge() {
    }


    /**
     * h5打开rn页面
     */
    @JavascriptInterface
    public void openRNPage(Object msg, CompletionHandler<String> handler) {
        if (msg != null) {
            // Gson fills OpenRnBean from msg.toString(); unknown fields are ignored and missing
            // ones stay null.
            OpenRnBean openRnBean = new Gson().fromJson(msg.toString(), OpenRnBean.class);
            if (openRnBean != null) {
                // Only pageType "device" with an info object navigates; e.g.
                // {"pageType":"device","info":{"deviceSerial":"A1"}} opens the detail for A1.
                // Other page types are simply completed.
                if ("device".equals(openRnBean.pageType) && openRnBean.info != null) {
                    ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class,
                            "/iot_program/rn")
                            .navigateToDetailBySerial(openRnBean.info.deviceSerial,0);
                }
            }
        }

        handler.complete();
    }

    /**
     * 打开设备清洁日志页面
     */
    @JavascriptInterface
    public void openCleanLogDetail(Object msg, CompletionHandler<String> handler) {
        try {
            if (msg instanceof JSONObject) {
                String serialNumber = "";
                String deviceName = "";
                String fromPage = "";
                String taskId = "";
                String id = "";
                // Each key is optional and stays "" when absent; e.g. {"deviceSerial":"A1"} sends
                // A1 along with four empty strings.
                if (((JSONObject) msg).has("deviceSerial")) {
                    serialNumber = ((JSONObject) msg).getString("deviceSerial");
                }
                if (((JSONObject) msg).has("deviceName")) {
                    deviceName = ((JSONObject) msg).getString("deviceName");
                }
                if (((JSONObject) msg).has("fromPage")) {
                    fromPage = ((JSONObject) msg).getString("fromPage");
                }
                if (((JSONObject) msg).has("taskId")) {
                    taskId = ((JSONObject) msg).getString("taskId");
                }
                if (((JSONObject) msg).has("id")) {
                    id = ((JSONObject) msg).getString("id");
                }
                WritableNativeMap writableNativeMap = new WritableNativeMap();
                writableNativeMap.putString("deviceSerial", serialNumber);
                writableNativeMap.putString("deviceName", deviceName);
                writableNativeMap.putString("fromPage", fromPage);
                writableNativeMap.putString("taskId", taskId);
                writableNativeMap.putString("id", id);

                // Opens the CurCleanLogDetail screen of the SaaSDeviceSweepingRobotBS RN module,
                // passing the map built above.
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class,
                        "/iot_program/rn")
                        .navigateToRn("SaaSDeviceSweepingRobotBS",
                                "CurCleanLogDetail", writableNativeMap);
            }
        } catch (Exception e) {
            // Any exception is only logged, and the handler below still completes.
            LogUtils.e(TAG, "openCleanLogDetail", e);
        }
        handler.complete();
    }

    /**
     * h5打开设备消息页面
     */
    @JavascriptInterface
    public void openDeviceMessagePage(Object msg, CompletionHandler<String> handler) {
        // Ignores msg and opens the message entry route.
        ARouter.getInstance().build("/workbench/MessageEntryActivity").navigation();
        handler.complete();
    }

    /**
     * h5打开消息列表页面
     */
    @JavascriptInterface
    public void openMessagePage(Object msg, CompletionHandler<String> handler) {
        String messageType = "";
        if (msg instanceof JSONObject) {
            try {
                // A missing messageType throws and leaves it empty; the list still opens, with
                // isBs1 always true.
                messageType = ((JSONObject) msg).getString("messageType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ARouter.getInstance().build("/message/YsMessageBs1ListActivity")
                .withString("messageType",messageType)
                .withBoolean("isBs1",true)
                .navigation();
        handler.complete();
    }

    /**
     * h5打开设备报修页面
     */
    @JavascriptInterface
    public void openDeviceRepairPage(Object msg, CompletionHandler<String> handler) {
        String deviceSerial = "";
        String deviceName = "";
        if (msg instanceof JSONObject) {
            try {
                // Both keys are read in one try: if deviceSerial is present but deviceName is
                // missing, the serial is kept and the name stays empty; if deviceSerial is
                // missing, both stay empty.
                deviceSerial = ((JSONObject) msg).getString("deviceSerial");
                deviceName = ((JSONObject) msg).getString("deviceName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An implicit ACTION_VIEW on the repair deep-link URI, so whichever activity declares that
        // scheme handles it; it is started from the current activity returned by LifecycleList.
        Intent repair = new Intent(Intent.ACTION_VIEW);
        repair.setData(Uri.parse("ezvizsaas://app/repair"));
        repair.putExtra("deviceSerial", deviceSerial);
        repair.putExtra("deviceName", deviceName);
        LifecycleList.getCurrentActivity().startActivity(repair);
        handler.complete();
    }
}
