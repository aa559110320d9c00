package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class CaptureCameraResponse implements Serializable {
    public String picUrl;
}
