/*
 * Registers two activity routes in the "flutter" group. Their keys equal their paths exactly
 * because both paths are already lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.core.router.flutter.ui.FlutterFragmentActivity;
import com.ys7.enterprise.core.router.flutter.ui.FlutterViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$flutter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes declare the same two extras, EXTRA_DATA and EXTRA_ROUTE_PATH, each with code 8,
    // so one set of extras fits either route.
    atlas.put("/flutter/fragment", RouteMeta.build(RouteType.ACTIVITY, FlutterFragmentActivity.class, "/flutter/fragment", "flutter", new HashMap<String, Integer>() {{put("EXTRA_DATA", 8); put("EXTRA_ROUTE_PATH", 8); }}, -1, -2147483648));
    atlas.put("/flutter/view", RouteMeta.build(RouteType.ACTIVITY, FlutterViewActivity.class, "/flutter/view", "flutter", new HashMap<String, Integer>() {{put("EXTRA_DATA", 8); put("EXTRA_ROUTE_PATH", 8); }}, -1, -2147483648));
  }
}
