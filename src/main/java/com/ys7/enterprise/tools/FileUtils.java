package com.ys7.enterprise.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers on the app directory of AppUtil.
 */
public class FileUtils {
    private static final String PHOTO_DIR = "/photo";
    private static final String SMALL_IMAGE_DIR = "/smallImage";

    public static String getPhotoDir() {
        return AppUtil.getAppDir() + PHOTO_DIR;
    }

    public static String getSmallImageDir() {
        return AppUtil.getAppDir() + SMALL_IMAGE_DIR;
    }

    public static List<File> listFilesInDir(String dirPath) {
        if (dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            list.add(file);
        }
        return list;
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || (file.isFile() && file.delete());
    }

    public static boolean createOrExistsDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * Copies the folder's files and subfolders into the target folder, creating it.
     */
    public static void copyFolder(String oldPath, String newPath) {
        File source = new File(oldPath);
        File[] files = source.listFiles();
        if (files == null) {
            return;
        }
        new File(newPath).mkdirs();
        for (File file : files) {
            File target = new File(newPath, file.getName());
            if (file.isDirectory()) {
                copyFolder(file.getPath(), target.getPath());
            } else {
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("Failed to copy " + file.getPath(), e);
                }
            }
        }
    }
}
