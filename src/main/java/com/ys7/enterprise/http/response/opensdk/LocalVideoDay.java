package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class LocalVideoDay implements Serializable {
    public boolean hasVideo;
    public String date;
    public int channelNo;
    public String deviceSerial;
}
