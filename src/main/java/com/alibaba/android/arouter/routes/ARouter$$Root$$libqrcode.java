/*
 * Maps the single group name "qrcode" to its group class, so routes whose first path segment is
 * "qrcode" resolve through it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$libqrcode implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("qrcode", ARouter$$Group$$qrcode.class);
  }
}
