package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class OrderResult implements Serializable {
    public int orderStatus;
}
