/*
 * Maps the group name "iot_program" to its group class, which covers paths such as the IoT program
 * provider's "/iot_program/rn".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componentiotprogram implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("iot_program", ARouter$$Group$$iot_program.class);
  }
}
