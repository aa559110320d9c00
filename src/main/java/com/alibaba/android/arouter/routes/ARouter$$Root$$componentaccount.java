/*
 * Maps the group names UserService and account to their group classes, so a path whose first
 * segment is "account" resolves through the second entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componentaccount implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("UserService", ARouter$$Group$$UserService.class);
    routes.put("account", ARouter$$Group$$account.class);
  }
}
