package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class HideBean implements Serializable {
    public Integer hideMobile;
    public HideOrgBean hideOrgBean;

    public Integer getHideMobile() {
        return hideMobile;
    }

    public HideOrgBean getHideOrgBean() {
        return hideOrgBean;
    }

    public void setHideMobile(Integer hideMobile) {
        this.hideMobile = hideMobile;
    }

    public void setHideOrgBean(HideOrgBean hideOrgBean) {
        this.hideOrgBean = hideOrgBean;
    }
}
