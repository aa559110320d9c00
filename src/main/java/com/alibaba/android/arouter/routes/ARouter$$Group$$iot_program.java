/*
 * Registers IoTProgramServiceImpl as the only provider route of the "iot_program" group, keyed
 * "/iot_program/rn".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.iot_program.arouter.IoTProgramServiceImpl;

import java.util.Map;

public class ARouter$$Group$$iot_program implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, path and group name are already lowercase, so the key and the path are identical
    // strings, and no extras are declared.
    atlas.put("/iot_program/rn", RouteMeta.build(RouteType.PROVIDER, IoTProgramServiceImpl.class, "/iot_program/rn", "iot_program", null, -1, -2147483648));
  }
}
