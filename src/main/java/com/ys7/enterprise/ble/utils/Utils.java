/*
 * Static byte and text helpers for hex encoding and decoding, array concatenation, quiet closing
 * and MD5 file digests. Both getFileMd5 overloads read the file in 1024-byte chunks into one
 * MessageDigest. The radix overload renders the digest through BigInteger, which drops leading
 * zeros, while the other uses bytesToHexString, which keeps two digits per byte, so their hex
 * outputs can differ in length.
 */
package com.ys7.enterprise.ble.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class Utils {

    /**
     * Two characters make one byte, so an odd trailing character is dropped: "0aF" yields one byte
     * from "0A". Each pair is parsed as 0 to 255 and byteValue wraps values over 127, so "FF"
     * becomes -1; a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = Integer.valueOf("" + hexChars[pos] + hexChars[pos + 1], 16).byteValue();
        }
        return d;
    }

    public static String bytesToSpacedHex(byte[] bytes) {
        int byteInt;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "FF" instead of
            // a sign-extended int.
            byteInt = bytes[i] & 0xFF;
            String temp = Integer.toHexString(byteInt);
            // Single-digit values are zero-padded so each byte takes two characters, e.g. 10 gives
            // "0A "; the last byte is also followed by a space.
            if (temp.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(temp.toUpperCase()).append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Same uppercase, zero-padded encoding as bytesToSpacedHex but with no separators; an empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        int byteInt;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            byteInt = bytes[i] & 0xFF;
            String temp = Integer.toHexString(byteInt);
            if (temp.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(temp.toUpperCase());
        }
        return stringBuilder.toString();
    }

    /**
     * Null is a no-op; only checked exceptions from close are swallowed, and RuntimeExceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The buffer has exactly the combined length, so after both puts its backing array is filled
     * end to end and returned directly.
     */
    public static byte[] concat(final byte[] arr1, final byte[] arr2) {
        final ByteBuffer buffer = ByteBuffer.allocate(arr1.length + arr2.length);
        buffer.put(arr1);
        buffer.put(arr2);
        return buffer.array();
    }

    /**
     * Each char becomes its hex code with no padding or separator, so a tab (9) gives "9" while
     * 'A' gives "41".
     */
    public static String stringToHex(String s) {
        String hex = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i);
            hex = hex + Integer.toHexString(ch);
        }
        return hex;
    }

    /**
     * The first pass sums lengths to size the result, and the second copies each array at the
     * running offset.
     */
    public static byte[] concatAll(byte[]... bytes) {
        int total = 0;
        for (int i = 0; i < bytes.length; i++) {
            total += bytes[i].length;
        }
        byte[] all = new byte[total];
        int current = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte[] item = bytes[i];
            System.arraycopy(item, 0, all, current, item.length);
            current += item.length;
        }
        return all;
    }

    /**
     * @param file 文件
     * @param radix 进制
     */
    public static String getFileMd5(File file, int radix) {
        // Missing paths and directories return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // read can return fewer than 1024 bytes, so only len bytes are fed to the digest.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 reads the 16 digest bytes as a positive number; toString drops leading zeros,
        // so a hex result can be shorter than 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(radix);
    }


    /**
     * @param file 文件
     */
    public static String getFileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Unlike the radix overload, this keeps two lowercase hex digits per byte, so an MD5
        // result is always 32 characters.
        return bytesToHexString(digest.digest());
    }

    /**
     * A null or empty array returns null, not an empty string; output digits are lowercase.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
