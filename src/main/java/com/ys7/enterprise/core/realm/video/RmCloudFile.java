package com.ys7.enterprise.core.realm.video;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Cloud record files of one camera for one day (dataJson), loaded for queryBegin..queryEnd.
 */
public class RmCloudFile extends RealmObject {
    /** deviceSerial + "_" + channelNo + "_" + queryBegin */
    @PrimaryKey
    private String id;
    private String deviceSerial;
    private int channelNo;
    private long queryBegin;
    private long queryEnd;
    private String dataJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public long getQueryBegin() {
        return queryBegin;
    }

    public void setQueryBegin(long queryBegin) {
        this.queryBegin = queryBegin;
    }

    public long getQueryEnd() {
        return queryEnd;
    }

    public void setQueryEnd(long queryEnd) {
        this.queryEnd = queryEnd;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
