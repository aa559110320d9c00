package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class HideOrgBean implements Serializable {
    public int hiddenOrg;

    public int getHiddenOrg() {
        return hiddenOrg;
    }
}
