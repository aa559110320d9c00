/*
 * Process-wide static slot for a progress label and value, with no synchronization.
 */
package com.ys7.enterprise.video.util;

public class VideoProgressHolder {
    public static String progressLabel;
    public static int progressValue;

}
