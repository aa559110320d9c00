/*
 * Adds one provider route to the map passed into loadInto: a service looked up by path rather than
 * launched as a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.core.router.service.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Group$$LoginService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed case while the path and group are lowercased, and no extras are declared.
    atlas.put("/LoginService/Login", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/loginservice/login", "loginservice", null, -1, -2147483648));
  }
}
