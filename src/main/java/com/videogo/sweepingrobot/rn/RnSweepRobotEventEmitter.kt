/*
 * Converts sweeping-robot map data and gestures on the native side into React Native
 * WritableNativeMap and WritableNativeArray payloads and delivers them to JavaScript as view
 * events. Every public on* method builds a new map from its arguments and finishes by calling
 * jsEventEmitter with the event name of a CallbackEnum entry. jsEventEmitter takes the
 * RCTEventEmitter module from the view's own context and targets the view id, so the view must
 * have been created inside a React context. Private builders give auto doors, gates, lifts,
 * forbidden regions and virtual walls one element shape, whether they arrive in list events or in
 * onPressCloudMark.
 */
package com.videogo.sweepingrobot.rn

import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.google.gson.annotations.SerializedName
import com.videogo.sweepingrobot.entity.AutoDoor
import com.videogo.sweepingrobot.entity.ForbiddenRegion
import com.videogo.sweepingrobot.entity.Gate
import com.videogo.sweepingrobot.entity.Lift
import com.videogo.sweepingrobot.entity.PassageRegion
import com.videogo.sweepingrobot.entity.SwpTempArea
import com.videogo.sweepingrobot.entity.VirtualWall
import com.videogo.sweepingrobot.utils.LogUtil

/**
 * 扫地机原生层，将原生数据转换成React Map并发送给JS层;
 */
object RnSweepRobotEventEmitter {
    /**
     * Log tag for jsEventEmitter's debug output and for its warning when an event cannot be sent.
     */
    const val TAG = "RnSweepRobotEventEmitter"
    /**
     * Compared with SwpTempArea.areaType in onBuildRegion to pick which coordinate fields go into
     * the "area" map.
     */
    const val REGION_SHAPE_RECTANGLE = "rectangle"
    const val REGION_SHAPE_CIRCLE = "circle"

    /**
     * Being lateinit, reading it before assignment throws; the emit path in this object takes the
     * context from the view instead.
     */
    lateinit var reactContext: ReactApplicationContext

    fun onTouchEnd(view: View) {
        // The event carries an empty map, so JS receives only the event name and the view id as
        // target.
        val writableNativeMap = WritableNativeMap()
        jsEventEmitter(view, CallbackEnum.ON_TOUCH_END.methodName, writableNativeMap)
    }

    fun onTouchStart(view: View) {
        val writableNativeMap = WritableNativeMap()
        jsEventEmitter(view, CallbackEnum.ON_TOUCH_START.methodName, writableNativeMap)
    }

    /**
     * 当画面移动时，回调画面当前坐标；
     * @param x x坐标；
     * @param y y坐标；
     */
    fun onMove(view: View, x: Int, y: Int) {
        val writableNativeMap = WritableNativeMap()
        // The coordinates pass through as integers without any conversion or range check.
        writableNativeMap.putInt("x", x)
        writableNativeMap.putInt("y", y)
        jsEventEmitter(view, CallbackEnum.ON_MOVE.methodName, writableNativeMap)
    }

    /**
     * 当画面缩放时，回调画面当前坐标和画面宽高；
     * @param x x坐标；
     * @param y y坐标；
     * @param w 画面宽度；
     * @param h 画面高度；
     */
    fun onScale(view: View, x: Int, y: Int, w: Int, h: Int) {
        // The payload has the same four keys as onTranslate; JS tells the two apart only by event
        // name.
        val writableNativeMap = WritableNativeMap()
        writableNativeMap.putInt("x", x)
        writableNativeMap.putInt("y", y)
        writableNativeMap.putInt("w", w)
        writableNativeMap.putInt("h", h)
        jsEventEmitter(view, CallbackEnum.ON_SCALE.methodName, writableNativeMap)
    }

    /**
     * 当画面平移时，回调画面当前坐标和画面宽高；
     * @param x x坐标；
     * @param y y坐标；
     * @param w 画面宽度；
     * @param h 画面高度；
     */
    fun onTranslate(view: View, x: Int, y: Int, w: Int, h: Int) {
        // The values are sent unchanged; this method does no scaling and no clamping.
        val writableNativeMap = WritableNativeMap()
        writableNativeMap.putInt("x", x)
        writableNativeMap.putInt("y", y)
        writableNativeMap.putInt("w", w)
        writableNativeMap.putInt("h", h)
        jsEventEmitter(view, CallbackEnum.ON_TRANSLATE.methodName, writableNativeMap)
    }

