package com.ys7.enterprise.core.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location service state.
 */
public class LocationUtil {

    /** True when GPS or network location is switched on. */
    public static boolean isOpenLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
