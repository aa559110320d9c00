/*
 * Adds one activity route to the path-to-RouteMeta map passed into loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.init.GuideMainActivity;

import java.util.Map;

public class ARouter$$Group$$LoginGuide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the path and group are lowercased, and null means the route
    // declares no extras.
    atlas.put("/LoginGuide/GuideMainActivity", RouteMeta.build(RouteType.ACTIVITY, GuideMainActivity.class, "/loginguide/guidemainactivity", "loginguide", null, -1, -2147483648));
  }
}
