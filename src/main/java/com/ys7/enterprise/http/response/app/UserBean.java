/*
 * User profile record exposed both as public fields and through getters and setters; each accessor
 * only reads or writes its matching field, with no checks or conversions. Ints and the long
 * default to 0 and strings to null when a value is never set.
 */
package com.ys7.enterprise.http.response.app;

public class UserBean {
    public String loginName;
    public String nickName;
    public String mobile;
    /**
     * Kept as an int rather than a boolean, so any integer the source supplies is stored
     * unchanged.
     */
    public int isInviteConfirm;
    /**
     * The only 64-bit number here; lastAuditId below is a plain int.
     */
    public long id;
    public String logoUrl;
    public int userType;
    public int gender;
    /**
     * The birth date is split into three separate ints, and nothing here checks that they form a
     * valid date, so a partial date leaves the unset parts at 0.
     */
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    public String cityName;
    public String headPortraitUrl;
    public String personUrl;
    public int certStatus;
    public int userCertStatus;
    public int lastAuditStatus;
    public int lastAuditId;
    public String businessEntity;
    /**
     * Has no getter or setter, so code that copies this object through its accessors leaves this
     * field out; it is reachable only through the public field.
     */
    public String envUserId;

    public int getBirthDay() {
        return birthDay;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public String getBusinessEntity() {
        return businessEntity;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public String getCityName() {
        return cityName;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public long getId() {
        return id;
    }

    public int getIsInviteConfirm() {
        return isInviteConfirm;
    }

    public int getLastAuditId() {
        return lastAuditId;
    }

    public int getLastAuditStatus() {
        return lastAuditStatus;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public int getUserCertStatus() {
        return userCertStatus;
    }

    /**
     * The business entity setter sits among the getters, but it still only assigns the field.
     */
    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public int getUserType() {
        return userType;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsInviteConfirm(int isInviteConfirm) {
        this.isInviteConfirm = isInviteConfirm;
    }

    public void setLastAuditId(int lastAuditId) {
        this.lastAuditId = lastAuditId;
    }

    public void setLastAuditStatus(int lastAuditStatus) {
        this.lastAuditStatus = lastAuditStatus;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public void setUserCertStatus(int userCertStatus) {
        this.userCertStatus = userCertStatus;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
