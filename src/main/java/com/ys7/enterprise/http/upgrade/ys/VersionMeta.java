/*
 * Status part of a version-check response: code, message, extra info.
 */
package com.ys7.enterprise.http.upgrade.ys;

import androidx.annotation.Keep;

@Keep
public class VersionMeta {

    public Object moreInfo;
    public String message;
    public int code;

}
