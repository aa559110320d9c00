package com.ys7.enterprise.iot_program.ezrn.play

/**
 * These are the kinds of operation. OperationInfo equality compares this type together with
 * deviceSerial and channelNo, so each device channel has one operation per type.
 */
enum class OperationType {

    PLAY,

    // 声音
    SOUND,

    // 抓拍
    CAPTURE,

    // 录像
    RECORD,

    PTZ,

    // 视频通话
    VIDEO_CALL,

    // 对话
    TALK,

    // 开锁
    REMOTE_UNLOCK,

    //	表情交互
    EMOJI_INTERACTION,

    TEXT_TO_VOICE,

    VIDEO_LEVEL,

    PRIVACY,

    ONE_KEY_PATROL,

    PTZ_CRUISE,

    PANORAMA,

    FISH_EYE,

    // 告警
    ALARM,

    MUSIC_PLAY,

    REMOTE_QUIET,

    //	放大
    MICROSCOPE,

    LIGHT,

    FLASH_LIGHT,

    PIC_IN_PIC,

    PTZ_DIRECT,


    FLOW_STATISTIC, // 流量统计


    LEAVE_MESSAGE, //留言
    CALL_LOG, //呼叫记录
    SWITCH_WATCH_CAMERA,
    SHARE_NOTICE, //分享有通知
    NEAR_BY, //附近设备
    FLOAT_WINDOW, //悬浮窗

    TV,
    OPERATION_MORE, // 更多操作
    OPERATION_MORE_PAGE, // 更多操作
    OPERATION_MANAGER, // 操作管理

    LINK,
    MULTI_WINDOW,
    SHARE,
    SETTING,
    BATTER_STATUS,
    REPORT,
    SMART_STATISTIC,
    ENLARGE,
    PLAY_BACK,
    PTZ_PRESET
}
