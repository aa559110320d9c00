/*
 * Integer permission codes for the permission checks; each value is looked up directly among the
 * numbers parsed from the fetched permission list, so it must equal the code that list returns.
 */
package com.ys7.enterprise.videoapp.permission;

public interface PermissionCode {
    int PERMISSION_LIVE_PLAY = 7;          //实时预览
    int PERMISSION_8 = 8;
    int PERMISSION_9 = 9;
    int PERMISSION_10 = 10;
    int PERMISSION_11 = 11;
    int PERMISSION_14 = 14;
    int PERMISSION_15 = 15;
    int PERMISSION_16 = 16;
    int PERMISSION_MODIFY_NAME = 17;            //修改通道名
    int PERMISSION_18 = 18;

    int PERMISSION_ADD = 19;               //添加设备
    int PERMISSION_20 = 20;

    int PERMISSION_22 = 22;
    int PERMISSION_23 = 23;
    int PERMISSION_26 = 26;
    int PERMISSION_29 = 29;
}
