/*
 * Maps four group names, message, setting, video and ysAppVideo, to the classes that hold each
 * group's routes, and a later put with an existing name overwrites it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$appvideo implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("ysAppVideo", ARouter$$Group$$ysAppVideo.class);
  }
}
