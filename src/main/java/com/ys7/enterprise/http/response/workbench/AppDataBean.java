package com.ys7.enterprise.http.response.workbench;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDataBean implements Parcelable {
    public String appName;
    public String appKey;
    public long appId;
    public String ver;
    public String appFeedbackUrl;
    public String productAskUrl;
    public String appLogo;
    public String routeUrl;
    public String callback;
    public int confirm;
    public String agentId;
    public int appType;
    public int devType;
    public int categoryId;
    public String categoryName;
    public String appBrief;
    public String supportClientType;
    public int isOpenApp;
    public String appDetail;
    public int notification;

    public AppDataBean() {
    }

    protected AppDataBean(Parcel in) {
        this.appName = in.readString();
        this.appKey = in.readString();
        this.appId = in.readLong();
        this.ver = in.readString();
        this.appFeedbackUrl = in.readString();
        this.productAskUrl = in.readString();
        this.appLogo = in.readString();
        this.routeUrl = in.readString();
        this.callback = in.readString();
        this.confirm = in.readInt();
        this.agentId = in.readString();
        this.appType = in.readInt();
        this.devType = in.readInt();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.appBrief = in.readString();
        this.supportClientType = in.readString();
        this.isOpenApp = in.readInt();
        this.appDetail = in.readString();
        this.notification = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.appKey);
        dest.writeLong(this.appId);
        dest.writeString(this.ver);
        dest.writeString(this.appFeedbackUrl);
        dest.writeString(this.productAskUrl);
        dest.writeString(this.appLogo);
        dest.writeString(this.routeUrl);
        dest.writeString(this.callback);
        dest.writeInt(this.confirm);
        dest.writeString(this.agentId);
        dest.writeInt(this.appType);
        dest.writeInt(this.devType);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.appBrief);
        dest.writeString(this.supportClientType);
        dest.writeInt(this.isOpenApp);
        dest.writeString(this.appDetail);
        dest.writeInt(this.notification);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppDataBean> CREATOR = new Creator<AppDataBean>() {
        @Override
        public AppDataBean createFromParcel(Parcel source) {
            return new AppDataBean(source);
        }

        @Override
        public AppDataBean[] newArray(int size) {
            return new AppDataBean[size];
        }
    };
}
