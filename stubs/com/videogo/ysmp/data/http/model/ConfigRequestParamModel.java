// Stand-in for the mini-program SDK's ConfigRequestParamModel: one product config the SDK should resolve.
package com.videogo.ysmp.data.http.model;

public class ConfigRequestParamModel {
    public String productId;
    public String version;
    public String md5;
    public String type;

    public ConfigRequestParamModel(String productId, String version, String md5, String type) {
        this.productId = productId;
        this.version = version;
        this.md5 = md5;
        this.type = type;
    }
}
