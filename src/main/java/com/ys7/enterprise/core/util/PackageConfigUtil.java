/*
 * Supplies policy, protocol and hotline values, preferring entries from a package config JSON
 * cached in SPUtil under key_package_config and otherwise using built-in defaults. Four getters
 * re-read and re-parse that cached JSON with Gson on every call. In each of them, a parse failure,
 * a missing data or basic object, or an empty field leaves the default in place. The remaining
 * getters return fixed addresses without reading the config.
 */
package com.ys7.enterprise.core.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ys7.enterprise.http.response.app.PackageConfigResponse;
import com.ys7.enterprise.tools.SPUtil;

public class PackageConfigUtil {


    public static String getPrivatePolicy(){
        String privatePolicy = "https://service.policy.example/policy?id=214&policy=1&v=1&f=app";
        try {
            // With nothing cached, the empty string parses to null in Gson. Reading data then
            // throws, the catch absorbs it, and the default is returned.
            String configData = SPUtil.getString("key_package_config","");
            PackageConfigResponse configResponse = new Gson().fromJson(configData, PackageConfigResponse.class);
            PackageConfigResponse.Data data = configResponse.data;
            // Only a non-empty configured value replaces the default; a configured value equal to
            // the default leaves the result unchanged.
            if (!TextUtils.isEmpty(data.basic.privatePolicy)
                    && !TextUtils.equals(data.basic.privatePolicy, privatePolicy)) {
                    privatePolicy = data.basic.privatePolicy;
                }
        }catch (Exception e){e.printStackTrace();}
        return privatePolicy;
    }
    public static String getServiceProtocol(){
        String serviceProtocol = "https://service.policy.example/policy?id=226&policy=1&v=1&f=app";
        try {
            String configData = SPUtil.getString("key_package_config","");
            PackageConfigResponse configResponse = new Gson().fromJson(configData, PackageConfigResponse.class);
            PackageConfigResponse.Data data = configResponse.data;
            if (!TextUtils.isEmpty(data.basic.serviceProtocol)
                    && !TextUtils.equals(data.basic.serviceProtocol, serviceProtocol)) {
                serviceProtocol= data.basic.serviceProtocol;
            }
        }catch (Exception e){e.printStackTrace();}
        return serviceProtocol;
    }
    public static String getServiceTel(){
        // Default hotline, replaced by data.basic.hotline when the cached config has a non-empty
        // one.
        String serviceTel = "400-000-0000";
        try {
            String configData = SPUtil.getString("key_package_config","");
            PackageConfigResponse configResponse = new Gson().fromJson(configData, PackageConfigResponse.class);
            PackageConfigResponse.Data data = configResponse.data;
            if (!TextUtils.isEmpty(data.basic.hotline)
                    && !TextUtils.equals(data.basic.hotline, serviceTel)) {
                serviceTel= data.basic.hotline;
            }
        }catch (Exception e){e.printStackTrace();}
        return serviceTel;
    }

    public static String getYsPrivatePolicy(){
        // Backs getYsPrivatePolicy with the config's securityPolicy field, using the same fallback
        // rules as the other config-driven getters.
        String securityPolicy = "https://service.policy.example/policy?id=140&policy=1&v=1&f=app";
        try {
            String configData = SPUtil.getString("key_package_config","");
            PackageConfigResponse configResponse = new Gson().fromJson(configData, PackageConfigResponse.class);
            PackageConfigResponse.Data data = configResponse.data;
            if (!TextUtils.isEmpty(data.basic.securityPolicy)
                    && !TextUtils.equals(data.basic.securityPolicy, securityPolicy)) {
                securityPolicy = data.basic.securityPolicy;
            }
        }catch (Exception e){e.printStackTrace();}
        return securityPolicy;
    }
    public static String getAppShengmingUrl(){
        // This and the following getters return fixed values and ignore the cached package config.
        return "https://service.policy.example/policy?id=400&policy=1&v=1&f=app";
    }
    public static String getLoginPrivateUrl(){
        return "https://service.policy.example/policy?id=396&policy=1&v=1&f=app";
    }
    public static String getHistoryPrivateUrl(){
        return "https://service.policy.example/policy?id=404&policy=1&v=1&f=app";
    }
    public static String getPersonCollectUrl() {
        return "https://service.policy.example/policy?id=280&policy=1&v=1&f=app";
    }
    public static String getAppPermissionListUrl(){
        return "https://service.policy.example/policy?id=302&policy=1&v=1&f=app";
    }
    public static String getThirdInfoUrl(){
        return "https://service.policy.example/policy?id=282&policy=1&v=1&f=app";
    }


    public static String getBusinessLicense(){
        // Fixed image address; unlike the policy getters, it is never overridden by the config.
        return "https://files.policy.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r";
    }
}
