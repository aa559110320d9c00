package com.ys7.sdk.devops.util;

/**
 * Access to the JDK's Base64 codec.
 */
public class Base64 {

    private static final Base64 INSTANCE = new Base64();

    public static Base64 getInstance() {
        return INSTANCE;
    }

    public java.util.Base64.Encoder getEncoder() {
        return java.util.Base64.getEncoder();
    }

    public java.util.Base64.Decoder getDecoder() {
        return java.util.Base64.getDecoder();
    }
}
