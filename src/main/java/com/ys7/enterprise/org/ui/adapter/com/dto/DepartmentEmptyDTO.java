package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class DepartmentEmptyDTO extends YsBaseDto<Integer> {
    public DepartmentEmptyDTO(Integer data) {
        super(data);
    }
}
