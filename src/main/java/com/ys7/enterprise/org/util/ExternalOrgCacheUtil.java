package com.ys7.enterprise.org.util;

/**
 * Keeps the external company whose detail screen is open: its id and the user's type in it.
 */
public class ExternalOrgCacheUtil {
    private static long companyId;
    private static int userType;

    public static void setCompany(long companyId, int userType) {
        ExternalOrgCacheUtil.companyId = companyId;
        ExternalOrgCacheUtil.userType = userType;
    }

    public static long getCompanyId() {
        return companyId;
    }

    public static int getUserType() {
        return userType;
    }
}
