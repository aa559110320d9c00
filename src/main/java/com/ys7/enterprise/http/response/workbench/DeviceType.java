package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class DeviceType implements Serializable {
    public String imageUrl;
    public String name;
}
