/*
 * Version-check reply pairing the status meta with client version details.
 */
package com.ys7.enterprise.http.upgrade.ys;

import androidx.annotation.Keep;

@Keep
public class YsVersionResponse {

    public VersionMeta meta;
    public YsClientVersionInfo clientVersionInfo;

}
