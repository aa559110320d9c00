/*
 * Immutable device name and serial pair; @Keep retains it under shrinking.
 */
package com.videogo.sweepingrobot.saas.net

import androidx.annotation.Keep

@Keep
data class RobotDeviceInfo(
    val deviceName: String,
    val deviceSerial: String
)
