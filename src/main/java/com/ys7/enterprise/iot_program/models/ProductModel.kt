package com.ys7.enterprise.iot_program.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 产品信息
 */
@Keep
class ProductModel() : BaseDbModel(), Parcelable {
    var id: String = ""
    var productId: String = ""
    var productModel: String? = null
    var category: String? = null
    var catId: Long = 0
    var channelNo: Int = 0
    var mainCategory: String? = null
    var rnPackage: String? = null
    var pext: String? = null
    var version: String? = null
    var isHik: Boolean = false
    var profile: String? = null

    override fun primaryKey(): String {
        return id
    }

    /**
     * 配置了 RN 入口（rnPackage）的产品以小程序打开
     */
    fun isMiniProgram(): Boolean {
        return !rnPackage.isNullOrEmpty()
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        productId = parcel.readString() ?: ""
        productModel = parcel.readString()
        category = parcel.readString()
        catId = parcel.readLong()
        channelNo = parcel.readInt()
        mainCategory = parcel.readString()
        rnPackage = parcel.readString()
        pext = parcel.readString()
        version = parcel.readString()
        isHik = parcel.readInt() == 1
        profile = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(productModel)
        parcel.writeString(category)
        parcel.writeLong(catId)
        parcel.writeInt(channelNo)
        parcel.writeString(mainCategory)
        parcel.writeString(rnPackage)
        parcel.writeString(pext)
        parcel.writeString(version)
        parcel.writeInt(if (isHik) 1 else 0)
        parcel.writeString(profile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
