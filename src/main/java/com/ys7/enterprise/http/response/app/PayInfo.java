package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class PayInfo implements Serializable {
    public String orderNo;
    public String payUrl;
}
