/*
 * Collects string keys for key-value storage as constants on one interface, so code anywhere in
 * the app can name the same stored entries.
 */
package com.ys7.enterprise.tools;

/**
 * Interface fields are implicitly public, static and final, so each key is a compile-time constant
 * usable without an instance.
 */
public interface SPKeys {


        /**
         * Each value is the stored key itself; changing a literal loses access to data already
         * saved under the old key.
         */
        String KEY_IS_RETRY_WIFI_CONFIG = "key_is_retry_wifi_config";
        String KEY_WORK_MODE_SUPER_ECO_NOTICE = "key_work_mode_super_eco_notice";
        String KEY_ACTIVE_NOTICE_COUNT = "key_active_notice_count";


        String KEY_ADD_DEVICE_FROM_HOME = "key_add_device_from_home";
        String KEY_CAMERA_TIP_CLOSE = "KEY_CAMERA_TIP_CLOSE";
        String KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP";
        String KEY_INDEX_MODE = "KEY_INDEX_MODE";
        String KEY_INDEX_STATUS = "KEY_INDEX_STATUS";
        String KEY_PERMISSION = "KEY_PERMISSION";
        String KEY_VERSION_INFO = "KEY_VERSION_INFO";
        String KEY_GETUI_ALIAS = "KEY_GETUI_ALIAS";

        /**
         * MMKVUtil.setHardwareCode writes the hardware code under this key as well as under its
         * own KEY_HARD_WARE_CODE.
         */
        String KEY_HARD_WARE_CODE_2_1 = "KEY_HARD_WARE_CODE_2_1";
        String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
        String KEY_FIRST_LOGIN_APP = "KEY_FIRST_LOGIN_APP";
        String KEY_SWITCH_COMPANY_REMIND = "KEY_SWITCH_COMPANY_REMIND";
        String KEY_MEETING_INFO = "KEY_MEETING_INFO";
        String KEY_MEETING_MEMBER_INFO = "KEY_MEETING_MEMBER_INFO";
        String KEY_MEETING_ACCOUNT_DATA = "KEY_MEETING_ACCOUNT_DATA";
        String KEY_MEETING_CONFIG_SERVER = "KEY_MEETING_CONFIG_SERVER";
        String KEY_DEBUG = "KEY_DEBUG";

        /**
         * These two values match MMKVUtil's private KEY_AGREE_SUGGESTS and
         * KEY_ALREADY_SHOW_PRIVACY, so they must change together.
         */
        String KEY_AGREE_SUGGESTS = "KEY_AGREE_SUGGESTS";
        String KEY_ALREADY_SHOW_PRIVACY = "KEY_ALREADY_SHOW_PRIVACY";
        String KEY_AGREE_SUGGESTS_UPDATE = "KEY_AGREE_SUGGESTS_UPDATE";
        String KEY_AGREE_SUGGESTS_FIRST_SHOW = "KEY_AGREE_SUGGESTS_FIRST_SHOW";

        String KEY_H5_DATA = "KEY_H5_DATA";

        String KEY_VIDEO_MONITOR_TYPE = "key_video_monitor_type";
        String KEY_VIDEO_MONITOR_GROUP_SERIAL = "key_video_monitor_group_serial";
        String KEY_VIDEO_MONITOR_GROUP_NAME = "key_video_monitor_group_name";
        String KEY_TO_HYBRID_JSON = "key_to_hybrid_json";
        String KEY_PACKAGE_CONFIG = "key_package_config";

}
