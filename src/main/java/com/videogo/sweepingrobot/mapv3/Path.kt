/*
 * Gson model of a map path element: display flag, optional layer order, colour, line width and
 * whether it is drawn dashed.
 */
package com.videogo.sweepingrobot.mapv3

import com.google.gson.annotations.SerializedName

data class Path(
  @SerializedName("display")
  override val display: String,

  @SerializedName("zIndex")
  override val zIndex: Int?,

  @SerializedName("color")
  val color: String?,

  @SerializedName("width")
  val width: Int?,

  @SerializedName("isDashed")
  val isDashed: Boolean?

): BaseElement(display, zIndex)
