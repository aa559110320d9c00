package com.ys7.enterprise.video.ui.player.tool;

/**
 * State of a player as the screens track it.
 */
public enum EZPlayerStatus {
    STATUS_PLAYING,
    STATUS_PAUSED,
    STATUS_STOPED
}
