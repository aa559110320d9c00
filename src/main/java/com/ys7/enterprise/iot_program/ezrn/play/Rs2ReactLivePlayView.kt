/*
 * Hosts a device live-play player inside a React Native screen and turns the player's callbacks
 * into named JavaScript events. Commands from JavaScript, such as setPlayParams, setStreamUrl,
 * startRecord and capturePicture, go to an RnPlayerOperationViewHolder or its presenter. Results
 * come back through onPlayStatusChanged, onTalkStatusChanged, onRecordStatusChanged and
 * onCaptureFinished, and each is sent with receiveEvent using this view's id. The recording flag
 * gates stopPlay, which sets playAllowed, which in turn gates setStreamUrl. A Choreographer loop
 * and the overridden requestLayout force native layout while active is true, and release or
 * stopTalk ends that loop.
 */
package com.ys7.enterprise.iot_program.ezrn.play

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.telephony.PhoneStateListener
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.ButterKnife
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.ys7.enterprise.core.application.LifecycleList
import com.ys7.enterprise.core.ui.widget.util.ViewUtil
import com.ys7.enterprise.core.util.ErrorDealer
import com.ys7.enterprise.core.util.ScreenUtils
import com.ys7.enterprise.core.util.ToastUtils
import com.ys7.enterprise.http.response.app.DeviceBean
import com.ys7.enterprise.iot_program.R
import com.ys7.enterprise.iot_program.SaasRNModule
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository
import com.ys7.enterprise.iot_program.utils.NetworkReceiver
import com.ys7.enterprise.iot_program.utils.RnLandscapeFullScreenAdapter
import com.ys7.enterprise.tools.DateUtils
import com.ys7.enterprise.tools.LogUtils
import com.ys7.sdk.devops.log.YLog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class Rs2ReactLivePlayView(private val reactContext: ThemedReactContext) : FrameLayout(reactContext),
    LifecycleEventListener, ReactLiveOperationPresenter, ReactPlayerOperationCallBack {

    /**
     * Obtained once in init; every event this view sends goes through receiveEvent with the view's
     * own id, so JS receives it on this component instance.
     */
    private val eventEmitter: RCTEventEmitter
    /**
     * Created in init with this view passed as both presenter and callback, so the holder calls
     * back into the override methods below; most commands delegate to it or to its presenter.
     */
    private val playerViewHolder: RnPlayerOperationViewHolder
    /**
     * Used by setOfflineMode to switch orientation and by the configuration receiver to remove the
     * fake bar on return to portrait.
     */
    private val landscapeAdapter = RnLandscapeFullScreenAdapter(SaasRNModule.application)
    /**
     * Set true by capturePicture and startRecord before their permission checks, and cleared by
     * onRecordStatusChanged and onCaptureFinished; while it is true, stopPlay blocks the next play
     * start.
     */
    private var recording = false
    /**
     * Read only by setStreamUrl; stopPlay is the only place that changes it.
     */
    private var playAllowed = true
    private var offlineHelpIntercept = false
    private var captureIntercept = true

    /**
     * When true, registerNetworkReceiver and unregisterNetworkReceiver both return without doing
     * anything.
     */
    private var networkListenDisabled = false
    /**
     * Non-null only between registerNetworkReceiver and unregisterNetworkReceiver; unregistering
     * sets it back to null, so a second unregister is a no-op.
     */
    private var networkReceiver: NetworkReceiver? = null
    private var phoneStateListener: PlayPhoneStateListener? = null

    private var statusStartCallback: StatusStartCallback? = null
    private var clickButtonCallback: ClickButtonCallback? = null
    private var disposable: Disposable? = null

    /**
     * Keeps the per-frame layout loop alive; stopTalk and release set it false, after which the
     * loop stops at its next frame and nothing in this class restarts it.
     */
    private var active = true

    /**
     * Registered in onHostResume and unregistered in onHostPause, so it only hears broadcasts
     * while the host is resumed; a null intent, a missing "newConfig" extra or a non-portrait
     * orientation is ignored.
     */
    private val onConfigurationChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val newConfig = intent.getParcelableExtra<Configuration>("newConfig")
                if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    reactContext.currentActivity?.let { activity ->
                        landscapeAdapter.removeFakeBar(activity)
                    }
                }
            }
        }
    }

    /**
     * Each constant's toString returns the JS event name, and every receiveEvent call passes that
     * string, so changing a name changes which JS callback prop the event reaches.
     */
    enum class Events(private val eventName: String) {
        EVENT_START_PLAY("onVideoStartPlay"),
        EVENT_PLAYING("onVideoPlaying"),
        EVENT_PLAY_FAIL("onVideoPlayFail"),
        EVENT_VIDEO_RECONNECT("onVideoReconnect"),
        EVENT_STOP_PLAY("onVideoStopPlay"),
        EVENT_START_RECORD("onStartRecord"),
        EVENT_STOP_RECORD("onStopRecord"),
        EVENT_STOP_INTERCOM("onStopIntercom"),
        EVENT_START_INTERCOMING("onStartIntercom"),
        EVENT_INTERCOMING("onIntercoming"),
        EVENT_INTERCOMING_SUCCESS("onIntercomingSuccess"),
        EVENT_INTERCOMING_FAILED("onIntercomingFailed"),
        EVENT_START_CAPTURE("onStartCapture"),
        EVENT_TALK_STATUS_CHANGED("onTalkStatusChanged"),
        EVENT_VIDEO_LEVEL_SET_SUCCESS("onVideoLevelSetSuccess"),
        EVENT_VIDEO_LEVEL_SET_FAIL("onVideoLevelSetFail"),
        EVENT_CLICK_HELP("onClickHelp"),
        EVENT_OPEN_OFFLINE_NOTIFY("onOpenOfflineNotify"),
        EVENT_CLICK_WAKE_UP("onClickWakeUp"),
        EVENT_CLICK_PASSWORD_ALERT("onClickPasswordAlert"),
        EVENT_ON_TAP_PLAYER("onTapPlayer");

        override fun toString(): String {
            return eventName
        }
    }

    /**
     * Inflation must come before the holder is built and before ButterKnife.bind, so the bound
     * child views already exist; registering the lifecycle listener is what makes the onHost
     * callbacks fire.
     */
    init {
        LayoutInflater.from(reactContext).inflate(R.layout.ys_play_view, this, true)
        playerViewHolder = RnPlayerOperationViewHolder(
            LifecycleList.getCurrentActivity(),
            this,
            false,
            this
        )
        ButterKnife.bind(this)
        eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        reactContext.addLifecycleEventListener(this)
        // Re-run layout on every frame while the view is active, since React Native does not lay out natively added children
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            // Each frame calls the overridden requestLayout, which also posts a remeasure, and
            // then dispatches a global layout; the callback re-posts itself only while active is
            // true.
            override fun doFrame(frameTimeNanos: Long) {
                requestLayout()
                viewTreeObserver.dispatchOnGlobalLayout()
                if (active) {
                    Choreographer.getInstance().postFrameCallback(this)
                }
            }
        })
    }

    companion object{
        private const val TAG="Rs2ReactLivePlayView"
    }

    fun getDisposable(): Disposable? {
        return disposable
    }

    fun setClickButtonCallback(clickButtonCallback: ClickButtonCallback?) {
        this.clickButtonCallback = clickButtonCallback
    }

    /**
     * Replaced by loadDeviceInfo on each fallback load; release disposes whatever is held at that
     * time.
     */
    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun setStatusStartCallback(statusStartCallback: StatusStartCallback?) {
        YLog.info(TAG, "setStatusStartCallback")
        this.statusStartCallback = statusStartCallback
    }

    /**
     * Marks recording before the storage check, so a stopPlay that arrives before
     * onCaptureFinished leaves playAllowed false.
     */
    override fun capturePicture() {
        YLog.info(TAG, "capturePicture")
        recording = true
        playerViewHolder.checkStorageAndRequest()
    }

    override fun onPause() {
        YLog.debug(TAG, "onFloatWindowShow")
    }

    override fun onResume() {
        YLog.debug(TAG, "onStopPlay")
    }

    override fun startPlay() {
        YLog.info(TAG, "openTalkMicrophone")
    }

    /**
     * Always returns 0; this view keeps no stream-flow count.
     */
    override fun getStreamFlow(): Long {
        YLog.debug(TAG, "getStreamFlow")
        return 0
    }

    /**
     * Releases the presenter only; unlike release, it neither disposes a pending device load nor
     * stops the layout loop.
     */
    override fun pausePlay() {
        YLog.info(TAG, "quitPlay")
        playerViewHolder.releasePresenter()
    }

    /**
     * Stops voice talk on the current presenter, if there is one; PlayPhoneStateListener also
     * takes this path.
     */
    override fun resumePlay() {
        YLog.info(TAG, "stopTalk")
        playerViewHolder.getPresenterInstance()?.stopVoiceTalk()
        unlistenPhoneState()
    }

    /**
     * Only starts the permission check; talk progress comes back later through
     * onTalkStatusChanged.
     */
    override fun startTalk() {
        YLog.info(TAG, "startTalk")
        playerViewHolder.checkRecordAudioPermission()
    }

    /**
     * Ends the frame loop and detaches the lifecycle listener, but leaves the presenter and the
     * disposable alone, unlike release.
     */
    override fun stopTalk() {
        active = false
        reactContext.removeLifecycleEventListener(this)
    }

    override fun enableAudio() {
        YLog.info(TAG, "closeTalkMicrophone")
    }

    /**
     * Does not unregister the configuration receiver; in this class that happens only in
     * onHostPause.
     */
    override fun onHostDestroy() {
        YLog.debug(TAG, "onHostDestroy")
        reactContext.removeLifecycleEventListener(this)
        unlistenPhoneState()
    }

    override fun onHostPause() {
        YLog.debug(TAG, "onHostPause")
        reactContext.currentActivity?.let { activity ->
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(onConfigurationChangedReceiver)
        }
    }

    /**
     * Only local broadcasts with this exact action reach the receiver; registration needs a
     * current activity, so without one no orientation handling happens.
     */
    override fun onHostResume() {
        YLog.debug(TAG, "onHostResume")
        reactContext.currentActivity?.let { activity ->
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                onConfigurationChangedReceiver,
                IntentFilter("com.github.yamill.orientation.onConfigurationChanged")
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val screenHeight = ScreenUtils.getRealMetrics(context).heightPixels
        val offset = ViewUtil.dp2px(context, 60f)
        post {
        }
    }

    /**
     * Disposes a pending device load first, so onDeviceBeanLoaded cannot bind to a holder whose
     * presenter has been released, and then stops the frame loop and detaches the lifecycle
     * listener.
     */
    override fun release() {
        YLog.info(TAG, "release")
        disposable?.let {
            if (!it.isDisposed) {
                disposable?.dispose()
            }
        }
        playerViewHolder.releasePresenter()
        active = false
        reactContext.removeLifecycleEventListener(this)
    }

    /**
     * Called on every frame by the Choreographer loop while active, so a remeasure is posted once
     * per frame as well.
     */
    override fun requestLayout() {
        super.requestLayout()
        // React Native swallows layout requests, so measure and lay out manually
        post { remeasureView(this) }
    }

    override fun setCaptureIntercept(enable: Boolean) {
        YLog.info(TAG, "setCaptureIntercept")
        captureIntercept = enable
    }

    override fun setOfflineHelpIntercept(enable: Boolean) {
        YLog.info(TAG, "setOfflineHelpIntercept")
        offlineHelpIntercept = enable
    }

    override fun setTalkStatus(out: Boolean) {
        YLog.info(TAG, "setTalkStatus")
    }

    override fun setVideoLevel(level: Int) {
        YLog.info(TAG, "setVideoLevel")
    }

    /**
     * Like capturePicture, it sets recording before the storage permission check; the record
     * result arrives in onRecordStatusChanged.
     */
    override fun startRecord() {
        YLog.info(TAG, "startRecord")
        recording = true
        playerViewHolder.checkStoragePermission()
    }

    /**
     * With no capture or record pending, it re-enables play and asks the presenter about the
     * device's online state; otherwise it blocks play. For example, startRecord then stopPlay
     * leaves playAllowed false, so setStreamUrl does nothing, until a later stopPlay runs after
     * recording has been cleared.
     */
    override fun stopPlay() {
        YLog.info(TAG, "stopPlay")
        if (!recording) {
            playAllowed = true
            playerViewHolder.getPresenterInstance()?.isDeviceOnline()
        } else {
            playAllowed = false
        }
    }

    /**
     * Delegates to the presenter's resumePlay, not to its stop-record method.
     */
    override fun stopRecord() {
        YLog.info(TAG, "stopRecord")
        playerViewHolder.getPresenterInstance()?.resumePlay()
    }

    /**
     * Fallback path used only when setPlayParams throws. The SDK fetch runs on the io scheduler
     * and the results are handled on the main thread; the waiting dialog is dismissed in both the
     * success and the error handler, and the completion handler does nothing.
     */
    private fun loadDeviceInfo(deviceSerial: String, channelNo: Int) {
        playerViewHolder.showWaitingDialog(null)
        disposable = Observable
            .create<DeviceBean> { emitter -> fetchDeviceBean(deviceSerial, channelNo, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ device -> onDeviceBeanLoaded(device) }, { error -> onDeviceLoadError(error) }, { })

    }

    @Throws(BaseException::class)
    private fun fetchDeviceBean(deviceSerial: String, channelNo: Int, emitter: ObservableEmitter<DeviceBean>) {
        val deviceInfo = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial)
        if (deviceInfo == null) {
            emitter.onError(NullPointerException("ezDeviceInfo=null"))
            return
        }
        val deviceBean = DeviceBean().apply {
            category = deviceInfo.category
            val cameraInfoList = deviceInfo.cameraInfoList
            // Only the first camera's name and cover are used; with a null or empty list those
            // fields keep their DeviceBean defaults, and coverCaptured is true exactly when a
            // cover exists.
            if (cameraInfoList != null && cameraInfoList.size > 0) {
                channelName = cameraInfoList[0].cameraName
                coverCaptured = cameraInfoList[0].cameraCover != null
                coverUrl = cameraInfoList[0].cameraCover
            }
            this.channelNo = channelNo
            model = deviceInfo.deviceType
            status = deviceInfo.status
            // These fixed values match the ones setPlayParams assigns, so a device bound by either
            // path gets the same values for these fields.
            cloudStatus = -2
            this.deviceSerial = deviceInfo.deviceSerial
            isEncrypt = deviceInfo.isEncrypt
            // Any nonzero isEncrypt value, not only 1, marks the device as needing decryption.
            decrypt = (deviceInfo.isEncrypt != 0)
            isNvr = 0
            serviceStatus = 1
        }
        emitter.onNext(deviceBean)
        emitter.onComplete()
    }

    private fun onDeviceBeanLoaded(device: DeviceBean) {
        playerViewHolder.dismissWaitingDialog()
        playerViewHolder.bindDevice(device, false)
    }

    private fun onDeviceLoadError(error: Throwable) {
        playerViewHolder.dismissWaitingDialog()
        ErrorDealer.toastError(error)
    }

    /**
     * Builds the bean from the local repository first. A missing device or a missing ezDeviceInfo
     * returns without binding anything and without the SDK fallback; only a thrown exception falls
     * back to loadDeviceInfo.
     */
    override fun setPlayParams(deviceSerial: String, channelNo: Int) {
        YLog.debug(TAG, "setDataSource")
        if ("D05298246" == deviceSerial) {
        }
        try {
            val deviceModel = DeviceRepository.getDevice(deviceSerial) ?: return
            val ezDeviceInfo = deviceModel.ezDeviceInfo ?: return
            val deviceBean = DeviceBean().apply {
                category = ezDeviceInfo.category
                if (ezDeviceInfo.cameraInfoList != null && ezDeviceInfo.cameraInfoList.size > 0) {
                    channelName = ezDeviceInfo.cameraInfoList[0].cameraName
                    coverCaptured = ezDeviceInfo.cameraInfoList[0].cameraCover != null
                    coverUrl = ezDeviceInfo.cameraInfoList[0].cameraCover
                }
                this.channelNo = channelNo
                model = ezDeviceInfo.deviceType
                status = ezDeviceInfo.status
                cloudStatus = -2
                this.deviceSerial = ezDeviceInfo.deviceSerial
                isEncrypt = ezDeviceInfo.isEncrypt
                decrypt = (ezDeviceInfo.isEncrypt != 0)
                isNvr = 0
                serviceStatus = 1
                // A parse failure leaves the date unset without aborting the bind; createDate
                // stores the parsed time's numeric value, while onOfflineDateTime stores the
                // parsed object itself.
                deviceModel.userDeviceCreateTime?.let {
                    try {
                        val time = DateUtils.parseDate(it).time
                        createDate = time
                    } catch (ignore: Exception) {
                    }
                }
                deviceModel.offlineTime?.let {
                    try {
                        val time = DateUtils.parseDate(it)
                        onOfflineDateTime = time
                    } catch (ignore: Exception) {
                    }
                }
            }
            playerViewHolder.bindDevice(deviceBean, false)
        } catch (e: Exception) {
            LogUtils.error(TAG, "setDataSource", e)
            loadDeviceInfo(deviceSerial, channelNo)
        }
    }

    override fun onTapPlayer() {
        YLog.debug(TAG, "onTapPlayer")
        val event = Arguments.createMap()
        // The payload is an empty map; JS gets only the fact of the tap.
        eventEmitter.receiveEvent(id, Events.EVENT_ON_TAP_PLAYER.toString(), event)
    }

    override fun playDeviceEncrypt() {
        YLog.debug(TAG, "playDeviceEncrypt")
        val event = Arguments.createMap()
        eventEmitter.receiveEvent(id, Events.EVENT_CLICK_PASSWORD_ALERT.toString(), event)
    }

    /**
     * The password argument is not used. When play is allowed, this method reports STATUS_START
     * itself right after startPlay, so JS gets onVideoStartPlay without waiting for the presenter;
     * the network receiver also calls this with an empty string.
     */
    override fun setStreamUrl(password: String) {
        YLog.info(TAG, "startPlay")
        if (playAllowed) {
            playerViewHolder.startPlay()
            onPlayStatusChanged(PlayStatus.STATUS_START, 0)
        }
    }

    /**
     * True switches to landscape and false to portrait; without a current activity nothing
     * changes.
     */
    override fun setOfflineMode(isEnable: Boolean) {
        YLog.info(TAG, "fullScreen:$isEnable")
        reactContext.currentActivity?.let { activity ->
            if (isEnable) {
                landscapeAdapter.enterLandscape(activity)
            } else {
                landscapeAdapter.enterPortrait(activity)
            }
        }
    }

    override fun setAudioEnabled(enable: Boolean) {
        YLog.info(TAG, "switchTalkMode")
    }

    override fun switchStream() {
    }

    /**
     * Both parameters are ignored; it asks the presenter to stop recording, and the outcome
     * arrives in onRecordStatusChanged.
     */
    override fun setPlayOptions(loop: Boolean, isEnable: Boolean) {
        YLog.info(TAG, "setSoundStatus")
        playerViewHolder.getPresenterInstance()?.stopRecord()
    }

    override fun disableAudio() {
    }

    override fun onRelease() {
        YLog.debug(TAG, "onClickCloseButton")
    }

    override fun bindView(v: View) {
        YLog.info(TAG, "operationClick")
    }

    /**
     * Clears recording for every status, so stopPlay can allow play again; OPERATING sends the
     * start event, STOPPED adds the file path from getPicturePath, and any other status is only
     * logged.
     */
    override fun onRecordStatusChanged(status: OperationStatus, errorCode: Int) {
        recording = false
        val event = Arguments.createMap()
        event.putString("status", status.toString())
        when (status) {
            OperationStatus.OPERATING -> eventEmitter.receiveEvent(
                id,
                Events.EVENT_START_RECORD.toString(),
                event
            )
            OperationStatus.STOPPED -> {
                event.putString("path", playerViewHolder.getPicturePath())
                eventEmitter.receiveEvent(id, Events.EVENT_STOP_RECORD.toString(), event)
            }
            else -> {
            }
        }
        YLog.debug(TAG, "recordStatusChanged", "status:$status")
    }

    /**
     * Sends the help-click event with an empty payload whenever the holder reports an item as
     * ready.
     */
    override fun onItemReady(itemPresenter: PlayerItemContract.ItemPresenter) {
        YLog.debug(TAG, "deviceOfflineHelpClick")
        val event = Arguments.createMap()
        eventEmitter.receiveEvent(id, Events.EVENT_CLICK_HELP.toString(), event)
    }

    override fun onReady() {
        YLog.debug(TAG, "onClickLargeButton")
    }

    override fun onPlayLimitCountDown(itemPresenter: PlayerItemContract.ItemPresenter, progress: Int) {
        YLog.debug(TAG, "playLimitCountDown")
    }

    /**
     * Every event carries the status name. STATUS_START also calls the start callback and adds
     * window flag 128, STATUS_STOP and STATUS_FAIL clear that flag, and only STATUS_FAIL also
     * unregisters the network receiver.
     */
    override fun onPlayStatusChanged(status: PlayStatus, error: Int) {
        YLog.debug(TAG, "playStatusChanged", status.name)
        val event = Arguments.createMap()
        event.putString("status", status.toString())
        when (status) {
            PlayStatus.STATUS_START -> {
                eventEmitter.receiveEvent(id, Events.EVENT_START_PLAY.toString(), event)
                statusStartCallback?.onStart()
                reactContext.currentActivity?.window?.let { window ->
                    window.addFlags(128)
                }
            }
            PlayStatus.STATUS_PLAY -> eventEmitter.receiveEvent(
                id,
                Events.EVENT_PLAYING.toString(),
                event
            )
            PlayStatus.STATUS_STOP -> {
                eventEmitter.receiveEvent(id, Events.EVENT_STOP_PLAY.toString(), event)
                reactContext.currentActivity?.window?.let { window ->
                    window.clearFlags(128)
                }
            }
            PlayStatus.STATUS_FAIL -> {
                eventEmitter.receiveEvent(id, Events.EVENT_PLAY_FAIL.toString(), event)
                reactContext.currentActivity?.window?.let { window ->
                    window.clearFlags(128)
                }
                unregisterNetworkReceiver()
            }
            else -> {
            }
        }
    }

    /**
     * Each status first sends its specific event, some of them only when RECORD_AUDIO is granted,
     * and then always sends onTalkStatusChanged; separate maps are built because a WritableMap
     * handed to the bridge cannot be sent a second time.
     */
    override fun onTalkStatusChanged(status: OperationStatus, errorCode: Int) {
        YLog.debug(TAG, "talkStatusChanged")
        val event = Arguments.createMap()
        event.putInt("errorCode", errorCode)
        event.putString("status", status.toString())
        when (status) {
            // INIT and REQUESTING signal a start only when the microphone permission is granted;
            // without it, JS sees only the generic status event.
            OperationStatus.INIT -> if (hasRecordPermission()) {
                eventEmitter.receiveEvent(
                    id,
                    Events.EVENT_START_INTERCOMING.toString(),
                    event
                )
            }
            // A talk in progress sends both the intercoming and the success event, and is the only
            // place that starts phone-state listening.
            OperationStatus.OPERATING -> {
                eventEmitter.receiveEvent(id, Events.EVENT_INTERCOMING.toString(), event)
                val successEvent = Arguments.createMap()
                successEvent.putInt("errorCode", errorCode)
                successEvent.putString("status", status.toString())
                eventEmitter.receiveEvent(
                    id,
                    Events.EVENT_INTERCOMING_SUCCESS.toString(),
                    successEvent
                )
                listenPhoneState()
            }
            OperationStatus.FAIL -> {
                if (hasRecordPermission()) {
                    // For this one error code, a fixed message string is added under "msg" to the
                    // failure event.
                    if (errorCode == 361010) {
                        event.putString("msg", "设备正在对讲中，请稍候重试")
                    }
                    eventEmitter.receiveEvent(
                        id,
                        Events.EVENT_INTERCOMING_FAILED.toString(),
                        event
                    )
                }
                unlistenPhoneState()
            }
            OperationStatus.STOPPED -> {
                eventEmitter.receiveEvent(id, Events.EVENT_STOP_INTERCOM.toString(), event)
                unlistenPhoneState()
            }
            // STOPPING sends the same stop event as STOPPED but leaves phone-state listening as it
            // is.
            OperationStatus.STOPPING -> eventEmitter.receiveEvent(
                id,
                Events.EVENT_STOP_INTERCOM.toString(),
                event
            )
            OperationStatus.DISABLE -> eventEmitter.receiveEvent(
                id,
                Events.EVENT_INTERCOMING_FAILED.toString(),
                event
            )
            OperationStatus.NOT_SUPPORT -> eventEmitter.receiveEvent(
                id,
                Events.EVENT_INTERCOMING_FAILED.toString(),
                event
            )
            OperationStatus.REQUESTING -> if (hasRecordPermission()) {
                eventEmitter.receiveEvent(
                    id,
                    Events.EVENT_START_INTERCOMING.toString(),
                    event
                )
            }
            else -> {
            }
        }

        val statusEvent = Arguments.createMap()
        statusEvent.putInt("errorCode", errorCode)
        statusEvent.putString("status", status.toString())
        eventEmitter.receiveEvent(
            id,
            Events.EVENT_TALK_STATUS_CHANGED.toString(),
            statusEvent
        )
    }

    /**
     * Clears recording like onRecordStatusChanged; the result goes out under EVENT_START_CAPTURE,
     * and "path" is present only when the path is non-null.
     */
    override fun onCaptureFinished(success: Boolean, errorCode: Int, path: String?) {
        recording = false
        val event = Arguments.createMap()
        event.putBoolean("success", success)
        event.putInt("errorCode", errorCode)
        if (path != null) {
            event.putString("path", path)
        }
        eventEmitter.receiveEvent(id, Events.EVENT_START_CAPTURE.toString(), event)
        if (success) {
            YLog.info(TAG, "onCaptureFinished", "success")
        } else {
            YLog.info(TAG, "onCaptureFinished", "fail")
        }
    }

    /**
     * The success and failure events both carry only errorCode.
     */
    override fun onVideoLevelSetFinished(
        itemPresenter: PlayerItemContract.ItemPresenter,
        success: Boolean,
        errorCode: Int
    ) {
        YLog.debug(TAG, "setVideoLevelFinished")
        val event = Arguments.createMap()
        event.putInt("errorCode", errorCode)
        if (success) {
            eventEmitter.receiveEvent(
                id,
                Events.EVENT_VIDEO_LEVEL_SET_SUCCESS.toString(),
                event
            )
        } else {
            eventEmitter.receiveEvent(
                id,
                Events.EVENT_VIDEO_LEVEL_SET_FAIL.toString(),
                event
            )
        }
    }

    /**
     * Always returns false, whatever the player's state.
     */
    override fun isPlaying(): Boolean {
        return false
    }

    /**
     * Uses EXACTLY specs with the view's current size and lays it out at its current bounds, so
     * the children are measured and placed while the view's own size stays the same.
     */
    private fun remeasureView(view: Rs2ReactLivePlayView) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
    }

    /**
     * Returns false when there is no current activity, as well as when the permission is denied.
     */
    private fun hasRecordPermission(): Boolean {
        return reactContext.currentActivity?.let { activity ->
            ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    private fun listenPhoneState() {
        YLog.debug(TAG, "listenPhoneState")
    }

    private fun unlistenPhoneState() {
        YLog.debug(TAG, "unListenPhoneState")
    }

    /**
     * A status of -1 shows a toast and sends the play-fail event directly, not through
     * onPlayStatusChanged, so the window flag stays set; any other status calls setStreamUrl,
     * which restarts play only if playAllowed is true.
     */
    private fun registerNetworkReceiver() {
        if (networkListenDisabled) return
        val receiver = NetworkReceiver().apply {
            setOnNetworkChangedListener { netWorkStatus ->
                if (netWorkStatus == -1) {
                    ToastUtils.toast("网络连接不可用")
                    val event = Arguments.createMap()
                    event.putString("status", PlayStatus.STATUS_FAIL.toString())
                    eventEmitter.receiveEvent(id, Events.EVENT_PLAY_FAIL.toString(), event)
                } else {
                    setStreamUrl("")
                }
            }
        }
        networkReceiver = receiver
        reactContext.registerReceiver(networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    /**
     * Detaches the change listener before unregistering, so a late callback does nothing; nulling
     * the field makes repeated calls harmless.
     */
    private fun unregisterNetworkReceiver() {
        if (!networkListenDisabled) {
            networkReceiver?.let { receiver ->
                receiver.setOnNetworkChangedListener(null)
                reactContext.unregisterReceiver(networkReceiver)
                networkReceiver = null
            }
        }
    }

    /**
     * A call state of 1 runs resumePlay, which stops voice talk on the presenter.
     */
    private inner class PlayPhoneStateListener : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
            if (state == 1) {
                resumePlay()
            }
        }
    }

    /**
     * Its onStart is called from onPlayStatusChanged for STATUS_START, including the start that
     * setStreamUrl reports itself.
     */
    interface StatusStartCallback {
        fun onStart()
    }

    /**
     * An instance is stored through setClickButtonCallback.
     */
    interface ClickButtonCallback {
        fun onClickLargeButton()

        fun onClickCloseButton()
    }
}
