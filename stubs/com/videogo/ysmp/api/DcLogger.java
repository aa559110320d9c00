// Stand-in for the mini-program SDK's com.videogo.ysmp.api.DcLogger (statistics logger; DEFAULT writes to logcat).
package com.videogo.ysmp.api;

import android.util.Log;

public interface DcLogger {
    DcLogger DEFAULT = json -> Log.i("DcLogger", json);

    void log(String json);
}
