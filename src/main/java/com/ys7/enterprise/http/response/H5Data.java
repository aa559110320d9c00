package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class H5Data implements Serializable {
    public String key;
    public Object data;

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
