package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class CloudsVideoDay implements Serializable {
    public int cloudStorage;
    public String day;
}
