// Stand-in for the RN host SDK's BundleInfo (one JS bundle known to the host).
package com.videogo.ezhybridnativesdk.nativemodules.update;

public class BundleInfo {
    public String bizId;
    public String entryName;
    public String version;
}
