/*
 * Contract for something that writes itself to a Terminal.
 */
package com.ys7.enterprise.ble.core;

public interface DataWriter {
    void write(Terminal terminal);
}
