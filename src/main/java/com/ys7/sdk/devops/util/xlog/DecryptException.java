package com.ys7.sdk.devops.util.xlog;

/**
 * An encrypted log could not be read (no or a wrong private key).
 */
public class DecryptException extends Exception {

    public DecryptException(String message) {
        super(message);
    }

    public DecryptException(String message, Throwable cause) {
        super(message, cause);
    }
}
