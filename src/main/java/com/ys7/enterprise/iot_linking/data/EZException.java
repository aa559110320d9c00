package com.ys7.enterprise.iot_linking.data;

/** A failed step of the IoT setup, with the message to show. */
public class EZException extends RuntimeException {
    public EZException(String message) {
        super(message);
    }
}
