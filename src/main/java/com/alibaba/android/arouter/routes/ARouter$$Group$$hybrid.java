/*
 * Adds three "hybrid" routes to the map passed to loadInto: two web-view activities and one
 * provider service at "/hybrid/service".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.hybird.service.HybridServiceImpl;
import com.ys7.enterprise.hybird.ui.YsWebActivity;
import com.ys7.enterprise.hybird.ui.x5.feature.X5WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$hybrid implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // X5WebViewActivity declares no extras, while YsWebActivity below declares seven.
    atlas.put("/hybrid/X5WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, X5WebViewActivity.class, "/hybrid/x5webviewactivity", "hybrid", null, -1, -2147483648));
    // IS_YS_PAGE, IS_APPLICATION, CAN_SHARE and HIDE_TITLE share code 0, TITLE and URL share code
    // 8, and APP_DATA_BEAN alone takes code 10.
    atlas.put("/hybrid/YsWebActivity", RouteMeta.build(RouteType.ACTIVITY, YsWebActivity.class, "/hybrid/yswebactivity", "hybrid", new HashMap<String, Integer>() {{put("IS_YS_PAGE", 0); put("IS_APPLICATION", 0); put("TITLE", 8); put("CAN_SHARE", 0); put("HIDE_TITLE", 0); put("APP_DATA_BEAN", 10); put("URL", 8); }}, -1, -2147483648));
    // As a provider this route declares no extras.
    atlas.put("/hybrid/service", RouteMeta.build(RouteType.PROVIDER, HybridServiceImpl.class, "/hybrid/service", "hybrid", null, -1, -2147483648));
  }
}
