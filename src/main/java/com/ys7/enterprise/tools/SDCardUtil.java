package com.ys7.enterprise.tools;

import android.os.Environment;
import android.os.StatFs;

import com.ys7.enterprise.privacy.PrivacyMethod;

/**
 * External storage state.
 */
public class SDCardUtil {

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSDCardUseable() {
        return isSDCardAvailable() && PrivacyMethod.getExternalStorageDirectory().canWrite();
    }

    /** Free bytes on the external storage, 0 when it is not mounted. */
    public static long getSDCardRemainSize() {
        if (!isSDCardAvailable()) {
            return 0;
        }
        StatFs stat = new StatFs(PrivacyMethod.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
