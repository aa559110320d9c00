/*
 * Reports free space on the external storage directory, computed as StatFs block size times
 * available blocks. One method returns raw bytes; the other returns gigabytes as a string rounded
 * down to one decimal.
 */
package com.ys7.enterprise.video.util;

import android.os.StatFs;

import com.ys7.enterprise.privacy.PrivacyMethod;

import java.io.File;

public class MemoryUtil {

    public static final long MB_BYTES = 1024 * 1024;

    /**
     * 获取磁盘空间剩余大小(GB)
     */
    public static String getAvailableStorageGb() {
        long availableStorageGb = 0L;
        long blockSize = 0L;
        long availableBlocks = 0L;

        String strGb = "";
        try {
            File path = PrivacyMethod.getExternalStorageDirectory();
            StatFs statfs = new StatFs(path.getPath());
            blockSize = statfs.getBlockSize();//文件系统中每个Block的字节数，通常为512的整数倍
            availableBlocks = statfs.getAvailableBlocks();//空闲可用的上block的个数
            availableStorageGb = blockSize * availableBlocks;//可用空间大小，单位是字节

            // 1024*1024*1024=1073741824
            double dd = availableStorageGb * 1.0f / (1024 * 1024 * 1024) * 10.0;// 格式保留一位小数
            double dGb = Math.floor(dd) / 10;// 格式保留一位小数,向下取整
            strGb += dGb;
        } catch (Exception e) {
            strGb = "";
        }

        return strGb;
    }

    /**
     * 获取磁盘空间剩余大小(Bytes)
     */
    public static long getAvailableStorageBytes() {
        // Unlike the string version, this method lets exceptions from the path or StatFs propagate
        // to the caller.
        File path = PrivacyMethod.getExternalStorageDirectory();
        StatFs statfs = new StatFs(path.getPath());
        long blockSize = statfs.getBlockSize();//文件系统中每个Block的字节数，通常为512的整数倍
        long availableBlocks = statfs.getAvailableBlocks();//空闲可用的上block的个数
        long availableStorageBytes = blockSize * availableBlocks;//可用空间大小，单位是字节
        return availableStorageBytes;
    }

    private static final long GB_BYTES = 1024L * 1024L * 1024L;
}
