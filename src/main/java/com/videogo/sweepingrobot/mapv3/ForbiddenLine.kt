/*
 * Gson-mapped display and zIndex settings for forbidden-line drawing, forwarded to BaseElement's
 * constructor.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class ForbiddenLine(
    @SerializedName("display")
    override val display: String,
    @SerializedName("zIndex")
    override val zIndex: Int?
) : BaseElement(display, zIndex)
