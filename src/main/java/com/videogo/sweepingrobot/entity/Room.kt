/*
 * Gson-mapped room record whose body properties hold drawing state: point lists, a center, a fill
 * color and lazily created paths.
 */
package com.videogo.sweepingrobot.entity

import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF

import com.google.gson.annotations.SerializedName

/**
 * 房间数据实体类
 */
data class Room(
    @SerializedName("roomID")
    val roomID: Int,
    @SerializedName("roomName")
    val roomName: String,
    @SerializedName("backgroundColor")
    var backgroundColor: String?,
    @SerializedName("coordinate")
    val coordinate: String,
    @SerializedName("boundingBox")
    val boundingBox: String?
) {
    var data: List<PointF>? = null
    var center: Point? = null
    var fillColor: Int = Color.WHITE

    // 使用 @Transient 注解忽略序列化
    @Transient
    var path: Path? = null
        get() {
            // Creates an empty Path on first read, so this getter never returns null, even after
            // being set to null.
            if (field == null) {
                field = Path()
            }
            return field
        }

    // 使用 @Transient 注解忽略序列化
    @Transient
    var boundBoxPath: Path? = null
        get() {
            // Only a room with a non-empty boundingBox string gets a Path; otherwise the getter
            // keeps returning null.
            if (field == null && !boundingBox.isNullOrEmpty()) {
                field = Path()
            }
            return field
        }

    var boundBoxPointList: List<PointF>? = null
}
