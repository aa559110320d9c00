/*
 * A Gson-mapped door stored as a line segment from its start point to its end point.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class AutoDoor(
    @SerializedName("ID")
    val ID: Long,

    @SerializedName("startX")
    var startX: Float,

    @SerializedName("startY")
    var startY: Float,

    @SerializedName("endX")
    var endX: Float,

    @SerializedName("endY")
    var endY: Float,

    /** 云控盒序列号 */
    @SerializedName("cloudCtrlBoxSerial")
    val cloudCtrlBoxSerial: String?
) {


    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var address: String = ""

}
