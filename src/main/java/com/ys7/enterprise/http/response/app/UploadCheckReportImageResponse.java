/*
 * Reply shape with a meta part holding string code and message, and a data part holding one url.
 */
package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class UploadCheckReportImageResponse implements Serializable{
    public Meta meta;
    public Data data;

    public class Meta{
        public String code;
        public String message;
    }

    public class Data{
        public String url;
    }
}
