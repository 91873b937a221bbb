// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API,
// a jar not served by Maven Central that needs the YouTube app). Plain stand-in, not the
// vendor's code: an empty view. initialize(key, listener) calls, at once on the caller's thread,
// onInitializationSuccess(this, player, false) with a player that plays nothing but records the
// video ids it is given; or, with an empty key or after a test's setFailureForTest(result),
// onInitializationFailure(this, result).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private static YouTubeInitializationResult failureForTest;

    private RecordingPlayer player;

    public YouTubePlayerView(Context context) {
        // Any context is accepted; the real view throws unless its context is a
        // YouTubeBaseActivity.
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubeInitializationResult failure = failureForTest;
        if (failure == null && (developerKey == null || developerKey.isEmpty())) {
            failure = YouTubeInitializationResult.DEVELOPER_KEY_INVALID;
        }
        if (failure != null) {
            listener.onInitializationFailure(this, failure);
            return;
        }
        if (player == null) {
            player = new RecordingPlayer();
        }
        listener.onInitializationSuccess(this, player, false);
    }

    /** Test hook (not in the real SDK): the player handed out, or null before a success. */
    public RecordingPlayer getPlayerForTest() {
        return player;
    }

    /** Test hook (not in the real SDK): make later initialize calls fail; null restores success. */
    public static void setFailureForTest(YouTubeInitializationResult result) {
        failureForTest = result;
    }

    /** The stand-in player: plays nothing; records the video ids loaded and whether play was asked. */
    public static final class RecordingPlayer implements YouTubePlayer {
        private final List<String> loadedVideoIds = new ArrayList<>();
        private boolean playing;

        @Override
        public void loadVideo(String videoId) {
            loadedVideoIds.add(videoId);
        }

        @Override
        public void play() {
            playing = true;
        }

        public List<String> getLoadedVideoIds() {
            return Collections.unmodifiableList(new ArrayList<>(loadedVideoIds));
        }

        public boolean isPlayRequested() {
            return playing;
        }
    }
}
