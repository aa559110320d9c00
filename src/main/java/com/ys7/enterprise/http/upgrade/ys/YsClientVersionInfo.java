/*
 * Public field holder for client version details carried by YsVersionResponse, including latest
 * version, update type, change log, and full and incremental package links with MD5 values.
 */
package com.ys7.enterprise.http.upgrade.ys;

import androidx.annotation.Keep;

@Keep
public class YsClientVersionInfo {


    public String latestVersion;
    public int updateType;
    public int slienceUpdate;
    public String changeLog;
    public String updatePackageUrl;
    public String updatePackageSize;
    public String updatePackageMd5;
    public String incrementalPackageUrl;
    public String incrementalPackageMd5;
    public String limitVersion;
    public String interimVersion;
    public String option2;

}
