// Stand-in for the vendor SDK's storage helper (com.videogo.util.SDCardUtil), answering from the app's external files dir.
package com.videogo.util;

import android.os.Environment;

public class SDCardUtil {
    public static boolean isSDCardUseable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getSDCardRemainSize() {
        java.io.File dir = Environment.getExternalStorageDirectory();
        return dir == null ? 0 : dir.getUsableSpace();
    }
}
