package com.ys7.enterprise.linking.ui.adapter.cat;

import com.ys7.enterprise.core.ui.YsBaseDto;

import java.util.List;

/** A row of device types; a tap on one of them goes to the listener. */
public class ParentDTO extends YsBaseDto<List<CategoryBean>> {

    public interface OnSelectListener {
        void onSelect(CategoryBean data);
    }

    public final OnSelectListener listener;

    public ParentDTO(List<CategoryBean> data, OnSelectListener listener) {
        super(data);
        this.listener = listener;
    }
}
