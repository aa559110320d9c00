/*
 * A Gson-mapped cleaning setup holding a region type plus order, selection and per-item config
 * lists, any of which may be null.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

/**
 * The type value for room-based cleaning.
 */
const val CLEAN_REGION_TYPE_ROOM = "room"

data class CleanConfig(
    @SerializedName("type")
    val type: String,
    /** order 顺序 */
    @SerializedName("order")
    val order: List<Int>?,
    /** selected 已选 */
    @SerializedName("selected")
    val selected: List<Int>?,
    /** config 配置 */
    @SerializedName("config")
    val config: List<Config>?,

    @SerializedName("friendlyOrder")
    var friendlyOrder: List<FriendlyOrder>
)
