package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class WbDividerLineDTO extends YsBaseDto<Void> {
    public WbDividerLineDTO(Void data) {
        super(data);
    }
}
