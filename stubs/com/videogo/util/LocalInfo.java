// Stand-in for the vendor SDK's local settings (com.videogo.util.LocalInfo): the app's package and
// name, a hardware code and the platform server address.
package com.videogo.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class LocalInfo {
    private static LocalInfo instance;
    private final Application application;
    private final String appKey;
    private String servAddr;

    private LocalInfo(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public static void init(Application application, String appKey) {
        instance = new LocalInfo(application, appKey);
    }

    public static LocalInfo getInstance() {
        return instance;
    }

    public void setServAddr(String servAddr) {
        this.servAddr = servAddr;
    }

    public android.content.Context getContext() {
        return application;
    }

    public String getPackageName() {
        return application.getPackageName();
    }

    public String getAppName() {
        ApplicationInfo info = application.getApplicationInfo();
        return String.valueOf(application.getPackageManager().getApplicationLabel(info));
    }

    /** A stable code for this install, derived from the package name. */
    public String getHardwareCode() {
        return Integer.toHexString(application.getPackageName().hashCode());
    }
}
