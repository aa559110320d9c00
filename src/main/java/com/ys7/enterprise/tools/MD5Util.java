/*
 * Hashes strings, byte arrays and whole files with one shared static MessageDigest created once in
 * the static block, and renders each digest as hexadecimal text. The methods that touch the shared
 * digest are synchronized on the class, so the reset, update and finish steps of one call cannot
 * interleave with another's. md5 and doubleMd5 funnel into md5Bytes, which hands the finished
 * bytes to toHexString, bytesToHex and appendHexByte, while md5File streams a file in BUFFER_SIZE
 * chunks and md5Hex formats with its own local table. Failures are printed and end in a null
 * result rather than being thrown, except I/O errors that md5File passes on.
 */
package com.ys7.enterprise.tools;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Holds running state between update and digest, which is why every method that uses it is
     * synchronized.
     */
    protected static MessageDigest digest = null;
    /**
     * Indexed by nibble values 0 to 15 in appendHexByte, and used as the allowed-character set in
     * isHexString.
     */
    protected static char[] HEX_DIGITS = { };

    public static final int BUFFER_SIZE = 4096;

    static {
        // Runs once at class load; a lookup failure is only printed, leaving digest at its null
        // initial value.
        try {
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null in, null out, but an empty string is still hashed; text is encoded with the platform
     * default charset first.
     */
    public synchronized static String md5(String src) {
        if (src == null) {
            return null;
        }
        return md5Bytes(src.getBytes());
    }

    /**
     * Hashes the input, then hashes the hex text of that first digest rather than its raw bytes;
     * calling md5 re-enters the class monitor already held, which Java allows.
     */
    public synchronized static String doubleMd5(String md5) {
        if (md5 == null) {
            return null;
        }
        return md5(md5Bytes(md5.getBytes()));
    }

    /**
     * Each character must appear somewhere in HEX_DIGITS, found by a linear scan; an empty string
     * passes because the loop never runs, and null text fails at toCharArray.
     */
    public static boolean isHexString(String text) {
        char[] b = text.toCharArray();
        for (char ch : b) {
            boolean contains = false;
            for (char hex : HEX_DIGITS) {
                if (hex == ch) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike md5, an empty string returns null too, since TextUtils.isEmpty covers both null and
     * length zero.
     */
    public synchronized static String md5Hex(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        char hexChars[] = null;
        try {
            byte[] bytes = src.getBytes();
            digest.reset();
            digest.update(bytes);
            byte[] md = digest.digest();

            int j = md.length;
            hexChars = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte b = md[i];
                // The byte widens with sign extension, so the mask matters: 0xA5 (-91) becomes
                // 0xFFFFFFA5, >>> 4 gives 0x0FFFFFFA and & 0xf leaves 10 for 'a', then b & 0xf
                // gives 5 for '5'.
                hexChars[k++] = hexDigits[b >>> 4 & 0xf];
                hexChars[k++] = hexDigits[b & 0xf];
            }
            return new String(hexChars);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
        return null;
    }

    /**
     * IOException from opening or reading reaches the caller after the finally block closes the
     * stream; runtime exceptions and errors are printed and yield null.
     */
    public synchronized static String md5File(File file) throws IOException {
        InputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int numRead = 0;
            // read returns -1 at end of file; each chunk is fed as it arrives, so the file never
            // has to fit in memory.
            while ((numRead = fis.read(buffer, 0, BUFFER_SIZE)) > 0) {
                digest.update(buffer, 0, numRead);
            }
            // digest() finishes the hash and resets the engine for the next caller.
            return toHexString(digest.digest());
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Any exception, for example from a null array, is printed and gives null.
     */
    public synchronized static String md5Bytes(byte[] bytes) {
        try {
            digest.reset();
            digest.update(bytes);
            return toHexString(digest.digest());
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the hex text to MD5.txt, resolved against the working directory and overwritten if
     * present; returns early on null args, a null first element or a hashing IOException, and only
     * prints write failures.
     */
    public static void writeMd5ToFile(String[] args) {
        if (args == null || args[0] == null) {
            return;
        }
        File inFile = new File(args[0]);
        String md5 = "";
        try {
            md5 = md5File(inFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File outFile = new File("MD5.txt");
        OutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            out.write(md5.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String toHexString(byte[] bytes) {
        if (bytes.length == 0) {
            return "";
        }
        return bytesToHex(bytes, 0, bytes.length);
    }

    private static String bytesToHex(byte[] bytes, int start, int len) {
        StringBuffer stringBuffer = new StringBuffer(len * 2);
        int l = start + len;

        for (int i = start; i < l; i++) {
            appendHexByte(bytes[i], stringBuffer);
        }
        return stringBuffer.toString();
    }

    /**
     * Masking with 0xf0 before shifting keeps the index in 0 to 15: 0xA5 gives 0xA0, then 10, and
     * the low nibble gives 5.
     */
    private static void appendHexByte(byte b, StringBuffer stringBuffer) {
        char high = HEX_DIGITS[(b & 0xf0) >> 4];
        char low = HEX_DIGITS[b & 0xf];
        stringBuffer.append(high);
        stringBuffer.append(low);
    }
}
