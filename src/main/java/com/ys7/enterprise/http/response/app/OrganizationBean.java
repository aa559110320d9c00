package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class OrganizationBean implements Serializable {
    public long id;
    public String name;
}
