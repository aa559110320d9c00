package com.ys7.enterprise.iot_program.ezrn.play

/**
 * Player states, reported through onPlayStatusChanged with the index of the item.
 */
enum class PlayStatus {
    STATUS_INIT,   // 初始化
    STATUS_START,  // 开始播放
    STATUS_STOP,   // 停止播放
    STATUS_PLAY,   // 正在播放
    STATUS_PAUSE,  // 暂停
    STATUS_ENCRYPT,// 视频加密
    STATUS_FAIL,    // 播放失败
    STATUS_TV //电视模式
}
