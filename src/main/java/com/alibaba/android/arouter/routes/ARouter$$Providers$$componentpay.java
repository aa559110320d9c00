/*
 * Adds one provider entry so a lookup by the pay service interface name resolves to
 * PayServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ys7.enterprise.pay.service.PayServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$componentpay implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "PayService" is the first segment of "/PayService/pay" and is the same name the pay
    // root maps to a group class.
    providers.put("com.ys7.enterprise.core.router.pay.PayNavigator.PayService", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/PayService/pay", "PayService", null, -1, -2147483648));
  }
}
