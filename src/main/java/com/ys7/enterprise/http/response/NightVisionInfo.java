package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class NightVisionInfo implements Serializable {
    public String valueInfo;
}
