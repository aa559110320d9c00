package com.ys7.enterprise.core.util;

import com.ys7.enterprise.http.response.org.CompanyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The companies of the user as last loaded; empty until then.
 */
public class CompanyListData {
    private static final List<CompanyBean> companies = new ArrayList<>();

    public static synchronized void put(List<CompanyBean> list) {
        companies.clear();
        if (list != null) {
            companies.addAll(list);
        }
    }

    public static synchronized List<CompanyBean> get() {
        return new ArrayList<>(companies);
    }
}
