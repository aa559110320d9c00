package com.ys7.enterprise.workbench.ui.adapter.workbench.bean;

public class WbSubTitleBean {
    private String subTitle;

    public WbSubTitleBean(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
