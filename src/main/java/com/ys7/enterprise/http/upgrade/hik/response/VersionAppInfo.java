/*
 * Maps an AppInfo XML element; ID, UpdateInfo, Address, VersionCode and VersionName are required,
 * so a reply lacking any of them fails to parse, while the others default to null or 0.
 */
package com.ys7.enterprise.http.upgrade.hik.response;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 版本的主要信息
 */
@Root(name = "AppInfo",strict = false)
@Keep
public class VersionAppInfo {
    @Element(name = "ID")
    public int id;
    @Element(name = "UpdateInfo")
    public String updateInfo;
    @Element(name = "Address")
    public String address;
    @Element(name = "Desc", required = false)
    public String desc;
    @Element(name = "VersionCode")
    public int versionCode;
    @Element(name = "VersionName")
    public String versionName;
    @Element(name = "PackageName", required = false)
    public String packageName;
    @Element(name = "DisplayName", required = false)
    public String displayName;
    /**
     * Left at 0 when absent, which keeps isForceUpdate at 0 in HikVersionApi.
     */
    @Element(name = "minVersionCode", required = false)
    public int minVersionCode;
}
