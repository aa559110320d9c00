/*
 * Gathers reply bytes until complete, then reports the result string and its success and validity
 * flags.
 */
package com.ys7.enterprise.ble.core;

public interface DataReader {
    interface Factory {
        DataReader create();
    }

    void clear();

    boolean isComplete();

    boolean isValid();

    String getResult();

    void read(byte[] data);

    boolean isSuccess();
}
