// Stand-in for the robot-map algorithm library's com.videogo.sweeplib.CrossLineStruct (a room-splitting line).
package com.videogo.sweeplib;

public class CrossLineStruct {
    /** Id of the room the line splits. */
    public int retId;
    public int row1;
    public int col1;
    public int row2;
    public int col2;
}
