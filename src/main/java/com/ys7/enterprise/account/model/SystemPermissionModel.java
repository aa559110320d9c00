package com.ys7.enterprise.account.model;

/**
 * One entry of the bundled system permission list (assets system_permissions.json).
 */
public class SystemPermissionModel {
    /** Android permission name, e.g. android.permission.CAMERA */
    public String name;
    /** Title; a format pattern that takes the app name */
    public String title;
    public String desc;
}
