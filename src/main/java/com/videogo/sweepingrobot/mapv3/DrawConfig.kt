/*
 * Holds the drawing settings for every map layer, one typed field per layer, filled by Gson from
 * JSON objects whose key names are fixed by the @SerializedName annotations. Only the passage
 * region, lift, auto door and gate layers are declared nullable.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so a key absent from
 * the JSON can still leave a non-null-typed field holding null.
 */
data class DrawConfig(
    @SerializedName("map")
    val map: Map,
    @SerializedName("room")
    val room: Room,
    @SerializedName("carpetRegion")
    val carpetRegion: CarpetRegion,
    @SerializedName("obstacle")
    val obstacle: Obstacle,
    @SerializedName("forbiddenRegion")
    val forbiddenRegion: ForbiddenRegion,
    @SerializedName("forbiddenLine")
    val forbiddenLine: ForbiddenLine,
    @SerializedName("buildRegion")
    val buildRegion: BuildRegion,
    @SerializedName("tempRegion")
    val tempRegion: TempRegion,
    @SerializedName("path")
    val path: Path,
    @SerializedName("robot")
    val robot: Robot,
    @SerializedName("article")
    val article: Article,
    @SerializedName("roomClean")
    val roomClean: RoomClean,
    @SerializedName("roomName")
    val roomName: RoomName,
    @SerializedName("pile")
    val pile: Pile,
    @SerializedName("passageRegion")
    val passageRegion: PassageRegionLayer?,
    @SerializedName("lift")
    val lift: LiftLayer?,
    @SerializedName("autoDoor")
    val autoDoor: AutoDoorLayer?,
    @SerializedName("gate")
    val gate: GateLayer?
)
