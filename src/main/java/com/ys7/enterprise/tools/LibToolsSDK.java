package com.ys7.enterprise.tools;

import android.content.Context;

/**
 * Holds the application context and the debug switch for the tool classes of this package.
 */
public class LibToolsSDK {
    private static volatile LibToolsSDK instance;

    private Context context;
    private boolean debug;

    private LibToolsSDK() {
    }

    public static LibToolsSDK getInstance() {
        if (instance == null) {
            synchronized (LibToolsSDK.class) {
                if (instance == null) {
                    instance = new LibToolsSDK();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        LogUtils.setLogEnabled(debug);
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLogEnabled() {
        return debug || LogUtils.isLogEnabled();
    }
}
