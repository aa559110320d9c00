// Stand-in for the vendor SDK's Base64 codec (com.videogo.util.Base64): standard Base64 without line breaks.
package com.videogo.util;

public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
