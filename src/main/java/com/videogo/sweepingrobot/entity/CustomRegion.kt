/*
 * Gson model of a named custom region whose shape is a nested Area object.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class CustomRegion(
    @SerializedName("ID") val ID: Int,
    @SerializedName("name") val name: String,
    @SerializedName("areaType") val areaType: String,
    @SerializedName("area") val area: Area
)
