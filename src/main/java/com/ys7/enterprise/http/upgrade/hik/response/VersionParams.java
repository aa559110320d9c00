/*
 * Wraps the required AppInfo element, so a Params element without AppInfo fails to parse.
 */
package com.ys7.enterprise.http.upgrade.hik.response;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Params",strict = false)
@Keep
public class VersionParams {
    @Element(name = "AppInfo")
    public VersionAppInfo versionAppInfo;
}
