package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer 2's Player.EventListener (shrunk name v0): every callback has a default.
 */
public interface v0 {
}
