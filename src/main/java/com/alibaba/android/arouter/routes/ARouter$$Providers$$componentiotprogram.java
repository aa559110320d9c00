/*
 * Adds one provider entry so a lookup by the IoT program module service interface name resolves to
 * IoTProgramServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ys7.enterprise.iot_program.arouter.IoTProgramServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$componentiotprogram implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "iot_program" matches the first segment of "/iot_program/rn", and putting the same key
    // again would replace this entry.
    providers.put("com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator.IoTProgramModuleService", RouteMeta.build(RouteType.PROVIDER, IoTProgramServiceImpl.class, "/iot_program/rn", "iot_program", null, -1, -2147483648));
  }
}
