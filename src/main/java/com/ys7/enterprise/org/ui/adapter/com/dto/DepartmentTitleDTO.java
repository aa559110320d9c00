package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class DepartmentTitleDTO extends YsBaseDto<String> {
    public DepartmentTitleDTO(String data) {
        super(data);
    }
}
