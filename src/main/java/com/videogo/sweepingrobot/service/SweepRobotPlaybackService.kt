/*
 * Exposes, under an ARouter path, a check of whether a device serial belongs to an RS2 sweeping
 * robot; the device is looked up in DeviceRepository and its type is tested with
 * EzDeviceUtils.isRs2.
 */
package com.videogo.sweepingrobot.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.ys7.enterprise.core.router.iot_program.ISweepRobotPlaybackService
import com.ys7.enterprise.core.util.EzDeviceUtils
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository

/**
 * 扫地机回放页服务
 * */
@Route(path = "/sweepingRobot/SweepRobotPlaybackService", name = "SweepRobotPlaybackService", extras = 9)
class SweepRobotPlaybackService : ISweepRobotPlaybackService {
    override fun init(context: Context?) {
    }

    // 根据设备序列号查询是否为RS2扫地机
    override fun isSweepRobotRs2(deviceSerial: String): Boolean {
        // An unknown serial yields false rather than an error.
        val device = DeviceRepository.getDevice(deviceSerial) ?: return false
        return EzDeviceUtils.isRs2(device.deviceType)
    }
}
