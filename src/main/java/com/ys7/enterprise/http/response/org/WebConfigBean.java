package com.ys7.enterprise.http.response.org;

import java.io.Serializable;

public class WebConfigBean implements Serializable {
    public String web_downloadpage_url;
}
