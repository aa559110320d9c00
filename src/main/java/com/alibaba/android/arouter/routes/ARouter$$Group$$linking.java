/*
 * Registers the routes of the "linking" group into a route table owned by the caller. loadInto
 * puts one RouteMeta per activity into that table, keyed by its path. Each RouteMeta pairs the
 * destination class with a lowercased copy of the path and the group name. It also carries an
 * optional map from extra names to type codes, a priority of -1, and an extra value equal to
 * Integer.MIN_VALUE. The class keeps no state of its own, so the caller decides when this group is
 * loaded and where its entries live.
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
import com.ys7.enterprise.linking.ui.BsAutoWifiConnectingActivity;
import com.ys7.enterprise.linking.ui.BsAutoWifiNetConfigActivity;
import com.ys7.enterprise.linking.ui.BsDeviceSearchActivity;
import com.ys7.enterprise.linking.ui.ChangeDeviceNameActivity;
import com.ys7.enterprise.linking.ui.ChooseModeActivity;
import com.ys7.enterprise.linking.ui.DeviceAddSucceedActivity;
import com.ys7.enterprise.linking.ui.DeviceCategoryActivity;
import com.ys7.enterprise.linking.ui.DeviceListActivity;
import com.ys7.enterprise.linking.ui.DeviceListSearchActivity;
import com.ys7.enterprise.linking.ui.DeviceSearchActivity;
import com.ys7.enterprise.linking.ui.LineOnlineCheckActivity;
import com.ys7.enterprise.linking.ui.OnlineCheckActivity;
import com.ys7.enterprise.linking.ui.OrganizationActivity;
import com.ys7.enterprise.linking.ui.OrganizeGroupActivity;
import com.ys7.enterprise.linking.ui.ResetIntroduceActivity;
import com.ys7.enterprise.linking.ui.ResetStepTwoActivity;
import com.ys7.enterprise.linking.ui.SweeperSetNetworkActivity;
import com.ys7.enterprise.linking.ui.WifiHelpActivity;
import com.ys7.enterprise.linking.ui.WifiOfflineActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so that the router can fill its table with the "linking" routes when it
 * needs them. The class has no fields and a single method.
 */
