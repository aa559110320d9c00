package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.response.workbench.DeviceType;

import java.util.List;

public class ParentDTO extends YsBaseDto<List<DeviceType>> {
    private OnDeviceClickListener onDeviceClickListener;

    public interface OnDeviceClickListener {
        void onDeviceClick(DeviceType type);
    }

    public ParentDTO(List<DeviceType> data, OnDeviceClickListener onDeviceClickListener) {
        super(data);
        this.onDeviceClickListener = onDeviceClickListener;
    }

    public OnDeviceClickListener getOnDeviceClickListener() {
        return onDeviceClickListener;
    }
}
