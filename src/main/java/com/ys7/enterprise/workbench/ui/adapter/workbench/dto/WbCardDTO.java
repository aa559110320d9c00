package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbCardBean;

public class WbCardDTO extends YsBaseDto<WbCardBean> {
    public WbCardDTO(WbCardBean data) {
        super(data);
    }
}
