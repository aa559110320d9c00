package com.ys7.enterprise.http.response.opensdk;

import java.io.Serializable;

public class OpenSdkSetStatusResponse implements Serializable {
}
