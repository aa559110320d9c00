/*
 * Deferred task that calls collect on the collector of the holder owned by the
 * PlayerOperationViewHolder$25 that posted it.
 */
package com.ys7.enterprise.video.ui.player;

class PlayerOperationViewHolder$25$1 implements Runnable{
    final PlayerOperationViewHolder$25 listener;

    PlayerOperationViewHolder$25$1(PlayerOperationViewHolder$25 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.collector.collect();
    }
}
