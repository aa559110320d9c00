/*
 * Unchecked exception for connection and write failures; calls record it in their Result and
 * return it inside the Response.
 */
package com.ys7.enterprise.ble.core;

public class TerminalConnectException extends RuntimeException{
    public TerminalConnectException() {
    }

    public TerminalConnectException(String message) {
        super(message);
    }

    public TerminalConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public TerminalConnectException(Throwable cause) {
        super(cause);
    }
}
