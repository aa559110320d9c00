package com.ys7.enterprise.workbench.ui.adapter.workbench.bean;

import com.ys7.enterprise.http.response.workbench.IntelligenceBean;

import java.util.List;

public class WbIntelligenceBean {
    private List<IntelligenceBean> list;

    public WbIntelligenceBean(List<IntelligenceBean> list) {
        this.list = list;
    }

    public List<IntelligenceBean> getList() {
        return list;
    }
}
