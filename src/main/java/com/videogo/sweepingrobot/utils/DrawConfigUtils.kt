/*
 * Builds the default set of map drawing layers and turns a DrawConfig into a list of its layers
 * ordered for painting. createDefaultDrawConfig fills every layer with fixed constructor values.
 * sortDrawElements collects each layer by its zIndex and returns the layers from the lowest zIndex
 * to the highest.
 */
@file:JvmName("DrawConfigUtils")

package com.videogo.sweepingrobot.utils

import com.videogo.sweepingrobot.mapv3.Article
import com.videogo.sweepingrobot.mapv3.AutoDoorLayer
import com.videogo.sweepingrobot.mapv3.BaseElement
import com.videogo.sweepingrobot.mapv3.BuildRegion
import com.videogo.sweepingrobot.mapv3.CarpetRegion
import com.videogo.sweepingrobot.mapv3.DrawConfig
import com.videogo.sweepingrobot.mapv3.ForbiddenLine
import com.videogo.sweepingrobot.mapv3.ForbiddenRegion
import com.videogo.sweepingrobot.mapv3.GateLayer
import com.videogo.sweepingrobot.mapv3.LiftLayer
import com.videogo.sweepingrobot.mapv3.Map
import com.videogo.sweepingrobot.mapv3.Obstacle
import com.videogo.sweepingrobot.mapv3.PassageRegionLayer
import com.videogo.sweepingrobot.mapv3.Path
import com.videogo.sweepingrobot.mapv3.Pile
import com.videogo.sweepingrobot.mapv3.Robot
import com.videogo.sweepingrobot.mapv3.Room
import com.videogo.sweepingrobot.mapv3.RoomClean
import com.videogo.sweepingrobot.mapv3.RoomName
import com.videogo.sweepingrobot.mapv3.TempRegion

/*
 * 绘制配置工具类
 * */

// 不展示内容
const val DISPLAY_NONE = "none"

// 默认绘制配置
fun createDefaultDrawConfig(): DrawConfig {
    // The passageRegion, lift, autoDoor and gate layers are filled here too, even though
    // sortDrawElements handles them as nullable in other configs.
    return DrawConfig(
        map = Map("", 1, "#DBE6FF", "#F0F0F6"),
        room = Room("", 2, false),
        carpetRegion = CarpetRegion("", 3),
        obstacle = Obstacle("", 4, "#767676"),
        forbiddenRegion = ForbiddenRegion("", 5),
        forbiddenLine = ForbiddenLine("", 6),
        buildRegion = BuildRegion("", 7, false),
        tempRegion = TempRegion("", 8),
        path = Path("", 100, "#FCFCFD", 1, false),
        robot = Robot("", 101),
        article = Article("", 700),
        roomClean = RoomClean("", 800),
        roomName = RoomName("", 900),
        pile = Pile("", 1000),
        passageRegion = PassageRegionLayer("", 9),
        lift = LiftLayer("", 10),
        autoDoor = AutoDoorLayer("", 11),
        gate = GateLayer("", 12)
    )
}

private fun putEleToMap(hashMap: MutableMap<Int, BaseElement>, ele: BaseElement) {
    // A layer whose zIndex is null is left out of the drawing list entirely.
    ele.zIndex?.let {
        hashMap[it] = ele
    }
}

// 对元素进行排序
fun sortDrawElements(drawConfig: DrawConfig): List<BaseElement> {
    // 注意：存在相同zIndex的元素时，后加入map的元素将替换zIndex相同的前一个元素
    val hashMap = java.util.LinkedHashMap<Int, BaseElement>()

    // Call order matters only for ties: with equal zIndex values the layer put last wins, so gate
    // would displace passageRegion but would itself be displaced by lift or autoDoor.
    putEleToMap(hashMap, drawConfig.map)
    putEleToMap(hashMap, drawConfig.room)
    putEleToMap(hashMap, drawConfig.carpetRegion)
    putEleToMap(hashMap, drawConfig.obstacle)
    putEleToMap(hashMap, drawConfig.forbiddenRegion)
    putEleToMap(hashMap, drawConfig.forbiddenLine)
    putEleToMap(hashMap, drawConfig.buildRegion)
    putEleToMap(hashMap, drawConfig.tempRegion)

    putEleToMap(hashMap, drawConfig.path)
    putEleToMap(hashMap, drawConfig.robot)
    putEleToMap(hashMap, drawConfig.article)
    putEleToMap(hashMap, drawConfig.roomClean)
    putEleToMap(hashMap, drawConfig.roomName)
    putEleToMap(hashMap, drawConfig.pile)
    // 通行区域、闸机、电梯、自动门图层可能为空
    drawConfig.passageRegion?.let { putEleToMap(hashMap, it) }
    drawConfig.gate?.let { putEleToMap(hashMap, it) }
    drawConfig.lift?.let { putEleToMap(hashMap, it) }
    drawConfig.autoDoor?.let { putEleToMap(hashMap, it) }
    // Keys are sorted ascending, so zIndex 2 comes before 100. The !! cannot fail because every
    // key was just read from the same map.
    return hashMap.keys.sorted().map {
        hashMap[it]!!
    }
}
