// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android
// Player API). Plain stand-in: why a player could not be initialized.
package com.google.android.youtube.player;

/**
 * This enum has fewer values than the real one.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID
}
