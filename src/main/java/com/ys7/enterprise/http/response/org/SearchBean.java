/*
 * Member search record passed through Android Parcels. The write and read sides must keep one
 * fixed field order, which differs from the order of the declarations, and userType travels as a
 * presence byte followed by an optional int.
 */
package com.ys7.enterprise.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {
    public String userName;
    public long userId;
    public long relationId;
    public String faceImageUrl;
    public long orgId;
    public long companyId;
    public String orgName;
    public int applyStatus;
    public int isHideMobile;
    public String mobile;
    public String post;
    public String businessEntity;
    public int selected;
    public int selectable;
    /**
     * Boxed Integer, so "not given" (null) can be told apart from any numeric type.
     */
    public Integer userType;//1普通用户/2高级用户/3管理员

    /**
     * This order follows writeToParcel, not the field declarations: post and mobile come after
     * orgName, and the four ints follow businessEntity. Reordering either side alone misreads
     * every later value.
     */
    protected SearchBean(Parcel in) {
        userName = in.readString();
        userId = in.readLong();
        relationId = in.readLong();
        faceImageUrl = in.readString();
        orgId = in.readLong();
        companyId = in.readLong();
        orgName = in.readString();
        post = in.readString();
        mobile = in.readString();
        businessEntity = in.readString();
        applyStatus = in.readInt();
        isHideMobile = in.readInt();
        selected = in.readInt();
        selectable = in.readInt();
        // A 0 marker means no int follows; reading an int here anyway would consume bytes that
        // belong to nothing.
        if (in.readByte() == 0) {
            userType = null;
        } else {
            userType = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeLong(userId);
        dest.writeLong(relationId);
        dest.writeString(faceImageUrl);
        dest.writeLong(orgId);
        dest.writeLong(companyId);
        dest.writeString(orgName);
        dest.writeString(post);
        dest.writeString(mobile);
        dest.writeString(businessEntity);
        dest.writeInt(applyStatus);
        dest.writeInt(isHideMobile);
        dest.writeInt(selected);
        dest.writeInt(selectable);
        // Example: null writes only the byte 0; a userType of 3 writes the byte 1 and then the int
        // 3, which the constructor reads back as 3.
        if (userType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Parcelable machinery to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
