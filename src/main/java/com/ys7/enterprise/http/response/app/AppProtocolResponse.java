/*
 * Fills BaseResponse with a list of protocol update entries, each holding a theme, content text
 * and key.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.List;

public class AppProtocolResponse extends BaseResponse<List<AppProtocolResponse.Data>> {

    public class Data {
        public String updateTheme;
        public String updateContent;
        public String updateKey;
    }
}
