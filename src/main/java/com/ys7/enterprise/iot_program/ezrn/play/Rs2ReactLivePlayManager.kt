/*
 * Exposes a native live-play view to React Native: the manager creates Rs2ReactLivePlayView
 * instances, maps JS props onto view setters and turns named JS commands into integer ids that
 * receiveCommand dispatches to view methods. getCommandsMap and the companion constants must
 * agree, because the id a command name maps to there is the commandId that receiveCommand switches
 * on. Commands that carry a device take args shaped [serial, channel] and call setDeviceInfo
 * before the play, stop or intercom action, so the target is set first. Some props (autoPlay,
 * isLite, zoomEnable, ptzPrivateCallback) only log and leave the view unchanged.
 */
package com.ys7.enterprise.iot_program.ezrn.play

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.ys7.sdk.devops.log.YLog
import org.json.JSONObject

@ReactModule(name = "RNRS2RealPlayContainView")
class Rs2ReactLivePlayManager : ViewGroupManager<Rs2ReactLivePlayView>() {

    override fun getName() = "RNRS2RealPlayContainView"
    override fun createViewInstance(themedReactContext: ThemedReactContext) =
        Rs2ReactLivePlayView(themedReactContext)

    /**
     * Registers each Rs2ReactLivePlayView.Events value as a direct event under its own string, so
     * an event whose string is "onX" maps to {"registrationName": "onX"} and reaches the JS prop
     * of that same name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        val eventMap = mutableMapOf<String, Any>()
        for (event in Rs2ReactLivePlayView.Events.values()) {
            val eventName = event.toString()
            val registrationNameMap = MapBuilder.of("registrationName", event.toString())
            eventMap[eventName] = registrationNameMap
        }
        return eventMap
    }

    @ReactProp(name = "autoPlay")
    fun setAutoPlay(view: Rs2ReactLivePlayView, autoPlay: Boolean) =
        YLog.log(TAG, "setAutoPlay $view  $autoPlay")

    /**
     * The JS flag is inverted: muted = true becomes setSoundEnabled(false, true).
     */
    @ReactProp(name = "muted")
    fun setMuted(view: Rs2ReactLivePlayView, muted: Boolean) =
        view.setSoundEnabled(!muted, true)

    @ReactProp(name = "isLite")
    fun setLightMode(view: Rs2ReactLivePlayView, isLite: Boolean) =
        YLog.log(TAG, "setLightMode $view  $isLite")

    @ReactProp(name = "dataSource")
    fun setDataSource(view: Rs2ReactLivePlayView, dataSource: String) {
        // dataSource is JSON text; JSONObject throws on malformed text, and getString or getInt
        // throw if deviceSerial or channelNo is missing. For example
        // {"deviceSerial":"ABC","channelNo":2} becomes setDeviceInfo("ABC", 2).
        val json = JSONObject(dataSource)
        val deviceSerial = json.getString("deviceSerial")
        val channelNo = json.getInt("channelNo")
        view.setDeviceInfo(deviceSerial, channelNo)
    }


    @ReactProp(name = "pushAlbumEnable")
    fun setPushAlbumEnable(view: Rs2ReactLivePlayView, enable: Boolean) {
        YLog.log(TAG, "setPushAlbumEnable $view  $enable")
        // Enabling the album push clears the capture intercept, so pushAlbumEnable = false gives
        // setCaptureIntercept(true).
        view.setCaptureIntercept(!enable)
    }

    @ReactProp(name = "zoomEnable")
    fun setZoomEnable(view: Rs2ReactLivePlayView, enable: Boolean) = YLog.log(TAG, "setZoomEnable() $enable")

    @ReactProp(name = "pushHelpEnable")
    fun setPushHelpEnable(view: Rs2ReactLivePlayView, enable: Boolean) {
        YLog.log(TAG, "setPushHelpEnable $view  $enable")
        // Same inversion as the album flag: pushHelpEnable = false gives
        // setOfflineHelpIntercept(true).
        view.setOfflineHelpIntercept(!enable)
    }

    @ReactProp(name = "ptzPrivateCallback")
    fun setPtzPrivateCallback(view: Rs2ReactLivePlayView, autoPlay: Boolean) =
        YLog.log(TAG, "setPtzPrivateCallback $view  $autoPlay")

    /**
     * Command ids run 1 to 19 and must stay distinct, because receiveCommand tells commands apart
     * only by this number.
     */
    companion object {
        const val TAG = "Rs2ReactLivePlayManager"
        const val COMMAND_UPDATE_DATA_SOURCE = 1
        const val COMMAND_START_PLAY = 2
        const val COMMAND_START_PLAY_WITH_DATA_SOURCE = 3
        const val COMMAND_STOP_PLAY = 4
        const val COMMAND_STOP_PLAY_WITH_DATA_SOURCE = 5
        const val COMMAND_START_RECORD = 6
        const val COMMAND_START_RECORD_WITH_FILENAME = 7
        const val COMMAND_STOP_RECORD = 8
        const val COMMAND_START_CAPTURE = 9
        const val COMMAND_START_CAPTURE_WITH_FILENAME = 10
        const val COMMAND_START_INTERCOM = 11
        const val COMMAND_START_INTERCOM_WITH_DATA_SOURCE = 12
        const val COMMAND_STOP_INTERCOM = 13
        const val COMMAND_HALF_DUPLEX_INTERCOM = 14
        const val COMMAND_FULL_SCREEN = 15
        const val COMMAND_RELEASE = 16
        const val COMMAND_SAVE_AUTH_CODE = 17
        const val COMMAND_SWITCH_TALK_MODE = 18
        const val COMMAND_SET_VIDEO_LEVEL = 19
    }

