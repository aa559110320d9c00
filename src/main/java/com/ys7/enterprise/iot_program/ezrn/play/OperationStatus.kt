/*
 * Stages an operation can be in; OperationInfo.status starts at INIT.
 */
package com.ys7.enterprise.iot_program.ezrn.play

enum class OperationStatus {
    INIT,
    REQUESTING,
    OPERATING,
    FAIL,
    STOPPING,
    STOPPED,
    DISABLE,
    NOT_SUPPORT
}
