package com.ys7.enterprise.service;

import android.content.Context;

import com.ys7.enterprise.core.router.OrgNavigator;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.org.util.OrgCacheUtil;

/**
 * Provider of /orgService/Cache: drops the cached organisation tree of the current company.
 */
public class OrgCacheServiceImpl implements OrgNavigator.CacheService {

    @Override
    public void clearCache() {
        if (CompanyData.get() != null) {
            OrgCacheUtil.clearCache(CompanyData.get().companyId);
        }
    }

    @Override
    public void init(Context context) {
    }
}
