package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class DefencePlanBean implements Serializable {
    public int enable;
    public String startTime;
    public String stopTime;
    public String period;
    public String deviceSerial;
}
