/*
 * Update-check result; hasNewVersion starts false unless something explicitly sets it.
 */
package com.ys7.enterprise.http.response.app;

public class VersionInfo {
    public int isForceUpdate;
    public String packageUrl; //升级包地址
    public String ver;//版本号
    public String updateContent;//版本更新内容
    public boolean hasNewVersion = false;//是否有新版本
}
