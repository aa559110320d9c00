package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class TermBean implements Serializable {
    public int notice;
    public String termsUrl;
}
