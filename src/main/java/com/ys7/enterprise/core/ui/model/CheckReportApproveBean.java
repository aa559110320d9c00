package com.ys7.enterprise.core.ui.model;

/**
 * A person for one role (itemType) of the check report form.
 */
public class CheckReportApproveBean {
    private int itemType;
    private CheckReportPeopleInfo peopleInfo;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CheckReportPeopleInfo getPeopleInfo() {
        return peopleInfo;
    }

    public void setPeopleInfo(CheckReportPeopleInfo peopleInfo) {
        this.peopleInfo = peopleInfo;
    }
}
