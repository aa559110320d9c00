package com.videogo.sweepingrobot.entity

import android.graphics.Point

import com.google.gson.annotations.SerializedName

/**
 * 实时路径数据
 * @property id record ID
 * @property mapId map ID
 * @property taskId task ID
 * @property deviceSerial device serial
 * @property currentPosition current position
 * @property targetPosition target position
 * @property pathdata path data
 * @property version data version
 * @property pointList points of path
 */
data class PathDataBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("mapId")
    val mapId: Long,
    @SerializedName("taskId")
    val taskId: Long,
    @SerializedName("deviceSerial")
    val deviceSerial: String,
    @SerializedName("currentPosition")
    val currentPosition: CurrentPosition?,
    @SerializedName("pathdata")
    val pathdata: String,
    @SerializedName("version")
    val version: Long,
    @SerializedName("targetPosition")
    val targetPosition: Point?,
    @SerializedName("pointList")
    var pointList: List<List<Point>>
)
