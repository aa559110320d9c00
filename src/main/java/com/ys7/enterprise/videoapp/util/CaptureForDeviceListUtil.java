package com.ys7.enterprise.videoapp.util;

import android.graphics.Bitmap;

import com.ys7.enterprise.core.application.YsCoreSDK;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Local device-list covers: the live player saves a frame per device channel, and the list uses it
 * when it is newer than the cover recorded from the server.
 */
public class CaptureForDeviceListUtil {

    private static File coverFile(String deviceSerial, String channelNo) {
        File dir = new File(YsCoreSDK.getInstance().getContext().getFilesDir(), "device_cover");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, deviceSerial + "_" + channelNo + ".jpg");
    }

    public static void save(String deviceSerial, String channelNo, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(coverFile(deviceSerial, channelNo));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Path of the saved cover, or "" when there is none.
     */
    public static String getLocalCover(String deviceSerial, String channelNo) {
        File file = coverFile(deviceSerial, channelNo);
        return file.exists() ? file.getAbsolutePath() : "";
    }

    /**
     * True when the saved cover is newer than the given time of the stored one (null counts as
     * older than any saved cover).
     */
    public static boolean shouldUseLocalCover(Long storedMilliTime, String deviceSerial, String channelNo) {
        File file = coverFile(deviceSerial, channelNo);
        if (!file.exists()) {
            return false;
        }
        return storedMilliTime == null || file.lastModified() > storedMilliTime;
    }
}
