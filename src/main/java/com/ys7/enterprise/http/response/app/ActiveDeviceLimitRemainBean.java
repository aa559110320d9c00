package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class ActiveDeviceLimitRemainBean implements Serializable {
    public int devicExistNum;
}
