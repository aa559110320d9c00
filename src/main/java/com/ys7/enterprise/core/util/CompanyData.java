package com.ys7.enterprise.core.util;

import android.text.TextUtils;

import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;

/**
 * The current company, kept as JSON under one SPUtil key with an in-memory copy. While no company
 * is chosen, get returns an empty bean (as UserData.getUser does), since its callers read its fields.
 */
public class CompanyData {
    private static final String KEY = "EZVIZ_ES_COMPANY_DATA";

    private static CompanyBean cached;

    public static synchronized void put(CompanyBean company) {
        cached = company;
        SPUtil.putString(KEY, company == null ? null : JSONUtil.toJson(company));
    }

    public static synchronized CompanyBean get() {
        if (cached == null) {
            String json = SPUtil.getString(KEY, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    cached = JSONUtil.fromJson(json, CompanyBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cached == null ? new CompanyBean() : cached;
    }

    public static synchronized void clear() {
        cached = null;
        SPUtil.put(KEY, null);
    }
}
