package com.videogo.sweepingrobot.utils

import android.graphics.Point

/**
 * @文件描述: 区域图中根据点击坐标得到的区域图颜色一级数据缓存
 */
data class RegionDataCache (
    // 与区域bitmap一级颜色值
    var color:String,
    // 与区域中心二级数据应答值
    var center:Point
){


}
