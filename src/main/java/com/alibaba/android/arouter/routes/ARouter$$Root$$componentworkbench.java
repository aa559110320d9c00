/*
 * Maps the group name "workbench" to its group class, covering the workbench provider's path
 * "/workbench/service".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componentworkbench implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("workbench", ARouter$$Group$$workbench.class);
  }
}
