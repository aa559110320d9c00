/*
 * Adds page lifecycle events to PlayerOperationCallBack: ready, a player bound to the page,
 * release, pause and resume.
 */
package com.ys7.enterprise.iot_program.ezrn.play

interface ReactPlayerOperationCallBack : PlayerOperationCallBack {

    /**
     * 播放化页面初始化完成
     */
    fun onReady()
    /**
     * 播放化页面已经绑定了播放器
     */
    fun onItemReady(presenter: PlayerItemContract.ItemPresenter)

    /**
     * 页面销毁
     */
    fun onRelease()

    /**
     * 页面进入后台
     */
    fun onPause()

    /**
     * 页面进入前台
     */
    fun onResume()

}
