/*
 * A carpet stored as Gson-mapped points; its Path is marked transient, so Gson neither reads nor
 * writes it.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.Path
import android.graphics.Point
import com.google.gson.annotations.SerializedName

data class Carpet(
    @SerializedName("coordinate")
    val coordinate: String,
    /** 地毯数据 */
    @SerializedName("data")
    var data: List<Point>?,

    // 地毯数据路径，即地毯path
    @Transient
    var path: Path?
)
