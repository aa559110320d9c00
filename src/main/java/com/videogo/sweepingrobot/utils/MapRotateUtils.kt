@file:JvmName("MapRotateUtils")

package com.videogo.sweepingrobot.utils

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.sweepingrobot.entity.Area
import com.videogo.sweepingrobot.entity.CurrentPosition
import com.videogo.sweepingrobot.entity.Extra
import com.videogo.sweepingrobot.entity.MapData
import com.videogo.sweepingrobot.entity.MapSquare
import com.videogo.sweepingrobot.entity.PathDataBean
import com.videogo.sweepingrobot.entity.RegionDataBean
import com.videogo.sweepingrobot.entity.SwpTempArea
import com.videogo.sweepingrobot.entity.TempRegionData

/*
 * @文件描述: 地图旋转的工具类，保证地图旋转时，服务器收到的数据是正确的
 */
val gson = Gson()

/**
 * 在地图上得到的触摸点集合，逆转旋转角度的预算
 * @param degree int 地图的旋转角度
 * @param mapX int 原来地图的左边
 * @param mapY int 原地图的上边
 * @param mapWidth int 原地图的宽
 * @param mapHeight int 原地图的高，在270角度时，涉及到中心旋转，需要原地图的数据中心置
 * @param points kotlin.FloatArray 触摸的点，按x,y依次排列
 */
fun revertPointListRotation(
    degree: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    points : FloatArray
) { //  逆时针旋转角度 = 360 - 顺时针旋转角度
    // 若为0度，不需要进行转换，点位置无偏差
    if (degree > 0) {
        // One scratch PointF serves every pair; its values are copied back into the array before
        // the next pair is loaded.
        val point = PointF()
        // points must hold x,y pairs; an odd length makes index + 1 read past the end and throw.
        // An empty array runs no steps.
        for (index in 0..points.size - 1 step 2) {
            point.set(points[index], points[index + 1])
            // Rotating by 360 - degree turns 90 into 270 and 270 into 90, while 180 stays 180; any
            // other angle leaves the pair unchanged.
            rotatePointF(360 - degree, mapX, mapY, mapWidth, mapHeight, point)
            points[index] = point.x
            points[index + 1] = point.y
        }
    }
}
/**
 * 在地图上得到的触摸点，逆转旋转角度的预算
 * @param degree int 地图的旋转角度
 * @param mapX int 原来地图的左边
 * @param mapY int 原地图的上边
 * @param mapWidth int 原地图的宽
 * @param mapHeight int 原地图的高，在270角度时，涉及到中心旋转，需要原地图的数据中心置
 * @param point android.graphics.PointF 触摸的点
 */
fun revertPointRotation(
    degree: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    point: PointF
) { //  逆时针旋转角度 = 360 - 顺时针旋转角度
    // 若为0度，不需要进行转换，点位置无偏差
    if (degree > 0) {
        // Same angle mapping as the list version; a degree of 0 or below leaves point untouched.
        rotatePointF(360 - degree, mapX, mapY, mapWidth, mapHeight, point)
    }
}

/**
 * 在地图上得到逆转旋转角度的矩形
 * @param degree int 地图的旋转角度
 * @param mapX int 原来地图的左边
 * @param mapY int 原地图的上边
 * @param mapWidth int 原地图的宽
 * @param mapHeight int 原地图的高，在270角度时，涉及到中心旋转，需要原地图的数据中心置
 * @param rect android.graphics.RectF 矩形体
 */
fun revertRectRotation(
    degree: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    rect: RectF
) { //  逆时针旋转角度 = 360 - 顺时针旋转角度
    // 若为0度，不需要进行转换，点位置无偏差
    if (degree > 0) {
        // rect is changed in place; see rotateRectF for the edge order after the turn.
        rotateRectF(360 - degree, mapX, mapY, mapWidth, mapHeight, rect)
    }
}

