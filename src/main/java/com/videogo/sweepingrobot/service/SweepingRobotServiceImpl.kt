/*
 * Provides, under an ARouter path, the sweeping-robot service that other modules call: an RS2
 * check that looks the serial up in DeviceRepository and tests its type, and a navigation call
 * that opens EZReactBizActivity with a fixed biz extra, an entry name and the serial. Navigation
 * lives in the companion object so it can run without a service instance, and it needs a current
 * activity from LifecycleList to start from.
 */
package com.videogo.sweepingrobot.service

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.ys7.enterprise.core.application.LifecycleList
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator
import com.ys7.enterprise.core.util.EzDeviceUtils
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity

/**
 * 扫地机业务模块内提供给外部模块使用的服务
 * */
@Route(path = "/sweepingRobot/SweepingRobotService", name = "SweepingRobotService", extras = 9)
class SweepingRobotServiceImpl : SweepingRobotNavigator.SweepingRobotService {
    companion object {

        private fun navigateToRs2RNPage(deviceSerial: String, entry: String) {
            // With no foreground activity the navigation is dropped, since there is nothing to
            // start the Intent from.
            val activity = LifecycleList.getCurrentActivity() ?: return
            val intent = Intent(activity, EZReactBizActivity::class.java)
                .putExtra("biz", "SaaSDeviceSweepingRobotBS")
                .putExtra("entry", entry)
                .putExtra("deviceSerial", deviceSerial)
            activity.startActivity(intent)
        }

        // 跳转到RS2房型RN页面
        fun navigateToRs2HouseLookingPage(deviceSerial: String) {
            navigateToRs2RNPage(deviceSerial, "HouseLooking")
        }
    }

    override fun init(context: Context) {
    }

    // 根据设备序列号查询是否为RS2扫地机
    override fun isSweepRobotRs2(deviceSerial: String): Boolean {
        val device = DeviceRepository.getDevice(deviceSerial) ?: return false
        return EzDeviceUtils.isRs2(device.deviceType)
    }

    override fun navigateToHouseLookingPage(deviceSerial: String) {
        // Delegates to the companion function, so both call paths put the same extras.
        navigateToRs2HouseLookingPage(deviceSerial)
    }
}
