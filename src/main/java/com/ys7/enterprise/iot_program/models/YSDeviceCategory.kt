package com.ys7.enterprise.iot_program.models

/**
 * 设备大类（按设备 category 字符串区分）
 */
enum class YSDeviceCategory {
    CarDvr,
    Wristband,
    Infrared,
    Other;

    companion object {
        @JvmStatic
        fun fromCategory(category: String?): YSDeviceCategory {
            return values().firstOrNull { it.name.equals(category, ignoreCase = true) } ?: Other
        }
    }
}
