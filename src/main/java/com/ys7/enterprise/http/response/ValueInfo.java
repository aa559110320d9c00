package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class ValueInfo implements Serializable {
    public int valueInfo;
}
