/*
 * Tells the mini-program SDK that dark mode is always off.
 */
package com.ys7.enterprise.iot_program.ezrn.ysmp;

import com.videogo.ysmp.api.ConfigInterface;

public class ConfigImpl implements ConfigInterface {
    @Override
    public boolean isDarkMode() {
        return false;
    }

}
