package com.ys7.enterprise.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgBean implements Parcelable {
    public long id;
    public int num;
    public int isSelect;
    public String name;
    public int canSelectable;
    public int isShowNumber;
    public int parentId;
    public int orgType;
    public int selectable;

    public OrgBean() {
    }

    protected OrgBean(Parcel in) {
        this.id = in.readLong();
        this.num = in.readInt();
        this.isSelect = in.readInt();
        this.name = in.readString();
        this.canSelectable = in.readInt();
        this.isShowNumber = in.readInt();
        this.parentId = in.readInt();
        this.orgType = in.readInt();
        this.selectable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.num);
        dest.writeInt(this.isSelect);
        dest.writeString(this.name);
        dest.writeInt(this.canSelectable);
        dest.writeInt(this.isShowNumber);
        dest.writeInt(this.parentId);
        dest.writeInt(this.orgType);
        dest.writeInt(this.selectable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrgBean> CREATOR = new Creator<OrgBean>() {
        @Override
        public OrgBean createFromParcel(Parcel source) {
            return new OrgBean(source);
        }

        @Override
        public OrgBean[] newArray(int size) {
            return new OrgBean[size];
        }
    };
}
