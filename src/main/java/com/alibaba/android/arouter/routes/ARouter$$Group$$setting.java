/*
 * Fills a caller-supplied map with the routes of the "setting" group. Each put ties a path key to
 * a RouteMeta holding an activity class, a lowercase copy of the path, the group name and an
 * optional map from parameter names to integer codes. loadInto only writes into the map it is
 * given and the class has no fields, so a second call simply rewrites the same twenty-one entries.
 * A caller must use the exact key string written here to reach a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.setting.SelectDeviceRemindActivity;
import com.ys7.enterprise.setting.ui.CameraChooseActivity;
import com.ys7.enterprise.setting.ui.CameraDelListActivity;
import com.ys7.enterprise.setting.ui.CameraListActivity;
import com.ys7.enterprise.setting.ui.CameraSettingActivity;
import com.ys7.enterprise.setting.ui.ChannelDetailActivity;
import com.ys7.enterprise.setting.ui.CustomPromptSoundActivity;
import com.ys7.enterprise.setting.ui.DeviceDefencePlanSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceDefenceScheduleSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceDefenceSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceRemindSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceSdListActivity;
import com.ys7.enterprise.setting.ui.DeviceSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceSoundPlanAddActivity;
import com.ys7.enterprise.setting.ui.DeviceSoundPlanSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceStorageSettingActivity;
import com.ys7.enterprise.setting.ui.DeviceUpgradeActivity;
import com.ys7.enterprise.setting.ui.ModifyChannelNameActivity;
import com.ys7.enterprise.setting.ui.NightVisionSettingActivity;
import com.ys7.enterprise.setting.ui.NvrSettingActivity;
import com.ys7.enterprise.setting.ui.OpenCloudActivity;

import java.util.Map;

/**
 * Has no state of its own; everything happens inside loadInto.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed case of the class name while the third argument is all lowercase, so
    // the two strings differ on every route. Each parameter map uses double-brace initialisation,
    // which builds a new anonymous HashMap subclass on every call; that subclass holds a reference
    // to this group object.
    atlas.put("/setting/CameraDelListActivity", RouteMeta.build(RouteType.ACTIVITY, CameraDelListActivity.class, "/setting/cameradellistactivity", "setting", new java.util.HashMap<String, Integer>(){{put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/CameraListActivity", RouteMeta.build(RouteType.ACTIVITY, CameraListActivity.class, "/setting/cameralistactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_SERIAL", 8);}}, -1, Integer.MIN_VALUE));
    // Four names, each with its own integer code. Routes that declare no names, such as
    // ChannelDetailActivity next, pass null instead of an empty map.
    atlas.put("/setting/CameraSettingActivity", RouteMeta.build(RouteType.ACTIVITY, CameraSettingActivity.class, "/setting/camerasettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("CAMERA_BEAN", 10); put("CAMERA_NO", 3); put("IS_TRUST", 0); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // null here means no parameter names are recorded for this route.
    atlas.put("/setting/ChannelDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChannelDetailActivity.class, "/setting/channeldetailactivity", "setting", null, -1, Integer.MIN_VALUE));
    // The key says ChooseCameraActivity but the class is CameraChooseActivity, so lookups must use
    // the key's spelling. DEVICE_ADD and CAMERA_CHOOSE_MODE_ADD both carry code 0.
    atlas.put("/setting/ChooseCameraActivity", RouteMeta.build(RouteType.ACTIVITY, CameraChooseActivity.class, "/setting/choosecameraactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_ADD", 0); put("CAMERA_CHOOSE_MODE_ADD", 0); put("DEVICE_SERIAL", 8);}}, -1, Integer.MIN_VALUE));
    // The name vioceInfo must be matched exactly as spelled, since HashMap lookups compare strings
    // exactly. SelectDeviceRemindActivity reuses it with the same code 9.
    atlas.put("/setting/CustomPromptSoundActivity", RouteMeta.build(RouteType.ACTIVITY, CustomPromptSoundActivity.class, "/setting/custompromptsoundactivity", "setting", new java.util.HashMap<String, Integer>() {{put("vioceInfo", 9); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/DeviceDefencePlanSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDefencePlanSettingActivity.class, "/setting/devicedefenceplansettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_DEFENCE_PLAN_BEAN", 10); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // DEVICE_DEFENCE_ALL_PLAN is the only name in this group with code 11.
    // DeviceSoundPlanAddActivity declares it again with the same code.
    atlas.put("/setting/DeviceDefenceScheduleSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDefenceScheduleSettingActivity.class, "/setting/devicedefenceschedulesettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_DEFENCE_ALL_PLAN", 11); put("DEVICE_DEFENCE_PLAN_BEAN_INDEX", 3); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/DeviceDefenceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDefenceSettingActivity.class, "/setting/devicedefencesettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_SUPPORT_EXT_SHORT", 8); put("CAMERA_NO", 3); put("DEVICE_DEFENCE", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // This is the largest map in the group, with nine names. Because it is a HashMap, the order of
    // the put calls has no effect.
    atlas.put("/setting/DeviceRemindSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceRemindSettingActivity.class, "/setting/deviceremindsettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("alarmSoundMode", 3); put("isgetSupportCustomPlan", 0); put("isSupportVolumnSet", 0); put("isSupportSupportAlarmVoice", 0); put("isSupportLightActivityRemind", 0); put("isSupportCustomVoice", 0); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); put("status", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/DeviceSdListActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSdListActivity.class, "/setting/devicesdlistactivity", "setting", new java.util.HashMap<String, Integer>() {{put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // Unlike most routes here, this one records neither DEVICE_SERIAL nor CAMERA_NO. It takes
    // CAMERA_ID with code 4, the only code-4 name in the group.
    atlas.put("/setting/DeviceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSettingActivity.class, "/setting/devicesettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("CAMERA_ID", 4); put("DEVICE_NAME", 8); put("IS_NVR", 0); put("IS_TRUST", 0); }}, -1, Integer.MIN_VALUE));
    // timingPlans and timingPlans1 are two separate names that share code 9.
    atlas.put("/setting/DeviceSoundPlanAddActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSoundPlanAddActivity.class, "/setting/devicesoundplanaddactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_DEFENCE_ALL_PLAN", 11); put("DEVICE_DEFENCE_PLAN_BEAN_INDEX", 3); put("timingPlans1", 9); put("timingPlans", 9); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/DeviceSoundPlanSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSoundPlanSettingActivity.class, "/setting/devicesoundplansettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/DeviceStorageSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceStorageSettingActivity.class, "/setting/devicestoragesettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_SUPPORT_EXT_SHORT", 8); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/DeviceUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceUpgradeActivity.class, "/setting/deviceupgradeactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/ModifyChannelNameActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyChannelNameActivity.class, "/setting/modifychannelnameactivity", "setting", new java.util.HashMap<String, Integer>() {{put("MODIFY_DEVICE", 0); put("DEVICE_NAME", 8); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/NightVisionSettingActivity", RouteMeta.build(RouteType.ACTIVITY, NightVisionSettingActivity.class, "/setting/nightvisionsettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // This route declares a single name, DEVICE_BEAN, with code 10.
    atlas.put("/setting/NvrSettingActivity", RouteMeta.build(RouteType.ACTIVITY, NvrSettingActivity.class, "/setting/nvrsettingactivity", "setting", new java.util.HashMap<String, Integer>() {{put("DEVICE_BEAN", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/OpenCloudActivity", RouteMeta.build(RouteType.ACTIVITY, OpenCloudActivity.class, "/setting/opencloudactivity", "setting", null, -1, Integer.MIN_VALUE));
    // This is the last entry. Every route in this group is RouteType.ACTIVITY and ends with the
    // same two arguments, -1 and Integer.MIN_VALUE.
    atlas.put("/setting/SelectDeviceRemindActivity", RouteMeta.build(RouteType.ACTIVITY, SelectDeviceRemindActivity.class, "/setting/selectdeviceremindactivity", "setting", new java.util.HashMap<String, Integer>() {{put("vioceInfo", 9); put("SOUND_INDEX", 3); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
  }
}
