/*
 * Loads the native "sadp" library through JNA once, using double-checked locking on a volatile
 * field, and hands every caller the same HCSadpSDKByJNA binding.
 */
package com.ys7.enterprise.linking.sadp;

import com.sun.jna.Native;

public enum HCSadpSDKJNAInstance {
    CLASS;

    private static volatile HCSadpSDKByJNA sadpSdk = null;

    public static HCSadpSDKByJNA getInstance() {
        if (sadpSdk == null) {
            synchronized (HCSadpSDKByJNA.class) {
                if (sadpSdk == null) {
                    sadpSdk = Native.loadLibrary("sadp", HCSadpSDKByJNA.class);
                }
            }
        }
        return sadpSdk;
    }
}
