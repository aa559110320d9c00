package com.ys7.enterprise.iot_program.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo

/**
 * 设备信息（含产品、网络、能力等详情），跨进程时以 JSON 传递
 */
@Keep
class DeviceModel() : BaseDbModel(), Parcelable {
    @JvmField
    var deviceSerial: String = ""
    @JvmField
    var subSerial: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var model: String? = null
    @JvmField
    var deviceType: String? = null
    @JvmField
    var deviceCategory: String? = null
    @JvmField
    var version: String? = null
    @JvmField
    var devicePicPrefix: String? = null
    @JvmField
    var isExperience: Boolean? = null
    var productPrimaryKey: String = ""
    var isSubDevice: Boolean = false
    var featureValues: String? = null
    @JvmField
    @Transient
    var ezDeviceInfo: EZDeviceInfo? = null
    @Transient
    var cameraInfo: List<EZCameraInfo>? = null
    var productInfo: ProductModel? = null
    @JvmField
    var connectionInfo: DeviceConnectionModel? = null
    @JvmField
    var wifiInfo: DeviceWifiModel? = null
    @JvmField
    var metaInfo: WifiMetaInfo? = null

    override fun primaryKey(): String {
        return deviceSerial
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceModel> {
        override fun createFromParcel(parcel: Parcel): DeviceModel {
            return Gson().fromJson(parcel.readString(), DeviceModel::class.java)
        }

        override fun newArray(size: Int): Array<DeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
