package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class DeviceVersion implements Serializable {
    public String currentVersion;
    public String latestVersion;
}
