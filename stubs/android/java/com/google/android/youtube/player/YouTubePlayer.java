// Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API).
// Plain stand-in: the player interface with the members the app calls, and the initialization
// listener and provider types.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void play();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
