/*
 * Bridges a React Native map component to YSSweepingRobotV3Map. Each @ReactProp setter converts
 * the JavaScript value, often with GsonConverter, and passes it to the matching view setter. The
 * three heavy props, mapData, pathData and regionData, are parsed inside an RxJava Single on the
 * executor that ThreadScheduler.parseThreadPool returns for the view's hash code. That parsing
 * expands coordinate strings into point lists, and the result is delivered on the Android main
 * thread; a removed prop or a parse failure clears that layer with null. Imperative actions arrive
 * in receiveCommand as integer ids that getCommandsMap publishes by name, and every
 * RnSweepRobotEventEmitter.CallbackEnum entry is exported as a bubbling event.
 */
package com.videogo.sweepingrobot.rn

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.PointF
import android.os.SystemClock

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.videogo.sweepingrobot.entity.AutoDoor
import com.videogo.sweepingrobot.entity.Carpet
import com.videogo.sweepingrobot.entity.CleanConfig
import com.videogo.sweepingrobot.entity.Config
import com.videogo.sweepingrobot.entity.MapData
import com.videogo.sweepingrobot.entity.PathDataBean
import com.videogo.sweepingrobot.entity.RegionDataBean
import com.videogo.sweepingrobot.entity.Room
import com.videogo.sweepingrobot.entity.TempRegionData
import com.videogo.sweepingrobot.mapv3.DrawConfig
import com.videogo.sweepingrobot.mapv3.MapStyle
import com.videogo.sweepingrobot.mapv3.YSSweepingRobotV3Map
import com.videogo.sweepingrobot.utils.GsonConverter
import com.videogo.sweepingrobot.utils.LogUtil
import com.videogo.sweepingrobot.utils.SweepRobotUtils
import com.videogo.sweepingrobot.utils.ThreadScheduler

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.min

/**
 * React Native calls each annotated setter when the matching JS prop changes. When a prop is
 * removed, the setter receives the annotation's default for primitives and null for maps, arrays
 * and strings.
 */
class YSSweepingRobotV3MapManager(reactContext: ReactApplicationContext) : SimpleViewManager<YSSweepingRobotV3Map>() {
    companion object {
        const val TAG = "SweepingRobotV3MapManager"

        /**
         * Command ids. Each value must equal the number getCommandsMap publishes under the same
         * name, because JavaScript sends the number and receiveCommand switches on it.
         */
        private const val SHOW_USER_INTERACTION_LAYER = 0
        private const val HIDE_USER_INTERACTION_LAYER = 1
        private const val ADD_REGION = 2
        private const val ADD_FORBIDDEN_REGION = 3
        private const val ADD_PASSAGE_REGION = 4
        private const val ADD_BUILD_POINT = 5
        private const val ADD_AUTO_DOOR = 6
        private const val ADD_LIFT = 7
        private const val ADD_GATE = 8
        private const val UPDATE_AUTO_DOOR = 9

        // Decodes a compressed coordinate string whose points after the first are offsets from the previous one
        private fun convertCoordinateToPointList(coordinate: String): List<PointF> {
            // Blank input returns an empty list without calling decodeAndUnzip.
            if (coordinate.isEmpty()) {
                return emptyList()
            }
            val pointList = mutableListOf<PointF>()
            val split = SweepRobotUtils.decodeAndUnzip(coordinate)
            if (split.isNotEmpty()) {
                val pointSplit = split.split(';')
                // At most 10000 entries are read, and any entries after that in the decoded text
                // are ignored.
                val n = min(pointSplit.size, 10000)
                // The first entry is absolute and seeds the running sums. For example, decoded
                // text "10,20;3,-1;2,2" gives (10,20), (13,19), (15,21). A malformed entry throws,
                // and the caller's Single turns that into an error.
                var item = pointSplit[0].split(',')
                var tempX = item[0].toFloat()
                var tempY = item[1].toFloat()
                pointList.add(PointF(tempX, tempY))

                for (i in 1 until n) {
                    item = pointSplit[i].split(',')
                    tempX += item[0].toFloat()
                    tempY += item[1].toFloat()
                    pointList.add(PointF(tempX, tempY))
                }
            }
            return pointList
        }
    }

    init {
        // The emitter keeps this context in a shared static, so each newly constructed manager
        // replaces the previous one's context.
        RnSweepRobotEventEmitter.reactContext = reactContext
        LogUtil.infoLog(TAG, "construct SweepingRobotV3MapManager $this")
    }

