/*
 * Registers two provider routes, the org cache service and the share service, each keyed by path
 * with a null parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.service.OrgCacheServiceImpl;
import com.ys7.enterprise.service.ShareServiceImpl;

import java.util.Map;

public class ARouter$$Group$$orgService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps /orgService while the stored path and group are lowercased to orgservice.
    atlas.put("/orgService/Cache", RouteMeta.build(RouteType.PROVIDER, OrgCacheServiceImpl.class, "/orgservice/cache", "orgservice", null, -1, -2147483648));
    atlas.put("/orgService/Share", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/orgservice/share", "orgservice", null, -1, -2147483648));
  }
}
