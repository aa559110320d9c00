/*
 * Fills BaseResponse with an authorization site and a list of scopes, each with a name, an integer
 * id and an integer must-choose flag.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.List;

public class ScopeResponse extends BaseResponse<ScopeResponse.ScopeData>{

    public static class ScopeData {

        public String authWebSite;
        public List<ScopeListBean> scopeList;

        public static class ScopeListBean {

            public int isMustChoose;
            public String scopeName;
            public int scopeId;
        }
    }
}
