package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class WbDividerDTO extends YsBaseDto<Void> {
    public WbDividerDTO(Void data) {
        super(data);
    }
}
