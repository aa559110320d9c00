/*
 * Process-wide entry point for permission checks, delegating to a replaceable strategy that starts
 * as DefaultStrategy. checkPermission and hasPermission give the same answer, but only
 * checkPermission shows a denial toast. With no strategy set, every code counts as granted, and
 * the init and clear calls do nothing.
 */
package com.ys7.enterprise.videoapp.permission;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.util.UIUtil;

public class PermissionManager {

    private static volatile PermissionManager instance;

    private PermissionStrategy strategy;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    // The strategy is set before the volatile field is published, so another
                    // thread never sees an instance without one.
                    PermissionManager manager = new PermissionManager();
                    manager.strategy = new DefaultStrategy();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Replacing the strategy does not call init on the new one.
     */
    public void setStrategy(PermissionStrategy strategy) {
        this.strategy = strategy;
    }

    public Boolean getGrantedEntry(){
        return  strategy.grantedEntry();
    }

    public void initPermissions() {
        if (strategy != null) {
            strategy.init();
        }
    }

    public boolean checkPermission(int code) {
        boolean granted = strategy == null || strategy.hasPermission(code);
        if (!granted) {
            UIUtil.toast(R.string.ys_permission_denied);
        }
        return granted;
    }

    /**
     * Same answer as checkPermission, without the denial toast.
     */
    public boolean hasPermission(int code) {
        return strategy == null || strategy.hasPermission(code);
    }

    public void setGrantedEntry(Boolean grantedEntry){
        strategy.setGrantedEntry(grantedEntry);
    }

    public void clearPermissions() {
        if (strategy != null) {
            strategy.clearCache();
        }
    }
}
