package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class WbMarketDTO extends YsBaseDto<Void> {
    public WbMarketDTO(Void data) {
        super(data);
    }
}
