package com.ys7.enterprise.video.ui.widget.loopview;

/**
 * Told when a LoopView settles on an item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(LoopView view, int position);
}
