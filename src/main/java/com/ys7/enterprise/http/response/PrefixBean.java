package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class PrefixBean implements Serializable {
    public String apPrefix;
    public String apPrefixPassWord;
}
