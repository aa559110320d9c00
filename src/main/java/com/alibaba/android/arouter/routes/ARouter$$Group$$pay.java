/*
 * Registers the two payment activity routes, each keyed by path with a map from extra name to type
 * code that the router uses to type the parameters it passes to the activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.pay.PayActivity;
import com.ys7.enterprise.pay.PayResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Seven extras feed the pay screen; product_price alone uses code 7, and the three text-like
    // fields share code 8.
    atlas.put("/pay/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/pay/payactivity", "pay", new HashMap<String, Integer>() {{put("product_Id", 3); put("product_remark", 8); put("device_channelNo", 3); put("product_num", 3); put("product_price", 7); put("product_name", 8); put("device_Serial", 8); }}, -1, -2147483648));
    atlas.put("/pay/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/pay/payresultactivity", "pay", new HashMap<String, Integer>() {{put("is_pay_success", 0); }}, -1, -2147483648));
  }
}
