/*
 * Collects the string constants used to route to and between the settings screens. Setting holds
 * ARouter paths, each being the "/setting" group plus an activity name. Extras holds the intent
 * extra keys those screens pass, such as device serial, defence plan and camera data. A caller
 * builds a route from a Setting path and attaches values under Extras keys, and the receiving
 * screen reads them back under the same keys, so both sides must use the same string.
 */
package com.ys7.enterprise.core.router.setting;

/**
 * Every field in an interface is implicitly public static final, so these are compile-time
 * constants that get inlined into callers. Changing a value needs every module that uses it to be
 * recompiled.
 */
public interface SettingNavigator {

    /**
     * Every Setting path starts with this segment, which ARouter takes as the route group by
     * default, so all these screens fall in one route group.
     */
    String GROUP = "/setting";

    interface Setting {
        /*****
         * 修改通道名
         */
        String MODIFY_NAME = GROUP + "/ModifyChannelNameActivity";

        /*****
         * 通道列表
         */
        String CAMERA_LIST = GROUP + "/CameraListActivity";

        /*****
         * 通道删除列表
         */
        String CAMERA_DEL_LIST = GROUP + "/CameraDelListActivity";

        /*****
         * 设备磁盘列表-NVR
         */
        String DEVICE_SD_LIST = GROUP + "/DeviceSdListActivity";

        /*****
         * 通道详情
         */
        String CHANNEL_DETAIL = GROUP + "/ChannelDetailActivity";

        /*****
         * 夜视设置-ipc
         */
        String NIGHT_VISION_SETTING = GROUP + "/NightVisionSettingActivity";

        /*****
         * 自定义声音设置
         */
        String CUSTOM_PROMPT_SOUND = GROUP + "/CustomPromptSoundActivity";

        /****
         * 开通云存储
         */
        String OPNE_CLOUD_STORAGE = GROUP + "/OpenCloudActivity";

        /****
         * 选择通道
         */
        String CAMERA_CHOOSE = GROUP + "/ChooseCameraActivity";

        /*****
         * 设备声音提醒设置 ---声音提醒设备列表
         */
        String DEVICE_SELECT_SOUND = GROUP + "/SelectDeviceRemindActivity";

        /***
         * 通道配置
         */
        String CAMERA_SETTING = GROUP + "/CameraSettingActivity";

        /***
         * 设备配置
         */
        String DEVICE_SETTING = GROUP + "/DeviceSettingActivity";

        /***
         * NVR配置
         */
        String NVR_SETTING = GROUP + "/NvrSettingActivity";

        /***
         * ---存储管理
         */
        String DEVICE_STORAGE = GROUP + "/DeviceStorageSettingActivity";
        /***
         * ---- 设备升级
         */
        String DEVICE_UPGRADE = GROUP + "/DeviceUpgradeActivity";

        /*****
         * ---设备布防
         *
         */
        String DEVICE_DEFENCE_SETTING = GROUP + "/DeviceDefenceSettingActivity";

        /****
         *---- 布防计划列表
         */
        String DEVICE_DEFENCE_PLAN_SETTING = GROUP + "/DeviceDefencePlanSettingActivity";

        /*******
         *---- 添加布防计划
         */
        String DEVICE_DEFENCE_SCHEDULE_SETTING = GROUP + "/DeviceDefenceScheduleSettingActivity";

        /*******
         *---- 声音计划列表
         */
        String DEVICE_SOUND_PLAN_SETTING = GROUP + "/DeviceSoundPlanSettingActivity";

        /*******
         *---- 声音计划添加
         */
        String DEVICE_SOUND_PLAN_ADD = GROUP + "/DeviceSoundPlanAddActivity";

        /****
         * 设备声音提醒设置
         */
        String DEVICE_REMIND_SETTING = GROUP + "/DeviceRemindSettingActivity";
    }

    /**
     * Each key's value is its own constant name, e.g. DEVICE_SERIAL is "DEVICE_SERIAL".
     * VideoNavigator.Extras defines DEVICE_SERIAL, CAMERA_NO and DEVICE_BEAN with identical
     * strings, so a value put under one interface's key can be read with the other's. Renaming one
     * of those strings would break that link.
     */
    interface Extras {

        /****
         * {@link DeviceInfoExt#deviceSerial}
         */
        String DEVICE_SERIAL="DEVICE_SERIAL";
        /***
         * {@link DeviceInfoExt#deviceName}
         */
        String DEVICE_NAME="DEVICE_NAME";

        /***
         * {@link DeviceInfoExt#defence}
         */
        String DEVICE_DEFENCE="DEVICE_DEFENCE";

        /***
         * {@link DeviceInfoExt#defenceEnabled}
         */
        String DEVICE_DEFENCE_ALL_PLAN = "DEVICE_DEFENCE_ALL_PLAN";
        /***
         * {@link DeviceInfoExt#isNeedAdd}
         */
        String DEVICE_ADD = "DEVICE_ADD";
        /*****
         * {@link CameraInfoExt#defencePlanEntity}
         */
        String DEVICE_DEFENCE_PLAN_BEAN = "DEVICE_DEFENCE_PLAN_BEAN";

        /*****
         * 布防计划索引
         */
        String DEVICE_DEFENCE_PLAN_BEAN_INDEX = "DEVICE_DEFENCE_PLAN_BEAN_INDEX";
        /*****
         * 声音提示索引
         */
        String SOUND_INDEX = "SOUND_INDEX";
        /**
         * 是否是修改设备
         */
        String MODIFY_DEVICE = "MODIFY_DEVICE";
        /**
         * 设备固件版本
         */
        String DEVICE_VERSION = "DEVICE_VERSION";
        /**
         * 设备类型
         */
        String DEVICE_TYPE = "DEVICE_TYPE";
        /**
         * 设备是否存在拓展第三位
         */
        String DEVICE_SUPPORT_EXT_SHORT = "DEVICE_SUPPORT_EXT_SHORT";
        /**
         * 添加Wifi，静默配置的签名
         */
        String DEVICE_VERIFY_CODE = "DEVICE_VERIFY_CODE";
        /**
         * 关联的云服务 1已开通 2未开通 3已过期
         */
        String DEVICE_CLOUD_STATUS = "DEVICE_CLOUD_STATUS";
        /**
         * 是否为通道选择模式-选择添加通道
         */
        String CAMERA_CHOOSE_MODE_ADD = "CAMERA_CHOOSE_MODE_ADD";
        /**
         * {@link CameraInfoExt#cameraId}
         */
        String CAMERA_ID="CAMERA_ID";
        /**
         * CameraInfoDB  在数据库中的cameraNo字段
         */
        String CAMERA_NO = "CAMERA_NO";
        /**
         * 设备模型对象
         */
        String DEVICE_BEAN = "DEVICE_BEAN";

        /**
         * 通道模型对象
         */
        String CAMERA_BEAN = "CAMERA_BEAN";

    }
}
