package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class DeviceCodeStreamBean implements Serializable {
    public Meta meta;

    public static class Meta implements Serializable {
        public String message;
        public int code;
    }

    public boolean succed() {
        return meta != null && meta.code == 200;
    }
}
