/*
 * Adds to the inherited meta check a map of gray-release settings keyed by string.
 */
package com.ys7.enterprise.http.response.ys;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class GrayConfigInfoResp extends YsBaseResponse {

    public Map<String, GrayConfigInfo> grayConfigInfos;
    
}
