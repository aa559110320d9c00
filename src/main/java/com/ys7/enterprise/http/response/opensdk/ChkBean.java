package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class ChkBean implements Serializable {
    public boolean registered;
}
