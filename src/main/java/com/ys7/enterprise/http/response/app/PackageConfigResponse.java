/*
 * Fills BaseResponse with a package configuration tree. Data groups web domain and home page
 * settings, basic app strings, login settings and enterprise settings, next to a platform id,
 * client type and client app key. Every nested class is an inner, non-static class, so each
 * instance belongs to an instance of its enclosing class.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

public class PackageConfigResponse extends BaseResponse<PackageConfigResponse.Data> {

    /**
     * platformId is its only int; every other member is a string or a nested bean.
     */
    public class Data {

        public WebBean web;
        public BasicBean basic;
        public LoginConfigBean loginConfig;
        public int platformId;
        public String clientType;
        public String clientAppKey;
        public EsConfigBean esConfig;

        /**
         * Holds two nested beans, one for domains and one for home page settings.
         */
        public class WebBean {

            public DomainBean domain;
            public HomePageBean homePage;

            public class DomainBean {

                public String mainDomain;
                public String type;
                public String subDomain;
                public String ipc;
            }

            public class HomePageBean {

                public String mode;
                public String icon;
                public String homePageMode;
            }
        }

        /**
         * Every member is a string, including flag-like values such as deviceIsolation and
         * appVersion, so nothing is parsed here.
         */
        public class BasicBean {

            public String background;
            public String hotline;
            public String appStore;
            public String privatePolicy;
            public String accountSystem;
            public String appSceneId;
            public String appName;
            public String serviceProtocol;
            public String appSceneDetail;
            public String appScene;
            public String securityPolicy;
            public String appVersion;
            public String deviceIsolation;
            public String appBanner;
        }

        public class LoginConfigBean {

            /**
             * Named with an underscore, unlike the camelCase members around it.
             */
            public String custom_no;
            public String allowCode;
            public String appUrl;
            public String loginAppName;
        }

        /**
         * Keeps its own mode, type and appStore strings, separate from those in HomePageBean and
         * BasicBean.
         */
        public class EsConfigBean {

            public String mode;
            public String enterpriseCert;
            public String industry;
            public String type;
            public String appStore;
        }
    }
}