    override fun createViewInstance(context: ThemedReactContext): YSSweepingRobotV3Map {
        return YSSweepingRobotV3Map(context).apply {
            // This is the same hash code later given to ThreadScheduler.parseThreadPool, so these
            // log lines can be matched to that view's parse work.
            LogUtil.infoLog(TAG, "createViewInstance hash code ${hashCode()}")
        }
    }

    @ReactProp(name = "buildRegionCanSelect", defaultBoolean = true)
    fun setBuildRegionCanSelect(view: YSSweepingRobotV3Map, enable: Boolean) {
        LogUtil.debugLog(TAG, "setBuildRegionCanSelect() enable $enable")
        view.setBuildRegionCanSelect(enable)
    }

    @ReactProp(name = "carpetCanSelect", defaultBoolean = true)
    fun setCarpetCanSelect(view: YSSweepingRobotV3Map, enable: Boolean) {
        LogUtil.debugLog(TAG, "setCarpetCanSelect() enable $enable")
    }

    @ReactProp(name = "cleanColor")
    fun setCleanColor(view: YSSweepingRobotV3Map, color: String?) {
        LogUtil.debugLog(TAG, "setCleanColor() color $color")
    }

    @ReactProp(name = "cleanConfigData")
    fun setCleanConfigData(view: YSSweepingRobotV3Map, data: ReadableMap?) {
        LogUtil.debugLog(TAG, "setCleanConfigData() data $data")
        // A removed prop reaches the view as null. By contrast, drawConfig and mapStyle return
        // early and keep the view's previous value.
        val cleanConfigData = data?.let { GsonConverter.convertMapToObject(it, CleanConfig::class.java) }
        view.setCleanConfigData(cleanConfigData)
    }

    @ReactProp(name = "drawConfig")
    fun setDrawConfig(view: YSSweepingRobotV3Map, data: ReadableMap?) {
        LogUtil.debugLog(TAG, "setDrawConfig() data $data")
        // The elvis return leaves the current draw config in place when the prop is removed or
        // conversion yields null.
        val drawConfig = data?.let { GsonConverter.convertMapToObject(it, DrawConfig::class.java) } ?: return
        view.setDrawConfigBean(drawConfig)
    }

    @ReactProp(name = "isFocused", defaultBoolean = true)
    fun setIsFocused(view: YSSweepingRobotV3Map, isFocused: Boolean) {
        LogUtil.debugLog(TAG, "view ${view.hashCode()}, setIsFocused() isFocused $isFocused")
    }

