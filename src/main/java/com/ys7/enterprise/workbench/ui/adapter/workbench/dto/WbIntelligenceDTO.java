package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbIntelligenceBean;

public class WbIntelligenceDTO extends YsBaseDto<WbIntelligenceBean> {
    public WbIntelligenceDTO(WbIntelligenceBean data) {
        super(data);
    }
}
