/*
 * Holds one row of the cloud recording list. The type field decides which other fields matter: a
 * record file for file rows, a time label for hour rows, a date label for date rows. The adapter
 * also uses type as the row's view type. A bean can travel through a Parcel, with its six fields
 * written and read in the same fixed order.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.bean.EZCloudRecordFile;

/**
 * 描述：云录像
 */
public class CloudVideoBean implements Parcelable {
    /**
     * Besides marking the row kind, these values are the RecyclerView view types, and the adapter
     * builds a holder only for these four.
     */
    public static final int TYPE_ADAY = 0;
    public static final int TYPE_TIMELINE = 1;//时间线
    public static final int TYPE_FILE = 2;//每小时的视频
    public static final int TYPE_DATE = 3;//时间线分隔之上显示日期

    public int index;
    public int type;
    public EZCloudRecordFile recordFile;// FILE

    public String timeLabel;//TIMELINE
    public String dateLabel;//DATE
    public String tag;

    public CloudVideoBean() {

    }


    public static final Creator<CloudVideoBean> CREATOR = new Creator<CloudVideoBean>() {
        @Override
        public CloudVideoBean createFromParcel(Parcel source) {
            return new CloudVideoBean(source);
        }

        @Override
        public CloudVideoBean[] newArray(int size) {
            return new CloudVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.type);
        dest.writeParcelable(this.recordFile, flags);
        dest.writeString(this.timeLabel);
        dest.writeString(this.dateLabel);
        dest.writeString(this.tag);
    }

    /**
     * Fields are read back in exactly the order writeToParcel writes them. Reordering one side
     * without the other shifts every later field.
     */
    protected CloudVideoBean(Parcel in) {
        this.index = in.readInt();
        this.type = in.readInt();
        this.recordFile = in.readParcelable(EZCloudRecordFile.class.getClassLoader());
        this.timeLabel = in.readString();
        this.dateLabel = in.readString();
        this.tag = in.readString();
    }
}
