/*
 * Kinds of player data; OperationInfo.dataType holds one, or null when unset.
 */
package com.ys7.enterprise.iot_program.ezrn.play

enum class PlayerDataType {
    NORMAL,
    EXPERIENCE,
    LAN
}