/**
 * 将点或者矩形体进行坐标变换
 * @param degree int 地图的旋转角度
 * @param mapX int 原来地图的左边
 * @param mapY int 原地图的上边
 * @param mapWidth int 原地图的宽
 * @param mapHeight int 原地图的高
 * @param point android.graphics.PointF
 * @param area com.videogo.sweepingrobot.entity.Area 变换的区域坐标
 * @param areaType kotlin.String rectangle 是否为矩形
 * @return kotlin.Unit
 */
fun rotateAreaData(
    degree: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    point: PointF,
    area: Area, //x,y
    areaType: String
) {
    // Only "rectangle" carries two corners; any other type moves by its single x,y.
    if ("rectangle" == areaType) {
        // point is caller scratch and its old value is overwritten. The corners are turned
        // separately and never reordered, so after 90 or 180 ltx can be larger than rbx.
        point.set(area.ltx.toFloat(), area.lty.toFloat())
        rotatePointF(
            degree, mapX, mapY, mapWidth, mapHeight, point
        )
        area.ltx = point.x.toDouble()
        area.lty = point.y.toDouble()
        point.set(area.rbx.toFloat(), area.rby.toFloat())
        rotatePointF(
            degree, mapX, mapY, mapWidth, mapHeight, point
        )
        area.rbx = point.x.toDouble()
        area.rby = point.y.toDouble()
    } else {
        point.set(area.x.toFloat(), area.y.toFloat())
        rotatePointF(
            degree, mapX, mapY, mapWidth, mapHeight, point
        )
        area.x = point.x.toDouble()
        area.y = point.y.toDouble()
    }
}

/**
 * 扫地机地毯
 * @param mapX        地图区域图左边界
 * @param mapY        地图区域图上边界
 * @param mapWidth    地图区域图宽
 * @param mapHeight   地图区域图高
 * @param degrees     地图顺时针旋转角度
 * @param extra       Extra区信息扩展属性信息
 * @return Extra 扫地机地毯 旋转后的地毯
 */
fun rotateCarpetData(extra: Extra?, mapX: Int, mapY: Int, mapWidth: Int, mapHeight: Int, degrees: Int): Extra? {
    // null in, null out.
    if (extra == null) return null

    // Rotation works on the object returned by deepCopyObject, never on extra, and that object is
    // returned even for 0 degrees.
    val newExtra = GsonConverter.deepCopyObject(extra)
    if (degrees == 0) return newExtra

    newExtra.carpet?.forEach { carpet ->
        carpet.data?.forEach { carpetPoint ->
            rotatePoint(degrees, mapX, mapY, mapWidth, mapHeight, carpetPoint)
        }
    }
    return newExtra
}

/**
 * 旋转地图的一些必要的点集合
 * @param degrees int 地图顺时针旋转角度
 * @param mapX int 地图bean的X
 * @param mapY int 地图bean的Y
 * @param mapWidth int 地图bean的宽
 * @param mapHeight int 地图bean的高
 * @param mapData com.videogo.sweepingrobot.entity.MapData mapData 未经过旋转的地图数据
 */
fun rotateMapDataPoint(
    degrees: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    mapData: MapData
) { // 地图默认旋转
    // mapData is changed in place, so it must be the unrotated data and be turned only once.
    if (degrees == 0) return
    // 充电桩的位置
    val chargePointOld = Point(mapData.chargerX, mapData.chargerY)
    // The charger is an integer Point, so it goes through rotatePoint, not rotatePointF.
    rotatePoint(degrees, mapX, mapY, mapWidth, mapHeight, chargePointOld)
    mapData.chargerX = chargePointOld.x
    mapData.chargerY = chargePointOld.y

    // 地图边框点集合
    mapData.extra?.borderPointList?.let {
        for (modifyPoint in it) {
            // mapBorderPoint：旋转中心是以mapX,mapY为中心，而不是0,0点
            rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, modifyPoint)
        }
    }


    // “x”“y”“w”“h”显然是以0，0为中心始终，所以需要重新设置地图
    if (degrees == 90 || degrees == 270) {
        // A quarter turn maps the box (mapX, mapY, mapWidth, mapHeight) to (mapY, mapX, mapHeight,
        // mapWidth). With 10, 20, 100, 50, x 10..110 and y 20..70 become x 20..70 and y 10..110.
        // 180 keeps the same box, so it needs no swap.
        val mapTempX = mapData.x
        mapData.x = mapData.y
        mapData.y = mapTempX
        val mapTempW = mapData.w
        mapData.w = mapData.h
        mapData.h = mapTempW
    }

}

