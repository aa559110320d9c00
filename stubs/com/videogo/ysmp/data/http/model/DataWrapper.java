// Stand-in for the mini-program SDK's com.videogo.ysmp.data.http.model.DataWrapper: the {meta, data} envelope
// of the mini-program HTTP API.
package com.videogo.ysmp.data.http.model;

public class DataWrapper<T> {
    public Meta meta;
    public T data;

    public static class Meta {
        public int code;
        public String message;
    }
}
