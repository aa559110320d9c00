/*
 * Adds the eight activity routes of the video group to the caller's map. Five routes declare
 * parameter names with integer codes, and the three album and help screens pass null. As in the
 * other groups, the key keeps mixed case and the path argument is lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.video.ui.album.AlbumActivity;
import com.ys7.enterprise.video.ui.album.AlbumDetailActivity;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoListActivity;
import com.ys7.enterprise.video.ui.playback.PlaybackActivity;
import com.ys7.enterprise.video.ui.playback.PlaybackHelpActivity;
import com.ys7.enterprise.video.ui.player.CheckReportCommitActivity;
import com.ys7.enterprise.video.ui.player.TalkActivity;
import com.ys7.enterprise.video.ui.player.YsLivePlayerActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/AlbumActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/video/albumactivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/AlbumDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumDetailActivity.class, "/video/albumdetailactivity", "video", null, -1, Integer.MIN_VALUE));
    // CAMERA_NO has code 8 here, whereas CloudVideoListActivity and PlaybackActivity give it 3. A
    // name's code therefore belongs to its route rather than being shared across routes.
    atlas.put("/video/CheckReportCommitActivity", RouteMeta.build(RouteType.ACTIVITY, CheckReportCommitActivity.class, "/video/checkreportcommitactivity", "video", new java.util.HashMap<String, Integer>() {{put("CHECK_REPORT_PIC_LIST", 9); put("CAMERA_NO", 8); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/video/CloudVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, CloudVideoListActivity.class, "/video/cloudvideolistactivity", "video", new java.util.HashMap<String, Integer>() {{put("CHECK_REPORT_PIC_LIST", 9); put("IS_TYPE", 3); put("VALIDATE_CODE", 8); put("CAMERA_NAME", 8); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // With fourteen names, this is the largest map in the document. IS_TRUST is 3 here, while the
    // setting group records it as 0 for CameraSettingActivity and DeviceSettingActivity.
    atlas.put("/video/PlaybackActivity", RouteMeta.build(RouteType.ACTIVITY, PlaybackActivity.class, "/video/playbackactivity", "video", new java.util.HashMap<String, Integer>() {{put("IS_RS2_BS1", 0); put("IS_TYPE", 3); put("VALIDATE_CODE", 8); put("Capacity_Manager", 9); put("IS_CLOUD", 0); put("FROM_MESSAGE", 0); put("CAMERA_NO", 3); put("DEVICE_SERIAL", 8); put("CHECK_REPORT_PIC_LIST", 9); put("CLOUD_SPACE_ID", 4); put("CAMERA_NAME", 8); put("SELECTED_DATE", 4); put("CLOUD_FILE", 10); put("IS_TRUST", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/video/PlaybackHelpActivity", RouteMeta.build(RouteType.ACTIVITY, PlaybackHelpActivity.class, "/video/playbackhelpactivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/TalkActivity", RouteMeta.build(RouteType.ACTIVITY, TalkActivity.class, "/video/talkactivity", "video", new java.util.HashMap<String, Integer>() {{put("DEVICE_BEAN", 10); }}, -1, Integer.MIN_VALUE));
    // Shares DEVICE_BEAN, code 10, with TalkActivity and adds EXTRA_USE_DEVICE_SETS with code 0.
    atlas.put("/video/YsLivePlayerActivity", RouteMeta.build(RouteType.ACTIVITY, YsLivePlayerActivity.class, "/video/ysliveplayeractivity", "video", new java.util.HashMap<String, Integer>() {{put("EXTRA_USE_DEVICE_SETS", 0); put("DEVICE_BEAN", 10); }}, -1, Integer.MIN_VALUE));
  }
}
