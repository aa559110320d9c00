/*
 * Plain holder pairing a code and request code with a JSON string.
 */
package com.ys7.enterprise.http.request.app;

public class HybridBean {
    public int code;
    public String json;
    public int requestCode;
}
