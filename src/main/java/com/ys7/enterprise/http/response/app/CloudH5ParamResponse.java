/*
 * Fills BaseResponse with an open platform identifier and a user id, both kept as strings.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

public class CloudH5ParamResponse extends BaseResponse<CloudH5ParamResponse.CloudParams>{

    public class CloudParams {

        public String openPlatformId;
        public String uid;
    }
}
