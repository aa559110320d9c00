/*
 * Sealed base for map layer and item elements, carrying display and zIndex.
 */
package com.videogo.sweepingrobot.mapv3

sealed class BaseElement(@Transient open val display: String,
                         @Transient open val zIndex: Int?) {
}
