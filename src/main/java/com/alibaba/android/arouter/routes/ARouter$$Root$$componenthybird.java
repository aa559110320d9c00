/*
 * Maps the single group name "hybrid" to its group class, and the hybrid provider's path
 * "/hybrid/service" falls in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componenthybird implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("hybrid", ARouter$$Group$$hybrid.class);
  }
}
