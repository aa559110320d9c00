// Stand-in for the crash reporting SDK com.tencent.bugly.crashreport.CrashReport: keeps the
// settings in memory and prints posted exceptions; nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String userId;
    private static int userSceneTag;
    private static boolean developmentDevice;
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        appId = id;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserSceneTag(Context context, int tagId) {
        userSceneTag = tagId;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void postCatchedException(Throwable thr) {
        Log.w("CrashReport", "caught exception (user " + userId + ", scene " + userSceneTag + ")", thr);
    }
}
