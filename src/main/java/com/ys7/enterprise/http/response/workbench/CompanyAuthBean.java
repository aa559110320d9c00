package com.ys7.enterprise.http.response.workbench;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyAuthBean implements Parcelable {
    public String auditRemarks;
    public int cardType;
    public String businessLicensePic;
    public String adminOnJobProve;
    public int companyType;
    public String businessLicense;
    public String businessEntity;
    public String legalBody;
    public String cityName;
    public String addr;
    public int auditStatus;
    public long auditDate;
    public long auditDateL;
    public long companyId;

    public CompanyAuthBean() {
    }

    protected CompanyAuthBean(Parcel in) {
        this.auditRemarks = in.readString();
        this.cardType = in.readInt();
        this.businessLicensePic = in.readString();
        this.adminOnJobProve = in.readString();
        this.companyType = in.readInt();
        this.businessLicense = in.readString();
        this.businessEntity = in.readString();
        this.legalBody = in.readString();
        this.cityName = in.readString();
        this.addr = in.readString();
        this.auditStatus = in.readInt();
        this.auditDate = in.readLong();
        this.auditDateL = in.readLong();
        this.companyId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditRemarks);
        dest.writeInt(this.cardType);
        dest.writeString(this.businessLicensePic);
        dest.writeString(this.adminOnJobProve);
        dest.writeInt(this.companyType);
        dest.writeString(this.businessLicense);
        dest.writeString(this.businessEntity);
        dest.writeString(this.legalBody);
        dest.writeString(this.cityName);
        dest.writeString(this.addr);
        dest.writeInt(this.auditStatus);
        dest.writeLong(this.auditDate);
        dest.writeLong(this.auditDateL);
        dest.writeLong(this.companyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyAuthBean> CREATOR = new Creator<CompanyAuthBean>() {
        @Override
        public CompanyAuthBean createFromParcel(Parcel source) {
            return new CompanyAuthBean(source);
        }

        @Override
        public CompanyAuthBean[] newArray(int size) {
            return new CompanyAuthBean[size];
        }
    };
}
