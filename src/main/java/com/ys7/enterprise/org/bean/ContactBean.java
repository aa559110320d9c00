package com.ys7.enterprise.org.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone-book contact offered for adding as a member, with its member state in the company.
 */
public class ContactBean implements Parcelable {
    public String name;
    public String mobile;
    /** index letter of the name, "#" when it does not start with a letter */
    public String section;
    /** the search text to highlight, null when not searching */
    public String keyword;
    public long companyId;
    public long departmentId;
    /** -1 not a member yet, 0 invited/added, 1 joined */
    public int applyStatus = -1;
    public long memberId;
    public int orgType;

    public ContactBean() {
    }

    protected ContactBean(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        section = in.readString();
        keyword = in.readString();
        companyId = in.readLong();
        departmentId = in.readLong();
        applyStatus = in.readInt();
        memberId = in.readLong();
        orgType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(section);
        dest.writeString(keyword);
        dest.writeLong(companyId);
        dest.writeLong(departmentId);
        dest.writeInt(applyStatus);
        dest.writeLong(memberId);
        dest.writeInt(orgType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
}
