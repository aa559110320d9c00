package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class CreateCompanyRequest extends BaseRequest {
    public String logoUrl;
    public long companyId;
    public String industry;
    public String addr;
    public String businessEntity;
    public String cityName;
    public String companyBrief;
    public int companyType;
    public String officialWebsite;
    public String phone;

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyBrief(String companyBrief) {
        this.companyBrief = companyBrief;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
