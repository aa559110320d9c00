/*
 * Also empty; it differs from the singular-named class only by type.
 */
package com.ys7.enterprise.core.event;

public class DeviceSoundPlansRefresh {

    public DeviceSoundPlansRefresh() {
    }

}
