package com.ys7.enterprise.linking.ui.adapter.cat;

import com.ys7.enterprise.core.ui.YsBaseDto;

/** The title row of the category list. */
public class HeadDTO extends YsBaseDto<String> {
    public HeadDTO(String title) {
        super(title);
    }
}