    /**
     * Keys must match the command names the JS side sends character for character; any name not in
     * this map never reaches receiveCommand.
     */
    override fun getCommandsMap(): MutableMap<String, Int> {
        val commandMap = hashMapOf<String, Int>()
        commandMap["updatePlayInfoWithJSHander"] = COMMAND_UPDATE_DATA_SOURCE
        commandMap["startPlayWithJSHander"] = COMMAND_START_PLAY
        commandMap["startPlayWithJSHanderWidthDevice"] = COMMAND_START_PLAY_WITH_DATA_SOURCE
        commandMap["stopPlayWithJSHander"] = COMMAND_STOP_PLAY
        commandMap["stopPlayWithJSHanderWidthDevice"] = COMMAND_STOP_PLAY_WITH_DATA_SOURCE
        commandMap["starRecordWithJSHander"] = COMMAND_START_RECORD
        commandMap["starRecordWithJSHanderWithFileName"] = COMMAND_START_RECORD_WITH_FILENAME
        commandMap["stopRecordWithJSHander"] = COMMAND_STOP_RECORD
        commandMap["starCaptureWithJSHander"] = COMMAND_START_CAPTURE
        commandMap["starCaptureWithJSHanderWidthFileName"] = COMMAND_START_CAPTURE_WITH_FILENAME
        commandMap["startIntercomWithJSHander"] = COMMAND_START_INTERCOM
        commandMap["startIntercomWithJSHanderWithDevice"] = COMMAND_START_INTERCOM_WITH_DATA_SOURCE
        commandMap["stopIntercomWithJSHander"] = COMMAND_STOP_INTERCOM
        commandMap["halfDuplexIntermCtrWithJSHander"] = COMMAND_HALF_DUPLEX_INTERCOM
        commandMap["takeFullScreen"] = COMMAND_FULL_SCREEN
        commandMap["release"] = COMMAND_RELEASE
        commandMap["saveAuthCode"] = COMMAND_SAVE_AUTH_CODE
        commandMap["switchTalkMode"] = COMMAND_SWITCH_TALK_MODE
        commandMap["setVideoLevel"] = COMMAND_SET_VIDEO_LEVEL

        return commandMap
    }

    /**
     * Null args fall back to defaults (serial "", channel 1, false, level 0); an id with no branch
     * does nothing beyond the log line.
     */
    override fun receiveCommand(root: Rs2ReactLivePlayView, commandId: Int, args: ReadableArray?) {
        YLog.log(TAG, "receiveCommand() id $commandId, args $args")
        when (commandId) {
            COMMAND_UPDATE_DATA_SOURCE -> {
                // With args ["ABC", 2] this gives setDeviceInfo("ABC", 2); with null args it gives
                // setDeviceInfo("", 1).
                root.setDeviceInfo(args?.getString(0) ?: "", args?.getInt(1) ?: 1)
            }

            COMMAND_START_PLAY -> {
                // startPlay gets an empty string here; only saveAuthCode passes a non-empty value
                // into the same parameter.
                root.startPlay("")
            }

            COMMAND_START_PLAY_WITH_DATA_SOURCE -> {
                root.setDeviceInfo(
                    args?.getString(0) ?: "",
                    args?.getInt(1) ?: 1
                )
                root.startPlay("")
            }

            COMMAND_STOP_PLAY -> {
                root.stopPlay()
            }

            COMMAND_STOP_PLAY_WITH_DATA_SOURCE -> {
                root.setDeviceInfo(
                    args?.getString(0) ?: "",
                    args?.getInt(1) ?: 1
                )
                root.stopPlay()
            }

            COMMAND_START_RECORD -> {
                root.startRecord()
            }

            // The filename variant does not read args and runs the same startRecord as the plain
            // command.
            COMMAND_START_RECORD_WITH_FILENAME -> {
                root.startRecord()
            }

            COMMAND_STOP_RECORD -> {
                root.stopRecord()
            }

            COMMAND_START_CAPTURE -> {
                root.capturePicture()
            }

            // As with recording, the filename variant does not read args and calls the plain
            // capturePicture.
            COMMAND_START_CAPTURE_WITH_FILENAME -> {
                root.capturePicture()
            }

            COMMAND_START_INTERCOM -> {
                root.startIntercom()
            }

            COMMAND_START_INTERCOM_WITH_DATA_SOURCE -> {
                root.setDeviceInfo(
                    args?.getString(0) ?: "",
                    args?.getInt(1) ?: 1
                )
                root.startIntercom()
            }

            COMMAND_STOP_INTERCOM -> {
                root.stopIntercom()
            }

            // Both this and switchTalkMode pass args[0] to setTalkStatus, defaulting to false.
            COMMAND_HALF_DUPLEX_INTERCOM -> {
                root.setTalkStatus(args?.getBoolean(0) ?: false)
            }

            COMMAND_FULL_SCREEN -> {
                root.setFullScreen(args?.getBoolean(0) ?: false)
            }

            COMMAND_RELEASE -> {
                root.release()
            }

            COMMAND_SAVE_AUTH_CODE -> {
                // Only args[1] is read; if args is null or that entry is null, nothing is started.
                args?.getString(1)?.let { root.startPlay(it) }
            }

            COMMAND_SWITCH_TALK_MODE -> {
                root.setTalkStatus(args?.getBoolean(0) ?: false)
            }

            COMMAND_SET_VIDEO_LEVEL -> {
                // Null args gives level 0.
                root.setVideoLevel(args?.getInt(0) ?: 0)
            }
        }
    }
}
