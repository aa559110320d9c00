// Stand-in for the robot-map algorithm library's log callback.
package com.videogo.sweeplib;

public interface LogCallback {
    void log(String message);
}
