/*
 * Moves one step record through Android Parcels: the constructor and writeToParcel must handle the
 * five fields in the same order, with hidden as an int between strings.
 */
package com.ys7.enterprise.http.response.opensdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 设备安装配件的步骤，包括步骤的图片和说明文字
 */
@Keep
public class StepBean implements Parcelable {
    public String sn;
    public String deviceType;
    public int hidden;
    public String fileUrl;
    public String desc;


    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both, or every later field shifts.
     */
    protected StepBean(Parcel in) {
        sn = in.readString();
        deviceType = in.readString();
        hidden = in.readInt();
        fileUrl = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(deviceType);
        dest.writeInt(hidden);
        dest.writeString(fileUrl);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<StepBean> CREATOR = new Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel in) {
            return new StepBean(in);
        }

        @Override
        public StepBean[] newArray(int size) {
            return new StepBean[size];
        }
    };

}
