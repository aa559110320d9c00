/*
 * Integer codes for the touch gesture a map view is currently tracking; BaseMapView uses NONE,
 * TRANSLATION and ZOOM_MULTI.
 */
package com.videogo.sweepingrobot.entity;

/**
 * 动作模式。
 */
public final class ActionMode {
    public static final int NONE = 0x0000;
    public static final int TRANSLATION = 1;
    public static final int ZOOM_MULTI = 2;
    public static final int ZOOM = 3;
    public static final int ROTATE = 4;
    public static final int ROTATE_AND_ZOOM = 5;
}
