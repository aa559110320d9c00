/*
 * A Gson-mapped pair of a region name and its integer id.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class BuildRegionInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int
)