    @SuppressLint("CheckResult")
    @ReactProp(name = "mapData")
    fun setMapData(view: YSSweepingRobotV3Map, data: ReadableMap?) {
        LogUtil.debugLog(TAG, "setMapData() data $data")
        // A removed prop clears the map at once, on the calling thread, without going through the
        // worker.
        if (data == null) {
            view.setMapData(null)
            return
        }
        // An exception thrown inside create, such as a number that fails to parse, is routed by
        // RxJava to the error callback below, which clears the map.
        Single.create<Any> { emitter ->
            val st = SystemClock.elapsedRealtime()
            val mapData = GsonConverter.convertMapToObject(data, MapData::class.java)
            mapData?.also {
                it.extra?.also { extra ->
                    if (!extra.mapBorderData.isNullOrEmpty()) {
                        // The border string is always decoded as compressed offsets.
                        extra.borderPointList = convertCoordinateToPointList(extra.mapBorderData!!)
                    }
                    val carpet = extra.carpet
                    if (!carpet.isNullOrEmpty()) {
                        // Only carpet points inside the map rectangle from (x, y) to (x + w, y +
                        // h) are kept, with edges included. With x = 0 and w = 100, an x of 100 is
                        // kept and 101 is dropped.
                        val left = it.x
                        val top = it.y
                        val right = it.x + it.w
                        val bottom = it.y + it.h
                        carpet.forEach { carpet: Carpet ->
                            val carpetPath = mutableListOf<Point>()
                            // The list is attached before parsing, so every carpet ends with a
                            // non-null data list, which is empty when its coordinate is blank.
                            carpet.data = carpetPath
                            val coordinate = carpet.coordinate
                            // This return skips to the next carpet.
                            if (coordinate.isEmpty()) return@forEach
                            // A comma in the raw string marks plain absolute "x,y;x,y" points;
                            // anything else is decoded as compressed offsets.
                            if (coordinate.contains(',')) {
                                coordinate.split(';').forEach {
                                    val split = it.split(',')
                                    val tempX = split[0].toInt()
                                    val tempY = split[1].toInt()
                                    if (tempX < left || tempY < top || tempX > right || tempY > bottom) {
                                        // This return leaves only the innermost forEach, so it
                                        // skips just this point and later points are still read.
                                        return@forEach
                                    }
                                    carpetPath.add(Point(tempX, tempY))
                                }
                            } else {
                                val carpetCoordinate = SweepRobotUtils.decodeAndUnzip(coordinate)
                                if (carpetCoordinate.isNotEmpty()) {
                                    val pointSplit = carpetCoordinate.split(';')

                                    var item = pointSplit[0].split(',')
                                    var tempX = item[0].toInt()
                                    var tempY = item[1].toInt()
                                    if (tempX >= left && tempY >= top && tempX <= right && tempY <= bottom) {
                                        carpetPath.add(Point(tempX, tempY))
                                    }

                                    for (i in 1 until pointSplit.size) {
                                        item = pointSplit[i].split(',')
                                        tempX += item[0].toInt()
                                        tempY += item[1].toInt()
                                        // The running sums move before the bounds check, so a
                                        // dropped point still shifts all later points. Starting at
                                        // x 98 with right = 100, offsets 5 then -3 give 103
                                        // (dropped) then 100 (kept).
                                        if (tempX < left || tempY < top || tempX > right || tempY > bottom) {
                                            continue
                                        }
                                        carpetPath.add(Point(tempX, tempY))
                                    }
                                }
                            }
                        }
                    }
                }
                LogUtil.infoLog(TAG, "setMapData worker cost ${SystemClock.elapsedRealtime() - st}")
                // onSuccess runs only when conversion produced an object. The null case below
                // emits an error instead.
                emitter.onSuccess(it)
            }
            if (mapData == null) {
                emitter.onError(RuntimeException("mapData convertMapToObject failed"))
            }
        }.subscribeOn(Schedulers.from(ThreadScheduler.parseThreadPool(view.hashCode())))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A parsed object whose mapData field is null or empty reaches the view as null,
                // the same as a removed prop.
                val mapData = if ((it as? MapData)?.mapData.isNullOrEmpty()) {
                    null
                } else {
                    it as MapData?
                }
                // This runs on the Android main thread because of observeOn.
                view.setMapData(mapData)
            }, { err ->
                LogUtil.warnLog(TAG, "setMapData()", err)
                view.setMapData(null)
            })
    }

    @ReactProp(name = "mapStyle")
    fun setMapStyle(view: YSSweepingRobotV3Map, mapStyle: ReadableMap?) {
        LogUtil.debugLog(TAG, "setMapStyle() data $mapStyle")
        val temp = mapStyle?.let { GsonConverter.convertMapToObject(it, MapStyle::class.java) } ?: return
        view.setMapStyle(temp)
    }

    @ReactProp(name = "maxSelectRoom", defaultInt = 0)
    fun setMaxSelectRoom(view: YSSweepingRobotV3Map, max: Int) {
        LogUtil.debugLog(TAG, "setMaxSelectRoom() max $max")
        view.setMaxSelectableRoom(max)
    }

    @ReactProp(name = "orderRegionIds")
    fun setOrderRegionIds(view: YSSweepingRobotV3Map, data: ReadableArray?) {
        LogUtil.debugLog(TAG, "setOrderRegionIds() data $data")
        // A removed prop clears the ordering with an empty map.
        if (data == null) {
            view.setOrderRegionIds(emptyMap())
            return
        }
        // Each region id is mapped to its 1-based position, so [7, 3, 9] gives {7=1, 3=2, 9=3}. If
        // an id repeats, it keeps the position of its last occurrence.
        val map = mutableMapOf<Int, Int>()
        for (i in 0 until data.size()) {
            map[data.getInt(i)] = i + 1
        }
        view.setOrderRegionIds(map)
    }

    @SuppressLint("CheckResult")
    @ReactProp(name = "pathData")
    fun setPathData(view: YSSweepingRobotV3Map, data: ReadableMap?) {
        LogUtil.debugLog(TAG, "setPathData() data $data")
        // A removed prop clears the path at once, on the calling thread, without using the worker.
        if (data == null) {
            view.setPathData(null)
            return
        }
        Single.create<Any> {
            val st = SystemClock.elapsedRealtime()
            val pathDataBean = GsonConverter.convertMapToObject(data, PathDataBean::class.java)
            // Success is emitted by the ?.also after this block. A null conversion falls through
            // to the elvis branch and emits an error, which clears the path.
            pathDataBean?.also {
                val pointList = mutableListOf<ArrayList<Point>>()
                // The list is attached first, so a blank pathdata still leaves an empty, non-null
                // point list.
                it.pointList = pointList
                val programStr = it.pathdata
                if (programStr.isNotEmpty()) {
                    if (programStr.contains(',')) { //强制不压缩
                        // In plain form, each ';' entry becomes its own sub-list of absolute
                        // points. An entry whose x or y is empty adds nothing to its sub-list.
                        programStr.split(';').forEach { pathStr ->
                            val tempList = mutableListOf<Point>()
                            pointList.add(tempList as ArrayList<Point>)
                            val pointSplit = pathStr.split(';')
                            for (element in pointSplit) {
                                val split = element.split(',')
                                val tempX = split[0]
                                val tempY = split[1]
                                if (tempX.isEmpty() || tempY.isEmpty()) continue
                                tempList.add(
                                    Point(
                                        tempX.toInt(), tempY.toInt()
                                    )
                                )
                            }
                        }
                    } else {
                        // In compressed form, the decoded text is split on ';', and the first
                        // entry is absolute and starts the running sums.
                        val split = SweepRobotUtils.decodeAndUnzip(programStr)
                        if (split.isNotEmpty()) {
                            val pathSplit = split.split(';')

                            val firstPath = pathSplit[0].split(';')
                            val firstPathSplit = firstPath[0].split(',')
                            val firstPathX = firstPathSplit[0]
                            val firstPathY = firstPathSplit[1]

                            var tempX = firstPathX.toInt()
                            var tempY = firstPathY.toInt()

                            val tempList = mutableListOf<Point>()
                            pointList.add(tempList as ArrayList<Point>)
                            tempList.add(Point(tempX, tempY))

                            for (i in 1 until firstPath.size) {
                                val item = firstPath[i].split(',')
                                tempX += item[0].toInt()
                                tempY += item[1].toInt()
                                tempList.add(Point(tempX, tempY))
                            }

                            // Each later entry gets its own sub-list, and the running sums carry
                            // over between them. For example, "10,20;2,0;0,5" gives [(10,20)],
                            // [(12,20)], [(12,25)].
                            for (i in 1 until pathSplit.size) {
                                val tempListPath = mutableListOf<Point>()
                                pointList.add(tempListPath as ArrayList<Point>)
                                pathSplit[i].split(';').forEach { pointStr ->
                                    val point = pointStr.split(',')
                                    tempX += point[0].toInt()
                                    tempY += point[1].toInt()
                                    tempListPath.add(Point(tempX, tempY))
                                }
                            }
                        }
                    }
                }
                LogUtil.infoLog(TAG, "setPathData worker cost ${SystemClock.elapsedRealtime() - st}")
            }?.also { iit ->
                it.onSuccess(iit)
            } ?: it.onError(RuntimeException("pathData convertMapToObject failed"))
        }.subscribeOn(Schedulers.from(ThreadScheduler.parseThreadPool(view.hashCode())))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A value that is not a PathDataBean becomes null through the safe cast.
                view.setPathData(it as? PathDataBean)
            }, { err ->
                LogUtil.warnLog(TAG, "setPathData()", err)
                view.setPathData(null)
            })
    }

    @ReactProp(name = "pileIcon")
    fun setPileIcon(view: YSSweepingRobotV3Map, icon: String?) {
        LogUtil.debugLog(TAG, "setPileIcon() icon $icon")
        // A null icon is ignored, so the view keeps its previous pile icon.
        if (icon != null) {
            view.setPileIcon(icon)
        }
    }

    @SuppressLint("CheckResult")
    @ReactProp(name = "regionData")
    fun setRegionData(view: YSSweepingRobotV3Map, data: ReadableMap?) {
        LogUtil.debugLog(TAG, "setRegionData() data $data")
        if (data == null) {
            view.setRegionData(null)
            return
        }
        Single.create<Any> {
            val st = SystemClock.elapsedRealtime()
            val regionDataBean = GsonConverter.convertMapToObject(data, RegionDataBean::class.java)
            regionDataBean?.also {
                // Rooms are processed only when roomData and its room list are both present. A
                // room with a blank coordinate is left as converted.
                it.roomData?.room?.let { rooms: List<Room> ->
                    rooms.forEach { room ->
                        val coordinate = room.coordinate
                        if (coordinate.isNotEmpty()) {
                            val pointList: List<PointF>
                            // The format rule is the same as for carpets: a comma means plain
                            // absolute points, and anything else goes through
                            // convertCoordinateToPointList. Unlike carpets, room points are not
                            // clipped to the map bounds.
                            if (coordinate.contains(',')) {
                                val tempList = mutableListOf<PointF>()
                                coordinate.split(';').forEach { pointStr ->
                                    val point = pointStr.split(',')
                                    val pointX = point[0].toFloat()
                                    val pointY = point[1].toFloat()
                                    tempList.add(PointF(pointX, pointY))
                                }
                                pointList = tempList
                            } else {
                                pointList = convertCoordinateToPointList(coordinate)
                            }
                            room.data = pointList
                            val boundingBox = room.boundingBox
                            // The bounding box is always decoded as compressed offsets, and only
                            // for rooms whose coordinate is non-empty.
                            if (boundingBox != null) {
                                room.boundBoxPointList = convertCoordinateToPointList(boundingBox)
                            }
                        }
                    }
                }
                LogUtil.infoLog(TAG, "setRegionData work cost ${SystemClock.elapsedRealtime() - st}")
            }?.also { iit ->
                it.onSuccess(iit)
            } ?: it.onError(RuntimeException("regionData convertMapToObject failed"))
        }.subscribeOn(Schedulers.from(ThreadScheduler.parseThreadPool(view.hashCode())))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A value that is not a RegionDataBean becomes null; errors go to the callback
                // below, which clears the regions.
                view.setRegionData(it as? RegionDataBean)
            }, { err ->
                LogUtil.warnLog(TAG, "setRegionData()", err)
                view.setRegionData(null)
            })
    }

    @ReactProp(name = "regionNameMode", defaultInt = 0)
    fun setRegionNameMode(view: YSSweepingRobotV3Map, mode: Int) {
        LogUtil.debugLog(TAG, "setRegionNameMode() mode $mode")
        view.setRegionNameMode(mode)
    }

    @ReactProp(name = "robotIcon")
    fun setRobotIcon(view: YSSweepingRobotV3Map, icon: String?) {
        LogUtil.debugLog(TAG, "setRobotIcon() icon $icon")
        // A null icon is ignored, so the view keeps its previous robot icon.
        if (icon != null) {
            view.setRobotIcon(icon)
        }
    }

    @ReactProp(name = "scaleEnable", defaultBoolean = true)
    fun setScaleEnable(view: YSSweepingRobotV3Map, enable: Boolean) {
        LogUtil.debugLog(TAG, "setScaleEnable() enable $enable")
        view.setScaleEnable(enable)
    }

    @ReactProp(name = "scaleType", defaultInt = 0)
    fun setScaleType(view: YSSweepingRobotV3Map, scaleType: Int) {
        LogUtil.debugLog(TAG, "setScaleType() type $scaleType")
        view.setScaleType(scaleType)
    }

    @ReactProp(name = "selectRoomAdjacent", defaultBoolean = false)
    fun setSelectRoomAdjacent(view: YSSweepingRobotV3Map, enable: Boolean) {
        LogUtil.debugLog(TAG, "setSelectRoomAdjacent() enable $enable")
        view.setSelectRoomAdjacent(enable)
    }

    @ReactProp(name = "selectedRegionIds")
    fun setSelectedRegionIds(view: YSSweepingRobotV3Map, data: ReadableArray?) {
        LogUtil.debugLog(TAG, "setSelectedRegionIds() data $data")
        // A removed prop clears the selection with an empty set.
        if (data == null) {
            view.setSelectedRegionIds(emptySet())
            return
        }
        // A set is used, so duplicate ids in the array collapse into one entry.
        val set = mutableSetOf<Int>()
        for (i in 0 until data.size()) {
            set.add(data.getInt(i))
        }
        view.setSelectedRegionIds(set)
    }

    @ReactProp(name = "tempRegionData")
    fun setTempRegionData(view: YSSweepingRobotV3Map, data: ReadableMap?) {
        LogUtil.debugLog(TAG, "setTempRegionData() data $data")
        // A removed prop, or a conversion that yields null, passes null to the view.
        val temp = data?.let { GsonConverter.convertMapToObject(it, TempRegionData::class.java) }
        view.setTempRegionData(temp)
    }

    @ReactProp(name = "translateEnable", defaultBoolean = true)
    fun setTranslateEnable(view: YSSweepingRobotV3Map, enable: Boolean) {
        LogUtil.debugLog(TAG, "setTranslateEnable() enable $enable")
        view.setTranslateEnable(enable)
    }

    @ReactProp(name = "type")
    fun setType(view: YSSweepingRobotV3Map, type: String) {
        LogUtil.debugLog(TAG, "setType() type $type")
        view.setType(type)
    }

    @ReactProp(name = "userInteractionZIndex", defaultInt = 9999)
    fun setUserInteractionZIndex(view: YSSweepingRobotV3Map, index: Int) {
        LogUtil.debugLog(TAG, "setUserInteractionZIndex() index $index")
    }

    override fun receiveCommand(
        root: YSSweepingRobotV3Map, commandId: Int, args: ReadableArray?
    ) {
        // This will be called whenever a command is sent from react native.
        LogUtil.debugLog(TAG, "receiveCommand() commandId $commandId, args $args")
        when (commandId) {
            // With no argument, the layer type falls back to "none", the same value the hide
            // command sets.
            SHOW_USER_INTERACTION_LAYER -> root.setUiLayerType(
                args?.getString(0) ?: "none"
            )
            HIDE_USER_INTERACTION_LAYER -> root.setUiLayerType("none")
            ADD_REGION -> {
                // Without args, no region is added.
                if (args != null) {
                    // args[0] is the shape type and defaults to "rect". args[1] is converted to a
                    // Config only when it has a "cleanTimes" key; otherwise addRegion receives
                    // null.
                    val type = args.getString(0) ?: "rect"
                    val config = args.getMap(1)?.takeIf { it.hasKey("cleanTimes") }
                        ?.let { GsonConverter.convertMapToObject(it, Config::class.java) }
                    root.addRegion(type, config)
                }
            }
            // A missing argument defaults to "sweep".
            ADD_FORBIDDEN_REGION -> root.addForbidden(args?.getString(0) ?: "sweep")
            // A missing argument defaults to false.
            ADD_PASSAGE_REGION -> root.addPassageRegion(args?.getBoolean(0) ?: false)
            ADD_BUILD_POINT -> root.addBuildPoint()
            ADD_AUTO_DOOR -> root.addAutoDoor()
            ADD_LIFT -> root.addLift()
            ADD_GATE -> root.addGate()
            UPDATE_AUTO_DOOR -> {
                // args[1] holds the door fields and args[0] its address. The address overwrites
                // the converted value and becomes "" when missing. Nothing is updated if args or
                // the door map is absent.
                val door = args?.getMap(1)?.let { GsonConverter.convertMapToObject(it, AutoDoor::class.java) }
                val autoAddress = args?.getString(0) ?: ""
                door?.also {
                    it.address = autoAddress
                    root.updateAutoDoor(it)
                }
            }
        }
    }

    /**
     * The JavaScript side looks the native component up by this name.
     */
    override fun getName() = "YSSweepingRobotV3Map"

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        // Each CallbackEnum entry is exported as a bubbling event whose registration name equals
        // its methodName. A JS handler prop with that name receives the event.
        val eventMap: MutableMap<String, Any> = MapBuilder.newHashMap()
        for (element in RnSweepRobotEventEmitter.CallbackEnum.values()) {
            eventMap[element.methodName] = MapBuilder.of(
                "phasedRegistrationNames", MapBuilder.of("bubbled", element.methodName)
            )
        }
        return eventMap
    }

    /**
     * JavaScript resolves commands by these names and sends the numbers to receiveCommand, so each
     * name must stay paired with its constant.
     */
    override fun getCommandsMap() = MapBuilder.newHashMap<String, Int>().also {
        it["showUserInteractionLayer"] = SHOW_USER_INTERACTION_LAYER
        it["hideUserInteractionLayer"] = HIDE_USER_INTERACTION_LAYER
        it["addRegion"] = ADD_REGION
        it["addForbiddenRegion"] = ADD_FORBIDDEN_REGION
        it["addPassageRegion"] = ADD_PASSAGE_REGION
        it["addBuildPoint"] = ADD_BUILD_POINT
        it["addAutoDoor"] = ADD_AUTO_DOOR
        it["addLift"] = ADD_LIFT
        it["addGate"] = ADD_GATE
        it["updateAutoDoor"] = UPDATE_AUTO_DOOR
    }
}
