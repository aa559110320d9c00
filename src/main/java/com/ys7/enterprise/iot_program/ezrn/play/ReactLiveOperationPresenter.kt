/*
 * Declares the controls a live player presenter offers for one stream: a view binding, the play
 * source and options, starting, pausing, resuming and stopping play, talk, recording, audio,
 * capture, stream and quality switching, offline and intercept flags, a stream flow query and
 * release. Start and stop actions come as separate pairs, such as startPlay/stopPlay,
 * startTalk/stopTalk and startRecord/stopRecord.
 */
package com.ys7.enterprise.iot_program.ezrn.play

import android.view.View

interface ReactLiveOperationPresenter {

    /**
     * The only member that takes a View; every other member takes plain values or no arguments.
     */
    fun bindView(v:View)

    /**
     * 设置播放源
     */
    fun setStreamUrl(url:String)

    /**
     * 设置声音
     */
    fun setAudioEnabled(enable:Boolean)

    /**
     * 设置离线模式
     */
    fun setOfflineMode(enable:Boolean)

    /**
     * 开始播放
     */
    fun startPlay()

    /**
     * 设置对讲状态
     */
    fun setTalkStatus(out:Boolean)

    /**
     * 开始对讲
     */
    fun startTalk()

    /**
     * 关闭对讲
     */
    fun stopTalk()

    /**
     * 切换码流
     */
    fun switchStream()

    /**
     * 设置是否一进入画面就开始播放
     */
    fun setPlayOptions(autoStart:Boolean, showWaiting:Boolean)

    /**
     * @return 当前码流
     */
    fun getStreamFlow():Long

    /**
     * 停止播放
     */
    fun stopPlay()

    /**
     * 清晰度设置
     */
    fun setVideoLevel(level:Int)

    /**
     * 是否拦截截图
     */
    fun setCaptureIntercept(enable:Boolean)

    /**
     * 离线帮助拦截
     */
    fun setOfflineHelpIntercept(enable:Boolean)

    /**
     * 暂停播放
     */
    fun pausePlay()

    /**
     * 恢复播放
     */
    fun resumePlay()

    /**
     * 是否正在播放
     * @return 是否正在播放
     */
    fun isPlaying():Boolean

    /**
     * 开始录像
     */
    fun startRecord()

    /**
     * 停止录像
     */
    fun stopRecord()

    /**
     * 打开声音
     */
    fun enableAudio()

    /**
     * 关闭声音
     */
    fun disableAudio()


    /**
     * 捕获图片
     */
    fun capturePicture()

    /**
     * 设置播放参数
     */
    fun setPlayParams(url:String, offset:Int)

    /**
     * 释放播放器
     */
    fun release()
}
