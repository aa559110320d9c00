/*
 * Adds two provider entries in group "sweepingRobot", each keyed by a service interface's
 * qualified name and pointing at its implementing class, both with priority -1 and extra 9.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.videogo.sweepingrobot.service.SweepRobotPlaybackService;
import com.videogo.sweepingrobot.service.SweepingRobotServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$ezvizsweeprobot implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The keys differ, so both entries stay in the map, whereas reusing a key would let the second
    // put overwrite the first.
    providers.put("com.ys7.enterprise.core.router.iot_program.ISweepRobotPlaybackService", RouteMeta.build(RouteType.PROVIDER, SweepRobotPlaybackService.class, "/sweepingRobot/SweepRobotPlaybackService", "sweepingRobot", null, -1, 9));
    providers.put("com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator.SweepingRobotService", RouteMeta.build(RouteType.PROVIDER, SweepingRobotServiceImpl.class, "/sweepingRobot/SweepingRobotService", "sweepingRobot", null, -1, 9));
  }
}
