/*
 * Holds the route path and provider contract for the sweeping-robot module, whose service opens
 * the indoor house-viewing page and declares the isSweepRobotRs2 check.
 */
package com.ys7.enterprise.core.router.iot_program;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 物联网模块路由跳转
 */
public interface SweepingRobotNavigator {

    /**
     * Ends with a slash, so the service path appends a bare name:
     * "/sweepingRobot/SweepingRobotService".
     */
    String GROUP = "/sweepingRobot/";

    /***
     * Service
     */
    String _SweepingRobotService = GROUP + "SweepingRobotService";

    /**
     * 监理模块路由
     */
    interface SweepingRobotService extends IProvider {
        /**
         * 跳转到室内看房
         * @param cameraNo
         */
        void navigateToHouseLookingPage(String cameraNo);
        /**
         * 判断是否为System云扫地机回放
         * @param cameraNo
         * @return  true-是，false-否
         */
        boolean isSweepRobotRs2(String cameraNo);
    }
}
