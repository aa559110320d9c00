package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class CertificationCompanyRequest extends BaseRequest {
    public int companyType;
    public long companyId;
    public String addr;
    public String businessEntity;
    public String businessLicense;
    public String adminOnJobProve;
    public String businessLicensePic;
    public String cityName;
    public int cardType;
    public String legalBody;

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setAdminOnJobProve(String adminOnJobProve) {
        this.adminOnJobProve = adminOnJobProve;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setLegalBody(String legalBody) {
        this.legalBody = legalBody;
    }
}
