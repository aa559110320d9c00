package com.ys7.enterprise.iot_linking.data.network.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DeviceSerialInfo(
    val channelNo: Int,
    val companyId: Int,
    val createTime: Long,
    val deviceSerial: String,
    val id: Int,
    val localIndex: String,
    val deviceName: String,
    val resourceIdentifier: String,
    val updateTime: Long
) : Parcelable
