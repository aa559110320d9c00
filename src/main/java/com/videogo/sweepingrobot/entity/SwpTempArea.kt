/*
 * Gson-mapped temporary cleaning area: an Area plus its type, clean count, fan and water settings,
 * and optional BuildRegionInfo.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class SwpTempArea(
    @SerializedName("area") val area: Area,
    @SerializedName("areaType") val areaType: String,
    @SerializedName("cleanTimes") val cleanTimes: Int,
    @SerializedName("fanMode") val fanMode: String,
    @SerializedName("waterQuantity") val waterQuantity: String,
    @SerializedName("buildRegionInfo") val buildRegionInfo: BuildRegionInfo?
)