/**
 * 批量旋转底图与障碍物的地图数据块
 * @param mapX Int
 * @param mapY Int
 * @param mapWidth Int
 * @param mapHeight Int
 * @param rotateAngle Int
 * @param baseMapList MutableList<MapSquare>
 * @param obstacleList MutableList<MapSquare>
 * @param shortObstacleList MutableList<MapSquare>
 */
fun rotateMapDataSquare(
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    rotateAngle: Int,
    baseMapList: MutableList<MapSquare>,
    obstacleList: MutableList<MapSquare>,
    shortObstacleList: MutableList<MapSquare>
) {
    // All three lists are turned with the same region, so they stay aligned.
    if (rotateAngle == 0) return

    rotateMapSquare(mapX, mapY, mapWidth, mapHeight, rotateAngle, baseMapList)
    rotateMapSquare(mapX, mapY, mapWidth, mapHeight, rotateAngle, obstacleList)
    rotateMapSquare(mapX, mapY, mapWidth, mapHeight, rotateAngle, shortObstacleList)

}

/**
 * 批量旋转地图数据块
 * @param mapX Int 地图区域图左边界
 * @param mapY Int 地图区域图上边界
 * @param mapWidth Int 地图区域图宽
 * @param mapHeight Int 地图区域图高
 * @param degrees Int 旋转角度 0,90,180,270的角度变化
 * @param mapSquareList MutableList<MapSquare> 地图的点位置集合
 */
fun rotateMapSquare(
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    degrees: Int,
    mapSquareList: MutableList<MapSquare>
) {

    for (mapSquare in mapSquareList) {
        if (mapSquare == null) {
            continue
        }
        rotateMapSquare(degrees, mapX, mapY, mapWidth, mapHeight, mapSquare)
    }

}

/**
 * 只适用于“直线旋转90,180,270角度，针对于挡板和直线
 * @param degrees Int 旋转角度
 * @param mapX Int 地图的x
 * @param mapY Int 地图的y
 * @param mapWidth Int 地图的宽
 * @param mapHeight Int 地图的高
 * @param mapSquare MapSquare  需要旋转的动态区域
 */
fun rotateMapSquare(
    degrees: Int, mapX: Int, mapY: Int, mapWidth: Int, mapHeight: Int,
    mapSquare: MapSquare
) {
    if (degrees == 0) return
    // 四个方向旋转区域坐标
    val mapData1 = 2 * mapX + mapWidth
    val mapData2 = 2 * mapY + mapHeight
    val x = mapSquare.x
    val y = mapSquare.y
    // Angles other than 0, 90, 180, 270 leave the square unchanged.
    when (degrees) {
        0 -> {}
        90 -> {
            mapSquare.x = mapData2 - y - mapSquare.height
            mapSquare.y = x
            // A quarter turn lays the square on its side, so width and height swap.
            val temp = mapSquare.width;
            mapSquare.width = mapSquare.height
            mapSquare.height = temp
        }
        180 -> {
            // Subtracting the size keeps x,y the top-left of the mirrored square: with mapData1
            // 100, x 10 and width 5, the span 10..15 becomes 85..90.
            mapSquare.x = mapData1 - x - mapSquare.width
            mapSquare.y = mapData2 - y - mapSquare.height
        }
        270 -> {
            mapSquare.x = y
            // y is taken from the right edge, x + width, so it stays the top edge after the turn.
            mapSquare.y = mapData1 - x - mapSquare.width
            val temp = mapSquare.width;
            mapSquare.width = mapSquare.height
            mapSquare.height = temp
        }

    }
}

