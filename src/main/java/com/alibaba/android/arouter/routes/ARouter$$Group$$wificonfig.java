/*
 * Adds the thirteen activity routes of the wificonfig group to the caller's map. The target
 * classes come from two packages, linking.ui and wificonfig.ui.iracc, so group membership is set
 * by the path and group strings, not by where the classes live. Nine routes declare DEVICE_CONFIG
 * with code 10. DeviceSearchActivity instead takes three names with code 8, and three routes pass
 * null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.linking.ui.AutoLinePrepareActivity;
import com.ys7.enterprise.linking.ui.AutoWifiConnectingActivity;
import com.ys7.enterprise.linking.ui.AutoWifiNetConfigActivity;
import com.ys7.enterprise.linking.ui.AutoWifiPrepareStepOneActivity;
import com.ys7.enterprise.linking.ui.AutoWifiWaveConnectingActivity;
import com.ys7.enterprise.linking.ui.AutoWifiWavePrepareActivity;
import com.ys7.enterprise.linking.ui.ChooseModeActivity;
import com.ys7.enterprise.linking.ui.DeviceSearchActivity;
import com.ys7.enterprise.linking.ui.ResetIntroduceActivity;
import com.ys7.enterprise.linking.ui.ResetStepTwoActivity;
import com.ys7.enterprise.linking.ui.WifiHelpActivity;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCConnectActivity;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCInitActivity;

import java.util.Map;

/**
 * Has no fields. loadInto only adds to the map it is given, and put replaces any entry already
 * stored under the same key.
 */
public class ARouter$$Group$$wificonfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wificonfig/AutoLinePrepareActivity", RouteMeta.build(RouteType.ACTIVITY, AutoLinePrepareActivity.class, "/wificonfig/autolineprepareactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    // MODE_AP, code 0, appears only on this route and on AutoWifiNetConfigActivity, alongside
    // DEVICE_CONFIG.
    atlas.put("/wificonfig/AutoWifiConnectingActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiConnectingActivity.class, "/wificonfig/autowificonnectingactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("MODE_AP", 0); put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/AutoWifiNetConfigActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiNetConfigActivity.class, "/wificonfig/autowifinetconfigactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("MODE_AP", 0); put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    // The space before .class is legal Java and does not change the class literal.
    atlas.put("/wificonfig/AutoWifiPrepareStepOneActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiPrepareStepOneActivity .class, "/wificonfig/autowifipreparesteponeactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/AutoWifiWaveConnectingActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiWaveConnectingActivity.class, "/wificonfig/autowifiwaveconnectingactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/AutoWifiWavePrepareActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiWavePrepareActivity.class, "/wificonfig/autowifiwaveprepareactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/ChooseModeActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseModeActivity.class, "/wificonfig/choosemodeactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    // This is the only route in the group that declares names without DEVICE_CONFIG. Its three
    // names all carry code 8.
    atlas.put("/wificonfig/DeviceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchActivity.class, "/wificonfig/devicesearchactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // IRACCConnectActivity and IRACCInitActivity come from the wificonfig.ui.iracc package, yet
    // they share this group with the linking.ui screens because the fourth argument sets the
    // group.
    atlas.put("/wificonfig/IRACCConnectActivity", RouteMeta.build(RouteType.ACTIVITY, IRACCConnectActivity.class, "/wificonfig/iraccconnectactivity", "wificonfig", null, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/IRACCInitActivity", RouteMeta.build(RouteType.ACTIVITY, IRACCInitActivity.class, "/wificonfig/iraccinitactivity", "wificonfig", null, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/ResetIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, ResetIntroduceActivity.class, "/wificonfig/resetintroduceactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    atlas.put("/wificonfig/ResetStepTwoActivity", RouteMeta.build(RouteType.ACTIVITY, ResetStepTwoActivity.class, "/wificonfig/resetsteptwoactivity", "wificonfig", new java.util.HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10);}}, -1, Integer.MIN_VALUE));
    // Like the two IRACC entries, this route records no parameter names.
    atlas.put("/wificonfig/WifiHelpActivity", RouteMeta.build(RouteType.ACTIVITY, WifiHelpActivity.class, "/wificonfig/wifihelpactivity", "wificonfig", null, -1, Integer.MIN_VALUE));
  }
}
