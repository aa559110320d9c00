package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class IntelligenceBean implements Serializable {
    public String sceneName;
    public String backImgUrl;
    public int ifType;
    public long id;
    public int isEnable;

    public String getBackImgUrl() {
        return backImgUrl;
    }
}