/**
 * 修改过的规划数据旋转
 * @param mapX Int 地图区域图左边界
 * @param mapY Int 地图区域图上边界
 * @param mapWidth Int 地图区域图宽
 * @param mapHeight Int 地图区域图高
 * @param degrees Int 地图的旋转角度
 * @param pathDataBean PathDataBean?
 * @return PathDataBean?
 */
fun rotatePathData(
    pathDataBean: PathDataBean?,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    degrees: Int
): PathDataBean? {

    pathDataBean ?: return null

    // 深拷贝
    var pathDataMap = gson.fromJson<PathDataBean>(gson.toJson(pathDataBean), object : TypeToken<PathDataBean>() {}.type) as PathDataBean

    // 坐标缩小为原来的1/10
    val newPointList = mutableListOf<List<Point>>()
    for (points in pathDataMap.pointList) {
        // Each list is copied again, then scaled in place. toInt truncates toward zero, so 1234
        // becomes 123 and -15 becomes -1.
        val newPoints = gson.fromJson<List<Point>>(gson.toJson(points), object : TypeToken<List<Point>>() {}.type) as List<Point>
        for (point in newPoints) {
            point.set((point.x * 0.1f).toInt(), (point.y * 0.1f).toInt())
        }
        newPointList.add(newPoints)
    }
    pathDataMap.pointList = newPointList

    // Scaling runs before the angle check, so the unrotated result is scaled too. Only pointList
    // is scaled; currentPosition and targetPosition keep their values.
    if (degrees == 0) return pathDataMap

    // 旋转点的位置
    pathDataMap.pointList.forEach { points ->
        points.forEach { path ->
            rotatePoint(degrees, mapX, mapY, mapWidth, mapHeight, path)
        }
    }

    // 扫地机当前在地图中的位置
    pathDataMap.currentPosition?.let {
        rotateRobotPositionData(
            degrees, mapX, mapY, mapWidth, mapHeight, it
        )
    }

    // 扫地机目标在地图中的位置
    pathDataMap.targetPosition?.let {
        rotatePoint(
            degrees, mapX, mapY, mapWidth, mapHeight, it
        )
    }
    return pathDataMap
}

/**
 * 对点进行旋转
 * @param degrees Int  顺时针旋转角度
 * @param mapX Int     更改地图边界的x
 * @param mapY Int     更改地图边界的y
 * @param mapWidth Int 更该地图bean的宽
 * @param mapHeight Int    更改地图bean的高
 * @param point Point 更改的点
 * @return Unit
 */
fun rotatePoint(degrees: Int, mapX: Int, mapY: Int, mapWidth: Int, mapHeight: Int, point: Point) {
    if (degrees == 0) return
    // 90 180 270 四个方向旋转位置
    val mapData1 = 2 * mapX + mapWidth
    val mapData2 = 2 * mapY + mapHeight
    val x = point.x
    val y = point.y

    // Angles other than 0, 90, 180, 270 leave point unchanged.
    when (degrees) {
        0 -> {}
        // With those numbers, 90 turns (10, 20) into (70, 10), and 180 turns it into (110, 70),
        // the opposite corner.
        90 -> point.set(mapData2 - y, x)
        180 -> point.set(mapData1 - x, mapData2 - y)
        270 -> point.set(y, mapData1 - x)
    }
}

/**
 * 目标点，障碍物，机器人坐标系边框都需要对点进行旋转
 * @param degrees Int  顺时针旋转角度
 * @param mapX Int     更改地图边界的x
 * @param mapY Int     更改地图边界的y
 * @param mapWidth Int 更该地图bean的宽
 * @param mapHeight Int    更改地图bean的高
 * @param point android.graphics.PointF 更改的点
 */
