/*
 * Empty class with a no-argument constructor; the type is the message.
 */
package com.ys7.enterprise.core.event;

public class DeviceSoundPlanRefresh {

    public DeviceSoundPlanRefresh() {
    }

}
