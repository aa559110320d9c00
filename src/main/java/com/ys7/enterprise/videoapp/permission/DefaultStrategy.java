/*
 * Keeps the user's granted permission codes in a SparseBooleanArray. The array is seeded from a
 * comma-separated string saved through SPUtil under KEY_PERMISSION, and it is replaced whenever
 * the permission list request succeeds. init, or the first hasPermission call, loads the saved
 * string before any request is sent, so the array exists when the callback clears and refills it.
 * Each successful response is joined into the same comma-separated form, parsed back into the
 * array and saved, so the stored string and the array share one format. A separate entry flag
 * lives only in memory and is reset by clearCache.
 */
package com.ys7.enterprise.videoapp.permission;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.PermissionResponse;
import com.ys7.enterprise.tools.SPUtil;

/**
 * 默认权限策略
 */

public class DefaultStrategy implements PermissionStrategy {
    private static final String TAG = "DefaultStrategy";

    private String cachedPermission;
    /**
     * Null until loadCachedPermission runs; hasPermission treats null as nothing loaded yet. A
     * code that is not in the array reads as false.
     */
    private SparseBooleanArray grantedPermissions = null;
    /**
     * Three states: null means not set since creation or since the last clearCache.
     */
    private Boolean cachedGrantedEntry = null;

    DefaultStrategy() {
    }

    private void requestPermissionList() {
        UserApi.getPermissionList(new YsCallback<PermissionResponse>() {
            @Override
            public void onNext(PermissionResponse response) {
                if (response.succeed() && response.data != null) {
                    // Each code is followed by a comma, and the trailing comma is then dropped:
                    // codes 7 and 19 give "7,19". An empty list gives "", which empties the map
                    // and is saved as well.
                    StringBuilder allPer = new StringBuilder();
                    for (PermissionResponse.Data per : response.data) {
                        allPer.append(per.permission).append(",");
                    }
                    if (allPer.length() > 0) {
                        allPer.deleteCharAt(allPer.length() - 1);
                    }
                    final String cache = allPer.toString();
                    cachedPermission = cache;
                    grantedPermissions.clear();
                    loadPermission(cache);
                    LG.d(TAG, "requestPermission():" + cache);
                    SPUtil.putString("KEY_PERMISSION", cache);
                } else {
                    // 请求失败或无数据时清除缓存
                    SPUtil.putString("KEY_PERMISSION", null);
                    grantedPermissions.clear();
                }
            }
        });
    }

    private void loadCachedPermission() {
        if (grantedPermissions == null) {
            grantedPermissions = new SparseBooleanArray();
        }
        cachedPermission = SPUtil.getString("KEY_PERMISSION", (String) null);
        LG.d(TAG, "readCachedPermission():" + cachedPermission);
        loadPermission(cachedPermission);
    }

    @Override
    public void clearCache() {
        LG.d(TAG, "===clearCache===");
        if (grantedPermissions != null) {
            grantedPermissions.clear();
        }
        cachedGrantedEntry = null;
        SPUtil.putString("KEY_PERMISSION", null);
    }

    @Override
    public Boolean grantedEntry() {
        return cachedGrantedEntry;
    }

    @Override
    public void setGrantedEntry(Boolean grantedEntry) {
        this.cachedGrantedEntry = grantedEntry;
    }


    /**
     * A null or empty string leaves the array untouched. Codes are put in order after clearing, so
     * a bad entry stops the loop part way: "7,x,19" keeps 7, fails at x and leaves 19 out, and the
     * parse error is only logged.
     */
    private void loadPermission(String permStr) {
        LG.d(TAG, "===loadPermission start===");
        try {
            if (!TextUtils.isEmpty(permStr)) {
                String[] ids = permStr.split(",");
                if (ids.length > 0) {
                    grantedPermissions.clear();
                    for (String id : ids) {
                        grantedPermissions.put(Integer.parseInt(id), true);
                    }
                }
            }
        } catch (Exception e) {
            LG.d(TAG, "===loadPermission failed===");
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasPermission(int code) {
        if (grantedPermissions == null) {
            loadCachedPermission();
        }
        // Every check also starts a new fetch, so this call answers from the array as it stood
        // before that fetch returns.
        requestPermissionList();
        boolean granted = grantedPermissions != null && grantedPermissions.get(code);
        LG.d(TAG, "===granted===" + granted);
        return granted;
    }

    @Override
    public void init() {
        LG.d(TAG, "===init===");
        loadCachedPermission();
        requestPermissionList();
    }
}
