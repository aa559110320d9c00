/*
 * Parcelable template for one setup step. sn is the key DeviceConfigInfo matches a step code
 * against. hidden set to 1 makes the step's view invisible. fileUrl holds the image location and
 * desc the text. Fields are written in the same order and types that the Parcel constructor reads
 * them back.
 */
package com.ys7.enterprise.wificonfig.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class StepBean implements Parcelable {

    public String sn;
    public String deviceType;
    /**
     * Only the value 1 hides the step; 0 or any other value leaves it shown.
     */
    public int hidden;
    public String fileUrl;
    public String desc;

    protected StepBean(Parcel in) {
        this.sn = in.readString();
        this.deviceType = in.readString();
        this.hidden = in.readInt();
        this.fileUrl = in.readString();
        this.desc = in.readString();
    }

    /**
     * hidden is the only int, written between deviceType and fileUrl to match the constructor's
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
        dest.writeString(this.deviceType);
        dest.writeInt(this.hidden);
        dest.writeString(this.fileUrl);
        dest.writeString(this.desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires a CREATOR field to rebuild a Parcelable; it calls the protected
     * constructor.
     */
    public static final Creator<StepBean> CREATOR = new Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel source) {
            return new StepBean(source);
        }

        @Override
        public StepBean[] newArray(int size) {
            return new StepBean[size];
        }
    };
}
