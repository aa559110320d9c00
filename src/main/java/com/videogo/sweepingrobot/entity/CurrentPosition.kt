/*
 * Gson model of a position as integer x, y and degree, all reassignable.
 */
package com.videogo.sweepingrobot.entity

import com.google.gson.annotations.SerializedName

data class CurrentPosition(
    @SerializedName("degree") var degree: Int,
    @SerializedName("x") var x: Int,
    @SerializedName("y") var y: Int
)
