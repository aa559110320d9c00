/*
 * Static configuration strings. They cover the default app host, the production and test
 * open-platform hosts, and the query parameter name for the access token. They also cover relative
 * page paths to be joined to a host, and absolute links to pages and policy documents.
 */
package com.ys7.enterprise.http.constant;

public class UrlConstants {
    /**
     * Not final, so it can be reassigned. HttpCache reads it only while first resolving its host,
     * so a later change does not affect a host that is already resolved.
     */
    public static String HTTP_HOST = "https://es.vendor.example";
    public static final Integer APP_ID_VIDEO = 1;

    /**
     * Package-private; other packages reach it only through HttpCache.getUserType.
     */
    static final String HEADER_USER_TYPE = "enterprise";

    /**
     * OpenSdkFactory uses this host unless the app host starts with one of its test prefixes.
     */
    public static final String OPEN_SDK_HTTP_HOST = "https://open.vendor.example";
    /**
     * Chosen by OpenSdkFactory when the app host matches one of its test prefixes.
     */
    public static final String OPEN_SDK_HTTP_HOST_TEST12 = "https://test12open.vendor-test.example";
    /**
     * Name of the query parameter that OpenSdkInterceptor sets on each open-platform request.
     */
    public static final String OPEN_SDK_ACCESS_TOKEN = "accessToken";

    public static final String BUSINESS_LICENSE = "https://mfs.vendor.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r";

    /**
     * The paths from here on start with "/" and carry no host of their own, so a host has to be
     * prepended before use.
     */
    public static final String URL_CERTIFICATION = "/certification";
    public static final String URL_IFTTT = "/ifttt";
    public static final String URL_APP_MARKET = "/appstore/h5";
    public static final String URL_CLOUD_MARKET = "/algorithmH5";
    public static final String URL_APP_SCENER = "/appstore/h5/scener";
    public static final String URL_APP_MARKET_OPEN = "/appstore/h5/open";
    public static final String URL_DEVICE = "/device/h5";
    public static final String URL_SHARE_QR_CODE = "/h5/web/wx/invite";
    public static final String URL_SMART_GUIDE = "https://service.vendor.example/selfhelp";
    public static final String URL_GUIDE_PAGE = "/saasBs1H5/guidePage";
    public static final String URL_FUNCTION_INTRODUCE = "/portal/EnterpriseCloud";
    /**
     * Ends with "=", so the index code value is appended directly to this string.
     */
    public static final String URL_OPENAUTH_CAPTCHA = "/openauth/captcha?indexcode=";
    public static final String URL_SAAS_LICENSE = "/h5/saasLicense.html";
    public static final String URL_IDENTITY_DES = "/h5/roleintro";
    public static final String URL_TEMPLATE_PATH = "https://img.vendor.example/group13/M00/0A/DF/CmGCP10_8_qANCinAABAPhfRlYo430.png";
    /**
     * 云空间couldH5页面
     */
    public static final String URL_CLOUD_PAY = "https://i.vendor.example/ys_h5/cloud/index.html?";
    /**
     * Test counterpart of URL_CLOUD_PAY. Both end with "?", so a query string can be appended
     * directly.
     */
    public static final String URL_CLOUD_PAY_TEST = "https://test12.vendor.example/ys_h5/cloud/index.html?";
    public static final String URL_DELETE_ACCOUNT = "https://i.vendor.example/statich5/ezvizUnregister/view/home/unRegister.html";
    /**
     * Same page path as URL_DELETE_ACCOUNT, on the test host.
     */
    public static final String URL_TEST_DELETE_ACCOUNT = "https://test12.vendor.example/statich5/ezvizUnregister/view/home/unRegister.html";

    public static final String URL_HELP = "/h5/help.html";

    public static final String URL_LIVE = "/h5/live/list";

    /**
     * The id holds the literal text XXX, so a real id has to be substituted into this string
     * before it points at a record.
     */
    public static final String URL_CHECK_REPORT_ITEM_DETAIL = "/inspection/details?id=XXX&handleState=submitted&from=app";
    public static final String URL_CHECK_REPORT_DETAIL = "/inspection/records";

    /**
     * 反馈常见问题
     */
    public static final String URL_FEED_BACK_COMMON_QUESTION = "https://docs.qq.com/doc/DRERZRnFUZFdHdHFk";

    /**
     * 云隐私协议
     */
    public static final String URL_YS_CLOUD_POLICY = "https://sports.vendor.example/cloudstatic/serviceTerms.html";
    /**
     * These policy links share one path and differ only in the id query value; the names come in
     * pairs.
     */
    public static final String APP_PERMISSION_MENU_SHANGYEZHIJU = "https://service.vendor.example/policy?id=302&policy=1&v=1&f=app";
    public static final String APP_PERMISSION_MENU_YIZHIJU = "https://service.vendor.example/policy?id=304&policy=1&v=1&f=app";
    public static final String THIRD_MENU_SHANGYEZHIJU = "https://service.vendor.example/policy?id=282&policy=1&v=1&f=app";
    public static final String PERSON_MENU_SHANGYEZHIJU = "https://service.vendor.example/policy?id=280&policy=1&v=1&f=app";
    public static final String THIRD_MENU_YIZHIJU = "https://service.vendor.example/policy?id=286&policy=1&v=1&f=app";
    public static final String PERSON_MENU_YIZHIJU = "https://service.vendor.example/policy?id=284&policy=1&v=1&f=app";
    public static final String LOGIN_POLICY_SYZJ = "https://service.vendor.example/policy?id=396&policy=1&v=1&f=app";
    public static final String LOGIN_POLICY_YZJ = "https://service.vendor.example/policy?id=398&policy=1&v=1&f=app";
    public static final String SHENGMING_POLICY_SHANGYEZHIJU = "https://service.vendor.example/policy?id=400&policy=1&v=1&f=app";
    public static final String SHENGMING_POLICY_YIZHIJU = "https://service.vendor.example/policy?id=402&policy=1&v=1&f=app";
    public static final String HISTORY_POLICY_SHANGYEZHIJU = "https://service.vendor.example/policy?id=404&policy=1&v=1&f=app";
    public static final String HISTORY_POLICY_YIZHIJU = "https://service.vendor.example/policy?id=406&policy=1&v=1&f=app";

    /**
     * Unlike the policy links above, this one points at a different host.
     */
    public static final String PASS_POLICY_SHANGYEZHIJU = "https://service.brand.example/policy?id=608&policy=1&v=1&f=app";
    /***
     * iracc局域网访问固定host
     */
    public final static String HOST_IRACC = "http://192.168.4.1";

}
