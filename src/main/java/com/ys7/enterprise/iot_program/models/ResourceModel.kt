/*
 * Holds one resource record (device serial, channel index, category, sharing and grouping data,
 * plus an attached DeviceModel) that can be stored through BaseDbModel and passed between Android
 * components as a Parcelable. The key reported to the base class is the device serial.
 * writeToParcel and the Parcel constructor write and read the same fields in one fixed order, so
 * the two must always change together. update merges another record into this one in place.
 */
package com.ys7.enterprise.iot_program.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

/**
 *
 * 资源数据结构定义
 */
@Keep
class ResourceModel : BaseDbModel, Parcelable {
    /**
     * id，只用来映射数据内容，没有作为数据库主键
     */
    @JvmField
    var resourceId: String = ""

    /**
     * 设备序列号
     */
    @JvmField
    var deviceSerial: String = ""

    /**
     * 通道号
     */
    @JvmField
    var localIndex: String = ""

    /**
     * 通道类型、联动类型
     */
    @JvmField
    var resourceCategory: String = ""

    /**
     * 预留字段
     */
    @JvmField
    var backup1: String = ""

    /**
     * 预留字段
     */
    @JvmField
    var backup2: String = ""

    /**
     * 预留字段
     */
    @JvmField
    var backup3: String = ""

    /**
     * 预留字段
     */
    @JvmField
    var backup4: String = ""

    /**
     * 预留字段
     */
    @JvmField
    var backup5: String = ""

    /**
     * 通道相关的设备数据
     */
    @JvmField
    var device: DeviceModel? = DeviceModel()


    @JvmField
    var resourceName: String? = null
    var category: String? = null

    @JvmField
    var superDeviceSerial: String? = null

    @JvmField
    var shareType: Int = 0

    @JvmField
    var resourceIdentifier: String? = null

    @JvmField
    var isShared: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var setTagName: String? = null

    @JvmField
    var groupId: String? = null

    @JvmField
    var groupName: String? = null

    /**
     * Returns deviceSerial rather than resourceId, so two records with the same serial share one
     * key even when their resource ids differ.
     */
    override fun primaryKey(): String {
        return deviceSerial
    }

    /**
     * 更新数据，device 为空时保留原有设备数据
     * @param eibResourceInfo 资源信息
     */
    fun update(eibResourceInfo: ResourceModel) {
        // Every mapped field is overwritten, even with null values from the source. The five
        // backup fields are not copied and keep this object's values.
        resourceId = eibResourceInfo.resourceId
        resourceName = eibResourceInfo.resourceName
        category = eibResourceInfo.category
        deviceSerial = eibResourceInfo.deviceSerial
        superDeviceSerial = eibResourceInfo.superDeviceSerial
        localIndex = eibResourceInfo.localIndex
        resourceCategory = eibResourceInfo.resourceCategory
        shareType = eibResourceInfo.shareType
        resourceIdentifier = eibResourceInfo.resourceIdentifier
        isShared = eibResourceInfo.isShared
        name = eibResourceInfo.name
        setTagName = eibResourceInfo.setTagName
        groupId = eibResourceInfo.groupId
        groupName = eibResourceInfo.groupName
        eibResourceInfo.device?.let { device = it }
    }

    /**
     * This order is the wire format: 14 mapped fields (with shareType written as an Int between
     * the strings), then backup1 to backup5, then device. The Parcel constructor must read in
     * exactly this order, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(resourceId)
            writeString(resourceName)
            writeString(category)
            writeString(deviceSerial)
            writeString(superDeviceSerial)
            writeString(localIndex);
            writeString(resourceCategory)
            writeInt(shareType)
            writeString(resourceIdentifier)
            writeString(isShared)
            writeString(name)
            writeString(setTagName)
            writeString(groupId)
            writeString(groupName)
            writeString(backup1)
            writeString(backup2)
            writeString(backup3)
            writeString(backup4)
            writeString(backup5)
            // The device is written as a nested Parcelable with the same flags; a null device is
            // written as null and read back as null.
            writeParcelable(device, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static creator; newArray returns
     * an all-null array that the framework fills.
     */
    companion object CREATOR : Parcelable.Creator<ResourceModel> {
        override fun createFromParcel(parcel: Parcel): ResourceModel {
            return ResourceModel(parcel)
        }

        override fun newArray(size: Int): Array<ResourceModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : super()

    /**
     * Calls the no-argument constructor first, so the base-class setup and field initializers run,
     * and then overwrites each field from the parcel. Non-null String fields pass through
     * toString() so their type stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        with(parcel) {
            resourceId = readString().toString()
            resourceName = readString()
            category = readString()
            deviceSerial = readString().toString()
            superDeviceSerial = readString()
            localIndex = readString().toString()
            resourceCategory = readString().toString()
            shareType = readInt()
            resourceIdentifier = readString()
            isShared = readString()
            name = readString()
            setTagName = readString()
            groupId = readString()
            groupName = readString()
            backup1 = readString().toString()
            backup2 = readString().toString()
            backup3 = readString().toString()
            backup4 = readString().toString()
            backup5 = readString().toString()
            // The DeviceModel class loader is needed to instantiate the nested parcelable. This
            // replaces the default DeviceModel created by the field initializer, possibly with
            // null.
            device = parcel.readParcelable(DeviceModel::class.java.classLoader)
        }
    }
}
