/*
 * Contract for exiting every activity and reporting foreground state.
 */
package com.ys7.enterprise.application;

interface IActivityStack {
    void exit();

    boolean isRunOnForeground();
}
