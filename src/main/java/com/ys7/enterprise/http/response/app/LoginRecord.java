package com.ys7.enterprise.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRecord implements Parcelable {
    public long loginTime;
    public String token;

    public long getLoginTime() {
        return loginTime;
    }

    public String getToken() {
        return token;
    }

    public LoginRecord() {
    }

    protected LoginRecord(Parcel in) {
        this.loginTime = in.readLong();
        this.token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.loginTime);
        dest.writeString(this.token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginRecord> CREATOR = new Creator<LoginRecord>() {
        @Override
        public LoginRecord createFromParcel(Parcel source) {
            return new LoginRecord(source);
        }

        @Override
        public LoginRecord[] newArray(int size) {
            return new LoginRecord[size];
        }
    };
}
