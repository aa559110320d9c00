/*
 * Holds the one device serial passed in at construction.
 */
package com.ys7.enterprise.core.event;

public class DeviceDecryptEvent {
    public String deviceSerial;

    public DeviceDecryptEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
