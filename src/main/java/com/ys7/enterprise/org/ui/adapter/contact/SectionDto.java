package com.ys7.enterprise.org.ui.adapter.contact;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class SectionDto extends YsBaseDto<String> {
    public SectionDto(String data) {
        super(data);
    }
}
