/*
 * Pairs a stream type with a video level; OperationInfo.qualities holds these.
 */
package com.ys7.enterprise.iot_program.ezrn.play

class PlayQualityInfo(
        val streamType: Int,
        val videoLevel: Int
)
