package com.ys7.enterprise.videoapp.permission;

/**
 * Where PermissionManager gets its answers from: the granted permission codes and the entry flag.
 */
public interface PermissionStrategy {

    void init();

    boolean hasPermission(int code);

    void clearCache();

    Boolean grantedEntry();

    void setGrantedEntry(Boolean grantedEntry);
}
