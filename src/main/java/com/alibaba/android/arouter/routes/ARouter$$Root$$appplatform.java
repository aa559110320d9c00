/*
 * Maps three group names to their group classes for the router's root index, and a group's own
 * routes load only when that group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$appplatform implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("LoginGuide", ARouter$$Group$$LoginGuide.class);
    routes.put("mclient", ARouter$$Group$$mclient.class);
    routes.put("orgService", ARouter$$Group$$orgService.class);
  }
}
