package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

//00：正常
//01：已选中
//02：未选中
const val REGION_NAME_STATUS_NORMAL = 0
/**
 * Values 0, 1 and 2 match the codes 00, 01 and 02 listed above.
 */
const val REGION_NAME_STATUS_CHECKED = 1
const val REGION_NAME_STATUS_UNCHECKED = 2

/**
 * 区域数据
 * @property roomData room data
 * @property forbiddenRegion forbidden regions
 * @property customRegion custom regions
 * @property virtualWall virtual walls
 * @property passageRegion passage regions
 * @property autoDoor automatic doors
 * @property gate gates
 * @property lift Elevator
 */
data class RegionDataBean(
    @SerializedName("roomData")
    val roomData: RoomData?,
    @SerializedName("forbiddenRegion")
    val forbiddenRegion: List<ForbiddenRegion>?,
    @SerializedName("customRegion")
    val customRegion: List<CustomRegion>?,
    @SerializedName("virtualWall")
    val virtualWall: List<VirtualWall>?,
    @SerializedName("passageRegion")
    val passageRegion: List<PassageRegion>?,
    @SerializedName("autoDoor")
    val autoDoor: List<AutoDoor>?,
    @SerializedName("gate")
    val gate: List<Gate>?,
    @SerializedName("lift")
    val lift: List<Lift>?
){
    /**
     * False when roomData is null, room is null, or room is empty; true only when room holds at
     * least one entry.
     */
    fun hasRoomData(): Boolean {
        return roomData?.room?.isNullOrEmpty() == false
    }
}