fun rotatePointF(
    degrees: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    point: PointF
) {
    if (degrees == 0) return
    // 90 180 270 四个方向旋转位置
    val mapData1 = 2 * mapX + mapWidth
    val mapData2 = 2 * mapY + mapHeight
    val x = point.x
    val y = point.y
    when (degrees) {
        0 -> {}
        90 -> point.set(mapData2 - y, x)
        180 -> point.set(mapData1 - x, mapData2 - y)
        270 -> point.set(y, mapData1 - x)
    }
}

/**
 * 地图旋转，对地图上的矩形进行旋转
 * @param degrees Int 地图顺时针旋转角度
 * @param mapX Int    地图区域图左边界
 * @param mapY Int    地图区域图上边界
 * @param mapWidth Int    地图区域图宽
 * @param mapHeight Int   地图区域图高
 * @param rect android.graphics.RectF 更改的矩形
 */
fun rotateRectF(
    degrees: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    rect: RectF
) {
    if (degrees == 0) return
    // 90 180 270 四个方向旋转位置
    val mapData1 = 2 * mapX + mapWidth
    val mapData2 = 2 * mapY + mapHeight
    val x = rect.left
    val y = rect.top
    // width and height hold the right and bottom edges, not sizes.
    val width = rect.right
    val height = rect.bottom
    when (degrees) {
        0 -> {}
        // RectF.set does not sort its values. After 90 left exceeds right, after 180 both pairs
        // are reversed, and after 270 top exceeds bottom.
        90 -> rect.set(mapData2 - y, x, mapData2 - height, width)
        180 -> rect.set(mapData1 - x, mapData2 - y, mapData1 - width, mapData2 - height)
        270 -> rect.set(y, mapData1 - x, height, mapData1 - width)
    }
}

/**
 * 旋转区域图数据
 * @param mapX Int 地图区域图左边界
 * @param mapY Int 地图区域图上边界
 * @param mapWidth Int 地图区域图宽
 * @param mapHeight Int 地图区域图高
 * @param degrees Int 地图顺时针旋转角度
 * @param regionDataBean RegionDataBean? 创建时获取区域图数据，region创建像素坐标为（0,0）设置为原点的地图比例尺坐标系，返回给服务器的应该为以（0，0）为原点的坐标系
 * @return RegionDataBean? 旋转后的地图边界数据
 */
fun rotateRegionData(
    regionDataBean: RegionDataBean?,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    degrees: Int
): RegionDataBean? {
    if (regionDataBean == null) return null

    // Rotation works on the object from deepCopyObject, never on regionDataBean, and that object
    // is returned at 0 degrees.
    var regionData = GsonConverter.deepCopyObject(regionDataBean)
    if (degrees == 0) {
        // 不旋转地图
        return regionData
    }

    // 房间轮廓，没有轮廓点的房间不处理其包围盒
    regionData.roomData?.room?.forEach { room ->
        val data = room.data ?: return@forEach
        data.forEach { point ->
            rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        }
        room.boundBoxPointList?.forEach { point ->
            rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        }

    }

    // 禁扫区域
    val point = PointF()
    regionData.forbiddenRegion?.forEach {
        point.set(it.ltx, it.lty)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.ltx = point.x
        it.lty = point.y
        point.set(it.rbx, it.rby)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.rbx = point.x
        it.rby = point.y
    }

    // 自定义区域
    regionData.customRegion?.forEach {
        // type decides whether two corners or one x,y move.
        rotateAreaData(degrees, mapX, mapY, mapWidth, mapHeight, point, it.area, it.areaType)
    }

    // 虚拟墙区域
    regionData.virtualWall?.forEach {
        point.set(it.startX.toFloat(), it.startY.toFloat())
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.startX = point.x.toDouble()
        it.startY = point.y.toDouble()
        point.set(it.endX.toFloat(), it.endY.toFloat())
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.endX = point.x.toDouble()
        it.endY = point.y.toDouble()
    }

    // 门禁数据
    regionData.passageRegion?.forEach { passageRegion ->
        point.set(passageRegion.ltx, passageRegion.lty)
        // All four corners turn separately and keep their names, so lt is no longer top-left after
        // a turn.
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        passageRegion.ltx = point.x
        passageRegion.lty = point.y
        point.set(passageRegion.lbx, passageRegion.lby)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        passageRegion.lbx = point.x
        passageRegion.lby = point.y
        point.set(passageRegion.rtx, passageRegion.rty)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        passageRegion.rtx = point.x
        passageRegion.rty = point.y
        point.set(passageRegion.rbx, passageRegion.rby)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        passageRegion.rbx = point.x
        passageRegion.rby = point.y
    }

    // 升降机数据
    regionData.lift?.forEach { lift ->
        point.x = lift.x
        point.y = lift.y
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        lift.x = point.x
        lift.y = point.y
    }

    regionData.autoDoor?.forEach {
        point.set(it.startX, it.startY)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.startX = point.x
        it.startY = point.y
        point.set(it.endX, it.endY)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.endX = point.x
        it.endY = point.y
    }

    regionData.gate?.forEach {
        point.set(it.x, it.y)
        rotatePointF(degrees, mapX, mapY, mapWidth, mapHeight, point)
        it.x = point.x
        it.y = point.y
    }
    return regionData
}

