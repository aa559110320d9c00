/*
 * Parcelable holder for one model's access-point prefix and the password string paired with it, as
 * delivered in the prefix lookup response. Its only constructor reads from a Parcel. The three
 * strings must be written and read in the same order: model, apPrefix, then apPrefixPassWord.
 */
package com.ys7.enterprise.wificonfig.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class PrefixBean implements Parcelable {

    public String model;
    public String apPrefix;
    public String apPrefixPassWord;

    protected PrefixBean(Parcel in) {
        this.model = in.readString();
        this.apPrefix = in.readString();
        this.apPrefixPassWord = in.readString();
    }

    /**
     * Must match the read order of the constructor above; any of the three strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.model);
        dest.writeString(this.apPrefix);
        dest.writeString(this.apPrefixPassWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires a CREATOR field to rebuild a Parcelable; it calls the protected
     * constructor.
     */
    public static final Creator<PrefixBean> CREATOR = new Creator<PrefixBean>() {
        @Override
        public PrefixBean createFromParcel(Parcel source) {
            return new PrefixBean(source);
        }

        @Override
        public PrefixBean[] newArray(int size) {
            return new PrefixBean[size];
        }
    };
}
