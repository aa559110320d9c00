/*
 * Holds the mutable state of one player operation, identified by its OperationType plus a device
 * serial and channel number. equals and hashCode use only those three values, so two instances
 * that differ in progress, flags or texts still compare equal. copyTo pushes most of this state
 * onto another instance. The target keeps its own type and its own links to related operations.
 */
package com.ys7.enterprise.iot_program.ezrn.play

class OperationInfo(val type: OperationType) {

    /**
     * Identity is type, deviceSerial and channelNo alone; all other fields, including the linked
     * operations, are ignored, so a null deviceSerial matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OperationInfo) {
            return false
        }
        val operationInfo = other as OperationInfo?
        return operationInfo!!.type == this.type &&
                operationInfo.deviceSerial == this.deviceSerial &&
                operationInfo.channelNo == this.channelNo
    }


    /**
     * A null serial counts as 0; with serial null and channelNo 2 this gives (h*31+0)*31+2 =
     * 961h+2, where h is the type's hash. Changing deviceSerial or channelNo while the object is a
     * hash set member or map key changes its hash.
     */
    override fun hashCode(): Int {
        return (type.hashCode() * 31 + (deviceSerial?.hashCode() ?: 0)) * 31 + channelNo
    }

    var status: OperationStatus = OperationStatus.INIT

    var dataType: PlayerDataType? = null

    var deviceSerial: String? = null

    var channelNo: Int = 0

    var startTime: Long = 0

    var url: String? = null

    var sessionKey: String? = null

    /**
     * Starts at -1 while retryCount and reconnectCount start at 0; copyTo carries all three
     * across.
     */
    var retryTimes: Int = -1

    var speedRate: Float = 0.toFloat()

    var recording: Boolean = false

    var ptzEnabled: Boolean = false


    var playing: Boolean = false

    var requesting: Boolean = false

    var zoom: Float = 0.toFloat()

    var duration: Long = 0

    var progress: Int = 0

    var qualities: List<PlayQualityInfo>? = null

    var streamIndex: Int = 0

    var retryCount: Int = 0


    var reconnectCount: Int = 0

    var lastErrorCode: Int = 0

    var audioEnabled: Boolean = false

    var talkEnabled: Boolean = false

    var expanded: Boolean = false

    var loop: Boolean = false

    var maxReconnect = 9

    var offlineHelpIntercept: Boolean = false

    var talkOutgoing: Boolean = false

    var paused: Boolean = false


    var valid: Boolean = false

    var name: String = ""


    var label: String = ""

    var volume: Int = 0

    var ready: Boolean = false

    var fullScreen: Boolean = false

    var capturing: Boolean = false

    var enabled = true

    var mute = false


    var cloud: Boolean = false

    var localPlayback: Boolean = false


    var emojiText: String = ""

    var detailText: String = ""

    var extraInfo: String = ""

    var streamFlowPerSec: Int = 0
    var offline = false

    var tvMode = false

    /**
     * The operation links here and below take no part in equals or hashCode, and copyTo does not
     * transfer them.
     */
    var relatedOperation: OperationInfo? = null

    var childOperation: OperationInfo? = null

    var parentOperation: OperationInfo? = null

    var videoLevel: Int = 0

    var playDuration: Int = 0

    var pictureCount: Int = 0

    var recordCount: Int = 0

    var qualityIndex: Int = 0

    var position: Int = 0

    var backupOperation: OperationInfo? = null
    var fallbackOperation: OperationInfo? = null

    var sourceOperation: OperationInfo? = null

    var targetOperation: OperationInfo? = null

    var extraInfo2: String = ""



    /**
     * 将当前状态复制到目标（不含关联操作及部分字段）
     */
    fun copyTo(target: OperationInfo) {
        // Not copied: type (a val), expanded, videoLevel, playDuration, pictureCount, recordCount,
        // qualityIndex, position, extraInfo2 and the six operation links. Because deviceSerial and
        // channelNo are copied, the target equals this object afterwards exactly when both have
        // the same type.
        target.status = status
        target.dataType = dataType
        target.deviceSerial = deviceSerial
        target.channelNo = channelNo
        target.startTime = startTime
        target.url = url
        target.sessionKey = sessionKey
        target.retryTimes = retryTimes
        target.speedRate = speedRate
        target.recording = recording
        target.ptzEnabled = ptzEnabled
        target.playing = playing
        target.requesting = requesting
        target.zoom = zoom
        target.duration = duration
        target.progress = progress
        // Only the list reference is assigned, so source and target share one qualities list
        // afterwards.
        target.qualities = qualities
        target.streamIndex = streamIndex
        target.retryCount = retryCount
        target.reconnectCount = reconnectCount
        target.lastErrorCode = lastErrorCode
        target.audioEnabled = audioEnabled
        target.talkEnabled = talkEnabled
        target.loop = loop
        target.maxReconnect = maxReconnect
        target.offlineHelpIntercept = offlineHelpIntercept
        target.talkOutgoing = talkOutgoing
        target.paused = paused
        target.valid = valid
        target.name = name
        target.label = label
        target.volume = volume
        target.ready = ready
        target.fullScreen = fullScreen
        target.capturing = capturing
        target.enabled = enabled
        target.mute = mute
        target.cloud = cloud
        target.localPlayback = localPlayback
        target.emojiText = emojiText
        target.detailText = detailText
        target.extraInfo = extraInfo
        target.streamFlowPerSec = streamFlowPerSec
        target.offline = offline
        target.tvMode = tvMode
    }

}
