package com.ys7.enterprise.core.ui.model;

/**
 * A person picked for a check report: user id, display name and avatar URL.
 */
public class CheckReportPeopleInfo {
    public long userId;
    public String name;
    public String picUrl;
}
