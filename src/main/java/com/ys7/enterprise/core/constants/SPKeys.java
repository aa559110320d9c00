/*
 * Key names for values stored through SPUtil preferences. The string values, not the field names,
 * identify the stored data, so changing a value leaves data saved earlier unreachable under the
 * new key.
 */
package com.ys7.enterprise.core.constants;

public interface SPKeys {
    String KEY_DEBUG = "KEY_DEBUG";
    String KEY_PERMISSION = "KEY_PERMISSION";
    String KEY_INDEX_STATUS = "KEY_INDEX_STATUS";
    String KEY_INDEX_MODE = "KEY_INDEX_MODE";
    String KEY_ALREADY_SHOW_PRIVACY = "KEY_ALREADY_SHOW_PRIVACY";
    String KEY_AGREE_SUGGESTS = "KEY_AGREE_SUGGESTS";
    String KEY_AGREE_SUGGESTS_UPDATE = "KEY_AGREE_SUGGESTS_UPDATE";
    String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
    String KEY_AGREE_SUGGESTS_FIRST_SHOW = "KEY_AGREE_SUGGESTS_FIRST_SHOW";
    String KEY_H5_DATA = "KEY_H5_DATA";                         //动态数据
    String KEY_VERSION_INFO = "KEY_VERSION_INFO";          //版本信息
    String KEY_SWITCH_COMPANY_REMIND = "KEY_SWITCH_COMPANY_REMIND";
    /**
     * Unlike the field name, the value carries a LoginPresenter prefix, so lookups must go through
     * this constant rather than the name.
     */
    String KEY_ACCOUNT = "LoginPresenter.KEY_ACCOUNT";
    /**
     * The stored key includes the _2_1 suffix, so data saved under any other key name is not read
     * through this constant.
     */
    String KEY_HARD_WARE_CODE = "KEY_HARD_WARE_CODE_2_1";                 //硬件码
    /**
     * AppManager reads this key and KEY_FIRST_LOGIN_APP with a default of true and writes false
     * once the step is done.
     */
    String KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP";
    String KEY_FIRST_LOGIN_APP = "KEY_FIRST_LOGIN_APP";
    String KEY_TO_HYBRID_JSON = "key_to_hybrid_json";


    String KEY_VIDEO_MONITOR_TYPE = "key_video_monitor_type";      // 视频监控设置类型
    String KEY_ORG_USER_NAME = "key_org_user_name";      // 组织员工名称
    String KEY_USER_PHONE = "key_user_phone";      // 用户手机号
    String KEY_USR_BR = "key_usr_br";           // 用户区域
    String KEY_PACKAGE_CONFIG = "key_package_config";           // 工作台配置
    String KEY_IS_RETRY_WIFI_CONFIG = "key_is_retry_wifi_config";  //是否回退到添加首页，进行无线配网
    String KEY_ADD_DEVICE_FROM_HOME = "key_add_device_from_home";
    String KEY_ACTIVE_NOTICE_COUNT = "key_active_notice_count";
    String KEY_WORK_MODE_SUPER_ECO_NOTICE = "key_work_mode_super_eco_notice";  //超级节能模式提示框
    /**
     * The selected group's serial and name are kept under two separate keys, one value each.
     */
    String KEY_VIDEO_MONITOR_GROUP_SERIAL = "key_video_monitor_group_serial";          //视频分组和视频监控选中的分组
    String KEY_VIDEO_MONITOR_GROUP_NAME = "key_video_monitor_group_name";          //视频分组和视频监控选中的分组
    String KEY_CAMERA_TIP_CLOSE = "KEY_CAMERA_TIP_CLOSE";

    // 视频浓缩水印设置
    String KEY_WATER_MARK_ENABLE = "key_water_mark_enable";
    String KEY_WATER_MARK_CONTENT = "key_water_mark_content";

    // 会议信息缓存
    String KEY_MEETING_INFO = "KEY_MEETING_INFO";
    String KEY_MEETING_MEMBER_INFO = "KEY_MEETING_MEMBER_INFO";
    String KEY_MEETING_ACCOUNT_DATA = "KEY_MEETING_ACCOUNT_DATA";
    String KEY_MEETING_CONFIG_SERVER = "KEY_MEETING_CONFIG_SERVER";

    // 个推别名
    String KEY_GETUI_ALIAS = "KEY_GETUI_ALIAS";

}
