package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class LinkInfo implements Serializable {
    public String url;
    public String title;
    public String description;
}
