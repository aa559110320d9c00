package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class WbImageDTO extends YsBaseDto<Void> {
    public WbImageDTO(Void data) {
        super(data);
    }
}
