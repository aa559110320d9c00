/*
 * Registers the message group's three activities and one provider into the route table passed to
 * loadInto. Entries are keyed by the mixed-case path, and each RouteMeta keeps a lowercased copy
 * of that path. No state is kept between calls, and each put overwrites any earlier entry with the
 * same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.message.MessageModuleServiceImpl;
import com.ys7.enterprise.message.ui.YsMessageBs1ListActivity;
import com.ys7.enterprise.message.ui.YsMessageDetailActivity;
import com.ys7.enterprise.message.ui.YsMessageListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  /**
   * Load route meta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/YsMessageBs1ListActivity", RouteMeta.build(RouteType.ACTIVITY, YsMessageBs1ListActivity.class, "/message/ysmessagebs1listactivity", "message", null, -1, -2147483648));
    // Only the detail screen declares extras: EXTRA_MESSAGE_BEAN_POSITION with code 3 and id with
    // code 4. Because the codes differ, the router treats them as two different value types.
    atlas.put("/message/YsMessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, YsMessageDetailActivity.class, "/message/ysmessagedetailactivity", "message", new HashMap<String, Integer>() {{put("EXTRA_MESSAGE_BEAN_POSITION", 3); put("id", 4); }}, -1, -2147483648));
    atlas.put("/message/YsMessageListActivity", RouteMeta.build(RouteType.ACTIVITY, YsMessageListActivity.class, "/message/ysmessagelistactivity", "message", null, -1, -2147483648));
    // A PROVIDER entry under the already-lowercase path /message/service, loaded in the same call
    // as the screens.
    atlas.put("/message/service", RouteMeta.build(RouteType.PROVIDER, MessageModuleServiceImpl.class, "/message/service", "message", null, -1, -2147483648));
  }
}
