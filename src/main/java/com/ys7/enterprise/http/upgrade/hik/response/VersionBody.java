/*
 * Top-level XML Body of the version reply; Status is required, while Params and Description may be
 * absent and then stay null.
 */
package com.ys7.enterprise.http.upgrade.hik.response;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict = false)
@Keep
public class VersionBody {
    @Element(name = "Status")
    public int status;
    @Element(name = "Params", required = false)
    public VersionParams versionParams;
    @Element(name = "Description", required = false)
    public String description;
}
