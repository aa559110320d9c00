/*
 * Registers one route group with the ARouter library by mapping the group name "sweepingRobot" to
 * its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$ezvizsweeprobot implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any class already stored under this key.
    routes.put("sweepingRobot", ARouter$$Group$$sweepingRobot.class);
  }
}
