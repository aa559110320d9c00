/*
 * Parcelable record of one device's serial-number details, so it can be passed between Android
 * components in an Intent or Bundle.
 */
package com.ys7.enterprise.iot_linking.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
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
) : Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel must read the same types in
     * exactly this sequence, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelNo)
        dest.writeInt(companyId)
        dest.writeLong(createTime)
        dest.writeString(deviceSerial)
        dest.writeInt(id)
        dest.writeString(localIndex)
        dest.writeString(deviceName)
        dest.writeString(resourceIdentifier)
        dest.writeLong(updateTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceSerialInfo> {
            // Null strings read back from the parcel become empty strings, because the constructor
            // takes only non-null String values.
            override fun createFromParcel(source: Parcel) = DeviceSerialInfo(
                source.readInt(), source.readInt(), source.readLong(), source.readString() ?: "", source.readInt(),
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceSerialInfo>(size)
        }
    }
}
