package com.ys7.enterprise.workbench.cameralibrary.util;

import android.graphics.Bitmap;

import com.ys7.enterprise.core.application.YsCoreSDK;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {

    /**
     * Saves the bitmap as JPEG under the app's files dir in the given folder; returns the path, or
     * "" when it could not be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(YsCoreSDK.getInstance().getContext().getFilesDir(), dir);
        folder.mkdirs();
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
