package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class VoicePolicyBean implements Serializable {
    public String signGetUrl;
    public String signPutUrl;
}
