package com.ys7.enterprise.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

/** An organisation of the tree; the pickers hand it back with putExtra and their callers read it with getParcelableExtra. */
public class OrganizationBean implements Parcelable {
    public long id;
    public String name;

    public OrganizationBean() {
    }

    protected OrganizationBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public static final Creator<OrganizationBean> CREATOR = new Creator<OrganizationBean>() {
        @Override
        public OrganizationBean createFromParcel(Parcel in) {
            return new OrganizationBean(in);
        }

        @Override
        public OrganizationBean[] newArray(int size) {
            return new OrganizationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }
}
