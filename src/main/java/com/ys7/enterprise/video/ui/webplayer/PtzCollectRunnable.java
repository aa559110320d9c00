/*
 * Deferred step posted by PtzClickListener's collect branch; it opens the collect view on the
 * activity's PTZ fragment.
 */
package com.ys7.enterprise.video.ui.webplayer;

class PtzCollectRunnable implements Runnable {
    final PtzClickListener listener;

    PtzCollectRunnable(PtzClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.ptzFragment.showCollect();
    }
}
