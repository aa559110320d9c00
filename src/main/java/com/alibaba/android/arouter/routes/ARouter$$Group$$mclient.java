/*
 * Registers the five routes of the "mclient" group into the caller's route table: four activities
 * that declare no extras, and one provider. loadInto keeps no state, and running it again only
 * replaces whatever the map already held under these keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.service.MClientServiceImpl;
import com.ys7.enterprise.ui.GuideActivity;
import com.ys7.enterprise.ui.MainTabActivity;
import com.ys7.enterprise.ui.MineActivity;
import com.ys7.enterprise.ui.SoftwareInfoActivity;

import java.util.Map;

public class ARouter$$Group$$mclient implements IRouteGroup {
  /**
   * Load route meta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mclient/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/mclient/guideactivity", "mclient", null, -1, -2147483648));
    atlas.put("/mclient/MainTabActivity", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/mclient/maintabactivity", "mclient", null, -1, -2147483648));
    atlas.put("/mclient/MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/mclient/mineactivity", "mclient", null, -1, -2147483648));
    atlas.put("/mclient/SoftwareInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SoftwareInfoActivity.class, "/mclient/softwareinfoactivity", "mclient", null, -1, -2147483648));
    // RouteType.PROVIDER marks this entry as a service implementation rather than a screen. Its
    // key and its stored path are both already lowercase, so the two strings are identical.
    atlas.put("/mclient/service", RouteMeta.build(RouteType.PROVIDER, MClientServiceImpl.class, "/mclient/service", "mclient", null, -1, -2147483648));
  }
}
