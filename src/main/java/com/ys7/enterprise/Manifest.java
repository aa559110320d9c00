/*
 * Names the custom permissions the app uses for push messaging: receiving and processing push
 * messages, reading and writing the push content providers, and a vendor push receiver, all as
 * strings under the com.ys7.enterprise prefix.
 */
package com.ys7.enterprise;

public final class Manifest {
  public static final class permission {
    /**
     * 允许应用接受推送消息
     */
    public static final String PERMISSION_PUSH_MESSAGE="com.ys7.enterprise.push.permission.MESSAGE";
    public static final String PERMISSION_C2D_MESSAGE="com.ys7.enterprise.permission.C2D_MESSAGE";
    public static final String PERMISSION_PROCESS_PUSH_MSG="com.ys7.enterprise.permission.PROCESS_PUSH_MSG";
    /**
     * permission for push provider
     */
    public static final String PERMISSION_PUSH_PROVIDER="com.ys7.enterprise.permission.PUSH_PROVIDER";
    public static final String PERMISSION_PUSH_WRITE_PROVIDER="com.ys7.enterprise.permission.PUSH_WRITE_PROVIDER";
    /**
     * 小米权限
     */
    public static final String  PERMISSION_MIPUSH_RECEIVE= "com.ys7.enterprise.permission.MIPUSH_RECEIVE";
  }
}
