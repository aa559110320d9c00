/*
 * Registers one provider route, /push/service in group push, pointing at the push module service
 * class; it has no parameter map, so null is passed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.push.ez.PushModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/service", RouteMeta.build(RouteType.PROVIDER, PushModuleServiceImpl.class, "/push/service", "push", null, -1, -2147483648));
  }
}
