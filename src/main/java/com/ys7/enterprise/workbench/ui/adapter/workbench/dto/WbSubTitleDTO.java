package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbSubTitleBean;

public class WbSubTitleDTO extends YsBaseDto<WbSubTitleBean> {
    public WbSubTitleDTO(WbSubTitleBean data) {
        super(data);
    }
}
