package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class OpenSdkGetSceneStatusResponse implements Serializable {
    public boolean ptzSceneOpen;

    public boolean isPtzSceneOpen() {
        return ptzSceneOpen;
    }
}
