package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class MemberEmptyDTO extends YsBaseDto<Integer> {
    public MemberEmptyDTO(Integer data) {
        super(data);
    }
}
