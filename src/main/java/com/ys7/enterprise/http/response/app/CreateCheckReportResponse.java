/*
 * Serializable response with a meta block of code and message and a long data value.
 */
package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class CreateCheckReportResponse implements Serializable {

    public Meta meta;
    public long data;

    public class Meta {

        public String code;
        public String message;
    }
}
