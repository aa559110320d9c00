/*
 * Maps the LoginService and flutter group names to their group classes, so routes in either group
 * can be resolved once the root index is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componentcore implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("LoginService", ARouter$$Group$$LoginService.class);
    routes.put("flutter", ARouter$$Group$$flutter.class);
  }
}
