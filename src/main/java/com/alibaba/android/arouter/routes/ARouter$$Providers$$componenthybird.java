/*
 * Adds one provider entry, keyed by the hybrid service interface's qualified name, so a lookup by
 * that interface resolves to HybridServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ys7.enterprise.hybird.service.HybridServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$componenthybird implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "hybrid" matches the first segment of "/hybrid/service", and the priority is -1.
    providers.put("com.ys7.enterprise.core.router.HybridNavigator.HybridService", RouteMeta.build(RouteType.PROVIDER, HybridServiceImpl.class, "/hybrid/service", "hybrid", null, -1, -2147483648));
  }
}
