package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class BannerBean implements Serializable {
    public String logoUrl;
    public String redirectUrl;
}
