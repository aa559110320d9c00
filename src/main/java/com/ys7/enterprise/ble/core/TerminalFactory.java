/*
 * Declares how a Terminal is created for a given Terminal.Device.
 */
package com.ys7.enterprise.ble.core;

/**
 *
 * 根据设备创建硬件终端
 *
 */

public interface TerminalFactory {

    Terminal create(Terminal.Device device);
}
