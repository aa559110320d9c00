/*
 * Lists the ARouter paths of the video module's live, playback, album, cloud-storage, check-report
 * and talk screens under the "/video" group. It also lists the intent extra keys those screens
 * exchange, such as device serial, camera number, validate code, cloud and trust flags and the
 * selected date.
 */
package com.ys7.enterprise.core.router.video;

public interface VideoNavigator {

    /**
     * No trailing slash, so each Player path appends "/" and a name, e.g.
     * "/video/PlaybackActivity".
     */
    String GROUP = "/video";

    interface Player {


        /*****
         * 直播
         */
        String LIVE_PLAYER = GROUP + "/YsLivePlayerActivity";

        /*****
         * 设备回放
         */
        String PLAY_BACK = GROUP + "/PlaybackActivity";

        /*****
         * 设备回放帮助
         */
        String PLAY_BACK_HELP = GROUP + "/PlaybackHelpActivity";

        /*****
         * 相册
         */
        String ALBUM = GROUP + "/AlbumActivity";

        /*****
         * 相册详情
         */
        String ALBUM_DETAIL = GROUP + "/AlbumDetailActivity";


        /*****
         * 巡检打卡
         */
        String CHECK_REPORT = GROUP + "/CheckReportCommitActivity";

        /****
         * 云存储
         */
        String CLOUD_VIDEO_LIST = GROUP + "/CloudVideoListActivity";

        String TALK = GROUP + "/TalkActivity";
    }

    /**
     * Keys equal their own constant names, e.g. EXTRA_SELECTED_PHOTO_URL is
     * "EXTRA_SELECTED_PHOTO_URL" and Capacity_Manager is "Capacity_Manager". Since Bundle keys are
     * plain strings, any two screens using the same literal share the value, so DEVICE_SERIAL here
     * and in SettingNavigator.Extras are interchangeable.
     */
    interface Extras {

        /**
         * 具备{@link com.ezviz.opensdk.data.DownloadInfo}对象的参数（鹰眼云存储白名单设备）
         */
        String IS_TYPE = "IS_TYPE";

        /**
         *  信任白名单设备 true 白名单 、false 非白名单
         */
        String IS_TRUST = "IS_TRUST";

        /**
         * rs2 bs1设备标识
         */
        String IS_RS2_BS1  = "IS_RS2_BS1";

        /*****
         * cloud file
         */
        String CLOUD_FILE = "CLOUD_FILE";


        /**当前选中的日期 {@link Calendar}*/
        String SELECTED_DATE = "SELECTED_DATE";

        /**是否为云回看
         *   true 为云回放 false为非云回放*/
        String IS_CLOUD = "IS_CLOUD";
        /***
         * 设备序列号
         */
        String DEVICE_SERIAL = "DEVICE_SERIAL";

        /****
         * 设备验证码
         */
        String VALIDATE_CODE = "VALIDATE_CODE";
        /***
         * 通道号
         */
        String CAMERA_NO = "CAMERA_NO";

        /*****
         * 相机名称
         */
        String CAMERA_NAME = "CAMERA_NAME";

        /*****
         * DeviceBean
         */
        String DEVICE_BEAN = "DEVICE_BEAN";

        /*****
         * 巡检打卡图片列表
         */
        String CHECK_REPORT_PIC_LIST = "CHECK_REPORT_PIC_LIST";


        /**
         *  是否来自消息中心
         */
        String FROM_MESSAGE = "FROM_MESSAGE";

        /**
         * 相册选中图片地址
         */
        String EXTRA_SELECTED_PHOTO_URL = "EXTRA_SELECTED_PHOTO_URL";

        /**企业容量管理**/
        String Capacity_Manager = "Capacity_Manager";

        //云space ID
        String CLOUD_SPACE_ID = "CLOUD_SPACE_ID";

        /**
         * 是否从相册或云相册跳转到视频点位 默认直接跳转上次的视频点位 只使用视频点位列表
         */
        String EXTRA_USE_DEVICE_SETS = "EXTRA_USE_DEVICE_SETS";

    }

}
