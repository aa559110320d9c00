/*
 * Registers UserServiceImpl as a provider route under "/UserService/GetUser" in the map given to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.account.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$UserService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two arguments, priority -1 and extra Integer.MIN_VALUE, are the same as on every
    // other route in these groups.
    atlas.put("/UserService/GetUser", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/userservice/getuser", "userservice", null, -1, -2147483648));
  }
}
