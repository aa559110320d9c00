/*
 * Gson model of the charging-pile map element: a display flag and optional layer order.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class Pile(
  @SerializedName("display")
  override val display: String,

  @SerializedName("zIndex")
  override val zIndex: Int?

): BaseElement(display, zIndex)