    /**
     * 选中区域回调，正数为房间ID，其余为自定义区域ID
     */
    fun onSelectRegion(view: View, roomIds: IntArray, canBeMerge: Boolean, error: String) {
        // Each ID goes into "regionID" and into exactly one of "roomID" (positive) or
        // "customRegionID" (zero or negative), with input order kept; for roomIds [3, -1, 0, 5]
        // the arrays are roomID [3, 5], customRegionID [-1, 0] and regionID [3, -1, 0, 5].
        val writableNativeMap = WritableNativeMap()
        val regionIdArray = WritableNativeArray()
        val roomIdArray = WritableNativeArray()
        val customRegionIdArray = WritableNativeArray()
        for (id in roomIds) {
            regionIdArray.pushInt(id)
            if (id > 0) {
                roomIdArray.pushInt(id)
            } else {
                customRegionIdArray.pushInt(id)
            }
        }
        writableNativeMap.putArray("roomID", roomIdArray)
        writableNativeMap.putArray("customRegionID", customRegionIdArray)
        writableNativeMap.putArray("regionID", regionIdArray)
        writableNativeMap.putBoolean("canBeMerge", canBeMerge)
        // The error string is forwarded as given, so an empty string is still sent as the "error"
        // key.
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_SELECT_REGION.methodName, writableNativeMap)
    }

    /**
     * 分割区域回调，房间ID无效时发送空数据
     */
    fun onSeparateRegion(
        view: View,
        roomId: Int,
        startX: Double,
        startY: Double,
        stopX: Double,
        stopY: Double
    ) {
        val writableNativeMap = WritableNativeMap()
        // A roomId of zero or below skips every put, so JS receives an empty map and must treat a
        // missing "roomID" as invalid; stopX and stopY are renamed endX and endY.
        if (roomId > 0) {
            writableNativeMap.putInt("roomID", roomId)
            writableNativeMap.putDouble("startX", startX)
            writableNativeMap.putDouble("startY", startY)
            writableNativeMap.putDouble("endX", stopX)
            writableNativeMap.putDouble("endY", stopY)
        }
        jsEventEmitter(view, CallbackEnum.ON_SEPARATE_REGION.methodName, writableNativeMap)
    }

    /**
     * 创建自定义区域回调
     *
     * @param regionBuildList 自定义区域信息列表
     */
    fun onBuildRegion(
        view: View,
        regionBuildList: List<SwpTempArea>,
        error: String
    ) {
        val writableNativeMap = WritableNativeMap()
        // The error is written first and the "region" array is added after the loop; an empty list
        // still yields an empty array.
        writableNativeMap.putString("error", error)
        val sweeperRoomsArray = WritableNativeArray()
        for (sweeperRoom in regionBuildList) {
            val item = WritableNativeMap()
            val areaType = sweeperRoom.areaType
            item.putString("areaType", areaType)
            val area = sweeperRoom.area
            val areaMap = WritableNativeMap()
            // A rectangle writes its corners ltx, lty, rbx and rby, and a circle writes its centre
            // x, y and radius; any other areaType leaves the nested "area" map empty while still
            // attaching it.
            if (REGION_SHAPE_RECTANGLE == areaType) {
                areaMap.putDouble("ltx", area.ltx)
                areaMap.putDouble("lty", area.lty)
                areaMap.putDouble("rbx", area.rbx)
                areaMap.putDouble("rby", area.rby)
            } else if (REGION_SHAPE_CIRCLE == areaType) {
                areaMap.putDouble("x", area.x)
                areaMap.putDouble("y", area.y)
                areaMap.putDouble("radius", area.radius)
            }
            item.putMap("area", areaMap)
            // The cleaning settings travel together or not at all; cleanTimes 0, or an empty
            // fanMode or waterQuantity, drops all three keys.
            if (sweeperRoom.cleanTimes > 0 && sweeperRoom.fanMode.isNotEmpty() && sweeperRoom.waterQuantity.isNotEmpty()) {
                item.putInt("cleanTimes", sweeperRoom.cleanTimes)
                item.putString("fanMode", sweeperRoom.fanMode)
                item.putString("waterQuantity", sweeperRoom.waterQuantity)
            }
            // When buildRegionInfo is null neither key is written; an empty name or an id of 0 is
            // also left out.
            sweeperRoom.buildRegionInfo?.let { buildRegionInfo ->
                val regionName = buildRegionInfo.name
                if (regionName.isNotEmpty()) {
                    item.putString("name", regionName)
                }
                val regionId = buildRegionInfo.id
                if (regionId != 0) {
                    item.putInt("ID", regionId)
                }
            }
            sweeperRoomsArray.pushMap(item)
        }
        writableNativeMap.putArray("region", sweeperRoomsArray)

        jsEventEmitter(view, CallbackEnum.ON_BUILD_REGION.methodName, writableNativeMap)
    }

    /**
     * 创建自动门回调
     *
     * @param autoDoorList 自动门列表
     */
    fun onChangeAutoDoor(view: View, autoDoorList: List<AutoDoor>, error: String) {
        val writableNativeMap = WritableNativeMap()
        // Each door goes through createAutoDoorNativeMap, the same shape onPressCloudMark uses,
        // and list order is kept.
        val autoDoorsArray = WritableNativeArray()
        for (autoDoor in autoDoorList) {
            autoDoorsArray.pushMap(createAutoDoorNativeMap(autoDoor))
        }
        writableNativeMap.putArray("autoDoor", autoDoorsArray)
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_CHANGE_AUTO_DOOR.methodName, writableNativeMap)
    }

    /**
     * 创建自定义区域点位回调
     *
     * @param pointList 点位列表
     */
    fun onChangeBuildPoint(
        view: View,
        pointList: List<PointF>,
        error: String
    ) {
        val writableNativeMap = WritableNativeMap()
        val pointsArray = WritableNativeArray()
        for (point in pointList) {
            val pointMap = WritableNativeMap()
            // PointF holds floats, so each coordinate is widened to double because the bridge map
            // stores numbers as doubles.
            pointMap.putDouble("x", point.x.toDouble())
            pointMap.putDouble("y", point.y.toDouble())
            pointsArray.pushMap(pointMap)
        }
        writableNativeMap.putString("error", error)
        writableNativeMap.putArray("buildPoint", pointsArray)

        jsEventEmitter(view, CallbackEnum.ON_CHANGE_BUILD_POINT.methodName, writableNativeMap)
    }

    /**
     * 创建门控设备回调
     *
     * @param gateList 门控列表
     */
    fun onChangeGate(view: View, gateList: List<Gate>, error: String) {
        val writableNativeMap = WritableNativeMap()
        // Each gate is converted with createGateNativeMap, so a gate whose IDs are negative shows
        // up without those ID keys.
        val gateArray = WritableNativeArray()
        for (gate in gateList) {
            gateArray.pushMap(createGateNativeMap(gate))
        }
        writableNativeMap.putArray("gate", gateArray)
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_CHANGE_GATE.methodName, writableNativeMap)
    }

    /**
     * 创建电梯回调
     *
     * @param liftList 电梯列表
     */
    fun onChangeLift(view: View, liftList: List<Lift>, error: String) {
        val writableNativeMap = WritableNativeMap()
        val elevators = WritableNativeArray()
        for (lift in liftList) {
            elevators.pushMap(createLiftNativeMap(lift))
        }
        // The array key is "lift", and the event name from ON_CHANGED_LIFT is "onChangeLift".
        writableNativeMap.putArray("lift", elevators)
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_CHANGED_LIFT.methodName, writableNativeMap)
    }

    /**
     * 通道区域回调
     *
     * @param regionList 通道列表
     */
    fun onChangePassageRegion(
        view: View,
        regionList: List<PassageRegion>,
        error: String
    ) {
        val writableNativeMap = WritableNativeMap()
        val passageArray = WritableNativeArray()
        for (passage in regionList) {
            val passageMap = WritableNativeMap()
            // A negative ID leaves the "ID" key out; all four corners (left-top, left-bottom,
            // right-top, right-bottom) are always written as doubles.
            val passageIndex = passage.ID.toInt()
            if (passageIndex >= 0) {
                passageMap.putInt("ID", passageIndex)
            }
            passageMap.putDouble("ltx", passage.ltx.toDouble())
            passageMap.putDouble("lty", passage.lty.toDouble())
            passageMap.putDouble("lbx", passage.lbx.toDouble())
            passageMap.putDouble("lby", passage.lby.toDouble())
            passageMap.putDouble("rtx", passage.rtx.toDouble())
            passageMap.putDouble("rty", passage.rty.toDouble())
            passageMap.putDouble("rbx", passage.rbx.toDouble())
            passageMap.putDouble("rby", passage.rby.toDouble())
            passageArray.pushMap(passageMap)
        }
        writableNativeMap.putArray("passageRegion", passageArray)
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_CHANGE_PASSAGE_REGION.methodName, writableNativeMap)
    }

    /**
     * 禁线回调
     *
     * @param virtualWallList 禁线列表
     */
    fun onForbiddenLine(view: View, virtualWallList: List<VirtualWall>, error: String) {
        val writableNativeMap = WritableNativeMap()
        // This sends under the same event name as onForbiddenRegion and onForbiddenRegionAndLine,
        // so JS tells the three apart only by which of "virtualWall" and "forbiddenRegion" is
        // present.
        writableNativeMap.putArray("virtualWall", createVirtualWallNativeArray(virtualWallList))
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_FORBIDDEN_REGION.methodName, writableNativeMap)
    }

    /**
     * 禁区回调
     *
     * @param forbiddenRegionList 禁区列表
     */
    fun onForbiddenRegion(view: View, forbiddenRegionList: List<ForbiddenRegion>, error: String) {
        val writableNativeMap = WritableNativeMap()
        // Only the "forbiddenRegion" key is set here, with no "virtualWall" key.
        writableNativeMap.putArray(
            "forbiddenRegion",
            createForbiddenRegionNativeArray(forbiddenRegionList)
        )
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_FORBIDDEN_REGION.methodName, writableNativeMap)
    }

    /**
     * 禁区回调
     *
     * @param forbiddenRegionList 禁区列表
     * @param virtualWallList 禁线
     */
    fun onForbiddenRegionAndLine(
        view: View,
        forbiddenRegionList: List<ForbiddenRegion>,
        virtualWallList: List<VirtualWall>,
        error: String
    ) {
        val writableNativeMap = WritableNativeMap()
        // Both arrays are sent in one event, so JS can replace walls and regions together.
        writableNativeMap.putArray("virtualWall", createVirtualWallNativeArray(virtualWallList))
        writableNativeMap.putArray(
            "forbiddenRegion",
            createForbiddenRegionNativeArray(forbiddenRegionList)
        )
        writableNativeMap.putString("error", error)
        jsEventEmitter(view, CallbackEnum.ON_FORBIDDEN_REGION.methodName, writableNativeMap)
    }

    /**
     * 云控设备查看详情
     *
     * @param type 设备类型
     * @param value 设备信息
     */
    fun onPressCloudMark(view: View, type: String, value: Any) {
        val writableNativeMap = WritableNativeMap()
        // "type" is always sent, and "value" is added only when value is an AutoDoor, a Lift or a
        // Gate, checked in that order; any other object yields an event without "value".
        writableNativeMap.putString("type", type)
        var vauleMap: WritableNativeMap? = null
        if (value is AutoDoor) {
            vauleMap = createAutoDoorNativeMap(value)
        } else if (value is Lift) {
            vauleMap = createLiftNativeMap(value)
        } else if (value is Gate) {
            vauleMap = createGateNativeMap(value)
        }
        if (vauleMap != null) {
            writableNativeMap.putMap("value", vauleMap)
        }
        // The event name sent from ON_PRESS_CLOUD_MASK is "onPressCloudMark".
        jsEventEmitter(view, CallbackEnum.ON_PRESS_CLOUD_MASK.methodName, writableNativeMap)
    }

    private fun createAutoDoorNativeMap(autoDoor: AutoDoor): WritableNativeMap {
        val autoDoorMap = WritableNativeMap()
        // A negative ID is left out; a null cloudCtrlBoxSerial is left out too, while address is
        // written without any check.
        val autoDoorId = autoDoor.ID.toInt()
        if (autoDoorId >= 0) {
            autoDoorMap.putInt("ID", autoDoorId)
        }
        autoDoorMap.putDouble("startX", autoDoor.startX.toDouble())
        autoDoorMap.putDouble("startY", autoDoor.startY.toDouble())
        autoDoorMap.putDouble("endX", autoDoor.endX.toDouble())
        autoDoorMap.putDouble("endY", autoDoor.endY.toDouble())
        autoDoor.cloudCtrlBoxSerial?.let {
            autoDoorMap.putString("cloudCtrlBoxSerial", it)
        }
        autoDoorMap.putString("address", autoDoor.address)
        return autoDoorMap
    }

    /**
     * Builds one map per region with its type, its left-top and right-bottom corners as doubles,
     * and its ID only when it is zero or more.
     */
    private fun createForbiddenRegionNativeArray(forbiddenRegions: List<ForbiddenRegion>): WritableNativeArray {
        val forbiddenRegionsArray = WritableNativeArray()
        for (forbiddenRegion in forbiddenRegions) {
            val forbiddenRegionMap = WritableNativeMap()
            forbiddenRegionMap.putString("type", forbiddenRegion.type)
            forbiddenRegionMap.putDouble("ltx", forbiddenRegion.ltx.toDouble())
            forbiddenRegionMap.putDouble("lty", forbiddenRegion.lty.toDouble())
            forbiddenRegionMap.putDouble("rbx", forbiddenRegion.rbx.toDouble())
            forbiddenRegionMap.putDouble("rby", forbiddenRegion.rby.toDouble())
            val forbiddenRegionId: Int = forbiddenRegion.ID
            if (forbiddenRegionId >= 0) {
                forbiddenRegionMap.putInt("ID", forbiddenRegionId)
            }
            forbiddenRegionsArray.pushMap(forbiddenRegionMap)
        }
        return forbiddenRegionsArray
    }

    /**
     * 创建禁线原生数组
     *
     * @param virtualWallRegions 禁线列表
     */
    private fun createVirtualWallNativeArray(virtualWallRegions: List<VirtualWall>): WritableNativeArray {
        // Each wall is a segment from start to end, its coordinates written as given; the ID is
        // left out when negative.
        val virtualWallRegionArray = WritableNativeArray()
        for (virtualWallRegion in virtualWallRegions) {
            val virtualWallMap = WritableNativeMap()
            virtualWallMap.putDouble("startX", virtualWallRegion.startX)
            virtualWallMap.putDouble("startY", virtualWallRegion.startY)
            virtualWallMap.putDouble("endX", virtualWallRegion.endX)
            virtualWallMap.putDouble("endY", virtualWallRegion.endY)
            val forbiddenRegionId: Int = virtualWallRegion.ID
            if (forbiddenRegionId >= 0) {
                virtualWallMap.putInt("ID", forbiddenRegionId)
            }
            virtualWallRegionArray.pushMap(virtualWallMap)
        }
        return virtualWallRegionArray
    }

    private fun createLiftNativeMap(lift: Lift): WritableNativeMap {
        val liftMap = WritableNativeMap()
        // A negative liftID is left out; theta stays an integer, and liftSerial is written only
        // when it is not null.
        val liftIndex = lift.liftID.toInt()
        if (liftIndex >= 0) {
            liftMap.putInt("liftID", liftIndex)
        }
        liftMap.putDouble("x", lift.x.toDouble())
        liftMap.putDouble("y", lift.y.toDouble())
        liftMap.putInt("theta", lift.theta)
        lift.liftSerial?.let {
            liftMap.putString("liftSerial", it)
        }
        return liftMap
    }

    private fun createGateNativeMap(gate: Gate): WritableNativeMap {
        val gateMap = WritableNativeMap()
        // The two gate IDs are checked on their own, so one can appear without the other; x, y and
        // width become doubles.
        val sweeperGateIndex = gate.sweeperGateID.toInt()
        if (sweeperGateIndex >= 0) {
            gateMap.putInt("sweeperGateID", sweeperGateIndex)
        }
        val boxGateIndex = gate.boxGateID.toInt()
        if (boxGateIndex >= 0) {
            gateMap.putInt("boxGateID", boxGateIndex)
        }
        gateMap.putDouble("x", gate.x.toDouble())
        gateMap.putDouble("y", gate.y.toDouble())
        gateMap.putInt("theta", gate.theta)
        gateMap.putDouble("width", gate.width.toDouble())
        gate.cloudCtrlBoxSerial?.let {
            gateMap.putString("cloudCtrlBoxSerial", it)
        }
        return gateMap
    }

    /**
     * Recursively turns a string-keyed map into a WritableMap. Boolean is tested before Int, and
     * Int before Number, so integers stay integers while Long, Float and Double become doubles.
     * Every other value is cast to HashMap and converted as a nested map, so a value that is not a
     * HashMap throws ClassCastException.
     */
    private fun createMap(map: HashMap<String, Any>): WritableMap {
        val writableMap = WritableNativeMap()
        for ((key, value) in map) {
            if (value is Boolean) {
                writableMap.putBoolean(key, value)
            } else if (value is Int) {
                writableMap.putInt(key, value)
            } else if (value is Number) {
                writableMap.putDouble(key, value.toDouble())
            } else if (value is String) {
                writableMap.putString(key, value)
            } else {
                writableMap.putMap(key, createMap(value as HashMap<String, Any>))
            }
        }
        return writableMap
    }

    /**
     * 读取带有 SerializedName 注解的字段值，PointF 和 RectF 类型的字段忽略
     */
    @Throws(IllegalAccessException::class)
    private fun getClassFieldValue(obj: Any): HashMap<String, Any> {
        // Collects the fields of the object's runtime class that carry SerializedName
        // (declaredFields, so no inherited ones), keyed by the annotation value. Null fields are
        // skipped, primitive-like values are kept, PointF and RectF are dropped, and other objects
        // become nested maps, which matches the input createMap expects.
        val map = HashMap<String, Any>()
        val fields = obj.javaClass.declaredFields
        for (field in fields) {
            val annotation = field.getAnnotation<SerializedName?>(
                SerializedName::class.java
            )
            if (annotation != null) {
                // Needed to read private fields; without it field.get throws the declared
                // IllegalAccessException.
                field.isAccessible = true
                val fieldValue = field.get(obj)
                if (fieldValue != null) {
                    if ((fieldValue is Boolean) || (fieldValue is Int) || (fieldValue is Number) || (fieldValue is String)) {
                        map[annotation.value] = fieldValue
                    } else if ((fieldValue !is PointF) && (fieldValue !is RectF)) {
                        map[annotation.value] = getClassFieldValue(fieldValue)
                    }
                }
            }
        }
        return map
    }

    private fun jsEventEmitter(view: View, eventName: String, args: WritableMap?) {
        // Logs every event name and payload at debug level before sending, including sends that go
        // on to fail.
        LogUtil.debugLog(
            TAG,
            "jsEventEmitter() eventName $eventName, args $args"
        )
        try {
            // The view id is the target tag the React side uses to route the event to its
            // component. A context that is not a ReactContext makes the cast throw; that exception
            // is caught and logged, so the caller is never told the event was dropped.
            val context = view.context
            (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(view.id, eventName, args)
        } catch (e: Exception) {
            LogUtil.warnLog(TAG, "jsEventEmitter", e)
        }
    }

    /** js 小地图发送指令名称枚举 */
    enum class CallbackEnum(val methodName: String) {
        ON_SELECT_REGION("onSelectRegion"),
        ON_SEPARATE_REGION("onSeparateRegion"),
        ON_BUILD_REGION("onBuildRegion"),
        ON_FORBIDDEN_REGION("onForbiddenRegion"),//禁区、禁线信息回调
        ON_TRANSLATE("onTranslate"),
        ON_SCALE("onScale"),
        ON_MOVE("onMove"),
        ON_TOUCH_START("onTouchStart"),
        ON_TOUCH_END("onTouchEnd"),
        ON_CHANGE_PASSAGE_REGION("onChangePassageRegion"),
        ON_CHANGE_BUILD_POINT("onChangeBuildPoint"),
        ON_CHANGE_AUTO_DOOR("onChangeAutoDoor"),
        ON_CHANGED_LIFT("onChangeLift"),
        ON_CHANGE_GATE("onChangeGate"),
        ON_PRESS_CLOUD_MASK("onPressCloudMark");
    }

}
