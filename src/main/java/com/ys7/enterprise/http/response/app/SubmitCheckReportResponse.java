/*
 * Serializable response with a meta block of code and message and an untyped data value.
 */
package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class SubmitCheckReportResponse implements Serializable {

    public Meta meta;
    public Object data;

    public class Meta {

        public String code;
        public String message;
    }
}
