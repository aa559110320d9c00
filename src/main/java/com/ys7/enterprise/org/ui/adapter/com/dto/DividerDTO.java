package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class DividerDTO extends YsBaseDto<Object> {
    public DividerDTO(Object data) {
        super(data);
    }
}
