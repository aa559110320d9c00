/*
 * Three consecutive category codes: none is 0, device 1, channel 2.
 */
package com.ys7.enterprise.videoapp;

public interface IpcBigCategory {
    int CATEGORY_NONE = 0;
    int CATEGORY_DEVICE = CATEGORY_NONE + 1;
    int CATEGORY_CHANNEL = CATEGORY_DEVICE + 1;
}
