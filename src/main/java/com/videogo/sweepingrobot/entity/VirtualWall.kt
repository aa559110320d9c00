package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

/**
 *@description 虚拟墙实体
 */
data class VirtualWall(
    @SerializedName("ID") val ID: Int,
    @SerializedName("startX") var startX: Double,
    @SerializedName("startY") var startY: Double,
    @SerializedName("endX") var endX: Double,
    @SerializedName("endY") var endY: Double,
)
