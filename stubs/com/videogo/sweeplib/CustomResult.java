// Stand-in for the robot-map algorithm library's com.videogo.sweeplib.CustomResult (result of a custom region).
package com.videogo.sweeplib;

public class CustomResult {
    /** 0: accepted, -1: outside the map. */
    public int resultCode;
    public RoomCenter[] roomCenters;

    public static class RoomCenter {
        public long roomId;
        public int roomX;
        public int roomY;
    }
}
