/*
 * Adds one provider entry so a lookup by the workbench service interface name resolves to
 * WorkbenchServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ys7.enterprise.workbench.service.WorkbenchServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$componentworkbench implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "workbench" matches the first segment of "/workbench/service", which is the group the
    // workbench root maps, and the priority is -1.
    providers.put("com.ys7.enterprise.core.router.workbench.WorkbenchNavigator.WorkbenchService", RouteMeta.build(RouteType.PROVIDER, WorkbenchServiceImpl.class, "/workbench/service", "workbench", null, -1, -2147483648));
  }
}
