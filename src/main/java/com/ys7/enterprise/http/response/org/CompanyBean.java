package com.ys7.enterprise.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;

public class CompanyBean implements Parcelable {
    public String corpId;
    public long companyId;
    public int userType;
    public String businessEntity;
    public String logoUrl;
    public String companyBrief;
    public long id;
    public boolean isLast;
    public boolean isSelect;
    public int isDefaultEnv;
    public MemberOrgInfo userOrgInfo;
    public int companyType;
    public int lastAuditStatus;
    public String industry;
    public String officialWebsite;
    public String phone;
    public int certStatus;
    public int auditStatus;
    public long lastAuditId;
    public String addr;
    public String cityName;
    public int cardType;
    public CompanyAuthBean saasCompanyCertAudit;
    public int staffNum;
    public int memberType;

    public CompanyBean() {
    }

    protected CompanyBean(Parcel in) {
        this.corpId = in.readString();
        this.companyId = in.readLong();
        this.userType = in.readInt();
        this.businessEntity = in.readString();
        this.logoUrl = in.readString();
        this.companyBrief = in.readString();
        this.id = in.readLong();
        this.isLast = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.isDefaultEnv = in.readInt();
        this.userOrgInfo = (MemberOrgInfo) in.readSerializable();
        this.companyType = in.readInt();
        this.lastAuditStatus = in.readInt();
        this.industry = in.readString();
        this.officialWebsite = in.readString();
        this.phone = in.readString();
        this.certStatus = in.readInt();
        this.auditStatus = in.readInt();
        this.lastAuditId = in.readLong();
        this.addr = in.readString();
        this.cityName = in.readString();
        this.cardType = in.readInt();
        this.saasCompanyCertAudit = in.readParcelable(CompanyAuthBean.class.getClassLoader());
        this.staffNum = in.readInt();
        this.memberType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.corpId);
        dest.writeLong(this.companyId);
        dest.writeInt(this.userType);
        dest.writeString(this.businessEntity);
        dest.writeString(this.logoUrl);
        dest.writeString(this.companyBrief);
        dest.writeLong(this.id);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isDefaultEnv);
        dest.writeSerializable(this.userOrgInfo);
        dest.writeInt(this.companyType);
        dest.writeInt(this.lastAuditStatus);
        dest.writeString(this.industry);
        dest.writeString(this.officialWebsite);
        dest.writeString(this.phone);
        dest.writeInt(this.certStatus);
        dest.writeInt(this.auditStatus);
        dest.writeLong(this.lastAuditId);
        dest.writeString(this.addr);
        dest.writeString(this.cityName);
        dest.writeInt(this.cardType);
        dest.writeParcelable(this.saasCompanyCertAudit, flags);
        dest.writeInt(this.staffNum);
        dest.writeInt(this.memberType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
