/*
 * Gson-mapped map element that passes display and zIndex to BaseElement and adds a hideName flag,
 * which may be null.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class BuildRegion(
    @SerializedName("display")
    override val display: String,
    @SerializedName("zIndex")
    override val zIndex: Int?,

    @SerializedName("hideName")
    val hideName: Boolean?
) : BaseElement(display, zIndex)
