package com.ys7.enterprise.workbench.ui.adapter.workbench.bean;

public class WbTitleBean {
    private String title;

    public WbTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
