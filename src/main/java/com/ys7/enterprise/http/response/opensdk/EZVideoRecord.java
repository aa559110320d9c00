package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class EZVideoRecord implements Serializable {
    public int channelNo;
    public String deviceSerial;
    public String fileId;
    public long startTime;
    public long endTime;
    public String keyChecksum;
    public String coverPic;
    public int videoType;
    public int iStorageVersion;
    public String downloadPath;
}