/**
 * 机器人在原地图坐标的位置
 * @param degrees Int 地图顺时针旋转角度
 * @param mapX Int 地图区域图左边界
 * @param mapY Int 地图区域图上边界
 * @param mapWidth Int 地图区域图宽
 * @param mapHeight Int 地图区域图高
 * @param currentPosition CurrentPosition 机器人的位置
 */
fun rotateRobotPositionData(
    degrees: Int,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    currentPosition: CurrentPosition
) {
    if (degrees == 0) return
    // 修改点的位置
    val modifyPoint = Point(currentPosition.x, currentPosition.y)
    rotatePoint(degrees, mapX, mapY, mapWidth, mapHeight, modifyPoint)
    currentPosition.x = modifyPoint.x
    currentPosition.y = modifyPoint.y
    // 角度：首先顺时针旋转一定的角度，此时的0度作为原来的顺时针旋转角度；然后逆时针旋转角度就是原点的旋转角度，逆旋转角度 = 360 - 顺旋转角度
    currentPosition.degree = (currentPosition.degree - degrees + 360) % 360
}

/**
 * 地图显示逐渐刷新的扫过的格子旋转
 * @param tempRegion TempRegionData? 未经过旋转的临时区域数据
 * @param mapX Int 地图区域图左边界
 * @param mapY Int 地图区域图上边界
 * @param mapWidth Int 地图区域图宽
 * @param mapHeight Int 地图区域图高
 * @param rotationAngle Int 地图顺时针旋转角度
 * @param tempAreaList MutableList<SwpTempArea>:地图渐进显示走过的临时地图
 */
fun rotateSwpTempArea(
    tempRegion: TempRegionData?,
    mapX: Int,
    mapY: Int,
    mapWidth: Int,
    mapHeight: Int,
    rotationAngle: Int,
    tempAreaList: MutableList<SwpTempArea>
) {
    // Cleared first, so a null tempRegion or a missing swpTempArea leaves the list empty rather
    // than stale.
    tempAreaList.clear()
    tempRegion ?: return
    // 临时的原地图区域
    var temp = GsonConverter.deepCopyObject(tempRegion)
    val swpTempArea = temp.swpTempArea ?: return
    if (rotationAngle == 0) {
        // At 0 degrees the copied, unrotated areas are added.
        tempAreaList.addAll(swpTempArea)
        return
    }
    // One scratch point is reused for every area.
    val point = PointF()
    swpTempArea.forEach { (area, areaType) ->
        rotateAreaData(rotationAngle, mapX, mapY, mapWidth, mapHeight, point, area, areaType)
    }
    tempAreaList.addAll(swpTempArea)
}
