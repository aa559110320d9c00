package com.ys7.enterprise.iot_program.ezrn.play

/**
 * Callbacks from a player to its host. Status callbacks carry the index of the item they concern,
 * and onResult reports success together with the device serial and channel number.
 */
interface PlayerOperationCallBack {

    /**
     * @param success 操作是否成功
     * @param channelNo 设备通道号
     * @param deviceSerial 设备序列号
     */
    fun onResult(success: Boolean, channelNo: Int, deviceSerial: String?)

    /**
     * 停止播放
     */
    fun onStop()

    /**
     * 播放状态变化
     * @param status 播放状态
     */
    fun onPlayStatusChanged(status: PlayStatus, itemIndex: Int)

    /**
     * 选中播放器后续回调
     * @param itemPresenter 播放器
     */
    fun onItemSelected(itemPresenter: PlayerItemContract.ItemPresenter, posi: Int)

    /**
     * 播放器状态变化后续回调
     * @param itemPresenter 播放器
     * @param state 是否开启
     */
    fun onItemStateChanged(itemPresenter: PlayerItemContract.ItemPresenter, state: Boolean, posi: Int)

    fun onStart2()

    /**
     * 播放操作状态变化
     * @param status 操作状态
     */
    fun onOperationStatusChanged(status: OperationStatus, itemIndex: Int)


    /**
     * 播放操作状态重置
     * @param status 操作状态
     */
    fun onOperationStatusReset(status: OperationStatus, itemIndex: Int)


}
