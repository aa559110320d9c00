/*
 * Adds one provider entry so a lookup by the push module service interface name resolves to
 * PushModuleServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ys7.enterprise.push.ez.PushModuleServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$componentpush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "push" matches the first segment of "/push/service" and the group name the push root
    // registers.
    providers.put("com.ys7.enterprise.core.router.PushNavigator.PushModuleService", RouteMeta.build(RouteType.PROVIDER, PushModuleServiceImpl.class, "/push/service", "push", null, -1, -2147483648));
  }
}
