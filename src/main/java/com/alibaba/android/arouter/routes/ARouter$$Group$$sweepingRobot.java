/*
 * Adds two provider routes under /sweepingRobot/ paths that point to service classes rather than
 * activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.videogo.sweepingrobot.service.SweepRobotPlaybackService;
import com.videogo.sweepingrobot.service.SweepingRobotServiceImpl;

import java.util.Map;

public class ARouter$$Group$$sweepingRobot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument is lowercase sweepingrobot while the key keeps sweepingRobot. The final
    // argument here is 9 rather than Integer.MIN_VALUE.
    atlas.put("/sweepingRobot/SweepRobotPlaybackService", RouteMeta.build(RouteType.PROVIDER, SweepRobotPlaybackService.class, "/sweepingrobot/sweeprobotplaybackservice", "sweepingrobot", null, -1, 9));
    // The key ends in SweepingRobotService but the class is SweepingRobotServiceImpl.
    atlas.put("/sweepingRobot/SweepingRobotService", RouteMeta.build(RouteType.PROVIDER, SweepingRobotServiceImpl.class, "/sweepingrobot/sweepingrobotservice", "sweepingrobot", null, -1, 9));
  }
}