public class ARouter$$Group$$linking implements IRouteGroup {
  /**
   * Load route meta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under the same key, so if another group registered this
    // exact path, whichever load runs last wins. Within this method every key is distinct. The key
    // keeps its mixed case while the path stored inside RouteMeta is lowercased, so a lookup in
    // this table must use the exact key string.
    atlas.put("/linking/AutoLinePrepareActivity", RouteMeta.build(RouteType.ACTIVITY, AutoLinePrepareActivity.class, "/linking/autolineprepareactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    // Each params map is an anonymous HashMap subclass filled by its instance initializer, and a
    // new one is built on every call. This route declares three extras. MODE_AP and DEVICE_IS_NET
    // share code 0, so the router handles them as the same kind of value, while DEVICE_CONFIG has
    // code 10.
    atlas.put("/linking/AutoWifiConnectingActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiConnectingActivity.class, "/linking/autowificonnectingactivity", "linking", new HashMap<String, Integer>() {{put("MODE_AP", 0); put("DEVICE_CONFIG", 10); put("DEVICE_IS_NET", 0); }}, -1, -2147483648));
    // This route declares five extras. DEVICE_JSON and DEVICE_SERIAL both carry code 8, and
    // DEVICE_SERIAL has code 8 on every route below that declares it too.
    atlas.put("/linking/AutoWifiNetConfigActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiNetConfigActivity.class, "/linking/autowifinetconfigactivity", "linking", new HashMap<String, Integer>() {{put("MODE_AP", 0); put("DEVICE_CONFIG", 10); put("DEVICE_JSON", 8); put("DEVICE_SERIAL", 8); put("DEVICE_IS_NET", 0); }}, -1, -2147483648));
    atlas.put("/linking/AutoWifiPrepareStepOneActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiPrepareStepOneActivity.class, "/linking/autowifipreparesteponeactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/AutoWifiWaveConnectingActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiWaveConnectingActivity.class, "/linking/autowifiwaveconnectingactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/AutoWifiWavePrepareActivity", RouteMeta.build(RouteType.ACTIVITY, AutoWifiWavePrepareActivity.class, "/linking/autowifiwaveprepareactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/BsAutoWifiConnectingActivity", RouteMeta.build(RouteType.ACTIVITY, BsAutoWifiConnectingActivity.class, "/linking/bsautowificonnectingactivity", "linking", new HashMap<String, Integer>() {{put("MODE_AP", 0); put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/BsAutoWifiNetConfigActivity", RouteMeta.build(RouteType.ACTIVITY, BsAutoWifiNetConfigActivity.class, "/linking/bsautowifinetconfigactivity", "linking", new HashMap<String, Integer>() {{put("MODE_AP", 0); put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    // BsDeviceSearchActivity and DeviceSearchActivity further down declare the same seven extras
    // with the same codes, so one set of extras fits either route.
    atlas.put("/linking/BsDeviceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, BsDeviceSearchActivity.class, "/linking/bsdevicesearchactivity", "linking", new HashMap<String, Integer>() {{put("APP_ID", 8); put("IS_RESCAN_HIK_DEVICE", 0); put("DEVICE_TYPE", 8); put("FROM_INPUT", 0); put("IS_DETECTOR", 0); put("DEVICE_VERIFY_CODE", 8); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    atlas.put("/linking/ChangeDeviceNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeDeviceNameActivity.class, "/linking/changedevicenameactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("IS_NVR", 0); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    atlas.put("/linking/ChooseModeActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseModeActivity.class, "/linking/choosemodeactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/DeviceAddSucceedActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceAddSucceedActivity.class, "/linking/deviceaddsucceedactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    atlas.put("/linking/DeviceCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceCategoryActivity.class, "/linking/devicecategoryactivity", "linking", new HashMap<String, Integer>() {{put("IS_DETECTOR", 0); put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    // A null params map means the route declares no typed extras at all. DeviceListSearchActivity,
    // OnlineCheckActivity, SweeperSetNetworkActivity and WifiHelpActivity are registered the same
    // way.
    atlas.put("/linking/DeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/linking/devicelistactivity", "linking", null, -1, -2147483648));
    atlas.put("/linking/DeviceListSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceListSearchActivity.class, "/linking/devicelistsearchactivity", "linking", null, -1, -2147483648));
    atlas.put("/linking/DeviceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchActivity.class, "/linking/devicesearchactivity", "linking", new HashMap<String, Integer>() {{put("APP_ID", 8); put("IS_RESCAN_HIK_DEVICE", 0); put("DEVICE_TYPE", 8); put("FROM_INPUT", 0); put("IS_DETECTOR", 0); put("DEVICE_VERIFY_CODE", 8); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    atlas.put("/linking/LineOnlineCheckActivity", RouteMeta.build(RouteType.ACTIVITY, LineOnlineCheckActivity.class, "/linking/lineonlinecheckactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/OnlineCheckActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineCheckActivity.class, "/linking/onlinecheckactivity", "linking", null, -1, -2147483648));
    // EXTRA_FLAG_ORGID is the only extra with code 4 in this group, and it appears on both
    // organization routes.
    atlas.put("/linking/OrganizationActivity", RouteMeta.build(RouteType.ACTIVITY, OrganizationActivity.class, "/linking/organizationactivity", "linking", new HashMap<String, Integer>() {{put("EXTRA_FLAG_ORGID", 4); }}, -1, -2147483648));
    atlas.put("/linking/OrganizeGroupActivity", RouteMeta.build(RouteType.ACTIVITY, OrganizeGroupActivity.class, "/linking/organizegroupactivity", "linking", new HashMap<String, Integer>() {{put("EXTRA_FLAG_ORGID", 4); }}, -1, -2147483648));
    atlas.put("/linking/ResetIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, ResetIntroduceActivity.class, "/linking/resetintroduceactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/ResetStepTwoActivity", RouteMeta.build(RouteType.ACTIVITY, ResetStepTwoActivity.class, "/linking/resetsteptwoactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
    atlas.put("/linking/SweeperSetNetworkActivity", RouteMeta.build(RouteType.ACTIVITY, SweeperSetNetworkActivity.class, "/linking/sweepersetnetworkactivity", "linking", null, -1, -2147483648));
    atlas.put("/linking/WifiHelpActivity", RouteMeta.build(RouteType.ACTIVITY, WifiHelpActivity.class, "/linking/wifihelpactivity", "linking", null, -1, -2147483648));
    // DEVICE_CONFIG with code 10 is the sole extra here. It appears on 14 of the 25 routes in this
    // group, more than any other extra.
    atlas.put("/linking/WifiOfflineActivity", RouteMeta.build(RouteType.ACTIVITY, WifiOfflineActivity.class, "/linking/wifiofflineactivity", "linking", new HashMap<String, Integer>() {{put("DEVICE_CONFIG", 10); }}, -1, -2147483648));
  }
}
