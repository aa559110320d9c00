// Stand-in for the Tencent Mars xlog logger (com.tencent.mars.xlog.Log), which no registry
// serves: the called members only, writing to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
