/*
 * Declares the routing contract for the IoT program module. It holds a route constant for the
 * module's service provider and the provider interface the host calls to preload, initialise and
 * open React Native or device-detail screens. It also holds a callback interface that the host
 * hands to the module in initIoTProgram, so the module can route H5 URLs and return to the main
 * page.
 */
package com.ys7.enterprise.core.router.iot_program;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.facebook.react.bridge.ReadableMap;

/**
 * 物联网模块路由跳转
 */
public interface IoTProgramNavigator {

    /**
     * No trailing slash, so SERVICE joins with a leading "/" to give "/iot_program/rn".
     */
    String GROUP = "/iot_program";

    /**
     * 服务路由
     */
    String SERVICE = GROUP + "/rn";

    /**
     * 物联网模块服务接口
     */
    interface IoTProgramModuleService extends IProvider {

        /**
         * 预加载
         */
        void preload(Application application);

        /**
         * 初始化模块
         */
        void initIoTProgram(Application application,
            RNNavigator navigator);

        /**
         * 跳转到RN页面
         *
         * @param moduleName RN模块名
         * @param title 页面标题
         * @param params 入参
         */
        void navigateToRn(String moduleName, String title, ReadableMap params);

        /**
         * 跳转到设备详情页
         */
        void navigateToDetail(IoTDeviceModel model);

        /**
         * 跳转到设备详情页
         */
        void navigateToDetailBySerial(String serial);

        /**
         * 跳转到设备详情页
         */
        void navigateToDetailBySerial(String serial, int selectTabIndex);

    }

    /***
     * RN页面路由
     */
    interface RNNavigator {

        /**
         * 启动 H5跨端路由
         *
         * @param url url
         * @return 路由是否处理
         */
        boolean navigateTo(String url);

        /**
         * 跳转到主页面
         */
        void navigateToMainPage();

    }

}
