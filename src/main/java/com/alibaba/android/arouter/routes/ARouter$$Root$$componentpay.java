/*
 * Maps two group names, PayService and pay, to separate group classes, and the pay provider's path
 * "/PayService/pay" lies in the first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componentpay implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("PayService", ARouter$$Group$$PayService.class);
    routes.put("pay", ARouter$$Group$$pay.class);
  }
}
