/*
 * Registers PayServiceImpl under "/PayService/pay" as a provider route in the map given to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.pay.service.PayServiceImpl;

import java.util.Map;

public class ARouter$$Group$$PayService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put replaces any entry already stored under this key, and the path and group are the key's
    // lowercased forms.
    atlas.put("/PayService/pay", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/payservice/pay", "payservice", null, -1, -2147483648));
  }
}
