/*
 * Registers five scanner activity routes in the qrcode group. Four of them share an identical
 * six-entry extras map covering device serial, type, verify code, capture type, origin and a
 * rescan flag, while CustomCaptureActivity takes none. Each call adds or replaces one key in the
 * map the router supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.qrcode.ui.BsCaptureActivity;
import com.ys7.enterprise.qrcode.ui.CaptureActivity;
import com.ys7.enterprise.qrcode.ui.CustomCaptureActivity;
import com.ys7.enterprise.qrcode.ui.NewBsCaptureActivity;
import com.ys7.enterprise.qrcode.ui.NewCaptureActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$qrcode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same six names and codes are repeated in the three other scanner routes below; changing
    // one extra's code here without the others gives those routes different typing for the same
    // name.
    atlas.put("/qrcode/BsCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, BsCaptureActivity.class, "/qrcode/bscaptureactivity", "qrcode", new HashMap<String, Integer>() {{put("IS_RESCAN_HIK_DEVICE", 0); put("EXTRA_FROM", 3); put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("CAPTURE_TYPE", 3); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    atlas.put("/qrcode/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/qrcode/captureactivity", "qrcode", new HashMap<String, Integer>() {{put("IS_RESCAN_HIK_DEVICE", 0); put("EXTRA_FROM", 3); put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("CAPTURE_TYPE", 3); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    // A null parameter map means the router has no type codes for this route, so none of its
    // extras are typed from here.
    atlas.put("/qrcode/CustomCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CustomCaptureActivity.class, "/qrcode/customcaptureactivity", "qrcode", null, -1, -2147483648));
    atlas.put("/qrcode/NewBsCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, NewBsCaptureActivity.class, "/qrcode/newbscaptureactivity", "qrcode", new HashMap<String, Integer>() {{put("IS_RESCAN_HIK_DEVICE", 0); put("EXTRA_FROM", 3); put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("CAPTURE_TYPE", 3); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
    atlas.put("/qrcode/NewCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, NewCaptureActivity.class, "/qrcode/newcaptureactivity", "qrcode", new HashMap<String, Integer>() {{put("IS_RESCAN_HIK_DEVICE", 0); put("EXTRA_FROM", 3); put("DEVICE_TYPE", 8); put("DEVICE_VERIFY_CODE", 8); put("CAPTURE_TYPE", 3); put("DEVICE_SERIAL", 8); }}, -1, -2147483648));
  }
}
