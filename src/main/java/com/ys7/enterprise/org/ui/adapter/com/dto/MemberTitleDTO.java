package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class MemberTitleDTO extends YsBaseDto<String> {
    public MemberTitleDTO(String data) {
        super(data);
    }
}
