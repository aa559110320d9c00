/*
 * Static checks on device model strings; the constructor throws, so the class cannot be
 * instantiated.
 */
package com.ys7.enterprise.core.util;

public final class EzDeviceUtils {

  private EzDeviceUtils() {
    throw new UnsupportedOperationException("can't instantiate DeviceUtils");
  }

  /**
   * True only for a non-null model that starts with one of the four listed prefixes.
   */
  public static boolean isRs2(String deviceModel){
    return deviceModel!=null && (deviceModel.startsWith("CS-BS1")
            || deviceModel.startsWith("CS-YC10")
            || deviceModel.startsWith("CS-RS2")
            || deviceModel.startsWith("CS-RS6"));
  }


}
