package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class BigDividerDTO extends YsBaseDto<Void> {
    public BigDividerDTO(Void data) {
        super(data);
    }
}
