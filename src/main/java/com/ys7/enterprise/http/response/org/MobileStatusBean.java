package com.ys7.enterprise.http.response.org;

import java.io.Serializable;

public class MobileStatusBean implements Serializable {
    public int applyStatus;
    public long id;
    public String mobile;
}
