package com.ys7.enterprise.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgMemberBean implements Parcelable {
    public long userId;
    public int isSelect;
    public String headPortraitUrl;
    public String userName;
    public String mobile;
    public Integer userType;
    public int selectable;
    public long id;
    public long orgId;
    public String orgName;
    public String post;
    public long companyId;
    public int applyStatus;
    public int isHideMobile;
    public boolean active;
    public int memberType;
    public long orgIdOld;

    public boolean isActive() {
        return active;
    }

    public OrgMemberBean() {
    }

    protected OrgMemberBean(Parcel in) {
        this.userId = in.readLong();
        this.isSelect = in.readInt();
        this.headPortraitUrl = in.readString();
        this.userName = in.readString();
        this.mobile = in.readString();
        this.userType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selectable = in.readInt();
        this.id = in.readLong();
        this.orgId = in.readLong();
        this.orgName = in.readString();
        this.post = in.readString();
        this.companyId = in.readLong();
        this.applyStatus = in.readInt();
        this.isHideMobile = in.readInt();
        this.active = in.readByte() != 0;
        this.memberType = in.readInt();
        this.orgIdOld = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeInt(this.isSelect);
        dest.writeString(this.headPortraitUrl);
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeValue(this.userType);
        dest.writeInt(this.selectable);
        dest.writeLong(this.id);
        dest.writeLong(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.post);
        dest.writeLong(this.companyId);
        dest.writeInt(this.applyStatus);
        dest.writeInt(this.isHideMobile);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.memberType);
        dest.writeLong(this.orgIdOld);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrgMemberBean> CREATOR = new Creator<OrgMemberBean>() {
        @Override
        public OrgMemberBean createFromParcel(Parcel source) {
            return new OrgMemberBean(source);
        }

        @Override
        public OrgMemberBean[] newArray(int size) {
            return new OrgMemberBean[size];
        }
    };
}
