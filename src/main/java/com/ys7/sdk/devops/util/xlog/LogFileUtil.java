package com.ys7.sdk.devops.util.xlog;

import android.content.Context;
import android.util.Log;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the log files for the support team. This build has no log collection server: the
 * package is left in the app's cache folder (cache/mdp_upload), where the devops file explorer
 * and the share action reach it.
 */
public class LogFileUtil {

    private static final String TAG = "LogFileUtil";
    private static final long MAX_FILE = 20L * 1024 * 1024;

    /**
     * The YLog files and the config's upload folders; null when packing failed. Runs on the
     * caller's thread.
     */
    public static File uploadLog(String account, String appName) {
        Context context = DevOps.getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "mdp_upload");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        String name = (appName == null ? "app" : appName) + "_" + (account == null || account.isEmpty() ? "anonymous" : account)
                + "_" + time + ".zip";
        File zip = new File(dir, name.replaceAll("[^A-Za-z0-9_.@-]", "_"));
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            File logDir = new File(YLog.getXlogPath()).getParentFile();
            add(out, logDir, "ylog/");
            if (DevOps.getConfig() != null && DevOps.getConfig().getUploadFiles() != null) {
                for (File file : DevOps.getConfig().getUploadFiles()) {
                    add(out, file, "files/");
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "uploadLog", e);
            zip.delete();
            return null;
        }
        YLog.info(TAG, "uploadLog", "日志已打包：" + zip.getAbsolutePath());
        return zip;
    }

    public static File uploadLogFile(String account, String appName) {
        return uploadLog(account, appName);
    }

    private static void add(ZipOutputStream out, File file, String prefix) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) {
                add(out, child, prefix + file.getName() + "/");
            }
            return;
        }
        if (file.length() > MAX_FILE) {
            return;
        }
        out.putNextEntry(new ZipEntry(prefix + file.getName()));
        byte[] buffer = new byte[8192];
        try (FileInputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
