package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class BindDevice extends BaseRequest {
    public String deviceSerial;
    public int channelNo;
    public int productNum;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
