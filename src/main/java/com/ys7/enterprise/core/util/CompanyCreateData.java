package com.ys7.enterprise.core.util;

import com.ys7.enterprise.http.response.org.CompanyBean;

/**
 * The company the user has just created, until the workbench switches to it.
 */
public class CompanyCreateData {
    private static CompanyBean company;

    public static synchronized void put(CompanyBean bean) {
        company = bean;
    }

    public static synchronized CompanyBean get() {
        return company;
    }
}
