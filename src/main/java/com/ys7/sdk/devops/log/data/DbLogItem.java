package com.ys7.sdk.devops.log.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the log store.
 */
public class DbLogItem implements Parcelable {

    public long id;
    public int level;
    /** Same instant as timestamp; the name of the store's column. */
    public long time;
    public long timestamp;
    public String type;
    public String tag;
    public String content;
    public String thread;

    public DbLogItem() {
    }

    protected DbLogItem(Parcel in) {
        id = in.readLong();
        level = in.readInt();
        time = in.readLong();
        timestamp = in.readLong();
        type = in.readString();
        tag = in.readString();
        content = in.readString();
        thread = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(level);
        dest.writeLong(time);
        dest.writeLong(timestamp);
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeString(content);
        dest.writeString(thread);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DbLogItem> CREATOR = new Creator<DbLogItem>() {
        @Override
        public DbLogItem createFromParcel(Parcel in) {
            return new DbLogItem(in);
        }

        @Override
        public DbLogItem[] newArray(int size) {
            return new DbLogItem[size];
        }
    };
}
