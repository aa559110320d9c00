/*
 * Converts strings to and from gzip bytes in memory with the JDK GZIP streams, and checks for the
 * gzip magic header. compress encodes text in the given charset and then gzips it;
 * uncompressToString reverses that. SweepRobotUtils.decodeAndUnzip checks isGzip before calling
 * uncompressToString. Both conversions return null instead of throwing on empty input or on a
 * logged IOException.
 */
package com.videogo.sweepingrobot.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZipUtil {
    public static final String GZIP_ENCODE_UTF_8 = "UTF-8";

    // 压缩
    @Nullable
    public static byte[] compress(@Nullable String text, @NonNull String encoding) {
        // Null and "" both return null without creating any stream.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        byte[] result = null;
        GZIPOutputStream gzip = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            // An unknown encoding throws UnsupportedEncodingException, which is an IOException, so
            // it also ends in the logged null.
            gzip.write(text.getBytes(encoding));
            // 写完剩余压缩数据和 gzip 尾部后再取结果
            gzip.finish();
            result = out.toByteArray();
        } catch (IOException e) {
            Log.e("GZipUtil", "gzip compress error.", e);
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
        return result;
    }

    // 判定输入的字节是否是gzip格式,通过判断头两个字节
    public static boolean isGzip(byte[] data) {
        int mask16 = 65535;
        // Needs at least two bytes. Example with 0x1F, 0x8B: 0x1F00 | 0x8B = 0x1F8B. The & 255
        // keeps the negative byte 0x8B from sign-extending, and the 16-bit mask drops the sign
        // bits of data[0].
        int header = ((data[0] << 8) | (data[1] & 255)) & mask16;

        boolean Is_GZIP = false;
        if (header == 0x1f8b) {
            Is_GZIP = true; // 此byte[]是GZIP压缩得到的
        } else {
            Is_GZIP = false; // 不是
        }
        return Is_GZIP;
    }

    // 解压
    @Nullable
    public static String uncompressToString(@Nullable byte[] data, @NonNull String encoding) {
        if (data == null || data.length == 0) {
            return null;
        }
        String result = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream ginzip = null;
        try {
            in = new ByteArrayInputStream(data);
            ginzip = new GZIPInputStream(in);
            byte[] buffer = new byte[8192];
            int count = -1;
            // read returns -1 at end of stream; each chunk of up to 8192 bytes is appended to out.
            while ((count = ginzip.read(buffer)) >= 0) {
                out.write(buffer, 0, count);
            }
            result = out.toString(encoding);
        } catch (IOException e) {
            // Invalid gzip data fails as an IOException in the constructor or in read, so null is
            // returned.
            Log.e("GZipUtil", "gzip compress error.", e);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                //ignore
            }
            if (ginzip != null) {
                try {
                    ginzip.close();
                } catch (IOException e) {
                    //ignore
                }
            }

        }
        return result;
    }
}
