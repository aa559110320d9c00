/*
 * Serializable reply made of a meta status block, a data string and a device-token block. Both
 * nested types are static, so they can be created without an outer instance, and they are
 * Serializable themselves so the whole reply can be serialized.
 */
package com.ys7.enterprise.http.response.opensdk;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserTokenResponse implements Serializable {

    /**
     * meta : {"code":200,"message":"success","moreInfo":""}
     * data : null
     * deviceTokenInfo : {"userId":"","token":"","registerUrl":""}
     */

    public MetaBean meta;
    /**
     * Typed as a plain String, so a null data value stays null.
     */
    public String data;
    public DeviceTokenInfoBean deviceTokenInfo;

    @Keep
    public static class MetaBean implements Serializable {
        /**
         * code : 200
         * message : success
         * moreInfo :
         */

        public int code;
        public String message;
        /**
         * Typed as Object, so whatever value ends up here is kept without a fixed shape.
         */
        public Object moreInfo;
    }

    @Keep
    public static class DeviceTokenInfoBean implements Serializable {
        /**
         * userId :
         * token :
         * registerUrl :
         */

        public String userId;
        public String token;
        public String registerUrl;
    }
}
